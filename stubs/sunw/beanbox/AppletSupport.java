// Stand-in for the BeanBox's AppletSupport, written from its callers here:
// gives an applet bean an AppletStub, as a host would.
package sunw.beanbox;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.MalformedURLException;
import java.net.URL;

public class AppletSupport {

    public static void assignStub(final Applet applet, ClassLoader loader, Class cls) {
        String path = cls.getName().replace('.', '/') + ".class";
        String found = loader.getResource(path).toString();
        URL base = null;
        try {
            base = new URL(found.substring(0, found.length() - path.length()));
        } catch (MalformedURLException ex) {
            System.err.println("No code base for " + cls.getName() + ": " + ex);
        }
        final URL codeBase = base;
        applet.setStub(new AppletStub() {
            public boolean isActive() { return true; }
            public URL getDocumentBase() { return codeBase; }
            public URL getCodeBase() { return codeBase; }
            public String getParameter(String name) { return null; }
            // This stub gives no applet context, unlike the BeanBox, which supplies one.
            public AppletContext getAppletContext() { return null; }
            public void appletResize(int width, int height) { applet.setSize(width, height); }
        });
    }
}
