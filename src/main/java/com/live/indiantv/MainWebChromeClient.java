/*
 * WebView chrome client that does no handling of its own for console messages.
 */
package com.live.indiantv;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

class MainWebChromeClient extends WebChromeClient {
	
	final MainActivity mainActivity;

	MainWebChromeClient(MainActivity activity){
		this.mainActivity = activity;
	}
	
	@Override
    public boolean onConsoleMessage(ConsoleMessage cm) {
        // Returning false leaves console messages to the WebView's default handling.
        return false;
    }
}
