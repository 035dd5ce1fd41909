/*
 * Java side of a native GIF-making object, driven through native methods for source, output,
 * filter graph, realize, start, stop and cancel. Native state is created and destroyed on the
 * thread of a chosen Looper. If the caller is already on that thread, the constructor and dispose
 * run the native call directly. Otherwise they post a message to the shared callback and block on
 * the object's monitor until initCheck changes. Native code reports back through notifyProgress
 * and notifyCompletion, which forward to whichever listeners are set.
 */
package com.duanqu.qupai.trim;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.duanqu.qupai.jni.ANativeObject;
import com.duanqu.qupai.jni.CalledByNative;
import com.duanqu.qupai.utils.ThreadUtil;

public class GifFactory extends ANativeObject {
	
	/**
	 * FFmpeg filter graph: sample at 6 fps, scale to width 320 keeping aspect ratio, then split
	 * the stream so one copy builds a palette and the other is drawn with it.
	 */
	public static final String FILTER_DESC = "fps=6,scale=320:-1:flags=lanczos,split [gen] [use]; [gen] palettegen [palette]; [use][palette] paletteuse";
	static private final String TAG = "GifFactory";

	public interface OnCompletionListener {

		void onCompletion(GifFactory factory);
	}

	public interface OnProgressListener {

		void onProgress(GifFactory factory, long timestampUs);
	}

	private OnCompletionListener _CompletionListener;

	private OnProgressListener _ProgressListener;

	/**
	 * Looper.myLooper() is null on a thread without a looper, so this constructor then throws the
	 * NullPointerException below.
	 */
	public GifFactory() { this(Looper.myLooper()); }

	public GifFactory(Looper looper) {
		if (looper == null) {
			throw new NullPointerException();
		}
		_Handler = new Handler(looper, _Callback);

		// Waiting here for our own thread's message would deadlock, because that thread could
		// never handle it, so the native call runs in place.
		if(looper == Looper.myLooper()) {
			_initialize();
		}
		else {
			_Handler.obtainMessage(WHAT_INITIALIZE, this).sendToTarget();

			synchronized (this) {
				// Loops rather than waiting once, so a spurious wakeup cannot end the wait before
				// initialization has finished.
				while (!initCheck()){
					ThreadUtil.wait(this);
				}
			}
		}
	}

	public void setCompletionListener(OnCompletionListener listener) {
		_CompletionListener = listener;
	}

	public void setProgressListener(OnProgressListener listener) {
		_ProgressListener = listener;
	}

	public void setSourceURL(String url) {
		_setSourceURL(url);
	}

	private String outputPath;

	public void setOutputURL(String url) {
		_setOutputURL(url);
		// The path is kept only so getOutputPath can return it.
		this.outputPath = url;
	}

	public String getOutputPath() {
		return outputPath;
	}

	public void start() {
		_start();
	}

	public void stop() {
		_stop();
	}

	public int realize() {
		return _realize();
	}

	public void cancel() {
		_cancel();
	}

	public void dispose() {
		if(Looper.myLooper() == _Handler.getLooper()) {
			_dispose();
		}
		else {
			_Handler.obtainMessage(WHAT_DISPOSE, this).sendToTarget();

			synchronized (this) {
				// Waits until initCheck goes false, which signals that the native object has been
				// released.
				while (initCheck()) {
					ThreadUtil.wait(this);
				}
			}
		}
	}

	public void setFilterDesc(String desc) {
		_setFilterDesc(desc);
	}

	/**
	 * Static and shared by all instances; the target object travels in msg.obj. The native call
	 * and notifyAll run while holding that object's monitor, so a waiter cannot miss the wakeup.
	 */
	private static final Handler.Callback _Callback = new Handler.Callback() {

		@Override
		public final boolean handleMessage(Message msg) {

			final GifFactory factory = (GifFactory) msg.obj;

			switch (msg.what) {

				case WHAT_INITIALIZE:
					synchronized (factory) {

						factory._initialize();

						factory.notifyAll();
					}
					break;

				case WHAT_DISPOSE:
					synchronized (factory) {

						factory._dispose();

						factory.notifyAll();
					}
					break;

				default:
					// Returning false for unknown codes lets the Handler fall back to its own
					// handleMessage.
					return false;
			}

			return true;
		}
	};

	/******************************************
	 * GLOBAL
	 ***************************************/

	private final Handler _Handler;

	private static final int WHAT_INITIALIZE = 1;

	private static final int WHAT_DISPOSE = 2;

	/**************************
	 * JNI CALLBACK *****************/

	@CalledByNative
	private void notifyProgress(long tms) {

		if(_ProgressListener != null){
			_ProgressListener.onProgress(this, tms);
		}
	}

	@CalledByNative
	private void notifyCompletion() {
		if(_CompletionListener != null){
			_CompletionListener.onCompletion(this);
		}
	}

	private native void _initialize();

	private native void _setSourceURL(String url);

	private native void _setOutputURL(String url);

	private native int _realize();

	private native void _setFilterDesc(String desc);

	private native void _start();

	private native void _stop();

	private native void _cancel();

	private native void _dispose();
}
