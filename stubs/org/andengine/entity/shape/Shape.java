// Stand-in for AndEngine's Shape: an entity with a size that can be a touch area and collide by its
// scaled, axis-aligned bounds. Rotation is left out of both.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity {
	protected float mWidth;
	protected float mHeight;

	/** Scale and rotation centres start in the middle of the shape. */
	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.setScaleCenter(pWidth / 2, pHeight / 2);
		this.setRotationCenterX(pWidth / 2);
		this.setRotationCenterY(pHeight / 2);
	}

	@Override
	public float getWidth() {
		return this.mWidth;
	}

	@Override
	public float getHeight() {
		return this.mHeight;
	}

	/** Called for a touch inside this registered touch area; true stops the touch there. */
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	public boolean contains(final float pSceneX, final float pSceneY) {
		return pSceneX >= this.getSceneMinX() && pSceneX <= this.getSceneMaxX() && pSceneY >= this.getSceneMinY() && pSceneY <= this.getSceneMaxY();
	}

	public boolean collidesWith(final Shape pOtherShape) {
		return this.getSceneMinX() <= pOtherShape.getSceneMaxX() && pOtherShape.getSceneMinX() <= this.getSceneMaxX()
				&& this.getSceneMinY() <= pOtherShape.getSceneMaxY() && pOtherShape.getSceneMinY() <= this.getSceneMaxY();
	}

	/** A point in root coordinates, in this shape's unscaled coordinates. */
	public float toLocalX(final float pSceneX) {
		return this.mScaleCenterX + (pSceneX - this.getSceneX() - this.mScaleCenterX) / this.getScaleX();
	}

	public float toLocalY(final float pSceneY) {
		return this.mScaleCenterY + (pSceneY - this.getSceneY() - this.mScaleCenterY) / this.getScaleY();
	}

	// The scaled bounds: each edge scaled about the scale centre. Negative sizes (a Rectangle's height) work too.

	private float toSceneX(final float pLocalX) {
		return this.getSceneX() + this.mScaleCenterX + (pLocalX - this.mScaleCenterX) * this.getScaleX();
	}

	private float toSceneY(final float pLocalY) {
		return this.getSceneY() + this.mScaleCenterY + (pLocalY - this.mScaleCenterY) * this.getScaleY();
	}

	private float getSceneMinX() {
		return Math.min(this.toSceneX(0), this.toSceneX(this.mWidth));
	}

	private float getSceneMaxX() {
		return Math.max(this.toSceneX(0), this.toSceneX(this.mWidth));
	}

	private float getSceneMinY() {
		return Math.min(this.toSceneY(0), this.toSceneY(this.mHeight));
	}

	private float getSceneMaxY() {
		return Math.max(this.toSceneY(0), this.toSceneY(this.mHeight));
	}
}
