// Stand-in for AndEngine's SimpleBaseGameActivity: an Activity that builds the engine, its resources and
// scene on create, and runs the loop while resumed. Its content view only takes touches; nothing is drawn.
package org.andengine.ui.activity;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

public abstract class SimpleBaseGameActivity extends Activity {
	protected Engine mEngine;

	public abstract EngineOptions onCreateEngineOptions();

	public abstract void onCreateResources();

	public abstract Scene onCreateScene();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// Uses only the options' camera; AndEngine's engine takes the whole EngineOptions.
		this.mEngine = new Engine(this.onCreateEngineOptions().getCamera());
		final View view = new View(this);
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
				SimpleBaseGameActivity.this.mEngine.onTouchEvent(pMotionEvent, pView.getWidth(), pView.getHeight());
				return true;
			}
		});
		this.setContentView(view);
		// Built here in onCreate; AndEngine builds resources and scene once its GL surface exists.
		this.onCreateResources();
		this.mEngine.setScene(this.onCreateScene());
		this.mEngine.start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.mEngine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.mEngine.stop();
	}

	public FontManager getFontManager() {
		return this.mEngine.getFontManager();
	}

	public TextureManager getTextureManager() {
		return this.mEngine.getTextureManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mEngine.getVertexBufferObjectManager();
	}
}
