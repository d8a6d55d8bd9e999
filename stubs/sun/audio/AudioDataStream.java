package sun.audio;

import java.io.ByteArrayInputStream;

/* Stand-in for sun.audio.AudioDataStream of the JDK's former sun.audio
* package (gone since JDK 9): reads a decoded clip once.
*/

public class AudioDataStream extends ByteArrayInputStream {
	AudioData data;

	public AudioDataStream(AudioData data) {
		super(data.buffer);
		this.data = data;
	}
}
