package com.privilio.android.flydogefly;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import org.andengine.engine.camera.ZoomCamera;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.HorizontalAlign;

/**
 * Upgrade screen and tutorial dialogs of the game. Engine objects are built on the engine side,
 * while every Android dialog is posted to the UI thread with runOnUiThread.
 */
public class Starthere extends SimpleBaseGameActivity implements IOnSceneTouchListener{
	private boolean minUI = false;
	
	private ITextureRegion mUpgradeText;
	private Sprite mUpgradeTextSprite;
	private Sprite mDollarSprite;
	private Sprite mFlySprite;
	private Sprite mHelpSprite;
	private ITextureRegion mFlyButtonRegion;
	private ITextureRegion mHelpIcon;
	private ITextureRegion mSmallDollar;
	
	private SharedPreferences mSharedPreferences;
	private Font mFont;
	
	private Text IncomeText;
	private Text BrakesText;
	private Text RadarText;
	private Text ArmorText;
	private Text EngineText;
	private Text BoostText;
	private Text FuelText;
	private Text WingsText;
	private Text FuelEffText;
	private Text CashText;
	
	private Text IncomeUpgrade;
	private Text BrakesUpgrade;
	private Text RadarUpgrade;
	private Text ArmorUpgrade;
	private Text EngineUpgrade;
	private Text BoostUpgrade;
	private Text FuelUpgrade;
	private Text WingsUpgrade;
	private Text FuelEffUpgrade;
	
	/**
	 * Cleared only when the in-game tutorial reaches its final page.
	 */
	private boolean firstRun = true;
	private int playerMoney = 0;
	private int Music;
	private int Sound;
	private int gameMode;
	/**
	 * Static, so it is shared by every instance of this activity. Both scene and mBoundChaseCamera
	 * must be set before loadUpdateScreen runs, or its first use of them throws a
	 * NullPointerException.
	 */
	private static Scene scene;
	
	private int ArmorLevel = 1;
	private int ArmorCost = 100;
	
	private static ZoomCamera mBoundChaseCamera;
	
	/**
	 * While true, the upgrade-screen tutorial opens each time loadUpdateScreen runs. Only reaching
	 * the last tutorial page clears it.
	 */
	private boolean tutorialMode = true;
	private int tutorialNum = 0;
	private int gameTutorialNum = 0;
	private boolean KillAllBirds;
	
	/**
	 * Builds the upgrade screen on the static scene. mFont, mUpgradeText, mSmallDollar,
	 * mFlyButtonRegion and mHelpIcon must already be loaded, because their sizes place the
	 * sprites.
	 */
	public void loadUpdateScreen(){
		gameMode = 212;
		stopGameMusic();
		loadOptionsMusic();
		KillAllBirds = false;
		
		// Each stat has a level label and a cost label, and both call the same upgrade method, so
		// a tap on either buys. The number after the string is the most characters this Text can
		// ever show, so later setText calls must stay within it.
		ArmorUpgrade = new Text(90, 55, mFont, "+("+Integer.toString(ArmorLevel)+")", 60, new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager()) {
			 @Override
		        public boolean onAreaTouched( TouchEvent pSceneTouchEvent,
		                final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		            // Acts only on the down event, so one tap causes one purchase even though move
		            // and up events reach this handler too.
		            if(pSceneTouchEvent.isActionDown()) {
		            	ArmorUpgrades();
		            }
		            // Returning true consumes every touch on this label, including ones that buy
		            // nothing.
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
		// Unlike the other cost labels, this one has no touch handler, so tapping it does nothing.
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
		// Can hold at most 55 characters, which is far more than the 11 characters of any int.
		CashText = (new Text(620, 30, mFont, ""+Integer.toString(playerMoney), 55, new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager()));

		// Full 720x480 backdrop. It is attached first so everything attached later draws over it,
		// and the camera chases it so the view stays on the screen.
		mUpgradeTextSprite = new Sprite(0, 0, 720, 480, mUpgradeText, mEngine.getVertexBufferObjectManager());
		// Puts the dollar icon's right edge at x=615, just left of CashText at x=620. A
		// 20-pixel-wide icon would start at x=595.
		mDollarSprite = new Sprite(615-mSmallDollar.getWidth(), 15, mSmallDollar, this.getVertexBufferObjectManager());
		// Right edge 25 pixels in from the 720-wide screen, bottom flush with the 480 edge.
		mFlySprite = new Sprite(720-mFlyButtonRegion.getWidth()-25, 480-mFlyButtonRegion.getHeight(), mFlyButtonRegion, this.getVertexBufferObjectManager()){
		    	@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {
					if(pSceneTouchEvent.isActionDown()){
		            	// Leaves the upgrade screen first, then saves, and only then starts the
		            	// game, so the saved state is written before the game loads.
		            	unloadScene();
		            	stopOptionsMusic();
		            	Save();
		            	loadGame();
		            }
		            return true;
				}
		    };
		// Sits 245 pixels in from the right edge and 20 pixels above the bottom.
		mHelpSprite = new Sprite(720-mHelpIcon.getWidth()-245, 480-mHelpIcon.getHeight()-20, mHelpIcon, this.getVertexBufferObjectManager()){
	    	@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					// Restart at page 0, because startTutorial always shows page 0's text first
					// and the counter must match it.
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
		// Run after the labels exist, since they write into those Text objects.
		updateEngineText();
		updateFuelText();
		updateBoostText();
		updateWingsText();
		updateFuelEffText();
		updateRadarText();
		updateBrakeText();
		updateIncomeText();
		updateArmorText();
		// Attached last so the cash amount draws above the backdrop.
		scene.attachChild(CashText);
		// Touch and scene code runs off the UI thread, and an AlertDialog has to be built there.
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
	 * Calls initPauseScene before posting the dialog. gameTutorial calls it again once the last
	 * page is passed.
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
	
	public void startTutorialRunnable(){
		this.runOnUiThread(new Runnable() {
	        @Override
	        public void run() {  
	        	startTutorial();  
	        }
	    });
	}
	
	
	/**
	 * Four-page in-game tutorial. gameTutorialNum is a field, so the page survives between taps.
	 */
	public void gameTutorial(){
		
		
		AlertDialog.Builder b = new AlertDialog.Builder(this);
		LayoutInflater factory = getLayoutInflater();
		final View fromToLayout = factory.inflate(R.layout.tutorials, null);
		b.setView(fromToLayout);
		final Button prev = (Button) fromToLayout.findViewById(R.id.button1);
		final Button next = (Button) fromToLayout.findViewById(R.id.button2);
		final TextView title = (TextView) fromToLayout.findViewById(R.id.textView1);
		final TextView gameTutText = (TextView) fromToLayout.findViewById(R.id.textView2);
		title.setText(R.string.gameTutonetitle);
		gameTutText.setText(R.string.gameTutone);
		// Lets long page text scroll inside the TextView.
		gameTutText.setMovementMethod(new ScrollingMovementMethod());
		
		final AlertDialog alertDialog = b.create();
		
		next.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The cap of 8 is never reached here, because reaching 4 finishes the tutorial and
				// resets the counter. During use the counter stays between 0 and 3.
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
				// Finishing clears firstRun and saves before dismissing, then resets the counter
				// so the next run starts on page 0.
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
				// Floors at 0, so Prev on the first page just shows page 0 again.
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
	 * Eight-page upgrade-screen tutorial. Pages are 0 to 7, and reaching 8 ends it.
	 */
	public void startTutorial(){
		
		AlertDialog.Builder b = new AlertDialog.Builder(this);
		LayoutInflater factory = getLayoutInflater();
		final View fromToLayout = factory.inflate(R.layout.tutorials, null);
		b.setView(fromToLayout);
		final Button prev = (Button) fromToLayout.findViewById(R.id.button1);
		final Button next = (Button) fromToLayout.findViewById(R.id.button2);
		final TextView title = (TextView) fromToLayout.findViewById(R.id.textView1);
		final TextView tutText = (TextView) fromToLayout.findViewById(R.id.textView2);
		title.setText(R.string.tutonetitle);
		tutText.setText(R.string.tutone);
		
		final AlertDialog alertDialog = b.create();
		
		next.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Capped at 8, the value that ends the tutorial below.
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
				// tutorialMode is cleared before Save runs, so whatever Save writes already
				// includes the cleared flag. The counter then goes back to 0 for the next time the
				// help icon is used.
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
				// Floors at 0, so Prev on the first page shows page 0 again.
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
	 * Reads settings from the app's default SharedPreferences and keeps that instance in
	 * mSharedPreferences.
	 */
	public void loadOptions(){
		
		mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		// Music and Sound default to 1 when no value has been stored.
		Music = mSharedPreferences.getInt("Music", 1);
		Sound = mSharedPreferences.getInt("Sound", 1);
		// A missing key keeps minUI's current value, which starts as false.
		minUI = mSharedPreferences.getBoolean("minUI", minUI);
		
	}
}
