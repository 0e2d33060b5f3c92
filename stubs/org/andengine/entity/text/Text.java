// Stand-in for AndEngine's Text: a string sized by its font, within a fixed character capacity; draws nothing.
package org.andengine.entity.text;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Shape {
	private final Font mFont;
	private final int mCharactersMaximum;
	private final TextOptions mTextOptions;
	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum, final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pFont.getTextWidth(pText), pFont.getTextHeight(pText));
		this.mFont = pFont;
		this.mCharactersMaximum = pCharactersMaximum;
		this.mTextOptions = pTextOptions;
		this.setText(pText);
	}

	public CharSequence getText() {
		return this.mText;
	}

	/** Every character counts towards the capacity, line breaks included. */
	public void setText(final CharSequence pText) {
		if (pText.length() > this.mCharactersMaximum) {
			throw new IllegalArgumentException("Text of " + pText.length() + " characters exceeds the capacity of " + this.mCharactersMaximum + ": " + pText);
		}
		this.mText = pText;
		this.mWidth = this.mFont.getTextWidth(pText);
		this.mHeight = this.mFont.getTextHeight(pText);
	}
}
