// Stand-in for AndEngine's TextureOptions: only the default, which sets nothing.
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions DEFAULT = new TextureOptions();

	private TextureOptions() {
	}
}
