package com.privilio.android.flydogefly;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

import android.graphics.Color;

/**
 * Game activity that loads every texture, the font and all audio once in onCreateResources. Each
 * BitmapTextureAtlas field pairs with the region cut from it. Every image is placed at 0,0, so
 * each atlas must be at least as wide and tall as its PNG.
 */
public class Starthere extends SimpleBaseGameActivity implements IOnSceneTouchListener{
	
	/**
	 * Tiled regions hold animation frames. Each frame's size is the atlas size divided by the
	 * column and row counts passed when the region is created.
	 */
	private TiledTextureRegion mMoneyRegion;
	private BitmapTextureAtlas mMoneyAtlas;
	private TiledTextureRegion mFuelRegion;
	private BitmapTextureAtlas mFuelAtlas;
	private TiledTextureRegion mRepairRegion;
	private BitmapTextureAtlas mRepairAtlas;
	private BitmapTextureAtlas mPlayAtlas;
	private ITextureRegion mPlayRegion;
	private BitmapTextureAtlas mOptionsAtlas;
	private ITextureRegion mOptionsRegion;
	private BitmapTextureAtlas mBitmapTextureAtlas;
	private TiledTextureRegion mPlayerTextureRegion;
	private BitmapTextureAtlas mBirdAtlas;
	private TiledTextureRegion mBirdRegion;
	private BitmapTextureAtlas mAutoParallaxBackgroundTexture;
	private ITextureRegion mCloudRegion;
	private ITextureRegion mSky;
	private ITextureRegion mSunRise;
	private ITextureRegion mDaytime;
	private BitmapTextureAtlas mFuelGaugeAtlas;
	private ITextureRegion mFuelGaugeRegion;
	private BitmapTextureAtlas mAltimetereAtlas;
	private ITextureRegion mAltimetereRegion;
	private BitmapTextureAtlas mBoostGaugeAtlas;
	private ITextureRegion mBoostGaugeRegion;
	private BitmapTextureAtlas mBrakeGaugeAtlas;
	private ITextureRegion mBrakeGaugeRegion;
	private BitmapTextureAtlas mBackButtonAtlas;
	private ITextureRegion mBackButtonRegion;
	private BitmapTextureAtlas mSoundOptionAtlas;
	private ITextureRegion mSoundOptionRegion;
	private BitmapTextureAtlas mMusicOptionAtlas;
	private ITextureRegion mMusicOptionRegion;
	private BitmapTextureAtlas mSaveOptionsButtonAtlas;
	private ITextureRegion mSaveOptionsButtonRegion;
	private BitmapTextureAtlas mDownArrowAtlas;
	private ITextureRegion mDownArrowRegion;
	private BitmapTextureAtlas mFlyButtonAtlas;
	private ITextureRegion mFlyButtonRegion;
	private BitmapTextureAtlas mSpeedGaugeAtlas;
	private ITextureRegion mSpeedGaugeRegion;
	private BitmapTextureAtlas mSmokeAtlas;
	private ITextureRegion mSmokeRegion;
	private Font mFont;
	private BitmapTextureAtlas mSmallDollarAtlas;
	private ITextureRegion mSmallDollar;
	private Music mGameMusic;
	private Music mOptionsMusic;
	private Music mTitleMusic;
	private Sound mFuel;
	private Sound mMoney;
	private Sound mRepair;
	private Sound mSonicBoom;
	private Sound mCollide;
	private Sound mExplosion;
	private BitmapTextureAtlas mFeatherAtlas;
	private ITextureRegion mFeatherRegion;
	private BitmapTextureAtlas mFlyAtlas;
	private ITextureRegion mFlyRegion;
	private BitmapTextureAtlas mCityForegroundAtlas;
	private ITextureRegion mCityForegroundRegion;
	private BitmapTextureAtlas mCityBackgroundAtlas;
	private ITextureRegion mCityBackgroundRegion;
	private BitmapTextureAtlas mMountainForegroundAtlas;
	private ITextureRegion mMountainForegroundRegion;
	private BitmapTextureAtlas mMountainBackgroundAtlas;
	private ITextureRegion mMountainBackgroundRegion;
	private ITextureRegion mEndingText;
	private BitmapTextureAtlas mEndingTextAtlas;
	private BitmapTextureAtlas mPostGameAtlas;
	/**
	 * Static, so one region is shared by every instance of this activity. Each call to
	 * onCreateResources replaces it with the region from the newest atlas.
	 */
	private static ITextureRegion mPostGameRegion;
	private BitmapTextureAtlas mChallengePostGameAtlas;
	private ITextureRegion mChallengePostGameRegion;
	private BitmapTextureAtlas mHillForegroundAtlas;
	private ITextureRegion mHillForegroundRegion;
	private BitmapTextureAtlas mHillBackgroundAtlas;
	private ITextureRegion mHillBackgroundRegion;
	private BitmapTextureAtlas mChallengeModeAtlas;
	private ITextureRegion mChallengeModeRegion;
	private BitmapTextureAtlas mHighScoreAtlas;
	private ITextureRegion mHighScoreRegion;
	private BitmapTextureAtlas mAutoParallaxBackgroundTexture3;
	private BitmapTextureAtlas mAutoParallaxBackgroundTexture4;
	private BitmapTextureAtlas mAutoParallaxBackgroundTexture5;
	private BitmapTextureAtlas mMarkerAtlas;
	private ITextureRegion mMarkerRegion;
	private BitmapTextureAtlas mHelpIconAtlas;
	private ITextureRegion mHelpIcon;
	private BitmapTextureAtlas mCloudAtlas;
	private BitmapTextureAtlas exanoTagAtlas;
	private ITextureRegion mExanoTagRegion;

	/**
	 * Called by SimpleBaseGameActivity before the scene is built, so every region, the font and
	 * the audio must be ready by the time it returns. Each atlas is loaded right after its region
	 * is added, so its bitmap is uploaded together with it.
	 */
	@Override
	public void onCreateResources() {
		// Every createFromAsset and createTiledFromAsset call below resolves its file name under
		// "gfx/". The font path is passed as a full asset path and does not use this prefix.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		// All glyphs share this one 256 by 256 texture at size 32, antialiased, in white. A larger
		// size or many distinct characters can outgrow it.
		mFont = FontFactory.createFromAsset(this.getFontManager(), this.getTextureManager(), 256, 256, this.getAssets(), "font/comicSans.ttf", 32, true, Color.WHITE);
		// The font cannot render text until it is loaded.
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

		// The atlas is only 3 by 33 pixels, so dpoint.png must be no larger than that.
		mMarkerAtlas = new BitmapTextureAtlas(this.getTextureManager(),3,33);
		mMarkerRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMarkerAtlas, this, "dpoint.png", 0, 0);
		mMarkerAtlas.load();
		
		mBackButtonAtlas = new BitmapTextureAtlas(this.getTextureManager(),360,148);
		mBackButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBackButtonAtlas, this, "cancel.png", 0, 0);
		mBackButtonAtlas.load();
		
		mSaveOptionsButtonAtlas = new BitmapTextureAtlas(this.getTextureManager(),334,164);
		mSaveOptionsButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mSaveOptionsButtonAtlas, this, "savebutton.png", 0, 0);
		mSaveOptionsButtonAtlas.load();
		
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

		mMountainForegroundAtlas = new BitmapTextureAtlas(this.getTextureManager(),1440,480);
		mMountainForegroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMountainForegroundAtlas, this, "mountainbackground.png", 0, 0);
		mMountainForegroundAtlas.load();
		
		mMountainBackgroundAtlas = new BitmapTextureAtlas(this.getTextureManager(),1440,480);
		mMountainBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMountainBackgroundAtlas, this, "mountainforeground.png", 0, 0);
		mMountainBackgroundAtlas.load();
		
		// This atlas is 583 tall instead of the 480 used by the other scenery layers, so
		// citybackground.png may be up to 583 pixels tall.
		mCityBackgroundAtlas = new BitmapTextureAtlas(this.getTextureManager(),1440,583);
		mCityBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mCityBackgroundAtlas, this, "citybackground.png", 0, 0);
		mCityBackgroundAtlas.load();
		
		mCityForegroundAtlas = new BitmapTextureAtlas(this.getTextureManager(),1440,480);
		mCityForegroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mCityForegroundAtlas, this, "cityforeground.png", 0, 0);
		mCityForegroundAtlas.load();
		
		mAltimetereAtlas = new BitmapTextureAtlas(this.getTextureManager(),153,280);
		mAltimetereRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAltimetereAtlas, this, "altitudegauge.png", 0, 0);
		mAltimetereAtlas.load();
		
		mBoostGaugeAtlas = new BitmapTextureAtlas(this.getTextureManager(),402,172);
		mBoostGaugeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBoostGaugeAtlas, this, "boostzero.png", 0, 0);
		mBoostGaugeAtlas.load();
		
		mBrakeGaugeAtlas = new BitmapTextureAtlas(this.getTextureManager(),300,30);
		mBrakeGaugeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBrakeGaugeAtlas, this, "distancegauge.png", 0, 0);
		mBrakeGaugeAtlas.load();
		
		mFlyButtonAtlas = new BitmapTextureAtlas(this.getTextureManager(),215,118);
		mFlyButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mFlyButtonAtlas, this, "flybutton.png", 0, 0);
		mFlyButtonAtlas.load();
		
		mSpeedGaugeAtlas = new BitmapTextureAtlas(this.getTextureManager(),118,281);
		mSpeedGaugeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mSpeedGaugeAtlas, this, "speedgauge.png", 0, 0);
		mSpeedGaugeAtlas.load();
		
		// night.png goes into a 920 by 720 atlas, which is wider than the 480 by 720 atlases used
		// for the other sky images.
		mAutoParallaxBackgroundTexture = new BitmapTextureAtlas(this.getTextureManager(),920, 720);
		mSky = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAutoParallaxBackgroundTexture, this, "night.png", 0, 0);
		mAutoParallaxBackgroundTexture.load();
		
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
		
		// The sunrise, sunset and day atlases share the 480 by 720 size. Each has its own texture,
		// so the order in which they load does not matter.
		mAutoParallaxBackgroundTexture3 = new BitmapTextureAtlas(this.getTextureManager(),480, 720);
		mSunRise = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAutoParallaxBackgroundTexture3, this, "sunrise.png", 0, 0);
		mAutoParallaxBackgroundTexture3.load();
		
		mAutoParallaxBackgroundTexture5 = new BitmapTextureAtlas(this.getTextureManager(),480, 720);
		mSunSet = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAutoParallaxBackgroundTexture5, this, "sunset.png", 0, 0);
		mAutoParallaxBackgroundTexture5.load();
		
		mAutoParallaxBackgroundTexture4 = new BitmapTextureAtlas(this.getTextureManager(),480, 720);
		mDaytime = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAutoParallaxBackgroundTexture4, this, "day.png", 0, 0);
		mAutoParallaxBackgroundTexture4.load();
		
		// 3 columns by 3 rows over 210 by 108 gives nine frames of 70 by 36 pixels each.
		mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 210, 108, TextureOptions.DEFAULT);
		mPlayerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlas, this, "player.png", 0, 0, 3, 3);
		mBitmapTextureAtlas.load();
		
		// 5 columns by 1 row over 300 by 29 gives five frames of 60 by 29.
		mBirdAtlas = new BitmapTextureAtlas(this.getTextureManager(), 300, 29, TextureOptions.DEFAULT);
		mBirdRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBirdAtlas, this, "nyan.png", 0, 0, 5, 1);
		mBirdAtlas.load();
		
		// 2 by 2 over 64 by 64 gives four frames of 32 by 32. Repair and fuel below use the same
		// layout.
		mMoneyAtlas = new BitmapTextureAtlas(this.getTextureManager(), 64, 64, TextureOptions.DEFAULT);
		mMoneyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mMoneyAtlas, this, "money.png", 0, 0, 2, 2);
		mMoneyAtlas.load();
		
		mRepairAtlas = new BitmapTextureAtlas(this.getTextureManager(), 64, 64, TextureOptions.DEFAULT);
		mRepairRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mRepairAtlas, this, "repair.png", 0, 0, 2, 2);
		mRepairAtlas.load();
		
		mFuelAtlas = new BitmapTextureAtlas(this.getTextureManager(), 64, 64, TextureOptions.DEFAULT);
		mFuelRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mFuelAtlas, this, "fuel.png", 0, 0, 2, 2);
		mFuelAtlas.load();
		
		// 2 by 2 over 392 by 344 gives four frames of 196 by 172.
		mWarningAtlas = new BitmapTextureAtlas(this.getTextureManager(), 392, 344, TextureOptions.DEFAULT);
		mWarningRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mWarningAtlas, this, "warning.png", 0, 0, 2, 2);
		mWarningAtlas.load();
		
		mSmokeAtlas = new BitmapTextureAtlas(this.getTextureManager(), 16, 16);
		mSmokeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mSmokeAtlas, this, "smoke.png", 0, 0);
		mSmokeAtlas.load();
		
		mFeatherAtlas = new BitmapTextureAtlas(this.getTextureManager(), 24, 24);
		mFeatherRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mFeatherAtlas, this, "featherparticle.png", 0, 0);
		mFeatherAtlas.load();
		
		// Only sound file names get this prefix. The music calls below spell out "mfx/" themselves
		// because MusicFactory's base path is not set here. Setting it to "mfx/" as well would
		// double the prefix on those three tracks and on warning.
		SoundFactory.setAssetBasePath("mfx/");
		// All audio shares one try, so the first IOException skips every later call. For example,
		// if money.mp3 fails, then repair, sonic boom, collide, explosion and warning all stay
		// null as well. Code that plays these fields has to allow for null.
		try{
			this.mTitleMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "mfx/blutitle.mp3");
			this.mOptionsMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "mfx/blugame.mp3");
			// The three music tracks are created first, so a failure among the sounds never leaves
			// them unset.
			this.mGameMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "mfx/emptigame.mp3");
			this.mFuel = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this,"fuel.mp3");
			this.mMoney = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this,"money.mp3");
			this.mRepair = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this,"repair.mp3");
			this.mSonicBoom = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this,"sonicboom.mp3");
			this.mCollide = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this,"collide.mp3");
			// This is the only Ogg file; the rest are MP3.
			this.mExplosion = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this,"explosion.ogg");
			// Warning is created as Music, not Sound, so it is played through the music manager
			// like the tracks above. Because it comes last, it stays null if any earlier file
			// fails.
			this.mWarning =MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(),this,"mfx/warning.mp3");
		}catch(final IOException e){
			// audio that fails to load is left unset
		}
		
	}

}
