package sun.audio;

import java.io.InputStream;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.SourceDataLine;

/* Stand-in for sun.audio.AudioPlayer of the JDK's former sun.audio package
* (gone since JDK 9), through javax.sound.sampled: plays each started
* AudioDataStream on a line of its own in the background, until the stream
* ends or is stopped. Where no audio line is to be had it says so once and
* the clips stay silent.
*/

public class AudioPlayer {
	public static final AudioPlayer player = new AudioPlayer();

	private final Set<InputStream> playing = ConcurrentHashMap.newKeySet();
	private boolean toldNoLine;

	public void start(InputStream in) {
		playing.add(in);
		Thread thread = new Thread(() -> play((AudioDataStream) in));
		thread.setDaemon(true);
		thread.start();
	}

	public void stop(InputStream in) {
		playing.remove(in);
	}

	private void play(AudioDataStream in) {
		AudioFormat format = in.data.format;
		try (SourceDataLine line = AudioSystem.getSourceDataLine(format)) {
			line.open(format);
			line.start();
			byte[] buffer = new byte[format.getFrameSize() * 512];
			int count;
			while (playing.contains(in) && (count = in.read(buffer, 0, buffer.length)) > 0)
				line.write(buffer, 0, count);
			// A stream that ended by itself is heard to its end; a stopped one is cut off.
			if (playing.remove(in))
				line.drain();
		}
		catch (LineUnavailableException | IllegalArgumentException exc) {
			playing.remove(in);
			if (!toldNoLine)
				System.out.println("sun.audio stand-in: no audio line, clips stay silent (" + exc.getMessage() + ")");
			toldNoLine = true;
		}
	}
}
