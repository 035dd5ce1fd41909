/*
 * Shows the picture URLs passed in the Intent full-screen in a ViewPager, starting at the page
 * whose URL equals firstFrameUrl; tapping a picture closes the screen. With two or more pictures
 * the adapter reports Integer.MAX_VALUE pages and maps each position to a picture by remainder, so
 * swiping forward wraps around.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 放大全屏展示图片
 */
public class FullScreenPicAct extends BaseActivity {

    String firstFrameUrl = "";
    String tag = "";
    List<String> picUrls = new ArrayList<>();
    ViewPager viewPager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_full_screen_pic);
        viewPager = (ViewPager) findViewById(R.id.vp_pics);
        init();
    }

    public void init() {
        firstFrameUrl = getIntent().getStringExtra("firstFrameUrl");
        tag = getIntent().getStringExtra("tag");
        // The URL list extra must be present, since the loop below calls size on it.
        picUrls = getIntent().getStringArrayListExtra("KEY_TOPICONTENT_LIST");
        List<View> views = new ArrayList<View>();
        for (int i = 0; i < picUrls.size(); i++) {
            views.add(createPicView(picUrls.get(i)));
        }
        viewPager.setAdapter(new ViewPagerAdapter(views));
        // indexOf gives -1 when the URL is absent, and page 0 is already current. So only a
        // positive index moves the pager; with three URLs where the third matches, it opens at
        // page 2.
        int adapterIndex = picUrls.indexOf(firstFrameUrl);
        if (adapterIndex > 0) {
            viewPager.setCurrentItem(adapterIndex);
        }
    }

    private View createPicView(String url) {
        View view = View.inflate(this, R.layout.layout_full_pic, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.pic);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageLoader.load(imageView, url);
        return view;
    }

    public class ViewPagerAdapter extends PagerAdapter {
        List<View> views;

        public ViewPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            // A single picture gives exactly one page, so it does not repeat when swiped.
            if (views.size() == 1) {
                return 1;
            }
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // The cached View serves positions with the same remainder unless it is already shown.
            View view = views.get(position % views.size());
            // With two pictures, positions 1 and 3 both map to view 1. If position 1 is still
            // attached when 3 is created, a new view is inflated for the same URL, because a View
            // can have only one parent.
            if (view.getParent() != null) {
                view = createPicView(picUrls.get(position % views.size()));
            }
            ((ViewPager) container).addView(view, 0);
            return view;
        }
    }
}
