/*
 * Handler for the splash screen that opens MainActivity and finishes the splash activity when any
 * message arrives.
 */
package com.live.indiantv;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler 
{
	final SplashScreenActivity splashActivity;
	
	SplashHandler(SplashScreenActivity activity){
		this.splashActivity = activity;
	}

    @Override
    public void handleMessage(Message msg) 
    { 
            // The message content is ignored; any message that arrives opens the main screen.
            Intent mainIntent = new Intent(splashActivity, MainActivity.class);
            splashActivity.startActivity(mainIntent);
            // Finishing the splash activity takes it off the back stack, so Back from the main
            // screen does not return to it.
            splashActivity.finish();
    }
}
