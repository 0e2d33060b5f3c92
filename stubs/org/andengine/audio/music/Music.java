// Stand-in for AndEngine's Music: keeps whether it plays, is paused and loops; makes no sound.
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying;
	private boolean mPaused;
	private boolean mLooping;

	public void play() {
		this.mPlaying = true;
		this.mPaused = false;
	}

	public void pause() {
		if (this.mPlaying) {
			this.mPlaying = false;
			this.mPaused = true;
		}
	}

	/** Plays on a paused track; does nothing otherwise. */
	public void resume() {
		if (this.mPaused) {
			this.mPlaying = true;
			this.mPaused = false;
		}
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	/**
	 * Only stored here; AndEngine passes it on to its MediaPlayer.
	 */
	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}
}
