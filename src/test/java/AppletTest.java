/*
 * Runs the applet through AppletViewer.main with standard output captured, because the host's
 * showStatus prints the image loading messages there. It checks what differs in applet mode: three
 * menus instead of four, an applet clip for the alert, and an exit that closes the window while
 * the JVM keeps running. Output is restored in finally even when an assertion fails.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

//
//	The game as an applet, started on the stand-in applet host.

public class AppletTest {

	@Test
	public void appletHostStartsTheGameInAppletMode() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream status = new ByteArrayOutputStream();
		System.setOut(new PrintStream(status, true));
		try {
			AppletViewer.main(new String[] {"FallingStarsApplet"});
			GameDriver d = GameDriver.shown();
			d.activate();

			assertTrue(status.toString().contains("Loading images/cross.gif"));
			// A width of 46 shows the ship sprite was loaded from the code base.
			assertEquals(46, d.game.ship.getWidth(null));
			assertEquals("no others menu", 3, d.frame.getMenuBar().getMenuCount());
			assertNotNull("the applet's clip", d.game.alert.sound);
			assertNull(d.game.alert.sunSound);

			// Exit closes the window; a System.exit would end this test's JVM.
			d.choose("Game", "exit");
			assertFalse(d.frame.isDisplayable());
			assertFalse(status.toString().contains("exit running"));
		}
		finally {
			System.setOut(out);
		}
	}
}
