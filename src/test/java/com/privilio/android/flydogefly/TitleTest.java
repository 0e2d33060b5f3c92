/*
 * Checks the title screen and the app around it through the Game harness. It covers what the first
 * frames show and play, the launch counters that bring up the more-games and review dialogs, the
 * new-game reset, the options dialog's boxes and buttons, and how keys and lifecycle calls reach
 * the music and the ad library. The counters live in saved preferences, so tests that need several
 * launches build and quit one Game per launch, and tests that start partway through a count save
 * the counters first. Started intents are read back from the activity's shadow.
 */
package com.privilio.android.flydogefly;

import static com.privilio.android.flydogefly.Game.prefs;
import static com.privilio.android.flydogefly.Game.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.chartboost.sdk.Chartboost;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;

/** The title screen, its prompts and buttons, and what the app does with keys and its lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class TitleTest {
	@Test
	public void startShowsTheTitleScreenWithMusicBirdsPlanesAndTheAdSession() throws InterruptedException {
		final Game game = new Game();
		assertEquals(1, game.mode());
		assertEquals(720, game.camera().getWidth(), 0);
		assertEquals(480, game.camera().getHeight(), 0);
		for (final String image : new String[] { "title.png", "play.png", "hiscore.png", "challengemode.png", "options.png", "night.png", "day.png", "sunrise.png", "sunset.png", "clouds.png" }) {
			assertNotNull(image, game.sprite(image));
		}
		assertTrue(((Music) game.get("mTitleMusic")).isPlaying());
		assertNotNull("every sound loaded, the warning last", game.get("mWarning"));
		// On a first launch both the appRating and rating counters go from nothing to 1.
		assertEquals(1, prefs().getInt("appRating", 0));
		assertEquals(1, prefs().getInt("rating", 0));
		// The ad session starts in the background, so awaitAds must finish before the library's
		// fields are read.
		game.awaitAds();
		assertTrue((Boolean) Game.read(Chartboost.class, Chartboost.sharedChartboost(), "sessionStarted"));
		assertEquals(game.activity, Game.read(Chartboost.class, Chartboost.sharedChartboost(), "activity"));

		final float cloudsX = game.sprite("clouds.png").getX();
		game.idle(12);
		assertTrue("clouds drift", game.sprite("clouds.png").getX() < cloudsX);
		assertTrue("the night sky fades", game.sprite("night.png").getAlpha() > 1);
		assertNotNull("a bird crosses", game.sprite("nyan.png"));
		assertNotNull("a plane crosses", game.sprite("player.png"));
		assertNotNull("with its banner", game.sprite("exanotag.png"));
	}

	@Test
	public void sixthLaunchOffersMoreGamesUntilTheOfferIsTaken() {
		// Five launches, each one quit so its loop stops, bring no offer; the sixth shows it.
		for (int launch = 1; launch < 6; launch++) {
			final Game game = new Game();
			assertFalse(game.shows(R.id.ok));
			game.quit();
		}
		final Game game = new Game();
		assertTrue(game.shows(R.id.ok));
		// checkBox1 turns canRateApp off, and a second click turns it back on.
		game.click(R.id.checkBox1);
		assertFalse(prefs().getBoolean("canRateApp", true));
		game.click(R.id.checkBox1);
		assertTrue(prefs().getBoolean("canRateApp", false));
		// ok opens the store page and turns the offer off, even though the box was left on.
		game.click(R.id.ok);
		final Intent intent = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", intent.getDataString());
		assertFalse(prefs().getBoolean("canRateApp", true));
		assertNull(game.dialog());
	}

	@Test
	public void promptsThatAreTurnedOffNeitherCountNorShow() {
		// Both prompts are saved as turned off, so neither counter moves and no dialog shows.
		save("appRating", 5, "canRateApp", false, "rating", 3, "canRate", false);
		final Game game = new Game();
		assertNull(game.dialog());
		assertEquals(5, prefs().getInt("appRating", 0));
		assertEquals(3, prefs().getInt("rating", 0));
	}

	@Test
	public void cancelClosesTheMoreGamesOfferAndKeepsPrompting() {
		// With appRating saved as 5, this launch shows the offer; cancel resets the counter to 0
		// and leaves canRateApp on.
		save("appRating", 5);
		final Game game = new Game();
		game.click(R.id.cancel);
		assertNull(game.dialog());
		assertEquals(0, prefs().getInt("appRating", -1));
		assertTrue(prefs().getBoolean("canRateApp", false));
	}

	@Test
	public void fourthTitleAsksForAReview() {
		// Three launches pass with no dialog; the fourth asks for a review, and button2 opens the
		// app's store page and turns canRate off.
		for (int launch = 1; launch < 4; launch++) {
			final Game game = new Game();
			assertNull(game.dialog());
			game.quit();
		}
		final Game game = new Game();
		assertTrue(game.shows(R.id.button2));
		game.click(R.id.checkBox1);
		assertFalse(prefs().getBoolean("canRate", true));
		game.click(R.id.checkBox1);
		game.click(R.id.button2);
		final Intent intent = shadowOf(game.activity).getNextStartedActivity();
		assertEquals("market://details?id=com.privilio.android.flydogefly", intent.getDataString());
		assertFalse(prefs().getBoolean("canRate", true));
		assertNull(game.dialog());

		// With rating saved as 3 and canRate on, the next launch asks again; button1 closes the
		// dialog and leaves canRate on.
		save("rating", 3, "canRate", true);
		final Game later = new Game();
		later.click(R.id.button1);
		assertNull(later.dialog());
		assertTrue(prefs().getBoolean("canRate", false));
	}

	@Test
	public void newGameWipesTheSaveAndOpensTheUpgradeScreen() {
		save("ArmorLevel", 4, "EngineLevel", 6, "playerMoney", 30, "Day", 9, "tutorialMode", false);
		final Game game = new Game();
		// The hiscore.png button starts a new game: the saved levels, money and day go back to 1,
		// 500 and 1, and the upgrade screen opens.
		game.tap(game.sprite("hiscore.png"));
		assertEquals(212, game.mode());
		assertNotNull(game.text("500"));
		assertEquals(1, prefs().getInt("ArmorLevel", 0));
		assertEquals(1, prefs().getInt("EngineLevel", 0));
		assertEquals(500, prefs().getInt("playerMoney", 0));
		assertEquals(1, prefs().getInt("Day", 0));
		assertNull(game.text("+4"));
	}

	@Test
	public void optionsSaveSoundMusicAndMinimalHud() {
		final Game game = new Game();
		game.tap(game.sprite("options.png"));
		game.idle(0.1f);
		assertTrue(game.describe().contains("dialog: \"Options\""));
		// checkBox3 stays hidden until ChallengeMode is unlocked in the preferences.
		assertEquals(View.GONE, game.dialog().findViewById(R.id.checkBox3).getVisibility());
		final Music titleMusic = game.get("mTitleMusic");
		game.click(R.id.checkBox2);
		assertEquals(0, prefs().getInt("Music", 1));
		assertFalse(titleMusic.isPlaying());
		game.click(R.id.checkBox2);
		assertEquals(1, prefs().getInt("Music", 0));
		assertTrue(titleMusic.isPlaying());

		final Sound boost = game.get("mSonicBoom");
		game.click(R.id.checkBox1);
		assertEquals(0, prefs().getInt("Sound", 1));
		game.click(R.id.checkBox1);
		assertEquals(1, prefs().getInt("Sound", 0));
		// Over the two sound toggles, the boost sound plays exactly once.
		assertEquals(1, boost.getPlayCount());

		game.click(R.id.checkBox4);
		assertTrue(prefs().getBoolean("minUI", false));
	}

	@Test
	public void unlockedHelicopterBoxShowsOnceChallengeModeIsUnlocked() {
		save("ChallengeMode", 1);
		final Game game = new Game();
		game.tap(game.sprite("options.png"));
		game.idle(0.1f);
		assertEquals(View.VISIBLE, game.dialog().findViewById(R.id.checkBox3).getVisibility());
		game.click(R.id.checkBox3);
		assertTrue(prefs().getBoolean("useUnlock", false));
		// The box swaps the player texture region between the two assets and back again.
		assertEquals("gfx/playerunlock.png", ((ITextureRegion) game.get("mPlayerTextureRegion")).getAssetPath());
		game.click(R.id.checkBox3);
		assertEquals("gfx/player.png", ((ITextureRegion) game.get("mPlayerTextureRegion")).getAssetPath());
	}

	@Test
	public void optionsOpenCreditsSupportMailReviewAndMoreApps() {
		final Game game = new Game();
		game.tap(game.sprite("options.png"));
		game.idle(0.1f);
		final Dialog options = game.dialog();
		options.findViewById(R.id.button1).performClick();
		assertTrue(game.shows(R.id.ScrollView01));

		options.findViewById(R.id.button2).performClick();
		assertTrue(game.shows(R.id.button2));
		// In the support dialog, button1 starts a chooser that wraps an ACTION_SEND mail intent.
		game.click(R.id.button1);
		final Intent chooser = shadowOf(game.activity).getNextStartedActivity();
		final Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("report@studio.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Bug Report: Fly, Doge, Fly!", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		// checkActivities(true) makes startActivity fail when no activity can handle the intent,
		// which brings up the no-client toast; it is turned back off afterwards.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		game.click(R.id.button2);
		assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

		options.findViewById(R.id.button3).performClick();
		assertEquals("market://details?id=com.privilio.android.flydogefly", shadowOf(game.activity).getNextStartedActivity().getDataString());
		options.findViewById(R.id.button4).performClick();
		assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", shadowOf(game.activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void backOnTheTitleLeavesTheApp() {
		final Game game = new Game();
		game.key(KeyEvent.KEYCODE_BACK);
		assertTrue(game.activity.isFinishing());
	}

	@Test
	public void volumeKeysHomeAndTheLifecycleReachMusicAndAds() throws InterruptedException {
		final Game game = new Game();
		game.awaitAds();
		final AudioManager audio = (AudioManager) game.activity.getSystemService(Context.AUDIO_SERVICE);
		// The volume is set to 5 so that one step up and one step down both stay within range.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		final int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
		game.key(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		game.key(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		final Music titleMusic = game.get("mTitleMusic");
		final Chartboost ads = Chartboost.sharedChartboost();
		// Pausing and stopping silence the music and mark the ad library as not started; starting
		// and resuming restore both.
		game.controller.pause().stop();
		assertFalse(titleMusic.isPlaying());
		assertFalse((Boolean) Game.read(Chartboost.class, ads, "started"));
		game.controller.start().resume();
		assertTrue(titleMusic.isPlaying());
		assertTrue((Boolean) Game.read(Chartboost.class, ads, "started"));

		// HOME finishes the activity, and destroying it clears the ad library's reference to the
		// activity.
		game.key(KeyEvent.KEYCODE_HOME);
		assertTrue(game.activity.isFinishing());
		game.controller.pause().stop().destroy();
		assertNull(Game.read(Chartboost.class, ads, "activity"));
	}
}
