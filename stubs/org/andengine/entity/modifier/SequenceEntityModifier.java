// Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after another, passing on time left
// over. Leaves out listeners.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class SequenceEntityModifier implements IEntityModifier {
	private final IEntityModifier[] mModifiers;
	private int mCurrentIndex;

	/**
	 * Accepts an empty or null-holding array unchecked, unlike AndEngine, which throws
	 * IllegalArgumentException.
	 */
	public SequenceEntityModifier(final IEntityModifier... pModifiers) {
		this.mModifiers = pModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		float secondsLeft = pSecondsElapsed;
		while (secondsLeft > 0 && this.mCurrentIndex < this.mModifiers.length) {
			secondsLeft -= this.mModifiers[this.mCurrentIndex].onUpdate(secondsLeft, pEntity);
			if (!this.mModifiers[this.mCurrentIndex].isFinished()) {
				break;
			}
			this.mCurrentIndex++;
		}
		return pSecondsElapsed - secondsLeft;
	}

	@Override
	public boolean isFinished() {
		return this.mCurrentIndex >= this.mModifiers.length;
	}

	@Override
	public void reset() {
		for (final IEntityModifier modifier : this.mModifiers) {
			modifier.reset();
		}
		this.mCurrentIndex = 0;
	}
}
