package sun.audio;

import javax.sound.sampled.AudioFormat;

/* Stand-in for sun.audio.AudioData of the JDK's former sun.audio package
* (gone since JDK 9), as SunAudioClip uses it: a whole clip, decoded to PCM
* and held in memory.
*/

public class AudioData {
	AudioFormat format;
	byte[] buffer;

	AudioData(AudioFormat format, byte[] buffer) {
		this.format = format;
		this.buffer = buffer;
	}
}
