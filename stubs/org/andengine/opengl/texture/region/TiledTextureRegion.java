// Stand-in for AndEngine's TiledTextureRegion: a region cut into equal tiles; its size is one tile's.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TiledTextureRegion extends TextureRegion {
	/**
	 * No getter; AndEngine's tiled region offers getTileCount.
	 */
	private final int mTileCount;

	public TiledTextureRegion(final BitmapTextureAtlas pTextureAtlas, final float pTileWidth, final float pTileHeight, final int pTileCount) {
		super(pTextureAtlas, pTileWidth, pTileHeight);
		this.mTileCount = pTileCount;
	}

}
