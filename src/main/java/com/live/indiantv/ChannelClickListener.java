/*
 * Handles clicks on the channel list by opening PlayingVideoActivity from the list's activity,
 * whichever row was tapped.
 */
package com.live.indiantv;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ChannelClickListener implements AdapterView.OnItemClickListener {
	
	final Channel_List_activty channelList;
	
	ChannelClickListener(Channel_List_activty channelList){
		this.channelList  = channelList;
	}
		

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		
		// The intent carries no extras, so the position and id of the tapped row are not passed
		// on.
		Intent intent = new Intent(channelList, PlayingVideoActivity.class);
		channelList .startActivity(intent);
	}
}
