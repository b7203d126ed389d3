// Stand-in for the BDK's ExplicitButton bean, written from its callers here.
package sunw.demo.buttons;

public class ExplicitButton extends OurButton {
}
