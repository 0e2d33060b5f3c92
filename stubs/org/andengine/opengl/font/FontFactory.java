// Stand-in for AndEngine's FontFactory: a Font from a TTF asset; the texture size is ignored.
package org.andengine.opengl.font;

import java.io.IOException;

import org.andengine.opengl.texture.TextureManager;

import android.content.res.AssetManager;
import android.graphics.Typeface;

public class FontFactory {
	public static Font createFromAsset(final FontManager pFontManager, final TextureManager pTextureManager, final int pTextureWidth, final int pTextureHeight, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		try {
			pAssetManager.open(pAssetPath).close();
		} catch (final IOException e) {
			throw new IllegalArgumentException("Cannot read font asset " + pAssetPath, e);
		}
		return new Font(Typeface.createFromAsset(pAssetManager, pAssetPath), pSize, pAntiAlias, pColor);
	}
}
