package com.privilio.android.flydogefly;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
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
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.HorizontalAlign;

public class Starthere extends SimpleBaseGameActivity implements IOnSceneTouchListener {
	//Variables
	private static ZoomCamera mBoundChaseCamera;
	private int gameMode;
	private static Scene scene;
	private Music mTitleMusic;
	private Music mGameMusic;
	private Music mOptionsMusic;
	private boolean firstRun = true;
	private Text RecordDayText;
	private boolean useUnlock;
	private HUD hud;
	private Text DayText;
	private ITextureRegion mEndingText;
	private Text LandingText;
	private Sprite theEnd;
	private boolean endGame = false;
	private boolean Death = false;
	protected int timePassed;
	private int playerXSim;
	private TiledTextureRegion mPlayerTextureRegion;
	private AnimatedSprite player;
	private Vector2 v;
	private Body body;
	private float speed;
	private float maxSpeed;
	private int timeforBird;
	private boolean KillAllBirds;
	private SharedPreferences mSharedPreferences;
	private int ArmorLevel = 1;
	private int EngineLevel = 1;
	private int FuelLevel = 1;
	private int FuelEffLevel = 1;
	private int ChallengeMode = 0;
	private int rating;
	private Text moneyText;
	/**
	 * Sound and Music are on/off flags where only 1 enables playback; their names match the Sound
	 * and Music types, which still resolve where a type is expected.
	 */
	private int Sound;
	private int Music;
	private Sound mRepair;
	private Sound mFuel;
	private Sound mMoney;
	private Sound mSonicBoom;
	private Sprite markerGauge;
	private Sprite mFuelArrow;
	private Sprite mArmorArrow;
	private Sprite recordGauge;
	private boolean canRate;
	private Sound mCollide;
	private Sprite boostGauge;
	private boolean Tapped=false;
	private Sprite speedGauge;
	private boolean Boosting;
	private Rectangle speedMeter;
	private AudioManager audio;
	private Rectangle altimeterMeter;
	private Sprite altimeterGauge;
	private Sound mExplosion;
	private Sprite brakeGauge;
	private boolean Braking=false;
	private int timeFlying=0;
	private AnimatedSprite mWarningLight;
	private Music mWarning;
	private boolean mWarningPaused = false;
	private Sprite dollarHud;
	protected int incomeTicker;
	private Sprite fuelgauge;
	private boolean canRateApp;
	private int appRating;
	protected int ArmorStats;
	private int FuelMax;
	private int Fuel=100;
	private AnimatedSprite mArmorWarningLight;
	public int Armor=100;
	private Font mFont;
	private PhysicsWorld mPhysicsWorld;
	
	//The Main Drawing engine
	@Override
	public Scene onCreateScene() {
		mEngine.registerUpdateHandler(new FPSLogger());
		scene = new Scene();
		// Gravity of 5 points along positive y, which is downward on screen.
		mPhysicsWorld = new PhysicsWorld(new Vector2(0.0f, 5.0f), false);
		scene.registerUpdateHandler(mPhysicsWorld);
		loadTitle();
		getApps();
		scene.setOnSceneTouchListener(this);
		// Makes the hardware volume keys control the music stream while this activity is shown.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		audio = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		return scene;
	}
	
	//App rating prompt, shown every few launches until disabled.
	public void getApps(){
		mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
	    appRating = mSharedPreferences.getInt("appRating", 0);
	    canRateApp = mSharedPreferences.getBoolean("canRateApp", true);
	   
	    // The count runs 0 to 5, so with fresh preferences the prompt appears on the sixth call
	    // and the count restarts at 0.
	    if(appRating>=5 && canRateApp) {
	        // Dialog work is posted to the UI thread rather than built on the thread that calls
	        // this method.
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
	
	
	public void showAppRater() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final AlertDialog alertDialog;
		View fromToLayout = getLayoutInflater().inflate(R.layout.ufoinvasion, null);
		builder.setView(fromToLayout);
		Button ok = (Button) fromToLayout.findViewById(R.id.ok);
		Button notever = (Button) fromToLayout.findViewById(R.id.cancel);
		CheckBox notnow = (CheckBox) fromToLayout.findViewById(R.id.checkBox1);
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
		// The checkbox toggles the flag and saves at once; ticking it twice restores prompting.
		notnow.setOnClickListener(new View.OnClickListener() {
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
		// Dismissing only saves the current state, so whether prompts continue depends on the
		// checkbox.
		notever.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				saveAppRating();
			}
		});
		alertDialog.show();
	}
		
	    public void saveAppRating() {
	    	mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        	SharedPreferences.Editor prefEditor = mSharedPreferences.edit();
        	prefEditor.putInt("appRating", appRating);
        	prefEditor.putBoolean("canRateApp", canRateApp);
        	// commit writes synchronously; its success result is ignored.
        	prefEditor.commit();
	    }
	
	public void rateUs() {
		mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
	    rating = mSharedPreferences.getInt("rating", 0);
	    canRate = mSharedPreferences.getBoolean("canRate", true);
	   
	    // Same scheme with a lower threshold: the prompt appears on the fourth call.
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
	
	    public void saveRating() {
	    	mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        	SharedPreferences.Editor prefEditor = mSharedPreferences.edit();
        	prefEditor.putInt("rating", rating);
        	prefEditor.putBoolean("canRate", canRate);
        	prefEditor.commit();
	    }
	    
	    public void showRater() {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			final AlertDialog alertDialog;
			View fromToLayout = getLayoutInflater().inflate(R.layout.raterlayout, null);
			builder.setView(fromToLayout);
			Button ok = (Button) fromToLayout.findViewById(R.id.button2);
			Button notever = (Button) fromToLayout.findViewById(R.id.button1);
			CheckBox notnow = (CheckBox) fromToLayout.findViewById(R.id.checkBox1);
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
			notnow.setOnClickListener(new View.OnClickListener() {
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
			notever.setOnClickListener(new View.OnClickListener() {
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
		// The chase entity is cleared first so the camera does not follow a detached sprite.
		mBoundChaseCamera.setChaseEntity(null);
		scene.clearTouchAreas();
		scene.clearEntityModifiers();
		// This also removes the physics world and every game update handler.
		scene.clearUpdateHandlers();
		scene.detachChildren();
		stopTitleMusic();
		stopGameMusic();
		stopOptionsMusic();
		
	}
	
	public void playWarningSounds(){
		if(Sound==1){
			if(!mWarning.isPlaying()){
				mWarning.play();
				mWarning.setLooping(true);
			}
			// Pairs with stopWarningSounds, which records a pause so the loop resumes instead of
			// restarting.
			if(mWarningPaused){
				mWarning.resume();
				mWarningPaused=false;
			}
		}
	}
	
	public void stopWarningSounds(){
		if(Sound==1){
			if(mWarning.isPlaying()){
				mWarning.pause();
				mWarningPaused=true;
			}
		}
	}
	
	public void loadChallengeMode(){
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

	private IUpdateHandler challengeHandler;
	public void loadChallengeModeUpdateHandlers(){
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
					// Something earlier in this frame may set Death, so the handler removes itself
					// here rather than on the next frame.
					if(Death){
						scene.unregisterUpdateHandler(this);
					}
					// A power-up spawns every 501 frames, as the counter must exceed 500.
					if(powerupTime>500){
						spawnPowerUp(1);
						powerupTime=0;
					}
					timeFlying++;
					incomeTicker++;
					birdTime++;
					if(birdTime>timeforBird){
						spawnBird();
						birdTime=0;
					}
					if(Tapped){
						timePassed++;
					}
					// The horizontal velocity is forced to speed every frame while the vertical
					// part is left to physics.
					v = body.getLinearVelocity();
					body.setLinearVelocity(speed, v.y);
					// Above maxSpeed the boost decays by 0.1 every sixth frame, so 2 units over
					// takes about 120 frames to settle.
					if(speed>maxSpeed){
						time++;
						Boosting=true;
						if(time>5){
							speed=((float)(speed-0.1));
							time=0;
						}
					}
					// Boosting stays set while braking, even at or below maxSpeed.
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
		if (mTitleMusic.isPlaying())
			mTitleMusic.pause();
	}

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

	public void playBoost(){
		if(Sound==1)
			mSonicBoom.play();
	}

	public void playCollide(){
		if(Sound==1)
			mCollide.play();
	}

	public void landPlane(){
		// The challenge flag is saved before the landing starts, so it persists even if the
		// landing is never finished.
		ChallengeMode=1;
		Save();
		mBoundChaseCamera.setZoomFactor(2.5f);
		// The 60 is the text's character capacity, enough for this 23-character message.
		LandingText = new Text(360, 180, mFont, "Auto Landing Engaged...", 60, new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager());
		// Centres the text on x=360 with its bottom edge at y=240.
		LandingText.setPosition(360-LandingText.getWidth()/2, 240-LandingText.getHeight());
		hud.attachChild(LandingText);
		//Pulse the message
		LoopEntityModifier entityModifier = new LoopEntityModifier(new ParallelEntityModifier(new SequenceEntityModifier(new ScaleModifier(2f, 1, 0.9f), new ScaleModifier(2f, 0.9f, 1))));
		LandingText.registerEntityModifier(entityModifier);
		KillAllBirds = true;
		IUpdateHandler landingHandler = new IUpdateHandler(){
			// Velocity is read once, when the handler is created, then eased every frame: x falls
			// by 0.02 until under 0.2 (from 10 that is about 490 frames) and y rises by 0.02 to
			// about 1.5, a downward drift under this gravity.
			Vector2 v = body.getLinearVelocity();
			Float x = v.x;
			Float y = v.y;

			@Override
            public void reset() {
            	
            }
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Height of the player above the y=480 line, e.g. getY() of 300 gives 180; landing
				// finishes once it reaches 0 or below.
				playerXSim = -((int)player.getY()-480);
				if(x>=0.2f){
					x=x-((float)0.02);
				}
				if(y<=1.5f){
					y=y+((float)0.02);
				}
				if(playerXSim<=0){
					playerXSim=300;
					detachLandingText();
					useUnlock=true;
					mBoundChaseCamera.setZoomFactor(1);
					endGame=true;
					scene.unregisterUpdateHandler(this);
				}
				body.setLinearVelocity(x, y);
			}
		};
		scene.registerUpdateHandler(landingHandler);
	}

	public void detachLandingText(){
		// Any exception is ignored, so a repeated call does not throw.
		try {
			hud.detachChild(LandingText);
			LandingText.dispose();
		} catch (Exception e) {
		}
	}

	public void endGame(){
		// The save is wiped before anything else, so leaving this screen early still starts over.
		wipeSave();
		loadGameMusic();
		loadBackground(1);
		loadEndgameHandler();
		gameMode=200;
		Death=false;
		endGame=false;
		mBoundChaseCamera.setZoomFactor(1);
		theEnd = new Sprite(0, 0, mEndingText, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Only the down action triggers the teardown, but returning true consumes every
				// touch on the ending screen.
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
						// HUD references are dropped so the next game rebuilds them; Armor and
						// Fuel return to their starting 100.
						brakeGauge=null;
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
		mBoundChaseCamera.setChaseEntity(theEnd);
	}

	public void removeVictoryScreen(){
		unloadScene();
		mBoundChaseCamera.setChaseEntity(null);
		try {
			loadTitle();
		} catch (Exception e) {
		}
	}

	/**
	 * Lower values per level, falling 5 each step from 50 at level 1; levels 9 and 10 both give
	 * 10, and any level outside 1 to 10 keeps the previous value.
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
	 * Steps of 3 up to level 3, then 4 per level; a level outside 1 to 10 keeps the previous
	 * FuelMax.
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
	 * Adds to FuelMax instead of setting it, so it must run right after getFuelLevel or the bonus
	 * stacks. Integer division makes the bonus 0 until EngineLevel reaches the divisor, e.g.
	 * FuelLevel 5, FuelEffLevel 8, EngineLevel 7 gives 20 + 7/3 = 22.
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

	public void loadPlayer(){
		checkUnlockedPlayer();
		getArmorStats();
		getFuelLevel();
		getFuelEffLevel();
		//-------------- Load Physics World and Sprite
		mPhysicsWorld = new PhysicsWorld(new Vector2(0.0f, 5.0f), false);
		// unloadScene clears every update handler, the old physics world included, so each player
		// load registers a fresh world.
		scene.registerUpdateHandler(mPhysicsWorld);
		player = new AnimatedSprite(50, 125, mPlayerTextureRegion, this.getVertexBufferObjectManager());
		player.setScale(1.2f);
		// Six frames at 100 ms each, looping, so one cycle takes 600 ms.
		player.animate(new long[]{100, 100, 100, 100, 100, 100}, 0, 5, true);
		scene.attachChild(player);
		//-------------- Load Physics and Physics Connector
		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.0f, 1.0f);
		body = PhysicsFactory.createBoxBody(mPhysicsWorld, player, BodyDef.BodyType.DynamicBody, wallFixtureDef);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(player, body));
		body.setUserData("player");
		getWingLevel();
		getBrakeAmount();
		getEngineLevel();
		// maxSpeed takes speed as left by the three calls above, and it is the value the challenge
		// handler decays boosts back to.
		maxSpeed = speed;
		// Negative y starts the plane moving up against the downward gravity.
		body.setLinearVelocity(new Vector2(speed, -5));
		mBoundChaseCamera.setChaseEntity(player); // Center Screen on player
		mBoundChaseCamera.setZoomFactor(0.7f);
	}
}
