/*
 * Lays out up to nine chosen local photos in a grid of fixed-height cells, followed by an
 * add-picture cell while fewer than nine are chosen. Tapping a photo opens it at full size through
 * IntentUtils.
 */
package com.midenix.peanut.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.LocalImageHelper;

import java.util.List;

public class SendMultiMediaPhotoAdapter extends BaseAdapter {

    List<LocalImageHelper.LocalFile> photos;

    private final int itemSize;

    public SendMultiMediaPhotoAdapter(List<LocalImageHelper.LocalFile> photos) {
        this.photos = photos;
        // Cell height is a quarter of the screen width less dip2px(50). If dip2px(50) returns 150
        // on a 1080-pixel screen, that is (1080 - 150) / 4 = 232.
        itemSize = (UIUtils.getScreenWidth() - UIUtils.dip2px(50)) / 4;
    }

    @Override
    public int getCount() {
        int count = 0;
        if (photos != null) {
            count = photos.size();
        }
        // Four photos give five cells; nine or more give exactly nine, with no add cell.
        return count < 9 ? count + 1 : 9;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new ImageView is built on every call; convertView is not reused.
        ImageView item = new ImageView(UIUtils.getContext());
        item.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemSize));
        item.setScaleType(ImageView.ScaleType.CENTER_CROP);
        //不足九张时,末位显示添加图标
        if (photos == null || (photos.size() < 9 && position >= photos.size())) {
            item.setImageResource(R.drawable.btn_add_pic);
        } else {
            ImageLoader.load(item,photos.get(position).getRealPath());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentUtils.toBigImageActivity(UIUtils.getContext(),photos.get(position).getRealPath());
                }
            });
        }
        return item;
    }
}
