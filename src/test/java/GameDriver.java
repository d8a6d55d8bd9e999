import java.awt.AWTEvent;
import java.awt.CheckboxMenuItem;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

//
//	Drives a FallingStars game through the joins its window has:
//	menu items, window events, key and mouse events on the canvas,
//	and paints of the canvas into an image.

class GameDriver {
	final FallingStars game;
	final Frame frame;
	final AppletCanvas canvas;
	final BufferedImage image;

	GameDriver(FallingStars game) {
		this.game = game;
		canvas = game.appletCanvas;
		frame = (Frame) canvas.getParent();
		// Frames are painted at the canvas size it had when the driver was built.
		image = new BufferedImage(canvas.getWidth(), canvas.getHeight(), BufferedImage.TYPE_INT_RGB);
	}

	//	The game whose window was opened last, by main or by the applet.

	static GameDriver shown() {
		Frame[] frames = Frame.getFrames();
		// Searched from the end of getFrames(); disposed windows are skipped.
		for (int i = frames.length - 1; i >= 0; i--)
			if (frames[i].getTitle().equals("FallingStars") && frames[i].isDisplayable())
				return new GameDriver((FallingStars) ((AppletCanvas) frames[i].getComponent(0)).master);
		throw new AssertionError("no FallingStars window");
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// At most 100 x 50 ms = 5 s; it never fails by itself, so callers assert afterwards.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
			Thread.sleep(50);
	}

	//	The window as the user activates it; the game's first active paint initializes it
	//	and starts loading the sprites, which are waited for.

	void activate() throws Exception {
		waitFor(frame::isActive);
		// Runs only after the events already queued, such as those of the window opening, have
		// been handled.
		EventQueue.invokeAndWait(() -> {});
		// Handed to the game directly, so it does not depend on the window system delivering
		// focus.
		game.windowActivated(event(WindowEvent.WINDOW_ACTIVATED));
		step(1);
		// Until the sprites are loaded their sizes read -1, so the wait comes before any size is
		// used.
		MediaTracker sprites = new MediaTracker(canvas);
		for (Image sprite : new Image[] {game.ship, game.star, game.shipExplode, game.cross})
			sprites.addImage(sprite, 0);
		sprites.waitForAll();
	}

	WindowEvent event(int id) {
		return new WindowEvent(frame, id);
	}

	void step(int steps) {
		// Each paint into the image is one game step.
		for (int i = 0; i < steps; i++)
			canvas.paint(image.getGraphics());
	}

	MenuItem item(String menu, String label) {
		MenuBar bar = frame.getMenuBar();
		for (int m = 0; m < bar.getMenuCount(); m++) {
			Menu items = bar.getMenu(m);
			// Only the menu with that label is searched; the first item with the label is taken.
			for (int i = 0; items.getLabel().equals(menu) && i < items.getItemCount(); i++)
				if (items.getItem(i).getLabel().equals(label))
					return items.getItem(i);
		}
		throw new AssertionError("no menu item " + menu + " > " + label);
	}

	//	A click on a menu item: a checkbox item changes its tick first.

	void choose(String menu, String label) {
		MenuItem item = item(menu, label);
		AWTEvent event;
		if (item instanceof CheckboxMenuItem) {
			CheckboxMenuItem box = (CheckboxMenuItem) item;
			// A real click flips the tick before listeners see the ItemEvent, so the state is
			// flipped here first.
			box.setState(!box.getState());
			event = new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, label,
					box.getState() ? ItemEvent.SELECTED : ItemEvent.DESELECTED);
		}
		else
			event = new ActionEvent(item, ActionEvent.ACTION_PERFORMED, label);
		// Runs on the event thread like a real menu event, and returns once it is handled.
		onEventThread(() -> item.dispatchEvent(event));
	}

	//	Runs a window or menu event where AWT runs it, rethrowing what it throws.

	static void onEventThread(Runnable event) {
		try {
			EventQueue.invokeAndWait(event);
		}
		catch (InvocationTargetException exc) {
			// Runtime exceptions come back unwrapped, so a refused System.exit reaches the caller
			// as a SecurityException.
			if (exc.getCause() instanceof RuntimeException)
				throw (RuntimeException) exc.getCause();
			throw new AssertionError(exc.getCause());
		}
		catch (InterruptedException exc) {
			throw new AssertionError(exc);
		}
	}

	boolean ticked(String menu, String label) {
		return ((CheckboxMenuItem) item(menu, label)).getState();
	}

	void key(int code, char c) {
		canvas.dispatchEvent(new KeyEvent(canvas, KeyEvent.KEY_PRESSED, 0, 0, code, c));
	}

	void mouse(int id, int x) {
		// y is always 100; only x varies.
		canvas.dispatchEvent(new MouseEvent(canvas, id, 0, 0, x, 100, 1, false, MouseEvent.BUTTON1));
	}

	//	Pixels in the given colour in the upper half of the last painted frame,
	//	above the ship and the scoreboard.

	int pixels(int rgb) {
		int count = 0;
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < image.getHeight() / 2; y++)
				if ((image.getRGB(x, y) & 0xffffff) == rgb)
					count++;
		return count;
	}

	//	Puts a clip in place of the alert that records what is asked of it.

	List<String> recordAlert() throws MalformedURLException {
		List<String> calls = new ArrayList<>();
		// Only loop and stop are recorded; everything else is SuperClip's own.
		game.alert = new SuperClip(new File("sounds/alert.au").toURI().toURL()) {
			public void loop() {
				calls.add("loop");
			}

			public void stop() {
				calls.add("stop");
			}
		};
		return calls;
	}

	//	The game's own state, read where no window shows it.

	@SuppressWarnings("unchecked")
	<T> T get(String name) {
		try {
			Field field = FallingStars.class.getDeclaredField(name);
			// Needed for private fields; T is unchecked, so a wrong type fails only at the
			// caller's cast.
			field.setAccessible(true);
			return (T) field.get(game);
		}
		catch (ReflectiveOperationException exc) {
			throw new AssertionError(exc);
		}
	}
}
