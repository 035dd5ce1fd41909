/*
 * Hosts the PhotoFragment screen used to publish photos for a dynamic or topic. onCreate copies
 * the intent extras into fields and passes the source, photo type and topic name, id and
 * description on to the fragment. The activity stays registered on the default EventBus from
 * onCreate to onDestroy. While registered, any SendMutiResourceEnd event ends it with result code
 * 4449; EditorQuestionActivity posts that event from saveAndFinish.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.duanqu.qupaicustomuidemo.Event.SendMutiResourceEnd;
import com.midenix.peanut.R;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.view.fragmentimpl.PhotoFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 动态发布照片
 *
 */
public class DynamicPublishPhoto extends FragmentActivity {
    /**
     * These public fields are filled from the intent. Only from, mPhotoType, dynamicTopicName,
     * topicId and topicDesc are forwarded to the fragment here.
     */
    public int dynamicPublishPhoto;
    public String rewardId;// 打赏id
    public String rewardIdContentId;
    public int rewardPublishPhoto;
    public String dynamicTopicName;
    public String topicDesc;
    public int isTool;
    public int isTooldmx;
    public String dmxid;
    PhotoFragment photoFragment;
    public static String PHOTO_TYPE = "dynamic_topic_photo_type";
    public int mPhotoType;
    public String from = "";
    String topicId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The EventBus registration here is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        dynamicPublishPhoto = getIntent().getIntExtra("dynamicPublishPhoto", 0);
        dynamicTopicName = getIntent().getStringExtra("dynamic_topic_name");
        topicDesc = getIntent().getStringExtra("dynamic_topic_desc");
        mPhotoType = getIntent().getIntExtra(PHOTO_TYPE, Constants.TYPE_PUBLISH_PHOTO_NORMAL);
        rewardPublishPhoto = getIntent().getIntExtra("rewardPublishPhoto", 0);
        rewardId = getIntent().getStringExtra("rewardId");
        rewardIdContentId = getIntent().getStringExtra("rewardId_contentId");
        // The topic id is an int extra turned into a string; a missing extra gives "0".
        topicId = getIntent().getIntExtra("dynamic_topic_id", 0) + "";
        isTool = getIntent().getIntExtra("isTool", 0);
        // A missing "from" extra sets this to null, replacing the "" initial value.
        from = getIntent().getStringExtra("from");
        isTooldmx = getIntent().getIntExtra("isTooldmx", 0);
        dmxid = getIntent().getStringExtra("dmxid");

        setContentView(R.layout.activity_my_dynamics_photos);
        // setContentView must run first, because the fragment is declared in that layout under
        // container1 and is looked up by that id.
        photoFragment = (PhotoFragment) getSupportFragmentManager().findFragmentById(R.id.container1);
        photoFragment.setFrom(from);
        photoFragment.setPhotoType(mPhotoType);
        photoFragment.setDynamicTopicName(dynamicTopicName);
        photoFragment.setTopicId(topicId);
        photoFragment.setDynamicTopicDesc(topicDesc);
    }

    /**
     * Runs for each SendMutiResourceEnd posted while this activity is registered, then sets result
     * 4449 and closes the activity.
     */
    @Subscribe
    public void OnSendMutiResourceEnd(SendMutiResourceEnd end) {
        setResult(4449);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
