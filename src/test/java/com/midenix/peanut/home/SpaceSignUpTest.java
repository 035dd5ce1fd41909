package com.midenix.peanut.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.view.activityimpl.AttentRecommend;
import com.midenix.peanut.view.activityimpl.FullInfoActivity;
import com.midenix.peanut.view.activityimpl.HomeActivity;
import com.midenix.peanut.view.activityimpl.RegisterActivity;
import com.midenix.peanut.view.activityimpl.UploadAvatarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Completing the profile at sign-up, and the users suggested to follow at its end. */
@RunWith(RobolectricTestRunner.class)
public class SpaceSignUpTest {

    static {
        AppHost.startServer();
    }

    @Test
    public void signUpCompletesTheProfileAndFollowsTheSuggestedUsers() throws Exception {
        SpaceHost.user(1, "Amy");
        SpaceHost.user(1, "Bea");
        Activity screen = AppHost.launch(RegisterActivity.class);
        screen = SpaceHost.open(screen, R.id.btn_regist);
        screen.findViewById(R.id.male_btn_iv).performClick();
        screen = SpaceHost.open(screen, R.id.common_btn);
        assertEquals(FullInfoActivity.class, screen.getClass());
        ((EditText) screen.findViewById(R.id.complete_user_info_nickname)).setText("小明");
        screen = SpaceHost.open(screen, R.id.common_btn);
        assertEquals(UploadAvatarActivity.class, screen.getClass());
        long me = SpaceHost.myId();
        String profile = SpaceHost.as(me, "/space/getMeUserInfo.gg");
        assertTrue(profile, profile.contains("小明"));

        // A man skips the avatar and gets the suggested users, all chosen.
        screen = SpaceHost.open(screen, R.id.skip_step);
        assertEquals(AttentRecommend.class, screen.getClass());
        screen = SpaceHost.open(screen, R.id.attent_them_btn);
        assertEquals(HomeActivity.class, screen.getClass());
        String followings = SpaceHost.as(me, "/relationship/followings.gg");
        assertTrue(followings, followings.contains("Amy") && followings.contains("Bea"));
    }
}
