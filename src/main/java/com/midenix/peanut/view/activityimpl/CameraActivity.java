/*
 * Shows the camera layout without a title bar; requestWindowFeature must run before
 * setContentView.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.midenix.peanut.R;

public class CameraActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_camera_frist);

    }

}
