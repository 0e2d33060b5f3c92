// Stand-in for AndEngine's TextureManager: a plain holder; loads nothing.
package org.andengine.opengl.texture;

public class TextureManager {
}
