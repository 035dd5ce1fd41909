/*
 * Hosts the AttentFragment declared in its layout and keeps it, with the score from the launching
 * intent, in public fields; the score defaults to 0 when the KEY_ATTENT_SCORE extra is absent.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;

import com.midenix.peanut.R;
import com.midenix.peanut.view.fragmentimpl.AttentFragment;

public class AttentActivity extends BaseActivity {
    public AttentFragment attentFragment;
    public long score;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attent);
        attentFragment = (AttentFragment) getSupportFragmentManager().findFragmentById(R.id.container1);
        score = getIntent().getLongExtra("KEY_ATTENT_SCORE", 0L);
    }
}
