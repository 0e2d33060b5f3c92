/*
 * Exercises a normal flight through the Game harness. flight and fly start from the title through
 * the play and fly buttons; tests then tap the sky, hold altitude, move the body or set Starthere
 * fields by reflection, and read back fields, sounds, sprites and saved preferences. flight saves
 * both tutorial flags as false and so must run before the Game is built, while fly alone keeps
 * whatever was saved. Effects driven by frames, such as fuel, income and the day cycle, are
 * reached by advancing the looper clock with idle.
 */
package com.privilio.android.flydogefly;

import static com.privilio.android.flydogefly.Game.prefs;
import static com.privilio.android.flydogefly.Game.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.physics.box2d.Body;

import android.view.KeyEvent;
import android.widget.TextView;

/** A normal flight: the HUD, climbing, fuel, boosts, birds, pick-ups, days, the crash and the pause. */
@RunWith(RobolectricTestRunner.class)
public class FlightTest {
	/** A flight that has passed both tutorials, as a returning player's. */
	static Game flight() {
		// Both flags are written before new Game so the activity sees them when it starts.
		save("tutorialMode", false, "firstRun", false);
		return fly();
	}

	static Game fly() {
		final Game game = new Game();
		game.tap(game.sprite("play.png"));
		game.tap(game.sprite("flybutton.png"));
		// A short idle runs the frames after the fly tap before tests read any state.
		game.idle(0.05f);
		return game;
	}

	private static float velocityY(final Game game) {
		// This is the Box2D body's velocity, in which negative y is upward; the climb test expects
		// exactly -2 right after a tap.
		return ((Body) game.get("body")).getLinearVelocity().y;
	}

	@Test
	public void flyStartsAFlightWithItsHudAndTheFirstFlightTutorial() {
		// Only tutorialMode is cleared, so firstRun stays at its default and the first-flight
		// tutorial dialog opens.
		save("tutorialMode", false);
		final Game game = fly();
		assertEquals(313, game.mode());
		assertTrue(((Music) game.get("mGameMusic")).isPlaying());
		assertFalse(((Music) game.get("mOptionsMusic")).isPlaying());
		for (final String image : new String[] { "fuelgauge.png", "boostone.png", "speedgauge.png", "altitudegauge.png", "distancegauge.png", "dpoint.png", "up.png", "down.png", "hillforeground.png", "mountainforeground.png", "cityforeground.png", "player.png" }) {
			assertNotNull(image, game.sprite(image));
		}
		assertNotNull(game.text("Day: 1"));
		assertNotNull(game.text("Record: 100"));
		assertNotNull(game.text("0500"));
		assertEquals(game.activity.getString(R.string.gameTutonetitle), ((TextView) game.dialog().findViewById(R.id.textView1)).getText().toString());
		final float x = game.player().getX();
		game.idle(1);
		// While the dialog is up, a full second of frames leaves x unchanged.
		assertEquals("the tutorial pauses the flight", x, game.player().getX(), 0);
		// Four clicks on button2 page through the tutorial and close it.
		for (int page = 1; page <= 4; page++) {
			game.click(R.id.button2);
		}
		assertNull(game.dialog());
		assertFalse(prefs().getBoolean("firstRun", true));
		assertNull(game.text("Paused"));

		game.idle(1);
		// At engine level 1 the plane covers about 64 px in one second, within 4.
		assertEquals("forward at the engine's speed, 2 m/s at level 1", x + 64, game.player().getX(), 4);
		final float y = game.player().getY();
		game.idle(1.5f);
		assertTrue("it falls under gravity", game.player().getY() > y);
	}

	@Test
	public void inFlightTapsClimbFuelBurnsBoostsSpeedUpAndIncomeIsPaid() {
		final Game game = flight();
		game.idle(1.5f);
		game.tapSky();
		// A tap sets the vertical velocity to -2 at once, rather than adding to the current fall.
		assertEquals(-2, velocityY(game), 0.01);
		final float y = game.player().getY();
		game.idle(0.2f);
		assertTrue(game.player().getY() < y);
		assertTrue((int) game.get("Fuel") < 100);
		assertTrue(((Sprite) game.get("mFuelArrow")).getRotation() < 92);

		final Sound boom = game.get("mSonicBoom");
		// Tapping the fuel gauge fires a boost: speed reads 3 right after, Boosts reads 0, the
		// gauge shows boostzero and the boom sound plays once.
		game.tapHud(game.sprite("fuelgauge.png"));
		assertEquals(3, (float) game.get("speed"), 0);
		assertEquals(0, (int) game.get("Boosts"));
		assertNotNull(game.sprite("boostzero.png"));
		assertEquals(1, boom.getPlayCount());
		// holdAltitude keeps tapping while the plane is low, so the flight survives while the
		// boost wears off from 3 back to 2.
		game.holdAltitude(1.5f);
		assertEquals("the boost decays back", 2, (float) game.get("speed"), 0);

		game.holdAltitude(1.5f);
		// Money showed 0500 at the start, so 520 means a single income payment has been made.
		assertNotNull("paid every 251 frames", game.text("520"));
		assertEquals("gauges fade low down", 125, game.sprite("speedgauge.png").getAlpha(), 0);
		assertTrue(((Sprite) game.get("markerGauge")).getX() > 380);
	}

	@Test
	public void aBirdHitCostsArmorAndLeavesFeathers() {
		// FuelLevel is saved before the game starts; the loop flies for up to 40 seconds, holding
		// altitude, until armor first drops from 100.
		save("FuelLevel", 10);
		final Game game = flight();
		for (int second = 0; second < 40 && (int) game.get("Armor") == 100; second++) {
			game.holdAltitude(1);
		}
		// A single bird hit halves armor, from 100 to 50.
		assertEquals(50, (int) game.get("Armor"));
		assertEquals(1, ((Sound) game.get("mCollide")).getPlayCount());
		assertTrue(game.emits("featherparticle.png"));
		assertTrue(((Sprite) game.get("mArmorArrow")).getRotation() < 90);
	}

	@Test
	public void withoutFuelATapNoLongerClimbsAndTheWarningSounds() {
		final Game game = flight();
		// At Fuel 15 the warning music plays and the warning light animates.
		game.set("Fuel", 15);
		game.holdAltitude(0.5f);
		assertTrue(((Music) game.get("mWarning")).isPlaying());
		assertTrue(((AnimatedSprite) game.get("mWarningLight")).isAnimationRunning());
		game.set("Fuel", 0);
		game.idle(0.1f);
		// The velocity is sampled after the fuel runs out, and the tap must leave it exactly as it
		// was.
		final float fallingAt = velocityY(game);
		game.tapSky();
		assertEquals(fallingAt, velocityY(game), 0);
	}

	@Test
	public void armorAtZeroEndsTheFlight() {
		final Game game = flight();
		// Armor 0 sets Death within 0.1 seconds, and the post-game in mode 4 follows about three
		// seconds later.
		game.set("Armor", 0);
		game.idle(0.1f);
		assertTrue((Boolean) game.get("Death"));
		assertEquals(1, ((Sound) game.get("mExplosion")).getPlayCount());
		game.idle(3.1f);
		assertEquals(4, game.mode());
		assertNotNull(game.sprite("temppostgame.png"));
	}

	@Test
	public void crashShowsThePostGameWithItsTipAndTheDayGoesUp() {
		final Game game = flight();
		// With no taps, gravity brings the plane down and it crashes within four seconds.
		game.idle(4);
		assertTrue((Boolean) game.get("Death"));
		assertEquals(1, ((Sound) game.get("mExplosion")).getPlayCount());
		assertNull(game.sprite("player.png"));
		assertTrue(game.emits("smoke.png"));
		game.idle(3);
		assertEquals(4, game.mode());
		assertNotNull(game.sprite("temppostgame.png"));
		final int distance = game.get("Distance");
		assertTrue(distance > 0);
		assertEquals(distance, prefs().getInt("RecordDistance", 0));
		// The distance, tip and flight-time texts appear 3.5 seconds into the post-game.
		game.idle(3.5f);
		assertNotNull(game.text("-" + distance + "Ft-"));
		assertNotNull(game.text("Tap the screen to climb."));
		// The pattern requires a positive whole number of seconds, with no leading zero.
		assertTrue(((Text) game.get("flightTime")).getText().toString().matches("-[1-9][0-9]* Seconds-"));
		assertEquals(2, (int) game.get("Day"));
		// On the post-game, fly leads to the upgrade screen (mode 212) rather than straight into a
		// new flight.
		game.tap(game.sprite("fly.png"));
		assertEquals(212, game.mode());
		assertNotNull(game.sprite("upgradetext.png"));
	}

	@Test
	public void eachPostGameCountsOnlyItsOwnFlightsSeconds() {
		final Game game = flight();
		// 10.5 seconds cover the crash and the post-game of each flight; equal texts show that the
		// second count restarts for every flight.
		game.idle(10.5f);
		final String seconds = ((Text) game.get("flightTime")).getText().toString();
		game.tap(game.sprite("fly.png"));
		game.tap(game.sprite("flybutton.png"));
		game.idle(10.5f);
		assertEquals(4, game.mode());
		assertEquals(seconds, ((Text) game.get("flightTime")).getText().toString());
	}

	@Test
	public void tipsComeInTurnAndWrapAfterTheEighteenth() {
		final Game game = new Game();
		final String[] tips = game.activity.getResources().getStringArray(R.array.Tips);
		// tipGetter hands out the tips in array order, and the nineteenth call returns the first
		// tip again.
		for (int tip = 0; tip < 18; tip++) {
			assertEquals(tips[tip], game.activity.tipGetter());
		}
		assertEquals(tips[0], game.activity.tipGetter());
	}

	@Test
	public void backOnThePostGameOpensTheUpgradeScreen() {
		final Game game = flight();
		game.idle(7.5f);
		assertEquals(4, game.mode());
		game.key(KeyEvent.KEYCODE_BACK);
		assertEquals(212, game.mode());
		assertNull(game.sprite("temppostgame.png"));
	}

	@Test
	public void moneyPickUpsPayByDistance() {
		final Game game = flight();
		// Regular income is set to 0 so that only the pick-up changes playerMoney.
		game.set("incomeAmount", 0);
		// Each row pairs a distance with the payout expected there; for example, a pick-up near
		// 6000 pays 75.
		final int[][] tiers = { { 800, 50 }, { 3000, 50 }, { 6000, 75 }, { 9000, 100 }, { 15000, 150 }, { 25000, 250 } };
		for (final int[] tier : tiers) {
			// The body is moved to 500 before the tier's distance, spawnMoney adds a sprite as the
			// scene's last child, and the body is then placed on that sprite so the next frames
			// collect it.
			game.moveTo(tier[0] - 500, 200);
			game.idle(0.02f);
			game.activity.spawnMoney(200);
			final Scene scene = game.engine().getScene();
			final Sprite money = (Sprite) scene.getChildByIndex(scene.getChildCount() - 1);
			final int before = game.get("playerMoney");
			game.moveTo(money.getX(), money.getY());
			game.idle(0.02f);
			assertEquals("at " + tier[0], tier[1], (int) game.get("playerMoney") - before);
		}
	}

	@Test
	public void aRepairPickUpRestoresArmor() {
		final Game game = flight();
		game.set("Armor", 40);
		// The repair is spawned at the player's height, and collecting it raises armor from 40 to
		// 60.
		game.activity.spawnRepair((int) game.player().getY());
		final Scene scene = game.engine().getScene();
		final Sprite repair = (Sprite) scene.getChildByIndex(scene.getChildCount() - 1);
		game.moveTo(repair.getX(), repair.getY());
		game.idle(0.02f);
		assertEquals(60, (int) game.get("Armor"));
		assertEquals(1, ((Sound) game.get("mRepair")).getPlayCount());
	}

	@Test
	public void eachFullDayNightCycleAddsADay() {
		final Game game = flight();
		// The day-cycle fields are set right at a cycle's edge, so one short idle completes it:
		// Day goes from 1 to 2 and dayTime returns to 0.
		game.set("dayTime", 3);
		game.set("timetoChange", 501);
		game.set("alpha1", 253);
		game.set("alpha2", 3);
		game.idle(0.05f);
		assertEquals(2, (int) game.get("Day"));
		assertNotNull(game.text("Day: 2"));
		assertEquals(0, (int) game.get("dayTime"));
	}

	@Test
	public void minimalHudHidesMoneySpeedAndAltitude() {
		// minUI is saved before the game starts, because the HUD is built when the flight starts.
		save("minUI", true);
		final Game game = flight();
		assertNull(game.sprite("speedgauge.png"));
		assertNull(game.sprite("altitudegauge.png"));
		assertNull(game.text("0500"));
		assertNotNull(game.sprite("fuelgauge.png"));
		assertNotNull(game.text("Day: 1"));
	}

	@Test
	public void backPausesTheFlightResumeCarriesOnAndQuitCloses() {
		final Game game = flight();
		game.key(KeyEvent.KEYCODE_BACK);
		assertTrue(game.text("Paused").isVisible());
		final float x = game.player().getX();
		game.idle(1);
		assertEquals(x, game.player().getX(), 0);
		game.tapHud(game.text("Resume"));
		assertNull(game.text("Paused"));
		game.idle(0.5f);
		assertTrue(game.player().getX() > x);

		// The controller's pause and resume act like leaving and returning to the app; a running
		// flight comes back paused, and a paused one stays paused.
		game.controller.pause();
		game.controller.resume();
		assertTrue("leaving and coming back pauses", (Boolean) game.get("isPaused"));
		game.controller.pause();
		game.controller.resume();
		assertTrue("a paused flight stays paused", (Boolean) game.get("isPaused"));

		// Quit on the pause menu finishes the activity.
		game.tapHud(game.text("Quit"));
		assertTrue(game.activity.isFinishing());
	}
}
