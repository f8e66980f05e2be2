/*
 * Button listener for the disclaimer dialog that only closes the dialog.
 */
package com.live.indiantv;

import android.content.DialogInterface;

class DisclaimerClickListener implements DialogInterface.OnClickListener{
	
	final MainActivity mainActivity;
	
	DisclaimerClickListener(MainActivity activity){
		mainActivity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		// Cancelling closes the dialog, which cannot be dismissed any other way because
		// MainActivity makes it non-cancelable.
		dialog.cancel();
	}
	
	 
}
