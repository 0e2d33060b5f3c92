package com.privilio.android.flydogefly;
import android.content.SharedPreferences;
import android.media.AudioManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.chartboost.sdk.Chartboost;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.ParallaxLayer;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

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
	 * Together with CAMERA_WIDTH this gives a 720 x 480 scene, a 3:2 ratio. The resolution policy
	 * in onCreateEngineOptions relies on that ratio.
	 */
	private static final int CAMERA_HEIGHT = 480;
	public static final short CATEGORYBIT_WALL = 1;
	public static final short CATEGORYBIT_BOX = 2;
	public static final short CATEGORYBIT_CIRCLE = 4;
	/**
	 * Category bits are distinct powers of two, so adding them is the same as OR-ing them. Box2D
	 * lets two fixtures touch only when each one's mask holds the other's category bit. Here the
	 * box mask is 1 + 2 = 3.
	 */
	public static final short MASKBITS_BOX = CATEGORYBIT_WALL + CATEGORYBIT_BOX; // Missing: CATEGORYBIT_CIRCLE
	/**
	 * The wall mask is 1 + 2 + 4 = 7, which covers every category declared here. Walls therefore
	 * accept contact from boxes, circles and other walls.
	 */
	public static final short MASKBITS_WALL = CATEGORYBIT_WALL + CATEGORYBIT_BOX + CATEGORYBIT_CIRCLE;
	/**
	 * The circle mask is 1 + 4 = 5. Because neither this mask nor MASKBITS_BOX holds the other's
	 * bit, boxes and circles pass through each other while both still hit walls.
	 */
	public static final short MASKBITS_CIRCLE = CATEGORYBIT_WALL + CATEGORYBIT_CIRCLE; // Missing: CATEGORYBIT_BOX

	  /**
	   * Higher z-index values draw on top once a parent re-sorts its children. The gap of 100
	   * leaves room for layers between MID and FRONT without renumbering. These are
	   * package-private so other classes in this package can share the same ordering.
	   */
	  static final int ZINDEX_MID 	 = 100;
	  static final int ZINDEX_FRONT	 = 200;

	// ===========================================================
	// Fields
	// ===========================================================

	private static ZoomCamera mBoundChaseCamera;

	private BitmapTextureAtlas mBitmapTextureAtlas;


	private BitmapTextureAtlas mAutoParallaxBackgroundTexture;
	private PhysicsWorld mPhysicsWorld;
	
	
	private BitmapTextureAtlas mSmokeAtlas;
	private ITextureRegion mSmokeRegion;

	private boolean minUI = false;
	private boolean firstRun = true;
	public boolean TapToGo = true;
	private boolean endGame = false;
	protected boolean startTimer;
	protected int timePassed;
	private int timeForStage = 500;
	private boolean Death = false;
	private boolean notChanging = true;
	private int dayTime = 0;
	private int alpha1 = 1;
	private int alpha2 = 254;
	private int playerMoney = 0;
	/**
	 * Every upgrade track starts at level 1 with a cost of 100. Keep each Level and Cost pair in
	 * step when adding a new upgrade.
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
	private int ChallengeMode = 0;
	private int RadarLevel = 1;
	private IUpdateHandler gameHandler;
	private Body body;
	private IUpdateHandler titleHandler;
	private int IncomeLevel = 1;
	private int IncomeCost = 100;
	private Vector2 v;
	private int playerYSim;
	private int playerXSim;
	private boolean Tapped = false;
	private BitmapTextureAtlas mMoneyAtlas;
	private TiledTextureRegion mMoneyRegion;
	protected boolean canBack;
	private IUpdateHandler challengeHandler;
	private int cashEarned = 0;
	private int Day = 1;
	private int Distance = 0;
	private int timeFlying = 0;
	private int Fuel = 100;
	private boolean KillAllBirds;
	public int Armor = 100;
	private int gameMode;
	protected int ArmorStats;
	private boolean Boosting;
	private int Boosts;
	private boolean Braking = false;
	private double brakeAmount;
	private float maxSpeed;
	private Music mWarning;
	private Music mGameMusic;
	private boolean lowAltitude = false;
	private boolean highAltitude = false;
	private boolean mediumAltitude = false;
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
	 * The int fields Music and Sound reuse the names of the imported Music and Sound types. Java
	 * keeps field names and type names apart, so declarations such as mWarning and mSonicBoom
	 * still resolve to the classes. Inside expressions, though, a bare Music or Sound now means
	 * these ints.
	 */
	private int Music;
	private int Sound;
	private int oldMusic;
	private int oldSound;
	private int useMusic = 1;
	private boolean mWarningPaused = false;
	private int rotation;
	private int checkPointDistance;
	private boolean BoostHappend;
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
	private Sprite brakeGauge;
	private Sprite speedGauge;
	private Rectangle altimeterMeter;
	private Sprite altimeterGauge;
	private Sprite mArmorArrow;
	protected boolean isPaused;
	private int timeuntilParticle;
	private int timeforBird;
	private int RecordDays = 60;
	private int RecordDaysChallenge;
	private Text pauseText;
	private Text resumeText;
	private Text quitText;

	/**
	 * This is static, so it is shared by every instance of the activity. A newly created instance
	 * overwrites whatever an earlier one stored here.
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

	private boolean tutorialMode = true;
	private int tutorialNum = 0;
	private int gameTutorialNum = 0;
	/**
	 * This starts at -1 rather than 0, and it has package access instead of private.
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
	private int challengeRecord;
	private Text recordDistanceText;
	private Sprite recordGauge;

	private BitmapTextureAtlas mPostGameAtlas;
	private Sprite PostGame;


	private ITextureRegion mSky;
	private ParallaxLayer.ParallaxEntity skyLayers;
	private ParallaxLayer.ParallaxEntity skyLayers2;
	private ParallaxLayer.ParallaxEntity skyLayers3;

	private ITextureRegion mExanoRegion;

	private CameraScene mPauseScene;

	private BitmapTextureAtlas mHillBackgroundAtlas;
	private ITextureRegion mHillBackgroundRegion;

	private Sprite mDay;
	private Sprite mDollarSprite;

	private ParallaxLayer.ParallaxEntity skyLayers4;


	private ITextureRegion mSunSet;

	private ITextureRegion mSunRise;
	private Sprite msunSet;
	private Sprite msunRise;
	private Sprite mskies;
	private Sprite mCredits;
	private Sprite mCancel;
	/**
	 * This is static unlike the other texture regions, so it survives the activity instance that
	 * loaded it. It can still point at a texture from an earlier instance until it is reassigned.
	 */
	private static ITextureRegion mPostGameRegion;
	private ITextureRegion mWhiteRegion;
	/**
	 * The scene is static and so is shared across activity instances. Code that reads it sees the
	 * scene set most recently, which may not belong to the current instance.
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
	private boolean canRateApp;
	private int timetoChange;
	private Sprite mSaveOptions;
	private BitmapTextureAtlas mSaveOptionsButtonAtlas;
	private ITextureRegion mSaveOptionsButtonRegion;
	private int Birds;
	private BitmapTextureAtlas mBirdAtlas;
	private TiledTextureRegion mBirdRegion;
	private AnimatedSprite mArmorWarningLight;
	private BitmapTextureAtlas mWarningAtlas;
	private TiledTextureRegion mWarningRegion;
	private AnimatedSprite mWarningLight;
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

	private boolean useUnlock;
	private int appRating;
	private int rating;
	private ITextureRegion mUpArrowRegion;
	private BitmapTextureAtlas mUpArrowAtlas;
	private ITextureRegion mDownArrowRegion;
	private BitmapTextureAtlas mDownArrowAtlas;
	private int passedDistance;
	private BitmapTextureAtlas mAltimetereAtlas;
	private ITextureRegion mAltimetereRegion;
	private int timeofBrake;
	private BitmapTextureAtlas mAutoParallaxBackgroundTexture3;
	private BitmapTextureAtlas mAutoParallaxBackgroundTexture4;
	private BitmapTextureAtlas mAutoParallaxBackgroundTexture5;
	private ParallaxLayer.ParallaxEntity far2;
	private ParallaxLayer.ParallaxEntity far3;
	private Sprite flySprite;
	private BitmapTextureAtlas mFlyAtlas;
	private ITextureRegion mFlyRegion;
	private Sprite mFlySprite;
	private AnimatedSprite player;
	private TiledTextureRegion mPlayerTextureRegion;
	private int armorRotation;
	private Text flightTime;
	private int FuelMax;
	private int FuelTimer;
	private ITextureRegion mHighScoreRegion;
	private BitmapTextureAtlas mHighScoreAtlas;
	private int FuelEff;
	private BitmapTextureAtlas mFeatherAtlas;
	private ITextureRegion mFeatherRegion;
	private boolean canRate;
	private int incomeAmount;
	protected int incomeTicker;
	private Sprite dollarHud;
	private BitmapTextureAtlas mSmallDollarAtlas;
	private ITextureRegion mSmallDollar;
	private Text moneyText;
	private Text moneyEarned;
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
	private BitmapTextureAtlas mBrakeGaugeAtlas;
	private ITextureRegion mBrakeGaugeRegion;

	private int endlessDistance;
	private int endlessDay;

	private BitmapTextureAtlas mHillForegroundAtlas;

	private ParallaxLayer p2;

	private ParallaxLayer p3;

	private ParallaxLayer p4;

	private ParallaxLayer p5;

	private ParallaxLayer p6;

	private ParallaxLayer p7;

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

	private ParallaxLayer.ParallaxEntity mountainforegroundEnt;

	private ParallaxLayer.ParallaxEntity mountainforegroundEnt2;

	private Sprite mMountainForeground;

	private Text RecordDayText;

	private int RecordDistance;

	private Sprite markerGauge;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The camera is stored in a static field and rebuilt every time engine options are
		// requested. Any reference taken to the earlier camera stops matching the one the engine
		// uses. It starts at the origin and spans the full 720 x 480 scene.
		mBoundChaseCamera = new ZoomCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The first argument asks for full screen, and the orientation is locked to landscape.
		// RatioResolutionPolicy scales the scene to fit the display while keeping the 3:2 ratio,
		// so screens with a different shape get unused bars instead of a stretched image.
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mBoundChaseCamera);
		// The engine only sets up its sound manager when this flag is on. Creating the Sound
		// fields through the sound factory needs that manager.
		engineOptions.getAudioOptions().setNeedsSound(true);
		// In the same way, the music manager exists only with this flag set. The Music fields such
		// as mGameMusic, mTitleMusic and mWarning depend on it.
		engineOptions.getAudioOptions().setNeedsMusic(true);
		return engineOptions;
	}

}
