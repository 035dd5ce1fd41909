/*
 * Shows one diary entry's text and its images as a grid, and opens a full-screen browser when an
 * image is tapped. refreshView reads the image URLs from the entry's media map and picks a column
 * count and grid size from how many there are. It then hands the list to a fresh ImageAdapter,
 * which sizes each cell and loads its image. The grid and the cells are both sized from
 * imageContainerWidth, which keeps them in step. initView must run before refreshView, because
 * refreshView uses the binding that initView creates.
 */
package com.midenix.peanut.date.holder;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONArray;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.databinding.DateDiaryImageHolderBinding;
import com.midenix.peanut.date.bean.DateDiaryBean;
import com.midenix.peanut.model.bean.ImageView;
import com.midenix.peanut.util.IntentUtils;

import java.util.ArrayList;
import java.util.Map;

public class DateDiaryImageHolder extends BaseHolder<DateDiaryBean> {
    private DateDiaryImageHolderBinding binding;
    Activity activity;
    /**
     * Grid width in pixels, fixed when the holder is built: screen width less 90dp. A cell is one
     * third of it. For example, a 1080px screen at density 3 gives 1080 - 270 = 810px, so each
     * cell is 270px.
     */
    int imageContainerWidth = UIUtils.getScreenWidth() - UIUtils.dip2px(90);

    public DateDiaryImageHolder(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected View initView() {
        binding = (DateDiaryImageHolderBinding) inflate(R.layout.date_diary_image_holder);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        DateDiaryBean data = getData();
        if(data!=null) {
            binding.tvDateDiaryContent.setText(data.getDescription());
            Map<String, Object> media = data.getMedia();
            // A null or empty media map hides the grid. Otherwise the images come from the "imgs"
            // entry, which is cast to a fastjson JSONArray.
            if(media!=null&&media.size()>0) {
                binding.rcvDynamicImages.setVisibility(View.VISIBLE);
                JSONArray imgs = (JSONArray) media.get("imgs");
                ArrayList<String> imageUrls = new ArrayList<>();
                for (int i = 0; i < imgs.size(); i++) {
                    String s = imgs.getString(i);
                    imageUrls.add(s);
                }
                LinearLayout.LayoutParams layoutParams;
                // Layout by count. One image gets a single 130dp square. Four images get a 2x2
                // grid, two thirds of the width in both directions. Any other count uses three
                // columns at full width: one row high for up to 3 images, two rows for 4 to 6, and
                // three rows beyond that. With an 810px width, 4 images give 540x540 and 5 images
                // give 810x540.
                if (imageUrls.size() == 1) {
                    binding.rcvDynamicImages.setLayoutManager(new GridLayoutManager(activity, 1));
                    layoutParams = (LinearLayout.LayoutParams) binding.rcvDynamicImages.getLayoutParams();
                    layoutParams.height = UIUtils.dip2px(130);
                    layoutParams.width = UIUtils.dip2px(130);
                } else if (imageUrls.size() == 4) {
                    binding.rcvDynamicImages.setLayoutManager(new GridLayoutManager(activity, 2));
                    layoutParams = (LinearLayout.LayoutParams) binding.rcvDynamicImages.getLayoutParams();
                    // Divides before multiplying, so the size is a whole number of cells: 810 / 3
                    // * 2 = 540, and an 811px width still gives 540.
                    layoutParams.height = (imageContainerWidth) / 3 * 2;
                    layoutParams.width = (imageContainerWidth ) / 3 * 2;
                } else {
                    binding.rcvDynamicImages.setLayoutManager(new GridLayoutManager(activity, 3));
                    layoutParams = (LinearLayout.LayoutParams) binding.rcvDynamicImages.getLayoutParams();
                    layoutParams.width =imageContainerWidth ;
                    int imageSize = imageUrls.size();
                    if (imageSize <= 3) {
                        layoutParams.height = (imageContainerWidth) / 3;
                    } else if (3 < imageSize && imageSize <= 6) {
                        layoutParams.height = ( imageContainerWidth) / 3 * 2;
                    } else {
                        layoutParams.height = imageContainerWidth ;
                    }
                }
                // The same params object is changed and then set back, which makes the view lay
                // out again at the new size.
                binding.rcvDynamicImages.setLayoutParams(layoutParams);
                // A new adapter is made on each refresh. The list is assigned after setAdapter, so
                // notifyDataSetChanged is needed to make the grid recount, since getItemCount
                // returned 0 while the list was null.
                ImageAdapter adapter = new ImageAdapter();
                binding.rcvDynamicImages.setAdapter(adapter);
                adapter.imageUrls = imageUrls;
                adapter.notifyDataSetChanged();
            }else {
                binding.rcvDynamicImages.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Feeds the URL list to the grid. imageUrls must be set before the grid asks for items; until
     * then the count is 0.
     */
    final class ImageAdapter extends RecyclerView.Adapter {

        ArrayList<String> imageUrls;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return new ImageViewHolder(UIUtils.inflate(R.layout.layout_item_dynamic_image, parent));

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

            ImageViewHolder holder = (ImageViewHolder) viewHolder;

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.imagesContainer.getLayoutParams();

            // Cells match the grid: 130dp for a single image, otherwise one third of the container
            // width, so three cells fill a row.
            if (imageUrls.size() == 1) {
                layoutParams.height = layoutParams.width = UIUtils.dip2px(130);
            } else {
                layoutParams.height = layoutParams.width = imageContainerWidth / 3;
            }
            holder.imagesContainer.setLayoutParams(layoutParams);

            // Tapping opens the full-screen browser over all images, starting at this position as
            // captured when this cell was bound.
            holder.videoOverride.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //全屏查看
                    ArrayList<ImageView> imageViews = new ArrayList<ImageView>();
                    for (String s : imageUrls) {
                        ImageView imageView = new ImageView();
                        imageView.setBigPhotoUrl(s);
                        imageViews.add(imageView);
                    }
                    activity.startActivity(IntentUtils.getBrowserIntent(imageViews, "from_n_v_dynamic_me", position));
                }
            });
            // Loads the cell's image last, after its size and tap handler are set.
            ImageLoader.load(holder.frameImage, imageUrls.get(position));
        }

        @Override
        public int getItemCount() {
            // A null list and an empty list both give 0 items.
            if (imageUrls == null || imageUrls.size() == 0) {
                return 0;
            } else {

                return imageUrls.size();
            }
        }
    }

    /**
     * Uses android.widget.ImageView by its full name, because ImageView in this file refers to the
     * app's model bean that the browser takes.
     */
    final class ImageViewHolder extends RecyclerView.ViewHolder {

        android.widget.ImageView frameImage;

        RelativeLayout imagesContainer;

        android.widget.ImageView videoOverride;

        public ImageViewHolder(View view) {
            super(view);
            frameImage = (android.widget.ImageView) view.findViewById(R.id.videoFrame);
            imagesContainer = (RelativeLayout) view.findViewById(R.id.images_container);
            videoOverride = (android.widget.ImageView) view.findViewById(R.id.iv_video_override);
        }
    }
}
