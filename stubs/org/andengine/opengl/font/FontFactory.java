// Stand-in for AndEngine's FontFactory: a Font from a TTF asset at the given size; the texture size and
// the colour are ignored, since nothing is drawn.
package org.andengine.opengl.font;

import java.awt.FontFormatException;
import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.TextureManager;

import android.content.res.AssetManager;

public class FontFactory {
	public static Font createFromAsset(final FontManager pFontManager, final TextureManager pTextureManager, final int pTextureWidth, final int pTextureHeight, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		// Opens pAssetPath as given; AndEngine's FontFactory first prepends its own asset base
		// path.
		try (InputStream in = pAssetManager.open(pAssetPath)) {
			return new Font(java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, in).deriveFont(pSize), pAntiAlias);
		} catch (final IOException | FontFormatException e) {
			throw new IllegalArgumentException("Cannot read font asset " + pAssetPath, e);
		}
	}
}
