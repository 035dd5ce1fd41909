package com.midenix.peanut.home;

import android.app.Activity;
import android.content.Intent;

import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.view.activityimpl.ReleaseActivity;

import org.junit.Assert;

import java.io.File;

/** What the home tests do on the phone besides AppHost: the app's photo gallery, a new avatar. */
final class HomeUi {

    private HomeUi() {
    }

    /** Plays the app's gallery: the photo is chosen, and the screen that asked gets the answer. */
    static void pick(Activity activity, Intent request, int resultCode, File photo) {
        Constants.mSelectedImage.clear();
        Constants.mSelectedImage.add(photo.getPath());
        AppHost.answer(activity, request, resultCode, null);
    }

    /**
     * The user uploads an avatar from the Me tab: picks a photo, crops it, and it is uploaded;
     * returns the avatar screen, closed.
     */
    static Activity uploadAvatar(Activity home) throws Exception {
        AppHost.tap(home, R.id.tab_my);
        Activity preview = AppHost.open(home, R.id.user_icon);
        AppHost.tap(preview.findViewById(R.id.upload_portrait));
        Intent gallery = AppHost.requested(preview);
        Assert.assertEquals(ReleaseActivity.class.getName(), gallery.getComponent().getClassName());
        File photo = AppHost.picture("me.png");
        pick(preview, gallery, 1, photo);
        AppHost.answer(preview, AppHost.requested(preview), Activity.RESULT_OK, new Intent().putExtra("KEY_CROP_IMAGE", photo.getPath()));
        AppHost.settle(2000);
        preview.finish();
        AppHost.settle(200);
        return preview;
    }
}
