// Stand-in for the BeanBox's PropertyHookup, written from its callers here:
// listens to a bean's bound properties and calls the methods attached to each.
package sunw.beanbox;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Method;
import java.util.Vector;

public class PropertyHookup implements PropertyChangeListener {

    private Vector targets = new Vector();   // of { propertyName, target, method }

    public PropertyHookup(Object source) {
    }

    public void attach(String propertyName, Object target, Method method) {
        targets.addElement(new Object[] { propertyName, target, method });
    }

    public void propertyChange(PropertyChangeEvent evt) {
        for (int i = 0; i < targets.size(); i++) {
            Object[] t = (Object[]) targets.elementAt(i);
            if (t[0].equals(evt.getPropertyName())) {
                try {
                    ((Method) t[2]).invoke(t[1], new Object[] { evt.getNewValue() });
                } catch (Exception ex) {
                    System.err.println("Property hookup failed: " + ex);
                }
            }
        }
    }
}
