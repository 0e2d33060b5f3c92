// Stand-in for AndEngine's MusicFactory: checks that the asset opens and makes a silent Music.
package org.andengine.audio.music;

import java.io.IOException;

import android.content.Context;

public class MusicFactory {
	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		// Opens pAssetPath as given, whereas AndEngine prefixes its factory's base path and
		// registers the new music with pMusicManager.
		pContext.getAssets().open(pAssetPath).close();
		return new Music();
	}
}
