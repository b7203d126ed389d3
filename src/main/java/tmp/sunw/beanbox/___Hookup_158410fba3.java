/*
 * Forwards each action event it receives to the start method of the Bounce bean passed to
 * setTarget.
 */
package tmp.sunw.beanbox;

public class ___Hookup_158410fba3 implements java.awt.event.ActionListener, java.io.Serializable {

    private bounce.Bounce  target;


    public void setTarget(bounce.Bounce x) {
        target = x;
    }

    public void actionPerformed(java.awt.event.ActionEvent arg) {
        target.start(arg);
    }
}
