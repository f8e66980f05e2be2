/*
 * Periodic task for MainActivity that shows the WebView and reloads url when a network is present
 * and the activity is not paused, or shows a toast when offline. It then posts itself again for as
 * long as the activity still has a handler.
 */
package com.live.indiantv;

import android.view.View;
import android.widget.Toast;

class ReloadRunnable implements Runnable{
	
	final MainActivity mainActivity;
	
	ReloadRunnable(MainActivity mainActivity){
		this.mainActivity = mainActivity;
	}

	@Override
	public void run() {
		System.out.println("in runnable ");
		if(NetworkUtil.isConnected(mainActivity)) {  
			mainActivity.webView.setVisibility(View.VISIBLE);
			// While paused, the WebView is made visible but not reloaded, and the cycle goes on.
			if(!mainActivity. paused)
				mainActivity.webView.loadUrl(mainActivity.url);
	    } else {  
	    	Toast.makeText(mainActivity, "No Internet connection", Toast.LENGTH_LONG).show();
	    } 
		
		// onDestroy nulls handler, so the task stops reposting itself after the activity is
		// destroyed.
		if (mainActivity.handler != null) {
			mainActivity.handler.postDelayed(mainActivity.reloadRunnable, mainActivity.reloadInterval);
	    }
	}
}
