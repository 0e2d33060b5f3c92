/*
 * Builds Starthere through Robolectric's activity controller and drives it with touch and key
 * events sent to its views, while the paused main looper's clock is advanced to run engine frames.
 * Lookups walk the visible entity trees of the scene and the HUD, matching sprites by asset path
 * and texts by prefix. get, set and read reach private fields by reflection and turn a wrong name
 * into an AssertionError. Preferences live in the default SharedPreferences of the Robolectric
 * application, so save must come before the constructor to be seen at start, and a Game should be
 * quit before another one is built in the same test.
 */
package com.privilio.android.flydogefly;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.physics.box2d.Body;
import com.chartboost.sdk.Chartboost;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.entity.Entity;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

/** Starts Starthere as Android does and plays it as a person would: touches, keys and time. */
final class Game {
	final ActivityController<Starthere> controller;
	final Starthere activity;

	Game() {
		// setup takes the activity through create, start, resume and visible; the 0.1-second idle
		// then lets the engine's first frames build the title scene.
		controller = Robolectric.buildActivity(Starthere.class).setup();
		activity = controller.get();
		idle(0.1f);
	}

	/** The saved game and options, as the game keeps them. */
	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/** Saves whole numbers and flags before the game starts, as an earlier session would have left them. */
	static void save(final Object... keysAndValues) {
		final SharedPreferences.Editor editor = prefs().edit();
		// The arguments are key and value pairs. Any value that is not a Boolean is cast to
		// Integer, so another type fails with ClassCastException, and an odd count fails on the
		// last key.
		for (int i = 0; i < keysAndValues.length; i += 2) {
			if (keysAndValues[i + 1] instanceof Boolean) {
				editor.putBoolean((String) keysAndValues[i], (Boolean) keysAndValues[i + 1]);
			} else {
				editor.putInt((String) keysAndValues[i], (Integer) keysAndValues[i + 1]);
			}
		}
		// commit writes before returning, so the values are in place before the activity is built.
		editor.commit();
	}

	/** Waits, on the real clock too, for the ad session that the title starts in the background. */
	void awaitAds() throws InterruptedException {
		// This runs at most 200 rounds, each sleeping 10 ms of real time and idling 10 ms of
		// looper time, about two seconds in all, until the ad library's shared instance holds this
		// activity.
		for (int i = 0; i < 200 && read(Chartboost.class, Chartboost.sharedChartboost(), "activity") != activity; i++) {
			Thread.sleep(10);
			idle(0.01f);
		}
	}

	/** Leaves the app for good, so its loop no longer runs beside the next game's. */
	void quit() {
		// pause, stop and destroy are called in lifecycle order, so the activity's shutdown
		// callbacks all run.
		controller.pause().stop().destroy();
	}

	/** Lets the looper's clock run on, so the engine updates once every 16 ms. */
	void idle(final float seconds) {
		// The time is cut to whole milliseconds, so 0.0155 becomes 15 ms; looper tasks due within
		// that span run in order.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	Engine engine() {
		return (Engine) read(SimpleBaseGameActivity.class, activity, "mEngine");
	}

	ZoomCamera camera() {
		return engine().getCamera();
	}

	int mode() {
		return get("gameMode");
	}

	/** A down and an up at a fraction of the game's view. */
	void touchView(final float fractionX, final float fractionY) {
		// The engine's render view is taken to be the first child of the content frame.
		final View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		final float x = fractionX * view.getWidth();
		final float y = fractionY * view.getHeight();
		// Both events share one timestamp, which makes a tap of zero length.
		final long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Taps the middle of a shape on the scene, where the camera shows it. */
	void tap(final Shape shape) {
		final ZoomCamera camera = camera();
		// The shape's centre in scene coordinates is mapped onto the camera's visible range as 0
		// to 1 fractions, so the tap still lands on it when the camera pans or zooms; for example,
		// with the camera spanning 0 to 720, a centre x of 360 becomes 0.5.
		final float x = shape.getSceneX() + shape.getWidth() / 2;
		final float y = shape.getSceneY() + shape.getHeight() / 2;
		touchView((x - camera.getXMin()) / (camera.getXMax() - camera.getXMin()), (y - camera.getYMin()) / (camera.getYMax() - camera.getYMin()));
	}

	/** Taps the middle of a shape on the HUD. */
	void tapHud(final Shape shape) {
		// HUD coordinates are fixed at 720 by 480, the camera size TitleTest checks, so no camera
		// offset or zoom applies.
		touchView((shape.getSceneX() + shape.getWidth() / 2) / 720, (shape.getSceneY() + shape.getHeight() / 2) / 480);
	}

	/** Taps a point of the HUD that holds no control, as a player taps the sky to climb. */
	void tapSky() {
		// The point is half-way across and 30% down the view.
		touchView(0.5f, 0.3f);
	}

	void key(final int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	/** The visible shapes on the scene and the HUD, children included. */
	List<Shape> shown() {
		final List<Shape> shapes = new ArrayList<Shape>();
		collect(engine().getScene(), shapes);
		if (camera().getHUD() != null) {
			collect(camera().getHUD(), shapes);
		}
		return shapes;
	}

	private static void collect(final Entity entity, final List<Shape> shapes) {
		// An invisible entity hides its whole subtree, so its children are skipped as well.
		if (!entity.isVisible()) {
			return;
		}
		if (entity instanceof Shape) {
			shapes.add((Shape) entity);
		}
		for (int i = 0; i < entity.getChildCount(); i++) {
			collect(entity.getChildByIndex(i), shapes);
		}
	}

	/** The first visible sprite that shows gfx/image, or null. */
	Sprite sprite(final String image) {
		for (final Shape shape : shown()) {
			// Matching is by texture asset path under gfx/; the first match in depth-first order,
			// scene before HUD, wins.
			if (shape instanceof Sprite && ("gfx/" + image).equals(((Sprite) shape).getTextureRegion().getAssetPath())) {
				return (Sprite) shape;
			}
		}
		return null;
	}

	/** The first visible text that starts with prefix, or null. */
	Text text(final String prefix) {
		for (final Shape shape : shown()) {
			if (shape instanceof Text && ((Text) shape).getText().toString().startsWith(prefix)) {
				return (Text) shape;
			}
		}
		return null;
	}

	AnimatedSprite player() {
		return get("player");
	}

	/** Flies on for the given seconds, tapping the sky whenever the plane sinks below y 300. */
	void holdAltitude(final float seconds) {
		// The loop takes seconds × 20 steps of 0.05 s, so 1.5 seconds gives 30 steps; a tap is
		// made only while y is above 300, where y grows downward.
		for (int frame = 0; frame < seconds * 20; frame++) {
			if (player().getY() > 300) {
				tapSky();
			}
			idle(0.05f);
		}
	}

	/** Puts the plane's body at a point of the scene, as if it had flown there. */
	void moveTo(final float x, final float y) {
		final Body body = get("body");
		// The body's position is in metres at 32 px each and marks its centre, so half the sprite
		// size is added first: x 100 with a width of 64 gives (100 + 32) / 32 = 4.125.
		body.setTransform((x + player().getWidth() / 2) / 32, (y + player().getHeight() / 2) / 32, 0);
	}

	/** True when a particle system of gfx/image is on the scene. */
	boolean emits(final String image) {
		final Scene scene = engine().getScene();
		for (int i = 0; i < scene.getChildCount(); i++) {
			final Entity child = scene.getChildByIndex(i);
			// Only the scene's direct children are checked, and each particle system's texture is
			// read from its private field.
			if (child instanceof SpriteParticleSystem && ("gfx/" + image).equals(((ITextureRegion) read(SpriteParticleSystem.class, child, "mTextureRegion")).getAssetPath())) {
				return true;
			}
		}
		return false;
	}

	/** True when the dialog on top holds a view with this id. */
	boolean shows(final int id) {
		return dialog() != null && dialog().findViewById(id) != null;
	}

	/** The dialog on top, if one shows. */
	Dialog dialog() {
		final Dialog dialog = ShadowDialog.getLatestDialog();
		// The latest dialog counts only while it is still showing, so a dismissed one gives null.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** Clicks the dialog's view with this id, as a tap on it does. */
	void click(final int id) {
		dialog().findViewById(id).performClick();
		// A short idle runs whatever the click posted to the looper before the caller checks the
		// result.
		idle(0.02f);
	}

	/** What the screen shows: each visible sprite's image and position, each text, and any dialog. */
	String describe() {
		final StringBuilder out = new StringBuilder("gameMode " + mode() + "\n");
		for (final Shape shape : shown()) {
			if (shape instanceof Sprite) {
				out.append(String.format("  %-26s at %6.0f,%5.0f\n", ((Sprite) shape).getTextureRegion().getAssetPath(), shape.getSceneX(), shape.getSceneY()));
			} else if (shape instanceof Text) {
				out.append(String.format("  text \"%s\" at %.0f,%.0f\n", ((Text) shape).getText().toString().replace("\n", " / "), shape.getSceneX(), shape.getSceneY()));
			}
		}
		final Dialog dialog = dialog();
		if (dialog != null) {
			out.append("  dialog:");
			describeViews(dialog.getWindow().getDecorView(), out);
			out.append("\n");
		}
		return out.toString();
	}

	private static void describeViews(final View view, final StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			// Buttons are shown in brackets and other texts in quotes; empty texts are skipped.
			out.append(view instanceof Button ? " [" + ((TextView) view).getText() + "]" : " \"" + ((TextView) view).getText() + "\"");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				describeViews(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	@SuppressWarnings("unchecked")
	<T> T get(final String field) {
		// The cast is unchecked, so a wrong target type fails with ClassCastException at the
		// caller's assignment.
		return (T) read(Starthere.class, activity, field);
	}

	void set(final String field, final Object value) {
		try {
			// getDeclaredField finds only fields declared on Starthere itself, not inherited ones.
			final Field f = Starthere.class.getDeclaredField(field);
			f.setAccessible(true);
			f.set(activity, value);
		} catch (final ReflectiveOperationException e) {
			// Reflection failures are turned into AssertionError so tests fail without declaring
			// checked exceptions.
			throw new AssertionError(e);
		}
	}

	static Object read(final Class<?> type, final Object owner, final String field) {
		try {
			final Field f = type.getDeclaredField(field);
			f.setAccessible(true);
			return f.get(owner);
		} catch (final ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
