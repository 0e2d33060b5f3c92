// Stand-in for AndEngine's Sound: counts its plays; makes no sound.
package org.andengine.audio.sound;

public class Sound {
	private int mPlayCount;

	public void play() {
		this.mPlayCount++;
	}

	/**
	 * AndEngine's Sound has no such counter.
	 */
	public int getPlayCount() {
		return this.mPlayCount;
	}
}
