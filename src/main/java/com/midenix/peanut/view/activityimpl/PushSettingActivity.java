/*
 * Edits three push preferences: silent mode, sound and vibration. onCreate loads them from
 * SharePreferenceUtil into fields and switches. onCheckedChanged keeps the fields and the
 * visibility of the sound and vibration rows consistent with each other, and onDestroy writes the
 * fields back.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.view.custome.UISwitchButton;
import com.midenix.peanut.view.widget.NavigationBar;

public class PushSettingActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
{
    private boolean pushOn;
    private boolean voiceOn;
    private boolean shakeOn;
    private NavigationBar navigationBar;
    private UISwitchButton silenceSwitch;
    private UISwitchButton voiceSwitch;
    private UISwitchButton shakeSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_set_push);

        navigationBar = (NavigationBar) findViewById(R.id.navigation);
        silenceSwitch = (UISwitchButton) findViewById(R.id.a_set_push_silence);
        voiceSwitch = (UISwitchButton) findViewById(R.id.a_set_push_voice);
        shakeSwitch = (UISwitchButton) findViewById(R.id.a_set_push_shake);

        // Defaults are silent off, sound on and vibration on.
        pushOn = SharePreferenceUtil.getBoolean("KEY_PUSHSET_SWITCH", false);
        voiceOn = SharePreferenceUtil.getBoolean("KEY_PUSHVOICE_SWITCH", true);
        shakeOn = SharePreferenceUtil.getBoolean("KEY_PUSHSHAKE_SWITCH", true);

        silenceSwitch.setChecked(pushOn);
        // In silent mode the sound and vibration rows are hidden, and their switches are not set
        // from the stored values.
        if (pushOn) {
            findViewById(R.id.a_set_push_shake11).setVisibility(View.INVISIBLE);
            findViewById(R.id.a_set_push_voice11).setVisibility(View.INVISIBLE);
        } else {
            voiceSwitch.setChecked(voiceOn);
            shakeSwitch.setChecked(shakeOn);
        }

        // Listeners are attached after the initial setChecked calls, so loading the stored state
        // does not run onCheckedChanged.
        navigationBar.setLeftBtnOnClickListener(this);
        silenceSwitch.setOnCheckedChangeListener(this);
        voiceSwitch.setOnCheckedChangeListener(this);
        shakeSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Saved only here, so changes made on this screen are not stored until it is destroyed.
        SharePreferenceUtil.saveBoolean("KEY_PUSHSET_SWITCH", pushOn);
        SharePreferenceUtil.saveBoolean("KEY_PUSHVOICE_SWITCH", voiceOn);
        SharePreferenceUtil.saveBoolean("KEY_PUSHSHAKE_SWITCH", shakeOn);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean on) {
        switch (button.getId()) {
            case R.id.a_set_push_silence:
                // Silent mode turns sound and vibration off together; leaving it turns both back
                // on and shows their rows again, instead of restoring earlier values.
                pushOn = on;
                voiceOn = !pushOn;
                shakeOn = pushOn ? false : true;

                if (on) {
                    findViewById(R.id.a_set_push_shake11).setVisibility(View.INVISIBLE);
                    findViewById(R.id.a_set_push_voice11).setVisibility(View.INVISIBLE);
                } else {
                    findViewById(R.id.a_set_push_shake11).setVisibility(View.VISIBLE);
                    findViewById(R.id.a_set_push_voice11).setVisibility(View.VISIBLE);

                    voiceSwitch.setChecked(voiceOn);
                    shakeSwitch.setChecked(shakeOn);
                }
                break;
            case R.id.a_set_push_voice:
                UIUtils.showToastSafe("声音");
                voiceOn = on;

                // Turning off the last of sound and vibration checks the silent switch; e.g. with
                // vibration already off, switching sound off turns silent mode on.
                if (!voiceOn && !shakeOn) silenceSwitch.setChecked(true);
                break;
            case R.id.a_set_push_shake:
                UIUtils.showToastSafe("震动");
                shakeOn = on;

                if (!voiceOn && !shakeOn) silenceSwitch.setChecked(true);
                break;
            default:
                break;
        }
    }
}
