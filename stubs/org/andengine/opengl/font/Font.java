// Stand-in for AndEngine's Font: measures text with an android.graphics.Paint of its typeface and size;
// renders no glyphs.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {
	private final Paint mPaint = new Paint();

	public Font(final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		this.mPaint.setTypeface(pTypeface);
		this.mPaint.setTextSize(pSize);
		this.mPaint.setAntiAlias(pAntiAlias);
		this.mPaint.setColor(pColor);
	}

	public void load() {
	}

	/** The width of the widest line. */
	public float getTextWidth(final CharSequence pText) {
		float width = 0;
		for (final String line : pText.toString().split("\n", -1)) {
			width = Math.max(width, this.mPaint.measureText(line));
		}
		return width;
	}

	/** One line's height for each line. */
	public float getTextHeight(final CharSequence pText) {
		final Paint.FontMetrics metrics = this.mPaint.getFontMetrics();
		return pText.toString().split("\n", -1).length * (metrics.descent - metrics.ascent);
	}
}
