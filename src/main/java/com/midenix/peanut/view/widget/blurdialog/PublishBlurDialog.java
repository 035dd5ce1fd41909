/*
 * A full-screen publish menu fragment. It shows video, picture and voice buttons, a gift-photo
 * button that is hidden when ToolsUtil.isMan() is true, a close button, and a list of topics
 * passed in its arguments. onViewCreated binds the views and listeners, and onResume staggers the
 * entry animations. Every click is forwarded to the IOptionBuilder given through setOptionBuilder.
 * Scrolling the topic list records an exposure event once per visible topic.
 */
package com.midenix.peanut.view.widget.blurdialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.topic.TopicListAdapter;
import com.midenix.peanut.model.bean.DynamicTopic;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;

import java.util.List;

public class PublishBlurDialog extends Fragment implements OnClickListener, OnTouchListener , OnScrollListener, AdapterView.OnItemClickListener{

    /** 发送图片按钮 */
    private ImageView sendPicBtn;
    ImageView videoBtn;
    ImageView picBtn;
    ImageView voiceBtn;
    LinearLayout videoBtnLayout;
    LinearLayout picBtnLayout;
    LinearLayout voiceBtnLayout;
    ImageView closeBtn;
    /**
     * Must be set through setOptionBuilder before any click reaches onClick or onItemClick,
     * because both call it directly.
     */
    IOptionBuilder optionBuilder;
    ListView listView;
    
    /**
     * Read from the arguments in onViewCreated; onItemClick uses list positions as direct indexes
     * into it.
     */
    private List<DynamicTopic> topics;

    /**
     * The argument key under which callers store the serializable topic list.
     */
    public static final String TOPIC_LIST = "topic_list";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_publish_blur, container, false);
        // Consuming every touch on the root keeps taps from falling through to the screen
        // underneath.
        rootView.setOnTouchListener(this);
        return rootView;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Dims the host activity's window rather than a dialog window, since this is a plain
        // fragment.
        getActivity().getWindow().setDimAmount(getDimAmount());

        // Precondition: the arguments must exist and hold the list under TOPIC_LIST; the cast is
        // unchecked.
        topics = (List<DynamicTopic>)getArguments().getSerializable(TOPIC_LIST);
        listView = (ListView)view.findViewById(R.id.listview);
        
        
        sendPicBtn = (ImageView) view.findViewById(R.id.send_pic);
        videoBtn = (ImageView) view.findViewById(R.id.vedio_btn);
        picBtn = (ImageView) view.findViewById(R.id.pic_btn);
        voiceBtn = (ImageView) view.findViewById(R.id.voice_btn);
        videoBtnLayout = (LinearLayout) view.findViewById(R.id.vedio_btn_layout);
        picBtnLayout = (LinearLayout) view.findViewById(R.id.pic_btn_layout);
        voiceBtnLayout = (LinearLayout) view.findViewById(R.id.voice_btn_layout);
        closeBtn = (ImageView) view.findViewById(R.id.close);
        closeBtn.setOnClickListener(this);
        sendPicBtn.setOnClickListener(this);
        videoBtn.setOnClickListener(this);
        picBtn.setOnClickListener(this);
        voiceBtn.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);

        if (ToolsUtil.isMan()) {
            // INVISIBLE rather than GONE keeps the button's space, so the other buttons stay where
            // they are.
            sendPicBtn.setVisibility(View.INVISIBLE);
        } else {
            sendPicBtn.setVisibility(View.VISIBLE);
        }
        // Runs after listView has been found, because the adapter is set on it.
        fillDatas();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Timeline after the 200 ms delay: the video row starts at 0, the picture row at +100 ms,
        // the voice row at +200 ms, and the close button fades in over 200 ms starting at +300 ms.
        // The rows therefore rise one after another.
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The video row's current offset is used as the rest position for all three rows,
                // so the rows are assumed to share it.
                final float translationY = videoBtnLayout.getTranslationY();
                final ObjectAnimator videoLayoutAnimator = createTranslationAnimator(translationY, videoBtnLayout);
                final ObjectAnimator picLayoutAnimator = createTranslationAnimator(translationY, picBtnLayout);
                final ObjectAnimator voiceLayoutAnimator = createTranslationAnimator(translationY, voiceBtnLayout);
                final ObjectAnimator videoBtnAnimator = createBounceAnimator(videoBtn);
                final ObjectAnimator picBtnAnimator = createBounceAnimator(picBtn);
                final ObjectAnimator voiceBtnAnimator = createBounceAnimator(voiceBtn);
                final ObjectAnimator closeBtnAnimator = ObjectAnimator.ofFloat(closeBtn, "alpha", 0, 1);
                closeBtnAnimator.setDuration(200);
                
                final AnimatorSet videoSet = new AnimatorSet();
                // Each row becomes visible only as its own animation starts, so it never shows at
                // rest before sliding in.
                videoBtnLayout.setVisibility(View.VISIBLE);
                // after() makes the bounce wait until the 200 ms slide-up ends.
                videoSet.play(videoBtnAnimator).after(videoLayoutAnimator);
                videoSet.start();

                final AnimatorSet picSet = new AnimatorSet();
                UIUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        picBtnLayout.setVisibility(View.VISIBLE);
                        picSet.play(picBtnAnimator).after(picLayoutAnimator);
                        picSet.start();
                    }
                }, 100);


                final AnimatorSet voiceSet = new AnimatorSet();
                UIUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        voiceBtnLayout.setVisibility(View.VISIBLE);
                        voiceSet.play(voiceBtnAnimator).after(voiceLayoutAnimator);
                        voiceSet.start();
                    }
                }, 200);
                UIUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        closeBtn.setVisibility(View.VISIBLE);
                        closeBtnAnimator.start();
                    }
                }, 300);
            }
        }, 200);

    }

    public void setOptionBuilder(IOptionBuilder optionBuilder) {
        this.optionBuilder = optionBuilder;
    }

    public void fillDatas(){
     // Builds a new adapter on each call; topics must already have been read from the arguments.
     listView.setAdapter(new TopicListAdapter(topics,getActivity()));
    }

    protected float getDimAmount() {
        return .2f;
    }

    protected int radius() {
        return 25;
    }

    protected int sampling() {
        return 2;
    }

    protected ViewGroup onto() {
        // The target is blur_content in the host activity, not a view in this fragment.
        return (ViewGroup) getActivity().findViewById(R.id.blur_content);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true claims the whole gesture, including the down event.
        return true;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; ids that are not listed are ignored.
        switch (v.getId()) {
            case R.id.close:
                optionBuilder.onClose();
                break;
            case R.id.send_pic:
                optionBuilder.onPublishGiftPhoto();
                break;
            case R.id.vedio_btn:
                optionBuilder.onPublishVedio();
                break;
            case R.id.pic_btn:
                optionBuilder.onPublishPic();
                break;
            case R.id.voice_btn:
                optionBuilder.onPublishVoice();
                break;
            default:
                break;
        }
    }
    
    
    @NonNull
    private static ObjectAnimator createTranslationAnimator(float translationY, View view) {
        // Slides from 40 dp below the rest offset up to the rest offset in 200 ms; e.g. with rest
        // 0 on a 2x density screen, the view runs from 80 px to 0.
        ObjectAnimator videoBtnLayoutAnimator = ObjectAnimator.ofFloat(view, "translationY", translationY + UIUtils.dip2px(40), translationY);
        videoBtnLayoutAnimator.setDuration(200);
        return videoBtnLayoutAnimator;
    }

    @NonNull
    private static ObjectAnimator createBounceAnimator(View view) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY", 0, UIUtils.dip2px(3), 0);
        // Two repeats mean three dips of 3 dp down and back, 300 ms each, so each bounce lasts
        // about 900 ms.
        objectAnimator.setRepeatCount(2);
        objectAnimator.setDuration(300);
        return objectAnimator;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Called for each scroll update, so the visible rows are rechecked whenever they change.
        try {
            int first = listView.getFirstVisiblePosition();
            int end = listView.getLastVisiblePosition();
            DynamicTopic dynamicTopic = null;
            // Walks the visible adapter positions inclusively and casts each item to DynamicTopic.
            // Any failure is caught and printed, so scrolling continues.
            for (int i = first; i <= end; i++) {
                dynamicTopic = (DynamicTopic) listView.getItemAtPosition(i);
                if (null != dynamicTopic && !dynamicTopic.isLog){
                    LogUtil.i("oscroll" , ""+i+"="+dynamicTopic.getTopicId() + "content = " + dynamicTopic.getTopicName());
                    UmsAgentManager.publishTopicExposed(dynamicTopic.getTopicId());
                    // Marking the topic object stops repeat exposure events for as long as that
                    // object lives, even as it scrolls in and out of view.
                    dynamicTopic.isLog = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
         // The position maps straight to the topics list, so the adapter must show topics in the
         // same order with no extra rows.
         optionBuilder.onPublishWithTopic(topics.get(position));
    }
}
