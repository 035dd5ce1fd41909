/*
 * Binds a photo-picker grid of image names from one directory. Selected photos are kept as
 * "dir/name" paths in the shared Constants.mSelectedImage set. The cell at position 0 starts the
 * camera. Tapping any other cell adds or removes its path, with a limit of maxCount and a
 * photo-type check. Each change reports the new count through MyAdapterListener. With maxCount 1,
 * a successful tap also asks the listener to close the activity.
 */
package com.midenix.peanut.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.PhotoUtils;
import com.midenix.peanut.util.ViewHolder;

import java.util.List;

public class MyAdapter extends SelectPicCommonAdapter<String>{
    /**
     * Joined to each image name with "/" to form both the load URL and the key in the shared
     * selection set.
     */
    private String imageDir;
    private int maxCount;
    public MyAdapter(Context context, List<String> datas, int itemLayoutId,String path, int maxCount) {
        super(context, datas, itemLayoutId);
        this.imageDir = path;
        this.maxCount = maxCount;
    }

    @Override
    public void convert(final ViewHolder holder, final String imageName) {
        // Each bind starts from the unselected look. The selected look is reapplied near the end
        // only if this path is already in the shared set.
        holder.setImageResource(R.id.id_item_image, R.drawable.pictures_no);
        holder.setImageResource(R.id.id_item_select, R.drawable.unselect_photo);
        holder.setImageByUrl(R.id.id_item_image, imageDir + "/" + imageName);

        LogUtil.e("myadapter", "convert--->" + imageDir + "/" + imageName);

        final ImageView imageView = (ImageView) holder.getView(R.id.id_item_image);
        final ImageView selectView = (ImageView) holder.getView(R.id.id_item_select);
        imageView.setColorFilter(null);

        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 设置选择事件
                int pos = holder.getPosition();

                // Position 0 starts the camera and never changes the selection.
                if(pos == 0){

                    if (listener != null) {
                        listener.startCamera();
                    }



                }else{
                    // 已经选择过该图片
                    if (Constants.mSelectedImage.contains(imageDir + "/" + imageName)) {
                        Constants.mSelectedImage.remove(imageDir + "/" + imageName);

                        if (listener != null) {
                            listener.setNumText(Constants.mSelectedImage.size());
                        }

                        selectView.setImageResource(R.drawable.unselect_photo);
                        imageView.setColorFilter(null);
                    } else { // 未选择该图片
                        // The limit is checked before adding. With maxCount 9 and 9 already
                        // chosen, the listener shows a toast and nothing changes.
                        if (Constants.mSelectedImage.size() >= maxCount) {
                            if (listener != null) {
                                listener.showToast();
                            }
                            return;
                        }
                        // The check uses the file name alone, not the file's contents.
                        if (!PhotoUtils.isPhotoPath(imageName)) {
                            UIUtils.showToastSafe("不支持的图片类型");
                            return;
                        }
                        Constants.mSelectedImage.add(imageDir + "/" + imageName);

                        if (listener != null) {
                            listener.setNumText(Constants.mSelectedImage.size());
                        }

                        selectView.setImageResource(R.drawable.select_photo);
                        // A translucent dark filter marks the thumbnail as selected. Setting the
                        // filter to null above removes it.
                        imageView.setColorFilter(Color.parseColor("#77000000"));
                    }

                    // This runs after a select or a deselect, but not after the early returns for
                    // the limit or an unsupported type, so a single-pick screen closes only after
                    // a change.
                    if (maxCount == 1) {
                        if(listener != null){
                            listener.closeActivity();
                        }

                    }
                }
            }
        });

        // 已经选择过的图片，显示出选择过的效果
        if (Constants.mSelectedImage.contains(imageDir + "/" + imageName)) {
            selectView.setImageResource(R.drawable.select_photo);
            imageView.setColorFilter(Color.parseColor("#77000000"));
        }

        // Reported on every bind as well, so the counter matches the shared set even when it
        // changed elsewhere.
        if (listener != null) {
            listener.setNumText(Constants.mSelectedImage.size());
        }
    }

    /**
     * Stays null until setMyAdapterListener is called, which is why every use is checked.
     */
    private  MyAdapterListener listener;

    public interface MyAdapterListener{

        void setNumText(int num);
        void startCamera();
        void showToast();
        void closeActivity();
    }

    public void setMyAdapterListener(MyAdapterListener listener) {
       // A null listener is rejected rather than stored.
       if( listener==null){
           throw  new NullPointerException("the myadapter listener is null");
       }else {
          this.listener=listener;
       }

    }

    @Override
    public void onClickCamera() {
        if(listener!=null){
            listener.startCamera();
        }
    }
}
