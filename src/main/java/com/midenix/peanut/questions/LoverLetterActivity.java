/*
 * Hosts a LoverLetterFragmentReplace in the layout's fragment_container. It passes the caller's
 * "init_count" extra as the fragment's argument, using 0 when the extra is absent, and plays a
 * bottom exit animation on finish.
 */
package com.midenix.peanut.questions;

import android.content.Intent;
import android.os.Bundle;

import com.midenix.peanut.R;
import com.midenix.peanut.view.activityimpl.BaseActivity;

public class LoverLetterActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loverletter);

        // Only add the fragment when the layout has a fragment_container
        if (findViewById(R.id.fragment_container) != null) {
            // After recreation the fragment manager restores the earlier fragment itself, so
            // adding another here would stack a duplicate.
            if (savedInstanceState != null) {
                return;
            }
            LoverLetterFragmentReplace loverLetterFragmentReplace = new LoverLetterFragmentReplace();
            Intent intent = getIntent();
            if (intent != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("init_count", intent.getIntExtra("init_count", 0));
                loverLetterFragmentReplace.setArguments(bundle);
            }

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, loverLetterFragmentReplace)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish, as overridePendingTransition requires. There is no
        // enter animation; the outgoing screen runs activity_bottom_exit.
        overridePendingTransition(0, R.anim.activity_bottom_exit);
    }
}
