package com.privilio.android.flydogefly;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import org.andengine.engine.camera.ZoomCamera;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.ParallaxLayer;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.HorizontalAlign;

public class Starthere extends SimpleBaseGameActivity implements
        IOnSceneTouchListener {

    /**
     * These are static, so every instance of the activity shares one scene and camera.
     */
    private static Scene scene;
    private static ZoomCamera mBoundChaseCamera;
    private Sprite mTitle;
    private Sprite mPlay;
    private Sprite mHiScore;
    private Sprite mOptions;
    private Sprite mClouds, mskies, mDay, msunRise, msunSet;
    private ITextureRegion mTitleRegion;
    private ITextureRegion mPlayRegion;
    private ITextureRegion mOptionsRegion;
    private ITextureRegion mHighScoreRegion;
    private ITextureRegion mCloudRegion;
    private ITextureRegion mSky;
    private ITextureRegion mDaytime;
    private ITextureRegion mSunSet, mSunRise, mChallengeModeRegion;
    private ParallaxLayer p3;
    private ParallaxLayer p2;
    private ParallaxLayer p4;
    private boolean minUI = false, useUnlock;
    private Font mFont;
    private Sprite mChallengeMode;
    private int ChallengeMode = 0;
    private int dayTime = 0,timetoChange;
    private int alpha1 = 1;
    private int alpha2 = 254;
    private int Music;
    private int Sound;
    private ParallaxLayer.ParallaxEntity far2;
    private ParallaxLayer.ParallaxEntity far3;
    private ParallaxLayer p5;
    private ParallaxLayer p6;

    // ===========================================================
    // GUI
    // ===========================================================

    public void loadTitleHud() {

        //loads the "Title" graphic
        mTitle = new Sprite(360f - mTitleRegion.getWidth() / 2, 0, mTitleRegion,
                mEngine.getVertexBufferObjectManager());
        // The title pulses from scale 1 down to 0.9 over 2s and back over 2s. This 4-second cycle
        // repeats with no end.
        LoopEntityModifier entityModifier =  new LoopEntityModifier(new ParallelEntityModifier(new SequenceEntityModifier(
                new ScaleModifier(2f,1,0.9f), new ScaleModifier(2f,0.9f,1))));
        mTitle.registerEntityModifier(entityModifier);
        //opens the "load save/options screen" when selected
        mPlay = new Sprite(360f - mTitleRegion.getWidth() / 2, 180, mPlayRegion,
                mEngine.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Touches also arrive for move and up, so acting only on down runs a tap once.
                // Returning true consumes the event either way.
                if (pSceneTouchEvent.isActionDown()) {
                    // The scene is unloaded before the next screen's pieces are loaded. Options
                    // load before the save, and the update screen comes last.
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
                if (pSceneTouchEvent.isActionDown()) {
                    // The save is wiped before options are loaded and the update screen opens.
                    unloadScene();
                    wipeSave();
                    loadOptions();
                    loadUpdateScreen();
                }
                return true;
            }
        };
        // Like every button, x comes from the title's width, so the buttons share the title's left
        // edge. The y values step by 60: play 180, wipe 240, challenge 300, options 360.
        mChallengeMode = new Sprite(360f - mTitleRegion.getWidth() / 2, 300,
                mChallengeModeRegion, mEngine.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {
                    unloadScene();
                    loadChallengeMode();
                }
                return true;
            }
        };
        //reposition camera

        mBoundChaseCamera.setChaseEntity(null);
        // The chase entity is cleared first, because a chased entity would move the camera centre
        // on the next update. 360,240 is the middle of the 720x480 backgrounds.
        mBoundChaseCamera.setCenter(360, 240);

        //attach and register the sprites added above
        scene.attachChild(mChallengeMode);
        // Only registered sprites receive onAreaTouched. mTitle is attached but never registered,
        // so it ignores taps.
        scene.registerTouchArea(mChallengeMode);
        scene.attachChild(mTitle);
        scene.attachChild(mPlay);
        scene.registerTouchArea(mPlay);
        scene.attachChild(mOptions);
        scene.registerTouchArea(mOptions);
        scene.attachChild(mHiScore);
        scene.registerTouchArea(mHiScore);

        //set Z-Index for the sprites above
        mChallengeMode.setZIndex(200);
        // Z-index 200 takes effect once the scene sorts its children. Setting it does not re-sort
        // them.
        mTitle.setZIndex(200);
        mPlay.setZIndex(200);
        mOptions.setZIndex(200);
        mHiScore.setZIndex(200);
    }


    public void loadOptionsDialog() {
        // Dialogs have to be built on the Android UI thread, and this touch callback does not run
        // there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                optionDialog();
            }
        });
    }
    public void optionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater onam = getLayoutInflater();
        View fromToLayout = onam.inflate(R.layout.options, null);
        builder.setView(fromToLayout);

        CheckBox soundBox, musicBox, HueyBox, minUICB;
        musicBox = (CheckBox) fromToLayout
                .findViewById(R.id.checkBox2);
        soundBox = (CheckBox) fromToLayout
                .findViewById(R.id.checkBox1);
        HueyBox = (CheckBox) fromToLayout.findViewById(R.id.checkBox3);
        minUICB = (CheckBox) fromToLayout.findViewById(R.id.checkBox4);
        Button credits = (Button) fromToLayout.findViewById(R.id.button1);
        Button support = (Button) fromToLayout.findViewById(R.id.button2);
        Button review = (Button) fromToLayout.findViewById(R.id.button3);
        Button moreapps = (Button) fromToLayout.findViewById(R.id.button4);

        // The dialog is rebuilt on every open, so each box is re-synced here from its field.
        minUICB.setChecked(minUI);

        // The unlock box is shown only when ChallengeMode is 1. Otherwise it is GONE and takes no
        // space.
        if(ChallengeMode != 1){
            HueyBox.setVisibility(View.GONE);
        }
        if(ChallengeMode == 1){
            HueyBox.setVisibility(View.VISIBLE);
            HueyBox.setChecked(useUnlock);
        }
        // Music or Sound values other than 0 or 1 leave the box as the layout declares it.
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
                // In either direction the new setting is saved, then title music is stopped and
                // loaded again.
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
        HueyBox.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The flag is saved before checkUnlockedPlayer runs, in both branches.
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
                // A sound plays only when sound is being turned on. The save runs after either
                // branch.
                if (Sound == 1) {
                    Sound = 0;
                } else if (Sound == 0) {
                    Sound = 1;
                    playBoost();
                }
                saveOptions();
            }
        });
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

    public void moreApps(){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
        startActivity(intent);
    }

    public void leaveReview(){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=com.privilio.android.flydogefly"));
        startActivity(intent);
    }
    public void loadSupport() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater onam = getLayoutInflater();
        View fromToLayout = onam.inflate(R.layout.support, null);
        builder.setView(fromToLayout);
        Button bugEmail = (Button) fromToLayout.findViewById(R.id.button1);
        Button SuggestionEmail = (Button) fromToLayout.findViewById(R.id.button2);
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

    public void loadBugReportEmail() {

        Intent i = new Intent(Intent.ACTION_SEND);
        // The rfc822 type limits the chooser to mail apps. If none can take it, a toast is shown
        // instead.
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

    public void loadCredits() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater onam = getLayoutInflater();
        View fromToLayout = onam.inflate(R.layout.credits, null);
        builder.setView(fromToLayout);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    // ===========================================================
    // The Levels
    // ===========================================================

    public void loadBackground(int endGame) {

    	//defines the backgrounds
        mClouds = new Sprite(0, 0, 1440, 480, mCloudRegion, mEngine.getVertexBufferObjectManager());
        // These full-view layers are 720x480, and the clouds are twice that width.
        mDay = new Sprite(0, 0, 720, 480, mDaytime, mEngine.getVertexBufferObjectManager());
        mskies = new Sprite(0, 0, 720, 480, mSky, mEngine.getVertexBufferObjectManager());
        msunSet = new Sprite(0, 0, 720, 480, mSunSet, mEngine.getVertexBufferObjectManager());
        msunRise = new Sprite(0, 0, 720, 480, mSunRise, mEngine.getVertexBufferObjectManager());

        //wraps the clouds and the sunrise in parallax entities
        far2 = new ParallaxLayer.ParallaxEntity(1.0f, mClouds);
        far3 = new ParallaxLayer.ParallaxEntity(1.0f, msunRise);

        //adds the backgrounds to the scene (Detachment handled elsewhere)
        scene.attachChild(mskies);
        scene.attachChild(msunRise);
        scene.attachChild(mDay);
        scene.attachChild(msunSet);

        mDay.setAlpha(251f);
        msunRise.setAlpha(251f);
        msunSet.setAlpha(251f);

        // p3 is only rebuilt when endGame is not 1. On the end-game path it keeps whatever it held
        // before.
        if (endGame != 1)
        {
            p3 = new ParallaxLayer(mBoundChaseCamera, false, 20000);
            p3.setParallaxChangePerSecond(-3.0f);
            scene.attachChild(p3);
        }

        if (endGame == 1)
        {
            // On the end-game path the clouds are halved and shifted up-left, behind the scrolling
            // credits.
            mClouds.setScale(0.5f);
            mClouds.setPosition(-360, -100);
            // The 220 passed here is the text's character capacity, so the message must stay
            // within 220 characters.
            final Text CongratulationsText = new Text(360f, -460f, mFont,
                    "---Fly, Doge, Fly!---\n\n\nProgrammed By:\nJohn Sample\n\nMusic By:\nMark Example\nwww.music.example\n\nCoded exlusively for Android\nusing AndEngine\nYou have unlocked \n" +
                            "the Blackhawk Helicopter!\nTap to Continue!", 220, new TextOptions(HorizontalAlign.CENTER),getVertexBufferObjectManager());
            CongratulationsText.setScaleCenter(CongratulationsText.getWidth()/2,CongratulationsText.getHeight()/2);
            CongratulationsText.setScale(0.75f);
            scene.attachChild(CongratulationsText);
            CongratulationsText.setX(360 - CongratulationsText.getWidth()/2);
            MoveYModifier leftMoveModifier;
            // The text is created at y -460, then moved from 480, the bottom edge of the 480-high
            // view, back up to -460 over 21 seconds. That is 940 units, about 45 per second, so it
            // scrolls up from below the screen.
            leftMoveModifier = new MoveYModifier(21, 480, CongratulationsText.getY());
            CongratulationsText.registerEntityModifier(leftMoveModifier);
        }
    }

    public void unloadTitleBackground() {
        unloadTitleUpdateHandler();
        scene.detachChild(mskies);
        scene.detachChild(msunRise);
        scene.detachChild(mDay);
        scene.detachChild(msunSet);
        scene.detachChild(p3);
        // The day-cycle counters go back to their starting values, so the next title background
        // starts from the beginning.
        alpha1 = 1;
        alpha2 = 254;
        timetoChange = 0;
        dayTime = 0;
        // Any exception from a dispose is dropped, and the disposes after it are skipped.
        try {
            mskies.dispose();
            msunRise.dispose();
            mDay.dispose();
            msunSet.dispose();
            p3.dispose();
        } catch (Exception ex) {

        }
    }

    public void unloadTitle() {
        stopTitleMusic();
        unloadTitleBackground();
        unloadTitleHud();
        // unloadTitleUpdateHandler already ran inside unloadTitleBackground. This second call must
        // tolerate running again.
        unloadTitleUpdateHandler();

    }

    /**
     * This only detaches the parallax layers and resets the cycle counters. Nothing is disposed
     * here.
     */
    public void unloadGameBackground() {
        scene.detachChild(p3);
        scene.detachChild(p4);
        scene.detachChild(p2);
        scene.detachChild(p5);
        scene.detachChild(p6);
        alpha1 = 1;
        alpha2 = 254;
        timetoChange = 0;
        dayTime = 0;

    }

}
