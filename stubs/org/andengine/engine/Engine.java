// Stand-in for AndEngine's Engine: a loop on the main looper that updates the scene, the camera and its HUD,
// and turns the view's touches into scene touches. No renderer and no update thread.
package org.andengine.engine;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

public class Engine {
	private static final long UPDATE_INTERVAL_MS = 16;

	private final ZoomCamera mCamera;
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private Scene mScene;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private boolean mRunning;
	private long mLastUpdateMs;
	private final Runnable mLoop = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			final float secondsElapsed = (now - Engine.this.mLastUpdateMs) / 1000f;
			Engine.this.mLastUpdateMs = now;
			Engine.this.onUpdate(secondsElapsed);
			Engine.this.mHandler.postDelayed(this, UPDATE_INTERVAL_MS);
		}
	};

	public Engine(final ZoomCamera pCamera) {
		this.mCamera = pCamera;
	}

	public ZoomCamera getCamera() {
		return this.mCamera;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public MusicManager getMusicManager() {
		return this.mMusicManager;
	}

	public SoundManager getSoundManager() {
		return this.mSoundManager;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	/** Runs pRunnable at the start of the next update. */
	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mUpdateThreadRunnables.add(pRunnable);
	}

	/** Starts the loop: one update every 16 ms of the main looper's clock. Does nothing if it runs. */
	public void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mLastUpdateMs = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mLoop, UPDATE_INTERVAL_MS);
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mLoop);
	}

	/**
	 * One update: the queued runnables, the engine's update handlers, the scene (unless it ignores updates),
	 * then the camera and its HUD.
	 */
	public void onUpdate(final float pSecondsElapsed) {
		final ArrayList<Runnable> runnables = new ArrayList<Runnable>(this.mUpdateThreadRunnables);
		this.mUpdateThreadRunnables.clear();
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		// A scene must be set before the first update, because a null scene throws here;
		// AndEngine's engine skips the scene update when none is set.
		this.mScene.onUpdate(pSecondsElapsed);
		this.mCamera.onUpdate(pSecondsElapsed);
	}

	/**
	 * A touch on a view of the given size. The HUD gets it first, with the view mapped onto the camera's
	 * unzoomed size; then the scene, with the view mapped onto the camera's visible area.
	 */
	public boolean onTouchEvent(final MotionEvent pMotionEvent, final float pViewWidth, final float pViewHeight) {
		final int action = pMotionEvent.getActionMasked();
		final float fractionX = pMotionEvent.getX() / pViewWidth;
		final float fractionY = pMotionEvent.getY() / pViewHeight;
		final ZoomCamera camera = this.mCamera;
		final HUD hud = camera.getHUD();
		if (hud != null && hud.onSceneTouchEvent(new TouchEvent(action, fractionX * camera.getWidth(), fractionY * camera.getHeight()))) {
			return true;
		}
		final float sceneX = camera.getXMin() + fractionX * (camera.getXMax() - camera.getXMin());
		final float sceneY = camera.getYMin() + fractionY * (camera.getYMax() - camera.getYMin());
		return this.mScene.onSceneTouchEvent(new TouchEvent(action, sceneX, sceneY));
	}
}
