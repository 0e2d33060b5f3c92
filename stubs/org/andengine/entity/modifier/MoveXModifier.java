// Stand-in for AndEngine's MoveXModifier: moves an entity's x linearly over its seconds.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class MoveXModifier extends SingleValueSpanEntityModifier {
	public MoveXModifier(final float pDuration, final float pFromX, final float pToX) {
		super(pDuration, pFromX, pToX);
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pValue) {
		pEntity.setX(pValue);
	}
}
