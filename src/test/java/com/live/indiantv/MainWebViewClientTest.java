/*
 * Drives the WebViewClient that MainActivity installs by calling shouldOverrideUrlLoading
 * directly. A false return leaves the link to the WebView, and true means the client dealt with
 * the link itself, which Robolectric records instead of launching. Routing depends on the
 * "example.org" domain from the properties and on the network state.
 */
package com.live.indiantv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainWebViewClientTest {

	@Test
	public void linksStayOnDomainMediaGoToPlayerOthersToViewAndOfflineToWebView() {
		StartTest.setProperties();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		WebViewClient client = shadowOf(activity.webView).getWebViewClient();

		assertFalse(client.shouldOverrideUrlLoading(activity.webView, "http://example.org/page"));
		// Subdomains of the domain also stay in the WebView, whatever the letter case of the host.
		assertFalse(client.shouldOverrideUrlLoading(activity.webView, "https://News.Example.org/a"));
		assertEquals(null, shadowOf(activity).getNextStartedActivity());

		// Media links, a .mp4 file or an rtsp stream, go to TestActivity with the URL under "abc".
		for (String media : new String[] { "http://cdn.net/clip.mp4", "rtsp://cdn.net/live" }) {
			assertTrue(client.shouldOverrideUrlLoading(activity.webView, media));
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(TestActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(media, intent.getStringExtra("abc"));
		}

		// badexample.org ends with the domain's text but is not a subdomain, so it opens outside
		// like any other host.
		for (String other : new String[] { "http://badexample.org/", "http://other.net/page" }) {
			assertTrue(client.shouldOverrideUrlLoading(activity.webView, other));
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(other, intent.getDataString());
		}

		MainActivityTest.goOffline();
		// When offline, even an outside link stays in the WebView.
		assertFalse(client.shouldOverrideUrlLoading(activity.webView, "http://other.net/page"));
	}

	@Test
	public void linkNoAppHandlesIsNotOpenedAndDoesNotCrash() {
		StartTest.setProperties();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Makes startActivity throw ActivityNotFoundException when no activity resolves the
		// intent, as a device does.
		shadowOf(activity.getApplication()).checkActivities(true);
		WebViewClient client = shadowOf(activity.webView).getWebViewClient();
		// The client has to absorb that exception and still report the link as handled.
		assertTrue(client.shouldOverrideUrlLoading(activity.webView, "nohandler://other.net/page"));
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}
}
