// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: puts an image asset into an atlas and
// gives a region of the image's real size. Reads only the PNG's bounds; the position in the atlas is ignored.
package org.andengine.opengl.texture.atlas.bitmap;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

import android.content.Context;
import android.graphics.BitmapFactory;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static ITextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		final BitmapFactory.Options bounds = placeAsset(pBitmapTextureAtlas, pContext, pAssetPath);
		return new TextureRegion(pBitmapTextureAtlas, bounds.outWidth, bounds.outHeight);
	}

	/** A region of pTileColumns x pTileRows tiles; its size is one tile's. */
	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY, final int pTileColumns, final int pTileRows) {
		final BitmapFactory.Options bounds = placeAsset(pBitmapTextureAtlas, pContext, pAssetPath);
		return new TiledTextureRegion(pBitmapTextureAtlas, (float) bounds.outWidth / pTileColumns, (float) bounds.outHeight / pTileRows, pTileColumns * pTileRows);
	}

	private static BitmapFactory.Options placeAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath) {
		final String assetPath = sAssetBasePath + pAssetPath;
		final BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(assetPath)) {
			BitmapFactory.decodeStream(in, null, bounds);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Cannot read image asset " + assetPath, e);
		}
		// Overwrites the atlas's single asset path, so earlier regions of the same atlas then
		// report the new image; AndEngine's atlas keeps every source added.
		pBitmapTextureAtlas.setAssetPath(assetPath);
		return bounds;
	}
}
