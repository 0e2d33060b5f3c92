/*
 * Drives a normal flight to its finish and a challenge run through its wrap and crash, using
 * FlightTest's flight setup and the Game harness. After each run it checks the saved preferences,
 * the end-screen and post-game sprites, and the modes that taps and the back key lead to.
 * nearTheFinish and challenge each build a fresh Game, and any save call must come before them,
 * because the activity reads the preferences at start. land advances the looper clock until
 * gameMode reads 200.
 */
package com.privilio.android.flydogefly;

import static com.privilio.android.flydogefly.Game.prefs;
import static com.privilio.android.flydogefly.Game.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.view.KeyEvent;

/** The 30000 ft finish and its end screen, and challenge mode with its wrap and post-game. */
@RunWith(RobolectricTestRunner.class)
public class FinishAndChallengeTest {
	/** A normal flight put just short of the finish line. */
	private static Game nearTheFinish() {
		final Game game = FlightTest.flight();
		// The body is placed 10 short of 30000, and the half-second idle lets the engine's frames
		// carry it across and start auto-landing.
		game.moveTo(29990, 200);
		game.idle(0.5f);
		return game;
	}

	/** Lands a plane that is auto-landing, then waits for the end screen. */
	private static void land(final Game game) {
		// The loop is capped at 30 simulated seconds, so a plane that never lands fails the
		// assertion below instead of spinning forever.
		for (int second = 0; second < 30 && game.mode() != 200; second++) {
			game.idle(1);
		}
		assertEquals(200, game.mode());
	}

	private static Game challenge() {
		// firstRun is saved as false before the activity is built, so the title opens normally and
		// the tap can start challenge mode.
		save("firstRun", false);
		final Game game = new Game();
		game.tap(game.sprite("challengemode.png"));
		// About three engine frames at 16 ms each let the tap take effect before callers read
		// gameMode.
		game.idle(0.05f);
		return game;
	}

	@Test
	public void reachingTheFinishLandsUnlocksChallengeModeAndShowsTheEndScreen() {
		// These values are seen changed below: money drops to 500, ArmorLevel to 1 and Day to 1
		// once the end screen shows, while Day 5 is kept as RecordDays.
		save("Day", 5, "playerMoney", 2000, "ArmorLevel", 3);
		final Game game = nearTheFinish();
		assertNotNull(game.text("Auto Landing Engaged..."));
		assertEquals(2.5f, game.camera().getZoomFactor(), 0);
		assertEquals(1, prefs().getInt("ChallengeMode", 0));
		assertEquals(5, prefs().getInt("RecordDays", 0));

		land(game);
		assertNull(game.text("Auto Landing Engaged..."));
		assertNotNull(game.sprite("tempend.png"));
		assertNotNull(game.sprite("clouds.png"));
		assertEquals(500, prefs().getInt("playerMoney", 0));
		assertEquals(1, prefs().getInt("ArmorLevel", 0));
		assertEquals(1, prefs().getInt("Day", 0));
		final Text credits = game.text("---Fly, Doge, Fly!---");
		final float creditsY = credits.getY();
		// Twelve seconds of frames let the credits scroll up and the crossing bird and plane
		// sprites appear.
		game.idle(12);
		assertTrue("the credits scroll", credits.getY() < creditsY);
		assertNotNull(game.sprite("nyan.png"));
		assertNotNull(game.sprite("exanotag.png"));

		game.tap(game.sprite("tempend.png"));
		assertEquals(1, game.mode());
		assertNotNull(game.sprite("play.png"));
	}

	@Test
	public void aSlowerFinishKeepsTheFewestDays() {
		// Day 9 is slower than the stored record of 4, so RecordDays must stay 4.
		save("Day", 9, "RecordDays", 4);
		nearTheFinish();
		assertEquals(4, prefs().getInt("RecordDays", 0));
	}

	@Test
	public void backOnTheEndScreenReturnsToTheTitle() {
		final Game game = nearTheFinish();
		land(game);
		game.key(KeyEvent.KEYCODE_BACK);
		assertEquals(1, game.mode());
		assertNull(game.sprite("tempend.png"));
	}

	@Test
	public void challengeRunsAtLevelTenWrapsEveryFortyThousandAndRestartsFromItsPostGame() {
		final Game game = challenge();
		assertEquals(1337, game.mode());
		assertEquals(10, (int) game.get("EngineLevel"));
		assertEquals(8, (float) game.get("speed"), 0);
		assertNotNull(game.sprite("boostten.png"));
		assertNotNull(game.text("Record: "));
		assertEquals(1, prefs().getInt("EngineLevel", 1));

		// Boosts start at 5 and read 7 after the wrap, so crossing 40000 adds two.
		game.set("Boosts", 5);
		game.moveTo(39990, 200);
		game.idle(0.1f);
		// After the wrap the plane sits near x 550 (within 20), passedDistance reads 40000, and
		// endlessDistance keeps counting past 40500.
		assertEquals(550, game.player().getX(), 20);
		assertEquals(40000, (int) game.get("passedDistance"));
		assertEquals(7, (int) game.get("Boosts"));
		assertNotNull(game.sprite("boostseven.png"));
		final int distance = game.get("endlessDistance");
		assertTrue(distance > 40500);
		assertNotNull(game.text(Integer.toString(distance)));
		assertNotNull(game.text("Record: " + distance));

		// Without taps the plane comes down; the loop allows up to 20 seconds of frames for the
		// mode to reach 100.
		for (int second = 0; second < 20 && game.mode() != 100; second++) {
			game.idle(1);
		}
		assertEquals(100, game.mode());
		assertTrue(prefs().getInt("challengeRecord", 0) > 40500);
		assertNotNull(game.sprite("challengepostgame.png"));
		assertEquals(1, (int) game.get("EngineLevel"));
		// The test waits 3.5 seconds before tapping fly; the back-key test below shows that the
		// post-game does not yet react at around 4 seconds.
		game.idle(3.5f);
		game.tap(game.sprite("fly.png"));
		assertEquals(1337, game.mode());
		assertEquals(10, (int) game.get("EngineLevel"));
		assertEquals(0, (int) game.get("endlessDistance"));
	}

	@Test
	public void wrapAddsBoostsOnlyUpToEight() {
		final Game game = challenge();
		// Starting from 9, which is already above eight, the wrap leaves the count unchanged at 9.
		game.set("Boosts", 9);
		game.moveTo(39990, 200);
		game.idle(0.1f);
		assertEquals(9, (int) game.get("Boosts"));
		assertEquals(40000, (int) game.get("passedDistance"));
	}

	@Test
	public void backOnTheChallengePostGameReturnsToTheTitleOnceItIsReady() {
		final Game game = challenge();
		// Armor 0 ends the run at once, so 3.5 seconds later the post-game (mode 100) is up.
		game.set("Armor", 0);
		game.idle(3.5f);
		assertEquals(100, game.mode());
		// The back key pressed 3.5 seconds in still leaves mode 100 half a second later, and the
		// mode reads 1 after three more seconds.
		game.key(KeyEvent.KEYCODE_BACK);
		game.idle(0.5f);
		assertEquals("not ready yet: it waits", 100, game.mode());
		game.idle(3);
		assertEquals(1, game.mode());
		// The first activity is torn down so its looper tasks stop running beside the second Game.
		game.quit();

		final Game later = challenge();
		later.set("Armor", 0);
		// At 6.5 seconds in, the post-game answers back within 0.2 seconds.
		later.idle(6.5f);
		later.key(KeyEvent.KEYCODE_BACK);
		later.idle(0.2f);
		assertEquals(1, later.mode());
		assertNotNull(later.sprite("play.png"));
	}
}
