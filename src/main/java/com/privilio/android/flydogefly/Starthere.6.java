package com.privilio.android.flydogefly;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.ParallaxLayer;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.HorizontalAlign;

public class Starthere extends SimpleBaseGameActivity implements IOnSceneTouchListener
{
	
	//Camera
	private static ZoomCamera mBoundChaseCamera;
	
	//Scene
	private static Scene scene;
	
	// Values
	private int passedDistance = 0;
	private int challengeRecord = 0;
	private int Boosts;
	public int Armor = 100;
	private int EngineLevel = 1;
	private int endlessDistance;
	private int cashEarned = 0;
	private int Day = 1;
	private int ChallengeDay;
	private int Distance = 0;
	private int timeFlying = 0;
	private int Fuel = 100;
	private int RecordDays = 60;
	private float oldY;
	private int gameMode;
	
	//Gauges
	private Rectangle altimeterMeter;
	private Rectangle speedMeter;
	private Sprite brakeGauge;
	private Sprite markerGauge;
	private Sprite recordGauge;
	
	private boolean KillAllBirds;
	private int rotation;
	private int RecordDistance;
	private Text DistanceText;
	protected boolean canBack;
	private Text recordDistanceText;
	
	private boolean BoostHappend;
	private float   speed;
	private boolean highAltitude = false;
	private boolean mediumAltitude = false;
	
	//Hud
	private Text DayText;
	private HUD hud;
	private AnimatedSprite mWarningLight;
	private Sprite mFuelArrow;
	private Font mFont; private int FuelMax;
	
	//Crash
	private int playerXSim;
	private int playerYSim;
	
	private boolean lowAltitude = false;	
	
	//Physics
	private Body body;	
	private Vector2 v;
	
	//Post GAME
	private Text flightTime;
	private Text distanceTravelled;
	private Text moneyEarned;
	private Sprite PostGame;
	private static ITextureRegion mPostGameRegion;
	private ITextureRegion mChallengePostGameRegion;
	
	//Paralax
	private ParallaxLayer p4;
	private ParallaxLayer p5;
	private ParallaxLayer p6;
	
	//Play
	private AnimatedSprite player;
	private ITextureRegion mFlyRegion;
	private Sprite flySprite;
	
	//Physics
	private PhysicsWorld mPhysicsWorld;
	
	private boolean endGame = false;
	private boolean Death = false;
	public void loadChallengeModePostGame(float x ,float y)
	{
		canBack = false;
		Day = 0;
		Death = false;
		gameMode = 100;
		Armor = 100;
		Fuel = 100;
		
		loadSave();
		
		SaveChallengeMode();
				
		// Bounds are switched off so the camera can chase the panel wherever it is placed.
		mBoundChaseCamera.setBoundsEnabled(false);
		
		
		// The panel's y is clamped between -240 and 0. An x under 500 is replaced by the camera
		// centre.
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
		
		// timeFlying is shown divided by 50 as seconds. For example, 500 gives "-10 Seconds-".
		// Each Text holds at most 60 characters.
		flightTime = new Text(PostGame.getX()+200, PostGame.getY()+190, mFont, "-"+Integer.toString(timeFlying/50)+" Seconds-", 60, new TextOptions(HorizontalAlign.LEFT), getVertexBufferObjectManager());
		distanceTravelled = new Text(PostGame.getX()+200, PostGame.getY()+315, mFont, "-"+Integer.toString(endlessDistance)+"Ft-", 60, new TextOptions(HorizontalAlign.LEFT), getVertexBufferObjectManager());
		moneyEarned = new Text(PostGame.getX()+200, PostGame.getY()+250, mFont, ""+Integer.toString(cashEarned), 60, new TextOptions(HorizontalAlign.LEFT), getVertexBufferObjectManager());
		
		// The button sits 50 px inside the bottom-right corner of a 720 by 480 area measured from
		// the panel.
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
		
		// These hold starting Y positions, read before any modifier moves the texts.
		final float flightTimeOGX = flightTime.getY(); final float distanceTravelledOGX = distanceTravelled.getY(); final float moneyEarnedOGX = moneyEarned.getY(); 
		
		       SequenceEntityModifier entityModifier  = new SequenceEntityModifier  (new AlphaModifier(2.5f, 0.0f, 1.0f));
		// Each text starts 400 below its place, overshoots 50 above it, then settles back.
		final  SequenceEntityModifier entityModifier2 = new SequenceEntityModifier  (new MoveYModifier(1.6f, flightTimeOGX + 400,flightTimeOGX -50),new MoveYModifier(0.5f, flightTimeOGX -50, flightTimeOGX));
		final  SequenceEntityModifier entityModifier3 = new SequenceEntityModifier  (new MoveYModifier(1.8f, moneyEarnedOGX+ 400,moneyEarnedOGX-50 ),new MoveYModifier(0.5f, moneyEarnedOGX-50,moneyEarnedOGX));
        final  SequenceEntityModifier entityModifier4 = new SequenceEntityModifier  (new MoveYModifier(1.9f, distanceTravelledOGX + 400, distanceTravelledOGX -50),new MoveYModifier(0.5f, distanceTravelledOGX  -50, distanceTravelledOGX));
        
        final float flySpriteTravelledOGX =  flySprite.getY();
        
        final  SequenceEntityModifier entityModifier5 = new SequenceEntityModifier  (new MoveYModifier(1.9f, flySpriteTravelledOGX + 400, flySpriteTravelledOGX -50),new MoveYModifier(0.5f, flySpriteTravelledOGX  -50, flySpriteTravelledOGX));
        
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
		
		// The button only becomes touchable when this 3 s timer fires. The timer then unregisters
		// itself so it fires once.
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
	public void loadPostGame(final float  x,final float  y)
	{
		
		scene.registerUpdateHandler(new TimerHandler(3, new ITimerCallback() 
		{			    
		    public void onTimePassed(final TimerHandler pTimerHandler) 
		    {
		    	// Zoom is reset to 1 before the panel is built after the 3 s delay.
		    	mBoundChaseCamera.setZoomFactor(1);
				tempLoadPostGame(x,y);
				scene.unregisterUpdateHandler(pTimerHandler);
		    }
		}));
	}
	public void stopParallax()
	{
		p4.setParallaxChangePerSecond(0);
		p5.setParallaxChangePerSecond(0);
		p6.setParallaxChangePerSecond(0);
	}
	private Text tipForYou;
	public void tempLoadPostGame(float x ,float y)
	{
		
		Death = false;
		gameMode = 4;
		Armor = 100; 
		Fuel  = 100;
		Save();
		
				
		mBoundChaseCamera.setBoundsEnabled(false);
		
		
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
		tipForYou = new Text(PostGame.getX()+10, PostGame.getY()+350, mFont, tipGetter(), 180,new TextOptions(HorizontalAlign.LEFT), getVertexBufferObjectManager());
		
		// Scaling about the centre keeps the shrunk tip in the middle of where it was laid out.
		tipForYou.setScaleCenter(tipForYou.getWidth()/2,tipForYou.getHeight()/2);
		tipForYou.setScale(0.75f);
		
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
		
		       float flightTimeOGX = flightTime.getY();       float distanceTravelledOGX = distanceTravelled.getY();       float moneyEarnedOGX = moneyEarned.getY();       float tipSpriteTravelledOGX =  tipForYou.getY();
		
		       SequenceEntityModifier entityModifier  = new SequenceEntityModifier(new AlphaModifier(2.5f, 0.0f, 1.0f));
        final  SequenceEntityModifier entityModifier2 = new SequenceEntityModifier(new MoveYModifier(1.6f,flightTimeOGX + 400,flightTimeOGX -50),new MoveYModifier(0.5f, flightTimeOGX -50, flightTimeOGX));
        final  SequenceEntityModifier entityModifier3 = new SequenceEntityModifier(new MoveYModifier(1.8f,moneyEarnedOGX+ 400,moneyEarnedOGX-50 ),new MoveYModifier(0.5f, moneyEarnedOGX-50,moneyEarnedOGX));
        final  SequenceEntityModifier entityModifier4 = new SequenceEntityModifier(new MoveYModifier(1.9f,distanceTravelledOGX + 400, distanceTravelledOGX -50),new MoveYModifier(0.5f, distanceTravelledOGX  -50, distanceTravelledOGX));
        
        final float flySpriteTravelledOGX =  flySprite.getY();
        
        final  SequenceEntityModifier entityModifier5 = new SequenceEntityModifier  (new MoveYModifier(1.9f, flySpriteTravelledOGX + 400, flySpriteTravelledOGX -50),new MoveYModifier(0.5f, flySpriteTravelledOGX  -50, flySpriteTravelledOGX));
        
        final SequenceEntityModifier entityModifier6 = new SequenceEntityModifier  (new MoveYModifier(1.9f, tipSpriteTravelledOGX + 400, tipSpriteTravelledOGX -50),new MoveYModifier(0.5f, tipSpriteTravelledOGX  -50, tipSpriteTravelledOGX));
		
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
		// The money text has already been built, so clearing the total here does not change what
		// is shown.
		cashEarned = 0;
	}
	public void enlarge(Text armorText2)
	{
		// The text shrinks to 0.7 and returns to full size over 0.4 s.
		final SequenceEntityModifier entityModifier = new SequenceEntityModifier(new ScaleModifier(0.2f,1.0f, 0.7f),new ScaleModifier(0.2f,0.7f, 1.0f));
		armorText2.registerEntityModifier(entityModifier);
	}
	
	
	public void screenShake()
	{
		float hudPos = hud.getX();
		// The HUD swings 50 px left to 50 px right, then back to its start, taking 0.3 s in all.
		final SequenceEntityModifier entityModifier4 = new SequenceEntityModifier(new MoveXModifier(0.15f,hudPos - 50,hudPos + 50),new MoveXModifier(0.15f,hudPos + 50,hudPos));
	    hud.registerEntityModifier(entityModifier4);
	}
	
	/**
	 * Any Mode other than 1 or 2 only removes the post-game entities.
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
	
	private int FuelTimer; private int FuelEff;
	public void updateFuelGauge()
	{
		FuelTimer ++;
		FuelEff = EngineLevel;
		// FuelTimer is incremented before the check and reset to 0, so one unit of fuel burns
		// every FuelMax + 1 calls.
		if(FuelTimer > FuelMax )
		{
			if(Fuel >0)
			{
				Fuel --;
				// Warning sounds are stopped on every burn and started again below only when
				// rotation is 30 or less.
				stopWarningSounds();
				if(Fuel > 8)
				{
					// For example, Fuel 100 gives 192, so the arrow turns 92. Fuel 19 gives 30,
					// which starts the warning. Fuel 8 or less leaves the arrow where it was.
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

			}
			FuelTimer = 0;
		}
		
	}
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
			// the brake gauge.
			markerGauge.setPosition(brakeGauge.getX()+Distance/100, 10);
			recordGauge.setPosition(brakeGauge.getX()+RecordDistance/100, 10);
		}
		if(gameMode == 1337)
		{
			// Endless distance is the player's x plus every 40000 already wrapped. For example,
			// after one wrap with the player at x 1200, this gives 41200.
			endlessDistance = ((int)player.getX())+passedDistance;
			DistanceText.setText(Integer.toString(endlessDistance));
			if(endlessDistance > challengeRecord)
			{
				challengeRecord = endlessDistance;
				recordDistanceText.setText("Record: "+Integer.toString(challengeRecord));
			}
		}
	}
	public void unloadHUD()
	{
		// The HUD is detached from the camera before it is disposed.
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
	public void updateDayCounter()
	{
		DayText.setText("Day: "+Integer.toString(Day));
		growDay();
	}
	public void updateChallengeDayCounter()
	{
		DayText.setText("Day: "+Integer.toString(ChallengeDay));
		growDay();
	}
	public void updateAltitude(int Mode)
	{	
		if(!KillAllBirds)
		{
			// playerXSim holds the height above the y 480 line and playerYSim holds the x
			// position. For example, y 100 gives a height of 380.
			playerXSim = -((int)player.getY()-480);
			playerYSim = (int)player.getX();
		
		// Above height 1000 the vertical velocity is forced to 10, which pushes y up and so brings
		// the player back down.
		if(playerXSim > 1000)
		{
			Vector2 v = body.getLinearVelocity();
			body.setLinearVelocity(v.x ,10);
		}
		
		if(playerXSim >0)
		{
			// A negative height makes the bar grow upward. A height of 400 gives -100.
			altimeterMeter.setHeight((playerXSim/4)*-1);
		}
		// These checks run as a cascade, not as else-if. Below 300 all three altitude calls run,
		// and the last colour, red, wins.
		if(playerXSim < 480)
		{
			highAltitude();		
			altimeterMeter.setColor(0.0f, 1.0f, 0.0f);
		}
		if(playerXSim < 350)
		{
			mediumAltitude();	
			altimeterMeter.setColor(1.0f, 1.0f, 0.00f);
		}
		if(playerXSim < 300)
		{
			lowAltitude();
			altimeterMeter.setColor(1.0f, 0.0f, 0.0f);
		}	
		// Height 0 or less ends the run once. KillAllBirds skips this whole block on every later
		// call.
		if(playerXSim <= 0)
		{
			if(endGame == false)
			{
					playerXSim = 300;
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
		// The normal mode finishes at x 30000. RecordDays keeps the fewest days needed.
		if(playerYSim >=30000)
		{
			if(Mode == 1)
			{
				if(endGame==false)
				{
					if(Day < RecordDays)
					{
						RecordDays = Day;
					}
					playerYSim = 0;
					KillAllBirds = true;
					landPlane();  
				}
			}
		}
		
		// In endless mode, reaching x 40000 wraps the player back to x 550 and keeps its height.
		// The 40000 goes into passedDistance so the shown distance keeps counting up.
		if(playerYSim >=40000)
		{
			if(Mode == 2)
			{
				if(endGame==false)
				{
						playerYSim = 0;
						float oldY = player.getY();
						passedDistance = passedDistance + 40000;
						player.setX(550);
						player.setY(oldY);
						// Two boosts are added only while the count is 8 or less. Starting from 10
						// or less, the count never passes 10.
						if(Boosts <=8)
						{
							Boosts=Boosts+2;
							updateBoostSpriteForHud();
						}
						// The physics world is swapped for a new one with gravity (0,5). The
						// player body is rebuilt in it and given the current speed forward and -5
						// upward, so the flight goes on without a stop.
						scene.unregisterUpdateHandler(mPhysicsWorld);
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
		
		// While endGame is set, playerDeath(2) runs on every call.
		if(endGame == true)
		{
			playerDeath(2);
		}

	}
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
			// The bar height is -(speed*24 - 25). Speed 10 gives -215 and speed 5 gives -95. Above
			// 10 the bar is pinned at -247.
			speedMeter.setHeight(((((speed*24))-25))*-1); 
			speedMeter.setColor(0.0f, 1.0f, 0.0f);
		}
		// The later checks override the colour: below 3 is red, below 5 is yellow, up to 10 is
		// green.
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
    
}
