import java.applet.Applet;
import java.applet.AudioClip;
import java.io.File;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.net.URL;

/** A wrapper class around applet.AudioClip, implementing stand-alone sound functionality.
*/

public class SuperClip implements AudioClip {

	AudioClip sound;
	WaveAudioClip wavSound;
	SunAudioClip sunSound;
	/**
	 * A single static lock shared by every SuperClip instance, so play, loop and stop on different
	 * clips never run at the same time.
	 */
	private static final Object lock = new Object();

	private Applet applet;
	private URL absUrl;
	private String absFileName;
	private boolean isApplet = false;
	private boolean isWav;

	/** Create a new SuperClip object, using the supplied URL.
	* @param url The URL pointing to the audio clip resource.
	*/ 

	public SuperClip(URL url) {
		super();
		// The extension test ignores case, so ".WAV" also counts as wave, played from the URL's file
		// path.
		if (url.toString().toLowerCase().endsWith(".wav")) 
			isWav = true;
		else isWav = false;
		absUrl = url;
		if (isWav) wavSound = new WaveAudioClip(url.getPath());
		else sunSound = new SunAudioClip(url);
	}

	/** Create a new SuperClip object, using the supplied absolute filename. This
	* constructor is intended for use in a Java application.
	* @param fileName The absolute file name (and possible path) of the audio 
	* file to be loaded. Files ending in ".wav" are played through the
	* Windows multimedia API.
	* @throws FileNotFoundException If the file <TT>fileName</TT> does
	* not exist.
	*/

	public SuperClip(String fileName) throws FileNotFoundException {
		super();
		if (fileName.toLowerCase().endsWith(".wav")) 
			isWav = true;
		else isWav = false;
		File f = new File(fileName);
		// Only an existing file selects a player. Otherwise the constructor throws and no object
		// is created.
		if (f.exists()) {
			absFileName = fileName;
			if (isWav) wavSound = new WaveAudioClip(fileName);
			else {
				try {
					// The file's own URL holds for Windows and Unix paths alike.
					absUrl = f.toURI().toURL();
				}

				catch (MalformedURLException mal) {
					System.out.println("SuperClip(String): Couldn't create url to sun audio file.");
				}
				// If the URL could not be built, absUrl is still null here.
				sunSound = new SunAudioClip(absUrl);
			}
		}
		else throw new FileNotFoundException("SuperClip: " + fileName + " does not exist.");
	}

	/** Create a new SuperClip object, using the supplied directory and
	* filename. This constructor is intended for use in a Java application.
	* @param dir The absolute name of the directory containing the audio 
	* file to be loaded. A path separator is appended if it is missing.
	* @param fileName The name (and possible path) of the audio 
	* file to be loaded. Files ending in ".wav" are played through the
	* Windows multimedia API.
	* @throws FileNotFoundException If the file <TT>fileName</TT> formed
	* from appending <TT>fileName</TT> to <TT>dir</TT> does not exist.
	*/

	public SuperClip(String dir, String fileName) throws FileNotFoundException {
		super();
		String fullName = null;
		File f;
		if (fileName.toLowerCase().endsWith(".wav")) 
			isWav = true;
		else isWav = false;
		// Adds the separator only when dir lacks it. For example, "C:\snd" plus "a.au" gives
		// "C:\snd\a.au".
		if (dir.endsWith(File.separator)) 
			fullName = dir + fileName;
		else
			fullName = dir + File.separator + fileName;

		f = new File(fullName);

		if (f.exists()) {
			absFileName = fullName;
			if (isWav) wavSound = new WaveAudioClip(fullName);
			else {
				try {
					absUrl = f.toURI().toURL();
				}

				catch (MalformedURLException mal) {
					System.out.println("SuperClip(String): Couldn't create url to sun audio file.");
				}
				sunSound = new SunAudioClip(absUrl);
			}
		}
		else throw new FileNotFoundException("SuperClip: " + fullName + " does not exist.");
	}

	/** Create a new SuperClip object, using the supplied absolute URL.
	* @param fileName The absolute URL pointing to the audio source
	* resource. This constructor is intended for use with an applet.
	* @param aplt The calling Applet.
	* @throws MalformedURLException If <TT>fileName</TT> is not a valid
	* absolute URL. If you pass an absolute filename to this constructor
	* instead of an absolute URL, you will get a MalformedURLException.
	*/

	public SuperClip(String fileName, Applet aplt) throws MalformedURLException {
		super();
		applet = aplt;
		isApplet = true;
		URL u = null;
		try {
			u = new URL(fileName);
			absUrl = u;
		}
		catch (MalformedURLException me) {
			// Rethrown with the offending name in the message. The clip is only fetched after the
			// URL parses.
			throw new MalformedURLException("SuperClip: " + fileName + " isn't a legal absulute URL.");
		}
		// In applet mode the applet supplies the clip, and the extension is never checked.
		sound = applet.getAudioClip(u);
	}

	/** Create a new SuperClip object, using the supplied absolute URL.
	* @param url The absolute URL pointing to the audio source
	* resource. This constructor is intended for use with an applet.
	* @param aplt The calling Applet.
	*/

	public SuperClip(URL url, Applet aplt) {
		super();
		absUrl = url;
		applet = aplt;
		isApplet = true;
		sound = applet.getAudioClip(url);
	}

	/** Stops the audio, if it is playing.
	*/

	public void stop() {
		synchronized(lock) { 
			// Dispatch order: the applet clip first, then the Windows player for ".wav", and
			// otherwise the sun.audio player.
			if (isApplet) sound.stop();
			else if (isWav) wavSound.stop();
			else sunSound.stop();
		}
	}


	/** Plays the audio clip once.
	*/

	public void play() {
		synchronized(lock) { 
			if (isApplet) sound.play();
			else if (isWav) wavSound.play();
			else sunSound.play();
		}
	}


	/** Loops the audio clip, until it is explicitly stopped.
	*/

	public void loop() {
		synchronized(lock) { 
			if (isApplet) sound.loop();
			else if (isWav) wavSound.loop();
			else sunSound.loop();
		}
	}
}
