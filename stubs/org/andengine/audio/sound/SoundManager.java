// Stand-in for AndEngine's SoundManager: a plain holder; holds no sounds.
package org.andengine.audio.sound;

public class SoundManager {
}
