/*
 * Menu choices, keys and mouse moves are injected through GameDriver. Results are read from the
 * game's private fields, or by counting pure green or red pixels in the upper half of the last
 * painted frame. The tests rely on status 1 for the info pages, 4 for a game in play and 5 for the
 * game-over screen. Each test gets a fresh game and window, and the window is disposed afterwards.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

//
//	The game window's jobs, played step by step: the game is built as
//	main builds it, without its timer, and each paint is one step.

public class FallingStarsTest {
	/**
	 * Compared with image pixels whose alpha byte GameDriver.pixels masks off.
	 */
	private static final int GREEN = 0x00ff00;
	private static final int RED = 0xff0000;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private GameDriver d;

	@Before
	public void open() throws Exception {
		d = new GameDriver(new FallingStars());
		// Only the test's own paints step the game, not those of the window system.
		d.canvas.setIgnoreRepaint(true);
		d.activate();
	}

	@After
	public void close() {
		d.frame.dispose();
	}

	private int status() {
		return d.get("status");
	}

	//	Game > start, and the paint that sets the new game up.

	private void startGame() {
		d.choose("Game", "start");
		d.step(1);
	}

	private void escape() {
		d.key(KeyEvent.VK_ESCAPE, (char) 27);
	}

	//	Steps the game with the ship half the canvas away from the first star,
	//	so that the star never reaches it.

	private void stepAwayFromStar() {
		int[] starX = d.get("starX");
		// Puts the mouse half a width from the star, wrapping at the right edge. On a canvas 500
		// wide, starX 100 gives 350, and starX 300 gives 550 % 500 = 50.
		d.mouse(MouseEvent.MOUSE_MOVED, (starX[0] + d.canvas.getWidth() / 2) % d.canvas.getWidth());
		d.step(1);
	}

	//	Waits for the first star in the upper half, clear of the sides, and
	//	shoots at it from the given distance.

	private void shootStar(int miss) {
		int[] starX = d.get("starX");
		int[] starY = d.get("starY");
		// Steps for at most 2000 frames until the first star is on screen, at least 10 pixels
		// above the middle and more than 60 from either side, leaving room for the 40-pixel miss.
		// If that never happens the loop just ends and the shot is still fired.
		for (int i = 0; i < 2000 && !(starY[0] >= 0 && starY[0] < d.canvas.getHeight() / 2 - 10
				&& starX[0] > 60 && starX[0] < d.canvas.getWidth() - 60); i++)
			stepAwayFromStar();
		// The ship is moved and stepped before the press, so it is over the aim point when it
		// fires.
		d.mouse(MouseEvent.MOUSE_MOVED, starX[0] + miss);
		d.step(1);
		d.mouse(MouseEvent.MOUSE_PRESSED, starX[0] + miss);
		d.step(1);
	}

	@Test
	public void infoMenuSwitchesPagesWithOneTickAndLeavesTheGameOverScreen() {
		// Story sets scroll to 2 and ticks only itself. choose unticks a box before dispatching,
		// so story still being ticked after a second choice means the game ticks it again.
		d.choose("info", "story");
		assertEquals(2, (int) d.get("scroll"));
		assertEquals(Arrays.asList(true, false, false),
				Arrays.asList(d.ticked("info", "story"), d.ticked("info", "instructions"), d.ticked("info", "about")));
		d.choose("info", "story");
		assertTrue(d.ticked("info", "story"));

		startGame();
		escape();
		// Escape starts the self-destruct, and seven steps reach game over (5); an info choice
		// from there returns to status 1.
		d.step(7);
		assertEquals(5, status());
		d.choose("info", "instructions");
		assertEquals(1, status());
		assertEquals(1, (int) d.get("scroll"));
		assertEquals(Arrays.asList(false, true, false),
				Arrays.asList(d.ticked("info", "story"), d.ticked("info", "instructions"), d.ticked("info", "about")));
	}

	@Test
	public void levelMenuPicksOneLevelAndBounceAndIsLockedDuringAGame() {
		// A level choice takes effect on the next paint: level 2 gives 3 ships, level 1 gives 5,
		// and only the chosen level stays ticked.
		d.choose("level", "level 2");
		d.step(1);
		assertEquals(2, (int) d.get("level"));
		assertEquals(3, (int) d.get("numShips"));
		assertEquals(Arrays.asList(false, false, true, false), Arrays.asList(d.ticked("level", "level 0"),
				d.ticked("level", "level 1"), d.ticked("level", "level 2"), d.ticked("level", "level 3")));
		d.choose("level", "level 1");
		d.step(1);
		assertEquals(5, (int) d.get("numShips"));
		d.choose("level", "bounce");
		assertTrue(d.get("bounceMode"));

		// During a game, level and bounce choices are refused. The game keeps level 1 and resets
		// the boxes that choose had already toggled to the settings in force.
		startGame();
		d.choose("level", "level 3");
		d.choose("level", "bounce");
		assertEquals(1, (int) d.get("level"));
		assertTrue(d.ticked("level", "level 1"));
		assertFalse(d.ticked("level", "level 3"));
		assertTrue(d.get("bounceMode"));
		assertTrue(d.ticked("level", "bounce"));
	}

	@Test
	public void beamExplodesOnlyTheStarUnderTheShipAndHighScoresAreKeptPerMode() {
		startGame();
		assertEquals("a new star waits above the canvas", -10, ((int[]) d.get("starY"))[0]);
		// A shot 40 pixels beside the star scores nothing, and one straight at it scores 1.
		shootStar(40);
		assertEquals(0, (int) d.get("score"));
		shootStar(0);
		assertEquals(1, (int) d.get("score"));
		// The normal game's score lands in index 0, while the bounce entry at index 4 stays 0
		// until a bounce game.
		int[] highScore = d.get("highScore");
		assertEquals(1, highScore[0]);
		assertEquals(0, highScore[4]);
		escape();
		// Eight steps get past the explosion and paint the game-over text whose colour the pixel
		// counts compare.
		d.step(8);
		assertTrue("HIGHSCORE: Game over in green", d.pixels(GREEN) > d.pixels(RED));

		// The same score in bounce mode is a high score of its own.
		d.choose("level", "bounce");
		startGame();
		shootStar(0);
		escape();
		d.step(8);
		assertTrue(d.pixels(GREEN) > d.pixels(RED));
		assertEquals(Arrays.asList(1, 1), Arrays.asList(highScore[0], highScore[4]));

		// No new high score: Game over in red.
		startGame();
		escape();
		d.step(8);
		assertTrue(d.pixels(RED) > d.pixels(GREEN));
	}

	//	Started in a folder that has the images but no sounds/.

	@Test
	public void aGamePlaysWithoutItsSoundFiles() throws Exception {
		// The game from open() is disposed, and a new one is built with user.dir pointing at a
		// temporary folder that holds only a copy of images/. user.dir is restored in finally so
		// later tests find the real files.
		close();
		File images = folder.newFolder("images");
		for (File sprite : new File("images").listFiles())
			Files.copy(sprite.toPath(), new File(images, sprite.getName()).toPath());
		String userDir = System.getProperty("user.dir");
		System.setProperty("user.dir", folder.getRoot().getPath());
		try {
			open();
		}
		finally {
			System.setProperty("user.dir", userDir);
		}
		startGame();
		// A score and a normal game over show that the missing sounds break neither shooting nor
		// ending a game.
		shootStar(0);
		assertEquals(1, (int) d.get("score"));
		escape();
		d.step(7);
		assertEquals(5, status());
	}

	@Test
	public void starReachingTheShipExplodesItAndCostsAShip() {
		startGame();
		int[] starX = d.get("starX");
		// The mouse follows the first star's x each step until the game reports a hit, for at most
		// 2000 steps.
		for (int i = 0; i < 2000 && !(boolean) d.get("shipHit"); i++) {
			d.mouse(MouseEvent.MOUSE_MOVED, starX[0]);
			d.step(1);
		}
		assertTrue(d.get("shipHit"));
		// The ship count drops only after six more steps of explosion, when shipHit clears.
		assertEquals(5, (int) d.get("numShips"));
		d.step(6);
		assertEquals(4, (int) d.get("numShips"));
		assertFalse(d.get("shipHit"));
	}

	@Test
	public void shipFollowsTheMouseStraightAtLevel0AndByAtMost20PixelsAtLevel2() {
		d.choose("level", "level 2");
		startGame();
		// From x, a target 100 to the right moves the ship only 20 at level 2. The next target, x
		// + 30, is then 10 away, so the ship arrives and the green crosshair is drawn.
		int x = d.get("shipX");
		d.mouse(MouseEvent.MOUSE_MOVED, x + 100);
		d.step(1);
		assertEquals(x + 20, (int) d.get("shipX"));
		assertEquals("no crosshair before the ship is there", 0, d.pixels(GREEN));
		d.mouse(MouseEvent.MOUSE_MOVED, x + 30);
		d.step(1);
		assertTrue("crosshair", d.pixels(GREEN) > 0);

		// Stop comes first because level choices are refused during a game; at level 0 the ship
		// jumps straight to the mouse.
		d.choose("Game", "stop");
		d.choose("level", "level 0");
		startGame();
		d.mouse(MouseEvent.MOUSE_MOVED, 100);
		d.step(1);
		assertEquals(100, (int) d.get("shipX"));
	}

	@Test
	public void starsBounceOffTheBottomInBounceMode() {
		d.choose("level", "bounce");
		startGame();
		int[] starY = d.get("starY");
		int[] starYadd = d.get("starYadd");
		boolean bounced = false;
		for (int i = 0; i < 2000 && !bounced; i++) {
			stepAwayFromStar();
			// Each step the first star must stay above height - 2 * 5 - 29, and the loop ends once
			// starYadd turns negative, that is, once the star moves back up.
			assertTrue(starY[0] < d.canvas.getHeight() - 2 * 5 - 29);
			bounced = starYadd[0] < 0;
		}
		assertTrue(bounced);
	}

	@Test
	public void escapeSelfDestructsOnlyDuringAGameAndEndsItAfterTheExplosion() {
		// Escape before a game does nothing. In a game, six steps still show status 4 and the
		// seventh ends it with no ships left.
		escape();
		assertFalse(d.get("shipHit"));
		startGame();
		escape();
		d.step(6);
		assertEquals(4, status());
		d.step(1);
		assertEquals(5, status());
		assertEquals(0, (int) d.get("numShips"));
	}

	@Test
	public void stopReturnsToTheInfoPages() {
		// Two steps carry the game through its set-up into status 4, and stop returns to 1 without
		// any step.
		d.choose("Game", "start");
		d.step(2);
		assertEquals(4, status());
		d.choose("Game", "stop");
		assertEquals(1, status());
	}

	@Test
	public void keySSwitchesTheAlertLoopOffAndOn() throws Exception {
		// With the recording clip in place of the alert, two S presses must show as stop and then
		// loop.
		List<String> calls = d.recordAlert();
		d.key(KeyEvent.VK_S, 's');
		d.key(KeyEvent.VK_S, 's');
		assertEquals(Arrays.asList("stop", "loop"), calls);
	}
}
