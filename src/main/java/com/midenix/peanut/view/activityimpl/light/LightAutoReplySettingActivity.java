/*
 * Holds a single switch that turns light auto reply on or off on the server. The switch starts
 * from MyApplication's isLightAutoReplyOpen before its listener is attached. Each user toggle then
 * sends an open or close request with this activity as the network callback. onSuccess tells the
 * two replies apart by URL path, and only a successful response updates the application flag and
 * shows a toast.
 */
package com.midenix.peanut.view.activityimpl.light;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.databinding.ActivityLightAutoReplySettingBinding;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.activityimpl.BaseActivity;

public class LightAutoReplySettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, NetWorkCallBack{

    ActivityLightAutoReplySettingBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = (ActivityLightAutoReplySettingBinding) bindView(R.layout.activity_light_auto_reply_setting);

        // This runs before the listener is attached, so setting the starting state sends no
        // request.
        if(MyApplication.getInstance().isLightAutoReplyOpen){
            binding.usbOpenAutoReply.setChecked(true);
        }else{
            binding.usbOpenAutoReply.setChecked(false);
        }

        binding.usbOpenAutoReply.setOnCheckedChangeListener(this);

        binding.navigation.setLeftBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        //点击行为日志
        UmsAgentManager.clickZNSX();

        // Every user change sends a request, and a quick double toggle sends both in the order
        // they were made.
        if(isChecked){
            NetworkDataApi.setLightAutoReply(this);
        }else{
            NetworkDataApi.closeLightAutoReply(this);
        }
    }

    @Override
    public boolean onStart(String url) {
        return false;
    }

    @Override
    public boolean onSuccess(String url, Object response) {
        if(url.equals("/lightTouch/openAuto.gg")){
            if(response instanceof BaseResponse){
                BaseResponse resp = (BaseResponse) response;
                if(resp.isSuccessful()){
                    MyApplication.getInstance().isLightAutoReplyOpen = true;
                    // After the user's tap the switch already holds this state. CompoundButton
                    // ignores a setChecked to the current value, so no second request is sent.
                    binding.usbOpenAutoReply.setChecked(true);
                    ToolsUtil.showToast(this,"智能回复已开启");
                }
            }
        }else if(url.equals("/lightTouch/closeAuto.gg")){
            // The close branch casts the response directly, while the open branch checks its type
            // first.
            BaseResponse resp = (BaseResponse) response;
            if(resp.isSuccessful()){
                MyApplication.getInstance().isLightAutoReplyOpen = false;
                binding.usbOpenAutoReply.setChecked(false);
                ToolsUtil.showToast(this,"智能回复已关闭");
            }
        }
        return false;
    }

    @Override
    public boolean onFailure(String url, HttpException ex) {
        return false;
    }

    @Override
    public boolean onLoading(String url, long total, long current, boolean isUploading) {
        return false;
    }
}
