/*
 * Shows the voice dynamic publishing layout and holds no logic of its own.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.midenix.peanut.R;

public class DynamicsPublishVioceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamics_publish_vioce);
    }
}
