/*
 * Declares two parameterless callbacks, onGotoDmx and onGotoZxh, for implementers.
 */
package com.midenix.peanut.view.custome;

public interface MDialogListener {
	void onGotoDmx();
	void onGotoZxh();
}
