/*
 * Shows a list of local images. Each one is an ImageView built in code at 130 by 130 dp, with an 8
 * dp left margin and center cropping, and loaded from the file's real path.
 */
package com.midenix.peanut.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.util.LocalImageHelper;

import java.util.List;

public class PhotoRecycleViewApdapter extends RecyclerView.Adapter<PhotoRecycleViewApdapter.PhotoViewHolder> {
    List<LocalImageHelper.LocalFile> images ;

    public PhotoRecycleViewApdapter(List<LocalImageHelper.LocalFile> images) {
        this.images = images;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(UIUtils.getContext());
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(UIUtils.dip2px(130),UIUtils.dip2px(130));
        layoutParams.setMargins(UIUtils.dip2px(8),0,0,0);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new PhotoViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        String realPath = images.get(position).getRealPath();
        // The holder keeps no fields because itemView is the ImageView itself, so it is cast back
        // here.
        ImageLoader.load((ImageView)holder.itemView,realPath);
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows instead of failing.
        return images!=null?images.size():0;
    }

    final class PhotoViewHolder extends RecyclerView.ViewHolder{

        public PhotoViewHolder(View itemView) {
            super(itemView);
        }
    }
}
