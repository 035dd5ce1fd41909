/*
 * Shows the images of a dynamic entry in a ViewPager, with a "page/total" counter and a tap action
 * that opens a viewer. refreshView reads the image URL list from the bound content into imageUrls
 * and installs a fresh ImageAdapter. The adapter and the page listener then both read that shared
 * list. The type, lock state and content type decide whether an image loads plainly or through the
 * Gauss loader, and whether a tap opens GiftPhotoActivity for a result or the generic browser
 * intent.
 */
package com.midenix.peanut.view.holder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.PicassoUtil;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ItemDynamicDetailImageBinding;
import com.midenix.peanut.model.bean.ImageView;
import com.midenix.peanut.model.response.GetDynamicResponse;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.view.activityimpl.GiftPhotoActivity;

import java.util.ArrayList;
import java.util.List;

public class DynamicDetailImageHolder extends BaseHolder<GetDynamicResponse.ContentBean> {


    /**
     * Request code for the GiftPhotoActivity result, passed to startActivityForResult.
     */
    public static final int REQUEST_CODE_BROWER_GIFT_PHOTO = 0;

    /**
     * Set in initView; refreshView and the adapter use it.
     */
    ItemDynamicDetailImageBinding binding;
    /**
     * Replaced on every refreshView and read by the adapter and page listener; it may be null, in
     * which case the pager has zero pages.
     */
    List<String> imageUrls;
    /**
     * A value of 2 loads every image with the plain loader, whatever the lock state.
     */
    private int type;
    /**
     * When false, tapping any image finishes the host activity instead of opening a viewer.
     */
    public boolean enableOnClick = true;

    private Activity activity;

    private String userView;
    private String dynamicId;
    private int dynamicPosition;

    public DynamicDetailImageHolder(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }


    /**
     * userView, dynamicId and dynamicPosition are used only as extras for GiftPhotoActivity; the
     * shorter constructor leaves them null and 0.
     */
    public DynamicDetailImageHolder(Activity activity, int type, String userView, String dynamicId, int dynamicPosition) {
        this.activity = activity;
        this.type = type;
        this.dynamicId = dynamicId;
        this.userView = userView;
        this.dynamicPosition = dynamicPosition;
    }
    @Override
    protected View initView() {
        binding = (ItemDynamicDetailImageBinding) inflate(R.layout.item_dynamic_detail_image);
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With five images, selecting position 1 shows "2/5"; one image shows an empty
                // counter, and a null list leaves the text unchanged.
                if (imageUrls != null) {
                    if (imageUrls.size() > 1) {
                        binding.no.setText((position + 1) + "/" + imageUrls.size());
                    } else {
                        binding.no.setText("");
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        imageUrls = getData().getImages();
        if (imageUrls != null) {
            if (imageUrls.size() > 1) {
                // The counter starts at "1/<size>" because a new adapter begins at the first page.
                binding.no.setText("1" + "/" + imageUrls.size());
            } else {
                binding.no.setText("");
            }
        }
        // Old pages are removed before the new adapter replaces the previous one.
        binding.viewpager.removeAllViews();
        binding.viewpager.setAdapter(new ImageAdapter());
        binding.viewpager.invalidate();
    }

    final class ImageAdapter extends PagerAdapter implements View.OnClickListener {
        @Override
        public int getCount() {
            return imageUrls != null ? imageUrls.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            android.widget.ImageView imageView = new android.widget.ImageView(UIUtils.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setImageResource(R.drawable.img_loading);

            // The plain loader is used when type is 2 or the content is not locked; otherwise the
            // Gauss variant is used, which also takes the activity.
            if (type == 2 || getData().getLock() != Constants.LOCK_TYPE_LOCKED) {
                PicassoUtil.loadCenterCrop(imageUrls.get(position),imageView, UIUtils.getScreenWidth());
            } else {
                PicassoUtil.loadCenterCropGauss(imageUrls.get(position), imageView, UIUtils.getScreenWidth(), activity);
            }
            container.addView(imageView);
            // The page index is stored as a tag so onClick knows which image was tapped.
            imageView.setTag(position);
            imageView.setOnClickListener(this);
            return imageView;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public void onClick(View view) {
            if (!enableOnClick) {
                activity.finish();
                return;
            }
            // The tag is the Integer set in instantiateItem.
            int position = (int) view.getTag();
            if (activity != null && imageUrls != null) {
                // Only content of type 8 that is locked goes to GiftPhotoActivity, with the whole
                // URL list and the dynamic's identifiers; every other case opens the browser
                // intent.
                if (getData().getType() == 8) {
                    if (getData().getLock() == Constants.LOCK_TYPE_LOCKED) {
                        Intent intent = new Intent(activity, GiftPhotoActivity.class);
                        intent.putExtra("userview", userView);
                        intent.putExtra("FROM", "FROM_HOME_DYNAMICS");
                        intent.putExtra("dynamic_position", dynamicPosition);
                        Bundle bundles = new Bundle();
                        // The cast to ArrayList assumes getImages returned an ArrayList.
                        bundles.putSerializable("images_list", (ArrayList) imageUrls);
                        // dynamic_id is added only when the holder was built with one.
                        if (dynamicId != null) {
                            bundles.putString("dynamic_id", dynamicId);
                        }
                        intent.putExtras(bundles);
                        activity.startActivityForResult(intent, REQUEST_CODE_BROWER_GIFT_PHOTO);
                    } else {
                        // Each URL is wrapped in an ImageView bean as its big photo URL, and the
                        // browser opens at the tapped position.
                        ArrayList<ImageView> list = new ArrayList<>();
                        ImageView bean;
                        for (String url : imageUrls) {
                            bean = new ImageView();
                            bean.setBigPhotoUrl(url);
                            list.add(bean);
                        }
                        Intent intent = IntentUtils.getBrowserIntent(list, "from_dynamic", position);
                        activity.startActivity(intent);
                    }
                } else {
                    ArrayList<ImageView> list = new ArrayList<>();
                    ImageView bean;
                    for (String url : imageUrls) {
                        bean = new ImageView();
                        bean.setBigPhotoUrl(url);
                        list.add(bean);
                    }
                    Intent intent = IntentUtils.getBrowserIntent(list, "from_dynamic", position);
                    activity.startActivity(intent);
                }
            }
        }
    }
}
