/*
 * Starts the game through FallingStars.main before each test, so its timer and flasher threads
 * run, and checks it by waiting and sampling its state instead of by stepping paints. A class-wide
 * security manager allows everything but System.exit, which it records and refuses by throwing, so
 * exit paths can run inside the test JVM. GameDriver.shown picks the newest game window, so the
 * second game the exit test opens is driven apart from the first.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.event.WindowEvent;
import java.security.Permission;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import sun.audio.ContinuousAudioDataStream;

//
//	The application as main starts it, with its timer and flasher
//	threads running.

public class FallingStarsRunTest {
	/**
	 * Status handed to the refused System.exit; -1 means no exit was tried, and assertEnds resets
	 * it to -1 before each exit.
	 */
	private static int exitStatus = -1;

	private GameDriver d;

	//	stop() asks the security manager before System.exit; this one refuses.

	@BeforeClass
	public static void refuseExit() {
		System.setSecurityManager(new SecurityManager() {
			// Left empty so that every other permission check passes.
			public void checkPermission(Permission perm) {
			}

			public void checkExit(int status) {
				exitStatus = status;
				// SecurityException is a RuntimeException, so GameDriver.onEventThread rethrows it
				// on the test thread, where assertEnds catches it.
				throw new SecurityException("exit refused by the test");
			}
		});
	}

	@AfterClass
	public static void allowExit() {
		// Clearing the manager after the class lets later code in the same JVM exit normally
		// again.
		System.setSecurityManager(null);
	}

	@Before
	public void start() throws Exception {
		FallingStars.main(new String[0]);
		d = GameDriver.shown();
		d.activate();
	}

	@Test
	public void mainOpensTheWindowWithItsMenusSoundsAndScrollingInfoPage() throws Exception {
		assertTrue(d.frame.isShowing());
		assertEquals(Cursor.CROSSHAIR_CURSOR, d.canvas.getCursor().getType());
		assertEquals(Color.black, d.canvas.getBackground());
		StringBuilder menus = new StringBuilder();
		MenuBar bar = d.frame.getMenuBar();
		for (int m = 0; m < bar.getMenuCount(); m++) {
			Menu menu = bar.getMenu(m);
			menus.append(menu.getLabel()).append(":");
			for (int i = 0; i < menu.getItemCount(); i++)
				menus.append(" ").append(menu.getItem(i).getLabel());
			menus.append(";");
		}
		assertEquals("Game: start stop exit;level: level 0 level 1 level 2 level 3 bounce;"
				+ "info: story instructions about;others: Java console;", menus.toString());
		// Status 1 is the info-page state, the one stop also returns to.
		assertEquals(1, (int) d.get("status"));
		assertNotNull(d.game.alert.sunSound.data);
		assertTrue("alert loops", d.game.alert.sunSound.stream instanceof ContinuousAudioDataStream);
		assertEquals(46, d.game.ship.getWidth(null));
		// The timer keeps painting on its own, so a smaller yIntro 300 ms later shows the page
		// scrolling upward without any step from the test.
		int yIntro = d.get("yIntro");
		Thread.sleep(300);
		assertTrue("about page scrolls", (int) d.get("yIntro") < yIntro);
	}

	@Test
	public void gameStandsStillWithoutFocusAndWithoutRepaintsWhenIconified() throws Exception {
		d.choose("Game", "start");
		// Waits up to 5 seconds (100 tries of 50 ms) for status 4; the timer's paints do the
		// set-up step.
		GameDriver.waitFor(() -> (int) d.get("status") == 4);
		Thread.sleep(200);
		// starY is the game's own array, so starY[0] read later gives the live value without
		// another reflective get.
		int[] starY = d.get("starY");
		List<String> alert = d.recordAlert();

		// After deactivation and 100 ms for a step already under way, the first star must keep its
		// height over 300 ms, and one manual step must draw red pixels for the click-to-continue
		// prompt.
		d.game.windowDeactivated(d.event(WindowEvent.WINDOW_DEACTIVATED));
		Thread.sleep(100);
		int y = starY[0];
		Thread.sleep(300);
		assertEquals(y, starY[0]);
		d.step(1);
		assertTrue("Click to continue", d.pixels(0xff0000) > 0);
		d.game.windowActivated(d.event(WindowEvent.WINDOW_ACTIVATED));
		Thread.sleep(300);
		assertNotEquals(y, starY[0]);

		// Iconifying must halt the stars the same way; the alert calls show that each pause
		// stopped the looping alert and each resume restarted it.
		d.game.windowIconified(d.event(WindowEvent.WINDOW_ICONIFIED));
		Thread.sleep(100);
		y = starY[0];
		Thread.sleep(300);
		assertEquals(y, starY[0]);
		d.game.windowDeiconified(d.event(WindowEvent.WINDOW_DEICONIFIED));
		Thread.sleep(300);
		assertNotEquals(y, starY[0]);
		assertEquals(Arrays.asList("stop", "loop", "stop", "loop"), alert);
	}

	@Test
	public void javaConsoleShowsLaterPrintsAndShowsAgainAfterClosing() {
		// The test holds no reference to the console, so it is found by type among all frames.
		d.choose("others", "Java console");
		AWTConsole console = null;
		for (Frame frame : Frame.getFrames())
			if (frame instanceof AWTConsole)
				console = (AWTConsole) frame;
		assertTrue(console.isVisible());
		System.out.println("printed after the console opened");
		assertTrue(console.textArea.getText().contains("Revision date: April 5 2001"));
		assertTrue(console.textArea.getText().contains("printed after the console opened"));

		// Closing only hides the frame, so the same instance must show again when the menu item is
		// chosen a second time.
		console.dispatchEvent(new WindowEvent(console, WindowEvent.WINDOW_CLOSING));
		assertFalse(console.isVisible());
		d.choose("others", "Java console");
		assertTrue(console.isVisible());
	}

	@Test
	public void exitFromTheMenuAndClosingTheWindowEndTheGameWithCode0() throws Exception {
		// The second game's close event is dispatched on the AWT event thread, so its refused exit
		// comes back through onEventThread.
		assertEnds(d, () -> d.choose("Game", "exit"));
		FallingStars.main(new String[0]);
		GameDriver closed = GameDriver.shown();
		closed.activate();
		assertEnds(closed, () -> GameDriver.onEventThread(
				() -> closed.frame.dispatchEvent(closed.event(WindowEvent.WINDOW_CLOSING))));
	}

	/**
	 * Shared checks for both exit paths. The alert is recorded first, so exactly one stop is
	 * expected, and exit.run must throw the refused exit. The status must be 0, the window
	 * disposed, and the timer and flasher threads ended.
	 */
	private void assertEnds(GameDriver game, Runnable exit) throws Exception {
		List<String> alert = game.recordAlert();
		exitStatus = -1;
		try {
			exit.run();
			fail("no exit");
		}
		catch (SecurityException refused) {
		}
		assertEquals(0, exitStatus);
		assertEquals(Arrays.asList("stop"), alert);
		assertFalse(game.frame.isDisplayable());
		// The threads are checked at once, with no wait, so both must have ended before the exit
		// was attempted.
		assertFalse(((Thread) game.get("timer")).isAlive());
		assertFalse(((Thread) game.get("flasher")).isAlive());
	}
}
