package com.privilio.android.flydogefly;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import com.chartboost.sdk.Chartboost;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * Title-screen activity that holds upgrade levels, costs and money and keeps them in the default
 * SharedPreferences.
 */
public class Starthere extends SimpleBaseGameActivity implements
		IOnSceneTouchListener {
	// Player Saving.
	private boolean firstRun = true;
	private SharedPreferences mSharedPreferences = null;

	// Starting Limits
	private int ArmorLevel = 1;
	private int playerMoney = 0;

	// Saved values
	private boolean useUnlock;
	private int IncomeLevel = 1;
	private int RecordDistance;
	private int ArmorCost = 100;
	private int BoostLevel = 1;
	private int BrakeCost = 100;
	private int BrakeLevel = 1;
	private int Day = 1;
	private int EngineLevel = 1;
	private int FuelEffCost = 100;
	private int FuelEffLevel = 1;
	private int FuelLevel = 1;
	private int gameMode;
	private boolean KillAllBirds;
	private int IncomeCost = 100;
	private int RadarCost = 100;
	private int RadarLevel = 1;
	private int WingsLevel = 1;

	private int RecordDays = 60;
	private int RecordDaysChallenge;
	private int ChallengeDay;

	// Tutorial
	private boolean tutorialMode = true;

	private int ChallengeMode = 0;

	private Text IncomeText;
	private Text IncomeUpgrade;

	private Text RadarText;
	private Text RadarUpgrade;

	private Text ArmorText;
	private Text ArmorUpgrade;

	private Text BrakesText;
	private Text BrakesUpgrade;

	private Text moneyText;

	/**
	 * Static, so the scene is shared by every instance of this activity.
	 */
	private static Scene scene;

	private Text FuelEffText;

	private Text FuelEffUpgrade;

	private int challengeRecord;

	// =========================================================== Starthere
	public void growMoneyText(final AnimatedSprite money,
			final IUpdateHandler handler) {
		// Pulses the money label from full size to 0.7 and back, 0.5 seconds each way.
		final SequenceEntityModifier e1 = new SequenceEntityModifier(
				new ScaleModifier(0.5f, 1.0f, 0.7f), new ScaleModifier(0.5f,
						0.7f, 1.0f));
		moneyText.registerEntityModifier(e1);

		// Over 1.5 seconds the money spins 300 degrees, rises to y = -1440 and drifts 2000 pixels
		// right of where it started.
		final ParallelEntityModifier m3 = new ParallelEntityModifier(
				new RotationModifier(1.5f, 0, 300), new MoveYModifier(1.5f,
						money.getY(), -1440), new MoveXModifier(1.5f,
						money.getX(), money.getX() + 2000));

		money.registerEntityModifier(m3);

		// The timer lasts 1.5 seconds, as long as the flight, so removal happens when the sprite
		// has left the screen. It unregisters itself at the end, so it fires only once.
		scene.registerUpdateHandler(new TimerHandler(1.5f,
				new ITimerCallback() {
					public void onTimePassed(TimerHandler pTimerHandler) {
						// Any exception from detaching is swallowed, so the timer still reaches
						// its own unregister below.
						try {
							// While KillAllBirds is true, the sprite and the caller's handler stay
							// attached to the scene.
							if (KillAllBirds == false) {
								scene.detachChild(money);
								scene.unregisterUpdateHandler(handler);
							}
						} catch (Exception e) {

						}
						scene.unregisterUpdateHandler(pTimerHandler);
					}
				}));

	}

	/**
	 * Resets levels, money (to 500, matching the load default), distance and day, then commits
	 * those keys. Costs, firstRun, tutorialMode and the challenge keys are left as they were.
	 */
	public void wipeSave() {
		ArmorLevel = 1;
		FuelLevel = 1;
		EngineLevel = 1;
		BoostLevel = 1;
		WingsLevel = 1;
		FuelEffLevel = 1;
		RadarLevel = 1;
		BrakeLevel = 1;
		IncomeLevel = 1;
		playerMoney = 500;
		RecordDistance = 0;
		Day = 1;

		// WIPE SAVE
		mSharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(this);

		SharedPreferences.Editor prefEditor = mSharedPreferences.edit();
		prefEditor.putInt("Day", Day);
		prefEditor.putInt("RecordDistance", RecordDistance);
		prefEditor.putInt("ArmorLevel", ArmorLevel);
		prefEditor.putInt("EngineLevel", EngineLevel);
		prefEditor.putInt("FuelLevel", FuelLevel);
		prefEditor.putInt("BoostLevel", BoostLevel);
		prefEditor.putInt("WingsLevel", WingsLevel);
		prefEditor.putInt("FuelEffLevel", FuelEffLevel);
		prefEditor.putInt("RadarLevel", RadarLevel);
		prefEditor.putInt("BrakeLevel", BrakeLevel);
		prefEditor.putInt("IncomeLevel", IncomeLevel);
		prefEditor.putInt("playerMoney", playerMoney);
		prefEditor.commit();

	}

	/**
	 * Sets every upgrade except Income to level 10 in memory only. Nothing is written here, and a
	 * later Save would persist these values.
	 */
	public void challengeModeTempSaves() {
		// Use temporary upgrades for Challenge Mode
		ArmorLevel = 10;
		FuelLevel = 10;
		FuelEffLevel = 10;
		RadarLevel = 10;
		BrakeLevel = 10;
		BoostLevel = 10;
		WingsLevel = 10;
		EngineLevel = 10;
	}

	/**
	 * Defaults apply when a key is absent: levels 1, money 500, RecordDays 100 (not the field's
	 * 60) and RecordDaysChallenge 50. Costs are not loaded and keep their current field values.
	 */
	public void loadSave() {

		// //////////////////////////////////////////////////////////
		// LOAD SAVE STATE

		mSharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		Day = mSharedPreferences.getInt("Day", 1);
		firstRun = mSharedPreferences.getBoolean("firstRun", true);
		tutorialMode = mSharedPreferences.getBoolean("tutorialMode", true);

		useUnlock = mSharedPreferences.getBoolean("useUnlock", false);
		RecordDistance = mSharedPreferences.getInt("RecordDistance", 0);
		ChallengeDay = mSharedPreferences.getInt("ChallengeDay", 1);
		ChallengeMode = mSharedPreferences.getInt("ChallengeMode", 0);
		RecordDays = mSharedPreferences.getInt("RecordDays", 100);
		ArmorLevel = mSharedPreferences.getInt("ArmorLevel", 1);
		RecordDaysChallenge = mSharedPreferences.getInt("RecordDaysChallenge",
				50);

		FuelLevel = mSharedPreferences.getInt("FuelLevel", 1);
		EngineLevel = mSharedPreferences.getInt("EngineLevel", 1);
		BoostLevel = mSharedPreferences.getInt("BoostLevel", 1);
		WingsLevel = mSharedPreferences.getInt("WingsLevel", 1);
		FuelEffLevel = mSharedPreferences.getInt("FuelEffLevel", 1);
		RadarLevel = mSharedPreferences.getInt("RadarLevel", 1);
		BrakeLevel = mSharedPreferences.getInt("BrakeLevel", 1);
		IncomeLevel = mSharedPreferences.getInt("IncomeLevel", 1);
		playerMoney = mSharedPreferences.getInt("playerMoney", 500);
		challengeRecord = mSharedPreferences.getInt("challengeRecord", 0);
	}

	/**
	 * Writes every regular field in one synchronous commit on the calling thread. challengeRecord
	 * is written only by SaveChallengeMode, and upgrade costs are never persisted.
	 */
	public void Save() {
		mSharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(this);

		SharedPreferences.Editor prefEditor = mSharedPreferences.edit();
		prefEditor.putBoolean("firstRun", firstRun);
		prefEditor.putBoolean("tutorialMode", tutorialMode);
		prefEditor.putBoolean("useUnlock", useUnlock);
		prefEditor.putInt("RecordDaysChallenge", RecordDaysChallenge);
		prefEditor.putInt("RecordDays", RecordDays);
		prefEditor.putInt("ChallengeMode", ChallengeMode);
		prefEditor.putInt("RecordDistance", RecordDistance);
		prefEditor.putInt("Day", Day);
		prefEditor.putInt("ChallengeDay", ChallengeDay);
		prefEditor.putInt("ArmorLevel", ArmorLevel);
		prefEditor.putInt("EngineLevel", EngineLevel);
		prefEditor.putInt("FuelLevel", FuelLevel);
		prefEditor.putInt("BoostLevel", BoostLevel);
		prefEditor.putInt("WingsLevel", WingsLevel);
		prefEditor.putInt("FuelEffLevel", FuelEffLevel);
		prefEditor.putInt("RadarLevel", RadarLevel);
		prefEditor.putInt("BrakeLevel", BrakeLevel);
		prefEditor.putInt("IncomeLevel", IncomeLevel);
		prefEditor.putInt("playerMoney", playerMoney);
		prefEditor.commit();

	}

	/**
	 * Writes only the challenge keys, so upgrade levels raised by challengeModeTempSaves are not
	 * stored by this call.
	 */
	public void SaveChallengeMode() {
		mSharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(this);

		SharedPreferences.Editor prefEditor = mSharedPreferences.edit();
		prefEditor.putInt("RecordDaysChallenge", RecordDaysChallenge);
		prefEditor.putInt("ChallengeMode", ChallengeMode);
		prefEditor.putInt("challengeRecord", challengeRecord);
		prefEditor.putInt("ChallengeDay", ChallengeDay);
		prefEditor.commit();
	}

	/************************
	 * Title
	 * 
	 ************************/

	public void loadTitle() {

		// gameMode is set before loading so everything that follows sees the title mode.
		gameMode = 1;

		// Options and the save are loaded before music, background, HUD and update handler, so the
		// fields are filled by the time those run.
		loadOptions();
		loadSave();
		loadTitleMusic();
		loadBackground(0);
		loadTitleHud();
		loadTitleUpdateHandler();
		rateUs();

		// Start the ads on the UI thread
		this.runOnUiThread(new Runnable() {
			public void run() {
				final Starthere.LongOperation task = new LongOperation();
				task.execute("");
			}
		});

	}

	private class LongOperation extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... params) {
			return null;
		}

		@Override
		protected void onPostExecute(String result) {

			// Any Chartboost failure is swallowed, so the title screen keeps running without ads.
			try {
				// Stores the shared Chartboost instance in the static field cb on Starthere.
				Starthere.cb = Chartboost.sharedChartboost();

				final String appId = "YOUR_CHARTBOOST_APP_ID";
				final String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";

				// Configure Chartboost
				cb.onCreate(Starthere.this, appId, appSignature, null);
				cb.startSession();
				cb.showInterstitial();
				cb.onStart(Starthere.this);
			} catch (Exception e) {
			}

		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected void onProgressUpdate(Void... values) {
		}
	}

	/**
	 * Only id 1 yields a dialog; any other id returns null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog dialog;
		switch (id) {
		case 1:
			// Create our AlertDialog
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("Hello");

			dialog = builder.create();
			break;
		default:
			dialog = null;
			break;
		}
		return dialog;
	}

	/**
	 * Levels 1 to 9 can each be bought once per call when playerMoney covers ArmorCost. After
	 * buying level n the cost becomes (n+1)*100. For example, at level 3 with 350 money, 300 is
	 * paid, the level becomes 4, the cost 400 and 350 - 300 leaves 50. At level 10 or above no
	 * outer branch matches, so nothing is bought.
	 */
	public void ArmorUpgrades() {
		if (ArmorLevel == 1) {
			if (playerMoney >= ArmorCost) {
				playerMoney = playerMoney - ArmorCost;
				ArmorLevel = ArmorLevel + 1;
				ArmorCost = 200;

			}
		} else if (ArmorLevel == 2) {
			if (playerMoney >= ArmorCost) {
				playerMoney = playerMoney - ArmorCost;
				ArmorLevel = ArmorLevel + 1;
				ArmorCost = 300;

			}
		} else if (ArmorLevel == 3) {
			if (playerMoney >= ArmorCost) {
				playerMoney = playerMoney - ArmorCost;
				ArmorLevel = ArmorLevel + 1;
				ArmorCost = 400;

			}
		} else if (ArmorLevel == 4) {
			if (playerMoney >= ArmorCost) {
				playerMoney = playerMoney - ArmorCost;
				ArmorLevel = ArmorLevel + 1;
				ArmorCost = 500;

			}
		} else if (ArmorLevel == 5) {
			if (playerMoney >= ArmorCost) {
				playerMoney = playerMoney - ArmorCost;
				ArmorLevel = ArmorLevel + 1;
				ArmorCost = 600;

			}
		} else if (ArmorLevel == 6) {
			if (playerMoney >= ArmorCost) {
				playerMoney = playerMoney - ArmorCost;
				ArmorLevel = ArmorLevel + 1;
				ArmorCost = 700;

			}
		} else if (ArmorLevel == 7) {
			if (playerMoney >= ArmorCost) {
				playerMoney = playerMoney - ArmorCost;
				ArmorLevel = ArmorLevel + 1;
				ArmorCost = 800;

			}
		} else if (ArmorLevel == 8) {
			if (playerMoney >= ArmorCost) {
				playerMoney = playerMoney - ArmorCost;
				ArmorLevel = ArmorLevel + 1;
				ArmorCost = 900;

			}
		} else if (ArmorLevel == 9) {
			if (playerMoney >= ArmorCost) {
				playerMoney = playerMoney - ArmorCost;
				ArmorLevel = ArmorLevel + 1;
				ArmorCost = 1000;

			} else if (ArmorLevel == 10 && playerMoney >= ArmorCost) {
				playerMoney = playerMoney - ArmorCost;
				ArmorLevel = ArmorLevel + 1;
				ArmorCost = 1000;

			}
		}
		// The text and money refresh run whether or not a purchase happened, so a failed tap still
		// pulses the labels.
		updateArmorText();

		updateMoney();
	}

	/**
	 * Pulses both labels and shows the current cost and level, with a trailing space after the
	 * level.
	 */
	public void updateArmorText() {
		enlarge(ArmorText);
		enlarge(ArmorUpgrade);

		ArmorText.setText(ArmorCost + "");
		ArmorUpgrade.setText("+" + Integer.toString(ArmorLevel) + " ");

		// ArmorCost is replaced by getCost1 only after ArmorText has been set, so the shown price
		// is the value before that call; swapping the two steps changes what the player sees.
		ArmorCost = getCost1(ArmorLevel, ArmorText, ArmorCost);
	}

	/**
	 * Same price ladder as ArmorUpgrades: buying level n sets RadarCost to (n+1)*100, and nothing
	 * is bought at level 10 or above.
	 */
	public void RadarUpgrades() {

		if (RadarLevel == 1) {
			if (playerMoney >= RadarCost) {
				playerMoney = playerMoney - RadarCost;
				RadarLevel = RadarLevel + 1;
				RadarCost = 200;

			}
		} else if (RadarLevel == 2) {
			if (playerMoney >= RadarCost) {
				playerMoney = playerMoney - RadarCost;
				RadarLevel = RadarLevel + 1;
				RadarCost = 300;

			}
		} else if (RadarLevel == 3) {
			if (playerMoney >= RadarCost) {
				playerMoney = playerMoney - RadarCost;
				RadarLevel = RadarLevel + 1;
				RadarCost = 400;
			}
		} else if (RadarLevel == 4) {
			if (playerMoney >= RadarCost) {
				playerMoney = playerMoney - RadarCost;
				RadarLevel = RadarLevel + 1;
				RadarCost = 500;
			}
		} else if (RadarLevel == 5) {
			if (playerMoney >= RadarCost) {
				playerMoney = playerMoney - RadarCost;
				RadarLevel = RadarLevel + 1;
				RadarCost = 600;
			}
		} else if (RadarLevel == 6) {
			if (playerMoney >= RadarCost) {
				playerMoney = playerMoney - RadarCost;
				RadarLevel = RadarLevel + 1;
				RadarCost = 700;
			}
		} else if (RadarLevel == 7) {
			if (playerMoney >= RadarCost) {
				playerMoney = playerMoney - RadarCost;
				RadarLevel = RadarLevel + 1;
				RadarCost = 800;
			}
		} else if (RadarLevel == 8) {
			if (playerMoney >= RadarCost) {
				playerMoney = playerMoney - RadarCost;
				RadarLevel = RadarLevel + 1;
				RadarCost = 900;
			}
		} else if (RadarLevel == 9) {
			if (playerMoney >= RadarCost) {
				playerMoney = playerMoney - RadarCost;
				RadarLevel = RadarLevel + 1;
				RadarCost = 1000;
			} else if (RadarLevel == 10 && playerMoney >= RadarCost) {
				playerMoney = playerMoney - RadarCost;
				RadarLevel = RadarLevel + 1;
				RadarCost = 1000;
			}
		}
		updateRadarText();

		updateMoney();
	}

	public void updateRadarText() {
		enlarge(RadarText);
		enlarge(RadarUpgrade);

		RadarText.setText(RadarCost + "");
		// Unlike the other upgrade labels, this level text has no trailing space.
		RadarUpgrade.setText("+" + Integer.toString(RadarLevel));

		// As with armor, RadarCost is reassigned by getCost1 after the label has been set.
		RadarCost = getCost1(RadarLevel, RadarText, RadarCost);

	}

	/**
	 * Same price ladder as ArmorUpgrades, applied to BrakeLevel and BrakeCost.
	 */
	public void BrakeUpgrades() {

		if (BrakeLevel == 1) {
			if (playerMoney >= BrakeCost) {
				playerMoney = playerMoney - BrakeCost;
				BrakeLevel = BrakeLevel + 1;
				BrakeCost = 200;

			}
		} else if (BrakeLevel == 2) {
			if (playerMoney >= BrakeCost) {
				playerMoney = playerMoney - BrakeCost;
				BrakeLevel = BrakeLevel + 1;
				BrakeCost = 300;

			}
		} else if (BrakeLevel == 3) {
			if (playerMoney >= BrakeCost) {
				playerMoney = playerMoney - BrakeCost;
				BrakeLevel = BrakeLevel + 1;
				BrakeCost = 400;

			}
		} else if (BrakeLevel == 4) {
			if (playerMoney >= BrakeCost) {
				playerMoney = playerMoney - BrakeCost;
				BrakeLevel = BrakeLevel + 1;
				BrakeCost = 500;

			}
		} else if (BrakeLevel == 5) {
			if (playerMoney >= BrakeCost) {
				playerMoney = playerMoney - BrakeCost;
				BrakeLevel = BrakeLevel + 1;
				BrakeCost = 600;

			}
		} else if (BrakeLevel == 6) {
			if (playerMoney >= BrakeCost) {
				playerMoney = playerMoney - BrakeCost;
				BrakeLevel = BrakeLevel + 1;
				BrakeCost = 700;

			}
		} else if (BrakeLevel == 7) {
			if (playerMoney >= BrakeCost) {
				playerMoney = playerMoney - BrakeCost;
				BrakeLevel = BrakeLevel + 1;
				BrakeCost = 800;

			}
		} else if (BrakeLevel == 8) {
			if (playerMoney >= BrakeCost) {
				playerMoney = playerMoney - BrakeCost;
				BrakeLevel = BrakeLevel + 1;
				BrakeCost = 900;

			}
		} else if (BrakeLevel == 9) {
			if (playerMoney >= BrakeCost) {
				playerMoney = playerMoney - BrakeCost;
				BrakeLevel = BrakeLevel + 1;
				BrakeCost = 1000;

			} else if (BrakeLevel == 10 && playerMoney >= BrakeCost) {
				playerMoney = playerMoney - BrakeCost;
				BrakeLevel = BrakeLevel + 1;
				BrakeCost = 1000;

			}
		}
		updateBrakeText();

		updateMoney();
	}

	public void updateBrakeText() {
		enlarge(BrakesText);
		enlarge(BrakesUpgrade);

		BrakesText.setText(BrakeCost + "");
		BrakesUpgrade.setText("+" + Integer.toString(BrakeLevel) + " ");

		BrakeCost = getCost1(BrakeLevel, BrakesText, BrakeCost);
	}

	/**
	 * Same price ladder as ArmorUpgrades. Income is not raised by challengeModeTempSaves.
	 */
	public void IncomeUpgrades() {
		if (IncomeLevel == 1) {
			if (playerMoney >= IncomeCost) {
				playerMoney = playerMoney - IncomeCost;
				IncomeLevel = IncomeLevel + 1;
				IncomeCost = 200;
			}
		} else if (IncomeLevel == 2) {
			if (playerMoney >= IncomeCost) {
				playerMoney = playerMoney - IncomeCost;
				IncomeLevel = IncomeLevel + 1;
				IncomeCost = 300;
			}
		} else if (IncomeLevel == 3) {
			if (playerMoney >= IncomeCost) {
				playerMoney = playerMoney - IncomeCost;
				IncomeLevel = IncomeLevel + 1;
				IncomeCost = 400;
			}
		} else if (IncomeLevel == 4) {
			if (playerMoney >= IncomeCost) {
				playerMoney = playerMoney - IncomeCost;
				IncomeLevel = IncomeLevel + 1;
				IncomeCost = 500;
			}
		} else if (IncomeLevel == 5) {
			if (playerMoney >= IncomeCost) {
				playerMoney = playerMoney - IncomeCost;
				IncomeLevel = IncomeLevel + 1;
				IncomeCost = 600;
			}
		} else if (IncomeLevel == 6) {
			if (playerMoney >= IncomeCost) {
				playerMoney = playerMoney - IncomeCost;
				IncomeLevel = IncomeLevel + 1;
				IncomeCost = 700;
			}
		} else if (IncomeLevel == 7) {
			if (playerMoney >= IncomeCost) {
				playerMoney = playerMoney - IncomeCost;
				IncomeLevel = IncomeLevel + 1;
				IncomeCost = 800;
			}
		} else if (IncomeLevel == 8) {
			if (playerMoney >= IncomeCost) {
				playerMoney = playerMoney - IncomeCost;
				IncomeLevel = IncomeLevel + 1;
				IncomeCost = 900;
			}
		} else if (IncomeLevel == 9) {
			if (playerMoney >= IncomeCost) {
				playerMoney = playerMoney - IncomeCost;
				IncomeLevel = IncomeLevel + 1;
				IncomeCost = 1000;
			} else if (IncomeLevel == 10 && playerMoney >= IncomeCost) {
				playerMoney = playerMoney - IncomeCost;
				IncomeLevel = IncomeLevel + 1;
				IncomeCost = 1000;
			}
		}
		updateIncomeText();
		updateMoney();
	}

	public void updateIncomeText() {
		enlarge(IncomeText);
		enlarge(IncomeUpgrade);

		IncomeText.setText(IncomeCost + "");
		IncomeUpgrade.setText("+" + Integer.toString(IncomeLevel) + " ");

		IncomeCost = getCost1(IncomeLevel, IncomeText, IncomeCost);
	}

	/**
	 * Same price ladder as ArmorUpgrades, applied to FuelEffLevel and FuelEffCost.
	 */
	public void FuelEffUpgrades() {

		if (FuelEffLevel == 1) {
			if (playerMoney >= FuelEffCost) {
				playerMoney = playerMoney - FuelEffCost;
				FuelEffLevel = FuelEffLevel + 1;
				FuelEffCost = 200;

			}
		} else if (FuelEffLevel == 2) {
			if (playerMoney >= FuelEffCost) {
				playerMoney = playerMoney - FuelEffCost;
				FuelEffLevel = FuelEffLevel + 1;
				FuelEffCost = 300;
			}
		} else if (FuelEffLevel == 3) {
			if (playerMoney >= FuelEffCost) {
				playerMoney = playerMoney - FuelEffCost;
				FuelEffLevel = FuelEffLevel + 1;
				FuelEffCost = 400;
			}
		} else if (FuelEffLevel == 4) {
			if (playerMoney >= FuelEffCost) {
				playerMoney = playerMoney - FuelEffCost;
				FuelEffLevel = FuelEffLevel + 1;
				FuelEffCost = 500;
			}
		} else if (FuelEffLevel == 5) {
			if (playerMoney >= FuelEffCost) {
				playerMoney = playerMoney - FuelEffCost;
				FuelEffLevel = FuelEffLevel + 1;
				FuelEffCost = 600;
			}
		} else if (FuelEffLevel == 6) {
			if (playerMoney >= FuelEffCost) {
				playerMoney = playerMoney - FuelEffCost;
				FuelEffLevel = FuelEffLevel + 1;
				FuelEffCost = 700;
			}
		} else if (FuelEffLevel == 7) {
			if (playerMoney >= FuelEffCost) {
				playerMoney = playerMoney - FuelEffCost;
				FuelEffLevel = FuelEffLevel + 1;
				FuelEffCost = 800;
			}
		} else if (FuelEffLevel == 8) {
			if (playerMoney >= FuelEffCost) {
				playerMoney = playerMoney - FuelEffCost;
				FuelEffLevel = FuelEffLevel + 1;
				FuelEffCost = 900;
			}
		} else if (FuelEffLevel == 9) {
			if (playerMoney >= FuelEffCost) {
				playerMoney = playerMoney - FuelEffCost;
				FuelEffLevel = FuelEffLevel + 1;
				FuelEffCost = 1000;
			} else if (FuelEffLevel == 10 && playerMoney >= FuelEffCost) {
				playerMoney = playerMoney - FuelEffCost;
				FuelEffLevel = FuelEffLevel + 1;
				FuelEffCost = 1000;
			}
		}
		updateFuelEffText();

		updateMoney();
	}

	public void updateFuelEffText() {
		enlarge(FuelEffText);
		enlarge(FuelEffUpgrade);
		FuelEffText.setText(FuelEffCost + "");
		FuelEffUpgrade.setText("+" + Integer.toString(FuelEffLevel) + " ");

		FuelEffCost = getCost1(FuelEffLevel, FuelEffText, FuelEffCost);
	}

}
