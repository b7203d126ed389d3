// Stand-in for the applet host (appletviewer or a browser's plug-in, neither of
// which runs here): shows cy99xfqApplet in a Frame and drives its life cycle.
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class AppletFrame {

    public static void main(String[] args) {
        final cy99xfqApplet applet = new cy99xfqApplet();
        Frame frame = new Frame("cy99xfqApplet");
        frame.add(applet);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                applet.stop();
                applet.destroy();
                System.exit(0);
            }
        });
        applet.init();
        applet.start();
        frame.pack();
        frame.setVisible(true);
    }
}
