/*
 * Wraps a context so that audio service lookups go to the application context, while every other
 * system service is looked up through the wrapped context.
 */
package com.quabevo.hymvideoview;

import android.content.Context;
import android.content.ContextWrapper;

public class AudioServiceActivityLeak extends ContextWrapper {

	private AudioServiceActivityLeak(Context base) {      
		super(base);
	}
	

	/**
	 * The constructor is private, so this factory is the only way to get a wrapper; each call
	 * builds a new one.
	 */
	public static ContextWrapper preventLeakOf(Context base) {
		return new AudioServiceActivityLeak(base);
	}
	

	@Override
	public Object getSystemService(String name) {
		if (Context.AUDIO_SERVICE.equals(name))
			return getApplicationContext().getSystemService(name);
		return super.getSystemService(name);
	}
}
