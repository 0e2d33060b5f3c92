package com.privilio.android.flydogefly;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import java.util.Random;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class Starthere extends SimpleBaseGameActivity implements IOnSceneTouchListener
{
	protected int ArmorStats;
	
	private int playerMoney = 0;
	private int EngineLevel = 1;
	private int WingsLevel = 1;
	private int Distance = 0;
	private int Fuel = 100;
	public int Armor = 100;
	
	private int Birds;
	private boolean KillAllBirds;
	
	private TiledTextureRegion mBirdRegion;
	private TiledTextureRegion mFuelRegion;
	private TiledTextureRegion mMoneyRegion;
	private TiledTextureRegion mRepairRegion;

	private static Scene scene;
	private Body body;
	private Vector2 v;
	private AnimatedSprite player;
	private float speed;
	private float moveUpAmount;

	
	
	/**
	 * Maps WingsLevel 1 to 10 onto the upward vertical velocity used by moveUp; negative y is
	 * upward here. Any other level leaves moveUpAmount unchanged, and its default is 0.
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
	 * Replaces only the vertical velocity and keeps the current horizontal one. Does nothing once
	 * Fuel reaches 0. getWingLevel must have run first, or the push is 0.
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
		
		// The first coin flip places the pickup up to 149 px above or below the player; with the
		// player at y=300 that gives y from 151 to 449.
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
	    
	 
	    // The second flip gives a repair half the time. Otherwise Mode 1 gives fuel and any other
	    // Mode gives money.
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
		// Spawns 500 px ahead of the player so it scrolls into view.
		final AnimatedSprite Fuels = new AnimatedSprite(player.getX() + 500, placeY, mFuelRegion, this.getVertexBufferObjectManager());
		
		Fuels.animate(new long[]{200,200,200,200}, 0, 3, true);
		Fuels.setScale(2);
		scene.attachChild(Fuels);
		
		IUpdateHandler repairHandler = new IUpdateHandler() 
		{
		
					private int time;

			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(float pSecondsElapsed) 
			{
				
				// time counts update calls, not seconds, so the 1500-tick lifetime depends on
				// frame rate.
				time++;
				 if(time > 1500){
				    try{
				       	scene.detachChild(Fuels);
						scene.unregisterUpdateHandler(this);
					} catch (Exception e) {}
				 }
				
				// The KillAllBirds flag also clears pickups, not only birds.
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
						// Fuel stays at or below 100; 85 is the highest level where +15 cannot
						// pass 100.
						if (Fuel <= 85) 
						{
							growWrench(Fuels,this);
							Fuel = Fuel + 15;
							scene.unregisterUpdateHandler(this);
						}
						if (Fuel > 85) 
						{
							growWrench(Fuels,this);
							Fuel = 100;
							scene.unregisterUpdateHandler(this);
						}
					} catch (Exception e) {}
				}
				
			}
		};
		scene.registerUpdateHandler(repairHandler);
	}
	
	
	public void spawnRepair(int placeY)
	{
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
						// Armor stays at or below 100 once a repair is collected above 80.
						if (Armor < 80) 
						{
							Armor += 20;
							growWrench(Repair,this);
						}
						if (Armor > 80) 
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
					
				 if(time > 1500)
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
		// No more than 30 birds are live at once. Each removal path decrements Birds so new spawns
		// can resume.
		if(Birds < 30)
		{
		Birds++;
		Random rand = new Random();
		 // Birds also get a third option that spawns level with the player.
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
		    
	
		    final AnimatedSprite Bird = new AnimatedSprite(player.getX() + 525,  placeY, mBirdRegion, this.getVertexBufferObjectManager());
			Bird.animate(new long[] { 125, 125, 125, 125, 125 }, 0, 4,true);
			Bird.setScale(2);
			 // The end x is fixed when the bird spawns and does not follow the player. With the
			 // player at x=100, the bird flies from 625 to -300 over 5 seconds.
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
												
										if(KillAllBirds)
										{
											try
											{
											Birds = Birds - 1;
											scene.detachChild(Bird);
								            scene.unregisterUpdateHandler(this);
											} catch (Exception e) {}
										}
							 
										if(time > 1500)
										{
										    try{
										    	Birds = Birds - 1;
										       	scene.detachChild(Bird);
												scene.unregisterUpdateHandler(this);
											} catch (Exception e) {}
										 }
										
								        if (player.collidesWith(Bird)) 
								        {
								        	
								        	try
								        	{
								        	screenShake();
								        	spawnFeathers(Bird);
								        	Birds = Birds - 1;
								        	// A hit costs ArmorStats armor, pushes the player
								        	// downward at y velocity 10 and halves the forward
								        	// speed.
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
		// Maps EngineLevel 1 to 10 onto forward speed. Any other level leaves speed unchanged.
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
	
	
	
	
}
