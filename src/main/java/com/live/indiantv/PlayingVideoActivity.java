/*
 * Plays a stream URL on a SurfaceView. onStart builds streamUrl by AES-decrypting the base-64 text
 * from native agcdfxhsgh() with keyBytes and appending a fixed suffix. Creating the surface
 * triggers preparePlayer, which starts an asynchronous prepare. Playback starts only once both
 * onPrepared, while a network is present, and a non-zero onVideoSizeChanged have set their flags,
 * whichever comes second. onPause and onDestroy release the player and clear the flags.
 */
package com.live.indiantv;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnVideoSizeChangedListener;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ProgressBar;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class PlayingVideoActivity extends Activity implements OnBufferingUpdateListener,
		OnCompletionListener, OnErrorListener, OnPreparedListener, OnVideoSizeChangedListener, SurfaceHolder.Callback, OnClickListener {  
 
	// encoded base URL
	public native String agcdfxhsgh();
	
	/**
	 * Null when no player exists; releasePlayer always nulls it after release.
	 */
	private MediaPlayer mediaPlayer;  
	private SurfaceHolder surfaceHolder; 
        private String sourceUrl = null; 
        /**
         * videoSizeKnown and mediaPrepared are the two gates; startPlayback runs only when both
         * are true.
         */
        private boolean videoSizeKnown = false;   
        private boolean mediaPrepared = false;
        private int videoWidth;
        private int videoHeight;
        private ProgressBar progressBar;
        private SurfaceView surfaceView;
        /**
         * Read by preparePlayer, so it must be set in onStart before the surface is created.
         */
        private String streamUrl=null;
        static {
        	
    		// The native method agcdfxhsgh must come from this library, which is loaded when the
    		// class initialises.
    		System.loadLibrary("hello-jni");
    	}
        private String baseUrl = null;

        // AES key
        private static byte[] keyBytes = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    	@Override
	public void onClick(View view) 
        {
	} 

    	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mediaplayer_2);
		progressBar = findViewById(R.id.progressBar1);
		
		
        surfaceView = findViewById(R.id.surface);  
        
		surfaceHolder = surfaceView.getHolder();  
        // Registering this activity as the callback makes surfaceCreated, and through it
        // preparePlayer, follow once the surface exists.
        surfaceHolder.addCallback(this);  
        // On newer platforms this setting is ignored and set automatically.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);  
	}
    	
    Handler handler = new Handler();
	
	@Override
	protected void onStart() {
		super.onStart();
		
		// Runs on every start. On failure the exception is dropped and baseUrl and streamUrl keep
		// their earlier values, null on the first start.
		try{
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5PADDING");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
			baseUrl = new String(cipher.doFinal(Base64Decoder.decode(agcdfxhsgh(), Base64.DEFAULT)));
			// The bytes become a String in the default charset and are appended to baseUrl.
			String path  = new String(new byte[]{115, 116, 114, 101, 97, 109});
			streamUrl = baseUrl + path;
		}catch(Exception e){
			
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// The player is freed as soon as the screen leaves the foreground. A new one is made only
		// by preparePlayer, which surfaceCreated calls.
		releasePlayer();
		resetState();
	}
	
    @Override  
    protected void onDestroy() { 
    	 
          // Safe after onPause has already released the player, because releasePlayer does nothing
          // when mediaPlayer is null.
          releasePlayer();
          resetState();
          System.gc();
          super.onDestroy();  
    } 
    
    public void preparePlayer(){
    	
        	// The flags are cleared first, so readiness left over from an earlier player cannot
        	// start this one early.
        	resetState();
        	try {  
                    mediaPlayer = new MediaPlayer();  
                    mediaPlayer.setDataSource(streamUrl);  
                    mediaPlayer.setDisplay(surfaceHolder);  
                    mediaPlayer.prepareAsync();  
                    mediaPlayer.setOnBufferingUpdateListener(this);  
                    mediaPlayer.setOnErrorListener(this);  
                    mediaPlayer.setOnCompletionListener(this);  
                    mediaPlayer.setOnPreparedListener(this);   
                    mediaPlayer.setOnVideoSizeChangedListener(this);  
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);  
                } catch (Exception e) {  
                    e.printStackTrace();  
                }
        
    }
 
    private void releasePlayer(){
    	if (mediaPlayer != null) {  
            mediaPlayer.release();  
            mediaPlayer = null;  
        }
    }
    
    private void resetState(){
    	 videoWidth = 0;
         videoHeight = 0;
         mediaPrepared = false;
         videoSizeKnown = false;
    }
    
    private void startPlayback(){
    	progressBar.setVisibility(View.GONE);
        // The surface is fixed to the size the player reported, so it must be called only after
        // onVideoSizeChanged has stored a non-zero width and height.
        surfaceHolder.setFixedSize(videoWidth, videoHeight);  
        mediaPlayer.start();
       
    }
    
	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) { 
            Log.d("MediaPlayerDemo", "buffering update");  
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		
		System.out.println("cpmleted");
		
	}
	
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) { 
            Log.d("MediaPlayerDemo", "error");  
            // Returning false makes MediaPlayer go on to call onCompletion.
            return false;  
	}

	@Override
	public void onPrepared(MediaPlayer player) {
		Log.d("MediaPlayerDemo", "onPrepared called");
		
		// Offline, mediaPrepared stays false, so a later size report cannot start playback for
		// this player.
		if(NetworkUtil.isConnected(this)) {  
	        	
			mediaPrepared = true;
			// If the size arrived first, playback starts here; otherwise onVideoSizeChanged starts
			// it when the size comes.
			if (mediaPrepared && videoSizeKnown) {  
	             startPlayback();  
	        }
	    } else {  
	    	Log.d("MediaPlayerDemo", "no network");  
	    } 
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
		// A 0 by 0 report, which the platform gives when there is no video or the size is not
		// known yet, is ignored, so a stream without video never reaches startPlayback.
		if (width == 0 || height == 0) {  
            return;  
        }  
        videoSizeKnown = true;  
        videoWidth = width;  
        videoHeight = height;  
        if (mediaPrepared && videoSizeKnown) {  
            startPlayback();  
        }
	}

	@Override
	public void surfaceChanged(SurfaceHolder hld, int fmt, int w, int h) {
		System.out.println("surfaceChanged called");
		
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {

		System.out.println("surfaceCreated called");
		// The player is created only now, because setDisplay needs a live surface from
		// surfaceHolder.
		preparePlayer();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		System.out.println("surfaceDestroyed called");
		
	}
}
