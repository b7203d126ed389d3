/*
 * Tests cy99xfqApplet as an AWT Container whose components 0, 1 and 2 are the Bounce ball and the
 * Start and Stop buttons, checking their bounds and labels and that the buttons move and then halt
 * the ball. Buttons are pressed by dispatching an ActionEvent straight to the component, with no
 * window shown. The serialization test presses Start, writes the applet, presses Stop, then reads
 * a copy back and runs the same checks on it.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bounce.Bounce;
import bounce.BounceTest;
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import org.junit.Test;

public class cy99xfqAppletTest {

    @Test
    public void opensWithItsBallAndButtons() {
        assertLaidOut(new cy99xfqApplet());
    }

    @Test
    public void startMovesTheBallAndStopHaltsIt() throws Exception {
        startMovesAndStopHalts(new cy99xfqApplet());
    }

    @Test
    public void restoredAppletKeepsItsBallAndWorkingButtons() throws Exception {
        cy99xfqApplet applet = new cy99xfqApplet();
        press(applet, 1);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(applet);
        out.close();
        press(applet, 2);
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        // Bounce's runner field is transient, so the restored ball has no thread, and its Start
        // button has to create a new one.
        cy99xfqApplet restored = (cy99xfqApplet) in.readObject();
        assertLaidOut(restored);
        startMovesAndStopHalts(restored);
    }

    private static void assertLaidOut(Container applet) {
        assertTrue(applet.getComponent(0) instanceof Bounce);
        assertEquals(new Rectangle(25, 29, 300, 300), applet.getComponent(0).getBounds());
        assertEquals(new Rectangle(60, 387, 85, 30), applet.getComponent(1).getBounds());
        assertEquals("Start", ((Button) applet.getComponent(1)).getLabel());
        assertEquals(new Rectangle(201, 387, 90, 30), applet.getComponent(2).getBounds());
        assertEquals("Stop", ((Button) applet.getComponent(2)).getLabel());
    }

    private static void press(Container applet, int index) {
        Component button = applet.getComponent(index);
        // dispatchEvent delivers the event on the calling thread to the button's ActionListeners,
        // so press returns after Start or Stop has run.
        button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, ""));
    }

    private static void startMovesAndStopHalts(Container applet) throws Exception {
        Bounce ball = (Bounce) applet.getComponent(0);
        int[] still = BounceTest.snapshot(ball);
        press(applet, 1);
        // The ball moves on its own thread, so this polls every 10 ms, for up to five seconds,
        // until the picture differs from the still one.
        long end = System.currentTimeMillis() + 5000;
        while (Arrays.equals(still, BounceTest.snapshot(ball)) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertFalse("Start moves the ball", Arrays.equals(still, BounceTest.snapshot(ball)));
        press(applet, 2);
        int[] stopped = BounceTest.snapshot(ball);
        // stop clears runner under the same lock that run checks before each step, so once press
        // returns no further step changes x or y; 200 ms spans several 30 ms cycles.
        Thread.sleep(200);
        assertArrayEquals("Stop halts the ball", stopped, BounceTest.snapshot(ball));
    }
}
