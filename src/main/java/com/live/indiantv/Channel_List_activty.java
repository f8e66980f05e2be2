/*
 * Shows a title-less screen with a one-entry channel list. Tapping any row goes through
 * ChannelClickListener to the video player, and the options menu is inflated from its own
 * resource.
 */
package com.live.indiantv;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class Channel_List_activty extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_channel__list_activty);

		// The list has one entry, so position 0 is the only row ChannelClickListener can receive.
		String[] channels = new String[] { "NDTV" };

		// This ArrayAdapter constructor needs R.layout.item to be a layout whose root is a
		// TextView, and it shows each string with toString.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.item, channels);
		
		ListView listview = findViewById(R.id.listView1);
		listview.setAdapter(adapter);
		
		listview.setOnItemClickListener(new ChannelClickListener(this));
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.channel__list_activty, menu);
		return true;
	}
}
