/*
 * Checks Bounce's edge handling by calling step directly and rendering each position off screen;
 * snapshot paints the ball onto a black RGB image and returns its pixels row by row, and the test
 * scans them for the box around every pixel that is not black.
 */
package bounce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class BounceTest {

    /** The ball as it paints, on black. */
    public static int[] snapshot(Bounce ball) {
        // A new TYPE_INT_RGB image starts all black, so only what paint draws differs; the ball
        // needs a nonzero size first, since BufferedImage rejects a zero width or height.
        BufferedImage image = new BufferedImage(ball.getWidth(), ball.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        ball.paint(g);
        g.dispose();
        return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
    }

    @Test
    public void turnsAtEachEdgeAndStaysInside() {
        Bounce ball = new Bounce();
        ball.setSize(120, 100);
        ball.setBallWidth(40);
        ball.setForeground(Color.blue);
        int[] touches = new int[4];   // left, top, right, bottom
        for (int i = 0; i < 200; i++) {
            ball.step();
            int[] pixels = snapshot(ball);
            Rectangle r = null;
            for (int p = 0; p < pixels.length; p++) {
                if (pixels[p] != Color.black.getRGB()) {
                    // The image is 120 wide, so array index p is column p % 120, row p / 120; for
                    // example p = 250 is (10, 2).
                    Rectangle dot = new Rectangle(p % 120, p / 120, 1, 1);
                    r = r == null ? dot : r.union(dot);
                }
            }
            // The fill and the outline both span 40 pixels, so a 40 by 40 box means no part of the
            // ball was clipped at the image edges.
            assertEquals("the whole ball is inside", new Dimension(40, 40), r.getSize());
            touches[0] += r.x == 0 ? 1 : 0;
            touches[1] += r.y == 0 ? 1 : 0;
            touches[2] += r.x + r.width == 120 ? 1 : 0;
            touches[3] += r.y + r.height == 100 ? 1 : 0;
        }
        for (int side = 0; side < 4; side++) {
            // Over 200 steps of 4 and 3 pixels, the ball must come back to each side at least
            // twice.
            assertTrue("comes back to side " + side, touches[side] >= 2);
        }
    }
}
