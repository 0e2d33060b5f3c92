package com.privilio.android.flydogefly;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import java.util.Random;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class Starthere extends SimpleBaseGameActivity implements
		IOnSceneTouchListener {

	private static Scene scene;

	/* Upgrade screen texts */
	private Text ArmorText;
	private Text ArmorUpgrade;
	private Text BoostText;
	private Text BoostUpgrade;
	private Text BrakesText;
	private Text BrakesUpgrade;
	private Text CashText;
	private int ChallengeDay;
	private Text EngineText;
	private Text EngineUpgrade;
	private Text FuelEffText;
	private Text FuelEffUpgrade;
	private Text FuelText;
	private Text FuelUpgrade;
	private Text IncomeText;
	private Text IncomeUpgrade;
	private int Music;
	private Text RadarText;
	private Text RadarUpgrade;
	private int Sound;
	private Text WingsText;
	private Text WingsUpgrade;
	private int gameMode;

	/* Images */
	private ITextureRegion mBackButtonRegion;
	private TiledTextureRegion mBirdRegion;
	private Sprite mCancel;
	private Sprite mChallengeMode;
	private Sprite mCredits;
	private Sprite mDay;
	private ITextureRegion mExanoTagRegion;
	private Sprite mFlySprite;
	private Sprite mHiScore;
	private Sprite mMusic;
	private BitmapTextureAtlas mMusicOptionAtlas;
	private ITextureRegion mMusicOptionRegion;
	private Sprite mOptions;
	private Sprite mPlay;
	private TiledTextureRegion mPlayerTextureRegion;
	private Sprite mSaveOptions;
	private ITextureRegion mSaveOptionsButtonRegion;
	private SharedPreferences mSharedPreferences;
	private Sprite mSound;
	private BitmapTextureAtlas mSoundOptionAtlas;
	private ITextureRegion mSoundOptionRegion;
	private Sprite mTitle;
	private Sprite mUpgradeTextSprite;
	private Sprite mWhite;
	private ITextureRegion mWhiteRegion;
	private Sprite mskies;
	private Sprite msunRise;
	private Sprite msunSet;
	private int oldMusic;
	private int oldSound;
	protected int timePassed;
	private int timetoChange;
	private boolean useUnlock;
	private boolean minUI = false;

	/* Day/night cycle state */
	private int timeForStage = 500;
	private boolean notChanging = true;
	private int dayTime = 0;
	private int alpha1 = 1;
	private int alpha2 = 254;
	private int Day = 1;

	/**
	 * Writes the music, sound, useUnlock and minUI values with commit(), so they are on disk
	 * before the title screen reloads.
	 */
	public void saveOptions() {
		mSharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(Starthere.this);

		final SharedPreferences.Editor prefEditor = mSharedPreferences.edit();

		prefEditor.putInt("Music", Music);
		prefEditor.putBoolean("useUnlock", useUnlock);
		prefEditor.putInt("Sound", Sound);
		prefEditor.putBoolean("minUI", minUI);

		prefEditor.commit();
	}

	public void loadOptionsScreen() {

		// Loads the stored options first, so oldMusic and oldSound hold the saved values that the
		// back button restores.
		loadOptions();

		oldMusic = Music;
		oldSound = Sound;
		// Redraws the option atlases before the sprites are built, so the buttons first appear in
		// their current on or off state.
		updateMusicAndSoundSprite();

		gameMode = 6;

		mWhite = new Sprite(0, 0, 720, 480, mWhiteRegion,
				mEngine.getVertexBufferObjectManager());

		// The sound button sits 110 px above the music button, both centred on x = 360.
		mSound = new Sprite(360 - mSoundOptionRegion.getWidth() / 2, 240
				- mSoundOptionRegion.getHeight() - 110, mSoundOptionRegion,
				mEngine.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// Only 0 and 1 toggle; any other stored value leaves the button unchanged.
					if (Sound == 0) {
						Sound = 1;
						updateMusicAndSoundSprite();
					} else if (Sound == 1) {
						Sound = 0;
						updateMusicAndSoundSprite();
					}

				}
				return true;
			}
		};
		mMusic = new Sprite(360 - mSoundOptionRegion.getWidth() / 2, 240
				- mSoundOptionRegion.getHeight(), mMusicOptionRegion,
				mEngine.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					if (Music == 0) {
						Music = 1;
						updateMusicAndSoundSprite();
					} else if (Music == 1) {
						Music = 0;
						updateMusicAndSoundSprite();
					}
				}
				return true;
			}
		};

		mSaveOptions = new Sprite(720 - mBackButtonRegion.getWidth(), 480
				- mBackButtonRegion.getHeight(), mBackButtonRegion,
				mEngine.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// This button discards the changes by restoring the values captured on entry,
					// then leaves without saving.
					Music = oldMusic;
					Sound = oldSound;
					unloadScene();
					loadTitle();
				}
				return true;
			}
		};

		mCancel = new Sprite(0, 480 - mSaveOptionsButtonRegion.getHeight(),
				mSaveOptionsButtonRegion,
				mEngine.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// This button is the one that persists the options before returning to the
					// title.
					saveOptions();
					unloadScene();
					loadTitle();
				}
				return true;
			}
		};

		/* Depth */
		scene.attachChild(mWhite);
		scene.attachChild(mMusic);
		scene.attachChild(mSound);
		scene.attachChild(mSaveOptions);
		scene.attachChild(mCancel);

		/* Register Touch */
		scene.registerTouchArea(mCancel);
		scene.registerTouchArea(mSaveOptions);
		scene.registerTouchArea(mSound);
		scene.registerTouchArea(mMusic);

	}

	public void updateMusicAndSoundSprite() {
		// Clearing and redrawing at (0, 0) replaces the image inside the existing regions, so
		// sprites already built on them change without being recreated. A value other than 0 or 1
		// leaves that atlas empty.
		mMusicOptionAtlas.clearTextureAtlasSources();
		mSoundOptionAtlas.clearTextureAtlasSources();

		/* Redraws the existing atlases with the on/off button images */
		if (Sound == 0) {
			BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(this.mSoundOptionAtlas, this,
							"soundbutton.png", 0, 0);
		}
		if (Sound == 1) {
			BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mSoundOptionAtlas, this,
							"soundbuttongreen.png", 0, 0);
		}

		if (Music == 0) {
			BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(this.mMusicOptionAtlas, this,
							"musicbutton.png", 0, 0);
		}
		if (Music == 1) {
			BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mMusicOptionAtlas, this,
							"musicbuttongreen.png", 0, 0);
		}
	}

	/* Unloads the upgrade screen, then loads the game or the title */
	public void unloadUpdateScreen(int Mode) {
		scene.unregisterTouchArea(ArmorText);
		scene.unregisterTouchArea(IncomeText);
		scene.unregisterTouchArea(FuelEffText);
		scene.unregisterTouchArea(WingsText);
		scene.unregisterTouchArea(BoostText);
		scene.unregisterTouchArea(BrakesText);
		scene.unregisterTouchArea(FuelText);
		scene.unregisterTouchArea(EngineText);
		scene.unregisterTouchArea(mFlySprite);
		scene.detachChild(mFlySprite);
		scene.unregisterTouchArea(ArmorUpgrade);
		scene.detachChild(CashText);
		scene.detachChild(BrakesUpgrade);
		scene.unregisterTouchArea(BrakesUpgrade);
		scene.detachChild(BrakesText);
		scene.detachChild(IncomeUpgrade);
		scene.unregisterTouchArea(IncomeUpgrade);
		scene.detachChild(IncomeText);
		scene.detachChild(RadarUpgrade);
		scene.unregisterTouchArea(RadarUpgrade);
		scene.detachChild(RadarText);
		scene.detachChild(FuelEffUpgrade);
		scene.unregisterTouchArea(FuelEffUpgrade);
		scene.detachChild(FuelEffText);
		scene.detachChild(WingsUpgrade);
		scene.unregisterTouchArea(WingsUpgrade);
		scene.detachChild(WingsText);
		scene.detachChild(BoostUpgrade);
		scene.unregisterTouchArea(BoostUpgrade);
		scene.detachChild(BoostText);
		scene.detachChild(FuelUpgrade);
		scene.unregisterTouchArea(FuelUpgrade);
		scene.detachChild(FuelText);
		scene.detachChild(EngineUpgrade);
		scene.unregisterTouchArea(EngineUpgrade);
		scene.detachChild(EngineText);
		scene.detachChild(ArmorText);
		scene.detachChild(ArmorUpgrade);
		scene.detachChild(mUpgradeTextSprite);
		// Errors from stopping the music or saving are swallowed, so the screen switch below still
		// happens.
		try {
			stopOptionsMusic();
			Save();

		} catch (Exception e) {

		}

		// A Mode other than 1 or 2 loads nothing after the upgrade screen is torn down.
		if (Mode == 1) {
			loadGame();
		} else if (Mode == 2) {
			loadTitle();
		}

	}

	private void unloadTitleUpdateHandler() {
		// Both loaders store their handler in titleHandler, so this removes whichever was
		// registered last.
		scene.unregisterUpdateHandler(titleHandler);
	}

	private IUpdateHandler titleHandler;

	public void loadTitleUpdateHandler() {
		/* Day cycle, birds and plane on the title screen */
		titleHandler = new IUpdateHandler() {
			// Starting at 125 makes the first birds appear sooner. After that the threshold is
			// re-rolled every update, between 151 and 250.
			int timePassed = 125;
			// The first plane comes after 470 updates, then one every 650.
			int planeTimePassed = 180;
			Random Rand = new Random();

			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				daytoNight();
				timePassed++;
				planeTimePassed++;
				if (timePassed >= 250 - Rand.nextInt(100)) {
					spawnTitleBirds();
					timePassed = 0;
				}
				if (planeTimePassed >= 650) {
					spawnTitlePlane();
					planeTimePassed = 0;
				}
			}
		};
		scene.registerUpdateHandler(titleHandler);
	}

	public void loadEndgameHandler() {
		/* Birds and plane on the endgame screen, day cycle after a delay */
		titleHandler = new IUpdateHandler() {
			int timePassed = 125;
			int planeTimePassed = 180;
			Random Rand = new Random();
			int dayNightPassage = 0;

			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(float pSecondsElapsed) {

				timePassed++;
				planeTimePassed++;
				dayNightPassage++;
				// The counter advances twice per update, so the day cycle starts after about 1500
				// updates.
				if (dayNightPassage++ >= 3000) {
					daytoNight();
				}
				if (timePassed >= 250 - Rand.nextInt(100)) {
					spawnEndgameBirds();
					timePassed = 0;
				}
				if (planeTimePassed >= 650) {
					spawnEndgamePlane();
					planeTimePassed = 0;
				}
			}
		};
		scene.registerUpdateHandler(titleHandler);
	}

	public void spawnEndgameBirds() {
		Random rand = new Random();
		// 1 places the bird above the centre line, 2 below it, 3 on it; placeY spans 91 to 389.
		int randXY = rand.nextInt(3) + 1;
		int randY = rand.nextInt(150);
		int placeY = 0;
		if (randXY == 1) {
			placeY = (240 - randY);
		}
		if (randXY == 2) {
			placeY = randY + 240;
		}
		if (randXY == 3) {
			placeY = 240;
		}

		// Starts off-screen at x = 1005 and crosses to x = -720 in 10 seconds.
		final AnimatedSprite Bird = new AnimatedSprite(1005, placeY,
				mBirdRegion, this.getVertexBufferObjectManager());
		Bird.animate(new long[] { 125, 125, 125, 125, 125 }, 0, 4, true);

		Bird.setScale(1.5f);

		MoveXModifier leftMoveModifier = new MoveXModifier(10f, Bird.getX(),
				-720);
		Bird.registerEntityModifier(leftMoveModifier);
		Bird.setZIndex(100);
		scene.attachChild(Bird);
		// The z-index only takes effect once the children are re-sorted.
		scene.sortChildren();
	}

	public void spawnEndgamePlane() {
		Random rand = new Random();
		int randY = rand.nextInt(150);
		int placeY = 120 - randY;
		AnimatedSprite Bird;
		Bird = new AnimatedSprite(-mPlayerTextureRegion.getWidth(), placeY,
				mPlayerTextureRegion, this.getVertexBufferObjectManager());
		// The banner is placed just behind the plane's left edge: with plane width w and tag width
		// t, it starts at -w - t.
		spawnPlaneBanner(mPlayerTextureRegion.getWidth(), placeY, 1);

		Bird.animate(new long[] { 125, 125, 125, 125, 125 }, 0, 4, true);

		MoveXModifier leftMoveModifier = new MoveXModifier(20f, Bird.getX(),
				720 * 3);
		Bird.registerEntityModifier(leftMoveModifier);
		Bird.setZIndex(100);
		scene.attachChild(Bird);
		scene.sortChildren();

	}

	public void spawnPlaneBanner(float x, float y, int mode) {
		float timetoMove;
		Sprite planeBanner;
		if (mode == 1) {
			timetoMove = 20.7f;
			// Mode 1 follows an unscaled plane. The banner starts left of the plane and moves for
			// 20.7 s against the plane's 20 s to the same end x of 2160.
			planeBanner = new Sprite(x - mPlayerTextureRegion.getWidth() * 2
					- mExanoTagRegion.getWidth(), y - 8, mExanoTagRegion,
					this.getVertexBufferObjectManager());
		} else {
			// Mode 0 follows a plane scaled by 2, so the banner leaves two tag widths of gap and
			// is itself scaled by 2 below.
			timetoMove = 21f;
			planeBanner = new Sprite(x - mPlayerTextureRegion.getWidth() * 2
					- mExanoTagRegion.getWidth() * 2, y - 8, mExanoTagRegion,
					this.getVertexBufferObjectManager());
		}

		MoveXModifier leftMoveModifier = new MoveXModifier(timetoMove,
				planeBanner.getX(), 720 * 3);
		planeBanner.registerEntityModifier(leftMoveModifier);
		planeBanner.setZIndex(100);

		// Bobs 4 px down, back, 4 px up and back, one 12-second cycle repeated forever.
		final LoopEntityModifier entityModifier = new LoopEntityModifier(
				new SequenceEntityModifier(
						new MoveYModifier(3f, planeBanner.getY(),
								planeBanner.getY() + 4), new MoveYModifier(3f,
								planeBanner.getY() + 4, planeBanner.getY()),
						new MoveYModifier(3f, planeBanner.getY(),
								planeBanner.getY() - 4), new MoveYModifier(3f,
								planeBanner.getY() - 4, planeBanner.getY())));

		planeBanner.registerEntityModifier(entityModifier);
		scene.attachChild(planeBanner);
		if (mode == 0) {
			planeBanner.setScale(2);
		}
		scene.sortChildren();
	}

	public void spawnTitleBirds() {
		Random rand = new Random();
		int randXY = rand.nextInt(3) + 1;
		// The title range is wider than the endgame's: placeY spans 1 to 479.
		int randY = rand.nextInt(240);
		int placeY = 0;
		if (randXY == 1) {
			placeY = (240 - randY);
		}
		if (randXY == 2) {
			placeY = randY + 240;
		}
		if (randXY == 3) {
			placeY = 240;
		}

		final AnimatedSprite Bird = new AnimatedSprite(1005, placeY,
				mBirdRegion, this.getVertexBufferObjectManager());
		Bird.animate(new long[] { 125, 125, 125, 125, 125 }, 0, 4, true);

		Bird.setScale(2f);

		MoveXModifier leftMoveModifier = new MoveXModifier(10f, Bird.getX(),
				-720);
		Bird.registerEntityModifier(leftMoveModifier);
		Bird.setZIndex(100);
		scene.attachChild(Bird);
		scene.sortChildren();
	}

	public void spawnTitlePlane() {
		Random rand = new Random();
		int randXY = rand.nextInt(3) + 1;
		int randY = rand.nextInt(240);
		int placeY = 0;
		if (randXY == 1) {
			placeY = (240 - randY);
		}
		if (randXY == 2) {
			placeY = randY + 240;
		}
		if (randXY == 3) {
			placeY = 240;
		}

		final AnimatedSprite Bird = new AnimatedSprite(-mPlayerTextureRegion.getWidth(),
				placeY, mPlayerTextureRegion, this.getVertexBufferObjectManager());
		Bird.setScale(2f);
		// getWidth() is the unscaled width, so the banner's spacing comes from mode 0 rather than
		// from this value.
		spawnPlaneBanner(Bird.getWidth(), placeY, 0);

		Bird.animate(new long[] { 125, 125, 125, 125, 125 }, 0, 4, true);

		MoveXModifier leftMoveModifier = new MoveXModifier(20f, Bird.getX(),
				720 * 3);
		Bird.registerEntityModifier(leftMoveModifier);
		Bird.setZIndex(100);
		scene.attachChild(Bird);
		scene.sortChildren();
	}

	public void daytoNight() {
		timetoChange++;
		// Each phase waits until timetoChange exceeds timeForStage (500 updates), then crossfades
		// one alpha step per update.
		if (timetoChange > timeForStage && notChanging) {
			// The phase checks are separate ifs, so the phase entered here takes its first fade
			// step in the same call.
			if (dayTime == 0) {
				if (alpha1 < 255) {
					alpha1++;
					mskies.setAlpha(alpha1);
				}
				if (alpha2 > 1) {
					alpha2--;
					msunRise.setAlpha(alpha2);
				}
				// alpha1 rises from 1 to 254 and alpha2 falls from 254 to 2 in 253 steps. A phase
				// therefore takes about 754 updates, and the full four-phase cycle about 3016.
				if (alpha1 >= 254 && alpha2 <= 2) {
					dayTime = 1;
					alpha2 = 254;
					alpha1 = 1;
					timetoChange = 0;
				}
			}
			if (dayTime == 1) {
				if (alpha1 < 255) {
					alpha1++;
					msunRise.setAlpha(alpha1);
				}
				if (alpha2 > 1) {
					alpha2--;
					mDay.setAlpha(alpha2);
				}
				if (alpha1 >= 254 && alpha2 <= 2) {
					dayTime = 2;
					alpha2 = 254;
					alpha1 = 1;
					timetoChange = 0;
				}
			}
			if (dayTime == 2) {
				if (alpha1 < 255) {
					alpha1++;
					mDay.setAlpha(alpha1);
				}
				if (alpha2 > 1) {
					alpha2--;
					msunSet.setAlpha(alpha2);
				}
				if (alpha1 >= 254 && alpha2 <= 2) {
					dayTime = 3;
					alpha2 = 254;
					alpha1 = 1;
					timetoChange = 0;
				}
			}
			if (dayTime == 3) {
				if (alpha1 < 255) {
					alpha1++;
					msunSet.setAlpha(alpha1);
				}
				if (alpha2 > 1) {
					alpha2--;
					mskies.setAlpha(alpha2);
				}
				if (alpha1 >= 254 && alpha2 <= 2) {
					dayTime = 0;
					alpha2 = 254;
					alpha1 = 1;
					timetoChange = 0;
					// Only modes 313 and 1337 count days, once per completed cycle back to phase
					// 0.
					if (this.gameMode == 313) {
						Day++;
						updateDayCounter();
					}
					if (this.gameMode == 1337) {
						ChallengeDay++;
						updateChallengeDayCounter();
					}
				}
			}
		}

	}

	public void unloadTitleHud() {

		// ***HUD
		mTitle.clearEntityModifiers();
		scene.detachChild(mTitle);
		scene.detachChild(mPlay);
		scene.unregisterTouchArea(mPlay);
		scene.detachChild(mOptions);
		scene.unregisterTouchArea(mOptions);
		scene.detachChild(mHiScore);
		scene.unregisterTouchArea(mHiScore);
		scene.detachChild(mChallengeMode);
		scene.unregisterTouchArea(mChallengeMode);
		scene.detachChild(mCredits);
		// One failing dispose skips the ones after it, and the error is swallowed.
		try {
			mChallengeMode.dispose();
			mTitle.dispose();
			mPlay.dispose();
			mOptions.dispose();
			mCredits.dispose();
			mHiScore.dispose();
		} catch (Exception e) {

		}

	}

}
