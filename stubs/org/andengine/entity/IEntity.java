// Stand-in for AndEngine's IEntity: the members the Box2D extension uses on a shape.
package org.andengine.entity;

public interface IEntity {
	float getX();

	float getY();

	float getWidth();

	float getHeight();

	float getScaleX();

	float getScaleY();

	void setPosition(float pX, float pY);

	void setRotation(float pRotation);
}
