import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

//
//	Stand-in for a browser's applet host (JDK 17 has no appletviewer and
//	browsers no plug-in). It does what a browser does for the game and no
//	more: it creates the applet class named on the command line, gives it
//	the working directory as code and document base, then calls init() and
//	start().
//
//	java -cp target/classes AppletViewer FallingStarsApplet

public class AppletViewer implements AppletStub, AppletContext {
	private URL codeBase;

	public static void main(String[] args) throws Exception {
		Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		applet.setStub(new AppletViewer());
		applet.init();
		applet.start();
	}

	public AppletViewer() throws MalformedURLException {
		// A directory's URI ends in '/'.
		codeBase = new File(System.getProperty("user.dir")).toURI().toURL();
	}


	//	AppletStub

	public boolean isActive() {
		// Always true here, even before start() and after stop(); a browser's host reports an
		// applet active only between them.
		return true;
	}

	public URL getDocumentBase() {
		return codeBase;
	}

	public URL getCodeBase() {
		return codeBase;
	}

	public String getParameter(String name) {
		return null;
	}

	public AppletContext getAppletContext() {
		return this;
	}

	public void appletResize(int width, int height) {
	}


	//	AppletContext

	public AudioClip getAudioClip(URL url) {
		return Applet.newAudioClip(url);
	}

	public Image getImage(URL url) {
		return Toolkit.getDefaultToolkit().getImage(url);
	}

	public Applet getApplet(String name) {
		return null;
	}

	public Enumeration<Applet> getApplets() {
		return Collections.emptyEnumeration();
	}

	public void showDocument(URL url) {
	}

	public void showDocument(URL url, String target) {
	}

	public void showStatus(String status) {
		System.out.println(status);
	}

	public void setStream(String key, InputStream stream) {
	}

	public InputStream getStream(String key) {
		return null;
	}

	public Iterator<String> getStreamKeys() {
		return Collections.emptyIterator();
	}
}
