// Stand-in for AndEngine's TextureRegion: a size within an atlas, showing whatever image the atlas holds now.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureRegion implements ITextureRegion {
	private final BitmapTextureAtlas mTextureAtlas;
	private final float mWidth;
	private final float mHeight;

	public TextureRegion(final BitmapTextureAtlas pTextureAtlas, final float pWidth, final float pHeight) {
		this.mTextureAtlas = pTextureAtlas;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public float getWidth() {
		return this.mWidth;
	}

	@Override
	public float getHeight() {
		return this.mHeight;
	}

	@Override
	public String getAssetPath() {
		return this.mTextureAtlas.getAssetPath();
	}
}
