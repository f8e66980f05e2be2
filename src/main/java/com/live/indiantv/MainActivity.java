/*
 * Main screen that shows a decrypted URL in a WebView, with one banner ad above it and one below.
 * The URL comes from native strings: g() is base-64 decoded and AES-decrypted with a key built
 * from a() split by q(). MainWebViewClient keeps navigation inside dom() and hands other links to
 * other activities. A ReloadRunnable reloads the page every reloadInterval through handler until
 * onDestroy clears it, and it skips the load while paused is set.
 */
package com.live.indiantv;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class MainActivity extends Activity{

	 private AdView adView;
	 private AdView adView2;
	 
	 WebView webView;
	 String url=null;
	 
	 static {
		 // All four libraries are loaded when the class initialises, before any native method can
		 // be called. A missing library fails class loading.
		 System.loadLibrary("dom");
		 System.loadLibrary("g");
		 System.loadLibrary("a");
		 System.loadLibrary("q");
	 }
	 
	 // encoded URL
	 public native String g();
	 // domain the web view stays on
	 public native String dom();
	 // key bytes, joined by the separator from q()
	 public native String a() ;
	 // separator of the key bytes
	 public native String q();
	 
	 
	 /**
	  * split treats q() as a regular expression, and each piece must parse as a signed byte from
	  * -128 to 127, or a NumberFormatException is thrown. For example "12,-5,100" split on ","
	  * gives {12, -5, 100}. The piece count sets the key length, and AES accepts only 16, 24 or 32
	  * bytes.
	  */
	 public byte[] getKeyBytes(){
		 String strArr[] = a().split(q());
		 byte keyBytes[] = new byte[strArr.length];
		 for (int i = 0; i < strArr.length; i++) {
			 keyBytes[i]=Byte.parseByte(strArr[i]);
		 }
		 return keyBytes;
	 }
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		
		// progressBar is assigned before the WebView client is attached, because the client shows
		// and hides it on every page load.
		progressBar = findViewById(R.id.progressBar1);

		// This handler is created on the main thread, so the reload runnable also runs there and
		// may touch the views.
		handler =  new Handler();
		
		adView = new AdView(this, AdSize.BANNER, getResources()
		        .getString(R.string.strPubId));
		adView2 = new AdView(this, AdSize.BANNER, getResources()
				.getString(R.string.strPubId));
		
		LinearLayout layoutHeader = findViewById(R.id.rlHeader);
		LinearLayout layoutBottom = findViewById(R.id.lFooter);
		
		layoutHeader.addView(adView);
		layoutBottom.addView(adView2);
		adView.loadAd(new AdRequest());
		adView2.loadAd(new AdRequest());
		
		// Any failure here, such as a bad key length, padding or base-64, is only printed, and url
		// stays null.
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5PADDING");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(getKeyBytes(), "AES"));
			url = new String(cipher.doFinal(Base64Decoder.decode(g(), Base64.DEFAULT)));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		webView = findViewById(R.id.webView1);
		webView.setWebViewClient(new MainWebViewClient(this));
		webView.setWebChromeClient(new MainWebChromeClient(this));

				
		webView.getSettings().setJavaScriptEnabled(true);
		
        // When offline, the WebView is neither shown nor loaded, but the reload below is still
        // scheduled and retries later.
        if(NetworkUtil.isConnected(this)) {  
        	webView.setVisibility(View.VISIBLE);
        	webView.loadUrl(url);
        } else {  
                Toast.makeText(this, "No Internet connection", Toast.LENGTH_LONG).show();
        }

		// The first reload comes one interval after creation, and ReloadRunnable reposts itself
		// after each run.
		handler.postDelayed(reloadRunnable, reloadInterval);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	@Override
	protected void onDestroy() {
		if (adView != null) {
            adView.destroy();
        }
		if (adView2 != null) {
            adView2.destroy();
        }
		// Removing the callbacks and nulling handler stops the cycle: a reload that is already
		// running sees the null handler and does not post again.
		if(handler!=null) {
			handler.removeCallbacks(reloadRunnable);
			handler = null;
		}
	
		
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {


		// Back first steps through the WebView history and only falls through to the default
		// handling, which closes the activity, when there is nothing left to go back to.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& webView.canGoBack()) {
			webView.goBack();
			return true;

		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		// set title
		alertDialogBuilder.setTitle(getResources().getString(
				R.string.strDisclaimer));
		
		// set dialog message
		alertDialogBuilder
				.setMessage(getResources().getString(R.string.strDisclaimerData))
				.setCancelable(false)
				.setNeutralButton("OK", new DisclaimerClickListener(this));

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
		// Every menu item shows the disclaimer, whichever one was chosen.
		return super.onOptionsItemSelected(item);
	}
	
	
	/**
	 * 1000 * 60 * 30 = 1,800,000 milliseconds.
	 */
	long reloadInterval = 1000 * 60 * 30; // 30 minutes
	Handler handler = null;
	ProgressBar progressBar = null;
	
	/**
	 * Built during construction, so the runnable exists before onCreate posts it, and onDestroy
	 * removes this same instance.
	 */
	public Runnable reloadRunnable = new ReloadRunnable(this);

	@Override
	protected void onStart() {
		
		super.onStart();
	}

	/**
	 * Set in onPause and cleared in onResume; ReloadRunnable reads it to skip loading in the
	 * background.
	 */
	boolean paused = false;
	
	@Override
	protected void onPause() {
		paused = true;
		super.onPause();
	}
	@Override
	protected void onResume() {
		 paused = false;
		super.onResume();
	}
}
