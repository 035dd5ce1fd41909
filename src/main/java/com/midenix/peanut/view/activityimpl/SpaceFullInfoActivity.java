/*
 * Hosts one profile-detail selection fragment chosen from the key_from extra: FIGURE and
 * DRESSING_STYLE get a LabelSelectFragment, CHARACTER and INTEREST a MultiSelectFragment. The
 * intent's extras are copied into the fragment's arguments, and back presses are forwarded to
 * whichever fragment is shown.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.midenix.peanut.R;
import com.midenix.peanut.view.fragmentimpl.LabelSelectFragment;
import com.midenix.peanut.view.fragmentimpl.MultiSelectFragment;

public class SpaceFullInfoActivity extends BaseActivity {

    /**
     * The fragment placed in onCreate, kept so back-key events can be forwarded; stays null for an
     * unrecognised key_from.
     */
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space_full_info);

        Intent intent = getIntent();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Copies five extras into the arguments under the same keys, with false or 0 when an extra
        // is absent.
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_IS_LIKE", intent.getBooleanExtra("KEY_IS_LIKE",false));
        bundle.putString("key_from", intent.getStringExtra("key_from"));
        bundle.putString("KEY_OLD_INFO", intent.getStringExtra("KEY_OLD_INFO"));
        bundle.putInt("KEY_FROM_PAGE",intent.getIntExtra("KEY_FROM_PAGE", 0));
        bundle.putInt("FLAG_FOMR_PAGE",intent.getIntExtra("FLAG_FOMR_PAGE", 0));
        String from = intent.getStringExtra("key_from");
        // Maps the string to an index; -1 means no fragment is created and an empty transaction is
        // committed.
        int index = -1;
        switch(from){
            case "FIGURE":
                index = 0;
                break;
            case "DRESSING_STYLE":
                index = 1;
                break;
            case "CHARACTER":
                index = 2;
                break;
            case "INTEREST":
                index = 3;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            // 身材、穿衣风格
            case 0:
            case 1:
                currentFragment = new LabelSelectFragment();
                currentFragment.setArguments(bundle);
                transaction.replace(R.id.fragment_container, currentFragment);
                break;
            // 性格、兴趣
            case 2:
            case 3:
                currentFragment = new MultiSelectFragment();
                currentFragment.setArguments(bundle);
                transaction.replace(R.id.fragment_container, currentFragment);
                break;
        }
        transaction.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are always consumed here, so whether the screen closes is up to the
        // fragment's own onKeyDown; key-up events and other keys get the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN ){
            if(currentFragment instanceof  LabelSelectFragment){
                ((LabelSelectFragment) currentFragment).onKeyDown(keyCode, event);
            }else if(currentFragment instanceof MultiSelectFragment){
                ((MultiSelectFragment) currentFragment).onKeyDown(keyCode, event);
            }
            return  true;
        }else{
            return super.onKeyDown(keyCode,event);
        }
    }
}
