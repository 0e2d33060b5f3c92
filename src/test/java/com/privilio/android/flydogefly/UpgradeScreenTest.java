/*
 * Robolectric tests that drive a fresh Game along one path: save seeds the preferences, play.png
 * is tapped, 0.1 s of game time passes, and then the upgrade screen's labels, money, music and
 * tutorial dialog are checked. save must be called before upgradeScreen, because play loads the
 * saved values. Purchases and the tutorial are read back through get and prefs. The price tests
 * pin down one rule: the next level costs 100 times the current level, and level 10 is the last.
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
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.view.KeyEvent;
import android.widget.TextView;

/** Play, the upgrade screen, its prices and its tutorial. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeScreenTest {
	private static Game upgradeScreen() {
		final Game game = new Game();
		game.tap(game.sprite("play.png"));
		game.idle(0.1f);
		return game;
	}

	@Test
	public void playLoadsTheSaveAndOpensTheUpgradeScreen() {
		// EngineLevel 3 must show as "+3 " with a price of "300". Armor is never saved, so it
		// starts at level 1 and shows "+1 ". With tutorialMode false, no dialog opens.
		save("playerMoney", 700, "EngineLevel", 3, "tutorialMode", false);
		final Game game = upgradeScreen();
		assertEquals(212, game.mode());
		for (final String image : new String[] { "upgradetext.png", "helpicon.png", "flybutton.png", "graymoney.png" }) {
			assertNotNull(image, game.sprite(image));
		}
		assertNotNull(game.text("700"));
		assertEquals("+3 ", ((Text) game.get("EngineUpgrade")).getText());
		assertEquals("300", ((Text) game.get("EngineText")).getText());
		assertEquals("+1 ", ((Text) game.get("ArmorUpgrade")).getText());
		assertTrue(((Music) game.get("mOptionsMusic")).isPlaying());
		assertFalse(((Music) game.get("mTitleMusic")).isPlaying());
		assertNull(game.dialog());
	}

	@Test
	public void aTapOnAnUpgradeLabelBuysItsNextLevelWhenCashCoversIt() {
		// With 250 in cash, armor going from 1 to 2 costs 100, which leaves 150 and shows 200 as
		// the next price. Engine going from 1 to 2 takes another 100 and leaves 50. That is under
		// fuel's price of 100, so the fuel tap buys nothing.
		save("playerMoney", 250, "tutorialMode", false);
		final Game game = upgradeScreen();
		final Text armorCost = game.get("ArmorText");
		game.tap(armorCost);
		assertEquals("+2 ", ((Text) game.get("ArmorUpgrade")).getText());
		assertEquals("200", armorCost.getText());
		assertNotNull(game.text("150"));
		// After 0.1 s the bought label is in the middle of its pulse, so its scale is below 1.
		game.idle(0.1f);
		assertTrue("the label pulses", armorCost.getScaleX() < 1);

		game.tap(game.get("EngineUpgrade"));
		assertEquals(2, (int) game.get("EngineLevel"));
		assertNotNull(game.text("50"));
		game.tap(game.get("FuelText"));
		assertEquals("too little cash buys nothing", 1, (int) game.get("FuelLevel"));
		assertEquals(50, (int) game.get("playerMoney"));
	}

	@Test
	public void eachLabelBuysItsOwnUpgrade() {
		save("playerMoney", 5000, "tutorialMode", false);
		final Game game = upgradeScreen();
		final String[][] labels = { { "ArmorUpgrade", "ArmorText", "ArmorLevel" }, { "EngineUpgrade", "EngineText", "EngineLevel" },
				{ "FuelUpgrade", "FuelText", "FuelLevel" }, { "BoostUpgrade", "BoostText", "BoostLevel" }, { "WingsUpgrade", "WingsText", "WingsLevel" },
				{ "FuelEffUpgrade", "FuelEffText", "FuelEffLevel" }, { "IncomeUpgrade", "IncomeText", "IncomeLevel" } };
		// Each upgrade goes from 1 to 2 through its +N label and from 2 to 3 through its price
		// label, costing 100 + 200 = 300. Seven upgrades therefore take 2100 of the 5000.
		for (final String[] upgrade : labels) {
			game.tap(game.get(upgrade[0]));
			assertEquals(upgrade[2], 2, (int) game.get(upgrade[2]));
			game.tap(game.get(upgrade[1]));
			assertEquals(upgrade[2], 3, (int) game.get(upgrade[2]));
		}
		assertEquals(5000 - 7 * 300, (int) game.get("playerMoney"));
	}

	@Test
	public void pricesRiseByAHundredUntilLevelTenIsDone() {
		save("playerMoney", 6000, "tutorialMode", false);
		final Game game = upgradeScreen();
		final Text wingsCost = game.get("WingsText");
		// Nine taps raise wings from 1 to 10 at a cost of 100 + 200 + ... + 900 = 4500. The label
		// then reads DONE, and a tenth tap spends nothing.
		for (int level = 2; level <= 10; level++) {
			game.tap(wingsCost);
		}
		assertEquals(10, (int) game.get("WingsLevel"));
		assertEquals("DONE", wingsCost.getText());
		assertEquals(6000 - 4500, (int) game.get("playerMoney"));
		game.tap(wingsCost);
		assertEquals(10, (int) game.get("WingsLevel"));
		assertEquals(1500, (int) game.get("playerMoney"));
	}

	@Test
	public void firstVisitShowsTheEightPageTutorialUntilItsLastNext() {
		// No tutorialMode is saved, so the first visit opens the dialog on page one. button1 goes
		// back a page and button2 goes forward.
		final Game game = upgradeScreen();
		final TextView title = (TextView) game.dialog().findViewById(R.id.textView1);
		assertEquals(game.activity.getString(R.string.tutonetitle), title.getText().toString());
		game.click(R.id.button1);
		assertEquals("Prev on the first page stays there", game.activity.getString(R.string.tutonetitle), title.getText().toString());
		game.click(R.id.button2);
		assertEquals(game.activity.getString(R.string.tuttwo), ((TextView) game.dialog().findViewById(R.id.textView2)).getText().toString());
		game.click(R.id.button1);
		assertEquals(game.activity.getString(R.string.tutonetitle), title.getText().toString());
		// Seven Next clicks move from page 1 to page 8. tutorialMode stays true until the Next on
		// the eighth page closes the dialog.
		for (int page = 2; page <= 8; page++) {
			game.click(R.id.button2);
		}
		assertEquals(game.activity.getString(R.string.tuteighttitle), title.getText().toString());
		assertTrue(prefs().getBoolean("tutorialMode", true));
		game.click(R.id.button2);
		assertNull(game.dialog());
		assertFalse(prefs().getBoolean("tutorialMode", true));

		// The help icon reopens the tutorial at page one, even after the tutorial was finished.
		game.tap(game.sprite("helpicon.png"));
		game.idle(0.1f);
		assertEquals(game.activity.getString(R.string.tutonetitle), ((TextView) game.dialog().findViewById(R.id.textView1)).getText().toString());
	}

	@Test
	public void backOnTheUpgradeScreenReturnsToTheTitle() {
		save("tutorialMode", false);
		final Game game = upgradeScreen();
		// Back leaves the upgrade screen for the one showing play.png, and the activity keeps
		// running.
		game.key(KeyEvent.KEYCODE_BACK);
		game.idle(0.1f);
		assertEquals(1, game.mode());
		assertNotNull(game.sprite("play.png"));
		assertNull(game.sprite("upgradetext.png"));
		assertFalse(game.activity.isFinishing());
	}
}
