/*
 * Shows a prompt with the image from the "icon" extra drawn as a circle, beside a tip picked at
 * random. Tapping layout_parent closes it. Tapping attend posts a FollowFromeFrameEvent carrying
 * the "from" extra on the default EventBus, then closes.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.event.FollowFromeFrameEvent;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class FollowFrameActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.follow_frame_layout);
        String icon = getIntent().getStringExtra("icon");
        findViewById(R.id.layout_parent).setOnClickListener(this);
        // A listener makes the inner layout clickable, so taps inside it are consumed there and do
        // not reach layout_parent, whose click closes the screen.
        findViewById(R.id.layout).setOnClickListener(this);
        findViewById(R.id.attend).setOnClickListener(this);

        ImageView imageView = (ImageView) findViewById(R.id.portrait);
        TextView textView = (TextView) findViewById(R.id.follow_frame_tv);
        String[] tips = getResources().getStringArray(R.array.tips);
        Random random = new Random();
        // The tips array must hold at least one entry, since nextInt(0) throws. With three tips
        // the index is 0, 1 or 2.
        textView.setText(tips[random.nextInt(tips.length)]);
        ImageLoader.loadCircle(imageView,icon);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_parent:
                finish();
                break;
            case R.id.attend:
                FollowFromeFrameEvent event = new FollowFromeFrameEvent();
                // This is null when the launching intent had no "from" extra, and subscribers
                // receive it as it is.
                event.from = getIntent().getStringExtra("from");
                EventBus.getDefault().post(event);
                finish();
                break;
        }
    }
}
