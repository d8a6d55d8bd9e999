/*
 * Checks that the canvas passes component, focus, key and mouse events to the listeners registered
 * with it, stops once they are removed, and paints through the component set as its master. One
 * proxy implements all five listener interfaces and records each callback's method name in a
 * shared list. The test compares that list, clears it and reuses it for the paint check.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Component;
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
import java.awt.image.BufferedImage;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class AppletCanvasTest {

	@Test
	public void forwardsEventsToItsListenersUntilRemovedAndPaintsThroughItsMaster() {
		AppletCanvas canvas = new AppletCanvas();
		List<String> calls = new ArrayList<>();
		// Every callback of the proxy adds its method name, so the list shows both which events
		// arrived and in what order.
		Object listener = Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {ComponentListener.class, FocusListener.class, KeyListener.class,
						MouseListener.class, MouseMotionListener.class},
				(proxy, method, args) -> calls.add(method.getName()));
		canvas.addComponentListener((ComponentListener) listener);
		canvas.addFocusListener((FocusListener) listener);
		canvas.addKeyListener((KeyListener) listener);
		canvas.addMouseListener((MouseListener) listener);
		canvas.addMouseMotionListener((MouseMotionListener) listener);
		// Focus and key events go straight to the canvas's own focusGained and keyPressed, the
		// others through dispatchEvent. The same five events are replayed after the removals, so
		// an empty list shows that each removal took effect.
		Runnable events = () -> {
			canvas.dispatchEvent(new ComponentEvent(canvas, ComponentEvent.COMPONENT_RESIZED));
			canvas.focusGained(new FocusEvent(canvas, FocusEvent.FOCUS_GAINED));
			canvas.keyPressed(new KeyEvent(canvas, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_S, 's'));
			canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
			canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_MOVED, 0, 0, 1, 1, 0, false));
		};
		events.run();
		assertEquals(Arrays.asList("componentResized", "focusGained", "keyPressed", "mousePressed", "mouseMoved"), calls);

		canvas.removeComponentListener((ComponentListener) listener);
		canvas.removeFocusListener((FocusListener) listener);
		canvas.removeKeyListener((KeyListener) listener);
		canvas.removeMouseListener((MouseListener) listener);
		canvas.removeMouseMotionListener((MouseMotionListener) listener);
		calls.clear();
		events.run();
		assertEquals(Arrays.asList(), calls);

		// The removal check left the list empty, so a single "paint" entry means the canvas
		// painted through its master once.
		canvas.setMaster(new Component() {
			public void paint(Graphics g) {
				calls.add("paint");
			}
		});
		// A one-pixel image supplies a Graphics without the canvas being on screen.
		canvas.paint(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics());
		assertEquals(Arrays.asList("paint"), calls);
	}
}
