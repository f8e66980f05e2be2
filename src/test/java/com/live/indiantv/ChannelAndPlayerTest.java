/*
 * Tests the channel list and both player activities under Robolectric. Player tests call
 * startPlayer first: it writes the properties, starts PlayingVideoActivity, reads its streamUrl by
 * reflection and registers media for that URL with ShadowMediaPlayer before resuming.
 * createSurface then does the platform's part and returns the player the activity holds
 * afterwards. MainActivityTest.idleFor runs the main looper so the shadow player's preparation can
 * finish.
 */
package com.live.indiantv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ChannelAndPlayerTest {

	/** PlayingVideoActivity's base URL, as StartTest's properties carry it. */
	static final String BASE_URL = "http://127.0.0.1:8080/live/";

	ActivityController<PlayingVideoActivity> controller;
	PlayingVideoActivity activity;
	String streamUrl;

	/** Starts PlayingVideoActivity with the stand-in properties and the player's media known. */
	void startPlayer() {
		StartTest.setProperties();
		controller = Robolectric.buildActivity(PlayingVideoActivity.class).create().start();
		activity = controller.get();
		// Read once create and start have run; the first player test checks that it extends
		// BASE_URL with more text.
		streamUrl = ReflectionHelpers.getField(activity, "streamUrl");
		// Gives 60000 ms of duration and a 10 ms preparation delay, hence the 10 ms idles below;
		// ShadowMediaPlayer rejects a data source it has no info for, so this must come before
		// createSurface.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(streamUrl), new ShadowMediaPlayer.MediaInfo(60000, 10));
		controller.resume();
	}

	/** Creates the surface, as the platform does, and answers the player it prepares. */
	MediaPlayer createSurface() {
		SurfaceView surface = activity.findViewById(R.id.surface);
		// Robolectric never creates the surface on its own, so each registered callback, the
		// activity's included, is told by hand.
		for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(surface.getHolder());
		}
		// Read after the callbacks, since each createSurface call can leave a new player in the
		// field.
		return ReflectionHelpers.getField(activity, "mediaPlayer");
	}

	@Test
	public void channelListIsLaunchableAndItsRowOpensThePlayer() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<String> launchable = new ArrayList<>();
		// Resolved against the app's manifest, so this shows that Channel_List_activty carries the
		// MAIN/LAUNCHER intent filter.
		for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
			launchable.add(info.activityInfo.name);
		}
		assertTrue(launchable.contains(Channel_List_activty.class.getName()));

		Channel_List_activty list = Robolectric.buildActivity(Channel_List_activty.class).setup().get();
		ListView listView = list.findViewById(R.id.listView1);
		assertEquals(1, listView.getAdapter().getCount());
		assertEquals("NDTV", listView.getAdapter().getItem(0));
		// performItemClick calls the list's item click listener; the intent it starts is recorded
		// rather than launched.
		shadowOf(listView).performItemClick(0);
		assertEquals(PlayingVideoActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void surfacePreparesStreamAndPlaysOnceSizedAndPauseReleases() {
		startPlayer();
		assertTrue(streamUrl.startsWith(BASE_URL) && streamUrl.length() > BASE_URL.length());
		MediaPlayer player = createSurface();
		assertEquals(DataSource.toDataSource(streamUrl), shadowOf(player).getDataSource());
		// 10 ms covers the preparation delay, and being prepared alone must not start playback.
		MainActivityTest.idleFor(10);
		assertFalse(player.isPlaying());
		// Playback also needs a nonzero video size; once the player is both prepared and sized it
		// starts, and the progress bar goes away.
		activity.onVideoSizeChanged(player, 320, 240);
		assertTrue(player.isPlaying());
		assertEquals(View.GONE, activity.findViewById(R.id.progressBar1).getVisibility());

		// Pausing releases the player, which leaves the shadow in END, and clears the field.
		controller.pause();
		assertNull(ReflectionHelpers.getField(activity, "mediaPlayer"));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	@Test
	public void playbackWaitsForPreparedOnlineAndNonzeroSizeInEitherOrder() {
		startPlayer();
		MediaPlayer sizeFirst = createSurface();
		// The size arrives before preparation, so play waits until the 10 ms preparation ends and
		// then starts.
		activity.onVideoSizeChanged(sizeFirst, 320, 240);
		assertFalse(sizeFirst.isPlaying());
		MainActivityTest.idleFor(10);
		assertTrue(sizeFirst.isPlaying());

		MediaPlayer zeroSize = createSurface();
		MainActivityTest.idleFor(10);
		// The player is prepared but sized 0 x 0, so it stays stopped.
		activity.onVideoSizeChanged(zeroSize, 0, 0);
		assertFalse(zeroSize.isPlaying());

		// With no active network, preparation and a real size still do not start playback.
		MainActivityTest.goOffline();
		MediaPlayer offline = createSurface();
		activity.onVideoSizeChanged(offline, 320, 240);
		MainActivityTest.idleFor(10);
		assertFalse(offline.isPlaying());
	}

	@Test
	public void mediaLinkPlayerPlaysTheUrlUnderAbc() {
		String url = "http://127.0.0.1:8080/clip.mp4";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestActivity.class).putExtra("abc", url);
		TestActivity player = Robolectric.buildActivity(TestActivity.class, intent).setup().get();
		// TestActivity's VideoView is its content view, so it is the first child of the content
		// frame.
		VideoView videoView = (VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(url, shadowOf(videoView).getVideoURIString());
		// START records that start() was called; the shadow plays nothing.
		assertEquals(ShadowVideoView.START, shadowOf(videoView).getCurrentVideoState());
	}
}
