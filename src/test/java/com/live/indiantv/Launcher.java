/*
 * Runs the app's start-up path. launch builds the splash activity and advances the main looper 3 s
 * so the splash's delayed start fires. It then builds and shows the activity named in the intent
 * the splash started, passing that same intent on. start only prints the shown activity and its
 * WebView's last URL and asserts nothing, while StartTest reuses launch and then checks splash.
 */
package com.live.indiantv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as its launcher does, under Robolectric as the host; README tells how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	/** The splash, after its 3 s, hands on to this activity, which is then started and shown. */
	static ActivityController<SplashScreenActivity> splash;

	static Activity launch() throws ClassNotFoundException {
		splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// This is null if the splash started nothing within 3 s, and next.getComponent() then
		// throws NullPointerException.
		Intent next = shadowOf(splash.get()).getNextStartedActivity();
		Class<? extends Activity> shown = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(shown, next).setup().get();
	}

	@Test
	public void start() throws ClassNotFoundException {
		Activity shown = launch();
		System.out.println("Showing: " + shown.getClass().getSimpleName());
		WebView webView = shown.findViewById(R.id.webView1);
		System.out.println("WebView loaded: " + (webView == null ? null : shadowOf(webView).getLastLoadedUrl()));
	}
}
