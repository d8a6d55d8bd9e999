/*
 * Forwards painting and input events from a canvas to other code, for subclasses of
 * java.applet.Applet. The constructor registers the canvas as its own listener through the
 * superclass methods, so AWT delivers every component, focus, key, mouse and motion event to the
 * handlers below. The overridden add and remove methods keep client listeners in private
 * multicaster chains, and each handler passes its event on to the matching chain. Painting is
 * passed to the component given to setMaster. The reported minimum and preferred sizes follow the
 * current size.
 */
import java.awt.AWTEventMulticaster;
import java.awt.Canvas;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

//
//	This class provides event handling support for
//	subclasses of java.applet.Applet.

public class AppletCanvas extends Canvas
implements ComponentListener, FocusListener, KeyListener, MouseListener, MouseMotionListener {
	/**
	 * Each field heads the multicaster chain of client listeners for one event kind; it is null
	 * while no client listener of that kind is registered, which is what the forwarding methods
	 * check.
	 */
	private ComponentListener componentListener;
	private FocusListener focusListener;
	private KeyListener keyListener;
	private MouseListener mouseListener;
	private MouseMotionListener mouseMotionListener;

	/**
	 * Component whose update and paint run with this canvas's Graphics; until setMaster is called
	 * it is null and nothing is drawn.
	 */
	Component master;


	public AppletCanvas() {
		super();		
		// The superclass add methods are used so AWT delivers this canvas's own events to itself;
		// going through the overrides below would put this canvas into its own chains, and each
		// forward would call itself without end.
		super.addComponentListener(this);
		super.addFocusListener(this);
		super.addKeyListener(this);
		super.addMouseListener(this);
		super.addMouseMotionListener(this);
	}


	//	Painting is delegated to the master component.

	public void update(Graphics g) {
		// Since update is overridden without calling the superclass, the canvas is not cleared
		// before the master draws; with no master nothing happens.
		if (master != null)
			master.update(g);
	}

	public void paint(Graphics g) {
		if (master != null)
			master.paint(g);
	}


	//	Client must call this in order to have painting
	//	delegated to the given component.

	public void setMaster(Component c) {
		master = c;
	}

	
	//	Custom options.

	public Dimension getMinimumSize() {
		// Both sizes equal the current size, so a layout manager keeps whatever size the canvas
		// was given; before any size is set this is 0 by 0.
		return getSize();
	}

	public Dimension getPreferredSize() {
		return getSize();
	}


	//	This block of routines handles Event Listeners
	//	placed on this component.

	/* add listeners to the list */

 	public void addComponentListener(ComponentListener c) {
		// AWTEventMulticaster.add returns the other argument when one is null, so the first
		// listener becomes the chain itself and adding null changes nothing.
		componentListener = AWTEventMulticaster.add(c, componentListener);
	}

	public void addFocusListener(FocusListener f) {
		focusListener = AWTEventMulticaster.add(f, focusListener);
	}

	public void addKeyListener(KeyListener k) {
		keyListener = AWTEventMulticaster.add(k, keyListener);
	}

	public void addMouseListener(MouseListener m) {
		mouseListener = AWTEventMulticaster.add(m, mouseListener);
	}

	public void addMouseMotionListener(MouseMotionListener mm) {
		mouseMotionListener = AWTEventMulticaster.add(mm, mouseMotionListener);
	}

	
	/* remove listeners from the list */

    	public void removeComponentListener(ComponentListener c) {
		// Removing a listener that was never added leaves the chain unchanged; removing the last
		// one sets the field back to null.
		componentListener = AWTEventMulticaster.remove(c, componentListener);
	}

       	public void removeFocusListener(FocusListener f) {
		focusListener = AWTEventMulticaster.remove(f, focusListener);
	}

       	public void removeKeyListener(KeyListener k) {
		keyListener = AWTEventMulticaster.remove(k, keyListener);
	}

       	public void removeMouseListener(MouseListener m) {
		mouseListener = AWTEventMulticaster.remove(m, mouseListener);
	}

	public void removeMouseMotionListener(MouseMotionListener mm) {
		mouseMotionListener = AWTEventMulticaster.remove(mm, mouseMotionListener);
	}


	/* pass the event to the event handler */

    	public synchronized void componentHidden(ComponentEvent e) {
		// Each forwarding method locks this canvas, so two events are never handed to client
		// listeners at once, and it drops the event when its chain is null.
		if (componentListener != null)
			componentListener.componentHidden(e);
	}

    	public synchronized void componentMoved(ComponentEvent e) {
		if (componentListener != null)
			componentListener.componentMoved(e);
	}

    	public synchronized void componentResized(ComponentEvent e) {
		if (componentListener != null)
			componentListener.componentResized(e);
	}

    	public synchronized void componentShown(ComponentEvent e) {
		if (componentListener != null)
			componentListener.componentShown(e);
	}

    	public synchronized void focusGained(FocusEvent f) {
		if (focusListener != null)
			focusListener.focusGained(f);
	}

    	public synchronized void focusLost(FocusEvent f) {
		if (focusListener != null)
			focusListener.focusLost(f);
	}

    	public synchronized void keyPressed(KeyEvent k) {
		if (keyListener != null)
			keyListener.keyPressed(k);
	}

    	public synchronized void keyReleased(KeyEvent k) {
		if (keyListener != null)
			keyListener.keyReleased(k);
	}

    	public synchronized void keyTyped(KeyEvent k) {
		if (keyListener != null)
			keyListener.keyTyped(k);
	}
 
	public synchronized void mouseClicked(MouseEvent m) {
		if (mouseListener != null)
			mouseListener.mouseClicked(m);
	}

	public synchronized void mouseEntered(MouseEvent m) {
		if (mouseListener != null)
			mouseListener.mouseEntered(m);
	}

	public synchronized void mouseExited(MouseEvent m) {
		if (mouseListener != null)
			mouseListener.mouseExited(m);
	}

	public synchronized void mousePressed(MouseEvent m) {
		if (mouseListener != null)
			mouseListener.mousePressed(m);
	}

	public synchronized void mouseReleased(MouseEvent m) {
		if (mouseListener != null)
			mouseListener.mouseReleased(m);
	}

	public synchronized void mouseDragged(MouseEvent mm) {
		if (mouseMotionListener != null)
			mouseMotionListener.mouseDragged(mm);
	}
    
	public synchronized void mouseMoved(MouseEvent mm) {
		if (mouseMotionListener != null)
			mouseMotionListener.mouseMoved(mm);
	}
}
