// Stand-in for the BDK's OurButton bean, written from its callers here:
// an AWT Button, which fires ActionEvents to its listeners and keeps
// the Serializable ones when it is serialized.
package sunw.demo.buttons;

/**
 * An AWT Button here; the BDK's OurButton extends Canvas.
 */
public class OurButton extends java.awt.Button {
}
