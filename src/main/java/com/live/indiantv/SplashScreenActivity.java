package com.live.indiantv;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.Window;

import com.iinmobi.adsdk.AdSdk;

/**
 * Shows the splash for delayMillis, then SplashHandler opens MainActivity and finishes this
 * activity.
 */
public class SplashScreenActivity extends Activity {

	Handler handler = new SplashHandler(this);
	private final long delayMillis = 3000;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash_screen);
		
		Message message = Message.obtain();

        // Only the arrival of the message matters. onDestroy removes it, so leaving early opens
        // nothing.
        handler.sendMessageDelayed(message, delayMillis);
	}
	
	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	@Override
	protected void onStart() {
		super.onStart();

        // Start and stop are reported to the ad SDK in step with the activity lifecycle.
        AdSdk adSdk = AdSdk.getInstance();
        // Listen to Start Event
        adSdk.activityStart(this);
	}

    @Override
    protected void onStop() {
        super.onStop();

        AdSdk adSdk = AdSdk.getInstance();
        // Listen to Stop Event
        adSdk.activityStop(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AdSdk adSdk = AdSdk.getInstance();
        // A touch the ad SDK consumes never reaches the activity.
        if (adSdk.onTouchEvent(event)) {
            // Event is processed by the AdSdk sdk
            return true;
        }

        return super.onTouchEvent(event);
    }
}
