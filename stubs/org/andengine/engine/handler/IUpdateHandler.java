// Stand-in for AndEngine's IUpdateHandler: something the engine calls once per update.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
