package com.privilio.android.flydogefly;

import android.opengl.GLES20;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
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
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class Starthere extends SimpleBaseGameActivity implements
		IOnSceneTouchListener {
	// ///////////////////////////////
	// DECLARATIONS
	// ///////////////////////////////

	// GRAPHICS
	private static ZoomCamera mBoundChaseCamera;
	private static Scene scene;
	private Body body;
	private float speed;
	private AnimatedSprite player;
	private BitmapTextureAtlas mBitmapTextureAtlas;
	private BitmapTextureAtlas mBoostGaugeAtlas;
	private Text DayText;
	// Particle
	private ITextureRegion mSmokeRegion;
	private ITextureRegion mFeatherRegion;
	private TiledTextureRegion mMoneyRegion;

	// ALTERABLE
	private IUpdateHandler gameHandler;
	private boolean Death = false;
	private boolean KillAllBirds;
	private boolean useUnlock;
	private Text moneyText;
	private int playerMoney = 0;
	private int incomeAmount;
	private int cashEarned = 0;
	private int EngineLevel = 1;
	private boolean Tapped = false;
	// ITERATORS
	protected int incomeTicker;
	protected int timePassed;
	private int timeFlying = 0;
	private int timeforBird;
	private int timeuntilParticle;
	private float fromred;
	private float fromgreen;
	private float fromblue;

	// timing
	private Vector2 v;
	private float maxSpeed;
	// boosting
	private boolean Boosting;
	private int Boosts;

	// ///////////////////////////////
	// METHODS
	// ///////////////////////////////

	public void updateBoostSprite() {
		// Uses up one boost and shows the gauge one step lower
		if (Boosts <= 0) {
			// Gauge 0
			mBoostGaugeAtlas.clearTextureAtlasSources();
			// With no boosts left this only redraws the empty gauge. Counts above 10 match no
			// branch, so nothing is spent.
			BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					mBoostGaugeAtlas, this, "boostzero.png", 0, 0);
		} else if (Boosts == 1) {
			// Gauge 0
			Vector2 v2 = body.getLinearVelocity();
			// A boost is spent only while not already boosting and while horizontal speed is at or
			// below maxSpeed. Otherwise the count and the gauge stay as they are.
			if (Boosts > 0 && Boosting == false && v2.x <= maxSpeed) {
				mBoostGaugeAtlas.clearTextureAtlasSources();
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(
						mBoostGaugeAtlas, this, "boostzero.png", 0, 0);
				// The gauge is loaded before the decrement, so it already shows the new count. For
				// example, Boosts 3 loads "boosttwo.png" and then becomes 2.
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

	public void Boost() {
		// CALLED BY updateBoostSprite()
		// AFFECTS float speed
		// Boost once
		if (Boosting == false) {
			// The boosted speed is cut to a whole number. For example, 10.5 * 1.75 = 18.375 is
			// stored as 18.
			int buttonpoint = (int) (speed * 1.75);
			speed = buttonpoint;

		}

	}

	public void checkUnlockedPlayer() {

		if (useUnlock == true) {

			// The atlas is cleared first so the new 3x3 sheet replaces the old one at 0,0 instead
			// of adding to it.
			mBitmapTextureAtlas.clearTextureAtlasSources();
			BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
					mBitmapTextureAtlas, this, "playerunlock.png", 0, 0, 3, 3);
		} else if (useUnlock == false) {

			mBitmapTextureAtlas.clearTextureAtlasSources();
			BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
					mBitmapTextureAtlas, this, "player.png", 0, 0, 3, 3);
		}

	}

	public void updateBoostSpriteForHud() {
		// Clearing happens before the branches, so a count above 10 leaves the gauge atlas with no
		// source. Unlike updateBoostSprite, this method only shows the count and never spends a
		// boost.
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
		player.setVisible(false);
		// Clearing the chase entity leaves the camera at the crash instead of following the hidden
		// player.
		mBoundChaseCamera.setChaseEntity(null);

		// The smoke emits 50 particles per second with at most 100 alive, starting 20 units ahead
		// of the player's x.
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
		// Red stays at 1, green falls from 1 to 0 and blue stays 0, so smoke turns from yellow to
		// red over 5 s.
		particleSystem.addParticleModifier(new ColorParticleModifier<Sprite>(
				0, 5, 1, 1, 1, 0, 0, 0));
		particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(
				0.5f, 5f, 1f, 0f));

		scene.attachChild(particleSystem);

		// The money burst uses the same rate but allows at most 35 particles.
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
				// Spawning is stopped before detaching so no new particles are created during
				// removal.
				particleSystem2.setParticlesSpawnEnabled(false);
				scene.detachChild(particleSystem2);
				particleSystem.setParticlesSpawnEnabled(false);
				scene.detachChild(particleSystem);
				try {
					particleSystem2.dispose();
					particleSystem.dispose();
				} catch (Exception e) {
				}
				// Unregistering this timer makes the cleanup run only once.
				scene.unregisterUpdateHandler(pTimerHandler);
			}

		}));
	}

	public void spawnFeathers(final AnimatedSprite Bird) {

		final SpriteParticleSystem particleSystem = new SpriteParticleSystem(
				new PointParticleEmitter(Bird.getX() + 20, Bird.getY()), 15,
				15, 10, this.mFeatherRegion, this.getVertexBufferObjectManager());
		// Scaling the system entity doubles the size of the whole burst.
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
		// Feathers fade out by 3.3 s, before the 3.5 s timer removes the system.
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

	public float getEngineSmoke() {
		// Smoke end scale rises by 0.2 per engine level, from 0.6 at level 1 to 2.4 at level 10.
		// Any other level gets 1.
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

	public void planeParticles() {
		timeuntilParticle++;

		// A new smoke puff starts on every eleventh call.
		if (timeuntilParticle > 10) {

			// The puff is emitted 5 units behind the player's x.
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
			// The colour moves from the current from* values to grey over 2.5 s.
			particleSystem.addParticleModifier(new ColorParticleModifier<Sprite>(
					0f, 2.5f, fromred, 0.56f, fromgreen, 0.54f, fromblue, 0.55f));
			// Alpha reaches 0 at 3.4 s, so particles are already invisible when the 3.5 s timer
			// detaches the system, before their 3.8 s expiry.
			particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(
					0.5f, 3.4f, 1f, 0f));

			scene.attachChild(particleSystem);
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

	public void getTimeForBird() {
		// The further the player gets, the more often birds spawn
		if (player.getX() > 100) {
			// The checks run from lowest to highest distance so the last match wins. Reordering
			// them would let a smaller distance override a larger one. Up to x 100, timeforBird
			// keeps whatever value it already had.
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
					updateIncomeAndMoney();

					powerupTime++;
					planeParticles();
					Brakes();

					// Death can be set by one of the calls above during this frame. The handler
					// then unregisters itself, but the rest of this frame still runs.
					if (Death == true) {
						scene.unregisterUpdateHandler(this);
					}

					// A powerup appears every 501 frames, because the counter must pass 500.
					if (powerupTime > 500) {
						// 0 IS THE DEFAULT POWERUP
						spawnPowerUp(0);
						powerupTime = 0;
					}

					timeFlying++;

					// Iterators
					incomeTicker++;

					birdTime++;
					// A bird spawns every timeforBird + 1 frames.
					if (birdTime > timeforBird) {
						spawnBird();
						birdTime = 0;
					}
					if (Tapped == true) {
						timePassed = timePassed + 1;
					}

					v = body.getLinearVelocity();
					// Horizontal velocity is forced to speed every frame, while vertical velocity
					// is left to the physics world.
					body.setLinearVelocity(speed, v.y);
					// slowly fall back to maximum speed after a boost
					if (speed > maxSpeed) {
						time++;
						if (time > 5) {
							speed = (float) (speed - 0.1);
							time = 0;
						}
					}

					// The Boosting flag clears only once the decay has brought speed back to
					// maxSpeed or below.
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

	public void updateIncomeAndMoney() {

		// Income is paid every 251 ticks. The same amount is added to both the balance and
		// cashEarned.
		if (incomeTicker > 250) {
			playerMoney = playerMoney + incomeAmount;

			cashEarned = cashEarned + incomeAmount;
			incomeTicker = 0;
		}
		// The money text is refreshed on every call, not only when income is paid.
		moneyText.setText("" + Integer.toString(playerMoney));

	}

	public void growDay() {
		// shrink, then grow back

		final SequenceEntityModifier secondModifier = new SequenceEntityModifier(
				new ScaleModifier(0.5f, 1, 0.7f), new ScaleModifier(
						0.5f, 0.7f, 1));

		// The text shrinks to 0.7 over 0.5 s and grows back over 0.5 s, one second in all.
		DayText.registerEntityModifier(secondModifier);

	}

	public void growWrench(final AnimatedSprite wrench,
			final IUpdateHandler handler) {

		// Rotated and launched up and to the right
		final ParallelEntityModifier secondModifier = new ParallelEntityModifier(
				new RotationModifier(1.5f, 0f, 300), new MoveYModifier(
						1.5f, wrench.getY(), -1440), new MoveXModifier(1.5f,
						wrench.getX(), wrench.getX() + 2000));
		// Over 1.5 s the wrench turns 300 degrees, moves 2000 units right and moves to y -1440.
		wrench.registerEntityModifier(secondModifier);
		// The timer length matches the 1.5 s modifiers, so removal happens once the flight ends.
		scene.registerUpdateHandler(new TimerHandler(1.5f, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				try {
					// While KillAllBirds is true, the wrench and its handler are left in the
					// scene.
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

}
