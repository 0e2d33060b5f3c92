// Stand-in for AndEngine's FontManager: a plain holder; loads nothing.
package org.andengine.opengl.font;

public class FontManager {
}
