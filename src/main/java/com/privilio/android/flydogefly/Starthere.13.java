package com.privilio.android.flydogefly;

import android.media.AudioManager;
import android.os.AsyncTask;
import android.util.Log;
import android.view.KeyEvent;
import com.chartboost.sdk.Chartboost;
import java.util.Random;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.ParallaxLayer;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class Starthere extends SimpleBaseGameActivity implements IOnSceneTouchListener 
{

	private ParallaxLayer.ParallaxEntity backgroundEnt;
    private ParallaxLayer.ParallaxEntity backgroundEnt2;
    private ParallaxLayer.ParallaxEntity cityBackground;
    private ParallaxLayer.ParallaxEntity cityForeground;
    private ParallaxLayer.ParallaxEntity mountainforegroundEnt;
    private ParallaxLayer.ParallaxEntity mountainforegroundEnt2;
    private ParallaxLayer.ParallaxEntity far2;
    private ParallaxLayer.ParallaxEntity far3;
	private Sprite mClouds;
	private ITextureRegion mCloudRegion;

	private Sprite mForeGround2;
	private Sprite mForeGround;
	private ITextureRegion mHillForegroundRegion;
	
	private Sprite mCityBackground;
	private ITextureRegion mCityBackgroundRegion;
	private Sprite mCityForeground;
	private ITextureRegion mCityForegroundRegion;
	
	private Sprite mBackground2;
	private Sprite mBackground;
	private ITextureRegion mHillBackgroundRegion;

	private ITextureRegion mMountainForegroundRegion;
	private Sprite mMountainForeground;
	private ITextureRegion mMountainBackgroundRegion;
	private Sprite mMountainBackground;

	private ParallaxLayer.ParallaxEntity foregroundEnt;
	private ParallaxLayer p2;
	private ParallaxLayer p6;
	private ParallaxLayer p5;
	private ParallaxLayer p7;
	private ParallaxLayer p4;
	private ParallaxLayer p3;
	
	private ParallaxLayer.ParallaxEntity foregroundEnt2;
	private Sprite mDay;
	private ITextureRegion mDaytime;
	private ITextureRegion mSunRise;
	private ITextureRegion mSunSet;
	private ITextureRegion mSky;
	private Sprite mskies;
	private Sprite msunRise;
	private Sprite msunSet;
	private ParallaxLayer.ParallaxEntity skyLayers;
	private ParallaxLayer.ParallaxEntity skyLayers2;
	private ParallaxLayer.ParallaxEntity skyLayers3;
	private ParallaxLayer.ParallaxEntity skyLayers4;

	
    private static Scene scene;
    private static ZoomCamera mBoundChaseCamera;
	protected boolean canBack;
	

	
	private Text quitText;
	private Text pauseText;

	public void loadGameBackground(int Mode) 
	{
		// Resets the day-cycle counters before any layers are built, so every load starts from the
		// same point. This also runs when Mode is neither 0 nor 1, even though nothing is built
		// then.
		alpha1 = 1;
		alpha2 = 254;
		dayTime = 0;
		timetoChange = 0;

		if (Mode==0) 
		{
			mClouds = new Sprite(0,-480,1440,480,this.mCloudRegion,this.mEngine.getVertexBufferObjectManager());
			
			mBackground = new Sprite(0, 0, this.mHillBackgroundRegion,this.mEngine.getVertexBufferObjectManager());
			mForeGround = new Sprite(0, 0, this.mHillForegroundRegion, this.mEngine.getVertexBufferObjectManager());
			mMountainForeground = new Sprite(13680,0,this.mMountainForegroundRegion,this.mEngine.getVertexBufferObjectManager());
			mMountainBackground = new Sprite(13680,0,this.mMountainBackgroundRegion, this.mEngine.getVertexBufferObjectManager());
			mCityBackground = new Sprite(21600,0,this.mCityBackgroundRegion,this.mEngine.getVertexBufferObjectManager());
			mCityForeground = new Sprite(21600,0,this.mCityForegroundRegion, this.mEngine.getVertexBufferObjectManager());
			
			mDay = new Sprite(0,-480,720,960,this.mDaytime,this.mEngine.getVertexBufferObjectManager());
			mskies = new Sprite(1,-480,720,960,this.mSky,this.mEngine.getVertexBufferObjectManager());
			msunSet = new Sprite(2,-480,720,960,this.mSunSet,this.mEngine.getVertexBufferObjectManager());
			msunRise = new Sprite(3,-480,720,960,this.mSunRise,this.mEngine.getVertexBufferObjectManager());
			
			far2 = new ParallaxLayer.ParallaxEntity(1,this.mClouds);
			
			mountainforegroundEnt = new ParallaxLayer.ParallaxEntity(2, this.mMountainForeground);
			cityBackground = new ParallaxLayer.ParallaxEntity(2,this.mCityBackground);
			cityForeground = new ParallaxLayer.ParallaxEntity(4,this.mCityForeground);
			mountainforegroundEnt2 = new ParallaxLayer.ParallaxEntity(4, this.mMountainBackground);
			backgroundEnt = new ParallaxLayer.ParallaxEntity(2, this.mBackground,false);
			foregroundEnt = new ParallaxLayer.ParallaxEntity(4, this.mForeGround,false);
			far3 = new ParallaxLayer.ParallaxEntity(1,this.msunRise);
			
			p6 = new ParallaxLayer(mBoundChaseCamera, 
					false,12960);
			p3 = new ParallaxLayer(mBoundChaseCamera, 
					false,40000);
			p2 = new ParallaxLayer(mBoundChaseCamera, 
					false,40000);
			p5 = new ParallaxLayer(mBoundChaseCamera, 
					false,12960);
			p4 = new ParallaxLayer(mBoundChaseCamera, 
					false,12960);

			
			p6.attachParallaxEntity(cityBackground);
			p6.attachParallaxEntity(cityForeground);
			p5.attachParallaxEntity(backgroundEnt);
			p5.attachParallaxEntity(foregroundEnt);
			p4.attachParallaxEntity(mountainforegroundEnt);
			p4.attachParallaxEntity(mountainforegroundEnt2);
			// Clouds scroll at -3 per second against -15 for the ground layers, so they move at a
			// fifth of the ground speed.
			p3.setParallaxChangePerSecond(-3);
			p3.attachParallaxEntity(far2);
			
			skyLayers = new ParallaxLayer.ParallaxEntity(1, this.mskies);
			skyLayers3 = new ParallaxLayer.ParallaxEntity(1, this.msunRise);
			skyLayers4 = new ParallaxLayer.ParallaxEntity(1, this.mDay);
			skyLayers2 = new ParallaxLayer.ParallaxEntity(1, this.msunSet);
			p2.attachParallaxEntity(skyLayers);
			p2.attachParallaxEntity(skyLayers2);
			p2.attachParallaxEntity(skyLayers4);
			// The sunrise entity is attached last, so it draws on top of the other sky images in
			// this layer.
			p2.attachParallaxEntity(skyLayers3);
			// Scene children draw in the order they are attached. The sky layer p2 goes first so
			// it sits behind the clouds, mountains, hills and city attached after it.
			scene.attachChild(p2);
			
			p4.setParallaxChangePerSecond(-15);
			p5.setParallaxChangePerSecond(-15);
			p6.setParallaxChangePerSecond(-15);
			scene.attachChild(p3);
			scene.attachChild(p4);
			scene.attachChild(p5);
			scene.attachChild(p6);
			
			mDay.setAlpha(251);
			msunRise.setAlpha(251);
			msunSet.setAlpha(251);
		}
		
		if (Mode ==1) 
		{
			mClouds = new Sprite(0,-480,1440,480,this.mCloudRegion,this.mEngine.getVertexBufferObjectManager());
			
			mBackground = new Sprite(0, 0, this.mHillBackgroundRegion,this.mEngine.getVertexBufferObjectManager());
			mForeGround = new Sprite(0, 0, this.mHillForegroundRegion, this.mEngine.getVertexBufferObjectManager());
			mMountainForeground = new Sprite(13680,0,this.mMountainForegroundRegion,this.mEngine.getVertexBufferObjectManager());
			mMountainBackground = new Sprite(13680,0,this.mMountainBackgroundRegion, this.mEngine.getVertexBufferObjectManager());
			mCityBackground = new Sprite(21600,0,this.mCityBackgroundRegion,this.mEngine.getVertexBufferObjectManager());
			mCityForeground = new Sprite(21600,0,this.mCityForegroundRegion, this.mEngine.getVertexBufferObjectManager());
			// Only Mode 1 builds this second hill pair, at x 30000 and 32250. It lives on its own
			// layer p7, which Mode 0 never creates.
			mBackground2 = new Sprite(30000, 0, this.mHillBackgroundRegion,this.mEngine.getVertexBufferObjectManager());
			mForeGround2 = new Sprite(32250, 0, this.mHillForegroundRegion, this.mEngine.getVertexBufferObjectManager());
			
			mDay = new Sprite(0,-480,720,960,this.mDaytime,this.mEngine.getVertexBufferObjectManager());
			mskies = new Sprite(2,-480,720,960,this.mSky,this.mEngine.getVertexBufferObjectManager());
			msunSet = new Sprite(4,-480,720,960,this.mSunSet,this.mEngine.getVertexBufferObjectManager());
			msunRise = new Sprite(6,-480,720,960,this.mSunRise,this.mEngine.getVertexBufferObjectManager());
			
			far2 = new ParallaxLayer.ParallaxEntity(1,this.mClouds);
			
			mountainforegroundEnt = new ParallaxLayer.ParallaxEntity(2, this.mMountainForeground);
			cityBackground = new ParallaxLayer.ParallaxEntity(2,this.mCityBackground);
			cityForeground = new ParallaxLayer.ParallaxEntity(4,this.mCityForeground);
			mountainforegroundEnt2 = new ParallaxLayer.ParallaxEntity(4, this.mMountainBackground);
			backgroundEnt = new ParallaxLayer.ParallaxEntity(2, this.mBackground,false);
			foregroundEnt = new ParallaxLayer.ParallaxEntity(4, this.mForeGround,false);
			backgroundEnt2 = new ParallaxLayer.ParallaxEntity(2, this.mBackground2,false);
			foregroundEnt2 = new ParallaxLayer.ParallaxEntity(4, this.mForeGround2,false);
			far3 = new ParallaxLayer.ParallaxEntity(1,this.msunRise);
			
			p6 = new ParallaxLayer(mBoundChaseCamera, 
					false,12960);
			// Mode 1 uses 50000 for the cloud and sky layers, against 40000 in Mode 0.
			p3 = new ParallaxLayer(mBoundChaseCamera, 
					false,50000);
			p2 = new ParallaxLayer(mBoundChaseCamera, 
					false,50000);
			p5 = new ParallaxLayer(mBoundChaseCamera, 
					false,12960);
			p4 = new ParallaxLayer(mBoundChaseCamera, 
					false,12960);
			 p7 = new ParallaxLayer(mBoundChaseCamera, 
					false,12000);
			 p6 = new ParallaxLayer(mBoundChaseCamera, 
						false,12000);
			 // p7 carries only the second hill pair, and it is attached just before the city layer
			 // p6.
			 p7.attachParallaxEntity(backgroundEnt2);
			 p7.attachParallaxEntity(foregroundEnt2);
			 
			 p6.attachParallaxEntity(cityBackground);
             p6.attachParallaxEntity(cityForeground);
             p5.attachParallaxEntity(backgroundEnt);
             p5.attachParallaxEntity(foregroundEnt);
             p4.attachParallaxEntity(mountainforegroundEnt);
             p4.attachParallaxEntity(mountainforegroundEnt2);
             //Changes speed of cloud background
             p3.setParallaxChangePerSecond(-3);
             p3.attachParallaxEntity(far2);
             
             skyLayers = new ParallaxLayer.ParallaxEntity(1, this.mskies);
             skyLayers2 = new ParallaxLayer.ParallaxEntity(1, this.msunSet);
             skyLayers4 = new ParallaxLayer.ParallaxEntity(1, this.mDay);
             skyLayers3 = new ParallaxLayer.ParallaxEntity(1, this.msunRise);
             p2.attachParallaxEntity(skyLayers);
             p2.attachParallaxEntity(skyLayers2);
             p2.attachParallaxEntity(skyLayers4);
             p2.attachParallaxEntity(skyLayers3);
             scene.attachChild(p2);
             
	        p4.setParallaxChangePerSecond(-15);
            p5.setParallaxChangePerSecond(-15);
            p6.setParallaxChangePerSecond(-15);
            p7.setParallaxChangePerSecond(-15);
            
            
            
            scene.attachChild(p3);
            scene.attachChild(p4);
            scene.attachChild(p5);
            scene.attachChild(p7);
            scene.attachChild(p6);
			
			mDay.setAlpha(251);
			msunRise.setAlpha(251);
			msunSet.setAlpha(251);
		}

	}


	private int dayTime=0;
	private int alpha1 = 1;
	private int alpha2 = 254;
	private AnimatedSprite mWarningLight;
	private AnimatedSprite mArmorWarningLight;
	private Text DayText;


	

	
	private Rectangle speedMeter;
	
	private Sprite mFuelArrow;
	private Sprite mArmorArrow;
	private boolean KillAllBirds;
	private boolean Death = false;
	private int endlessDistance;
	private int passedDistance;
	private Text moneyText;
	private Sprite dollarHud;
	private Sprite markerGauge;
	private Sprite recordGauge;
	private Sprite brakeGauge;
	private Sprite boostGauge;
	private Sprite speedGauge;
	private Sprite fuelgauge;
	private Text RecordDayText;
	private int Fuel = 100;
	public int Armor = 100;
    private Rectangle altimeterMeter;
	
	private Sprite altimeterGauge;
	
	
	
	private HUD hud;
	private AudioManager audio;



	private int IncomeLevel = 1;
	private int incomeAmount;
	private int gameMode;
	private int timetoChange;

	/**
	 * Stores rather than returns the income. Levels 1 to 10 give 20 + 5 × (level − 1); for
	 * example, level 4 gives 35. Any other level leaves incomeAmount at its previous value, which
	 * starts at 0.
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

	@Override
	public boolean onSceneTouchEvent(Scene pScene,
			TouchEvent pSceneTouchEvent) {

		// Only mode 313 reacts to scene touches. Every touch is still reported as consumed.
		if (gameMode == 313) 
		{
			moveUp();
		}

		return true;
	}
	
	@Override
	public void onPause()
	{
		// Exceptions are swallowed here so that super.onPause() is always reached, as Android
		// requires.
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
			resumeMusic();
		}
		catch (Exception e) 
		{
		}
        // initPauseScene toggles isPaused, so resuming in these modes flips whatever pause state
        // was active before.
        if (gameMode == 1337 || gameMode == 313) 
        {
        	 initPauseScene();
        }
	        
		super.onResume();
	}
	
	/**
	 * Only modes 1337, 313, 1 and 212 get music. Every other mode resumes silently.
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
		// adjusted by hand, and flag 1 is AudioManager.FLAG_SHOW_UI.
		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE, 1);
		}
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER, 1);
		}
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		 {
			// Modes 200, 313, 1337, 6 and 212 send Back to initPauseScene. Mode 1 exits, 4 and 100
			// unload their post-game screens, and any other mode falls back to the default Back.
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
		
					runOnUiThread(new Runnable() {
			            public void run() 
			            {

			        		
							// The unload runs from a one-shot timer on the scene, 0.1 s after Back
							// is pressed.
							scene.registerUpdateHandler(new TimerHandler(.1f,
									new ITimerCallback() {
										@Override
										public void onTimePassed(
												TimerHandler pTimerHandler) {
											 try 
											 {
												 
												
												
	                        				// The challenge state is reset only after the unload,
	                        				// so anything that reads it during
	                        				// unloadChallengePostGame still sees the old values.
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
													

													
													// This retry does not check canBack again; it
													// unloads unconditionally after 3 s.
													unloadChallengePostGame(2);
							    						KillAllBirds = false;
							    						endlessDistance = 0;
							    						passedDistance = 0;
							    						Death = false;
				
												} catch (Exception e) {

												}
												// This sits outside the try, so the handler removes
												// itself even when the unload throws, and it fires
												// only once.
												scene.unregisterUpdateHandler(pTimerHandler);
	                    					
											}
										}));
	                        				}
	                        			

											} catch (Exception e) {

											}

											// Same one-shot rule as the inner timer: it
											// unregisters itself whether or not the body threw.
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
	    // cb stays null until LongOperation finishes, so lifecycle events before then are not
	    // forwarded. cb is static and shared by every instance of this activity.
	    if (cb != null)
	    {
	      cb.onStart(this);
	    }

	  }
	  @Override
	  protected void onStop() {
	    super.onStop();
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
	private static Chartboost cb;
	/**
	 * In modes 1337 and 313 this toggles a pause overlay on the HUD. In the other listed modes it
	 * leaves the current screen for the title.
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
	          // The resume and quit texts are touch areas only while visible, so hidden buttons
	          // never receive touches.
	          hud.registerTouchArea(resumeText);
	          hud.registerTouchArea(quitText); 
	           // setIgnoreUpdate freezes the game scene while the HUD keeps updating.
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
	    	 // The teardown runs on the update thread so children are not detached while the
	    	 // engine is iterating over them.
	    	 mEngine.runOnUpdateThread(new Runnable()
	        	{
					@Override
					public void run() 
					{
	        	 // The chase entity is cleared first so the camera does not keep following an
	        	 // entity that is about to be detached.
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

			unloadPostGame(1);
			Death = false;
		}
		else if (gameMode == 200) 
		{
			unloadScene();
			stopWarningSounds();
			unloadPlayer();
			KillAllBirds = false;
			Death = false;
			// Clear Variables
			Armor = 100;
			Fuel = 100;

			brakeGauge = null;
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
			unloadScene();
			loadTitle();
		}
	}
	/**
	 * Returns the next tip in a fixed rotation. The counter is advanced before the lookup, so it
	 * walks indices 0 to 17 and then wraps back to 0. R.array.Tips must hold at least 18 entries
	 * or the lookup goes out of bounds.
	 */
	public String tipGetter()
	{
		Random tipRandom = new Random();
		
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
	 * Starts at -1 so the first call to tipGetter advances to index 0. For example, -1 becomes 0,
	 * then 1, and 17 wraps to 0.
	 */
	int tipTime = -1;
	 protected boolean isPaused;
	 private CameraScene mPauseScene;
	 private Text resumeText;
	 
	/**
	 * Builds a sprite that toggles pause on ACTION_DOWN. It shares isPaused with initPauseScene,
	 * so both pause paths flip the same flag.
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
	                             
	                             // The arguments are modal draw off, modal update on and modal
	                             // touch on. The game stays visible underneath but stops updating,
	                             // and only the pause scene gets touches.
	                             scene.setChildScene(mPauseScene,false,true,true);
	                            Log.d("paused", "done");
	                         }
	                        
	                       
	                         break;
	                     default:
	                         break;
	                 }
	                 // All touch actions are consumed, not only ACTION_DOWN.
	                 return true;
	             };
	         };
	     
	         return pause;
	 }
	 /**
	  * doInBackground does no work. onPostExecute runs on the UI thread, so the Chartboost setup
	  * happens there after the task completes.
	  */
	 private class LongOperation extends AsyncTask<String, Void, String> {
		   
		    @Override
		    protected String doInBackground(String... params) {
		        return null;
		    }

		    @Override
		    protected void onPostExecute(final String result) {
				try {

					// cb is assigned before onCreate. If a later call here throws, the lifecycle
					// hooks still forward to this instance.
					cb = Chartboost.sharedChartboost();
					    String appId = "YOUR_CHARTBOOST_APP_ID";
					    String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";
					    cb.onCreate(Starthere.this, appId, appSignature, null);
					    cb.startSession();
					    cb.showInterstitial();
					    cb.onStart(Starthere.this);

			    
			   }
			   catch(Exception e)
			    {
				   
			    }
		    
		    }

		    @Override
		    protected void onPreExecute() {
		        
		    }

		    @Override
		    protected void onProgressUpdate(Void... values) {}
		}
}
