// Stand-in for AndEngine's Box2D extension: puts a shape's centre on its body and turns it with it.
package org.andengine.extension.physics.box2d;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class PhysicsConnector implements IUpdateHandler {
	private final IEntity mShape;
	private final Body mBody;

	public PhysicsConnector(final IEntity pShape, final Body pBody) {
		this.mShape = pShape;
		this.mBody = pBody;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		final Vector2 position = this.mBody.getPosition();
		// Always the default ratio here; AndEngine's connector can take another ratio in its
		// constructor.
		final float ratio = PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;
		this.mShape.setPosition(position.x * ratio - this.mShape.getWidth() / 2, position.y * ratio - this.mShape.getHeight() / 2);
		this.mShape.setRotation((float) Math.toDegrees(this.mBody.getAngle()));
	}

	@Override
	public void reset() {
	}
}
