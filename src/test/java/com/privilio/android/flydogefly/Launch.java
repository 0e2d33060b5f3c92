/*
 * Starts the game, lets three seconds of engine frames run, and prints the visible sprites, texts
 * and any open dialog as describe lists them.
 */
package com.privilio.android.flydogefly;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game the way Android does, lets the engine run three seconds and prints what the screen
 * shows. Run by the README's start command, not by the test command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() {
		final Game game = new Game();
		game.idle(3);
		System.out.print(game.describe());
	}
}
