/*
 * Shows a loading dialog with no title, a frame animation and an optional hint message, under the
 * fixed tag "ProgressDialogFragment". The animation starts as the view is created. The hint
 * appears only for a non-empty message, given either to the constructor or through setContent
 * after the view exists. show and dismiss fall back to calls that tolerate a saved host state, and
 * Showing and cancel are thin aliases for isVisible and dismiss.
 */
package com.midenix.peanut.view.custome;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.util.StringUtil;

@SuppressLint("ValidFragment")
public class ProgressDialogFragment extends DialogFragment {  
    private String message;  
    private TextView hintView;  
      
    public static ProgressDialogFragment newInstance() {  
            return new ProgressDialogFragment();
    }  
    public ProgressDialogFragment(String message) {  
        super();  
        this.message = message;  
    }  
      
    public ProgressDialogFragment() {  
        super();    
    }  
      
    @Override  
    public void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);  
    }  
      
    @Override  
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  
            Bundle savedInstanceState) {  
        View view = inflater.inflate(R.layout.dialog_loading, container, false);  
        hintView = (TextView) view.findViewById(R.id.dialog_loading_hint);  
        ImageView imageView=(ImageView) view.findViewById(R.id.msg_list_item_content_icon);  
        // The loading drawable is set as the background and then cast to AnimationDrawable, so the
        // resource must be an animation list. start is called because a frame animation does not
        // run by itself.
        imageView.setBackgroundResource(R.drawable.loading);  
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();  
        animationDrawable.start();  
        // Reuses the setter now that hintView exists, so the constructor message appears. A null
        // or empty message leaves the hint as the layout defines it.
        setContent(message);  
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  
        return view;  
    }  
  
    /**
     * If show throws IllegalStateException, this removes any fragment under the same tag and
     * re-adds with state loss allowed, without printing or logging the exception.
     */
    public void show(FragmentManager manager) {  
        try {  
            this.show(manager, "ProgressDialogFragment");  
        } catch (IllegalStateException e) {  
            FragmentTransaction ft = manager.beginTransaction();  
            Fragment fragmentByTag = getFragmentManager().findFragmentByTag("ProgressDialogFragment");  
            if(fragmentByTag != null) {  
                ft.remove(fragmentByTag);  
            }  
            ft.add(this, "ProgressDialogFragment");  
            ft.commitAllowingStateLoss();  
        }  
    }  
      
    @Override
    public void dismiss() {  
        try {  
            // The plain dismiss runs only if dismissing with state loss allowed throws.
            super.dismissAllowingStateLoss();  
        } catch (Exception e) {  
            e.printStackTrace();  
            super.dismiss();  
        }  
    }  
      
    /**
     * Empty content is ignored rather than hiding or clearing the hint, so any text shown earlier
     * stays.
     */
    public void setContent(String content) {  
        if(hintView != null && !StringUtil.isEmpty(content)){  
            hintView.setText(content);  
            hintView.setVisibility(View.VISIBLE);  
        }  
    }  
  
	/**
	 * Returns isVisible, which is false until the show transaction has run and the view is
	 * attached, not merely after show was called.
	 */
	public boolean Showing() {
		
		return super.isVisible();
	}
    public void cancel() {
    	dismiss();
    }
    

}
