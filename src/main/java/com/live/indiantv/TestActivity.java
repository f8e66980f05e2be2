/*
 * Builds its screen in code, a VideoView with a MediaController for play, pause and seeking, and
 * plays the intent's URL as soon as it is created.
 */
package com.live.indiantv;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the media URL that MainWebViewClient hands it under the extra "abc".
 */
public class TestActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		VideoView videoView = new VideoView(this);
		setContentView(videoView);
		videoView.setMediaController(new MediaController(this));
		videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("abc")));
		// Calling start before the media is prepared is allowed; VideoView holds the request and
		// begins playing once preparation completes.
		videoView.start();
	}
}
