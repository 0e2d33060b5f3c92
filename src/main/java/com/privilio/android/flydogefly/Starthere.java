/*
 * Runs the whole game inside one AndEngine activity. It loads textures, a font and sounds up
 * front, then swaps screens on one shared Scene by detaching children and rebuilding the title,
 * upgrade, flight, post-game and ending screens. The int gameMode records which screen is up, and
 * touch, back-key, pause, resume and day counting all branch on it. During a flight, per-frame
 * update handlers drive speed, fuel, armor, altitude, distance, spawns and the day-night fade
 * through shared fields. A crash or a finished landing hands off through timers to the next
 * screen. Upgrade levels, money and records persist in the default SharedPreferences.
 */
package com.privilio.android.flydogefly;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View.OnClickListener;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;
import java.io.IOException;
import java.util.Random;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.chartboost.sdk.Chartboost;
import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ColorParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.ParallaxLayer;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.HorizontalAlign;

/**
 * Main game activity. Holds the shared game state (textures, sounds, sprites,
 * upgrade levels and costs) and sets up the camera and audio options.
 */
public class Starthere extends SimpleBaseGameActivity implements IOnSceneTouchListener
{
	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 720;
	/**
	 * The camera and the fixed-ratio resolution policy both use this 720 by 480 size, and many
	 * layout sums below assume it, such as centring on x 360 and y 240.
	 */
	private static final int CAMERA_HEIGHT = 480;
	public static final short CATEGORYBIT_WALL = 1;
	public static final short CATEGORYBIT_BOX = 2;
	public static final short CATEGORYBIT_CIRCLE = 4;
	public static final short MASKBITS_BOX = CATEGORYBIT_WALL + CATEGORYBIT_BOX; // Missing: CATEGORYBIT_CIRCLE
	public static final short MASKBITS_WALL = CATEGORYBIT_WALL + CATEGORYBIT_BOX + CATEGORYBIT_CIRCLE;
	public static final short MASKBITS_CIRCLE = CATEGORYBIT_WALL + CATEGORYBIT_CIRCLE; // Missing: CATEGORYBIT_BOX

	  /**
	   * Z-index for the birds, planes and banners that fly across the title and ending screens;
	   * ZINDEX_FRONT keeps the title buttons above them. The order only takes effect when
	   * scene.sortChildren() runs, and each of those spawn methods calls it after attaching.
	   */
	  static final int ZINDEX_MID 	 = 100;
	  static final int ZINDEX_FRONT	 = 200;

	// ===========================================================
	// Fields
	// ===========================================================

	private static ZoomCamera mBoundChaseCamera;

	private BitmapTextureAtlas mPlayerAtlas;


	private BitmapTextureAtlas mSkyAtlas;
	private PhysicsWorld mPhysicsWorld;
	
	
	private BitmapTextureAtlas mSmokeAtlas;
	private ITextureRegion mSmokeRegion;

	/**
	 * Read from the minUI preference. When true, loadHUD still attaches the speed and altitude
	 * gauges and the money display but hides them.
	 */
	private boolean minUI = false;
	/**
	 * While true, loadGame opens the flight tutorial; the tutorial's last page sets it false and
	 * saves it.
	 */
	private boolean firstRun = true;
	public boolean TapToGo = true;
	/**
	 * Set by the landing handler on touchdown. updateAltitude then skips the ground crash and
	 * calls playerDeath(2) to show the ending; endGame() clears it again.
	 */
	private boolean endGame = false;
	protected boolean startTimer;
	protected int timePassed;
	/**
	 * Number of calls daytoNight waits before it starts each sky fade.
	 */
	private int timeForStage = 500;
	private boolean Death = false;
	/**
	 * daytoNight only advances while this is true.
	 */
	private boolean notChanging = true;
	/**
	 * Sky stage 0 to 3 for daytoNight; a full pass from stage 3 back to 0 counts one day.
	 */
	private int dayTime = 0;
	/**
	 * Fade counters for daytoNight: within a stage alpha1 climbs from 1 and alpha2 falls from 254.
	 * Both go back to these values when a stage ends or a screen is rebuilt.
	 */
	private int alpha1 = 1;
	private int alpha2 = 254;
	/**
	 * Saved and loaded under the key playerMoney, where the default and wipeSave both use 500.
	 * Pickups and income add to it during a normal flight, and each upgrade purchase subtracts its
	 * cost.
	 */
	private int playerMoney = 0;
	/**
	 * Each upgrade pairs a level, 1 to 10, with the price of its next step. The *Upgrades methods
	 * spend playerMoney to raise a level, and the get* methods turn levels into flight values when
	 * a player is loaded.
	 */
	private int ArmorLevel = 1;
	private int ArmorCost = 100;
	private int EngineLevel = 1;
	private int EngineCost = 100;
	private int FuelLevel = 1;
	private int FuelCost = 100;
	private int BoostCost = 100;
	private int BoostLevel = 1;
	private int WingsLevel = 1;
	private int WingsCost = 100;
	private int FuelEffLevel = 1;
	private int FuelEffCost = 100;
	private int BrakeCost = 100;
	private int BrakeLevel = 1;
	private int RadarCost = 100;
	/**
	 * Set to 1 and saved by landPlane; optionDialog shows the unlock checkbox only when it is 1.
	 */
	private int ChallengeMode = 0;
	private int RadarLevel = 1;
	/**
	 * Frame handler of the normal flight, made by loadUpdateHandlers.
	 */
	private IUpdateHandler gameHandler;
	/**
	 * Box2D body of the player, replaced by loadPlayer and by the endless wrap. The flight
	 * handlers set its horizontal velocity each tick.
	 */
	private Body body;
	/**
	 * Holds the title or ending frame handler so that unloadTitleUpdateHandler can remove it.
	 */
	private IUpdateHandler titleHandler;
	private int IncomeLevel = 1;
	private int IncomeCost = 100;
	/**
	 * Player velocity read each tick by the flight handler; a bird hit reuses its x part.
	 */
	private Vector2 v;
	private int playerX;
	/**
	 * Height above the y 480 line, worked out by updateAltitude and by the landing handler.
	 */
	private int playerAltitude;
	private boolean Tapped = false;
	private BitmapTextureAtlas mMoneyAtlas;
	private TiledTextureRegion mMoneyRegion;
	/**
	 * False until the endless post-game shows its fly button; the back key waits for it before
	 * leaving that screen.
	 */
	protected boolean canBack;
	private IUpdateHandler challengeHandler;
	/**
	 * Income earned during the current normal flight. It is shown on the post-game screen and
	 * reset there.
	 */
	private int cashEarned = 0;
	private int Day = 1;
	/**
	 * The player's x, used for money rewards and for the distance markers.
	 */
	private int Distance = 0;
	/**
	 * Ticks flown. The post-game screens show it divided by 50 as seconds and then reset it.
	 */
	private int timeFlying = 0;
	/**
	 * Ranges over 0 to 100. updateFuelGauge burns it and fuel pickups refill it; at 0, taps no
	 * longer climb.
	 */
	private int Fuel = 100;
	/**
	 * Set when a flight ends by a crash, by lost armor or by a landing. Each bird and pickup
	 * handler then removes its sprite and itself, and the armor and altitude updates stop. The
	 * upgrade screen, the endless restart and the return to the title clear it.
	 */
	private boolean KillAllBirds;
	/**
	 * Ranges over 0 to 100. Bird hits remove ArmorStats and repairs add 20; at 0 or below the
	 * plane is lost.
	 */
	public int Armor = 100;
	/**
	 * Holds the screen code written by the loader of each screen: 1 by loadTitle, 212 by
	 * loadUpdateScreen, 313 by loadGame, 1337 by loadChallengeMode, 4 by tempLoadPostGame, 100 by
	 * loadChallengeModePostGame, 200 by endGame and 6 by loadOptionsScreen. Touch, the back key,
	 * pause, resume and daytoNight branch on it.
	 */
	private int gameMode;
	/**
	 * Armor lost per bird hit, set by getArmorStats.
	 */
	protected int ArmorStats;
	/**
	 * True while a boost is running; updateBoostSprite refuses a new boost while it is set.
	 */
	private boolean Boosting;
	/**
	 * Boosts left in this flight. loadHUD refills it from BoostLevel and the endless wrap raises
	 * it.
	 */
	private int Boosts;
	private boolean Braking = false;
	/**
	 * Number of ticks a brake lasts, set by getBrakeAmount.
	 */
	private double brakeAmount;
	/**
	 * Cruising speed taken from the engine level; boosts decay back toward it.
	 */
	private float maxSpeed;
	private Music mWarning;
	private Music mGameMusic;
	/**
	 * Records which gauge alpha band was applied last, so each altitude method can skip repeating
	 * its own band.
	 */
	private boolean lowAltitude = false;
	private boolean highAltitude = false;
	private boolean mediumAltitude = false;
	/**
	 * Start colour of the exhaust smoke, set from armor by getArmorColors.
	 */
	private float fromblue;
	private float fromgreen;
	private float fromred;
	private ParallaxLayer.ParallaxEntity backgroundEnt;
	private ParallaxLayer.ParallaxEntity backgroundEnt2;
	private ParallaxLayer.ParallaxEntity foregroundEnt;
	private ParallaxLayer.ParallaxEntity foregroundEnt2;
	private Sound mSonicBoom;
	private Sound mFuel;
	private Sound mRepair;
	private BitmapTextureAtlas mRepairAtlas;
	private TiledTextureRegion mRepairRegion;
	/**
	 * Option switches, 1 for on and 0 for off; every music and effect helper checks them.
	 */
	private int Music;
	private int Sound;
	/**
	 * Values held on entering the options screen, put back when that screen is left without
	 * saving.
	 */
	private int oldMusic;
	private int oldSound;
	private int useMusic = 1;
	/**
	 * Set when stopWarningSounds paused the warning loop, so the next play resumes it.
	 */
	private boolean mWarningPaused = false;
	/**
	 * Last fuel arrow value from updateFuelGauge, before the 100 offset is taken off.
	 */
	private int rotation;
	private int checkPointDistance;
	private boolean BoostHappend;
	/**
	 * Vertical velocity a tap sets, from getWingLevel; negative values move the plane up.
	 */
	private float moveUpAmount;
	private float oldY;
	private ITextureRegion mHillForegroundRegion;
	private BitmapTextureAtlas mFuelAtlas;
	private TiledTextureRegion mFuelRegion;
	private Sound mExplosion;
	private HUD hud;
	private Sprite fuelgauge;
	private Sprite mFuelArrow;
	private Sprite boostGauge;
	private Sprite distanceGauge;
	private Sprite speedGauge;
	private Rectangle altimeterMeter;
	private Sprite altimeterGauge;
	private Sprite mArmorArrow;
	/**
	 * True while a flight is paused by initPauseScene.
	 */
	protected boolean isPaused;
	/**
	 * Ticks since the last exhaust puff.
	 */
	private int timeuntilParticle;
	/**
	 * Ticks between bird spawns. getTimeForBird lowers it as the player gets farther.
	 */
	private int timeforBird;
	/**
	 * Fewest days taken to reach the landing. loadSave replaces this with the stored value, whose
	 * default is 100.
	 */
	private int RecordDays = 60;
	private int RecordDaysChallenge;
	private Text pauseText;
	private Text resumeText;
	private Text quitText;

	/**
	 * Ad SDK instance, static and shared; it stays null until AdSessionTask has run.
	 */
	private static Chartboost cb;
	private ITextureRegion mDaytime;
	private Sound mCollide;
	private BitmapTextureAtlas mMarkerAtlas;
	private ITextureRegion mMarkerRegion;
	private ITextureRegion mEndingText;
	private BitmapTextureAtlas mEndingTextAtlas;
	private Sprite theEnd;
	private Rectangle speedMeter;
	private Text endText;
	private Text distanceTravelled;
	private Sprite mUpgradeTextSprite;
	private Text IncomeText;
	private Text IncomeUpgrade;

	private BitmapTextureAtlas mHelpIconAtlas;
	private ITextureRegion mHelpIcon;
	private Sprite mHelpSprite;

	private Sprite mCityBackground;
	private Sprite mCityForeground;

	private Sprite mBackground;
	private Sprite mBackground2;
	private Sprite mForeGround;
	private Sprite mForeGround2;
	private Sprite mWhite;

	private ParallaxLayer.ParallaxEntity cityBackground;
	private ParallaxLayer.ParallaxEntity cityForeground;

	private Sprite mHiScore;

	/**
	 * While true, the upgrade screen opens its tutorial; it is cleared and saved after the last
	 * page.
	 */
	private boolean tutorialMode = true;
	private int tutorialNum = 0;
	private int gameTutorialNum = 0;
	/**
	 * Index of the last tip shown. Starting at -1 makes the first tip index 0.
	 */
	int tipTime = -1;
	private int baseGrey = 0;
	private Sprite mClouds;
	private Sprite mSound;
	private Sprite mMusic;


	private BitmapTextureAtlas mMusicOptionAtlas;
	private ITextureRegion mMusicOptionRegion;
	private BitmapTextureAtlas mSoundOptionAtlas;
	private ITextureRegion mSoundOptionRegion;
	private BitmapTextureAtlas mChallengeModeAtlas;
	private ITextureRegion mChallengeModeRegion;
	private Sprite mChallengeMode;
	private BitmapTextureAtlas mChallengePostGameAtlas;

	private ITextureRegion mChallengePostGameRegion;
	/**
	 * Longest endless distance. SaveChallengeMode saves it and the endless HUD shows it.
	 */
	private int challengeRecord;
	private Text recordDistanceText;
	private Sprite recordGauge;

	private BitmapTextureAtlas mPostGameAtlas;
	private Sprite PostGame;


	private ITextureRegion mSky;
	private ParallaxLayer.ParallaxEntity skiesEnt;
	private ParallaxLayer.ParallaxEntity sunSetEnt;
	private ParallaxLayer.ParallaxEntity sunRiseEnt;

	private ITextureRegion mExanoRegion;

	private CameraScene mPauseScene;

	private BitmapTextureAtlas mHillBackgroundAtlas;
	private ITextureRegion mHillBackgroundRegion;

	private Sprite mDay;
	private Sprite mDollarSprite;

	private ParallaxLayer.ParallaxEntity dayEnt;


	private ITextureRegion mSunSet;

	private ITextureRegion mSunRise;
	private Sprite msunSet;
	private Sprite msunRise;
	private Sprite mskies;
	private Sprite mCredits;
	private Sprite mCancel;
	private static ITextureRegion mPostGameRegion;
	private ITextureRegion mWhiteRegion;
	/**
	 * The one scene that every screen is built in.
	 */
	private static Scene scene;
	private Sound mMoney;

	private Sprite mPlay;
	private BitmapTextureAtlas mPlayAtlas;

	private Sprite mTitle;

	private ITextureRegion mTitleRegion;

	private Music mTitleMusic;
	private ITextureRegion mUpgradeText;
	private BitmapTextureAtlas mTitleAtlas;

	private ITextureRegion mPlayRegion;
	private ITextureRegion mExanoTagRegion;
	private BitmapTextureAtlas exanoTagAtlas;
	private BitmapTextureAtlas mUpgradeTextAtlas;


	private Music mOptionsMusic;
	private BitmapTextureAtlas mOptionsAtlas;
	private ITextureRegion mOptionsRegion;
	private Sprite mOptions;
	/**
	 * Whether the app prompt may still appear; saved together with appRating.
	 */
	private boolean canRateApp;
	/**
	 * Calls counted by daytoNight toward the next stage.
	 */
	private int timetoChange;
	private Sprite mSaveOptions;
	private BitmapTextureAtlas mSaveOptionsButtonAtlas;
	private ITextureRegion mSaveOptionsButtonRegion;
	/**
	 * Live bird count, capped at 30 by spawnBird.
	 */
	private int Birds;
	private BitmapTextureAtlas mBirdAtlas;
	private TiledTextureRegion mBirdRegion;
	private AnimatedSprite mArmorWarningLight;
	private BitmapTextureAtlas mWarningAtlas;
	private TiledTextureRegion mWarningRegion;
	private AnimatedSprite mWarningLight;
	/**
	 * Days in the current endless flight, counted by daytoNight.
	 */
	private int ChallengeDay;
	private Text DayText;
	private Text DistanceText;
	private Text CashText;
	private Text ArmorText;
	private Text FuelText;
	private Text EngineText;
	private Text BoostText;
	private Text BrakesText;
	private Text RadarText;
	private Text WingsText;
	private Text FuelEffText;
	private Text FuelEffUpgrade;
	private Text WingsUpgrade;
	private Text RadarUpgrade;
	private Text BrakesUpgrade;
	private Text BoostUpgrade;
	private Text FuelUpgrade;
	private Text EngineUpgrade;
	private Text ArmorUpgrade;
	private BitmapTextureAtlas mWhiteAtlas;

	private Font mFont;
	private AudioManager audio;
	private SharedPreferences mSharedPreferences;

	/**
	 * Chooses the alternate player sheet in checkUnlockedPlayer. A finished landing sets it, and
	 * so does the unlock checkbox.
	 */
	private boolean useUnlock;
	/**
	 * Launch counter for the app prompt.
	 */
	private int appRating;
	/**
	 * Title-visit counter for the rating prompt.
	 */
	private int rating;
	private ITextureRegion mUpArrowRegion;
	private BitmapTextureAtlas mUpArrowAtlas;
	private ITextureRegion mDownArrowRegion;
	private BitmapTextureAtlas mDownArrowAtlas;
	/**
	 * Distance of all endless wraps so far, 40000 per wrap.
	 */
	private int passedDistance;
	private BitmapTextureAtlas mAltimeterAtlas;
	private ITextureRegion mAltimeterRegion;
	/**
	 * Ticks of the current brake.
	 */
	private int timeofBrake;
	private BitmapTextureAtlas mSunRiseAtlas;
	private BitmapTextureAtlas mDaytimeAtlas;
	private BitmapTextureAtlas mSunSetAtlas;
	private ParallaxLayer.ParallaxEntity cloudsEnt;
	private ParallaxLayer.ParallaxEntity farSunRiseEnt;
	private Sprite flySprite;
	private BitmapTextureAtlas mFlyAtlas;
	private ITextureRegion mFlyRegion;
	private Sprite mFlySprite;
	private AnimatedSprite player;
	private TiledTextureRegion mPlayerTextureRegion;
	private int armorRotation;
	private Text flightTime;
	/**
	 * Ticks between one-unit fuel burns, from getFuelLevel and getFuelEffLevel.
	 */
	private int FuelMax;
	/**
	 * Ticks since the last fuel burn.
	 */
	private int FuelTimer;
	private ITextureRegion mHighScoreRegion;
	private BitmapTextureAtlas mHighScoreAtlas;
	private int FuelEff;
	private BitmapTextureAtlas mFeatherAtlas;
	private ITextureRegion mFeatherRegion;
	private boolean canRate;
	/**
	 * Money per income payout, from getIncomeAmount.
	 */
	private int incomeAmount;
	/**
	 * Ticks since the last income payout.
	 */
	protected int incomeTicker;
	private Sprite dollarHud;
	private BitmapTextureAtlas mSmallDollarAtlas;
	private ITextureRegion mSmallDollar;
	private Text moneyText;
	private Text moneyEarned;
	/**
	 * Current horizontal speed. The flight handlers force it onto the body each tick.
	 */
	private float speed;
	private Text tipForYou;
	private BitmapTextureAtlas mBoostGaugeAtlas;
	private ITextureRegion mBoostGaugeRegion;
	private BitmapTextureAtlas mSpeedGaugeAtlas;
	private ITextureRegion mSpeedGaugeRegion;
	private BitmapTextureAtlas mFuelGaugeAtlas;
	private ITextureRegion mFuelGaugeRegion;
	private BitmapTextureAtlas mBackButtonAtlas;
	private ITextureRegion mBackButtonRegion;
	private BitmapTextureAtlas mFlyButtonAtlas;
	private ITextureRegion mFlyButtonRegion;
	private Text LandingText;
	private BitmapTextureAtlas mDistanceGaugeAtlas;
	private ITextureRegion mDistanceGaugeRegion;

	/**
	 * Endless distance: the player's x plus passedDistance.
	 */
	private int endlessDistance;
	private int endlessDay;

	private BitmapTextureAtlas mHillForegroundAtlas;

	/**
	 * The parallax layers are rebuilt by loadGameBackground for each flight. stopParallax halts
	 * the mountain, hill and city layers, and unloadGameBackground detaches them.
	 */
	private ParallaxLayer skyLayer;

	private ParallaxLayer cloudLayer;

	private ParallaxLayer mountainLayer;

	private ParallaxLayer hillLayer;

	private ParallaxLayer cityLayer;

	private ParallaxLayer secondHillLayer;

	private BitmapTextureAtlas mCloudAtlas;

	private ITextureRegion mCloudRegion;

	private BitmapTextureAtlas mCityBackgroundAtlas;

	private ITextureRegion mCityBackgroundRegion;

	private BitmapTextureAtlas mCityForegroundAtlas;

	private ITextureRegion mCityForegroundRegion;

	private BitmapTextureAtlas mMountainBackgroundAtlas;

	private ITextureRegion mMountainBackgroundRegion;

	private Sprite mMountainBackground;

	private BitmapTextureAtlas mMountainForegroundAtlas;

	private ITextureRegion mMountainForegroundRegion;

	private ParallaxLayer.ParallaxEntity mountainBackgroundEnt;

	private ParallaxLayer.ParallaxEntity mountainForegroundEnt;

	private Sprite mMountainForeground;

	private Text RecordDayText;

	/**
	 * Farthest x reached, saved between runs, and drawn as the green marker on the distance bar.
	 */
	private int RecordDistance;

	/**
	 * Marks the current distance on the bar, one pixel per 100 units.
	 */
	private Sprite markerGauge;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Builds a 720 by 480 ZoomCamera and keeps the landscape view at that aspect ratio on any
		// screen. The camera is static because every screen loader moves, zooms or re-targets it.
		// AndEngine only provides its sound and music managers when the two audio options below
		// are on, and onCreateResources needs them.
		mBoundChaseCamera = new ZoomCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mBoundChaseCamera);
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		return engineOptions;
	}


	@Override
	public void onCreateResources() {
		// Bitmap file names below are resolved under the gfx/ asset folder. Each image gets its
		// own atlas sized to fit it, with the region at 0,0, and load() then hands the atlas to
		// the texture manager.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		// One 32 px white font on a 256 by 256 texture, shared by every Text on every screen.
		mFont = FontFactory.createFromAsset(this.getFontManager(), this.getTextureManager(), 256, 256, this.getAssets(), "font/comicSans.ttf", 32, true, Color.WHITE);
		mFont.load();
		
		mWhiteAtlas = new BitmapTextureAtlas(this.getTextureManager(),50, 50);
		mWhiteRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mWhiteAtlas, this, "white.png", 0, 0);
		mWhiteAtlas.load();
		
		mSmallDollarAtlas = new BitmapTextureAtlas(this.getTextureManager(),58,58);
		mSmallDollar = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mSmallDollarAtlas, this, "graymoney.png", 0, 0);
		mSmallDollarAtlas.load();
		
		
		mHelpIconAtlas = new BitmapTextureAtlas(this.getTextureManager(),50,85);
		mHelpIcon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mHelpIconAtlas, this, "helpicon.png", 0, 0);
		mHelpIconAtlas.load();

		mMarkerAtlas = new BitmapTextureAtlas(this.getTextureManager(),3,33);
		mMarkerRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMarkerAtlas, this, "dpoint.png", 0, 0);
		mMarkerAtlas.load();
		
		mBackButtonAtlas = new BitmapTextureAtlas(this.getTextureManager(),360,148);
		mBackButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBackButtonAtlas, this, "cancel.png", 0, 0);
		mBackButtonAtlas.load();
		
		mSaveOptionsButtonAtlas = new BitmapTextureAtlas(this.getTextureManager(),334,164);
		mSaveOptionsButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mSaveOptionsButtonAtlas, this, "savebutton.png", 0, 0);
		mSaveOptionsButtonAtlas.load();
		
		// The full-screen images for the upgrade screen, the ending and both post-game screens all
		// use atlases of the camera size, 720 by 480.
		mUpgradeTextAtlas = new BitmapTextureAtlas(this.getTextureManager(),720,480);
		mUpgradeText = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mUpgradeTextAtlas, this, "upgradetext.png", 0, 0);
		mUpgradeTextAtlas.load();

		mEndingTextAtlas = new BitmapTextureAtlas(this.getTextureManager(),720,480);
		mEndingText = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mEndingTextAtlas, this, "tempend.png", 0, 0);
		mEndingTextAtlas.load();
		
		mPostGameAtlas = new BitmapTextureAtlas(this.getTextureManager(),720,480);
		mPostGameRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mPostGameAtlas, this, "temppostgame.png", 0, 0);
		mPostGameAtlas.load();

		mChallengePostGameAtlas = new BitmapTextureAtlas(this.getTextureManager(),720,480);
		mChallengePostGameRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mChallengePostGameAtlas, this, "challengepostgame.png", 0, 0);
		mChallengePostGameAtlas.load();
		
		mUpArrowAtlas = new BitmapTextureAtlas(this.getTextureManager(),64,64);
		mUpArrowRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mUpArrowAtlas, this, "up.png", 0, 0);
		mUpArrowAtlas.load();
		
		mDownArrowAtlas = new BitmapTextureAtlas(this.getTextureManager(),64,64);
		mDownArrowRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mDownArrowAtlas, this, "down.png", 0, 0);
		mDownArrowAtlas.load();
		
		mFuelGaugeAtlas = new BitmapTextureAtlas(this.getTextureManager(),196,172);
		mFuelGaugeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mFuelGaugeAtlas, this, "fuelgauge.png", 0, 0);
		mFuelGaugeAtlas.load();
		
		mFlyAtlas = new BitmapTextureAtlas(this.getTextureManager(),191,109);
		mFlyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mFlyAtlas, this, "fly.png", 0, 0);
		mFlyAtlas.load();
		
		mHillBackgroundAtlas = new BitmapTextureAtlas(this.getTextureManager(),1440,480);
		mHillBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mHillBackgroundAtlas, this, "hillbackground.png", 0, 0);
		mHillBackgroundAtlas.load();
		
		// updateMusicAndSoundSprite later redraws the sound and music button atlases in place to
		// show the on or off image.
		mSoundOptionAtlas = new BitmapTextureAtlas(this.getTextureManager(),504,100);
		mSoundOptionRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mSoundOptionAtlas, this, "soundbutton.png", 0, 0);
		mSoundOptionAtlas.load();
		
		mMusicOptionAtlas = new BitmapTextureAtlas(this.getTextureManager(),504,100);
		mMusicOptionRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMusicOptionAtlas, this, "musicbutton.png", 0, 0);
		mMusicOptionAtlas.load();

		exanoTagAtlas = new BitmapTextureAtlas(this.getTextureManager(),100,51);
		mExanoTagRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(exanoTagAtlas, this, "exanotag.png", 0, 0);
		exanoTagAtlas.load();
		
		mHillForegroundAtlas = new BitmapTextureAtlas(this.getTextureManager(),1440,480);
		mHillForegroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mHillForegroundAtlas, this, "hillforeground.png", 0, 0);
		mHillForegroundAtlas.load();

		mMountainBackgroundAtlas = new BitmapTextureAtlas(this.getTextureManager(),1440,480);
		mMountainBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMountainBackgroundAtlas, this, "mountainbackground.png", 0, 0);
		mMountainBackgroundAtlas.load();
		
		mMountainForegroundAtlas = new BitmapTextureAtlas(this.getTextureManager(),1440,480);
		mMountainForegroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMountainForegroundAtlas, this, "mountainforeground.png", 0, 0);
		mMountainForegroundAtlas.load();
		
		mCityBackgroundAtlas = new BitmapTextureAtlas(this.getTextureManager(),1440,583);
		mCityBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mCityBackgroundAtlas, this, "citybackground.png", 0, 0);
		mCityBackgroundAtlas.load();
		
		mCityForegroundAtlas = new BitmapTextureAtlas(this.getTextureManager(),1440,480);
		mCityForegroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mCityForegroundAtlas, this, "cityforeground.png", 0, 0);
		mCityForegroundAtlas.load();
		
		mAltimeterAtlas = new BitmapTextureAtlas(this.getTextureManager(),153,280);
		mAltimeterRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAltimeterAtlas, this, "altitudegauge.png", 0, 0);
		mAltimeterAtlas.load();
		
		// updateBoostSprite and updateBoostSpriteForHud later clear this atlas and redraw it with
		// other boost images, so the gauge picture changes without a new sprite.
		mBoostGaugeAtlas = new BitmapTextureAtlas(this.getTextureManager(),402,172);
		mBoostGaugeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBoostGaugeAtlas, this, "boostzero.png", 0, 0);
		mBoostGaugeAtlas.load();
		
		mDistanceGaugeAtlas = new BitmapTextureAtlas(this.getTextureManager(),300,30);
		mDistanceGaugeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mDistanceGaugeAtlas, this, "distancegauge.png", 0, 0);
		mDistanceGaugeAtlas.load();
		
		mFlyButtonAtlas = new BitmapTextureAtlas(this.getTextureManager(),215,118);
		mFlyButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mFlyButtonAtlas, this, "flybutton.png", 0, 0);
		mFlyButtonAtlas.load();
		
		mSpeedGaugeAtlas = new BitmapTextureAtlas(this.getTextureManager(),118,281);
		mSpeedGaugeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mSpeedGaugeAtlas, this, "speedgauge.png", 0, 0);
		mSpeedGaugeAtlas.load();
		
		// night.png goes into mSky, the sprite that daytoNight raises and lowers at the start and
		// end of each cycle.
		mSkyAtlas = new BitmapTextureAtlas(this.getTextureManager(),920, 720);
		mSky = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mSkyAtlas, this, "night.png", 0, 0);
		mSkyAtlas.load();
		
		mCloudAtlas = new BitmapTextureAtlas(this.getTextureManager(),1440, 480);
		mCloudRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mCloudAtlas, this, "clouds.png", 0, 0);
		mCloudAtlas.load();
	
		mTitleAtlas = new BitmapTextureAtlas(this.getTextureManager(),720, 168);
		mTitleRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTitleAtlas, this, "title.png", 0, 0);
		mTitleAtlas.load();
		
		mPlayAtlas = new BitmapTextureAtlas(this.getTextureManager(),720, 44);
		mPlayRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mPlayAtlas, this, "play.png", 0, 0);
		mPlayAtlas.load();
		
		mOptionsAtlas = new BitmapTextureAtlas(this.getTextureManager(),720, 44);
		mOptionsRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mOptionsAtlas, this, "options.png", 0, 0);
		mOptionsAtlas.load();
		
		mHighScoreAtlas = new BitmapTextureAtlas(this.getTextureManager(),720, 44);
		mHighScoreRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mHighScoreAtlas, this, "hiscore.png", 0, 0);
		mHighScoreAtlas.load();
		
		mChallengeModeAtlas = new BitmapTextureAtlas(this.getTextureManager(),720, 44);
		mChallengeModeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mChallengeModeAtlas, this, "challengemode.png", 0, 0);
		mChallengeModeAtlas.load();
		
		mSunRiseAtlas = new BitmapTextureAtlas(this.getTextureManager(),480, 720);
		mSunRise = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mSunRiseAtlas, this, "sunrise.png", 0, 0);
		mSunRiseAtlas.load();
		
		mSunSetAtlas = new BitmapTextureAtlas(this.getTextureManager(),480, 720);
		mSunSet = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mSunSetAtlas, this, "sunset.png", 0, 0);
		mSunSetAtlas.load();
		
		mDaytimeAtlas = new BitmapTextureAtlas(this.getTextureManager(),480, 720);
		mDaytime = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mDaytimeAtlas, this, "day.png", 0, 0);
		mDaytimeAtlas.load();
		
		// The player sheet is cut into a 3 by 3 grid, so each tile is 70 by 36, and loadPlayer
		// animates tiles 0 to 5. checkUnlockedPlayer later redraws this atlas with another sheet
		// of the same layout.
		mPlayerAtlas = new BitmapTextureAtlas(this.getTextureManager(), 210, 108, TextureOptions.DEFAULT);
		mPlayerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mPlayerAtlas, this, "player.png", 0, 0, 3, 3);
		mPlayerAtlas.load();
		
		// Five bird frames side by side, each 60 by 29, looped by every bird spawner.
		mBirdAtlas = new BitmapTextureAtlas(this.getTextureManager(), 300, 29, TextureOptions.DEFAULT);
		mBirdRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBirdAtlas, this, "nyan.png", 0, 0, 5, 1);
		mBirdAtlas.load();
		
		// The money, repair and fuel pickups each use a 2 by 2 sheet of 32 by 32 tiles and cycle
		// all four frames.
		mMoneyAtlas = new BitmapTextureAtlas(this.getTextureManager(), 64, 64, TextureOptions.DEFAULT);
		mMoneyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mMoneyAtlas, this, "money.png", 0, 0, 2, 2);
		mMoneyAtlas.load();
		
		mRepairAtlas = new BitmapTextureAtlas(this.getTextureManager(), 64, 64, TextureOptions.DEFAULT);
		mRepairRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mRepairAtlas, this, "repair.png", 0, 0, 2, 2);
		mRepairAtlas.load();
		
		mFuelAtlas = new BitmapTextureAtlas(this.getTextureManager(), 64, 64, TextureOptions.DEFAULT);
		mFuelRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mFuelAtlas, this, "fuel.png", 0, 0, 2, 2);
		mFuelAtlas.load();
		
		// The warning sheet holds four 196 by 172 frames in a 2 by 2 grid. The armor light loops
		// frames 0 and 1 and the fuel light frames 2 and 3. Both lights sit over the fuel gauge,
		// which has the same size.
		mWarningAtlas = new BitmapTextureAtlas(this.getTextureManager(), 392, 344, TextureOptions.DEFAULT);
		mWarningRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mWarningAtlas, this, "warning.png", 0, 0, 2, 2);
		mWarningAtlas.load();
		
		mSmokeAtlas = new BitmapTextureAtlas(this.getTextureManager(), 16, 16);
		mSmokeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mSmokeAtlas, this, "smoke.png", 0, 0);
		mSmokeAtlas.load();
		
		mFeatherAtlas = new BitmapTextureAtlas(this.getTextureManager(), 24, 24);
		mFeatherRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mFeatherAtlas, this, "featherparticle.png", 0, 0);
		mFeatherAtlas.load();
		
		// Sounds are named relative to mfx/, while the MusicFactory paths include mfx/ themselves
		// because no music base path is set.
		SoundFactory.setAssetBasePath("mfx/");
		try{
			this.mTitleMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "mfx/blutitle.mp3");
			this.mOptionsMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "mfx/blugame.mp3");
			this.mGameMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "mfx/emptigame.mp3");
			this.mFuel = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this,"fuel.mp3");
			this.mMoney = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this,"money.mp3");
			this.mRepair = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this,"repair.mp3");
			this.mSonicBoom = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this,"sonicboom.mp3");
			this.mCollide = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this,"collide.mp3");
			this.mExplosion = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this,"explosion.ogg");
			this.mWarning =MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(),this,"mfx/warning.mp3");
		}catch(final IOException e){
			// audio that fails to load is left unset
		}
		
	}
	
	//The Main Drawing engine
	@Override
	public Scene onCreateScene() {
		// Logs the frame rate through AndEngine's FPSLogger. The single Scene made next is reused
		// by every screen; screens change by detaching and attaching children, not by new scenes.
		mEngine.registerUpdateHandler(new FPSLogger());
		scene = new Scene();
		// Gravity of 5 pulls along positive y, which is downward on screen, so the player falls
		// unless moveUp resets its vertical speed. The false argument turns off body sleeping.
		// loadPlayer replaces this world before each flight.
		mPhysicsWorld = new PhysicsWorld(new Vector2(0.0f, 5.0f), false);
		scene.registerUpdateHandler(mPhysicsWorld);
		// loadTitle draws the first screen, and getApps then counts this launch toward the app
		// prompt. Touches that reach the scene go to onSceneTouchEvent, the hardware volume keys
		// are tied to the music stream, and onKeyDown uses the AudioManager fetched last.
		loadTitle();
		getApps();
		scene.setOnSceneTouchListener(this);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		audio = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		return scene;
	}
	
	//App rating prompt, shown every few launches until disabled.
	public void getApps(){
		// Counts launches in the appRating preference while canRateApp is true. Starting from 0,
		// launches one to five raise it to 5; the sixth finds 5, shows the dialog and stores 0
		// again, so the prompt returns every sixth launch until it is turned off. The dialog is
		// posted to the UI thread because Android views are built there.
		mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
	    appRating = mSharedPreferences.getInt("appRating", 0);
	    canRateApp = mSharedPreferences.getBoolean("canRateApp", true);
	   
	    if(appRating>=5 && canRateApp) {
	        runOnUiThread( new Runnable() {
				public void run() {
					showAppRater();
				}
			});
	        appRating=0;
	        saveAppRating();
	    }else if(canRateApp) {
	    	appRating=appRating+1;
	    	saveAppRating();
	    }
	}
	
	
	/**
	 * Builds the prompt from the ufoinvasion layout. The ok button turns the prompt off for good
	 * and opens the developer page through moreApps. The checkbox flips canRateApp on each click,
	 * and cancel just closes the dialog. Every path writes the counter and flag back with
	 * saveAppRating.
	 */
	public void showAppRater() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final AlertDialog alertDialog;
		View dialogLayout = getLayoutInflater().inflate(R.layout.ufoinvasion, null);
		builder.setView(dialogLayout);
		Button ok = (Button) dialogLayout.findViewById(R.id.ok);
		Button cancel = (Button) dialogLayout.findViewById(R.id.cancel);
		CheckBox dontAsk = (CheckBox) dialogLayout.findViewById(R.id.checkBox1);
		alertDialog = builder.create();
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				canRateApp=false;
				appRating=0;
				moreApps();
				saveAppRating();
				alertDialog.dismiss();
			}
		});
		dontAsk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(canRateApp) {
					canRateApp=false;
					saveAppRating();
				}else if(!canRateApp) {
					canRateApp=true;
					saveAppRating();
				}
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				saveAppRating();
			}
		});
		alertDialog.show();
	}
		
	    /**
	     * commit() writes synchronously rather than in the background, so the stored values match
	     * the fields when this returns.
	     */
	    public void saveAppRating() {
	    	mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        	SharedPreferences.Editor prefEditor = mSharedPreferences.edit();
        	prefEditor.putInt("appRating", appRating);
        	prefEditor.putBoolean("canRateApp", canRateApp);
        	prefEditor.commit();
	    }
	
	/**
	 * Uses the same counting scheme as getApps, on the rating preference with a threshold of 3. It
	 * runs on every loadTitle, so from 0 the rating dialog appears on the fourth title load and
	 * every fourth one after, until canRate goes false.
	 */
	public void rateUs() {
		mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
	    rating = mSharedPreferences.getInt("rating", 0);
	    canRate = mSharedPreferences.getBoolean("canRate", true);
	   
	    if(rating>=3 && canRate) {
	        runOnUiThread( new Runnable() {
				public void run() {
					showRater();
				}
			});
	        rating=0;
	        saveRating();
	    }else if(canRate) {
	    	rating=rating+1;
	    	saveRating();
	    }
	}
	
	    /**
	     * Stores the title-visit counter and the canRate flag with a synchronous commit.
	     */
	    public void saveRating() {
	    	mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        	SharedPreferences.Editor prefEditor = mSharedPreferences.edit();
        	prefEditor.putInt("rating", rating);
        	prefEditor.putBoolean("canRate", canRate);
        	prefEditor.commit();
	    }
	    
	    /**
	     * Rating prompt from the raterlayout. button2 turns further prompts off and opens the
	     * store listing through leaveReview, the checkbox toggles canRate, and button1 closes the
	     * dialog. saveRating stores the state on each path.
	     */
	    public void showRater() {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			final AlertDialog alertDialog;
			View dialogLayout = getLayoutInflater().inflate(R.layout.raterlayout, null);
			builder.setView(dialogLayout);
			Button ok = (Button) dialogLayout.findViewById(R.id.button2);
			Button later = (Button) dialogLayout.findViewById(R.id.button1);
			CheckBox dontAsk = (CheckBox) dialogLayout.findViewById(R.id.checkBox1);
			alertDialog = builder.create();
			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					canRate=false;
					rating=0;
					leaveReview();
					saveRating();
					alertDialog.dismiss();
				}
			});
			dontAsk.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(canRate) {
						canRate=false;
						saveRating();
					}else if(!canRate) {
						canRate=true;
						saveRating();
					}
				}
			});
			later.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					alertDialog.dismiss();
					saveRating();
				}
			});
			alertDialog.show();
		}
	
	
	//clear the entire displays layout
	public void unloadScene(){
		// Resets the shared scene for the next screen: the camera stops following any entity, and
		// touch areas and entity modifiers are dropped.
		mBoundChaseCamera.setChaseEntity(null);
		scene.clearTouchAreas();
		scene.clearEntityModifiers();
		// Clearing the update handlers also removes the physics world, the per-frame flight
		// handler and any TimerHandler still waiting, so timers set on the old screen never fire
		// after this call. Callers that need physics again get a fresh world from loadPlayer.
		scene.clearUpdateHandlers();
		// Every child is detached, including the layers and sprites of the old screen; the fields
		// keep their references.
		scene.detachChildren();
		// The title and options tracks are paused, and so is the flight track when music is on.
		// The warning loop is not touched here, so callers stop it themselves where needed.
		stopTitleMusic();
		stopGameMusic();
		stopOptionsMusic();
		
	}
	
	/**
	 * Starts the looping warning track when sound is on. If stopWarningSounds paused it earlier,
	 * the flag makes it resume and is then cleared, so the next stop can pause it again.
	 */
	public void playWarningSounds(){
		if(Sound==1){
			if(!mWarning.isPlaying()){
				mWarning.play();
				mWarning.setLooping(true);
			}
			if(mWarningPaused){
				mWarning.resume();
				mWarningPaused=false;
			}
		}
	}
	
	/**
	 * Pauses the warning loop rather than stopping it and records that in mWarningPaused, so
	 * playWarningSounds can resume it. updateFuelGauge calls this on every fuel burn before it
	 * decides whether the warning should play again.
	 */
	public void stopWarningSounds(){
		if(Sound==1){
			if(mWarning.isPlaying()){
				mWarning.pause();
				mWarningPaused=true;
			}
		}
	}
	
	/**
	 * Order matters here. challengeModeTempSaves raises every upgrade to level 10 in memory before
	 * loadHUD reads BoostLevel into Boosts, and before loadPlayer turns the levels into speed,
	 * fuel, armor and climb values. The raised levels are not saved: loadChallengeModePostGame
	 * calls loadSave, which brings the stored levels back. IncomeLevel is not raised.
	 */
	public void loadChallengeMode(){
		// Cleared first, so the bird and pickup handlers spawned during this flight do not remove
		// their sprites on their first tick.
		KillAllBirds = false;
		loadOptions();
		gameMode=1337;
		loadGameMusic();
		challengeModeTempSaves();
		loadHUD(1);
		loadGameBackground(1);
		loadPlayer(); //Loads the player sprite, rigid body, etc.
		getIncomeAmount();
		loadChallengeModeUpdateHandlers();
	}
	public void loadChallengeModeUpdateHandlers(){
		// Per-frame logic of the endless flight. The counters are fields of this handler, so each
		// new run starts them at zero. Passing 2 to updateAltitude and updateDistanceCounter and 1
		// to updateArmorGauge selects the endless paths: deaths go to playerDeath(4), distance is
		// summed across wraps, and the wrap at 40000 takes the place of the landing.
		challengeHandler = new IUpdateHandler(){
			private int powerupTime = 0;
			private int birdTime = 0;
			private int time;

			@Override
            public void reset() {
            	
            }
			@Override
			public void onUpdate(float pSecondsElapsed) {
				if(!Death){
					getTimeForBird();
					daytoNight();
					updateSpeed();
					updateAltitude(2);
					updateDistanceCounter(2);
					updateFuelGauge();
					updateArmorGauge(1);
					powerupTime++;
					planeParticles();
					Brakes();
					// The calls above may have set Death, from a crash into the ground or from
					// armor reaching zero. The handler then removes itself, though the rest of
					// this tick still runs.
					if(Death){
						scene.unregisterUpdateHandler(this);
					}
					// On every 501st tick a pickup appears; Mode 1 makes it fuel or repair, never
					// money.
					if(powerupTime>500){
						spawnPowerUp(1);
						powerupTime=0;
					}
					timeFlying++;
					incomeTicker++;
					birdTime++;
					// birdTime must pass timeforBird, which getTimeForBird lowers as the player
					// moves right. At x above 15000 a bird is tried every 51 ticks, and spawnBird
					// skips the try while 30 are alive.
					if(birdTime>timeforBird){
						spawnBird();
						birdTime=0;
					}
					if(Tapped){
						timePassed++;
					}
					// The horizontal velocity is forced to speed every tick, while gravity and
					// taps keep control of the vertical part. Boosts, hits and braking therefore
					// act by changing speed.
					v = body.getLinearVelocity();
					body.setLinearVelocity(speed, v.y);
					// Above the cruising speed, Boosting stays true and speed drops by 0.1 on
					// every sixth tick. A boost from 8 to 14 therefore takes 60 steps, about 360
					// ticks, to wear off.
					if(speed>maxSpeed){
						time++;
						Boosting=true;
						if(time>5){
							speed=((float)(speed-0.1));
							time=0;
						}
					}
					// Once speed is back at or under maxSpeed and no brake is running, Boosting is
					// cleared so updateBoostSprite accepts the next boost.
					if(speed<=maxSpeed && !Braking){
						Boosting=false;
					}
				}
			}
		};
		scene.registerUpdateHandler(challengeHandler);
	}

	/**
	 * Starts a normal game: music, HUD, background, player and update handlers.
	 */
	public void loadGame(){
		// gameMode 313 is set first: onSceneTouchEvent only climbs in that mode, and daytoNight
		// counts Day in it. The upgrade levels used are the ones loaded or bought on the upgrade
		// screen, unlike challenge mode. On the first flight, runGameTutorial pauses the game and
		// shows the tutorial.
		gameMode=313;
		loadGameMusic();
		loadHUD(0);
		loadGameBackground(0);
		loadPlayer(); //Loads the player sprite, rigid body, etc.
		getIncomeAmount();
		loadUpdateHandlers();
		if(firstRun){
			runGameTutorial();
		}
	}

	/**
	 * Each play* helper plays its effect only when the Sound option is 1, so turning sound off
	 * silences every effect played through these methods.
	 */
	public void playRepairSound(){
		if(Sound==1)
			mRepair.play();
	}

	public void playFuelSound(){
		if(Sound==1)
			mFuel.play();
	}

	public void playMoneySound(){
		if(Sound==1)
			mMoney.play();
	}

	public void playExplosionSound(){
		if(Sound==1)
			mExplosion.play();
	}

	/**
	 * Plays the upgrade-screen track from the start in a loop when it is not playing, and calls
	 * resume otherwise. Nothing happens while Music is 0.
	 */
	public void loadOptionsMusic(){
		if(Music==1){
			if(mOptionsMusic.isPlaying()==false){
				mOptionsMusic.play();
				mOptionsMusic.setLooping(true);
			}else{
				mOptionsMusic.resume();
			}
		}
	}

	public void stopOptionsMusic(){
		if(Music==1){
			if (mOptionsMusic.isPlaying())
				mOptionsMusic.pause();
		}
	}

	/**
	 * Same play-or-resume pattern for the title track.
	 */
	public void loadTitleMusic(){
		if(Music==1){
			if(mTitleMusic.isPlaying()==false){
				mTitleMusic.play();
				mTitleMusic.setLooping(true);
			}else{
				mTitleMusic.resume();
			}
		}
	}

	/**
	 * Used to stop the title music, does a check to make sure music is playing.
	 */
	public void stopTitleMusic(){
		// Unlike the other stop helpers, this pauses the title track whatever the Music option
		// says.
		if (mTitleMusic.isPlaying())
			mTitleMusic.pause();
	}

	/**
	 * Same pattern for the flight track, which both flight modes and the ending screen use.
	 */
	public void loadGameMusic(){
		if(Music==1){
			if(mGameMusic.isPlaying()==false){
				mGameMusic.play();
				mGameMusic.setLooping(true);
			}else{
				mGameMusic.resume();
			}
		}
	}

	/**
	 * Used to stop the game music, does a check to make sure music is playing.
	 * Does nothing if music is disabled.
	 */
	public void stopGameMusic(){
		if(Music==1){
			if (mGameMusic.isPlaying())
				mGameMusic.pause();
		}
	}

	/**
	 * Also played as a sample when the sound option is turned on in optionDialog.
	 */
	public void playBoost(){
		if(Sound==1)
			mSonicBoom.play();
	}

	public void playCollide(){
		if(Sound==1)
			mCollide.play();
	}

	/**
	 * Runs once, when a normal flight reaches x 30000. It sets ChallengeMode to 1 and saves, which
	 * makes the unlock checkbox visible in optionDialog. It then zooms in to 2.5 and centres the
	 * landing message: the left edge goes to 360 minus half the text width and the bottom rests on
	 * y 240. KillAllBirds makes every bird and pickup handler remove itself and stops the armor
	 * and altitude checks.
	 */
	public void landPlane(){
		ChallengeMode=1;
		Save();
		mBoundChaseCamera.setZoomFactor(2.5f);
		LandingText = new Text(360, 180, mFont, "Auto Landing Engaged...", 60, new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager());
		LandingText.setPosition(360-LandingText.getWidth()/2, 240-LandingText.getHeight());
		hud.attachChild(LandingText);
		//Pulse the message
		LoopEntityModifier entityModifier = new LoopEntityModifier(new ParallelEntityModifier(new SequenceEntityModifier(new ScaleModifier(2f, 1, 0.9f), new ScaleModifier(2f, 0.9f, 1))));
		LandingText.registerEntityModifier(entityModifier);
		KillAllBirds = true;
		// The landing handler starts from the body velocity read when it is created and eases it
		// each tick: x falls by 0.02 until it drops below 0.2, and y rises by 0.02 until it passes
		// 1.5, so the plane slows and sinks. Starting from x 8, the slowdown takes about 390
		// ticks.
		IUpdateHandler landingHandler = new IUpdateHandler(){
			Vector2 v = body.getLinearVelocity();
			Float x = v.x;
			Float y = v.y;

			@Override
            public void reset() {
            	
            }
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Height is measured up from y 480, the same rule updateAltitude uses.
				playerAltitude = -((int)player.getY()-480);
				if(x>=0.2f){
					x=x-0.02f;
				}
				if(y<=1.5f){
					y=y+0.02f;
				}
				// On touchdown, the altitude is set to 300, the unlocked skin is switched on, zoom
				// returns to 1 and endGame is set. On its next run updateAltitude sees endGame and
				// calls playerDeath(2), which leads to the ending.
				if(playerAltitude<=0){
					playerAltitude=300;
					detachLandingText();
					useUnlock=true;
					mBoundChaseCamera.setZoomFactor(1);
					endGame=true;
					scene.unregisterUpdateHandler(this);
				}
				// Applied every tick, including the last, so the final eased velocity stays on the
				// body after the handler leaves.
				body.setLinearVelocity(x, y);
			}
		};
		scene.registerUpdateHandler(landingHandler);
	}

	/**
	 * LandingText is only set by landPlane; if it was never created or is already gone, the
	 * exception is ignored.
	 */
	public void detachLandingText(){
		try {
			hud.detachChild(LandingText);
			LandingText.dispose();
		} catch (Exception e) {
		}
	}

	/**
	 * Shows the ending after a completed landing. wipeSave first resets every upgrade to 1, money
	 * to 500, Day to 1 and the record distance to 0, and commits that; the record of days and the
	 * challenge distance are kept. The background with the scrolling credits and the bird and
	 * plane handler come next, then gameMode 200, which the back key and initPauseScene use to
	 * leave this screen.
	 */
	public void endGame(){
		wipeSave();
		loadGameMusic();
		loadBackground(1);
		loadEndgameHandler();
		gameMode=200;
		Death=false;
		endGame=false;
		mBoundChaseCamera.setZoomFactor(1);
		// A full-screen sprite catches the tap that leaves the ending. The tap tears down the
		// scene, the player and the warning sound, refills armor and fuel, clears the flight HUD
		// fields and rebuilds the title. Any exception during this is ignored, and the touch is
		// always reported as handled.
		theEnd = new Sprite(0, 0, mEndingText, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					try {
						stopGameMusic();
						unloadTitleUpdateHandler();
						unloadScene();
						stopWarningSounds();
						unloadPlayer();
						KillAllBirds=false;
						Death=false;
						Armor=100;
						Fuel=100;
						distanceGauge=null;
						speedMeter=null;
						RecordDayText=null;
						boostGauge=null;
						altimeterGauge=null;
						altimeterMeter=null;
						speedGauge=null;
						DayText=null;
						fuelgauge=null;
						mFuelArrow=null;
						mWarningLight=null;
						dollarHud=null;
						recordGauge=null;
						markerGauge=null;
						mArmorArrow=null;
						moneyText=null;
						mArmorWarningLight=null;
						loadTitle();
					} catch (Exception e) {
					}
				}
				return true;
			}
		};
		scene.registerTouchArea(theEnd);
		scene.attachChild(theEnd);
		// The camera follows this sprite, which sits at 0,0 with the camera's own size, so the
		// view stays on the ending image.
		mBoundChaseCamera.setChaseEntity(theEnd);
	}

	/**
	 * Clears the scene and returns to the title; an exception while the title is rebuilt is
	 * ignored.
	 */
	public void removeVictoryScreen(){
		unloadScene();
		mBoundChaseCamera.setChaseEntity(null);
		try {
			loadTitle();
		} catch (Exception e) {
		}
	}

	/**
	 * Turns ArmorLevel into the armor lost per bird hit: 50 at level 1 and 5 less per level, down
	 * to 10 at levels 9 and 10. At level 4 a hit costs 35, so 100 armor goes to 65, then 30, then
	 * -5, and the plane is lost on the third hit. A level outside 1 to 10 leaves the previous
	 * value.
	 */
	public void getArmorStats(){
		if(ArmorLevel==1)
			ArmorStats=50;
		if(ArmorLevel==2)
			ArmorStats=45;
		if(ArmorLevel==3)
			ArmorStats=40;
		if(ArmorLevel==4)
			ArmorStats=35;
		if(ArmorLevel==5)
			ArmorStats=30;
		if(ArmorLevel==6)
			ArmorStats=25;
		if(ArmorLevel==7)
			ArmorStats=20;
		if(ArmorLevel==8)
			ArmorStats=15;
		if(ArmorLevel==9)
			ArmorStats=10;
		if(ArmorLevel==10)
			ArmorStats=10;
	}

	/**
	 * Turns FuelLevel into FuelMax, the number of ticks updateFuelGauge waits between one-unit
	 * burns. Because a burn happens when FuelTimer exceeds FuelMax, level 1 (6) burns on every 7th
	 * tick and a full tank of 100 lasts about 700 ticks; level 10 (40) lasts about 4100. A level
	 * outside 1 to 10 leaves the previous value.
	 */
	public void getFuelLevel(){
		if(FuelLevel==1)
			FuelMax=6;
		if(FuelLevel==2)
			FuelMax=9;
		if(FuelLevel==3)
			FuelMax=12;
		if(FuelLevel==4)
			FuelMax=16;
		if(FuelLevel==5)
			FuelMax=20;
		if(FuelLevel==6)
			FuelMax=24;
		if(FuelLevel==7)
			FuelMax=28;
		if(FuelLevel==8)
			FuelMax=32;
		if(FuelLevel==9)
			FuelMax=36;
		if(FuelLevel==10)
			FuelMax=40;
	}

	/**
	 * Adds EngineLevel divided by a divisor that shrinks from 10 at level 1 to 1 at level 10,
	 * using integer division. It must run after getFuelLevel, since it adds to that result. With
	 * FuelEffLevel 3 and EngineLevel 5, 5/8 is 0 and nothing is added; in challenge mode both
	 * levels are 10, so FuelMax becomes 40 plus 10.
	 */
	public void getFuelEffLevel(){
		if(FuelEffLevel==1)
			FuelMax=FuelMax+(EngineLevel/10);
		if(FuelEffLevel==2)
			FuelMax=FuelMax+(EngineLevel/9);
		if(FuelEffLevel==3)
			FuelMax=FuelMax+(EngineLevel/8);
		if(FuelEffLevel==4)
			FuelMax=FuelMax+(EngineLevel/7);
		if(FuelEffLevel==5)
			FuelMax=FuelMax+(EngineLevel/6);
		if(FuelEffLevel==6)
			FuelMax=FuelMax+(EngineLevel/5);
		if(FuelEffLevel==7)
			FuelMax=FuelMax+(EngineLevel/4);
		if(FuelEffLevel==8)
			FuelMax=FuelMax+(EngineLevel/3);
		if(FuelEffLevel==9)
			FuelMax=FuelMax+(EngineLevel/2);
		if(FuelEffLevel==10)
			FuelMax=FuelMax+(EngineLevel/1);
	}

	/**
	 * Rebuilds the player for a flight. The stat getters run before the body is made, and
	 * checkUnlockedPlayer has to run before the sprite is created so the atlas already holds the
	 * chosen sheet.
	 */
	public void loadPlayer(){
		checkUnlockedPlayer();
		getArmorStats();
		getFuelLevel();
		getFuelEffLevel();
		//-------------- Load Physics World and Sprite
		mPhysicsWorld.dispose();
		// The previous world is disposed and a fresh one with the same downward gravity is
		// registered, so no body from an earlier flight remains.
		mPhysicsWorld = new PhysicsWorld(new Vector2(0.0f, 5.0f), false);
		scene.registerUpdateHandler(mPhysicsWorld);
		// The player starts at x 50, y 125 at 1.2 times its size, looping frames 0 to 5 at 100 ms
		// each.
		player = new AnimatedSprite(50, 125, mPlayerTextureRegion, this.getVertexBufferObjectManager());
		player.setScale(1.2f);
		player.animate(new long[]{100, 100, 100, 100, 100, 100}, 0, 5, true);
		scene.attachChild(player);
		//-------------- Load Physics and Physics Connector
		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.0f, 1.0f);
		// The fixture has density 0, elasticity 0 and friction 1. The box body takes its shape and
		// place from the sprite, and the connector then copies the body's position and rotation
		// onto the sprite every physics step, so the sprite follows the body rather than the other
		// way round.
		body = PhysicsFactory.createBoxBody(mPhysicsWorld, player, BodyDef.BodyType.DynamicBody, wallFixtureDef);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(player, body));
		body.setUserData("player");
		getWingLevel();
		getBrakeAmount();
		getEngineLevel();
		// maxSpeed is copied after getEngineLevel has set speed. It is the cruising speed that
		// boosts decay toward and that Brakes snaps back to.
		maxSpeed = speed;
		// The flight starts at the cruising speed with an upward push of 5.
		body.setLinearVelocity(new Vector2(speed, -5));
		mBoundChaseCamera.setChaseEntity(player); // Center Screen on player
		// A zoom factor below 1 widens the view around the chased player.
		mBoundChaseCamera.setZoomFactor(0.7f);
	}

	
	
	/**
	 * Turns WingsLevel into the vertical velocity a tap sets; negative y is upward. It rises from
	 * -2 at level 1 to -4.5 at level 10, with levels 8 and 9 both at -4.25. A level outside 1 to
	 * 10 leaves the previous value.
	 */
	public void getWingLevel()
	{
		if(WingsLevel == 1)
		{
			moveUpAmount = -2f;
		}
		if(WingsLevel == 2)
		{
			moveUpAmount = -2.5f;
		}
		if(WingsLevel == 3)
		{
			moveUpAmount = -3f;
		}
		if(WingsLevel == 4)
		{
			moveUpAmount = -3.25f;
		}
		if(WingsLevel == 5)
		{
			moveUpAmount = -3.5f;
		}
		if(WingsLevel == 6)
		{
			moveUpAmount = -3.75f;
		}
		if(WingsLevel == 7)
		{
			moveUpAmount = -4f;
		}
		if(WingsLevel == 8)
		{
			moveUpAmount = -4.25f;
		}
		if(WingsLevel == 9)
		{
			moveUpAmount = -4.25f;
		}
		if(WingsLevel == 10)
		{
			moveUpAmount = -4.5f;
		}
	}
	
	
	/**
	 * Replaces the vertical velocity instead of adding to it, so a tap gives the same climb rate
	 * whether or not the plane was falling fast. Horizontal speed is kept. With no fuel left, taps
	 * do nothing and gravity takes over.
	 */
	public void moveUp()
	{
    	if(Fuel > 0)
    	{
    		Vector2 v = body.getLinearVelocity(); 
    		body.setLinearVelocity(v.x, moveUpAmount);	
    	}
	}




	// ============= SPAWNS ==================\\
	
	
	public void spawnPowerUp(int Mode) 
	{
		Random rand = new Random();
		
		// A draw of 1 or 2 decides whether the pickup goes above or below the player, by up to 149
		// px.
		int randXY = rand.nextInt(2) + 1;
	    int randY = rand.nextInt(150);
	    
	    int placeY = 0;
	    
	    if (randXY == 1) 
	    {   
	        placeY = (int) (player.getY() - randY);
	    }
	    if (randXY == 2) 
	    {
	        placeY = (int) (player.getY() + randY);
	    }
	    
	 
	    // A second draw picks the kind: 1 gives fuel in Mode 1 and money otherwise, and 2 gives
	    // repair. A normal flight thus gets money or repair, and the endless flight fuel or
	    // repair, each half the time.
	    randXY = rand.nextInt(2) + 1;
	    
		if (randXY == 1) 
	    {
	    	if(Mode == 1)
	    	{
	    	spawnFuel(placeY);	
	    	}
	    	else
	    	{
	        spawnMoney(placeY);
	    	}
	    }
		if (randXY == 2) 
	    {
			spawnRepair(placeY);
	    }
		
		
	}
	
	public void spawnFuel(int placeY)
	{
		// The pickup appears 500 px ahead of the player at twice its size. Its own handler watches
		// it until it is taken, times out or the flight ends.
		final AnimatedSprite Fuels = new AnimatedSprite(player.getX() + 500, placeY, mFuelRegion, this.getVertexBufferObjectManager());
		
		Fuels.animate(new long[]{200,200,200,200}, 0, 3, true);
		Fuels.setScale(2);
		scene.attachChild(Fuels);
		
		IUpdateHandler fuelHandler = new IUpdateHandler() 
		{
		
					private int time;

			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(float pSecondsElapsed) 
			{
				
				// After 1500 ticks an untouched pickup is removed, and its handler unregisters
				// itself.
				time++;
				 if(time > 1500){
				    try{
				       	scene.detachChild(Fuels);
						scene.unregisterUpdateHandler(this);
					} catch (Exception e) {}
				 }
				
				// KillAllBirds, set when a flight ends, clears the pickup as well.
				if(KillAllBirds)
				{
					scene.detachChild(Fuels);
				scene.unregisterUpdateHandler(this);	
				}
				else
				if (player.collidesWith(Fuels)) 
				{
					try
					{
					playFuelSound();
						// Fuel rises by 15 but never past 100: at 85 it becomes 100, and at 90 it
						// is set to 100 rather than 105. growWrench flies the sprite off screen
						// and removes it.
						if (Fuel <= 85) 
						{
							growWrench(Fuels,this);
							Fuel = Fuel + 15;
							scene.unregisterUpdateHandler(this);
						}
						else if (Fuel > 85) 
						{
							growWrench(Fuels,this);
							Fuel = 100;
							scene.unregisterUpdateHandler(this);
						}
					} catch (Exception e) {}
				}
				
			}
		};
		scene.registerUpdateHandler(fuelHandler);
	}
	
	
	public void spawnRepair(int placeY)
	{
		// Follows the same life cycle as spawnFuel, but a catch adds 20 armor capped at 100: at 80
		// it becomes 100, and at 90 it is set to 100.
		final AnimatedSprite Repair = new AnimatedSprite(player.getX() + 500, placeY, mRepairRegion, this.getVertexBufferObjectManager());
		Repair.animate(new long[]{200,200,200,200}, 0, 3, true);
		Repair.setScale(2);
		scene.attachChild(Repair);
		
		IUpdateHandler repairHandler = new IUpdateHandler() 
		{
				
				private int time;

			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(float pSecondsElapsed) 
			{	
				
				time++;
				 if(time > 1500)
				 {
				    try{
				       	scene.detachChild(Repair);
						scene.unregisterUpdateHandler(this);
					} catch (Exception e) {}
				}
				 
				if(KillAllBirds)
				{
					scene.detachChild(Repair);
				scene.unregisterUpdateHandler(this);	
				}
				else
				if (player.collidesWith(Repair)) 
				{
					try
					{
						playRepairSound();
						if (Armor <= 80) 
						{
							Armor += 20;
							growWrench(Repair,this);
						}
						else if (Armor > 80) 
						{
							Armor = 100;
							growWrench(Repair,this);
						}
						scene.unregisterUpdateHandler(this);
					} catch (Exception e) {}
				}
				
			}
		};
		scene.registerUpdateHandler(repairHandler);
	}
	
	
	public void spawnMoney(int placeY)
	{
		// Follows the same life cycle as spawnFuel, except that the end-of-flight check comes
		// before the timeout and a catch pays according to distance.
		final AnimatedSprite Money = new AnimatedSprite(player.getX() + 500, placeY, mMoneyRegion, this.getVertexBufferObjectManager());
		Money.animate(new long[]{200,200,200,200}, 0, 3, true);
		Money.setScale(2);
		scene.attachChild(Money);
		
		IUpdateHandler moneyHandler = new IUpdateHandler() 
		{
			private int time;

			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(float pSecondsElapsed) 
			{
				time++;
				
				if(KillAllBirds)
				{
				scene.detachChild(Money);
				scene.unregisterUpdateHandler(this);	
				}
					
				 else if(time > 1500)
				 {
				    try
				    {
				       	scene.detachChild(Money);
						scene.unregisterUpdateHandler(this);
					} catch (Exception e) {}
				 }
				else
				if (player.collidesWith(Money)) 
				{
					try
					{
					playMoneySound();
					// Reward tiers are checked from the highest distance down
					if(Distance <= 1000)
					{
						// Distance is the player's x as last set by updateDistanceCounter. Up to
						// 1000 pays 50; above that the first tier passed wins: over 20000 pays
						// 250, over 10000 pays 150, over 7500 pays 100, over 5000 pays 75, and
						// 1001 to 5000 pays 50. At Distance 8000 a catch pays 100.
						playerMoney = playerMoney + 50;
						growMoneyText(Money,this);
					}
					else
					if(Distance > 20000)
					{
						playerMoney = playerMoney + 250;
						growMoneyText(Money,this);
					}
					else
					if(Distance > 10000)
					{
						playerMoney = playerMoney + 150;
						growMoneyText(Money,this);
					}
					else
					if(Distance > 7500)
					{
						playerMoney = playerMoney + 100;
						growMoneyText(Money,this);
					}
					else
					if(Distance > 5000)
					{
						playerMoney = playerMoney + 75;
						growMoneyText(Money,this);
					}
					else
					{
						playerMoney = playerMoney + 50;
						growMoneyText(Money,this);
					}
					scene.unregisterUpdateHandler(this);
					} catch (Exception e) {}
				}
				
			}
		};
		scene.registerUpdateHandler(moneyHandler);
		
	}
	
	public void spawnBird()
	{
		// At most 30 birds live at once. Birds is raised here and lowered on each of the three
		// ways a bird leaves, and a spawn is skipped while the cap is reached.
		if(Birds < 30)
		{
		Birds++;
		Random rand = new Random();
		 // A draw of 1, 2 or 3 places the bird up to 149 px above the player, below it, or level
		 // with it.
		 int randXY = rand.nextInt(3) + 1;
		    int randY = rand.nextInt(150);
		    
		    int placeY = 0;
		    if (randXY == 1) 
		    {   
		        placeY = (int) (player.getY() - randY);
		    }
		    if (randXY == 2) 
		    {
		        placeY = (int) (player.getY() + randY);
		    }
		    if(randXY == 3)
		    {
		    	placeY = (int) (player.getY());
		    }
		    
	
		    // The bird starts 525 px ahead at twice its size and flies to 400 px behind the
		    // player's x at spawn time over 5 seconds, whatever the player does after that.
		    final AnimatedSprite Bird = new AnimatedSprite(player.getX() + 525,  placeY, mBirdRegion, this.getVertexBufferObjectManager());
			Bird.animate(new long[] { 125, 125, 125, 125, 125 }, 0, 4,true);
			Bird.setScale(2);
			 MoveXModifier leftMoveModifier = new MoveXModifier(5, Bird.getX(), player.getX() - 400);
			 Bird.registerEntityModifier(leftMoveModifier);
			scene.attachChild(Bird);
			
		    IUpdateHandler birdHandler = new IUpdateHandler() 
			{
				 	private int time;
				 	
					@Override
					public void reset() {
						
					}
					

					@Override
					public void onUpdate(float pSecondsElapsed) 
					{
						time++;
												
										// The end of a flight removes the bird, and after 1500
										// ticks an unhit bird is removed as well.
										if(KillAllBirds)
										{
											try
											{
											Birds = Birds - 1;
											scene.detachChild(Bird);
								            scene.unregisterUpdateHandler(this);
											} catch (Exception e) {}
										}
							 
										else if(time > 1500)
										{
										    try{
										    	Birds = Birds - 1;
										       	scene.detachChild(Bird);
												scene.unregisterUpdateHandler(this);
											} catch (Exception e) {}
										 }
										
								        else if (player.collidesWith(Bird)) 
								        {
								        	
								        	// A hit shakes the HUD, sheds feathers and takes
								        	// ArmorStats armor. It then throws the plane downward
								        	// at vertical speed 10, keeping the last horizontal
								        	// speed read by the flight handler, and halves speed.
								        	// updateArmorGauge deals with armor at or below zero
								        	// on its next run.
								        	try
								        	{
								        	screenShake();
								        	spawnFeathers(Bird);
								        	Birds = Birds - 1;
								        	Armor = Armor - ArmorStats;
								            scene.detachChild(Bird);
								        	body.setLinearVelocity(v.x, 10);
								            speed = speed / 2;
											playCollide();
								            scene.unregisterUpdateHandler(this);
								        	} catch (Exception e){}
								        }
								        
				    }			 	
					
				};
				scene.registerUpdateHandler(birdHandler);
		}
		
	}
	
	// ======================PLAYER STATS UPGRADES==================
	
	public void getEngineLevel()
	{
		// Turns EngineLevel into the cruising speed: 2 at level 1, then 3, 3.5, 4.5 and 5.5, then
		// 0.5 more per level up to 8 at level 10. loadPlayer copies the result into maxSpeed. A
		// level outside 1 to 10 leaves speed as it was.
		if(EngineLevel == 1)
		{
			speed = 2;
		}
		if(EngineLevel == 2)
		{
			speed = 3;
		}
		if(EngineLevel == 3)
		{
			speed = 3.5f;
		}
		if(EngineLevel == 4)
		{
			speed = 4.5f;
		}
		if(EngineLevel == 5)
		{
			speed = 5.5f;
		}
		if(EngineLevel == 6)
		{
			speed = 6f;
		}
		if(EngineLevel == 7)
		{
			speed = 6.5f;
		}
		if(EngineLevel == 8)
		{
			speed = 7f;
		}
		if(EngineLevel == 9)
		{
			speed = 7.5f;
		}
		if(EngineLevel == 10)
		{
			speed = 8f;
		}
	}

	/**
	 * Builds a new flight HUD for Mode 0 (normal) or Mode 1 (endless). Options are reloaded so
	 * that minUI is current. Birds start at one every 501 ticks until getTimeForBird takes over,
	 * and the boost count is refilled from BoostLevel before the boost gauge art is picked for it.
	 */
	public void loadHUD(final int Mode)//will load the in game hud display 
	{
		loadOptions();
		timeforBird=500;
		Boosts=BoostLevel;
		// The camera may roam from x 0 to 55000 and from y -480 to 480, which is why the flight
		// sky sprites are 960 tall and start at y -480.
		mBoundChaseCamera.setBounds(0,-480, 55000,480);
		mBoundChaseCamera.setBoundsEnabled(true);
		hud= new HUD();
		updateBoostSpriteForHud();
		
		
		// Any tap that reaches the HUD makes the plane climb, in both modes.
		hud.setOnSceneTouchListener(new IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
				moveUp();	
				return true;	
			}
		});
		
		
		// The pause texts are built hidden. initPauseScene shows them and registers Resume and
		// Quit as touch areas only while the game is paused.
		pauseText = new Text(300, 120, mFont, "Paused", 60, new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager());
		quitText = new Text(240, 180, mFont, "Quit", 60, new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pTouchEvent.isActionDown())
				{
					quitApp();
				}
				return true;
			}
		};
		resumeText = new Text(360, 180, mFont, "Resume", 60, new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pTouchEvent.isActionDown())
				{
					initPauseScene();
				}
				return true;
			}
		};
		// The speed gauge sits 50 px above the bottom-left corner. Its meter is a 33 px wide bar
		// whose top edge starts 32 px above the gauge's bottom; updateSpeed gives it negative
		// heights so it rises from there.
		speedGauge= new Sprite(0,CAMERA_HEIGHT-mSpeedGaugeRegion.getHeight()-50,mSpeedGaugeRegion,this.getVertexBufferObjectManager());
		speedMeter=new Rectangle(speedGauge.getX()+27,speedGauge.getY()-32+speedGauge.getHeight(),33,245,this.getVertexBufferObjectManager());
		DayText = new Text(0, 0, mFont, "Day: "+Integer.toString(Day), 60, new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager());
		RecordDayText = new Text(0, 35, mFont, "Record: "+Integer.toString(RecordDays), 60, new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager());
		// The money text starts with a 0 in front of the amount; in a normal flight
		// updateIncomeAndMoney rewrites it without that prefix on the first tick. The dollar icon
		// sits to its left by the icon's width plus 5.
		moneyText = new Text(620, 65, mFont, "0"+Integer.toString(playerMoney), 60, new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager());
		dollarHud = new Sprite(moneyText.getX()-(mSmallDollar.getWidth()+5), 55,mSmallDollar,this.getVertexBufferObjectManager());
		DistanceText = new Text(420, 10, mFont, " "+Integer.toString(Distance)+" ", 60, new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager());
		recordDistanceText = new Text(420, 50, mFont, "Record: "+Integer.toString(challengeRecord), 60, new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager());	
		// The fuel gauge is centred at the bottom and doubles as the boost button: a press calls
		// updateBoostSprite unless a boost is already running.
		fuelgauge =new Sprite(360-mFuelGaugeRegion.getWidth()/2,CAMERA_HEIGHT-mFuelGaugeRegion.getHeight() ,mFuelGaugeRegion,this.getVertexBufferObjectManager()){
			
			@Override
			public boolean onAreaTouched(	TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()&&Boosts>=0&&!Boosting)
				{
					updateBoostSprite();
				}
				return true;
			}
		};
		hud.registerTouchArea(fuelgauge);
		// Both arrows are 64 by 64. The armor arrow lands at x 330, y 327 and the fuel arrow at x
		// 326, y 400, over the fuel gauge.
		mArmorArrow =new Sprite(360-mFuelGaugeRegion.getWidth()/2+mDownArrowRegion.getWidth()/2+36,CAMERA_HEIGHT-mFuelGaugeRegion.getHeight() +  mUpArrowRegion.getHeight()-45   ,mUpArrowRegion,this.getVertexBufferObjectManager());
		mFuelArrow =new Sprite(360-mFuelGaugeRegion.getWidth()/2+mDownArrowRegion.getWidth(),CAMERA_HEIGHT-mFuelGaugeRegion.getHeight() +  mDownArrowRegion.getHeight()+28,mDownArrowRegion,this.getVertexBufferObjectManager());
		mWarningLight=new AnimatedSprite(360-mFuelGaugeRegion.getWidth()/2,CAMERA_HEIGHT-mFuelGaugeRegion.getHeight() ,mWarningRegion,this.getVertexBufferObjectManager());
		mArmorWarningLight=new AnimatedSprite(360-mFuelGaugeRegion.getWidth()/2,CAMERA_HEIGHT-mFuelGaugeRegion.getHeight() ,mWarningRegion,this.getVertexBufferObjectManager());
		altimeterGauge =new Sprite(CAMERA_WIDTH-mAltimeterRegion.getWidth(), CAMERA_HEIGHT-mAltimeterRegion.getHeight()-51,mAltimeterRegion,this.getVertexBufferObjectManager());
		// The altimeter bar mirrors the speed bar: it is 33 px wide, its top edge starts 33 px
		// above the altimeter's bottom, and updateAltitude sets its height.
		altimeterMeter=new Rectangle(altimeterGauge.getX()+90,altimeterGauge.getY()-33+altimeterGauge.getHeight(),33,245,this.getVertexBufferObjectManager());	     
		// The fuel arrow turns about the middle of its top edge, since its height minus itself is
		// 0. The armor arrow turns about the middle of its bottom edge, since 64 minus 64 plus 64
		// is 64.
		mFuelArrow.setRotationCenterY(mFuelArrow.getHeight()-mFuelArrow.getHeight());		
		mFuelArrow.setRotationCenterX((float) (mFuelArrow.getWidth()*0.5));		
		mArmorArrow.setRotationCenterY(mFuelArrow.getHeight()-mArmorArrow.getHeight()+64);		
		mArmorArrow.setRotationCenterX((float) (mArmorArrow.getWidth()*0.5));

		distanceGauge=new Sprite(380,10,mDistanceGaugeRegion,this.getVertexBufferObjectManager());
		boostGauge =new Sprite(360-mBoostGaugeRegion.getWidth()/2, CAMERA_HEIGHT-mBoostGaugeRegion.getHeight(),mBoostGaugeRegion,this.getVertexBufferObjectManager());
		// Both markers start at x 400 on the distance bar and updateDistanceCounter moves them;
		// the record marker is tinted green.
		markerGauge =new Sprite(400,10,mMarkerRegion,this.getVertexBufferObjectManager());
		recordGauge =new Sprite(400,10,mMarkerRegion,this.getVertexBufferObjectManager());
		recordGauge.setColor(0,1,0);
		pauseText.setVisible(false);
		quitText.setVisible(false);
		resumeText.setVisible(false);
		// Mode 0 attaches the day and record-day texts, the distance bar with its markers, and the
		// boost gauge. With minUI on, the speed, altitude and money items are still attached but
		// hidden.
		if (Mode==0)
		{

			mBoundChaseCamera.setHUD(hud);			
			hud.attachChild(distanceGauge);
			hud.attachChild(RecordDayText);
			hud.attachChild(boostGauge);
			hud.attachChild(DayText);
			hud.attachChild(fuelgauge);
			hud.attachChild(mFuelArrow);
			hud.attachChild(mWarningLight);
			hud.attachChild(recordGauge);
			hud.attachChild(markerGauge);
			hud.attachChild(mArmorWarningLight);
			hud.attachChild(mArmorArrow);
			hud.attachChild(pauseText);
			hud.attachChild(quitText);
			hud.attachChild(resumeText);
			if (!minUI){
				hud.attachChild(moneyText);
				hud.attachChild(speedGauge);
				hud.attachChild(altimeterGauge);
				hud.attachChild(altimeterMeter);
				hud.attachChild(speedMeter);
				hud.attachChild(dollarHud);
				mArmorArrow.setScale(0.8f);
				mWarningLight.setScale(0.8f);
				mFuelArrow.setScale(0.8f);
				mArmorWarningLight.setScale(0.8f);
				fuelgauge.setScale(0.8f);
				
			}else{
				hud.attachChild(moneyText);
				hud.attachChild(speedGauge);
				hud.attachChild(altimeterGauge);
				hud.attachChild(altimeterMeter);
				hud.attachChild(speedMeter);
				hud.attachChild(dollarHud);
				mArmorArrow.setScale(0.8f);
				mWarningLight.setScale(0.8f);
				mFuelArrow.setScale(0.8f);
				mArmorWarningLight.setScale(0.8f);
				fuelgauge.setScale(0.8f);

				moneyText.setVisible(false);
				speedGauge.setVisible(false);
				altimeterGauge.setVisible(false);
				altimeterMeter.setVisible(false);
				speedMeter.setVisible(false);
				dollarHud.setVisible(false);
				
				
				
			}

			// Record marker x is distanceGauge x plus RecordDistance/100 in integer division, so
			// RecordDistance 25000 gives 380+250=630.
			recordGauge.setPosition((distanceGauge.getX()+RecordDistance/100),10);

		}  
		// Mode 1 shows the running distance and the distance record as text instead of the bar,
		// and the day text shows endlessDay with no label. The money text is left out; the dollar
		// icon is only attached when minUI is on, and it is hidden then.
		if (Mode==1)
		{	
			mBoundChaseCamera.setHUD(hud);
			DayText.setText(Integer.toString(endlessDay));
			DistanceText.setText(Integer.toString(endlessDistance));
			hud.attachChild(DistanceText);
			hud.attachChild(recordDistanceText);
			hud.registerTouchArea(boostGauge);
			hud.attachChild(boostGauge);
			hud.attachChild(DayText);
			hud.attachChild(fuelgauge);
			hud.attachChild(mArmorWarningLight);
			hud.attachChild(mWarningLight);
			hud.attachChild(mArmorArrow);
			hud.attachChild(mFuelArrow);
			hud.attachChild(pauseText);
			hud.attachChild(quitText);
			hud.attachChild(resumeText);
			if (!minUI){		
				hud.attachChild(speedGauge);
				hud.attachChild(altimeterGauge);
				hud.attachChild(altimeterMeter);
				hud.attachChild(speedMeter);

				mArmorArrow.setScale(0.8f);
				mWarningLight.setScale(0.8f);
				mFuelArrow.setScale(0.8f);
				mArmorWarningLight.setScale(0.8f);
				fuelgauge.setScale(0.8f);


			}else{
				hud.attachChild(speedGauge);
				hud.attachChild(altimeterGauge);
				hud.attachChild(altimeterMeter);
				hud.attachChild(speedMeter);
				hud.attachChild(dollarHud);
				mArmorArrow.setScale(0.8f);
				mWarningLight.setScale(0.8f);
				mFuelArrow.setScale(0.8f);
				mArmorWarningLight.setScale(0.8f);
				fuelgauge.setScale(0.8f);
				speedGauge.setVisible(false);
				altimeterGauge.setVisible(false);
				altimeterMeter.setVisible(false);
				speedMeter.setVisible(false);
				dollarHud.setVisible(false);
			}
		}


	}
	/**
	 * Finishes the activity; the Quit text on the pause overlay calls this.
	 */
	public void quitApp()//will quit the app
	{
		this.finish();


	}


	/**
	 * Each altitude method sets the same alpha on every gauge, but only when its own flag is
	 * clear; it then sets that flag and clears the other two. updateAltitude calls them by height
	 * band.
	 */
	public void mediumAltitude()//sets the gauge opacity for medium altitude
	{
		if (!mediumAltitude)
		{
			mediumAltitude=true;
			speedGauge.setAlpha(75);
			speedMeter.setAlpha(75);
			boostGauge.setAlpha(75);
			altimeterGauge.setAlpha(75);
			altimeterMeter.setAlpha(75);
			fuelgauge.setAlpha(75);
			mFuelArrow.setAlpha(75);
			mArmorArrow.setAlpha(75);

			mArmorWarningLight.setAlpha(75);
			mWarningLight.setAlpha(75);
			highAltitude=false;
			lowAltitude=false;


		}

	}

	/**
	 * Applies alpha 1 to every gauge; called for heights under 480.
	 */
	public void highAltitude()//sets the gauge opacity to 100%
	{
		if (!highAltitude)
		{
			highAltitude=true;
			speedGauge.setAlpha(1);
			speedMeter.setAlpha(1);
			boostGauge.setAlpha(1);
			altimeterGauge.setAlpha(1);
			altimeterMeter.setAlpha(1);
			fuelgauge.setAlpha(1);
			mFuelArrow.setAlpha(1);
			mArmorArrow.setAlpha(1);

			mArmorWarningLight.setAlpha(1);
			mWarningLight.setAlpha(1);
			mediumAltitude=false;
			lowAltitude=false;

		}
	}

	/**
	 * Applies alpha 125 to every gauge; called for heights under 300, after the high and medium
	 * calls of the same tick.
	 */
	public void lowAltitude()//sets the gauge opacity for low altitude
	{
		if (!lowAltitude)
		{

			lowAltitude=true;
			mediumAltitude=false;
			highAltitude=false;
			speedGauge.setAlpha(125);
			speedMeter.setAlpha(125);
			boostGauge.setAlpha(125);
			altimeterGauge.setAlpha(125);
			altimeterMeter.setAlpha(125);
			fuelgauge.setAlpha(125);
			mFuelArrow.setAlpha(125);
			mArmorArrow.setAlpha(125);
			mArmorWarningLight.setAlpha(125);
			mWarningLight.setAlpha(125);
		}
	}
	/**
	 * Does nothing once KillAllBirds is set, so the gauge freezes after a death or a landing. The
	 * smoke colour is refreshed first from the current armor.
	 */
	public void updateArmorGauge(final int Mode)//updates the armor arrow rotation and warning light, and handles death at zero armor
	{
		if (!KillAllBirds)
		{

			getArmorColors();



			if (Armor>15)
			{

				// Above 15 armor, the arrow angle is Armor*2-10 minus 100: 100 armor gives 90
				// degrees, 50 gives -10, and the armor warning light is stopped.
				armorRotation=(Armor*2-10);
				mArmorArrow.setRotation(armorRotation-100);

				if (mArmorWarningLight.isAnimationRunning())
				{
					mArmorWarningLight.stopAnimation();
				}

			}

			// From 0 to 35 the offset is 85 instead, and this block runs after the one above, so
			// at 30 armor the arrow ends at -35 degrees with the light flashing frames 0 and 1.
			if (Armor>=0&&Armor<=35)
			{

				armorRotation=(Armor*2-10);


				mArmorArrow.setRotation(armorRotation-85);
				if (!mArmorWarningLight.isAnimationRunning())
				{
					mArmorWarningLight.animate(new long[]{200,200}, 0, 1, true);
				}
			}
			// At zero or below the plane is lost: Mode 1 takes the endless death path,
			// playerDeath(4), and any other Mode takes playerDeath(1). KillAllBirds is then set,
			// so birds and pickups clear themselves and this method stops.
			if (Armor<=0)
			{


				playExplosionSound();





				Death=true;
				armorRotation=10;	
				if (Mode==1)//endless mode
				{
					oldY=player.getY();

					playerDeath(4);
				}
				else//normal
				{
					oldY=player.getY();
					playerDeath(1);

				}

				KillAllBirds=true;
				mArmorArrow.setRotation(armorRotation-100);





			}

		}

	}

	/**
	 * Picks the start colour of the exhaust smoke from the armor bands 83 and up, 66, 51, 35 and
	 * 15, moving from a grey tint toward yellow as armor drops. At 70 armor the colour is 0.7,
	 * 0.6, 0.24. Below 15 no band matches and the last colour stays.
	 */
	public void getArmorColors()//gets the armor colors as player armor goes lower
	{


		if(Armor>=83)
		{

			fromred=0.56f;
			fromgreen=0.55f;
			fromblue=0.46f;

		}

		else if(Armor>=66)
		{
			fromred=0.7f;
			fromgreen=0.6f;
			fromblue=0.24f;
		}
		else if(Armor>=51)
		{
			fromred=0.81f;
			fromgreen=0.66f;
			fromblue=0.09f;

		}
		else if(Armor>=35)
		{
			fromred=0.81f;
			fromgreen=0.79f;
			fromblue=0.03f;
		}
		else if(Armor>=15)
		{
			fromred=0.96f;
			fromgreen=0.84f;
			fromblue=0.00f;
		}


	}
	/**
	 * Shown callers pass 1 for a normal crash, 2 when the landing has finished, and 4 for an
	 * endless crash. Mode 1 removes the HUD, schedules the post-game screen 3 seconds later, halts
	 * the terrain scroll and blows up the plane. Mode 4 does the same with the challenge post-game
	 * and saves the challenge record first. Mode 2 clears the scene and goes straight to the
	 * ending.
	 */
	public void playerDeath(final int deathMode)//handles player death for the given death mode, then resets state after a delay
	{

		if (deathMode==1)//single player death
		{

			unloadHUD();			
			loadPostGame(player.getX()-360,player.getY()-240);
			stopParallax();
			explodeAircraft();


		}
		else if(deathMode==2)
		{

			ChallengeDay=0;
			unloadHUD();

			unloadScene();



			endGame();



		}
		else if(deathMode==4)//endless mode death
		{

			unloadHUD();
			SaveChallengeMode();
			tempLoadChallengeModePostGame(player.getX()-360,player.getY()-240);
			stopParallax();
			explodeAircraft();

		}


		// Every mode resets the day-night fade, so the next screen starts from its first stage.
		Death=true;
		alpha1=1;
		alpha2=254;
		timetoChange=0;
		dayTime=0;

		// Six seconds later, after the post-game screen has appeared, the zoom is reset, Day goes
		// up by one, the HUD is released again and the player sprite is removed. Any exception
		// inside is ignored, and the timer always unregisters itself.
		scene.registerUpdateHandler(new TimerHandler(6.0f, new ITimerCallback()// wait before unloading the player
		{
			@Override

			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				try
				{	
					mBoundChaseCamera.setZoomFactor(1.0f);//reset camera

					Day+=1;
					unloadHUD();
					stopWarningSounds();//stop warning sounds
					unloadPlayer();
					if (deathMode==1||deathMode==2)
					{


					}
					if (deathMode==4||deathMode==5)
					{

					}
					if (deathMode==6)
					{
						KillAllBirds=false;// we are no longer killing bird sprites
						Death=false;//the player is not dead
						Armor=100;//reset player armor to 100
						Fuel=100;
						loadTitle();//load title
					}

					if (deathMode==5)
					{
						KillAllBirds=false;// we are no longer killing bird sprites						

						tempLoadChallengeModePostGame(player.getX()-360,player.getY()-240);//load the post game for this 

					}
					else if (deathMode==3)
					{
						KillAllBirds=false;// we are no longer killing bird sprites
						Death=false;//the player is not dead
						gameMode=4;
						Armor=100;//reset player armor to 100
						Fuel=100;
						loadTitle();//load title
					}                       
					else if (deathMode==4)//endless mode post game
					{
						// After an endless death, the checkpoint distance is cleared and birds may
						// spawn again.
						checkPointDistance=0;
						KillAllBirds=false;
					}



				}
				catch(Exception ex)
				{

				}



				scene.unregisterUpdateHandler(pTimerHandler);// unregister this timer once it has fired
			}
		}));

	}

	/**
	 * Makes the sprite visible again, since explodeAircraft hid it, stops the camera chase and
	 * detaches the sprite. The sprite is then disposed and moved to y 5000; a failure there is
	 * ignored.
	 */
	public void unloadPlayer()
	{
		player.setVisible(true);
		mBoundChaseCamera.setChaseEntity(null);
		scene.detachChild(player);       
		try
		{		


			player.dispose();
			player.setY(5000);



		}
		catch(Exception ex)
		{


		}
	}
	/**
	 * Waits 3 seconds so the explosion can play, then resets the zoom and builds the endless
	 * post-game screen.
	 */
	public void tempLoadChallengeModePostGame(final float x,final float y)
	{

		scene.registerUpdateHandler(new TimerHandler(3.0f, new ITimerCallback()// wait before loading the challenge mode post game
		{
			@Override

			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				mBoundChaseCamera.setZoomFactor(1.0f);
				loadChallengeModePostGame(x,y);
				scene.unregisterUpdateHandler(pTimerHandler);// unregister this timer once it has fired
			}
		}));
	}
	/**
	 * Builds the endless post-game screen. Day is set to 0, but loadSave overwrites it along with
	 * the upgrade levels, and the stored levels replace the level-10 values that
	 * challengeModeTempSaves set. SaveChallengeMode then stores the distance record.
	 */
	public void loadChallengeModePostGame(float x ,float y)
	{
		// canBack stays false until the fly button appears 3 seconds later; the back key waits on
		// it.
		canBack = false;
		Day = 0;
		Death = false;
		gameMode = 100;
		Armor = 100;
		Fuel = 100;
		
		loadSave();
		
		SaveChallengeMode();
				
		mBoundChaseCamera.setBoundsEnabled(false);
		
		
		// The panel corner comes from the crash point, 360 left of and 240 above the player, and
		// is then clamped. A y greater than the camera centre becomes 0, and one under -240
		// becomes -240. An x under 500 is replaced by the camera centre x, so a crash at player x
		// 600 gives 240 and the centre is used instead.
		if(y > mBoundChaseCamera.getCenterY())
		{
			y = 0;
		}
		if(y < -240)
		{
			y = -240;
		}
		if(x < 500)
		{
			x = mBoundChaseCamera.getCenterX();
		}	
		
		PostGame = new Sprite(x,y,mChallengePostGameRegion,getVertexBufferObjectManager());	
		
		// timeFlying counts ticks and is shown divided by 50 as seconds, so 1500 ticks reads -30
		// Seconds-. It is zeroed right after the text is built.
		flightTime = new Text(PostGame.getX()+200, PostGame.getY()+190, mFont, "-"+Integer.toString(timeFlying/50)+" Seconds-", 60, new TextOptions(HorizontalAlign.LEFT), getVertexBufferObjectManager());
		distanceTravelled = new Text(PostGame.getX()+200, PostGame.getY()+315, mFont, "-"+Integer.toString(endlessDistance)+"Ft-", 60, new TextOptions(HorizontalAlign.LEFT), getVertexBufferObjectManager());
		moneyEarned = new Text(PostGame.getX()+200, PostGame.getY()+250, mFont, ""+Integer.toString(cashEarned), 60, new TextOptions(HorizontalAlign.LEFT), getVertexBufferObjectManager());
		timeFlying = 0;
		
		// The fly button sits 50 px in from the bottom-right corner of the panel and restarts
		// endless mode with the distance counters cleared.
		flySprite = new Sprite(PostGame.getX()+720-mFlyRegion.getWidth()-50, PostGame.getY()+480-mFlyRegion.getHeight()-50, mFlyRegion, getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY)	
			{				
				if(pSceneTouchEvent.isActionDown())
				{				
					unloadChallengePostGame(1);
					KillAllBirds  = false;
					endlessDistance = 0;
					passedDistance = 0;
					Death = false;
				}
				return true;
			} 
		};
		
		final float flightTimeY = flightTime.getY(); final float distanceTravelledY = distanceTravelled.getY(); final float moneyEarnedY = moneyEarned.getY(); 
		
		       // The panel fades in over 2.5 seconds. Each text rises from 400 px below its place
		       // to 50 px above it and settles back in 0.5 seconds; the staggered times of 1.6,
		       // 1.8 and 1.9 seconds make them arrive one after another.
		       SequenceEntityModifier entityModifier  = new SequenceEntityModifier  (new AlphaModifier(2.5f, 0.0f, 1.0f));
		final  SequenceEntityModifier entityModifier2 = new SequenceEntityModifier  (new MoveYModifier(1.6f, flightTimeY + 400,flightTimeY -50),new MoveYModifier(0.5f, flightTimeY -50, flightTimeY));
		final  SequenceEntityModifier entityModifier3 = new SequenceEntityModifier  (new MoveYModifier(1.8f, moneyEarnedY+ 400,moneyEarnedY-50 ),new MoveYModifier(0.5f, moneyEarnedY-50,moneyEarnedY));
        final  SequenceEntityModifier entityModifier4 = new SequenceEntityModifier  (new MoveYModifier(1.9f, distanceTravelledY + 400, distanceTravelledY -50),new MoveYModifier(0.5f, distanceTravelledY  -50, distanceTravelledY));
        
        final float flySpriteY =  flySprite.getY();
        
        final  SequenceEntityModifier entityModifier5 = new SequenceEntityModifier  (new MoveYModifier(1.9f, flySpriteY + 400, flySpriteY -50),new MoveYModifier(0.5f, flySpriteY  -50, flySpriteY));
        
		PostGame.registerEntityModifier(entityModifier);			
		scene.attachChild(PostGame);
		scene.attachChild(flySprite);
		flySprite.setVisible(false);
		flightTime.setVisible(false);
		moneyEarned.setVisible(false);
		distanceTravelled.setVisible(false);
		scene.attachChild(distanceTravelled);
		scene.attachChild(moneyEarned);
		scene.attachChild(flightTime);
		
		mBoundChaseCamera.setChaseEntity(PostGame);
		
		// After 3 seconds the fly button becomes touchable, the texts appear and start their
		// slide, and canBack lets the back key leave.
		scene.registerUpdateHandler(new TimerHandler(3, new ITimerCallback() 
		{			    
		    public void onTimePassed(final TimerHandler pTimerHandler) 
		    {
		    	try
		    	{
		    		canBack = true;
		    	flySprite.setVisible(true); scene.registerTouchArea(flySprite);
		    	flySprite.registerEntityModifier(entityModifier5);
		    	flightTime.setVisible(true);
		    	distanceTravelled.setVisible(true);	
		    	flightTime.registerEntityModifier(entityModifier2);
				moneyEarned.registerEntityModifier(entityModifier3);
				distanceTravelled.registerEntityModifier(entityModifier4);
		    	}
		    	catch (Exception e)
		    	{
		    		
		    	}
				scene.unregisterUpdateHandler(pTimerHandler);
		    }
		}));
	}
	/**
	 * Clears the scene; Mode 1 then starts a new endless flight and Mode 2 returns to the title.
	 */
	public void unloadChallengePostGame(int Mode)
	{
		unloadScene();
		if(Mode ==1)
		{
			loadChallengeMode();
		}
		if(Mode ==2)
		{
			loadTitle();
		}
	}
	/**
	 * Waits 3 seconds for the explosion, then resets the zoom and builds the normal post-game
	 * screen.
	 */
	public void loadPostGame(final float  x,final float  y)
	{
		
		scene.registerUpdateHandler(new TimerHandler(3, new ITimerCallback() 
		{			    
		    public void onTimePassed(final TimerHandler pTimerHandler) 
		    {
		    	mBoundChaseCamera.setZoomFactor(1);
				tempLoadPostGame(x,y);
				scene.unregisterUpdateHandler(pTimerHandler);
		    }
		}));
	}
	/**
	 * Stops the automatic scroll of the mountain, hill and city layers while the plane explodes;
	 * the cloud layer keeps drifting.
	 */
	public void stopParallax()
	{
		mountainLayer.setParallaxChangePerSecond(0);
		hillLayer.setParallaxChangePerSecond(0);
		cityLayer.setParallaxChangePerSecond(0);
	}
	/**
	 * Builds the normal post-game screen. Save() runs first, so the upgrades, the money gained in
	 * the flight and the record distance are stored before the player chooses anything here.
	 */
	public void tempLoadPostGame(float x ,float y)
	{
		
		Death = false;
		gameMode = 4;
		Armor = 100; 
		Fuel  = 100;
		Save();
		
				
		mBoundChaseCamera.setBoundsEnabled(false);
		
		
		// The position is clamped the same way as in loadChallengeModePostGame.
		if(y > mBoundChaseCamera.getCenterY())
		{
			y = 0;
		}
		if(y < -240)
		{
			y = -240;
		}
		if(x < 500)
		{
			x = mBoundChaseCamera.getCenterX();
		}
		
		
		PostGame = new Sprite(x,y,mPostGameRegion,getVertexBufferObjectManager());	
		
		flightTime = new Text(PostGame.getX()+200, PostGame.getY()+190, mFont, "-"+Integer.toString(timeFlying/50)+" Seconds-", 60, new TextOptions(HorizontalAlign.LEFT), getVertexBufferObjectManager());
		distanceTravelled = new Text(PostGame.getX()+200, PostGame.getY()+315, mFont, "-"+Integer.toString(Distance)+"Ft-", 60, new TextOptions(HorizontalAlign.LEFT), getVertexBufferObjectManager());
		moneyEarned = new Text(PostGame.getX()+200, PostGame.getY()+250, mFont, Integer.toString(cashEarned), 60, new TextOptions(HorizontalAlign.LEFT), getVertexBufferObjectManager());
		// A tip from tipGetter is shown at three quarters size, scaled about its centre; the Text
		// can hold up to 180 characters.
		tipForYou = new Text(PostGame.getX()+10, PostGame.getY()+350, mFont, tipGetter(), 180,new TextOptions(HorizontalAlign.LEFT), getVertexBufferObjectManager());
		
		tipForYou.setScaleCenter(tipForYou.getWidth()/2,tipForYou.getHeight()/2);
		tipForYou.setScale(0.75f);
		
		// The fly button leads to the upgrade screen through unloadPostGame(1).
		flySprite = new Sprite(PostGame.getX()+720-mFlyRegion.getWidth()-50, PostGame.getY()+480-mFlyRegion.getHeight()-50, mFlyRegion, getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY)	
			{								
				if(pSceneTouchEvent.isActionDown())
				{					
					unloadPostGame(1);	
					Death = false;
				}
				return true;
			} 
		};
		
		       float flightTimeY = flightTime.getY();       float distanceTravelledY = distanceTravelled.getY();       float moneyEarnedY = moneyEarned.getY();       float tipForYouY =  tipForYou.getY();
		
		       SequenceEntityModifier entityModifier  = new SequenceEntityModifier(new AlphaModifier(2.5f, 0.0f, 1.0f));
        final  SequenceEntityModifier entityModifier2 = new SequenceEntityModifier(new MoveYModifier(1.6f,flightTimeY + 400,flightTimeY -50),new MoveYModifier(0.5f, flightTimeY -50, flightTimeY));
        final  SequenceEntityModifier entityModifier3 = new SequenceEntityModifier(new MoveYModifier(1.8f,moneyEarnedY+ 400,moneyEarnedY-50 ),new MoveYModifier(0.5f, moneyEarnedY-50,moneyEarnedY));
        final  SequenceEntityModifier entityModifier4 = new SequenceEntityModifier(new MoveYModifier(1.9f,distanceTravelledY + 400, distanceTravelledY -50),new MoveYModifier(0.5f, distanceTravelledY  -50, distanceTravelledY));
        
        final float flySpriteY =  flySprite.getY();
        
        final  SequenceEntityModifier entityModifier5 = new SequenceEntityModifier  (new MoveYModifier(1.9f, flySpriteY + 400, flySpriteY -50),new MoveYModifier(0.5f, flySpriteY  -50, flySpriteY));
        
        final SequenceEntityModifier entityModifier6 = new SequenceEntityModifier  (new MoveYModifier(1.9f, tipForYouY + 400, tipForYouY -50),new MoveYModifier(0.5f, tipForYouY  -50, tipForYouY));
		
        PostGame.registerEntityModifier(entityModifier);			
		scene.attachChild(PostGame);
		scene.attachChild(flySprite);
		scene.attachChild(tipForYou);
		flySprite.setVisible(false);
		flightTime.setVisible(false);
		tipForYou.setVisible(false);
		moneyEarned.setVisible(false);
		distanceTravelled.setVisible(false);
		scene.attachChild(distanceTravelled);
		scene.attachChild(moneyEarned);
		scene.attachChild(flightTime);
		
		mBoundChaseCamera.setChaseEntity(PostGame);
		
		// After 3 seconds the fly button becomes touchable and every text, the tip included,
		// slides into place.
		scene.registerUpdateHandler(new TimerHandler(3, new ITimerCallback() 
		{			    
		    public void onTimePassed(final TimerHandler pTimerHandler) 
		    {
		    	try
		    	{
		    	flySprite.setVisible(true); scene.registerTouchArea(flySprite);
		    	flySprite.registerEntityModifier(entityModifier5);
		    	flightTime.setVisible(true);
		    	moneyEarned.setVisible(true);
		    	tipForYou.setVisible(true);
		    	distanceTravelled.setVisible(true);	
		    	flightTime.registerEntityModifier(entityModifier2);
				moneyEarned.registerEntityModifier(entityModifier3);
				distanceTravelled.registerEntityModifier(entityModifier4 );
				tipForYou.registerEntityModifier(entityModifier6);
		    	}
		    	catch (Exception e)
		    	{
		    		
		    	}
				scene.unregisterUpdateHandler(pTimerHandler);
		    }

			
		}));
		// The money and time texts have already been built, so clearing the totals here does not
		// change what is shown.
		cashEarned = 0;
		timeFlying = 0;
	}
	/**
	 * Shrinks the text to 0.7 and back within 0.4 seconds as feedback for an upgrade tap.
	 */
	public void enlarge(Text text)
	{
		final SequenceEntityModifier entityModifier = new SequenceEntityModifier(new ScaleModifier(0.2f,1.0f, 0.7f),new ScaleModifier(0.2f,0.7f, 1.0f));
		text.registerEntityModifier(entityModifier);
	}
	
	
	public void screenShake()
	{
		// The HUD swings 50 px left to 50 px right, then back to its resting x 0, taking 0.3 s in
		// all. Its x read during a running shake would leave it offset.
		final SequenceEntityModifier entityModifier4 = new SequenceEntityModifier(new MoveXModifier(0.15f,-50,50),new MoveXModifier(0.15f,50,0));
	    hud.registerEntityModifier(entityModifier4);
	}
	
	/**
	 * Removes the post-game panel, button and texts; Mode 1 then opens the upgrade screen and Mode
	 * 2 the title.
	 */
	public void unloadPostGame(int Mode)
	{
		scene.clearEntityModifiers();
		scene.detachChild(PostGame);
		scene.detachChild(flySprite);
		scene.detachChild(distanceTravelled);
		scene.detachChild(moneyEarned);
		scene.detachChild(flightTime);
		scene.detachChild(tipForYou);
		if(Mode ==1)
		{
			loadUpdateScreen();
		}
		if(Mode ==2)
		{
			loadTitle();
		}
	}
	/**
	 * Burns one fuel unit each time FuelTimer passes FuelMax, then restarts the count.
	 */
	public void updateFuelGauge()
	{
		FuelTimer ++;
		FuelEff = EngineLevel;
		if(FuelTimer > FuelMax )
		{
			if(Fuel >0)
			{
				Fuel --;
				// Warning sounds are stopped on every burn and started again below when rotation is
				// 30 or less, or when Fuel is 8 or less.
				stopWarningSounds();
				if(Fuel > 8)
				{
					// The arrow angle is Fuel*2-8 minus 100: 60 fuel gives 112, shown as 12
					// degrees. At 19 fuel the value reaches 30, shown as -70, and the fuel light
					// flashes frames 2 and 3 with the warning sound.
					rotation = Fuel*2-8;
					if(rotation >100)
					{
						mFuelArrow.setRotation(rotation-100);
					}
					if(rotation <= 100)
					{
						mFuelArrow.setRotation(rotation-100);
					}
					if(rotation <=30)
					{
						mWarningLight.animate(new long[]{200, 200}, 2, 3, true);
						playWarningSounds();
						mFuelArrow.setRotation(rotation-100);
					}
				}
				else
				{
					// At 8 fuel or less the arrow is left where it was and only the warning plays.
					playWarningSounds();
				}

			}
			FuelTimer = 0;
		}
		
	}
	/**
	 * Distance is the player's x, and RecordDistance keeps the largest x seen in either mode.
	 */
	public void updateDistanceCounter(int Mode)
	{
		
		Distance = (int)player.getX();
		if(Distance > RecordDistance)
		{
			RecordDistance = Distance;
		}
		if(gameMode != 1337)
		{
			// One marker pixel stands for 100 units of distance, so x 30000 sits 300 px right of
			// the distance gauge.
			markerGauge.setPosition(distanceGauge.getX()+Distance/100, 10);
			recordGauge.setPosition(distanceGauge.getX()+RecordDistance/100, 10);
		}
		// In the endless flight the shown distance adds passedDistance, which holds 40000 for
		// every wrap so far, and the record text is rewritten whenever the record is passed.
		if(gameMode == 1337)
		{
			endlessDistance = ((int)player.getX())+passedDistance;
			DistanceText.setText(Integer.toString(endlessDistance));
			if(endlessDistance > challengeRecord)
			{
				challengeRecord = endlessDistance;
				recordDistanceText.setText("Record: "+Integer.toString(challengeRecord));
			}
		}
	}
	/**
	 * Detaches the HUD from the camera and drops its touch areas before disposing it. On a death
	 * it runs twice, once at the moment of death and again in playerDeath's timer; a failing
	 * dispose is ignored.
	 */
	public void unloadHUD()
	{
		mBoundChaseCamera.setHUD(null);
		hud.clearTouchAreas();
		try
		{
			hud.dispose();
		}
		catch (Exception e)
		{
			
		}
	}
	/**
	 * Writes the day into DayText with its label and pulses it; daytoNight calls this when a full
	 * cycle ends in a normal flight.
	 */
	public void updateDayCounter()
	{
		DayText.setText("Day: "+Integer.toString(Day));
		growDay();
	}
	/**
	 * Same for the endless flight's ChallengeDay.
	 */
	public void updateChallengeDayCounter()
	{
		DayText.setText("Day: "+Integer.toString(ChallengeDay));
		growDay();
	}
	public void updateAltitude(int Mode)
	{	
		if(!KillAllBirds)
		{
			// The height is measured above the y 480 line. For example, y 100 gives a height of
			// 380.
			playerAltitude = -((int)player.getY()-480);
			playerX = (int)player.getX();
		
		// Above a height of 1000 the plane is pushed down at vertical speed 10, which caps how
		// high it can climb.
		if(playerAltitude > 1000)
		{
			Vector2 v = body.getLinearVelocity();
			body.setLinearVelocity(v.x ,10);
		}
		
		if(playerAltitude >0)
		{
			// The altimeter bar height is the altitude over 4 in integer division, made negative
			// so the bar grows upward: 400 gives -100.
			altimeterMeter.setHeight((playerAltitude/4)*-1);
		}
		// The colour bands are checked from high to low, so the lowest match wins: green under
		// 480, yellow under 350 and red under 300. Above 480 the last colour stays.
		if(playerAltitude < 480)
		{
			highAltitude();		
			altimeterMeter.setColor(0.0f, 1.0f, 0.0f);
		}
		if(playerAltitude < 350)
		{
			mediumAltitude();	
			altimeterMeter.setColor(1.0f, 1.0f, 0.00f);
		}
		if(playerAltitude < 300)
		{
			lowAltitude();
			altimeterMeter.setColor(1.0f, 0.0f, 0.0f);
		}	
		// Reaching y 480 is a crash unless a landing has finished. Mode 1 ends a normal flight
		// through playerDeath(1), and Mode 2 ends an endless one through playerDeath(4).
		if(playerAltitude <= 0)
		{
			if(endGame == false)
			{
					playerAltitude = 300;
					Death = true;
					playExplosionSound();
					
					if(Mode ==1)
					{
						oldY = mBoundChaseCamera.getCenterY();
						playerDeath(1);
					}
					if(Mode ==2)
					{
						oldY = mBoundChaseCamera.getCenterY();
						playerDeath(4);
					}
	
					KillAllBirds = true;

			}
		}
		}
		// A normal flight that reaches x 30000 lands. Fewer days is the better record, so
		// RecordDays only goes down. playerX is only recomputed while KillAllBirds is false, so it
		// stays at the 0 set here and the landing starts only once.
		if(playerX >=30000)
		{
			if(Mode == 1)
			{
				if(endGame==false)
				{
					if(Day < RecordDays)
					{
						RecordDays = Day;
					}
					playerX = 0;
					KillAllBirds = true;
					landPlane();  
				}
			}
		}
		
		// The endless flight wraps at x 40000: 40000 is added to passedDistance and the player
		// moves back to x 550 at the same height. Two boosts are added while the count is 8 or
		// less, so it never goes above 10.
		if(playerX >=40000)
		{
			if(Mode == 2)
			{
				if(endGame==false)
				{
						playerX = 0;
						float oldY = player.getY();
						passedDistance = passedDistance + 40000;
						player.setX(550);
						player.setY(oldY);
						if(Boosts <=8)
						{
							Boosts=Boosts+2;
							updateBoostSpriteForHud();
						}
						// The physics world and body are rebuilt because the connector copies the
						// body's position onto the sprite each step; only a new body made from the
						// moved sprite keeps it at x 550. The body starts again at the current
						// speed with an upward push of 5.
						scene.unregisterUpdateHandler(mPhysicsWorld);
						mPhysicsWorld.dispose();
						mPhysicsWorld = new PhysicsWorld(new Vector2(0,5),false);
						scene.registerUpdateHandler(mPhysicsWorld);
						final FixtureDef boxFixtureDef = PhysicsFactory.createFixtureDef(0, 0, 1f);
						body = PhysicsFactory.createBoxBody(mPhysicsWorld, player, BodyDef.BodyType.DynamicBody, boxFixtureDef);   
						mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(player, body));
						body.setUserData("player");
						body.setLinearVelocity(new Vector2(speed,-5));
				}
			}
		}
		
		// endGame, set when the landing touches down, sends the game to the ending. playerDeath(2)
		// clears every update handler through unloadScene, so this fires only once.
		if(endGame == true)
		{
			playerDeath(2);
		}

	}
	/**
	 * Sets the speed bar to -(speed*24-25) px. Later checks overwrite earlier ones: speed 8 gives
	 * -167 in green, 4 gives -71 in yellow, 2 gives -23 in red, and anything above 10 fills the
	 * bar at -247 in cyan.
	 */
	public void updateSpeed()
	{
		if(BoostHappend == true)
		{
			speedMeter.setHeight(-247);
			speedMeter.setColor(0.0f, 1.0f, 1.0f);
			BoostHappend = false;
		}
		if(speed > 10)
		{	
			speedMeter.setHeight(-247);
			speedMeter.setColor(0.0f, 1.0f, 1.0f);
		}
		if(speed <=10)
		{
			speedMeter.setHeight(((((speed*24))-25))*-1); 
			speedMeter.setColor(0.0f, 1.0f, 0.0f);
		}
		if(speed < 5)
		{
			speedMeter.setHeight(((((speed*24))-25))*-1); 
			speedMeter.setColor(1.0f, 1.0f, 0.0f);
		}
		if(speed < 3)
		{
			speedMeter.setHeight(((((speed*24))-25))*-1); 
			speedMeter.setColor(1.0f, 0.0f, 0.0f);
		}
		
	}

	// ///////////////////////////////
	// METHODS
	// ///////////////////////////////

	public void updateBoostSprite() {
		// Uses up one boost and shows the gauge one step lower
		if (Boosts <= 0) {
			// Gauge 0
			mBoostGaugeAtlas.clearTextureAtlasSources();
			// With no boosts left, only the empty gauge is redrawn and nothing else happens.
			BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					mBoostGaugeAtlas, this, "boostzero.png", 0, 0);
		} else if (Boosts == 1) {
			// Gauge 0
			Vector2 v2 = body.getLinearVelocity();
			// A boost is taken only when none is running and the body's horizontal speed is at
			// most maxSpeed. The atlas is then cleared and redrawn with the image for one boost
			// fewer, the count drops, speed is raised and the boost sound plays. Each branch below
			// follows the same steps for its own count.
			if (Boosts > 0 && Boosting == false && v2.x <= maxSpeed) {
				mBoostGaugeAtlas.clearTextureAtlasSources();
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(
						mBoostGaugeAtlas, this, "boostzero.png", 0, 0);
				Boosts--;
				Boost();
				playBoost();
			}
		} else if (Boosts == 2) {
			// Gauge 1
			Vector2 v2 = body.getLinearVelocity();
			if (Boosts > 0 && Boosting == false && v2.x <= maxSpeed) {
				mBoostGaugeAtlas.clearTextureAtlasSources();
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(
						mBoostGaugeAtlas, this, "boostone.png", 0, 0);
				Boosts--;
				Boost();
				playBoost();
			}
		} else if (Boosts == 3) {
			// Gauge 2
			Vector2 v2 = body.getLinearVelocity();
			if (Boosts > 0 && Boosting == false && v2.x <= maxSpeed) {
				mBoostGaugeAtlas.clearTextureAtlasSources();
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(
						mBoostGaugeAtlas, this, "boosttwo.png", 0, 0);
				Boosts--;
				Boost();
				playBoost();
			}
		} else if (Boosts == 4) {
			// Gauge 3
			Vector2 v2 = body.getLinearVelocity();
			if (Boosts > 0 && Boosting == false && v2.x <= maxSpeed) {
				mBoostGaugeAtlas.clearTextureAtlasSources();
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(
						mBoostGaugeAtlas, this, "boostthree.png", 0, 0);
				Boosts--;
				Boost();
				playBoost();
			}
		} else if (Boosts == 5) {
			// Gauge 4
			Vector2 v2 = body.getLinearVelocity();
			if (Boosts > 0 && Boosting == false && v2.x <= maxSpeed) {
				mBoostGaugeAtlas.clearTextureAtlasSources();
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(
						mBoostGaugeAtlas, this, "boostfour.png", 0, 0);
				Boosts--;
				Boost();
				playBoost();
			}
		} else if (Boosts == 6) {
			// Gauge 5
			Vector2 v2 = body.getLinearVelocity();
			if (Boosts > 0 && Boosting == false && v2.x <= maxSpeed) {
				mBoostGaugeAtlas.clearTextureAtlasSources();
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(
						mBoostGaugeAtlas, this, "boostfive.png", 0, 0);
				Boosts--;
				Boost();
				playBoost();
			}
		} else if (Boosts == 7) {
			// Gauge 6
			Vector2 v2 = body.getLinearVelocity();
			if (Boosts > 0 && Boosting == false && v2.x <= maxSpeed) {
				mBoostGaugeAtlas.clearTextureAtlasSources();
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(
						mBoostGaugeAtlas, this, "boostsix.png", 0, 0);
				Boosts--;
				Boost();
				playBoost();
			}
		} else if (Boosts == 8) {
			// Gauge 7
			Vector2 v2 = body.getLinearVelocity();
			if (Boosts > 0 && Boosting == false && v2.x <= maxSpeed) {
				mBoostGaugeAtlas.clearTextureAtlasSources();
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(
						mBoostGaugeAtlas, this, "boostseven.png", 0, 0);
				Boosts--;
				Boost();
				playBoost();
			}
		} else if (Boosts == 9) {
			// Gauge 8
			Vector2 v2 = body.getLinearVelocity();
			if (Boosts > 0 && Boosting == false && v2.x <= maxSpeed) {
				mBoostGaugeAtlas.clearTextureAtlasSources();
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(
						mBoostGaugeAtlas, this, "boosteight.png", 0, 0);
				Boosts--;
				Boost();
				playBoost();
			}
		} else if (Boosts == 10) {
			// Gauge 9
			Vector2 v2 = body.getLinearVelocity();
			if (Boosts > 0 && Boosting == false && v2.x <= maxSpeed) {
				mBoostGaugeAtlas.clearTextureAtlasSources();
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(
						mBoostGaugeAtlas, this, "boostnine.png", 0, 0);
				Boosts--;
				Boost();
				playBoost();
			}
		}
	}

	/**
	 * Multiplies speed by 1.75 and cuts the result to a whole number: 8 becomes 14, and 5.5
	 * becomes 9 from 9.625. The flight handlers then pull it back down toward maxSpeed by 0.1 on
	 * every sixth tick.
	 */
	public void Boost() {
		// CALLED BY updateBoostSprite()
		// AFFECTS float speed
		// Boost once
		if (Boosting == false) {
			speed = (int) (speed * 1.75);

		}

	}

	/**
	 * Redraws the player atlas with one of two sheets of the same 3 by 3 layout, depending on
	 * useUnlock. Sprites share mPlayerTextureRegion, so the title planes and the next flight's
	 * player show whichever sheet was drawn last.
	 */
	public void checkUnlockedPlayer() {

		if (useUnlock == true) {

			mPlayerAtlas.clearTextureAtlasSources();
			BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
					mPlayerAtlas, this, "playerunlock.png", 0, 0, 3, 3);
		} else if (useUnlock == false) {

			mPlayerAtlas.clearTextureAtlasSources();
			BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
					mPlayerAtlas, this, "player.png", 0, 0, 3, 3);
		}

	}

	/**
	 * Draws the gauge image that matches the current count, from 0 to 10, without using a boost;
	 * loadHUD and the endless wrap call it.
	 */
	public void updateBoostSpriteForHud() {
		mBoostGaugeAtlas.clearTextureAtlasSources();
		if (Boosts <= 0) {
			// GAUGE 0

			BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					mBoostGaugeAtlas, this, "boostzero.png", 0, 0);

		} else if (Boosts == 1) {
			// GAUGE 1

			BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					mBoostGaugeAtlas, this, "boostone.png", 0, 0);

		} else if (Boosts == 2) {
			// GAUGE 2

			BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					mBoostGaugeAtlas, this, "boosttwo.png", 0, 0);

		} else if (Boosts == 3) {
			// GAUGE 3

			BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					mBoostGaugeAtlas, this, "boostthree.png", 0, 0);

		} else if (Boosts == 4) {
			// GAUGE 4

			BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					mBoostGaugeAtlas, this, "boostfour.png", 0, 0);

		} else if (Boosts == 5) {
			// GAUGE 5

			BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					mBoostGaugeAtlas, this, "boostfive.png", 0, 0);

		} else if (Boosts == 6) {
			// GAUGE 6

			BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					mBoostGaugeAtlas, this, "boostsix.png", 0, 0);

		} else if (Boosts == 7) {
			// GAUGE 7

			BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					mBoostGaugeAtlas, this, "boostseven.png", 0, 0);

		} else if (Boosts == 8) {
			// GAUGE 8

			BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					mBoostGaugeAtlas, this, "boosteight.png", 0, 0);

		} else if (Boosts == 9) {
			// GAUGE 9

			BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					mBoostGaugeAtlas, this, "boostnine.png", 0, 0);

		} else if (Boosts == 10) {
			// GAUGE 10

			BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					mBoostGaugeAtlas, this, "boostten.png", 0, 0);

		}
	}

	// Particle Methods

	public void explodeAircraft() {
		// Hides the plane and stops the camera chase, so the view stays where the plane crashed.
		player.setVisible(false);
		mBoundChaseCamera.setChaseEntity(null);

		// Smoke: a point emitter at the plane spawns 50 particles a second, with at most 100
		// alive, using additive blending. Each particle grows from 2 to 3.5 times over 6 seconds,
		// drifts and spins at random, turns from yellow to red over 5 seconds, fades out between
		// 0.5 and 5 seconds and expires at 6.
		final SpriteParticleSystem particleSystem = new SpriteParticleSystem(
				new PointParticleEmitter(player.getX() + 20, player.getY()),
				50, 50, 100, this.mSmokeRegion,
				this.getVertexBufferObjectManager());
		particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(
				GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
		particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(
				0.0f, 6.0f, 2.0f, 3.5f));
		particleSystem.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(
				-25, 25, -25, 25));
		particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(
				-10, 20, -10, 20));
		particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(
				0.0f, 360.0f));
		particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(
				6.0f));
		particleSystem.addParticleModifier(new ColorParticleModifier<Sprite>(
				0, 5, 1, 1, 1, 0, 0, 0));
		particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(
				0.5f, 5f, 1f, 0f));

		scene.attachChild(particleSystem);

		// Money particles: at most 35, each growing from nothing to half size in 2 seconds, with a
		// fixed downward acceleration of 25 and a downward start speed of 10 to 20, so they
		// scatter and fall.
		final SpriteParticleSystem particleSystem2 = new SpriteParticleSystem(
				new PointParticleEmitter(player.getX() + 20, player.getY()),
				50, 50, 35, this.mMoneyRegion,
				this.getVertexBufferObjectManager());
		particleSystem2.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(
				GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
		particleSystem2.addParticleModifier(new ScaleParticleModifier<Sprite>(
				0.0f, 2.0f, 0.0f, 0.5f));
		particleSystem2.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(
				-25, 25, 25, 25));
		particleSystem2.addParticleInitializer(new VelocityParticleInitializer<Sprite>(
				-10, 20, 10, 20));
		particleSystem2.addParticleInitializer(new RotationParticleInitializer<Sprite>(
				0.0f, 360.0f));
		particleSystem2.addParticleInitializer(new ExpireParticleInitializer<Sprite>(
				6.0f));
		particleSystem2.addParticleModifier(new AlphaParticleModifier<Sprite>(
				0.5f, 5f, 1f, 0f));

		scene.attachChild(particleSystem2);

		// Remove both particle systems once they have burnt out
		scene.registerUpdateHandler(new TimerHandler(6, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// Spawning is turned off before each system is detached, and both are then
				// disposed; a failing dispose is ignored.
				particleSystem2.setParticlesSpawnEnabled(false);
				scene.detachChild(particleSystem2);
				particleSystem.setParticlesSpawnEnabled(false);
				scene.detachChild(particleSystem);
				try {
					particleSystem2.dispose();
					particleSystem.dispose();
				} catch (Exception e) {
				}
				scene.unregisterUpdateHandler(pTimerHandler);
			}

		}));
	}

	/**
	 * A short burst at the bird: up to 15 feathers a second with at most 10 alive, each fading
	 * between 0.5 and 3.3 seconds and expiring at 3.8. The whole system is drawn at twice its size
	 * and removed after 3.5 seconds.
	 */
	public void spawnFeathers(final AnimatedSprite Bird) {

		final SpriteParticleSystem particleSystem = new SpriteParticleSystem(
				new PointParticleEmitter(Bird.getX() + 20, Bird.getY()), 15,
				15, 10, this.mFeatherRegion, this.getVertexBufferObjectManager());
		particleSystem.setScale(2);
		particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(
				GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
		particleSystem.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(
				-15, 15, -15, 15));
		particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(
				-5, 15, -5, 15));
		particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(
				0.0f, 360.0f));
		particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(
				3.8f));
		particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(
				0.5f, 3.3f, 1f, 0f));

		scene.attachChild(particleSystem);
		scene.registerUpdateHandler(new TimerHandler(3.5f, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				particleSystem.setParticlesSpawnEnabled(false);
				scene.detachChild(particleSystem);
				try {
					particleSystem.dispose();
				} catch (Exception e) {
				}
				scene.unregisterUpdateHandler(pTimerHandler);
			}

		}));
	}

	/**
	 * Start size of the exhaust puffs: 0.6 at engine level 1 and 0.2 more per level, so level 6
	 * gives 1.6. Outside levels 1 to 10 it is 1.
	 */
	public float getEngineSmoke() {
		float temp = 1;
		if (EngineLevel == 1) {
			temp = 0.60f;
		} else if (EngineLevel == 2) {
			temp = 0.80f;
		} else if (EngineLevel == 3) {
			temp = 1f;
		} else if (EngineLevel == 4) {
			temp = 1.20f;
		} else if (EngineLevel == 5) {
			temp = 1.40f;
		} else if (EngineLevel == 6) {
			temp = 1.60f;
		} else if (EngineLevel == 7) {
			temp = 1.80f;
		} else if (EngineLevel == 8) {
			temp = 2f;
		} else if (EngineLevel == 9) {
			temp = 2.20f;
		} else if (EngineLevel == 10) {
			temp = 2.40f;
		}
		return temp;
	}

	/**
	 * On every 11th call a new one-particle system is dropped at the plane's tail, so the exhaust
	 * is a trail of separate puffs. Each puff rises at up to 5 px per second, shrinks from the
	 * engine size to 0.5 over 3.4 seconds, and fades from the armor colour to grey in 2.5 seconds.
	 */
	public void planeParticles() {
		timeuntilParticle++;

		if (timeuntilParticle > 10) {

			final SpriteParticleSystem particleSystem = new SpriteParticleSystem(
					new PointParticleEmitter(player.getX() - 5, player.getY()),
					5, 5, 1, this.mSmokeRegion,
					this.getVertexBufferObjectManager());
			particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(
					GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
			particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(
					0, 0, 0, -5));
			particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(
					0.0f, 360.0f));
			particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(
					3.8f));
			particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(
					0f, 3.4f, getEngineSmoke(), 0.5f));
			particleSystem.addParticleModifier(new ColorParticleModifier<Sprite>(
					0f, 2.5f, fromred, 0.56f, fromgreen, 0.54f, fromblue, 0.55f));
			particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(
					0.5f, 3.4f, 1f, 0f));

			scene.attachChild(particleSystem);
			// The system is removed after 3.5 seconds, before its particle's 3.8 second life ends.
			scene.registerUpdateHandler(new TimerHandler(3.5f,
					new ITimerCallback() {

						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							particleSystem.setParticlesSpawnEnabled(false);
							scene.detachChild(particleSystem);
							try {
								particleSystem.dispose();
							} catch (Exception e) {
							}
							scene.unregisterUpdateHandler(pTimerHandler);
						}

					}));
			timeuntilParticle = 0;
		}
	}

	/**
	 * Later checks overwrite earlier ones, so the farthest band passed wins: x 12000 gives 75.
	 * Below x 100, the 500 set by loadHUD is kept.
	 */
	public void getTimeForBird() {
		// The further the player gets, the more often birds spawn
		if (player.getX() > 100) {
			timeforBird = 150;

		}
		if (player.getX() > 500) {
			timeforBird = 125;

		}
		if (player.getX() > 1000) {
			timeforBird = 100;

		}
		if (player.getX() > 10000) {
			timeforBird = 75;

		}
		if (player.getX() > 15000) {
			timeforBird = 50;

		}
	}

	/**
	 * Per-frame logic of the normal flight. It mirrors the endless handler but passes 1 to
	 * updateAltitude and updateDistanceCounter and 0 to updateArmorGauge, earns income, and spawns
	 * money instead of fuel. It removes itself once Death is set.
	 */
	public void loadUpdateHandlers() {

		gameHandler = new IUpdateHandler() {
			int time;
			private int powerupTime = 0;
			private int birdTime = 0;

			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {

				if (Death == false) {
					getTimeForBird();
					// updating altitude and distance counter

					daytoNight();
					updateSpeed();
					updateAltitude(1);
					updateDistanceCounter(1);

					updateFuelGauge();
					updateArmorGauge(0);
					// Only the normal flight earns timed income.
					updateIncomeAndMoney();

					powerupTime++;
					planeParticles();
					Brakes();

					if (Death == true) {
						scene.unregisterUpdateHandler(this);
					}

					if (powerupTime > 500) {
						// 0 IS THE DEFAULT POWERUP
						spawnPowerUp(0);
						powerupTime = 0;
					}

					timeFlying++;

					// Iterators
					incomeTicker++;

					birdTime++;
					if (birdTime > timeforBird) {
						spawnBird();
						birdTime = 0;
					}
					if (Tapped == true) {
						timePassed = timePassed + 1;
					}

					v = body.getLinearVelocity();
					body.setLinearVelocity(speed, v.y);
					// slowly fall back to maximum speed after a boost
					if (speed > maxSpeed) {
						time++;
						if (time > 5) {
							speed = (float) (speed - 0.1);
							time = 0;
						}
					}

					// Boosting is cleared once speed is back at cruising level, even during a
					// brake, so the next boost is accepted.
					if (speed <= maxSpeed) {
						if (Boosting == true) {
							Boosting = false;
						}

					}

				}
			}
		};
		scene.registerUpdateHandler(gameHandler);
	}

	/**
	 * Every 251st tick pays incomeAmount into both the saved money and this flight's cashEarned;
	 * at IncomeLevel 3 that is 30 each time. The HUD money text is rewritten on every tick.
	 */
	public void updateIncomeAndMoney() {

		if (incomeTicker > 250) {
			playerMoney = playerMoney + incomeAmount;

			cashEarned = cashEarned + incomeAmount;
			incomeTicker = 0;
		}
		moneyText.setText("" + Integer.toString(playerMoney));

	}

	/**
	 * Pulses the day text to 0.7 and back over one second.
	 */
	public void growDay() {
		// shrink, then grow back

		final SequenceEntityModifier secondModifier = new SequenceEntityModifier(
				new ScaleModifier(0.5f, 1, 0.7f), new ScaleModifier(
						0.5f, 0.7f, 1));

		DayText.registerEntityModifier(secondModifier);

	}

	/**
	 * Spins the caught pickup 300 degrees while it flies 2000 px right and up to y -1440 over 1.5
	 * seconds. The timer then detaches it and unregisters its pickup handler, unless the end of a
	 * flight has already set KillAllBirds. Errors are ignored and the timer always removes itself.
	 */
	public void growWrench(final AnimatedSprite wrench,
			final IUpdateHandler handler) {

		// Rotated and launched up and to the right
		final ParallelEntityModifier secondModifier = new ParallelEntityModifier(
				new RotationModifier(1.5f, 0f, 300), new MoveYModifier(
						1.5f, wrench.getY(), -1440), new MoveXModifier(1.5f,
						wrench.getX(), wrench.getX() + 2000));
		wrench.registerEntityModifier(secondModifier);
		scene.registerUpdateHandler(new TimerHandler(1.5f, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				try {
					if (KillAllBirds != true) {

						scene.detachChild(wrench);
						scene.unregisterUpdateHandler(handler);
					}
				} catch (Exception e) {
				}

				scene.unregisterUpdateHandler(pTimerHandler);
			}

		}));

	}

	/**
	 * Pulses the HUD money text, then sends the note off the same way growWrench does, with the
	 * same clean-up after 1.5 seconds.
	 */
	public void growMoneyText(final AnimatedSprite money,
			final IUpdateHandler handler) {
		final SequenceEntityModifier e1 = new SequenceEntityModifier(
				new ScaleModifier(0.5f, 1.0f, 0.7f), new ScaleModifier(0.5f,
						0.7f, 1.0f));
		moneyText.registerEntityModifier(e1);

		final ParallelEntityModifier m3 = new ParallelEntityModifier(
				new RotationModifier(1.5f, 0, 300), new MoveYModifier(1.5f,
						money.getY(), -1440), new MoveXModifier(1.5f,
						money.getX(), money.getX() + 2000));

		money.registerEntityModifier(m3);

		scene.registerUpdateHandler(new TimerHandler(1.5f,
				new ITimerCallback() {
					public void onTimePassed(TimerHandler pTimerHandler) {
						try {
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
	 * Resets progress for a new game and commits it at once. Upgrade costs are not stored; the
	 * update*Text methods derive them from the levels when the upgrade screen is built.
	 * RecordDays, the challenge records, the tutorial flags and the unlock are kept.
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
	 * Raises every upgrade except income to 10, in memory only, for the endless flight; loadSave
	 * later restores the stored levels.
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
	 * Reads every saved value, with defaults for a first run: levels 1, money 500, Day 1,
	 * RecordDays 100, RecordDaysChallenge 50, records 0, tutorials on and the unlock off. Costs
	 * are not stored.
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
	 * Writes the progress and flags that loadSave reads, except challengeRecord, which only
	 * SaveChallengeMode writes. commit() writes synchronously.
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
	 * Stores only the challenge values. The upgrade levels are left out, so the level-10 values of
	 * an endless flight never reach storage.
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

		// gameMode is set first, so resumeMusic, onKeyDown and daytoNight treat the scene as the
		// title from here on. Options come before the music so the Music flag is current, and
		// loadSave refreshes the levels and records.
		gameMode = 1;

		loadOptions();
		loadSave();
		loadTitleMusic();
		loadBackground(0);
		loadTitleHud();
		loadTitleUpdateHandler();
		// Each title visit counts toward the rating prompt.
		rateUs();

		// Start the ads on the UI thread
		this.runOnUiThread(new Runnable() {
			public void run() {
				// The AsyncTask is started from the UI thread, so its onPostExecute, where the ad
				// session starts, also runs there. A new task runs on every title load.
				new AdSessionTask().execute("");
			}
		});

	}

	/**
	 * doInBackground does no work, so the task only serves to run onPostExecute on the UI thread.
	 * onPostExecute sets the static cb, opens the session, asks for an interstitial and forwards
	 * onStart; any exception from the SDK is swallowed. Once cb is set, onStart, onStop and
	 * onDestroy forward to it.
	 */
	private class AdSessionTask extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... params) {
			return null;
		}

		@Override
		protected void onPostExecute(String result) {

			try {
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
	 * Only id 1 yields a dialog, a plain message box; any other id returns null.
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
	 * Makes one purchase per tap. If playerMoney covers ArmorCost, the cost is paid and the level
	 * rises by one; otherwise nothing changes. At level 10 none of the outer branches match, so
	 * nothing is bought. Either way the texts are refreshed and updateArmorText sets the cost for
	 * the new level: buying level 2 with 500 money leaves 400 and a cost of 200.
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
		updateArmorText();

		updateMoney();
	}

	/**
	 * Pulses both texts and writes the level as +n. getCost1 runs last and sets both the cost text
	 * and ArmorCost from the level, so it decides what the next purchase costs: 100 per level up
	 * to level 9, and DONE with cost 0 at level 10.
	 */
	public void updateArmorText() {
		enlarge(ArmorText);
		enlarge(ArmorUpgrade);

		ArmorText.setText(ArmorCost + "");
		ArmorUpgrade.setText("+" + Integer.toString(ArmorLevel) + " ");

		ArmorCost = getCost1(ArmorLevel, ArmorText, ArmorCost);
	}

	/**
	 * Same purchase steps as ArmorUpgrades, for the radar upgrade.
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

	/**
	 * Same as updateArmorText; here the level text has no trailing space.
	 */
	public void updateRadarText() {
		enlarge(RadarText);
		enlarge(RadarUpgrade);

		RadarText.setText(RadarCost + "");
		RadarUpgrade.setText("+" + Integer.toString(RadarLevel));

		RadarCost = getCost1(RadarLevel, RadarText, RadarCost);

	}

	/**
	 * Same purchase steps as ArmorUpgrades, for the brakes; getBrakeAmount turns the level into
	 * brake length.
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

	/**
	 * Same as updateArmorText, for the brake texts.
	 */
	public void updateBrakeText() {
		enlarge(BrakesText);
		enlarge(BrakesUpgrade);

		BrakesText.setText(BrakeCost + "");
		BrakesUpgrade.setText("+" + Integer.toString(BrakeLevel) + " ");

		BrakeCost = getCost1(BrakeLevel, BrakesText, BrakeCost);
	}

	/**
	 * Same purchase steps as ArmorUpgrades; getIncomeAmount turns the level into the payout.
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

	/**
	 * Same as updateArmorText, for the income texts.
	 */
	public void updateIncomeText() {
		enlarge(IncomeText);
		enlarge(IncomeUpgrade);

		IncomeText.setText(IncomeCost + "");
		IncomeUpgrade.setText("+" + Integer.toString(IncomeLevel) + " ");

		IncomeCost = getCost1(IncomeLevel, IncomeText, IncomeCost);
	}

	/**
	 * Same purchase steps as ArmorUpgrades, for fuel efficiency, which getFuelEffLevel applies.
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

	/**
	 * Same as updateArmorText, for the fuel efficiency texts.
	 */
	public void updateFuelEffText() {
		enlarge(FuelEffText);
		enlarge(FuelEffUpgrade);
		FuelEffText.setText(FuelEffCost + "");
		FuelEffUpgrade.setText("+" + Integer.toString(FuelEffLevel) + " ");

		FuelEffCost = getCost1(FuelEffLevel, FuelEffText, FuelEffCost);
	}
	
	/**
	 * Same purchase steps as ArmorUpgrades; loadHUD fills Boosts from the level.
	 */
	public void BoostUpgrades(){
		if(BoostLevel == 1){
			if(playerMoney >= BoostCost){
				playerMoney -= BoostCost;
				BoostLevel += 1;
				BoostCost = 200;
			}
		}else if(BoostLevel == 2){
			if(playerMoney >= BoostCost){
				playerMoney -= BoostCost;
				BoostLevel += 1;
				BoostCost = 300;
			}
		}else if(BoostLevel == 3){
			if(playerMoney >= BoostCost){
				playerMoney -= BoostCost;
				BoostLevel += 1;
				BoostCost = 400;
			}
		}else if(BoostLevel == 4){
			if(playerMoney >= BoostCost){
				playerMoney -= BoostCost;
				BoostLevel += 1;
				BoostCost = 500;
			}
		}else if(BoostLevel == 5){
			if(playerMoney >= BoostCost){
				playerMoney -= BoostCost;
				BoostLevel += 1;
				BoostCost = 600;
			}
		}else if(BoostLevel == 6){
			if(playerMoney >= BoostCost){
				playerMoney -= BoostCost;
				BoostLevel += 1;
				BoostCost = 700;
			}
		}else if(BoostLevel == 7){
			if(playerMoney >= BoostCost){
				playerMoney -= BoostCost;
				BoostLevel += 1;
				BoostCost = 800;
			}
		}else if(BoostLevel == 8){
			if(playerMoney >= BoostCost){
				playerMoney -= BoostCost;
				BoostLevel += 1;
				BoostCost = 900;
			}
		}else if(BoostLevel == 9){
			if(playerMoney >= BoostCost){
				playerMoney -= BoostCost;
				BoostLevel += 1;
				BoostCost = 1000;
			}else if(BoostLevel == 10 && playerMoney >= BoostCost){
				playerMoney -= BoostCost;
				BoostLevel += 1;
				BoostCost = 1000;
			}
		}
		updateBoostText();
		updateMoney();
	}
	
	/**
	 * Same as updateArmorText, for the boost texts.
	 */
	public void updateBoostText(){
		enlarge(BoostText);
		enlarge(BoostUpgrade);
		BoostText.setText(""+Integer.toString(BoostCost));
		BoostUpgrade.setText("+"+Integer.toString(BoostLevel)+" ");
		BoostCost = getCost1(BoostLevel,BoostText,BoostCost);
		
	}
	
	
	
	/**
	 * Same purchase steps as ArmorUpgrades, for the tank; updateFuelText then sets the cost from
	 * the new level through getCost1.
	 */
	public void FuelUpgrades(){
		if(FuelLevel == 1){
			if(playerMoney >= FuelCost){
				playerMoney -= FuelCost;
				FuelLevel += 1;
				FuelCost = 350;
			}
		}else if(FuelLevel == 2){
			if(playerMoney >= FuelCost){
				playerMoney -= FuelCost;
				FuelLevel += 1;
				FuelCost = 400;
			}
		}else if(FuelLevel == 3){
			if(playerMoney >= FuelCost){
				playerMoney -= FuelCost;
				FuelLevel += 1;
				FuelCost = 450;
			}
		}else if(FuelLevel == 4){
			if(playerMoney >= FuelCost){
				playerMoney -= FuelCost;
				FuelLevel += 1;
				FuelCost = 500;
			}
		}else if(FuelLevel == 5){
			if(playerMoney >= FuelCost){
				playerMoney -= FuelCost;
				FuelLevel += 1;
				FuelCost = 600;
			}
		}else if(FuelLevel == 6){
			if(playerMoney >= FuelCost){
				playerMoney -= FuelCost;
				FuelLevel += 1;
				FuelCost = 700;
			}
		}else if(FuelLevel == 7){
			if(playerMoney >= FuelCost){
				playerMoney -= FuelCost;
				FuelLevel += 1;
				FuelCost = 800;
			}
		}else if(FuelLevel == 8){
			if(playerMoney >= FuelCost){
				playerMoney -= FuelCost;
				FuelLevel += 1;
				FuelCost = 900;
			}
		}else if(FuelLevel == 9){
			if(playerMoney >= FuelCost){
				playerMoney -= FuelCost;
				FuelLevel += 1;
				FuelCost = 1000;
			}else if(FuelLevel == 10 && playerMoney >= FuelCost){
				playerMoney -= FuelCost;
				FuelLevel += 1;
				FuelCost = 1000;
			}
		}
		updateFuelText();
		updateMoney();
	}
	
	/**
	 * Same as updateArmorText, for the fuel texts.
	 */
	public void updateFuelText(){
		enlarge(FuelText);
		enlarge(FuelUpgrade);
		FuelText.setText(""+Integer.toString(FuelCost));
		FuelUpgrade.setText("+"+Integer.toString(FuelLevel)+" ");
		FuelCost = getCost1(FuelLevel,FuelText,FuelCost);	
	}
	
	/**
	 * Same purchase steps as ArmorUpgrades; getEngineLevel and getEngineSmoke read the level.
	 */
	public void EngineUpgrades(){
		if(EngineLevel == 1){
			if(playerMoney >= EngineCost){
				playerMoney -= EngineCost;
				EngineLevel += 1;
				EngineCost = 200;
			}
		}else if(EngineLevel == 2){
			if(playerMoney >= EngineCost){
				playerMoney -= EngineCost;
				EngineLevel += 1;
				EngineCost = 300;
			}
		}else if(EngineLevel == 3){
			if(playerMoney >= EngineCost){
				playerMoney -= EngineCost;
				EngineLevel += 1;
				EngineCost = 400;
			}
		}else if(EngineLevel == 4){
			if(playerMoney >= EngineCost){
				playerMoney -= EngineCost;
				EngineLevel += 1;
				EngineCost = 500;
			}
		}else if(EngineLevel == 5){
			if(playerMoney >= EngineCost){
				playerMoney -= EngineCost;
				EngineLevel += 1;
				EngineCost = 600;
			}
		}else if(EngineLevel == 6){
			if(playerMoney >= EngineCost){
				playerMoney -= EngineCost;
				EngineLevel += 1;
				EngineCost = 700;
			}
		}else if(EngineLevel == 7){
			if(playerMoney >= EngineCost){
				playerMoney -= EngineCost;
				EngineLevel += 1;
				EngineCost = 800;
			}
		}else if(EngineLevel == 8){
			if(playerMoney >= EngineCost){
				playerMoney -= EngineCost;
				EngineLevel += 1;
				EngineCost = 900;
			}
		}else if(EngineLevel == 9){
			if(playerMoney >= EngineCost){
				playerMoney -= EngineCost;
				EngineLevel += 1;
				EngineCost = 1000;
			}else if(EngineLevel == 10 && playerMoney >= EngineCost){
				playerMoney -= EngineCost;
				EngineLevel += 1;
				EngineCost = 1000;
			}
		}
		updateEngineText();
		updateMoney();
	}
	

	

	/**
	 * Same as updateArmorText, for the engine texts.
	 */
	public void updateEngineText(){
		enlarge(EngineText);
		enlarge(EngineUpgrade);
		EngineText.setText(""+Integer.toString(EngineCost));
		EngineUpgrade.setText("+"+Integer.toString(EngineLevel)+" ");
		EngineCost = getCost1(EngineLevel,EngineText, EngineCost);
	}
	
	public void getCost(int Level,Text texttoSet, int Cost){
		if(Level == 1){
			texttoSet.setText("100");
		}

		if(Level == 2){
			texttoSet.setText("200");
			
		}
		if(Level == 3){
			texttoSet.setText("300");
		}
		if(Level == 4){
			texttoSet.setText("400");
		}
		if(Level == 5){
			texttoSet.setText("500");
		}
		if(Level == 6){
			texttoSet.setText("600");
		}
		if(Level == 7){
			texttoSet.setText("700");
		}
		if(Level == 8){
			texttoSet.setText("800");
		}
		if(Level == 9){
			texttoSet.setText("900");
		}
		if(Level == 10){
			texttoSet.setText("DONE");
		}
	}
	
	/**
	 * Maps an upgrade level to the price of its next step and shows it: level n from 1 to 9 gives
	 * n*100, and level 10 shows DONE and gives 0. Any other level leaves the text alone and
	 * returns Cost unchanged, so the caller keeps its old price.
	 */
	public int getCost1(int Level,Text texttoSet, int Cost){
		
		if(Level == 1){
			texttoSet.setText("100");
			Cost = 100;
		}else if(Level == 2){
			texttoSet.setText("200");
			Cost = 200;
		}else if(Level == 3){
			texttoSet.setText("300");
			Cost = 300;
		}else if(Level == 4){
			texttoSet.setText("400");
			Cost = 400;
		}else if(Level == 5){
			texttoSet.setText("500");
			Cost = 500;
		}else if(Level == 6){
			texttoSet.setText("600");
			Cost = 600;
		}else if(Level == 7){
			texttoSet.setText("700");
			Cost = 700;
		}else if(Level == 8){
			texttoSet.setText("800");
			Cost = 800;
		}else if(Level == 9){
			texttoSet.setText("900");
			Cost = 900;
		}else if(Level == 10){
			texttoSet.setText("DONE");
			Cost = 0;
		}
		return Cost;
	}
	
	/**
	 * Same purchase steps as ArmorUpgrades; getWingLevel turns the level into climb speed.
	 */
	public void WingsUpgrades(){
		if(WingsLevel == 1){
			if(playerMoney >= WingsCost){
				playerMoney -= WingsCost;
				WingsLevel += 1;
				WingsCost = 200;
			}
		}else if(WingsLevel == 2){
			if(playerMoney >= WingsCost){
				playerMoney -= WingsCost;
				WingsLevel += 1;
				WingsCost = 300;
			}
		}else if(WingsLevel == 3){
			if(playerMoney >= WingsCost){
				playerMoney -= WingsCost;
				WingsLevel += 1;
				WingsCost = 400;
			}
		}else if(WingsLevel == 4){
			if(playerMoney >= WingsCost){
				playerMoney -= WingsCost;
				WingsLevel += 1;
				WingsCost = 500;
			}
		}else if(WingsLevel == 5){
			if(playerMoney >= WingsCost){
				playerMoney -= WingsCost;
				WingsLevel += 1;
				WingsCost = 600;
			}
		}else if(WingsLevel == 6){
			if(playerMoney >= WingsCost){
				playerMoney -= WingsCost;
				WingsLevel += 1;
				WingsCost = 700;
			}
		}else if(WingsLevel == 7){
			if(playerMoney >= WingsCost){
				playerMoney -= WingsCost;
				WingsLevel += 1;
				WingsCost = 800;
			}
		}else if(WingsLevel == 8){
			if(playerMoney >= WingsCost){
				playerMoney -= WingsCost;
				WingsLevel += 1;
				WingsCost = 900;
			}
		}else if(WingsLevel == 9){
			if(playerMoney >= WingsCost){
				playerMoney -= WingsCost;
				WingsLevel += 1;
				WingsCost = 1000;
			}else if(WingsLevel == 10 && playerMoney >= WingsCost){
				playerMoney -= WingsCost;
				WingsLevel += 1;
				WingsCost = 1000;
			}
		}
		updateWingsText();
		updateMoney();
	}
	
	/**
	 * Same as updateArmorText, for the wings texts.
	 */
	public void updateWingsText(){
		enlarge(WingsText);
		enlarge(WingsUpgrade);
		WingsText.setText(""+Integer.toString(WingsCost));
		WingsUpgrade.setText("+"+Integer.toString(WingsLevel)+" ");
		WingsCost = getCost1(WingsLevel,WingsText,WingsCost);
	}

	/**
	 * Refreshes the cash text on the upgrade screen after each purchase attempt.
	 */
	public void updateMoney(){
		CashText.setText(""+Integer.toString(playerMoney));
	}
	
	
	/**
	 * While Braking is set, speed falls by 0.05 each tick as long as it is above 1, and braking
	 * ends after brakeAmount ticks. Whenever neither a brake nor a boost is running, a speed at or
	 * under maxSpeed plus 0.05 snaps to maxSpeed; with maxSpeed 8, a speed of 7.97 becomes 8.
	 */
	public void Brakes(){
		if(Braking){
			
			timeofBrake ++;
			
			if(timeofBrake > brakeAmount){
				Braking = false;
				timeofBrake = 0;
			}
			if(speed > 1){
				speed -= .05;
			}
		}
		
		if(Braking == false && speed <= maxSpeed + 0.05 && Boosting == false){
			speed = maxSpeed;
		}
		
	}
	/**
	 * Braking lasts BrakeLevel times 10 ticks, from 10 at level 1 to 100 at level 10.
	 */
	public void getBrakeAmount() {
		if(BrakeLevel == 1){
			brakeAmount = 10;
		}
		if(BrakeLevel == 2){
			brakeAmount = 20;
		}
		if(BrakeLevel == 3){
			brakeAmount = 30;
		}
		if(BrakeLevel == 4){
			brakeAmount = 40;
		}
		if(BrakeLevel == 5){
			brakeAmount = 50;
		}
		if(BrakeLevel == 6){
			brakeAmount = 60;
		}
		if(BrakeLevel == 7){
			brakeAmount = 70;
		}
		if(BrakeLevel == 8){
			brakeAmount = 80;
		}
		if(BrakeLevel == 9){
			brakeAmount = 90;
		}
		if(BrakeLevel == 10){
			brakeAmount = 100;
		}
		
	}
	
	/**
	 * Builds the upgrade screen. gameMode 212 lets pause and the back key return to the title.
	 * KillAllBirds is cleared here so the birds and pickups of the next normal flight live
	 * normally.
	 */
	public void loadUpdateScreen(){
		gameMode = 212;
		stopGameMusic();
		loadOptionsMusic();
		KillAllBirds = false;
		
		// Each upgrade has two tappable texts, its level and its cost, and a tap on either buys
		// one level. They start with fixed strings that the update*Text calls at the end replace
		// from the current levels. The last number passed to each Text is its character capacity.
		ArmorUpgrade = new Text(90, 55, mFont, "+("+Integer.toString(ArmorLevel)+")", 60, new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager()) {
			 @Override
		        public boolean onAreaTouched( TouchEvent pSceneTouchEvent,
		                final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		            if(pSceneTouchEvent.isActionDown()) {
		            	ArmorUpgrades();
		            }
		            return true;
		        } 
			};
		ArmorText = (new Text(90, 85, mFont, ""+Integer.toString(ArmorCost), 30, new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager()) {
		 @Override
	        public boolean onAreaTouched( TouchEvent pSceneTouchEvent,
	                final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	            if(pSceneTouchEvent.isActionDown()) {
	            	ArmorUpgrades();
	            }
	            return true;
	        } 
		});
		EngineUpgrade = new Text(90, 170, mFont, "+(1)", 60, new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager()) {
			 @Override
		        public boolean onAreaTouched( TouchEvent pSceneTouchEvent,
		                final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		            if(pSceneTouchEvent.isActionDown()) {
		            	EngineUpgrades();
		            }
		            return true;
		        } 
			};
		EngineText = (new Text(90, 200, mFont, "100", 60, new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager()) {
		 @Override
	        public boolean onAreaTouched( TouchEvent pSceneTouchEvent,
	                final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	            if(pSceneTouchEvent.isActionDown()) {
	            	EngineUpgrades();
	            }
	            return true;
	        } 
		});
		FuelUpgrade = (new Text(390, 170, mFont, "+(1)", 60, new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager()) {
			 @Override
		        public boolean onAreaTouched( TouchEvent pSceneTouchEvent,
		                final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		            if(pSceneTouchEvent.isActionDown()) {
		            	FuelUpgrades();
		            }
		            return true;
		        } 
			});
		FuelText = (new Text(390, 200, mFont, "100", 60, new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager()) {
		 @Override
	        public boolean onAreaTouched( TouchEvent pSceneTouchEvent,
	                final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	            if(pSceneTouchEvent.isActionDown()) {
	            	FuelUpgrades();
	            }
	            return true;
	        } 
		});
		BoostUpgrade = (new Text(90, 390, mFont, "+(1)", 60, new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager()) {
			 @Override
		        public boolean onAreaTouched( TouchEvent pSceneTouchEvent,
		                final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		            if(pSceneTouchEvent.isActionDown()) {
		            	BoostUpgrades();
		            }
		            return true;
		        } 
			});
		BoostText = (new Text(90, 420, mFont, "100", 60, new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager()) {
		 @Override
	        public boolean onAreaTouched( TouchEvent pSceneTouchEvent,
	                final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	            if(pSceneTouchEvent.isActionDown()) {
	            	BoostUpgrades();
	            }
	            return true;
	        } 
		});
		WingsUpgrade = (new Text(90, 285, mFont, "+(1)", 60, new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager()) {
			 @Override
		        public boolean onAreaTouched( TouchEvent pSceneTouchEvent,
		                final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		            if(pSceneTouchEvent.isActionDown()) {
		            	WingsUpgrades();
		            }
		            return true;
		        } 
			});
		WingsText = (new Text(90, 315, mFont, "100", 60, new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager()) {
		 @Override
	        public boolean onAreaTouched( TouchEvent pSceneTouchEvent,
	                final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	            if(pSceneTouchEvent.isActionDown()) {
	            	WingsUpgrades();
	            }
	            return true;
	        } 
		});
		FuelEffUpgrade = (new Text(390, 285, mFont, "+(1)", 60, new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager()) {
			 @Override
		        public boolean onAreaTouched( TouchEvent pSceneTouchEvent,
		                final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		            if(pSceneTouchEvent.isActionDown()) {
		            	FuelEffUpgrades();
		            }
		            return true;
		        } 
			});
		FuelEffText = (new Text(390, 315, mFont, "100", 30, new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager()) {
		 @Override
	        public boolean onAreaTouched( TouchEvent pSceneTouchEvent,
	                final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	            if(pSceneTouchEvent.isActionDown()) {
	            	FuelEffUpgrades();
	            }
	            return true;
	        } 
		});
		RadarUpgrade = (new Text(400, 105, mFont, "+(1)", 60, new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager()) {
			 @Override
		        public boolean onAreaTouched( TouchEvent pSceneTouchEvent,
		                final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		            if(pSceneTouchEvent.isActionDown()) {
		            	RadarUpgrades();
		            }
		            return true;
		        } 
			});
		RadarText = (new Text(390, 135, mFont, "100", 30, new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager()));
		BrakesUpgrade = (new Text(400, 200, mFont, "+(1)", 60, new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager()) {
			 @Override
		        public boolean onAreaTouched( TouchEvent pSceneTouchEvent,
		                final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		            if(pSceneTouchEvent.isActionDown()) {
		            	BrakeUpgrades();
		            }
		            return true;
		        } 
			});
		BrakesText = (new Text(390, 230, mFont, "100", 30, new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager()) {
		 @Override
	        public boolean onAreaTouched( TouchEvent pSceneTouchEvent,
	                final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	            if(pSceneTouchEvent.isActionDown()) {
	            	BrakeUpgrades();
	            }
	            return true;
	        } 
		});
		IncomeUpgrade = (new Text(390, 55, mFont, "+(1)", 60, new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager()) {
			 @Override
		        public boolean onAreaTouched( TouchEvent pSceneTouchEvent,
		                final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		            if(pSceneTouchEvent.isActionDown()) {
		            	IncomeUpgrades();
		            }
		            return true;
		        } 
			});
		IncomeText = (new Text(390, 85, mFont, "100", 30, new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager()) {
		 @Override
	        public boolean onAreaTouched( TouchEvent pSceneTouchEvent,
	                final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	            if(pSceneTouchEvent.isActionDown()) {
	            	IncomeUpgrades();
	            }
	            return true;
	        } 
		});
		CashText = (new Text(620, 30, mFont, ""+Integer.toString(playerMoney), 55, new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager()));

		// Full-screen upgrade artwork; the camera later chases it, which centres the view on it.
		mUpgradeTextSprite = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, mUpgradeText, mEngine.getVertexBufferObjectManager());
		mDollarSprite = new Sprite(615-mSmallDollar.getWidth(), 15, mSmallDollar, this.getVertexBufferObjectManager());
		// The fly button saves the purchases and starts a normal flight. unloadScene runs first,
		// so loadGame builds on an empty scene.
		mFlySprite = new Sprite(CAMERA_WIDTH-mFlyButtonRegion.getWidth()-25, CAMERA_HEIGHT-mFlyButtonRegion.getHeight(), mFlyButtonRegion, this.getVertexBufferObjectManager()){
		    	@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {
					if(pSceneTouchEvent.isActionDown()){
		            	unloadScene();
		            	stopOptionsMusic();
		            	Save();
		            	loadGame();
		            }
		            return true;
				}
		    };
		// The help icon replays the upgrade tutorial.
		mHelpSprite = new Sprite(CAMERA_WIDTH-mHelpIcon.getWidth()-245, CAMERA_HEIGHT-mHelpIcon.getHeight()-20, mHelpIcon, this.getVertexBufferObjectManager()){
	    	@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					tutorialNum = 0;
					startTutorialRunnable();
	            }
	            return true;
			}
	    };

		scene.attachChild(mUpgradeTextSprite);
		mBoundChaseCamera.setChaseEntity(mUpgradeTextSprite);
		scene.attachChild(mHelpSprite);
		scene.attachChild(mFlySprite);
		scene.registerTouchArea(mFlySprite);
		scene.registerTouchArea(mHelpSprite);
		scene.registerTouchArea(ArmorUpgrade);
		scene.registerTouchArea(ArmorText);
		scene.attachChild(mDollarSprite);
		scene.attachChild(ArmorUpgrade);
		scene.attachChild(ArmorText);
		scene.registerTouchArea(IncomeUpgrade);
		scene.registerTouchArea(IncomeText);
		scene.attachChild(IncomeUpgrade);
		scene.attachChild(IncomeText);
		scene.registerTouchArea(EngineText);
		scene.attachChild(EngineUpgrade);
		scene.registerTouchArea(EngineUpgrade);
		scene.attachChild(EngineText);
		scene.registerTouchArea(FuelEffUpgrade);
		scene.registerTouchArea(FuelEffText);
		scene.attachChild(FuelEffUpgrade);
		scene.attachChild(FuelEffText);
		scene.registerTouchArea(WingsUpgrade);
		scene.attachChild(WingsText);
		scene.registerTouchArea(WingsText);
		scene.attachChild(WingsUpgrade);
		scene.attachChild(FuelUpgrade);
		scene.registerTouchArea(FuelUpgrade);
		scene.attachChild(FuelText);
		scene.registerTouchArea(FuelText);
		scene.registerTouchArea(BoostText);
		scene.attachChild(BoostUpgrade);
		scene.registerTouchArea(BoostUpgrade);
		scene.attachChild(BoostText);
		// These calls run after all the texts exist, and set every level, cost and money display
		// from the current levels.
		updateEngineText();
		updateFuelText();
		updateBoostText();
		updateWingsText();
		updateFuelEffText();
		updateRadarText();
		updateBrakeText();
		updateIncomeText();
		updateArmorText();
		scene.attachChild(CashText);
		// The tutorial dialog opens by itself until the player finishes it once, which saves
		// tutorialMode as false.
		if (tutorialMode){
			this.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					startTutorial();
				}
			});
		}
	}

	/**
	 * Pauses the flight through initPauseScene, which works because loadGame has set gameMode 313,
	 * then shows the dialog on the UI thread. Closing the tutorial from its last page calls
	 * initPauseScene again, which resumes play.
	 */
	public void runGameTutorial(){
		initPauseScene();
		this.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				gameTutorial();
			}
		});
	}
	
	/**
	 * Posts startTutorial to the UI thread, since the help icon's touch does not run there.
	 */
	public void startTutorialRunnable(){
		this.runOnUiThread(new Runnable() {
	        @Override
	        public void run() {  
	        	startTutorial();  
	        }
	    });
	}
	
	
	/**
	 * Four pages, numbered 0 to 3. Next past page 3 sets firstRun false, saves, closes the dialog
	 * and resumes the flight; prev stops at page 0.
	 */
	public void gameTutorial(){
		gameTutorialNum = 0;
		
		AlertDialog.Builder b = new AlertDialog.Builder(this);
		final View dialogLayout = getLayoutInflater().inflate(R.layout.tutorials, null);
		b.setView(dialogLayout);
		final Button prev = (Button) dialogLayout.findViewById(R.id.button1);
		final Button next = (Button) dialogLayout.findViewById(R.id.button2);
		final TextView title = (TextView) dialogLayout.findViewById(R.id.textView1);
		final TextView gameTutText = (TextView) dialogLayout.findViewById(R.id.textView2);
		title.setText(R.string.gameTutonetitle);
		gameTutText.setText(R.string.gameTutone);
		// Long tutorial text can scroll inside its view.
		gameTutText.setMovementMethod(new ScrollingMovementMethod());
		
		final AlertDialog alertDialog = b.create();
		
		next.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (gameTutorialNum < 8) gameTutorialNum++;
				if (gameTutorialNum == 1){
					title.setText(R.string.gameTuttwotitle);
					gameTutText.setText(R.string.gameTuttwo);
				}
				if (gameTutorialNum == 2){
					title.setText(R.string.gameTutthreetitle);
					gameTutText.setText(R.string.gameTutthree);
				}
				if (gameTutorialNum == 3){
					title.setText(R.string.gameTutfourtitle);
					gameTutText.setText(R.string.gameTutfour);
				}
				if (gameTutorialNum == 4){
					firstRun=false;
					gameTutorialNum = 0;
					Save();
					alertDialog.dismiss();
					initPauseScene();
				}
					
			}
			
		});
		prev.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (gameTutorialNum > 0)gameTutorialNum--;
				if (gameTutorialNum == 0){
					title.setText(R.string.gameTutonetitle);
					gameTutText.setText(R.string.gameTutone);
				}
				if (gameTutorialNum == 1){
					title.setText(R.string.gameTuttwotitle);
					gameTutText.setText(R.string.gameTuttwo);
				}
				if (gameTutorialNum == 2){
					title.setText(R.string.gameTutthreetitle);
					gameTutText.setText(R.string.gameTutthree);
				}
				if (gameTutorialNum == 3){
					title.setText(R.string.gameTutfourtitle);
					gameTutText.setText(R.string.gameTutfour);
				}
				
	
			}
			
		});
		
		alertDialog.show();
		
	}
	
	/**
	 * Upgrade-screen tutorial with eight pages, numbered 0 to 7. Next past page 7 turns
	 * tutorialMode off, saves it and closes the dialog; prev stops at page 0.
	 */
	public void startTutorial(){
		tutorialNum = 0;
		AlertDialog.Builder b = new AlertDialog.Builder(this);
		final View dialogLayout = getLayoutInflater().inflate(R.layout.tutorials, null);
		b.setView(dialogLayout);
		final Button prev = (Button) dialogLayout.findViewById(R.id.button1);
		final Button next = (Button) dialogLayout.findViewById(R.id.button2);
		final TextView title = (TextView) dialogLayout.findViewById(R.id.textView1);
		final TextView tutText = (TextView) dialogLayout.findViewById(R.id.textView2);
		title.setText(R.string.tutonetitle);
		tutText.setText(R.string.tutone);
		
		final AlertDialog alertDialog = b.create();
		
		next.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (tutorialNum < 8) tutorialNum++;
				if (tutorialNum == 1){
					title.setText(R.string.tuttwotitle);
					tutText.setText(R.string.tuttwo);
				}
				if (tutorialNum == 2){
					title.setText(R.string.tutthreetitle);
					tutText.setText(R.string.tutthree);
				}
				if (tutorialNum == 3){
					title.setText(R.string.tutfourtitle);
					tutText.setText(R.string.tutfour);
				}
				if (tutorialNum == 4){
					title.setText(R.string.tutfivetitle);
					tutText.setText(R.string.tutfive);
				}
				if (tutorialNum == 5){
					title.setText(R.string.tutsixtitle);
					tutText.setText(R.string.tutsix);
				}
				if (tutorialNum == 6){
					title.setText(R.string.tutseventitle);
					tutText.setText(R.string.tutseven);
				}
				if (tutorialNum == 7){
					title.setText(R.string.tuteighttitle);
					tutText.setText(R.string.tuteight);
				}
				if (tutorialNum == 8){
					tutorialMode=false;
					Save();
					tutorialNum = 0;
					alertDialog.dismiss();
				}
					
			}
			
		});
		prev.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (tutorialNum > 0) tutorialNum--;
				if (tutorialNum == 0){
					title.setText(R.string.tutonetitle);
					tutText.setText(R.string.tutone);
				}
				if (tutorialNum == 1){
					title.setText(R.string.tuttwotitle);
					tutText.setText(R.string.tuttwo);
				}
				if (tutorialNum == 2){
					title.setText(R.string.tutthreetitle);
					tutText.setText(R.string.tutthree);
				}
				if (tutorialNum == 3){
					title.setText(R.string.tutfourtitle);
					tutText.setText(R.string.tutfour);
				}
				if (tutorialNum == 4){
					title.setText(R.string.tutfivetitle);
					tutText.setText(R.string.tutfive);
				}
				if (tutorialNum == 5){
					title.setText(R.string.tutsixtitle);
					tutText.setText(R.string.tutsix);
				}
				if (tutorialNum == 6){
					title.setText(R.string.tutseventitle);
					tutText.setText(R.string.tutseven);
				}
				if (tutorialNum == 7){
					title.setText(R.string.tuteighttitle);
					tutText.setText(R.string.tuteight);
				}
	
			}
			
		});
		
		alertDialog.show();
		
	}

	

	/**
	 * Reads the music and sound switches, 1 for on and 0 for off, defaulting to on. minUI uses its
	 * current value as the default, so it stays false until it is first saved.
	 */
	public void loadOptions(){
		
		mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		Music = mSharedPreferences.getInt("Music", 1);
		Sound = mSharedPreferences.getInt("Sound", 1);
		minUI = mSharedPreferences.getBoolean("minUI", minUI);
		
	}

	/**
	 * Writes the two switches, minUI and useUnlock; the rest of the progress is left to Save.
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

	/**
	 * Builds an in-scene options screen under gameMode 6. The values on entry are copied to
	 * oldMusic and oldSound so they can be restored.
	 */
	public void loadOptionsScreen() {

		loadOptions();

		oldMusic = Music;
		oldSound = Sound;
		updateMusicAndSoundSprite();

		gameMode = 6;

		mWhite = new Sprite(0, 0, 720, 480, mWhiteRegion,
				mEngine.getVertexBufferObjectManager());

		// The sound button sits 110 px above the music button. Each tap flips its flag between 0
		// and 1 and redraws both button images.
		mSound = new Sprite(360 - mSoundOptionRegion.getWidth() / 2, 240
				- mSoundOptionRegion.getHeight() - 110, mSoundOptionRegion,
				mEngine.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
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

		// mSaveOptions, drawn with the cancel image in the bottom-right corner, puts back the
		// values from entry and returns to the title without saving.
		mSaveOptions = new Sprite(720 - mBackButtonRegion.getWidth(), 480
				- mBackButtonRegion.getHeight(), mBackButtonRegion,
				mEngine.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					Music = oldMusic;
					Sound = oldSound;
					unloadScene();
					loadTitle();
				}
				return true;
			}
		};

		// mCancel, drawn with the save image in the bottom-left corner, stores the options before
		// going to the title.
		mCancel = new Sprite(0, 480 - mSaveOptionsButtonRegion.getHeight(),
				mSaveOptionsButtonRegion,
				mEngine.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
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

	/**
	 * Clears both button atlases and redraws each one with its green image when on and its plain
	 * image when off; the buttons keep their regions and show the new images.
	 */
	public void updateMusicAndSoundSprite() {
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
		// Removes each upgrade text, the fly button and the artwork one by one and saves; Mode 1
		// then starts a flight and Mode 2 opens the title. Errors while saving or stopping music
		// are ignored.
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
		try {
			stopOptionsMusic();
			Save();

		} catch (Exception e) {

		}

		if (Mode == 1) {
			loadGame();
		} else if (Mode == 2) {
			loadTitle();
		}

	}

	/**
	 * titleHandler holds whichever of the title or ending handlers was registered last, so this
	 * removes that one.
	 */
	private void unloadTitleUpdateHandler() {
		scene.unregisterUpdateHandler(titleHandler);
	}

	/**
	 * The counters start part way, at 125 and 180, so the first bird and plane come sooner. A bird
	 * comes when timePassed reaches 250 minus a fresh random 0 to 99 drawn on each call, so after
	 * roughly 151 to 250 calls. A plane comes every 650 calls, the first after 470.
	 */
	public void loadTitleUpdateHandler() {
		/* Day cycle, birds and plane on the title screen */
		titleHandler = new IUpdateHandler() {
			int timePassed = 125;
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

	/**
	 * Works like the title handler, but the day-night cycle only starts once dayNightPassage
	 * reaches 3000, so the ending sky holds still for a while.
	 */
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

	/**
	 * Birds enter at x 1005, off the right edge, at y 240 or up to 149 px above or below it, and
	 * cross to x -720 in 10 seconds at 1.5 times size. Sorting applies their z-index.
	 */
	public void spawnEndgameBirds() {
		Random rand = new Random();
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

		final AnimatedSprite Bird = new AnimatedSprite(1005, placeY,
				mBirdRegion, this.getVertexBufferObjectManager());
		Bird.animate(new long[] { 125, 125, 125, 125, 125 }, 0, 4, true);

		Bird.setScale(1.5f);

		MoveXModifier leftMoveModifier = new MoveXModifier(10f, Bird.getX(),
				-720);
		Bird.registerEntityModifier(leftMoveModifier);
		Bird.setZIndex(ZINDEX_MID);
		scene.attachChild(Bird);
		scene.sortChildren();
	}

	/**
	 * The plane enters just off the left edge at a y from -29 to 120, crosses to x 2160 in 20
	 * seconds and trails a banner.
	 */
	public void spawnEndgamePlane() {
		Random rand = new Random();
		int randY = rand.nextInt(150);
		int placeY = 120 - randY;
		final AnimatedSprite Plane = new AnimatedSprite(-mPlayerTextureRegion.getWidth(), placeY,
				mPlayerTextureRegion, this.getVertexBufferObjectManager());
		spawnPlaneBanner(mPlayerTextureRegion.getWidth(), placeY, 1);

		Plane.animate(new long[] { 125, 125, 125, 125, 125 }, 0, 4, true);

		MoveXModifier leftMoveModifier = new MoveXModifier(20f, Plane.getX(),
				720 * 3);
		Plane.registerEntityModifier(leftMoveModifier);
		Plane.setZIndex(ZINDEX_MID);
		scene.attachChild(Plane);
		scene.sortChildren();

	}

	/**
	 * Places the banner behind the plane, 8 px higher: two plane widths plus one banner width to
	 * the left in mode 1, and two of each in mode 0. It moves to x 2160 over 20.7 or 21 seconds
	 * and bobs 4 px up and down on a 12 second loop. Mode 0 draws it at twice size.
	 */
	public void spawnPlaneBanner(float x, float y, int mode) {
		float timetoMove;
		Sprite planeBanner;
		if (mode == 1) {
			timetoMove = 20.7f;
			planeBanner = new Sprite(x - mPlayerTextureRegion.getWidth() * 2
					- mExanoTagRegion.getWidth(), y - 8, mExanoTagRegion,
					this.getVertexBufferObjectManager());
		} else {
			timetoMove = 21f;
			planeBanner = new Sprite(x - mPlayerTextureRegion.getWidth() * 2
					- mExanoTagRegion.getWidth() * 2, y - 8, mExanoTagRegion,
					this.getVertexBufferObjectManager());
		}

		MoveXModifier leftMoveModifier = new MoveXModifier(timetoMove,
				planeBanner.getX(), 720 * 3);
		planeBanner.registerEntityModifier(leftMoveModifier);
		planeBanner.setZIndex(ZINDEX_MID);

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

	/**
	 * Same as the ending birds, but spread up to 239 px from the centre line and drawn at twice
	 * size.
	 */
	public void spawnTitleBirds() {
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

		final AnimatedSprite Bird = new AnimatedSprite(1005, placeY,
				mBirdRegion, this.getVertexBufferObjectManager());
		Bird.animate(new long[] { 125, 125, 125, 125, 125 }, 0, 4, true);

		Bird.setScale(2f);

		MoveXModifier leftMoveModifier = new MoveXModifier(10f, Bird.getX(),
				-720);
		Bird.registerEntityModifier(leftMoveModifier);
		Bird.setZIndex(ZINDEX_MID);
		scene.attachChild(Bird);
		scene.sortChildren();
	}

	/**
	 * A plane at twice size, at y 240 or up to 239 px above or below it, crosses in 20 seconds.
	 * Its banner is placed from Plane.getWidth(), the width before scaling.
	 */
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

		final AnimatedSprite Plane = new AnimatedSprite(-mPlayerTextureRegion.getWidth(),
				placeY, mPlayerTextureRegion, this.getVertexBufferObjectManager());
		Plane.setScale(2f);
		spawnPlaneBanner(Plane.getWidth(), placeY, 0);

		Plane.animate(new long[] { 125, 125, 125, 125, 125 }, 0, 4, true);

		MoveXModifier leftMoveModifier = new MoveXModifier(20f, Plane.getX(),
				720 * 3);
		Plane.registerEntityModifier(leftMoveModifier);
		Plane.setZIndex(ZINDEX_MID);
		scene.attachChild(Plane);
		scene.sortChildren();
	}

	public void daytoNight() {
		// With timeForStage 500, a stage waits through 501 calls and then fades over about 253
		// more, so a full day takes about 3000 calls. timetoChange keeps counting during the fade
		// and is reset when the stage ends.
		timetoChange++;
		if (timetoChange > timeForStage && notChanging) {
			// Stage 0 raises the night sky and lowers sunrise, stage 1 raises sunrise and lowers
			// day, stage 2 raises day and lowers sunset, and stage 3 raises sunset and lowers the
			// night sky. A stage ends once alpha1 reaches 254 and alpha2 falls to 2.
			if (dayTime == 0) {
				if (alpha1 < 255) {
					alpha1++;
					mskies.setAlpha(alpha1);
				}
				if (alpha2 > 1) {
					alpha2--;
					msunRise.setAlpha(alpha2);
				}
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
				// Finishing stage 3 completes one day: Day counts up in a normal flight and
				// ChallengeDay in the endless one, each with its HUD text. On other screens the
				// sky simply loops.
				if (alpha1 >= 254 && alpha2 <= 2) {
					dayTime = 0;
					alpha2 = 254;
					alpha1 = 1;
					timetoChange = 0;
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

	/**
	 * Stops the title pulse, detaches the buttons, removes their touch areas and then disposes
	 * them; a failure while disposing is ignored.
	 */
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

    // ===========================================================
    // GUI
    // ===========================================================

    public void loadTitleHud() {

        //loads the "Title" graphic
        mTitle = new Sprite(360f - mTitleRegion.getWidth() / 2, 0, mTitleRegion,
                mEngine.getVertexBufferObjectManager());
        // The title graphic pulses between full size and 0.9 every 4 seconds, forever. The buttons
        // below stack at y 180 for play, 240 for the new-game button, 300 for challenge and 360
        // for options.
        LoopEntityModifier entityModifier =  new LoopEntityModifier(new ParallelEntityModifier(new SequenceEntityModifier(
                new ScaleModifier(2f,1,0.9f), new ScaleModifier(2f,0.9f,1))));
        mTitle.registerEntityModifier(entityModifier);
        //opens the "load save/options screen" when selected
        mPlay = new Sprite(360f - mTitleRegion.getWidth() / 2, 180, mPlayRegion,
                mEngine.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Play reloads the options and the saved game before building the upgrade screen.
                if (pSceneTouchEvent.isActionDown()) {
                    unloadScene();
                    loadOptions();
                    loadSave();
                    loadUpdateScreen();
                }
                return true;
            }
        };
        //opens the options dialog when selected
        mOptions = new Sprite(360f - mTitleRegion.getWidth() / 2, 360,
                mOptionsRegion, mEngine.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {
                    loadOptionsDialog();
                }
                return true;
            }
        };
        //wipes the save and opens the update screen when selected
        mHiScore = new Sprite(360f - mTitleRegion.getWidth() / 2, 240,
                mHighScoreRegion, mEngine.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // The upgrade screen built after the wipe shows every level at 1 and 500 money.
                if (pSceneTouchEvent.isActionDown()) {
                    unloadScene();
                    wipeSave();
                    loadOptions();
                    loadUpdateScreen();
                }
                return true;
            }
        };
        mChallengeMode = new Sprite(360f - mTitleRegion.getWidth() / 2, 300,
                mChallengeModeRegion, mEngine.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Starts the endless flight straight from the title, with no upgrade screen first.
                if (pSceneTouchEvent.isActionDown()) {
                    unloadScene();
                    loadChallengeMode();
                }
                return true;
            }
        };
        //reposition camera

        mBoundChaseCamera.setChaseEntity(null);
        // The camera stops chasing and is centred on the 720 by 480 screen, where the title layout
        // expects it.
        mBoundChaseCamera.setCenter(360, 240);

        //attach and register the sprites added above
        scene.attachChild(mChallengeMode);
        scene.registerTouchArea(mChallengeMode);
        scene.attachChild(mTitle);
        scene.attachChild(mPlay);
        scene.registerTouchArea(mPlay);
        scene.attachChild(mOptions);
        scene.registerTouchArea(mOptions);
        scene.attachChild(mHiScore);
        scene.registerTouchArea(mHiScore);

        //set Z-Index for the sprites above
        mChallengeMode.setZIndex(ZINDEX_FRONT);
        // The z-index takes effect once sortChildren runs, which the first title bird or plane
        // does.
        mTitle.setZIndex(ZINDEX_FRONT);
        mPlay.setZIndex(ZINDEX_FRONT);
        mOptions.setZIndex(ZINDEX_FRONT);
        mHiScore.setZIndex(ZINDEX_FRONT);
    }


    /**
     * Dialogs are built on the UI thread, so the call is posted there.
     */
    public void loadOptionsDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                optionDialog();
            }
        });
    }
    /**
     * Each checkbox starts from the current setting, and a click flips the setting and saves it at
     * once through saveOptions. The unlock box only appears once ChallengeMode is 1, after a
     * landing.
     */
    public void optionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogLayout = getLayoutInflater().inflate(R.layout.options, null);
        builder.setView(dialogLayout);

        CheckBox soundBox, musicBox, HueyBox, minUICB;
        musicBox = (CheckBox) dialogLayout
                .findViewById(R.id.checkBox2);
        soundBox = (CheckBox) dialogLayout
                .findViewById(R.id.checkBox1);
        HueyBox = (CheckBox) dialogLayout.findViewById(R.id.checkBox3);
        minUICB = (CheckBox) dialogLayout.findViewById(R.id.checkBox4);
        Button credits = (Button) dialogLayout.findViewById(R.id.button1);
        Button support = (Button) dialogLayout.findViewById(R.id.button2);
        Button review = (Button) dialogLayout.findViewById(R.id.button3);
        Button moreapps = (Button) dialogLayout.findViewById(R.id.button4);

        minUICB.setChecked(minUI);

        if(ChallengeMode != 1){
            HueyBox.setVisibility(View.GONE);
        }
        if(ChallengeMode == 1){
            HueyBox.setVisibility(View.VISIBLE);
            HueyBox.setChecked(useUnlock);
        }
        if (Music == 1)
            musicBox.setChecked(true);
        if (Music == 0)
            musicBox.setChecked(false);
        if (Sound == 1)
            soundBox.setChecked(true);
        if (Sound == 0)
            soundBox.setChecked(false);

        minUICB.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The minimal HUD choice is saved now and used when loadHUD next builds a flight
                // HUD.
                if (minUI) {
                    minUI = false;
                    saveOptions();
                } else if (!minUI) {
                    minUI = true;
                    saveOptions();
                }
            }
        });

        musicBox.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Turning music off pauses the title track, since loadTitleMusic does nothing
                // while Music is 0. Turning it on pauses the track and then plays or resumes it.
                if (Music == 1) {
                    Music = 0;
                    saveOptions();
                    stopTitleMusic();
                    loadTitleMusic();
                } else if (Music == 0) {
                    Music = 1;
                    saveOptions();
                    stopTitleMusic();
                    loadTitleMusic();
                }
            }
        });
        // Toggling the unlock also redraws the player atlas at once, so the title planes change
        // too.
        HueyBox.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (useUnlock) {
                    useUnlock = false;
                    saveOptions();
                    checkUnlockedPlayer();
                } else if (!useUnlock) {
                    useUnlock = true;
                    saveOptions();
                    checkUnlockedPlayer();
                }
            }
        });

        soundBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning sound on plays the boost effect as a sample.
                if (Sound == 1) {
                    Sound = 0;
                } else if (Sound == 0) {
                    Sound = 1;
                    playBoost();
                }
                saveOptions();
            }
        });
        // The four buttons open the credits, the support dialog, the store listing and the
        // developer page.
        credits.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCredits();
            }

        });
        support.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSupport();
            }
        });
        review.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                leaveReview();
            }
        });
        moreapps.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moreApps();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Opens the developer page through ACTION_VIEW, leaving Android to pick the app that handles
     * the link.
     */
    public void moreApps(){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
        startActivity(intent);
    }

    /**
     * Opens the game's store listing through a market link.
     */
    public void leaveReview(){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=com.privilio.android.flydogefly"));
        startActivity(intent);
    }
    /**
     * Two buttons, one for a bug-report email and one for feedback, each opening an email draft.
     */
    public void loadSupport() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogLayout = getLayoutInflater().inflate(R.layout.support, null);
        builder.setView(dialogLayout);
        Button bugEmail = (Button) dialogLayout.findViewById(R.id.button1);
        Button SuggestionEmail = (Button) dialogLayout.findViewById(R.id.button2);
        bugEmail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBugReportEmail();
            }
        });
        SuggestionEmail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFeedbackEmail();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * The message/rfc822 type limits the chooser to mail apps. If starting it throws
     * ActivityNotFoundException, a toast is shown instead.
     */
    public void loadBugReportEmail() {

        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("message/rfc822");
        i.putExtra(Intent.EXTRA_EMAIL , new String[]{"report@studio.example"});
        i.putExtra(Intent.EXTRA_SUBJECT, "Bug Report: Fly, Doge, Fly!");
        i.putExtra(Intent.EXTRA_TEXT   , "Requesting Bug Fix: ");
        try {
            startActivity(Intent.createChooser(i, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as loadBugReportEmail, with the feedback subject and body.
     */
    public void loadFeedbackEmail() {

        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("message/rfc822");
        i.putExtra(Intent.EXTRA_EMAIL , new String[]{"report@studio.example"});
        i.putExtra(Intent.EXTRA_SUBJECT, "Suggestion Request/Feedback Report: Fly, Doge, Fly!");
        i.putExtra(Intent.EXTRA_TEXT   , "Requesting Feature/Submitting Feedback: ");
        try {
            startActivity(Intent.createChooser(i, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the credits layout in a dialog with no buttons of its own.
     */
    public void loadCredits() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogLayout = getLayoutInflater().inflate(R.layout.credits, null);
        builder.setView(dialogLayout);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    // ===========================================================
    // The Levels
    // ===========================================================

    public void loadBackground(int endGame) {

    	//defines the backgrounds
        mClouds = new Sprite(0, 0, 1440, 480, mCloudRegion, mEngine.getVertexBufferObjectManager());
        // The four sky sprites fill the camera and stack night, sunrise, day and sunset from
        // bottom to top; the top three start at alpha 251, and daytoNight fades them from there.
        mDay = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, mDaytime, mEngine.getVertexBufferObjectManager());
        mskies = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, mSky, mEngine.getVertexBufferObjectManager());
        msunSet = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, mSunSet, mEngine.getVertexBufferObjectManager());
        msunRise = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, mSunRise, mEngine.getVertexBufferObjectManager());

        //wraps the clouds and the sunrise in parallax entities
        cloudsEnt = new ParallaxLayer.ParallaxEntity(1.0f, mClouds);
        farSunRiseEnt = new ParallaxLayer.ParallaxEntity(1.0f, msunRise);

        //adds the backgrounds to the scene (Detachment handled elsewhere)
        scene.attachChild(mskies);
        scene.attachChild(msunRise);
        scene.attachChild(mDay);
        scene.attachChild(msunSet);

        mDay.setAlpha(251f);
        msunRise.setAlpha(251f);
        msunSet.setAlpha(251f);

        // cloudLayer is only rebuilt when endGame is not 1. On the end-game path it keeps whatever it
        // held before.
        if (endGame != 1)
        {
            // The cloud layer drifts by itself at -3 per second, so the title sky moves while the
            // camera stands still.
            cloudLayer = new ParallaxLayer(mBoundChaseCamera, false, 20000);
            cloudLayer.setParallaxChangePerSecond(-3.0f);
            cloudLayer.attachParallaxEntity(cloudsEnt);
            scene.attachChild(cloudLayer);
        }

        // For the ending, the clouds are attached directly at half size, and the credits text
        // rises from y 480 to -460 over 21 seconds at three quarters size, centred on x 360.
        if (endGame == 1)
        {
            mClouds.setScale(0.5f);
            mClouds.setPosition(-360, -100);
            scene.attachChild(mClouds);
            final Text CongratulationsText = new Text(360f, -460f, mFont,
                    "---Fly, Doge, Fly!---\n\n\nProgrammed By:\nJohn Sample\n\nMusic By:\nMark Example\nwww.music.example\n\nCoded exlusively for Android\nusing AndEngine\nYou have unlocked \n" +
                            "the Blackhawk Helicopter!\nTap to Continue!", 220, new TextOptions(HorizontalAlign.CENTER),getVertexBufferObjectManager());
            CongratulationsText.setScaleCenter(CongratulationsText.getWidth()/2,CongratulationsText.getHeight()/2);
            CongratulationsText.setScale(0.75f);
            scene.attachChild(CongratulationsText);
            CongratulationsText.setX(360 - CongratulationsText.getWidth()/2);
            MoveYModifier leftMoveModifier;
            leftMoveModifier = new MoveYModifier(21, 480, CongratulationsText.getY());
            CongratulationsText.registerEntityModifier(leftMoveModifier);
        }
    }

    /**
     * Detaches the title sky and clouds and resets the day-night state so the next cycle starts
     * fresh, then disposes them; errors while disposing are ignored.
     */
    public void unloadTitleBackground() {
        unloadTitleUpdateHandler();
        scene.detachChild(mskies);
        scene.detachChild(msunRise);
        scene.detachChild(mDay);
        scene.detachChild(msunSet);
        scene.detachChild(cloudLayer);
        alpha1 = 1;
        alpha2 = 254;
        timetoChange = 0;
        dayTime = 0;
        try {
            mskies.dispose();
            msunRise.dispose();
            mDay.dispose();
            msunSet.dispose();
            cloudLayer.dispose();
        } catch (Exception ex) {

        }
    }

    /**
     * Stops the title music and removes the title's background, buttons and handler.
     */
    public void unloadTitle() {
        stopTitleMusic();
        unloadTitleBackground();
        unloadTitleHud();
        unloadTitleUpdateHandler();

    }

    /**
     * Detaches the flight layers and resets the day-night state.
     */
    public void unloadGameBackground() {
        scene.detachChild(cloudLayer);
        scene.detachChild(mountainLayer);
        scene.detachChild(skyLayer);
        scene.detachChild(hillLayer);
        scene.detachChild(cityLayer);
        alpha1 = 1;
        alpha2 = 254;
        timetoChange = 0;
        dayTime = 0;

    }

	public void loadGameBackground(int Mode) 
	{
		// The sky fade restarts from stage 0 for every flight.
		alpha1 = 1;
		alpha2 = 254;
		dayTime = 0;
		timetoChange = 0;

		if (Mode==0) 
		{
			// The terrain is laid out along the flight: hills from x 0, mountains from 13680 and
			// the city from 21600, ahead of the landing at 30000. The sky sprites are 720 by 960
			// from y -480, which covers the full height the camera may reach.
			mClouds = new Sprite(0,-480,1440,480,this.mCloudRegion,this.mEngine.getVertexBufferObjectManager());
			
			mBackground = new Sprite(0, 0, this.mHillBackgroundRegion,this.mEngine.getVertexBufferObjectManager());
			mForeGround = new Sprite(0, 0, this.mHillForegroundRegion, this.mEngine.getVertexBufferObjectManager());
			mMountainBackground = new Sprite(13680,0,this.mMountainBackgroundRegion,this.mEngine.getVertexBufferObjectManager());
			mMountainForeground = new Sprite(13680,0,this.mMountainForegroundRegion, this.mEngine.getVertexBufferObjectManager());
			mCityBackground = new Sprite(21600,0,this.mCityBackgroundRegion,this.mEngine.getVertexBufferObjectManager());
			mCityForeground = new Sprite(21600,0,this.mCityForegroundRegion, this.mEngine.getVertexBufferObjectManager());
			
			mDay = new Sprite(0,-480,720,960,this.mDaytime,this.mEngine.getVertexBufferObjectManager());
			mskies = new Sprite(1,-480,720,960,this.mSky,this.mEngine.getVertexBufferObjectManager());
			msunSet = new Sprite(2,-480,720,960,this.mSunSet,this.mEngine.getVertexBufferObjectManager());
			msunRise = new Sprite(3,-480,720,960,this.mSunRise,this.mEngine.getVertexBufferObjectManager());
			
			cloudsEnt = new ParallaxLayer.ParallaxEntity(1,this.mClouds);
			
			mountainBackgroundEnt = new ParallaxLayer.ParallaxEntity(2, this.mMountainBackground);
			cityBackground = new ParallaxLayer.ParallaxEntity(2,this.mCityBackground);
			cityForeground = new ParallaxLayer.ParallaxEntity(4,this.mCityForeground);
			mountainForegroundEnt = new ParallaxLayer.ParallaxEntity(4, this.mMountainForeground);
			backgroundEnt = new ParallaxLayer.ParallaxEntity(2, this.mBackground,false);
			foregroundEnt = new ParallaxLayer.ParallaxEntity(4, this.mForeGround,false);
			farSunRiseEnt = new ParallaxLayer.ParallaxEntity(1,this.msunRise);
			
			cityLayer = new ParallaxLayer(mBoundChaseCamera, 
					false,12960);
			cloudLayer = new ParallaxLayer(mBoundChaseCamera, 
					false,40000);
			skyLayer = new ParallaxLayer(mBoundChaseCamera, 
					false,40000);
			hillLayer = new ParallaxLayer(mBoundChaseCamera, 
					false,12960);
			mountainLayer = new ParallaxLayer(mBoundChaseCamera, 
					false,12960);

			
			cityLayer.attachParallaxEntity(cityBackground);
			cityLayer.attachParallaxEntity(cityForeground);
			hillLayer.attachParallaxEntity(backgroundEnt);
			hillLayer.attachParallaxEntity(foregroundEnt);
			mountainLayer.attachParallaxEntity(mountainBackgroundEnt);
			mountainLayer.attachParallaxEntity(mountainForegroundEnt);
			cloudLayer.setParallaxChangePerSecond(-3);
			cloudLayer.attachParallaxEntity(cloudsEnt);
			
			skiesEnt = new ParallaxLayer.ParallaxEntity(1, this.mskies);
			sunRiseEnt = new ParallaxLayer.ParallaxEntity(1, this.msunRise);
			dayEnt = new ParallaxLayer.ParallaxEntity(1, this.mDay);
			sunSetEnt = new ParallaxLayer.ParallaxEntity(1, this.msunSet);
			skyLayer.attachParallaxEntity(skiesEnt);
			skyLayer.attachParallaxEntity(sunSetEnt);
			skyLayer.attachParallaxEntity(dayEnt);
			skyLayer.attachParallaxEntity(sunRiseEnt);
			// Scene children draw in the order they are attached. The sky layer goes first so
			// it sits behind the clouds, mountains, hills and city attached after it.
			scene.attachChild(skyLayer);
			
			// The terrain layers scroll by themselves at -15 per second; stopParallax sets these
			// three to 0 when the plane is lost.
			mountainLayer.setParallaxChangePerSecond(-15);
			hillLayer.setParallaxChangePerSecond(-15);
			cityLayer.setParallaxChangePerSecond(-15);
			scene.attachChild(cloudLayer);
			scene.attachChild(mountainLayer);
			scene.attachChild(hillLayer);
			scene.attachChild(cityLayer);
			
			mDay.setAlpha(251);
			msunRise.setAlpha(251);
			msunSet.setAlpha(251);
		}
		
		// The endless layout is the same, with wider cloud and sky layers and a second hill pair
		// for the stretch past x 30000.
		if (Mode ==1) 
		{
			mClouds = new Sprite(0,-480,1440,480,this.mCloudRegion,this.mEngine.getVertexBufferObjectManager());
			
			mBackground = new Sprite(0, 0, this.mHillBackgroundRegion,this.mEngine.getVertexBufferObjectManager());
			mForeGround = new Sprite(0, 0, this.mHillForegroundRegion, this.mEngine.getVertexBufferObjectManager());
			mMountainBackground = new Sprite(13680,0,this.mMountainBackgroundRegion,this.mEngine.getVertexBufferObjectManager());
			mMountainForeground = new Sprite(13680,0,this.mMountainForegroundRegion, this.mEngine.getVertexBufferObjectManager());
			mCityBackground = new Sprite(21600,0,this.mCityBackgroundRegion,this.mEngine.getVertexBufferObjectManager());
			mCityForeground = new Sprite(21600,0,this.mCityForegroundRegion, this.mEngine.getVertexBufferObjectManager());
			// Only Mode 1 builds this second hill pair, at x 30000 and 32250. It lives on its own
			// layer secondHillLayer, which Mode 0 never creates.
			mBackground2 = new Sprite(30000, 0, this.mHillBackgroundRegion,this.mEngine.getVertexBufferObjectManager());
			mForeGround2 = new Sprite(32250, 0, this.mHillForegroundRegion, this.mEngine.getVertexBufferObjectManager());
			
			mDay = new Sprite(0,-480,720,960,this.mDaytime,this.mEngine.getVertexBufferObjectManager());
			mskies = new Sprite(2,-480,720,960,this.mSky,this.mEngine.getVertexBufferObjectManager());
			msunSet = new Sprite(4,-480,720,960,this.mSunSet,this.mEngine.getVertexBufferObjectManager());
			msunRise = new Sprite(6,-480,720,960,this.mSunRise,this.mEngine.getVertexBufferObjectManager());
			
			cloudsEnt = new ParallaxLayer.ParallaxEntity(1,this.mClouds);
			
			mountainBackgroundEnt = new ParallaxLayer.ParallaxEntity(2, this.mMountainBackground);
			cityBackground = new ParallaxLayer.ParallaxEntity(2,this.mCityBackground);
			cityForeground = new ParallaxLayer.ParallaxEntity(4,this.mCityForeground);
			mountainForegroundEnt = new ParallaxLayer.ParallaxEntity(4, this.mMountainForeground);
			backgroundEnt = new ParallaxLayer.ParallaxEntity(2, this.mBackground,false);
			foregroundEnt = new ParallaxLayer.ParallaxEntity(4, this.mForeGround,false);
			backgroundEnt2 = new ParallaxLayer.ParallaxEntity(2, this.mBackground2,false);
			foregroundEnt2 = new ParallaxLayer.ParallaxEntity(4, this.mForeGround2,false);
			farSunRiseEnt = new ParallaxLayer.ParallaxEntity(1,this.msunRise);
			
			cityLayer = new ParallaxLayer(mBoundChaseCamera, 
					false,12960);
			cloudLayer = new ParallaxLayer(mBoundChaseCamera, 
					false,50000);
			skyLayer = new ParallaxLayer(mBoundChaseCamera, 
					false,50000);
			hillLayer = new ParallaxLayer(mBoundChaseCamera, 
					false,12960);
			mountainLayer = new ParallaxLayer(mBoundChaseCamera, 
					false,12960);
			 secondHillLayer = new ParallaxLayer(mBoundChaseCamera, 
					false,12000);
			 cityLayer = new ParallaxLayer(mBoundChaseCamera, 
						false,12000);
			 // secondHillLayer carries only the second hill pair, and it is attached just before the
			 // city layer.
			 secondHillLayer.attachParallaxEntity(backgroundEnt2);
			 secondHillLayer.attachParallaxEntity(foregroundEnt2);
			 
			 cityLayer.attachParallaxEntity(cityBackground);
             cityLayer.attachParallaxEntity(cityForeground);
             hillLayer.attachParallaxEntity(backgroundEnt);
             hillLayer.attachParallaxEntity(foregroundEnt);
             mountainLayer.attachParallaxEntity(mountainBackgroundEnt);
             mountainLayer.attachParallaxEntity(mountainForegroundEnt);
             //Changes speed of cloud background
             cloudLayer.setParallaxChangePerSecond(-3);
             cloudLayer.attachParallaxEntity(cloudsEnt);
             
             skiesEnt = new ParallaxLayer.ParallaxEntity(1, this.mskies);
             sunSetEnt = new ParallaxLayer.ParallaxEntity(1, this.msunSet);
             dayEnt = new ParallaxLayer.ParallaxEntity(1, this.mDay);
             sunRiseEnt = new ParallaxLayer.ParallaxEntity(1, this.msunRise);
             skyLayer.attachParallaxEntity(skiesEnt);
             skyLayer.attachParallaxEntity(sunSetEnt);
             skyLayer.attachParallaxEntity(dayEnt);
             skyLayer.attachParallaxEntity(sunRiseEnt);
             scene.attachChild(skyLayer);
             
	        mountainLayer.setParallaxChangePerSecond(-15);
            hillLayer.setParallaxChangePerSecond(-15);
            cityLayer.setParallaxChangePerSecond(-15);
            // The second hill layer scrolls like the other terrain, but stopParallax does not stop
            // it.
            secondHillLayer.setParallaxChangePerSecond(-15);
            
            
            
            scene.attachChild(cloudLayer);
            scene.attachChild(mountainLayer);
            scene.attachChild(hillLayer);
            scene.attachChild(secondHillLayer);
            scene.attachChild(cityLayer);
			
			mDay.setAlpha(251);
			msunRise.setAlpha(251);
			msunSet.setAlpha(251);
		}

	}

	/**
	 * Income per payout: 20 at level 1 and 5 more per level, up to 65 at level 10.
	 */
	public void getIncomeAmount() 
	{
		if (IncomeLevel == 1) {incomeAmount = 20;}
		if (IncomeLevel == 2) {incomeAmount = 25;}
		if (IncomeLevel == 3) {incomeAmount = 30;}
		if (IncomeLevel == 4) {incomeAmount = 35;}
		if (IncomeLevel == 5) {incomeAmount = 40;}
		if (IncomeLevel == 6) {incomeAmount = 45;}
		if (IncomeLevel == 7) {incomeAmount = 50;}
		if (IncomeLevel == 8) {incomeAmount = 55;}
		if (IncomeLevel == 9) {incomeAmount = 60;}
		if (IncomeLevel == 10) {incomeAmount = 65;}



	}

	/**
	 * A scene touch only makes the plane climb in a normal flight, gameMode 313; every touch is
	 * reported as handled.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene,
			TouchEvent pSceneTouchEvent) {

		if (gameMode == 313) 
		{
			moveUp();
		}

		return true;
	}
	
	/**
	 * All three tracks are paused when the activity leaves the screen. An exception, such as from
	 * a track that was never created, is ignored.
	 */
	@Override
	public void onPause()
	{
		try
		{
			stopTitleMusic();
			stopOptionsMusic();
			stopGameMusic();
		}
		catch (Exception e) 
		{
		}
		super.onPause();
		
	}
	@Override
	public void onResume()
	{
		try
		{
			// resumeMusic restarts the track for the current screen; errors are ignored.
			resumeMusic();
		}
		catch (Exception e) 
		{
		}
        // Returning to a flight pauses it; a flight already paused stays paused.
        if ((gameMode == 1337 || gameMode == 313) && !isPaused) 
        {
        	 initPauseScene();
        }
	        
		super.onResume();
	}
	
	/**
	 * Picks the track from gameMode: the flight track in either flight, the title track on the
	 * title and the upgrade track on the upgrade screen. Other screens stay silent.
	 */
	public void resumeMusic()
	{
		if (gameMode == 1337 || gameMode == 313)
		{
			loadGameMusic();
	    }
        
        if (gameMode == 1) 
        {
        	loadTitleMusic();
        }
     
        if (gameMode == 212) 
        {
        	loadOptionsMusic();
        }
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			this.finish();
		}
		// onKeyDown always returns true, so these keys are consumed here. The music volume is
		// adjusted by hand.
		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
		}
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
		}
		// On the ending, in either flight, and on the options and upgrade screens, back goes to
		// initPauseScene, which pauses or resumes a flight or returns to the title. On the title
		// it leaves the app, and on the normal post-game it opens the upgrade screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		 {
			if (gameMode != 200 && gameMode != 313 && gameMode != 1337
					&& gameMode != 6 && gameMode != 212) 
			
			{
				if (gameMode == 1) 
				{
					super.onBackPressed();
					
				}
				else if (gameMode == 4) 
				{
					
					unloadPostGame(1);
					Death = false;
				}
				else if (gameMode == 100) 
				{
		
					// On the endless post-game, back is handled on the update thread 0.1 seconds
					// later. If the fly button is already showing it goes to the title; if not, it
					// tries again after 3 seconds without checking canBack.
					runOnUiThread(new Runnable() {
			            public void run() 
			            {

			        		
							scene.registerUpdateHandler(new TimerHandler(.1f,
									new ITimerCallback() {
										@Override
										public void onTimePassed(
												TimerHandler pTimerHandler) {
											 try 
											 {
												 
												
												
	                        				if (canBack) 
	                        				{
	                        					unloadChallengePostGame(2);
	        									KillAllBirds = false;
	        									endlessDistance = 0;
	        									passedDistance = 0;
	        									Death = false;	
	                        				}
	                        				else 
	                        				{
	                        					// Not ready yet: retry after a longer delay
	                        				    scene.registerUpdateHandler(new TimerHandler(3f,
										new ITimerCallback() {
											@Override
											public void onTimePassed(
													TimerHandler pTimerHandler) {
											
											
												try {
													

													
													unloadChallengePostGame(2);
							    						KillAllBirds = false;
							    						endlessDistance = 0;
							    						passedDistance = 0;
							    						Death = false;
				
												} catch (Exception e) {

												}
												scene.unregisterUpdateHandler(pTimerHandler);
	                    					
											}
										}));
	                        				}
	                        			

											} catch (Exception e) {

											}

											scene
													.unregisterUpdateHandler(pTimerHandler);
										}
									})	);
			        	

			            }
			        });
		        

				} else{ super.onBackPressed();};
			} else 
			{
				initPauseScene();
			}

		}
		return true;
	}
	  @Override
	  protected void onStart() {
	    super.onStart();
	    // cb stays null until AdSessionTask finishes, so lifecycle events before then are not
	    // forwarded. cb is static and shared by every instance of this activity.
	    if (cb != null)
	    {
	      cb.onStart(this);
	    }

	  }
	  @Override
	  protected void onStop() {
	    super.onStop();
	    // Forwarded to the ad SDK only once cb has been set.
	    if (cb != null) 
	    {
	      cb.onStop(this);
	    }
	  }
	  @Override
	  protected void onDestroy() {
	    super.onDestroy();
	    if (cb != null) {
	      cb.onDestroy(this);
	    }
	  }
	/**
	 * Acts by screen. In a flight it toggles the pause: the Paused, Resume and Quit texts show and
	 * become touchable on the HUD, and setIgnoreUpdate stops the scene's updates, so physics,
	 * handlers and timers all freeze while the HUD still takes touches. Calling it again undoes
	 * each step.
	 */
	private void initPauseScene()
	{
		if (gameMode == 1337 || gameMode == 313) 
		 {
	         if(!isPaused)
	         {
	    	  pauseText.setVisible(true);
	    	  resumeText.setVisible(true);
	          quitText.setVisible(true);
	          hud.registerTouchArea(resumeText);
	          hud.registerTouchArea(quitText); 
	           scene.setIgnoreUpdate(true);
	             isPaused = true;
	         }
	         else
	         {
	        	 pauseText.setVisible(false);
	        	 resumeText.setVisible(false);
		          quitText.setVisible(false);
		          hud.unregisterTouchArea(resumeText);
		          hud.unregisterTouchArea(quitText);
		          scene.setIgnoreUpdate(false);
		                   isPaused = false;
	         }
		 }
		 else if (gameMode == 6 || gameMode == 212) 
			 {
	    	 // From the options or upgrade screen, the scene is reset on the engine's update
	    	 // thread, the same way unloadScene does it, before the title is rebuilt.
	    	 mEngine.runOnUpdateThread(new Runnable()
	        	{
					@Override
					public void run() 
					{
	        	 mBoundChaseCamera.setChaseEntity(null);
	        	 scene.clearTouchAreas();
	        	 scene.clearEntityModifiers();	      
			     scene.clearUpdateHandlers();	    
			     scene.detachChildren();
			    
	        	Starthere.this.stopTitleMusic();
	        	Starthere.this.stopGameMusic();
	        	Starthere.this.stopOptionsMusic();
	        	loadTitle();
					}
	        	});
			 }
		else if (gameMode == 4) 
		{

			// From the normal post-game, it opens the upgrade screen.
			unloadPostGame(1);
			Death = false;
		}
		else if (gameMode == 200) 
		{
			// From the ending, it does what the ending sprite's tap does: it clears the scene, the
			// player and the warning sound, refills armor and fuel, drops the HUD references and
			// rebuilds the title.
			unloadScene();
			stopWarningSounds();
			unloadPlayer();
			KillAllBirds = false;
			Death = false;
			// Clear Variables
			Armor = 100;
			Fuel = 100;

			distanceGauge = null;
			speedMeter = null;
			RecordDayText = null;

			boostGauge = null;
			altimeterGauge = null;
			altimeterMeter = null;

			speedGauge = null;
			DayText = null;
			fuelgauge = null;
			mFuelArrow = null;
			mWarningLight = null;
			dollarHud = null;
			recordGauge = null;
			markerGauge = null;
			mArmorArrow = null;

			moneyText = null;
			mArmorWarningLight = null;

			loadTitle();
		}
		else if (gameMode == 100) 
		{
			// From the endless post-game, it clears the scene and opens the title.
			unloadScene();
			loadTitle();
		}
	}
	/**
	 * Advances tipTime before reading, so the first call, starting from -1, shows tip 0. It counts
	 * up to 17 and then wraps to 0, so R.array.Tips must have at least 18 entries.
	 */
	public String tipGetter()
	{
		// Cycle through the tips in order
		if (tipTime < 17) 
		{
			
			tipTime++;
		}
		else
		{
			tipTime =0;
		}
		
		String [] tipString = getResources().getStringArray(R.array.Tips);
		
		return tipString[tipTime];
	}
	 
	/**
	 * Builds a button that toggles isPaused by itself: pausing stops the scene's updates and shows
	 * mPauseScene as a child scene, and resuming removes the child scene and restarts updates.
	 */
	private Sprite createPauseSprite(final float pX,final float pY,final ITextureRegion button) 
	 {
	        final Sprite pause = new Sprite(pX, pY, button, getVertexBufferObjectManager()) 
	        {
	             @Override
	             public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
	                     float pTouchAreaLocalX, float pTouchAreaLocalY) 
	             {
	                 switch (pSceneTouchEvent.getAction())
	                 {
	                     case TouchEvent.ACTION_DOWN: 
	                    	 
		                   
		                     if(isPaused)
	                         {
	                                  isPaused = false;
	                                  scene.clearChildScene();
	                                  scene.setIgnoreUpdate(false);
	                         }
	                         else
	                         {
	                             isPaused = true;
	                             
	                            
	                             scene.setIgnoreUpdate(true);
	                             
	                             scene.setChildScene(mPauseScene,false,true,true);
	                            Log.d("paused", "done");
	                         }
	                        
	                       
	                         break;
	                     default:
	                         break;
	                 }
	                 return true;
	             };
	         };
	     
	         return pause;
	 }

}
