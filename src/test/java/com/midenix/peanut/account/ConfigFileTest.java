package com.midenix.peanut.account;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.view.activityimpl.EditInfoActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import example.api.ApiServer;

/** The config files the server publishes replace the app's own when the app starts. */
@RunWith(RobolectricTestRunner.class)
public class ConfigFileTest {

    private static final String NOTICES = "[notifyType]\n"
            + "2={\"title\":\"互动通知\",\"content\":\"有人和你互动了\",\"cotent_link\":\"\",\"notice_link\":\"editInfo\",\"hide\":1,\"unique\":0}\n";

    @Rule
    public final TestRule phone = AppHost.phone();

    /** Before the app starts, the operators publish a newer notice file: interaction notices now lead to the profile editor. */
    @BeforeClass
    public static void newerNoticeFile() {
        ApiServer.state().publishConfig("ConfigNotify", NOTICES);
    }

    @Test
    public void newerNoticeFileReplacesTheShippedOne() throws Exception {
        File local = new File(RuntimeEnvironment.getApplication().getFilesDir(), "config/ConfigNotify.props");
        AppHost.until(local::exists);
        assertEquals(NOTICES, new String(Files.readAllBytes(local.toPath()), "UTF-8"));
        long amy = AppHost.user(1, "小诗");
        long tom = AppHost.user(0, "阿康");
        Activity home = AppHost.logIn(tom);
        AppHost.as(amy, "/relationship/follow.gg", "followerId", tom);
        AppHost.tap(home, R.id.tab_message);
        AppHost.tap("通知");
        Activity notices = AppHost.next(home);
        AppHost.until(() -> AppHost.shows("小诗关注了你"));
        AppHost.tap("小诗关注了你");
        assertEquals(EditInfoActivity.class.getName(), AppHost.nextScreen(notices, 1000).getComponent().getClassName());
    }
}
