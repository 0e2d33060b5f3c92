// Stand-in for AndEngine's ZoomCamera: centre, zoom, chase entity, bounds and HUD; leaves out drawing,
// rotation and the other camera kinds.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;

public class ZoomCamera {
	private final float mWidth;
	private final float mHeight;
	private float mCenterX;
	private float mCenterY;
	private float mZoomFactor = 1;
	private Entity mChaseEntity;
	private boolean mBoundsEnabled;
	private float mBoundsXMin;
	private float mBoundsYMin;
	private float mBoundsXMax;
	private float mBoundsYMax;
	private HUD mHUD;

	public ZoomCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mCenterX = pX + pWidth / 2;
		this.mCenterY = pY + pHeight / 2;
	}

	/** The unzoomed size. */
	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public float getCenterX() {
		return this.mCenterX;
	}

	public float getCenterY() {
		return this.mCenterY;
	}

	/**
	 * Takes the centre as given even with bounds enabled, so clamping waits for onUpdate;
	 * AndEngine's bound camera clamps at once.
	 */
	public void setCenter(final float pCenterX, final float pCenterY) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
	}

	public float getZoomFactor() {
		return this.mZoomFactor;
	}

	public void setZoomFactor(final float pZoomFactor) {
		this.mZoomFactor = pZoomFactor;
	}

	// The visible area: the size divided by the zoom factor, around the centre.

	public float getXMin() {
		return this.mCenterX - this.mWidth / this.mZoomFactor / 2;
	}

	public float getXMax() {
		return this.mCenterX + this.mWidth / this.mZoomFactor / 2;
	}

	public float getYMin() {
		return this.mCenterY - this.mHeight / this.mZoomFactor / 2;
	}

	public float getYMax() {
		return this.mCenterY + this.mHeight / this.mZoomFactor / 2;
	}

	public void setChaseEntity(final Entity pChaseEntity) {
		this.mChaseEntity = pChaseEntity;
	}

	public void setBounds(final float pBoundsXMin, final float pBoundsYMin, final float pBoundsXMax, final float pBoundsYMax) {
		this.mBoundsXMin = pBoundsXMin;
		this.mBoundsYMin = pBoundsYMin;
		this.mBoundsXMax = pBoundsXMax;
		this.mBoundsYMax = pBoundsYMax;
	}

	public void setBoundsEnabled(final boolean pBoundsEnabled) {
		this.mBoundsEnabled = pBoundsEnabled;
	}

	public HUD getHUD() {
		return this.mHUD;
	}

	public void setHUD(final HUD pHUD) {
		this.mHUD = pHUD;
	}

	/**
	 * Centres on the chase entity's centre, keeps the visible area inside the bounds when they are enabled,
	 * then updates the HUD.
	 */
	public void onUpdate(final float pSecondsElapsed) {
		if (this.mChaseEntity != null) {
			this.mCenterX = this.mChaseEntity.getSceneX() + this.mChaseEntity.getWidth() / 2;
			this.mCenterY = this.mChaseEntity.getSceneY() + this.mChaseEntity.getHeight() / 2;
		}
		if (this.mBoundsEnabled) {
			final float halfWidth = this.mWidth / this.mZoomFactor / 2;
			final float halfHeight = this.mHeight / this.mZoomFactor / 2;
			this.mCenterX = Math.max(this.mBoundsXMin + halfWidth, Math.min(this.mCenterX, this.mBoundsXMax - halfWidth));
			this.mCenterY = Math.max(this.mBoundsYMin + halfHeight, Math.min(this.mCenterY, this.mBoundsYMax - halfHeight));
		}
		if (this.mHUD != null) {
			this.mHUD.onUpdate(pSecondsElapsed);
		}
	}
}
