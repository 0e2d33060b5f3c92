// Stand-in for AndEngine's AnimatedSprite: steps its current tile through the given frame durations as
// updates pass; draws nothing. Leaves out animation listeners and loop counts.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private int mLastTileIndex;
	private boolean mLoop;
	private boolean mAnimationRunning;
	private int mCurrentTileIndex;
	private float mFrameMillisElapsed;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/** Shows tiles pFirstTileIndex..pLastTileIndex, tile i for pFrameDurations[i - pFirstTileIndex] ms. */
	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
		this.mFrameDurations = pFrameDurations;
		this.mFirstTileIndex = pFirstTileIndex;
		this.mLastTileIndex = pLastTileIndex;
		this.mLoop = pLoop;
		this.mCurrentTileIndex = pFirstTileIndex;
		this.mFrameMillisElapsed = 0;
		this.mAnimationRunning = true;
	}

	/** Leaves the current tile as it is. */
	public void stopAnimation() {
		this.mAnimationRunning = false;
	}

	public boolean isAnimationRunning() {
		return this.mAnimationRunning;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (this.mAnimationRunning) {
			this.mFrameMillisElapsed += pSecondsElapsed * 1000;
			while (this.mAnimationRunning && this.mFrameMillisElapsed >= this.mFrameDurations[this.mCurrentTileIndex - this.mFirstTileIndex]) {
				this.mFrameMillisElapsed -= this.mFrameDurations[this.mCurrentTileIndex - this.mFirstTileIndex];
				if (this.mCurrentTileIndex < this.mLastTileIndex) {
					this.mCurrentTileIndex++;
				} else if (this.mLoop) {
					this.mCurrentTileIndex = this.mFirstTileIndex;
				} else {
					this.mAnimationRunning = false;
				}
			}
		}
	}
}
