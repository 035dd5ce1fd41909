/*
 * Shows a guide screen whose code label gets the current user's numeric id, encoded by
 * RadixAndroid.numberToLetter, appended to the text the layout gives it; tapping the close image
 * finishes the screen.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;
import android.view.View;

import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.databinding.ActivityAllyGuideBinding;
import com.midenix.peanut.util.RadixAndroid;

public class AllyGuideActivity extends BaseActivity {
    ActivityAllyGuideBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityAllyGuideBinding) bindView(R.layout.activity_ally_guide);
        binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvAllyCode.setTextIsSelectable(true);
        // A user id that doesn't parse as an int, or a missing user, throws here and is only
        // printed, so the label keeps its original text.
        try{
            int userId=Integer.valueOf(MyApplication.getInstance().getUser_2().getUserId());
            binding.tvAllyCode.setText(binding.tvAllyCode.getText().toString() + RadixAndroid.numberToLetter
                    (userId));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
