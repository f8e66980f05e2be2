/*
 * Holds the shared property setup and tests the splash screen's hand-off. setProperties writes the
 * System properties that MainActivity and PlayingVideoActivity read. PAGE_URL is what
 * MainActivity's page string decrypts to with the values in "MainActivity.a", and every test class
 * calls setProperties before building an activity.
 */
package com.live.indiantv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** The page URL, encrypted as MainActivity decrypts it, with the key below. */
	static final String PAGE_URL = "http://127.0.0.1:8080/";

	/** Sets what the native stand-ins hand back, as README's example does. */
	static void setProperties() {
		System.setProperty("MainActivity.g", "9g+qm8D+9sYKt3p4SbPGGtro+Sj3Kgwm/Z1BlmHL3vw=");
		// Sixteen values, each within -128..127; MainActivityTest puts 300 first to make key
		// building fail.
		System.setProperty("MainActivity.a", "10,-20,30,-40,50,-60,70,-80,90,-100,110,-120,5,-15,25,-35");
		System.setProperty("MainActivity.q", ",");
		// The domain that MainWebViewClientTest treats as on-site, together with its subdomains.
		System.setProperty("MainActivity.dom", "example.org");
		System.setProperty("PlayingVideoActivity.agcdfxhsgh", "iktSjJDTExMWj2cDlmXcSTRFPD4psY5wxsehbAeNxs0=");
	}

	@Before
	public void setUp() {
		setProperties();
	}

	@Test
	public void splashOpensMainActivityWhichLoadsTheDecryptedUrl() throws Exception {
		MainActivity main = (MainActivity) Launcher.launch();
		// The splash finishes itself when it hands off.
		assertTrue(Launcher.splash.get().isFinishing());
		assertEquals(PAGE_URL, shadowOf(main.webView).getLastLoadedUrl());
	}

	@Test
	public void backBeforeTheDelayLeavesWithoutOpeningMainActivity() {
		ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
		splash.get().onBackPressed();
		// Backing out destroys the splash before its 3 s delay ends, and the pending start must
		// not fire afterwards.
		splash.pause().stop().destroy();
		MainActivityTest.idleFor(3000);
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
	}
}
