/*
 * Builds an applet panel holding a Bounce bean and two ExplicitButton beans, placed at fixed pixel
 * bounds with a null layout. The constructor reads the buttons from a serialized resource, then
 * creates the Bounce bean, sets its colours and ball width, adds all three through acquire, and
 * wires the first button's action events to the bean's start and the second's to its stop through
 * two listener objects. Java serialization of the applet itself goes through writeObject and
 * readObject, which pass a four-slot array: a tag string followed by the three beans.
 */
import java.applet.Applet;
import java.awt.Dimension;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.lang.reflect.Method;
import java.util.Hashtable;

public class cy99xfqApplet extends Applet implements java.io.Serializable
{

   //---------------------------------------------------------------------
   //Here are the beans for this design
   private  bounce.Bounce bounce1 ;
   private  sunw.demo.buttons.ExplicitButton explicitButton1 ;
   private  sunw.demo.buttons.ExplicitButton explicitButton2 ;


   //------------------------------------------------------------------
   //Here is the connection objects
    private     tmp.sunw.beanbox.___Hookup_158410fba3      startHookup                  ;
    /**
     * Both listener objects are held in fields as well as being registered on their buttons, and
     * each has bounce1 as its target.
     */
    private     tmp.sunw.beanbox.___Hookup_158410ff26       stopHookup                   ;
    /**
     * Class loader of this applet class, set in initContents and readObject; Beans.instantiate and
     * the applet stub in acquire both use it.
     */
    private     ClassLoader            myLoader                ;
    /**
     * Starts empty and is replaced by a fresh empty table in initContents and readObject.
     */
    Hashtable             propInstances           = new Hashtable();
    static  Class propertyChangeListenerClass ;


    //Constructor
    //************
    public cy99xfqApplet() {
        // The resource name is relative to this class, so the data must sit beside cy99xfqApplet;
        // a missing resource ends construction with an Error rather than an exception.
        InputStream resIn = getClass().getResourceAsStream("cy99xfqAppletData");
        if (resIn == null)
        {
	  System.err.println("Could not locate the Applet data " +
					"at cy99xfqAppletData");
	  throw new Error("Could not locate the Applet data at " +
		      "cy99xfqAppletData");
         }
        // With no layout manager, each bean's place and size comes only from the Rectangle passed
        // to acquire, so this must happen before the beans are added.
        setLayout(null);
        try
        {
           ObjectInputStream ois = new ObjectInputStream(resIn);
           initContentsFromStream(ois);
        }
        catch (Exception ex)
        {
           // Checked and runtime exceptions, such as a ClassCastException from a malformed array,
           // are rethrown as an Error; the Wrong data Error is not an Exception and passes through
           // this catch unchanged.
           System.err.println("trouble reading from serialized data: " + ex);
           throw new Error("trouble reading from serialized data: " + ex);
        }
    }

    /**
     * Preferred and minimum size are the same fixed 382 by 513 pixels, which covers the bean's
     * square out to (325,329) and the button row down to y 417.
     */
    public Dimension getPreferredSize() {
        return getMinimumSize();
    }

    public Dimension getMinimumSize() {
        return new Dimension(382, 513);
    }


    //------------------------------------------------------------------------
    //Initialize the beans
  private void initContentsFromStream(ObjectInputStream ois)
	       throws ClassNotFoundException, IOException
   {
      // The stream must hold an Object array whose slot 0 is the tag string: a non-String slot 0
      // fails the cast and a different tag throws Wrong data. Slots 1 and 2 are taken as the two
      // buttons, while the Bounce bean is created afresh in initContents rather than read here.
      Object [ ] components = (Object[])ois.readObject();
      if (! ((String)components[0]).equals("cy99xfqApplet"))
        {
           throw new Error("Wrong data!");
        }
       explicitButton1 = (sunw.demo.buttons.ExplicitButton)components[1];
       explicitButton2 = (sunw.demo.buttons.ExplicitButton)components[2];
       initContents();
    }

 private void initContents()    throws ClassNotFoundException, IOException
   {
         // Beans.instantiate below resolves the Bounce bean through this loader, either from a
         // serialized instance or by creating the class.
         myLoader = this.getClass().getClassLoader();
         propInstances = new Hashtable();

         //Instantiate the first object
           bounce1 = (bounce.Bounce) java.beans.Beans.instantiate(myLoader, "bounce.Bounce") ;
           // Colours are RGB components from 0 to 255: a pink ball, blue foreground and cyan
           // background.
           bounce1.setBounceBallColor(new java.awt.Color(255,175,175));
           bounce1.setForeground(new java.awt.Color(0,0,255));
           bounce1.setBackground(new java.awt.Color(0,255,255));
           bounce1.setBallWidth(80);
            // Rectangles are x, y, width, height: the bean gets a 300 by 300 square at (25,29),
            // and the buttons sit side by side on the row at y 387.
            acquire(bounce1, new java.awt.Rectangle(25,29,300,300));
           acquire(explicitButton1, new java.awt.Rectangle(60,387,85,30));
           acquire(explicitButton2, new java.awt.Rectangle(201,387,90,30));

         //Add the connections
         addConnections();
    }


   /**
    * Each button gets its own listener object, so a click on explicitButton1 calls bounce1.start
    * and one on explicitButton2 calls bounce1.stop. The target is set before the listener is
    * registered. Any failure is printed rather than rethrown, so the applet is still built, just
    * without the wiring.
    */
   private void addConnections() {
        try {


            //Add source "explicitButton1" and target "bounce1"
             startHookup = new tmp.sunw.beanbox.___Hookup_158410fba3() ;
             startHookup.setTarget(bounce1);
             explicitButton1.addActionListener(startHookup);


           //Add source "explicitButton2" and target "bounce1"
             stopHookup = new tmp.sunw.beanbox.___Hookup_158410ff26() ;
             stopHookup.setTarget(bounce1);
             explicitButton2.addActionListener(stopHookup);

        } catch (Exception ex) {
            System.err.println("Problems adding a target: " + ex);
            ex.printStackTrace();
        }
    }

    private void addReconnections() {
    }


    //Handle serialization
    private void readObject(ObjectInputStream ois)
	       throws ClassNotFoundException, IOException
   {
      // Expects the layout writeObject produces: slot 0 is the tag, and slots 1 to 3 are bounce1
      // and the two buttons. Neither method handles the default fields, so myLoader and
      // propInstances are set here.
      Object [ ] components = (Object[])ois.readObject();
      myLoader = this.getClass().getClassLoader();
      propInstances = new Hashtable();
      if (! ((String)components[0]).equals("cy99xfqApplet"))
        {
           throw new Error("Wrong data!");
        }
       bounce1 = (bounce.Bounce)components[1];
       explicitButton1 = (sunw.demo.buttons.ExplicitButton)components[2];
       explicitButton2 = (sunw.demo.buttons.ExplicitButton)components[3];
       // Null bounds keep whatever bounds each component already has after deserialization.
       acquire(bounce1, null);
       acquire(explicitButton1, null);
       acquire(explicitButton2, null);
       addReconnections();
    }

    private void writeObject(java.io.ObjectOutputStream oos) throws  IOException {
             // Slot order must match readObject: tag, bounce1, explicitButton1, explicitButton2.
             Object components[] = new Object[4];
             components[0] = "cy99xfqApplet";
             components[1] = bounce1;
             components[2] = explicitButton1;
             components[3] = explicitButton2;
            oos.writeObject(components);
     }


        /**
         * Only AWT components are added; any other object is ignored. An Applet bean gets a stub
         * before it is added and is started after it is in this container, and invalidate marks
         * each component for the next layout pass.
         */
        private void acquire(Object obj, java.awt.Rectangle bounds) {
        if (obj instanceof java.awt.Component) {
           if (obj instanceof java.applet.Applet) {
                sunw.beanbox.AppletSupport.assignStub((java.applet.Applet)obj, 
                                      myLoader, 
                                      obj.getClass()) ;
            }
            add((java.awt.Component)obj);
             // A null rectangle leaves the component's current bounds in place, which is the case
             // readObject relies on.
             if (bounds != null) {
                ((java.awt.Component)obj).setBounds(bounds);
            }
           ((java.awt.Component)obj).invalidate();
           if (obj instanceof java.applet.Applet) {
                ((java.applet.Applet)obj).start();
            }
        }
    }


    private sunw.beanbox.PropertyHookup addPropertyTarget(Object source, 
                        String sourceProperty, Object target, String targetMethod,
                        String[] parameterTypes) throws Exception {
        // Get the PropertyChangeListener class.
         Object [ ] addListenerArgs = new Object[1];
         Class  [ ] addListenerArgsClasses  = new Class[1];
          
        Class myClass = propertyChangeListenerClass;
        if (myClass == null) {
            myClass = classForName("java.beans.PropertyChangeListener");
            propertyChangeListenerClass = myClass;
        }
   
        sunw.beanbox.PropertyHookup list = (sunw.beanbox.PropertyHookup)propInstances.get(source);
        if (list == null) {
            list = new sunw.beanbox.PropertyHookup(source);
            propInstances.put(source, list);
            addListenerArgsClasses[0] = myClass;
            Method addListenerMethod = source.getClass().getMethod("addPropertyChangeListener", addListenerArgsClasses);
            addListenerArgs[0] = list;
            addListenerMethod.invoke(source, addListenerArgs);
        }
        Class [ ] targetClasses =    getClassFromTypes(parameterTypes);
        Method tm = target.getClass().getMethod(targetMethod, targetClasses);
        list.attach(sourceProperty, target, tm);
        return list;
     }


   private Class [ ]  getClassFromTypes(String [ ]  types) throws Exception {
        Class ret[] = new Class[types.length];
        for (int i = 0; i < ret.length; i++) {
            Class cls = unwrapPrimitiveStringToClass(types[i]);
            if (cls == null) {
               ret[i] = myLoader.loadClass(types[i]);
            } else {
                ret[i] = cls;
            }
        }
        return ret;
    }

    private Class unwrapPrimitiveStringToClass(String clsName) {
        // check for primitive types
        if (clsName.equals(Byte.TYPE.getName()))
            return Byte.TYPE;
        if (clsName.equals(Short.TYPE.getName()))
            return Short.TYPE;
        if (clsName.equals(Integer.TYPE.getName()))
            return Integer.TYPE;
        if (clsName.equals(Long.TYPE.getName()))
            return Long.TYPE;
        if (clsName.equals(Double.TYPE.getName()))
            return Double.TYPE;
        if (clsName.equals(Float.TYPE.getName()))
            return Float.TYPE;
        if (clsName.equals(Character.TYPE.getName()))
            return Character.TYPE;
        if (clsName.equals(Boolean.TYPE.getName()))
            return Boolean.TYPE;
        if (clsName.equals(Void.TYPE.getName()))
            return Void.TYPE;
        return null;
    }


     static  Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

}
