/*
 * Decides where each link in the main WebView goes and shows a progress bar while pages load.
 * Links whose host is dom() or one of its subdomains, and every link while offline, stay in the
 * WebView. Media-like URLs go to TestActivity under the extra "abc", and all other links open with
 * ACTION_VIEW. A load error hides the WebView until ReloadRunnable makes it visible again.
 */
package com.live.indiantv;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Locale;

class MainWebViewClient extends WebViewClient {
	
	final MainActivity mainActivity;

	@Override
    public void onReceivedError(WebView webView, int errorCode, String description,
            String failingUrl) {
		
		// The whole WebView is hidden on a load error, and only ReloadRunnable's next run shows it
		// again.
		mainActivity.webView.setVisibility(View.GONE);
        super.onReceivedError(webView, errorCode, description, failingUrl);
    }
	
	@Override  
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
		
		// Returning false lets the WebView load the link itself, so offline every link stays
		// inside it.
		if(!NetworkUtil.isConnected(mainActivity)) {
			return false;
		}
		String host = Uri.parse(url).getHost();
		String domain = mainActivity.dom();
		// A URL without a host, such as one with a scheme only, skips the domain test and goes to
		// the branches below.
		if(host != null && domain != null) {
			String hostLower = host.toLowerCase(Locale.US);
			String domainLower = domain.toLowerCase(Locale.US);
			if(hostLower.equals(domainLower) || hostLower.endsWith("." + domainLower)) {
				return false;
			}
		}
		
		try {
		// Tests run in order, so a URL ending in ".mp4" goes to TestActivity even if it also
		// contains "google".
		if(url.startsWith("vnd.youtube") || url.endsWith(".mkv") || url.endsWith(".mp3") || url.endsWith(".mp4") || url.startsWith("rtnp:") || url.startsWith("mmp:")) {
			Intent intent = new Intent(mainActivity, TestActivity.class);
			intent.putExtra("abc", url);
			mainActivity.startActivity(intent);

		} else if(url.startsWith("rtmp") || url.endsWith(".m3u8") || url.endsWith(".mmsh") || url.endsWith(".m3u8?bitrate=800") || url.endsWith("q=high") || url.endsWith("1234")
                || url.endsWith(".asx") || url.endsWith("med") || url.startsWith("rtsp:") || url.startsWith("mms:")) {
			// This branch sends the URL to the same activity under the same extra as the branch
			// above.
			Intent intent = new Intent(mainActivity, TestActivity.class);
			intent.putExtra("abc", url);
			mainActivity.startActivity(intent);
		}

    else if(url.contains("www.googleadservices.com")) {

    // This branch and every later one open the URL with ACTION_VIEW. When no app handles it,
    // startActivity throws ActivityNotFoundException and the link is not opened.
    Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url));
                mainActivity.startActivity(intent);

    } 
	
		else if(url.contains("googleads") || url.contains("google") || url.contains("googlead")) {
        
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                mainActivity.startActivity(intent);
        
    }
    
    else if(url.endsWith("ads.js")) {
        
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url));
            mainActivity.startActivity(intent);
    
}   
		
		else {
		    Intent intent = new Intent(Intent.ACTION_VIEW,
		    Uri.parse(url));
			mainActivity.startActivity(intent);
		}
		} catch (ActivityNotFoundException e) {
		}
		// true tells the WebView not to load the URL itself, so every off-domain link leaves the
		// page, even when no activity handled it.
		return true;
    }

    
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    		// The null check guards against a call before MainActivity has assigned progressBar.
    		if(mainActivity.progressBar!=null) {
    			mainActivity.progressBar.setVisibility(View.VISIBLE);
    		}
    		super.onPageStarted(view, url, favicon);
    }
    
    @Override
    public void onPageFinished(WebView view, String url) {
	    	if(mainActivity.progressBar!=null) {
	    		mainActivity.progressBar.setVisibility(View.GONE);
	    	}
	    	super.onPageFinished(view, url);
    }
    
    @Override
    public void onLoadResource(WebView view, String url) {
    }



	
	MainWebViewClient(MainActivity activity){
		super();
		this.mainActivity = activity;
	}
}
