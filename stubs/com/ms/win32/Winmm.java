package com.ms.win32;

import java.io.File;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

/* Stand-in for com.ms.win32.Winmm, the Windows multimedia API of Microsoft's
* Java VM, through javax.sound.sampled. PlaySound plays the named .wav file
* in the background, once or, with SND_LOOP, until the next call; a new sound
* or a null name stops the one playing. It returns false where it could not
* play.
*/

public class Winmm {
	public static final int SND_LOOP = 0x8;

	private static Clip clip;

	public static synchronized boolean PlaySound(String sound, int module, int flags) {
		if (clip != null)
			clip.close();
		clip = null;
		if (sound == null)
			return true;
		try {
			Clip next = AudioSystem.getClip();
			next.open(AudioSystem.getAudioInputStream(new File(sound)));
			if ((flags & SND_LOOP) != 0)
				next.loop(Clip.LOOP_CONTINUOUSLY);
			else
				next.start();
			clip = next;
			return true;
		}
		catch (Exception exc) {
			return false;
		}
	}
}
