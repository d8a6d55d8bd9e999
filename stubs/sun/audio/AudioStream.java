package sun.audio;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

/* Stand-in for sun.audio.AudioStream of the JDK's former sun.audio package
* (gone since JDK 9), through javax.sound.sampled: decodes a whole clip
* (.au and the other formats Java Sound reads) to PCM.
*/

public class AudioStream {
	private AudioData data;

	public AudioStream(InputStream in) throws IOException {
		// The given stream is closed once read, whether it decodes or not.
		try (InputStream source = new BufferedInputStream(in);
				AudioInputStream clip = AudioSystem.getAudioInputStream(AudioFormat.Encoding.PCM_SIGNED,
				AudioSystem.getAudioInputStream(source))) {
			data = new AudioData(clip.getFormat(), clip.readAllBytes());
		}
		catch (UnsupportedAudioFileException exc) {
			throw new IOException(exc);
		}
	}

	public AudioData getData() {
		return data;
	}
}
