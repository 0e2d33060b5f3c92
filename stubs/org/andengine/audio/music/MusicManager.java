// Stand-in for AndEngine's MusicManager: a plain holder; holds no music.
package org.andengine.audio.music;

public class MusicManager {
}
