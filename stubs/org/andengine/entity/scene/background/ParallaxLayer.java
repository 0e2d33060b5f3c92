// Stand-in for AndEngine's ParallaxLayer: an entity whose parallax value moves by its change per second; its
// entities' shapes are its children, shifted horizontally by value * factor. Draws nothing; the camera is unused.
package org.andengine.entity.scene.background;

import java.util.ArrayList;

import org.andengine.engine.camera.ZoomCamera;
import org.andengine.entity.Entity;

public class ParallaxLayer extends Entity {
	private final ZoomCamera mCamera;
	/** Whether the layer would move along with the camera; the game always passes false, so it stays put. */
	private final boolean mFollowsCamera;
	private final float mWrapSpan;
	private final ArrayList<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();
	private float mParallaxValue;
	private float mParallaxChangePerSecond;

	/** pWrapSpan: the pixels over which a wrapping entity's shift starts again. */
	public ParallaxLayer(final ZoomCamera pCamera, final boolean pFollowsCamera, final float pWrapSpan) {
		this.mCamera = pCamera;
		this.mFollowsCamera = pFollowsCamera;
		this.mWrapSpan = pWrapSpan;
	}

	public void setParallaxChangePerSecond(final float pParallaxChangePerSecond) {
		this.mParallaxChangePerSecond = pParallaxChangePerSecond;
	}

	public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
		this.mParallaxEntities.add(pParallaxEntity);
		this.attachChild(pParallaxEntity.mShape);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mParallaxValue += this.mParallaxChangePerSecond * pSecondsElapsed;
		for (final ParallaxEntity parallaxEntity : this.mParallaxEntities) {
			float shift = this.mParallaxValue * parallaxEntity.mParallaxFactor;
			if (parallaxEntity.mWraps) {
				shift %= this.mWrapSpan;
			}
			parallaxEntity.mShape.setX(parallaxEntity.mShapeX + shift);
		}
		super.onUpdate(pSecondsElapsed);
	}

	public static class ParallaxEntity {
		final float mParallaxFactor;
		final Entity mShape;
		/** Whether its shift wraps over the layer's span; the game's hills pass false and scroll past once. */
		final boolean mWraps;
		final float mShapeX;

		public ParallaxEntity(final float pParallaxFactor, final Entity pShape) {
			this(pParallaxFactor, pShape, true);
		}

		public ParallaxEntity(final float pParallaxFactor, final Entity pShape, final boolean pWraps) {
			this.mParallaxFactor = pParallaxFactor;
			this.mShape = pShape;
			this.mWraps = pWraps;
			this.mShapeX = pShape.getX();
		}
	}
}
