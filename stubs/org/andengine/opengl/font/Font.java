// Stand-in for AndEngine's Font: measures text with the TTF's own metrics (java.awt's font code, since
// Robolectric's default graphics measure no glyphs); renders no glyphs.
package org.andengine.opengl.font;

import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;

public class Font {
	private final java.awt.Font mFont;
	private final FontRenderContext mFontRenderContext;

	public Font(final java.awt.Font pFont, final boolean pAntiAlias) {
		this.mFont = pFont;
		this.mFontRenderContext = new FontRenderContext(null, pAntiAlias, true);
	}

	/**
	 * Does nothing, where AndEngine's load loads the font's texture.
	 */
	public void load() {
	}

	/** The width of the widest line. */
	public float getTextWidth(final CharSequence pText) {
		float width = 0;
		for (final String line : pText.toString().split("\n", -1)) {
			width = Math.max(width, (float) this.mFont.getStringBounds(line, this.mFontRenderContext).getWidth());
		}
		return width;
	}

	/** One line's height for each line. */
	public float getTextHeight(final CharSequence pText) {
		final LineMetrics metrics = this.mFont.getLineMetrics(pText.toString(), this.mFontRenderContext);
		return pText.toString().split("\n", -1).length * (metrics.getAscent() + metrics.getDescent());
	}
}
