/*
 * Constant groups for activity result codes and Handler message what values. REQUEST_CODE declares
 * no constants.
 */
package com.midenix.peanut.util;

import android.app.Activity;

public class AppConstant {
	public interface RESULT_CODE {
		int RESULT_OK = Activity.RESULT_OK;
		int RESULT_CANCELED = Activity.RESULT_CANCELED;
		int RESULT_ERROR = 1;
	}
	public interface WHAT {
		int SUCCESS = 0;
		int FAILURE = 1;
		int ERROR = 2;
	}
	public interface REQUEST_CODE {
	}
}
