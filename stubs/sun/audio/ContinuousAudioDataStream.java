package sun.audio;

/* Stand-in for sun.audio.ContinuousAudioDataStream of the JDK's former
* sun.audio package (gone since JDK 9): reads a decoded clip over and over,
* until the player stops it.
*/

public class ContinuousAudioDataStream extends AudioDataStream {

	public ContinuousAudioDataStream(AudioData data) {
		super(data);
	}

	public synchronized int read(byte[] b, int off, int len) {
		// At the end the clip starts again from its beginning.
		if (available() == 0)
			reset();
		// Stops at the clip's end, unlike the JDK's, which wraps to fill len.
		return super.read(b, off, len);
	}
}
