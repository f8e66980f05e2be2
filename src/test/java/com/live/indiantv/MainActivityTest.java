/*
 * Tests MainActivity under Robolectric; setUp writes StartTest's properties before each test, so
 * every build decrypts PAGE_URL. The static helpers are shared with the other test classes.
 * goOffline removes the active network from the shadow ConnectivityManager, idleFor moves the main
 * looper's clock forward and runs what falls due, and lastLoaded reads the URL the WebView's
 * shadow last recorded. Tests read MainActivity's non-private fields webView, url, progressBar and
 * reloadInterval directly.
 */
package com.live.indiantv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void setUp() {
		StartTest.setProperties();
	}

	static void goOffline() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes NetworkUtil.isConnected answer false for the rest of the
		// test.
		shadowOf(manager).setActiveNetworkInfo(null);
	}

	static void idleFor(long millis) {
		// Only tasks due within millis run, so idleFor(0) runs just those already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static String lastLoaded(MainActivity activity) {
		return shadowOf(activity.webView).getLastLoadedUrl();
	}

	@Test
	public void onlineLoadsDecryptedUrlWithJavaScriptBetweenTwoBanners() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// This matches only if the key and encrypted page from the properties decrypt exactly to
		// PAGE_URL.
		assertEquals(StartTest.PAGE_URL, lastLoaded(activity));
		assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
		for (int id : new int[] { R.id.rlHeader, R.id.lFooter }) {
			ViewGroup layout = activity.findViewById(id);
			assertTrue(layout.getChildAt(0) instanceof com.google.ads.AdView);
		}
	}

	@Test
	public void offlineShowsToastAndLoadsNothing() {
		goOffline();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("No Internet connection", ShadowToast.getTextOfLatestToast());
		assertNull(lastLoaded(activity));
	}

	@Test
	public void keyPieceOutOfByteRangeLeavesUrlNullAndOnCreateGoesOn() {
		// 300 is outside a byte's range, so building the key fails; the activity has to absorb
		// that, keep url null and still install its WebViewClient.
		System.setProperty("MainActivity.a", "300,-20,30,-40,50,-60,70,-80,90,-100,110,-120,5,-15,25,-35");
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertNull(activity.url);
		assertNotNull(activity.webView.getWebViewClient());
	}

	@Test
	public void reloadRunsEveryIntervalSkipsWhilePausedWarnsOfflineAndStopsOnDestroy() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		// Loading about:blank first makes the timed reload visible, since after one interval the
		// page URL is back.
		activity.webView.loadUrl("about:blank");
		idleFor(activity.reloadInterval);
		assertEquals(StartTest.PAGE_URL, lastLoaded(activity));

		// While paused, the tick skips the reload, so about:blank stays, yet it still makes the
		// hidden WebView visible again.
		controller.pause();
		activity.webView.setVisibility(View.GONE);
		activity.webView.loadUrl("about:blank");
		idleFor(activity.reloadInterval);
		assertEquals("about:blank", lastLoaded(activity));
		assertEquals(View.VISIBLE, activity.webView.getVisibility());

		// Still paused and now offline, the tick shows the offline toast; the reset clears earlier
		// toasts so an old one cannot match.
		goOffline();
		ShadowToast.reset();
		idleFor(activity.reloadInterval);
		assertEquals("No Internet connection", ShadowToast.getTextOfLatestToast());

		// After destroy no tick runs, so the repeating task has to be cancelled there.
		controller.stop().destroy();
		ShadowToast.reset();
		idleFor(activity.reloadInterval);
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void progressBarFollowsPageLoadAndErrorHidesWebView() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		WebViewClient client = shadowOf(activity.webView).getWebViewClient();
		// Robolectric's WebView loads nothing, so the client's page callbacks are called by hand.
		client.onPageStarted(activity.webView, StartTest.PAGE_URL, null);
		assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
		client.onPageFinished(activity.webView, StartTest.PAGE_URL);
		assertEquals(View.GONE, activity.progressBar.getVisibility());
		// -2 is WebViewClient.ERROR_HOST_LOOKUP, delivered through the four-argument
		// onReceivedError.
		client.onReceivedError(activity.webView, -2, "host lookup", StartTest.PAGE_URL);
		assertEquals(View.GONE, activity.webView.getVisibility());
	}

	@Test
	public void backWalksWebViewHistoryFirst() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(activity.webView).pushEntryToHistory(StartTest.PAGE_URL);
		shadowOf(activity.webView).pushEntryToHistory("http://example.org/next");
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// Two history entries allow one step back, so the first BACK is consumed and calls goBack.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
		// With one entry left, canGoBack is false, so this press calls goBack no more.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
	}

	@Test
	public void anyMenuItemShowsDisclaimerThatOnlyOkCloses() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(activity).clickMenuItem(R.id.action_disclaimer);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.strDisclaimer), shadowOf(dialog).getTitle());
		assertEquals(activity.getString(R.string.strDisclaimerData), shadowOf(dialog).getMessage());
		// The dialog is not cancelable, so back or a touch outside cannot dismiss it; only the
		// neutral button does.
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		// The button's dismiss is posted to the main looper, so idleFor(0) runs it before
		// isShowing is read.
		idleFor(0);
		assertFalse(dialog.isShowing());
	}
}
