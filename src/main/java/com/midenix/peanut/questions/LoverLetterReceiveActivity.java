package com.midenix.peanut.questions;

import android.os.Bundle;

import com.midenix.peanut.R;
import com.midenix.peanut.view.activityimpl.BaseActivity;

public class LoverLetterReceiveActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loverletter);
        // The fragment is only added when the layout has the container. MARK_READ is the only
        // argument, so unreadCount starts at 0. commitAllowingStateLoss does not throw if state is
        // already saved.
        if (findViewById(R.id.fragment_container) != null) {
            LoverLetterFragmentReplace fragment = new LoverLetterFragmentReplace();
            Bundle bundle = new Bundle();
            bundle.putInt(LoverLetterFragmentReplace.MARK_KEY, LoverLetterFragmentReplace.MARK_READ);
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitAllowingStateLoss();
        }

    }

    @Override
    public void finish() {
        super.finish();
        // Overrides the exit animation with a bottom exit after finishing.
        overridePendingTransition(0, R.anim.activity_bottom_exit);
    }
}
