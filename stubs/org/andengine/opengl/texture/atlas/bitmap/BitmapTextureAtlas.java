// Stand-in for AndEngine's BitmapTextureAtlas: knows which image asset it holds; keeps no pixels, does not
// check that the image fits and uploads nothing.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {
	private String mAssetPath;

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight) {
		this(pTextureManager, pWidth, pHeight, TextureOptions.DEFAULT);
	}

	/**
	 * Width, height and options are dropped; AndEngine's atlas keeps them as its size and options.
	 */
	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}

	/** The asset path of the image it holds now, or null once cleared. */
	public String getAssetPath() {
		return this.mAssetPath;
	}

	void setAssetPath(final String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	public void clearTextureAtlasSources() {
		this.mAssetPath = null;
	}

	public void load() {
	}
}
