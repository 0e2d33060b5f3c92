// Stand-in for AndEngine's MoveYModifier: moves an entity's y linearly over its seconds.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class MoveYModifier extends SingleValueSpanEntityModifier {
	public MoveYModifier(final float pDuration, final float pFromY, final float pToY) {
		super(pDuration, pFromY, pToY);
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pValue) {
		pEntity.setY(pValue);
	}
}
