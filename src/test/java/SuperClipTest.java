/*
 * Checks SuperClip's constructors on files in a temporary folder and in the project's sounds/
 * folder. It covers the message for a missing file, the player chosen from the extension, playback
 * calls on both kinds, and the absolute URL an applet clip needs. WAV files are generated during
 * the test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.applet.Applet;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SuperClipTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Writes 800 zero bytes as signed 8-bit mono little-endian audio at 8000 Hz: 800 frames, a
	 * tenth of a second of silence.
	 */
	private File wave(String name) throws IOException {
		File file = new File(folder.getRoot(), name);
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[800]),
				new AudioFormat(8000, 8, 1, true, false), 800), AudioFileFormat.Type.WAVE, file);
		return file;
	}

	@Test
	public void missingFileIsNamedTheSameWithOrWithoutSeparatorAfterTheDirectory() {
		String dir = folder.getRoot().getPath();
		String message = "SuperClip: " + dir + File.separator + "none.au does not exist.";
		// The directory with or without a trailing separator must give a path with one separator
		// before the name, the same as the one-argument form.
		for (String[] name : new String[][] {{dir, "none.au"}, {dir + File.separator, "none.au"}}) {
			try {
				new SuperClip(name[0], name[1]);
				fail();
			}
			catch (FileNotFoundException exc) {
				assertEquals(message, exc.getMessage());
			}
		}
		try {
			new SuperClip(dir + File.separator + "none.au");
			fail();
		}
		catch (FileNotFoundException exc) {
			assertEquals(message, exc.getMessage());
		}
	}

	@Test
	public void auAndWavFilesPickTheirPlayersWhateverTheExtensionsCase() throws Exception {
		SuperClip au = new SuperClip(new File("sounds").getAbsolutePath(), "laser.au");
		assertNotNull("the clip's data", au.sunSound.data);
		assertNull(au.wavSound);
		// The upper-case .WAV must still select the wav player, which keeps the path, and leave
		// sunSound null; the .au file above is decoded into data instead.
		String beep = wave("beep.WAV").getPath();
		SuperClip wav = new SuperClip(beep);
		assertEquals(beep, wav.wavSound.wavFile);
		assertNull(wav.sunSound);
		wav.play();
		wav.loop();
		wav.stop();
	}

	@Test
	public void urlClipsPlayLoopAndStop() throws Exception {
		for (File file : new File[] {new File("sounds/alert.au"), wave("beep.wav")}) {
			SuperClip clip = new SuperClip(file.toURI().toURL());
			clip.play();
			clip.loop();
			clip.stop();
		}
		assertNotNull(new SuperClip(new File("sounds/alert.au").toURI().toURL()).sunSound.data);
	}

	@Test
	public void appletClipNeedsAnAbsoluteUrl() {
		try {
			// A relative name with a null applet must fail with a MalformedURLException that names
			// the file.
			new SuperClip("sounds/laser.au", (Applet) null);
			fail();
		}
		catch (MalformedURLException exc) {
			assertTrue(exc.getMessage().contains("sounds/laser.au"));
		}
	}
}
