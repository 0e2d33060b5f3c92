// Stand-in for AndEngine's ScreenOrientation: only the orientation the game asks for.
package org.andengine.engine.options;

public enum ScreenOrientation {
	LANDSCAPE_FIXED
}
