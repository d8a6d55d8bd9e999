/*
 * Plays a wave file by its path through the Windows PlaySound call, stopping first before each
 * play or loop so the new sound replaces the old.
 */
import com.ms.win32.Winmm;

class WaveAudioClip {
	String wavFile = null;

	public WaveAudioClip(String wavFile) {
		this.wavFile = wavFile;
	}

	// PlaySound flags: 139265 = filename | no-wait | async, 139273 adds loop.

	public void stop() {
		Winmm.PlaySound(null, 0, 139265);
		Winmm.PlaySound(null, 0, 0);
	}

	public void play() {
		stop();
		Winmm.PlaySound(wavFile, 0, 139265);
	}

	public void loop() {
		stop();
		Winmm.PlaySound(wavFile, 0, 139273);
	}
}
