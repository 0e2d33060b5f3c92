// Stand-in for AndEngine's PointParticleEmitter: keeps the point particles would come from; emits nothing.
package org.andengine.entity.particle.emitter;

public class PointParticleEmitter {
	private final float mCenterX;
	private final float mCenterY;

	public PointParticleEmitter(final float pCenterX, final float pCenterY) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
	}
}
