// Stand-in for AndEngine's IEntityModifier: changes an entity over time; its entity drops it once finished.
// Leaves out modifier listeners.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public interface IEntityModifier {
	/** Advances by up to pSecondsElapsed on pEntity and returns the seconds it used. */
	float onUpdate(float pSecondsElapsed, Entity pEntity);

	boolean isFinished();

	/** Back to its start, to run again. */
	void reset();
}
