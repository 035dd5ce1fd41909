/*
 * Shows one picture full screen in a dialog. The caller puts an image URL in the arguments under
 * PICTURE_DATA, and onCreateView inflates the layout. onActivityCreated then loads the image and
 * makes a tap on it close the dialog.
 */
package com.midenix.peanut.questions;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;

public class BigPictureFragment extends DialogFragment{
    public static final String PICTURE_DATA = "picture_data";
    private ImageView pictureView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is built, for the full-screen no-title
        // theme to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lover_big_picture,container,false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        pictureView = (ImageView)view.findViewById(R.id.lover_big_picture_image);
        Bundle bundle = getArguments();
        if(bundle != null){
            // A missing key yields the empty default, so no load is attempted and the image view
            // keeps its layout content.
            String imageUrl = bundle.getString(PICTURE_DATA,"");
            if(!StringUtils.isEmpty(imageUrl)){
                ImageLoader.load(pictureView,imageUrl);
            }
        }

        pictureView.setOnClickListener(v -> {
            this.dismiss();
        });
    }


}
