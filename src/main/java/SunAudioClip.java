/*
 * Plays a sound fetched from a URL through the sun.audio player, reading the whole resource into
 * memory once at construction. Play and loop each stop the stream this clip last started and then
 * start a fresh stream over the same data, one-shot or repeating. If loading fails, the error is
 * printed, data stays null, and play and loop do nothing.
 */
import java.io.InputStream;
import java.net.URL;

import sun.audio.AudioData;
import sun.audio.AudioDataStream;
import sun.audio.AudioPlayer;
import sun.audio.AudioStream;
import sun.audio.ContinuousAudioDataStream;

/* Encapsulates the sun.audio package so that clients
* don't use it directly.
*/

class SunAudioClip {
	AudioData data;
	InputStream stream;

	public SunAudioClip(URL url) {
		try {
			AudioStream as = new AudioStream(url.openConnection().getInputStream());
			data = as.getData();
		}
		catch (Exception exc) {
			System.out.println("Couldn't create SunAudioClip");
			System.out.println(exc.toString());
			exc.printStackTrace();
		}
	}
	//-----------------------------------------------------------------------
	public void play() {
		// Stopping first means the new stream replaces the previous one instead of playing over
		// it.
		stop();
		if (data == null) return;
		stream = new AudioDataStream(data);
		AudioPlayer.player.start(stream);
	}
	//-----------------------------------------------------------------------
	public void loop() {
		stop();
		if (data == null) return;
		stream = new ContinuousAudioDataStream(data);
		AudioPlayer.player.start(stream);
	}
	//-----------------------------------------------------------------------
	public void stop() {
		if (stream == null) return;
		AudioPlayer.player.stop(stream);
		try {
			stream.close();             
		}
		catch (Exception exc) {
			System.out.println("Exception while closing sun.audio.AudioDataStream.");
			System.out.println(exc.toString());
			exc.printStackTrace();
		}
	}
}
