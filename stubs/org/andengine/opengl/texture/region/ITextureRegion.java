// Stand-in for AndEngine's ITextureRegion: a size and the image its atlas holds now; no texture coordinates.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();

	/** The asset path of the image its atlas holds now (null if the atlas was cleared). */
	String getAssetPath();
}
