package com.privilio.android.flydogefly;

import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.HorizontalAlign;

public class Starthere extends SimpleBaseGameActivity  implements IOnSceneTouchListener{
	//-----------------------//
	//CameraStuff
	//----------------------//
	private static ZoomCamera mBoundChaseCamera;
	private static Scene scene;
	private HUD hud;
	private boolean KillAllBirds;
	private int armorRotation;
	
	// ===========================================================
	// HUD STUFF
	// ===========================================================
	private boolean minUI=false;
	
	
	//text
	private Text DayText;
	private Text resumeText;
	//textures
	private ITextureRegion mFuelGaugeRegion;
	private ITextureRegion mDownArrowRegion;
	private ITextureRegion mUpArrowRegion;
	private ITextureRegion mMarkerRegion;
	private ITextureRegion mBoostGaugeRegion;
	private ITextureRegion mSpeedGaugeRegion;
	private ITextureRegion mAltimetereRegion;
	private ITextureRegion mBrakeGaugeRegion;
	private ITextureRegion mSmallDollar;
	private TiledTextureRegion mWarningRegion;
	//sprites
	private Sprite markerGauge;
	private Sprite altimeterGauge;
	private Rectangle altimeterMeter;
	private Rectangle speedMeter;
	private Sprite fuelgauge;
	private Sprite boostGauge;
	private Sprite dollarHud;
	private Sprite mArmorArrow;
	private Sprite mFuelArrow;
	private AnimatedSprite mWarningLight;
	private AnimatedSprite mArmorWarningLight;
	private Sprite speedGauge;
	private Sprite brakeGauge;
	private Sprite recordGauge;
	
	private boolean endGame=false;
	private boolean Death=false;

	
	private int dayTime=0;
	private int timetoChange;
	private int timeforBird;
	private int alpha1=1;
	private int alpha2=254;
	private AnimatedSprite player ;  
	private float oldY;
	private int playerMoney=0;
	private int BoostLevel=1;
	private int Day=1;
	private int Distance=0;
	public int Armor=100;
	private int Fuel=100;
	private int Boosts;
	private boolean lowAltitude=false;
	private boolean highAltitude=false;
	private boolean mediumAltitude=false;
	private Text pauseText;
	private Text quitText;
	private Text moneyText;
	private Text RecordDayText;
	private Text DistanceText;
	private Text recordDistanceText;
	private int RecordDays=60;
	
	private Font mFont;
	private float fromred;
	private float fromgreen;
	private float fromblue;


	private boolean Boosting;
	private int gameMode;

	//challenge mode stuff
	private int ChallengeDay;
	private int challengeRecord;
	//endless mode stuff
	private int endlessDistance;
	private int endlessDay;
	private int checkPointDistance;
	//store previous highscores
	private int RecordDistance;

	public void loadHUD(final int Mode)//will load the in game hud display 
	{
		loadOptions();
		timeforBird=500;
		// The boost count is refilled to BoostLevel each time the HUD is built.
		Boosts=BoostLevel;
		// The camera is limited to x 0 to 55000 and y -480 to 480 so the chase view never leaves
		// the level.
		mBoundChaseCamera.setBounds(0,-480, 55000,480);
		mBoundChaseCamera.setBoundsEnabled(true);
		hud= new HUD();
		updateBoostSpriteForHud();
		
		
		// Any touch on the HUD that no touch area takes is used as an up move and consumed.
		hud.setOnSceneTouchListener(new IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
				moveUp();	
				return true;	
			}
		});
		
		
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
		speedGauge= new Sprite(0,480-mSpeedGaugeRegion.getHeight()-50,mSpeedGaugeRegion,this.getVertexBufferObjectManager());
		// The meter sits 27 px right of the speed gauge and 32 px above its bottom edge.
		speedMeter=new Rectangle(speedGauge.getX()+27,speedGauge.getY()-32+speedGauge.getHeight(),33,245,this.getVertexBufferObjectManager());
		DayText = new Text(0, 0, mFont, "Day: "+Integer.toString(Day), 60, new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager());
		RecordDayText = new Text(0, 35, mFont, "Record: "+Integer.toString(RecordDays), 60, new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager());
		moneyText = new Text(620, 65, mFont, "0"+Integer.toString(playerMoney), 60, new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager());
		// The dollar sign is placed its own width plus 5 px to the left of the money text.
		dollarHud = new Sprite(moneyText.getX()-(mSmallDollar.getWidth()+5), 55,mSmallDollar,this.getVertexBufferObjectManager());
		DistanceText = new Text(420, 10, mFont, " "+Integer.toString(Distance)+" ", 60, new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager());
		recordDistanceText = new Text(420, 50, mFont, "Record: "+Integer.toString(challengeRecord), 60, new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager());	
		// Centred on x 360 and resting on the bottom edge at y 480.
		fuelgauge =new Sprite(360-mFuelGaugeRegion.getWidth()/2,480- mFuelGaugeRegion.getHeight() ,mFuelGaugeRegion,this.getVertexBufferObjectManager()){
			
			@Override
			public boolean onAreaTouched(	TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Taps are ignored while Boosting is set, so a boost cannot be started twice at
				// once.
				if (pSceneTouchEvent.isActionDown()&&Boosts>=0&&!Boosting)
				{
					updateBoostSprite();
				}
				return true;
			}
		};
		hud.registerTouchArea(fuelgauge);
		mArmorArrow =new Sprite(360-mFuelGaugeRegion.getWidth()/2+mDownArrowRegion.getWidth()/2+36,480-mFuelGaugeRegion.getHeight() +  mUpArrowRegion.getHeight()-45   ,mUpArrowRegion,this.getVertexBufferObjectManager());
		mFuelArrow =new Sprite(360-mFuelGaugeRegion.getWidth()/2+mDownArrowRegion.getWidth(),480 -mFuelGaugeRegion.getHeight() +  mDownArrowRegion.getHeight()+28,mDownArrowRegion,this.getVertexBufferObjectManager());
		mWarningLight=new AnimatedSprite(360-mFuelGaugeRegion.getWidth()/2,480- mFuelGaugeRegion.getHeight() ,mWarningRegion,this.getVertexBufferObjectManager());
		mArmorWarningLight=new AnimatedSprite(360-mFuelGaugeRegion.getWidth()/2,480- mFuelGaugeRegion.getHeight() ,mWarningRegion,this.getVertexBufferObjectManager());
		// Right-aligned to x 720, 51 px above the bottom edge.
		altimeterGauge =new Sprite(720-mAltimetereRegion.getWidth(), 480-mAltimetereRegion.getHeight()-51,mAltimetereRegion,this.getVertexBufferObjectManager());
		altimeterMeter=new Rectangle(altimeterGauge.getX()+90,altimeterGauge.getY()-33+altimeterGauge.getHeight(),33,245,this.getVertexBufferObjectManager());	     
		// Height minus height is always 0, so the fuel arrow pivots on its top edge at half its
		// width.
		mFuelArrow.setRotationCenterY((float) (mFuelArrow.getHeight()-mFuelArrow.getHeight()));		
		mFuelArrow.setRotationCenterX((float) (mFuelArrow.getWidth()*0.5));		
		// This mixes the fuel arrow height with the armor arrow height; when both are equal the
		// pivot is 64 px down.
		mArmorArrow.setRotationCenterY((float) (mFuelArrow.getHeight()-mArmorArrow.getHeight()+64));		
		mArmorArrow.setRotationCenterX((float) (mArmorArrow.getWidth()*0.5));

		brakeGauge=new Sprite(380,10,mBrakeGaugeRegion,this.getVertexBufferObjectManager());
		boostGauge =new Sprite(360-mBoostGaugeRegion.getWidth()/2, 480-mBoostGaugeRegion.getHeight(),mBoostGaugeRegion,this.getVertexBufferObjectManager());
		markerGauge =new Sprite(400,10,mMarkerRegion,this.getVertexBufferObjectManager());
		recordGauge =new Sprite(400,10,mMarkerRegion,this.getVertexBufferObjectManager());
		// The record marker uses the same region as markerGauge and is tinted green to tell the
		// two apart.
		recordGauge.setColor(0,1,0);
		pauseText.setVisible(false);
		quitText.setVisible(false);
		resumeText.setVisible(false);
		// Only modes 0 and 1 attach the HUD to the camera; any other Mode builds the sprites but
		// shows nothing.
		if (Mode==0)
		{

			mBoundChaseCamera.setHUD(hud);			
			hud.attachChild(brakeGauge);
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
			// Both branches attach the same entities. minUI only hides some of them, so later
			// setAlpha and setPosition calls still act on attached sprites.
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

			// Record marker x is brakeGauge x plus RecordDistance/100 in integer division, so
			// RecordDistance 25000 gives 380+250=630.
			recordGauge.setPosition((brakeGauge.getX()+RecordDistance/100),10);

		}  
		if (Mode==1)
		{	
			mBoundChaseCamera.setHUD(hud);
			// In endless mode the day text shows only the number, with no "Day: " prefix.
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
			// Without minUI the endless HUD leaves out the money text and dollar sprite.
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
	public void quitApp()//will quit the app
	{
		this.finish();


	}


	public void mediumAltitude()//sets the gauge opacity for medium altitude
	{
		// The flag makes repeat calls do nothing until another altitude band is entered. The three
		// flags are kept mutually exclusive.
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
	public void updateArmorGauge(final int Mode)//updates the armor arrow rotation and warning light, and handles death at zero armor
	{
		if (!KillAllBirds)
		{

			getArmorColors();



			if (Armor>15)
			{

				// Rotation is Armor*2-10, offset by -100, so Armor 100 gives 90 degrees and Armor
				// 50 gives -10.
				armorRotation=(Armor*2-10);
				mArmorArrow.setRotation(armorRotation-100);

				if (mArmorWarningLight.isAnimationRunning())
				{
					mArmorWarningLight.stopAnimation();
				}

			}

			// Armor 16 to 35 also passed the block above, so this one overrides it: Armor 30 first
			// gives -50 and stops the light, then here -35 and the light blinks again.
			if (Armor>=0&&Armor<=35)
			{

				armorRotation=(Armor*2-10);


				mArmorArrow.setRotation(armorRotation-85);
				if (!mArmorWarningLight.isAnimationRunning())
				{
					// Blinks between frames 0 and 1 at 200 ms each, looping.
					mArmorWarningLight.animate(new long[]{200,200}, 0, 1, true);
				}
			}
			// At Armor 0 the block above already set -95. This sets 10-100=-90. KillAllBirds then
			// blocks every later call until a reset clears it.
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

	public void getArmorColors()//gets the armor colors as player armor goes lower
	{


		// Below 15 nothing matches, so the colours from the last call stay in place.
		if(Armor>=83)
		{

			fromred=(float) 0.56;
			fromgreen=(float) 0.55;
			fromblue=(float) 0.46;

		}

		else if(Armor>=66)
		{
			fromred=(float) 0.7;
			fromgreen=(float) 0.6;
			fromblue=(float) 0.24;
		}
		else if(Armor>=51)
		{
			fromred=(float) 0.81;
			fromgreen=(float) 0.66;
			fromblue=(float) 0.09;

		}
		else if(Armor>=35)
		{
			fromred=(float) 0.81;
			fromgreen=(float) 0.79;
			fromblue=(float) 0.03;
		}
		else if(Armor>=15)
		{
			fromred=(float) 0.96;
			fromgreen=(float) 0.84;
			fromblue=(float) 0.00;
		}


	}
	public void playerDeath(final int oneortwo)//handles player death for the given death mode, then resets state after a delay
	{

		if (oneortwo==1)//single player death
		{

			unloadHUD();			
			// Subtracting 360 and 240 offsets the post-game origin by half of a 720 by 480 view
			// from the player.
			loadPostGame(player.getX()-360,player.getY()-240);
			stopParallax();
			explodeAircraft();


		}
		else if(oneortwo==2)
		{

			// Mode 2 resets the challenge day and tears down the whole scene instead of showing a
			// post-game.
			ChallengeDay=0;
			unloadHUD();

			unloadScene();



			endGame();



		}
		else if(oneortwo==4)//endless mode death
		{

			unloadHUD();
			SaveChallengeMode();
			tempLoadChallengeModePostGame(player.getX()-360,player.getY()-240);
			stopParallax();
			explodeAircraft();

		}


		Death=true;
		alpha1=1;
		alpha2=254;
		timetoChange=0;
		dayTime=0;

		// Modes 3, 5 and 6 are only handled inside this timer. Day goes up for every mode once it
		// fires.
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
					if (oneortwo==1||oneortwo==2)
					{


					}
					if (oneortwo==4||oneortwo==5)
					{

					}
					if (oneortwo==6)
					{
						KillAllBirds=false;// we are no longer killing bird sprites
						Death=false;//the player is not dead
						Armor=100;//reset player armor to 100
						Fuel=100;
						loadTitle();//load title
					}

					if (oneortwo==5)
					{
						KillAllBirds=false;// we are no longer killing bird sprites						

						// By now unloadPlayer has run, so the player position read here is the one
						// it left behind.
						tempLoadChallengeModePostGame(player.getX()-360,player.getY()-240);//load the post game for this 

					}
					else if (oneortwo==3)
					{
						KillAllBirds=false;// we are no longer killing bird sprites
						Death=false;//the player is not dead
						gameMode=4;
						Armor=100;//reset player armor to 100
						Fuel=100;
						loadTitle();//load title
					}                       
					else if (oneortwo==4)//endless mode post game
					{
						// Endless mode restarts from the first checkpoint after a death.
						checkPointDistance=0;
						KillAllBirds=false;
					}



				}
				catch(Exception ex)
				{

				}



				// This runs after the catch, so the timer is removed even when a step above
				// throws.
				scene.unregisterUpdateHandler(pTimerHandler);// unregister this timer once it has fired
			}
		}));

	}

	public void unloadPlayer()
	{
		player.setVisible(true);
		// The chase target is cleared before the player is detached so the camera does not follow
		// a detached entity.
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
	public void tempLoadChallengeModePostGame(final float x,final float y)
	{

		// x and y are taken at call time, so a later player move does not shift the post-game.
		scene.registerUpdateHandler(new TimerHandler(3.0f, new ITimerCallback()// wait before loading the challenge mode post game
		{
			@Override

			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				// Zoom is reset before the post-game loads so it is shown at normal scale.
				mBoundChaseCamera.setZoomFactor(1.0f);
				loadChallengeModePostGame(x,y);
				scene.unregisterUpdateHandler(pTimerHandler);// unregister this timer once it has fired
			}
		}));
	}
}
