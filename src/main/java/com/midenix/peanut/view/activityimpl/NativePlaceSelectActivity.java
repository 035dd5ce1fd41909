/*
 * Lets the user pick a hometown as a province and a city from two linked pickers, starting from
 * ids passed in the launching intent, and saves a changed choice to the server. onCreate converts
 * the incoming province and city ids into list positions, builds both pickers and records the
 * starting place text. The picker listeners keep selectedProvince, selectedCity and currentPlace
 * in step with the wheels. Saving, from the save button or from a confirmed exit prompt, sends an
 * UpdateUserInfoRequest and, on success, returns result code 4401 with the chosen names and ids.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.R;
import com.midenix.peanut.data.UserInterestProvider;
import com.midenix.peanut.model.IdNamePair;
import com.midenix.peanut.model.request.UpdateUserInfoRequest;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.custome.MyDialogListener;
import com.midenix.peanut.view.custome.PickerView2;
import com.midenix.peanut.view.widget.NavigationBar;

import java.util.ArrayList;

public class NativePlaceSelectActivity extends BaseActivity {

    private NavigationBar navigationBar;
    private PickerView2 provincePicker, cityPicker;
    private String[] provinceNames;
    TextView nativePlaceText;
    UpdateUserInfoRequest updateRequest;
    /**
     * Each field first holds an id read from the intent and is then overwritten with that id's
     * position in the provinces or cities list; after onCreate both are picker positions.
     */
    int provinceIndex, cityIndex;
    ArrayList<IdNamePair> provinces, cities;
    /**
     * Track the current picker selections; the save request and the returned extras are built from
     * these.
     */
    IdNamePair selectedProvince, selectedCity;
    String[] cityNames;
    /**
     * originalPlace is the "province city" text on entry and currentPlace is the text shown now;
     * comparing the two decides whether anything changed.
     */
    String originalPlace, currentPlace;
    Intent intent;
    ToolsUtil toolsUtil;
    /**
     * Set when the intent carried id 0 for the province or the city, so the save button sends the
     * fallback place even if the user changed nothing.
     */
    boolean usingDefaultPlace = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_place_select);
        intent = getIntent();
        // A missing extra also gives id 1, but only an explicit 0 sets the forced-save flag.
        provinceIndex = intent.getIntExtra("KEY_PROVINCE_ID", 1);
        // no hometown set yet: fall back to a default and force saving it
        if (provinceIndex == 0) {
            provinceIndex = 1;
            usingDefaultPlace = true;
        }
        toolsUtil = new ToolsUtil();
        provinces = toolsUtil.getProvinces(this);
        if (provinces != null) {
            // Names go to the picker in list order, so picker position i stands for
            // provinces.get(i).
            provinceNames = new String[provinces.size()];
            for (int i = 0; i < provinceNames.length; i++) {
                provinceNames[i] = provinces.get(i).getName();
            }
            cityIndex = 0;
        } else {
            provinceNames = null;
        }

        // turn the province id into its index in the list
        int i = 0;
        // The ids are strings, so the int is concatenated with "" before comparing; for example,
        // id 3 found at list position 2 leaves provinceIndex at 2.
        for (IdNamePair provinceIdNamePair : provinces) {
            if ((provinceIndex + "").equals(provinceIdNamePair.getId())) {
                selectedProvince = provinceIdNamePair;
                provinceIndex = i;
                break;
            }
            i++;
        }
        cities = toolsUtil.getCitys(selectedProvince.getId(), this);
        // buildCityNames resets cityIndex to 0, which is why the city id is read from the intent
        // only after this call.
        cityNames = buildCityNames();

        cityIndex = intent.getIntExtra("KEY_CITY_ID", 1);
        // Same fallback as for the province: id 0 becomes city id 5 and forces a save.
        if (cityIndex == 0) {
            cityIndex = 5;
            usingDefaultPlace = true;
        }

        // turn the city id into its index in the list
        i = 0;
        for (IdNamePair cityIdNamePair : cities) {
            if ((cityIndex + "").equals(cityIdNamePair.getId())) {
                selectedCity = cityIdNamePair;
                cityIndex = i;
                break;
            }
            i++;
        }

        // Uses a single space as the separator; the later comparison with currentPlace depends on
        // every place text being built the same way.
        originalPlace = selectedProvince.getName() +" "+ selectedCity.getName();
        currentPlace = originalPlace;
        nativePlaceText = (TextView) findViewById(R.id.tv_native_place);
        nativePlaceText.setText(originalPlace);

        provincePicker = (PickerView2) findViewById(R.id.user_picker_province);
        cityPicker = (PickerView2) findViewById(R.id.user_picker_city);
        navigationBar = (NavigationBar) findViewById(R.id.navigation);
        navigationBar.setLeftBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmExit();
            }
        });

        TextView tvSure = (TextView) findViewById(R.id.save_info);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Even with nothing changed, a fallback place is saved; otherwise an unchanged
                // place just closes the screen without setting a result.
                if (usingDefaultPlace || !originalPlace.equals(currentPlace)) {
                    // Created lazily and kept after a failed attempt; it is cleared only after a
                    // successful update, so a retry reuses the same object.
                    if (updateRequest == null) {
                        updateRequest = new UpdateUserInfoRequest();
                    }

                    int fromPage = intent.getIntExtra("KEY_FROM_PAGE", 0);
                    // Only a non-zero KEY_FROM_PAGE extra is copied onto the request; 0 leaves
                    // that request field untouched.
                    if (fromPage != 0) {
                        updateRequest.setFromPage(fromPage);
                    }

                    // IdNamePair holds ids as strings, while the request takes ints, so both ids
                    // are parsed here.
                    updateRequest.setHomeTownPID(Integer.parseInt(selectedProvince.getId()));
                    updateRequest.setHomeTownCID(Integer.parseInt(selectedCity.getId()));



                    // Shown before the request starts and dismissed in both callbacks.
                    final DialogFragment progressFragment = DialogUtils.showProgressFragment(null, getSupportFragmentManager());
                    if (updateRequest != null) {
                        UserInterestProvider.updateUser(updateRequest, CommonResponse.class, new DefaultCallBack() {
                            @Override
                            public boolean onSuccess(String url, Object o) {
                                // On success the request is cleared, and the caller gets the place
                                // text plus the province and city ids and names under result code
                                // 4401 before the screen closes.
                                updateRequest = null;
                                if (progressFragment != null) {
                                    progressFragment.dismiss();
                                }
                                UIUtils.showToast("修改成功");
                                Intent backIntent = new Intent();
                                backIntent.putExtra("KEY_NATIVE_PLACE", currentPlace);
                                backIntent.putExtra("KEY_PROVINCE_ID", selectedProvince.getId());
                                backIntent.putExtra("KEY_PROVINCE", selectedProvince.getName());
                                backIntent.putExtra("KEY_CITY_ID", selectedCity.getId());
                                backIntent.putExtra("KEY_CITY", selectedCity.getName());
                                setResult(4401, backIntent);
                                finish();
                                return super.onSuccess(url, o);
                            }

                            @Override
                            public boolean onFailure(String url, HttpException e) {
                                if (progressFragment != null) {
                                    progressFragment.dismiss();
                                }
                                UIUtils.showToast("修改失败");
                                return super.onFailure(url, e);
                            }
                        });
                    }
                } else {
                    finish();
                }
            }
        });
        // The picker range is 0 to count minus 1 over provinceNames, so picker values are list
        // positions that map straight to provinces.get.
        provincePicker.setMaxValue(provinceNames.length - 1);
        provincePicker.setMinValue(0);
        provincePicker.setDisplayedValues(provinceNames);

        provincePicker.setFocusable(true);
        provincePicker.setFocusableInTouchMode(true);
        // Typed input is turned off, so values change only by scrolling the wheel.
        provincePicker.setEditTextInput(false);

        provincePicker.setValue(provinceIndex);
        provincePicker.setTextStyle(20, R.color.color_181818);
        provincePicker.setUnSelectTextStyle(18, UIUtils.getColor(R.color.C4));
        provincePicker.setOnValueChangedListener(new PickerView2.OnValueChangeListener() {

            @Override
            public void onValueChange(PickerView2 picker, int oldVal, int newVal) {
                provinceIndex = newVal;
                // The check is against the city list of the previously selected province.
                if (cities != null) {
                    selectedProvince = provinces.get(provinceIndex);
                    // buildCityNames sets cityIndex back to 0, so switching province always
                    // selects the first city of the new list, and the shown place updates at once.
                    cities = toolsUtil.getCitys(selectedProvince.getId(), NativePlaceSelectActivity.this);
                    cityNames = buildCityNames();
                    selectedCity = cities.get(cityIndex);
                    currentPlace = selectedProvince.getName() + " " + selectedCity.getName();
                    nativePlaceText.setText(currentPlace);
                    // Rebuilds the city picker for the new list's length and moves it to position
                    // 0.
                    reSetUserCity();
                }
            }
        });

        // First build of the city picker, done after cityIndex was set from the intent's city id.
        reSetUserCity();
    }

    /**
     * Resizes the city picker to the current cityNames and sets it to cityIndex, so callers must
     * update both first; it also registers a new change listener on every call.
     */
    protected void reSetUserCity() {
        cityPicker.setMaxValue(cityNames.length - 1);
        cityPicker.setMinValue(0);
        cityPicker.setDisplayedValues(cityNames);

        cityPicker.setFocusable(true);
        cityPicker.setFocusableInTouchMode(true);
        cityPicker.setEditTextInput(false);

        cityPicker.setValue(cityIndex);
        cityPicker.setTextStyle(20, R.color.color_181818);
        cityPicker.setUnSelectTextStyle(18, UIUtils.getColor(R.color.C4));
        cityPicker.setOnValueChangedListener(new PickerView2.OnValueChangeListener() {

            @Override
            public void onValueChange(PickerView2 picker, int oldVal, int newVal) {
                cityIndex = newVal;
                // The picker position indexes cities directly, since the picker range is 0 to
                // cities.size() minus 1.
                selectedCity = cities.get(cityIndex);
                currentPlace = selectedProvince.getName() + " " + selectedCity.getName();
                nativePlaceText.setText(currentPlace);
            }
        });
    }

    /**
     * The choice rests only on the place text: if it is unchanged the screen closes with no
     * result; otherwise a save prompt appears, whose confirm runs the same save request as the
     * save button and whose cancel closes without saving.
     */
    final void confirmExit() {
        if (originalPlace.equals(currentPlace)) {
            finish();
        } else {
            DialogUtils.showDialogFragment("是否保存", "否", "是",
                    new MyDialogListener() {
                        @Override
                        public void onConfirm(DialogFragment dialog) {
                            // The prompt is closed before the progress dialog is shown.
                            dialog.dismiss();
                            if (updateRequest == null) {
                                updateRequest = new UpdateUserInfoRequest();
                            }

                            int fromPage = intent.getIntExtra("KEY_FROM_PAGE", 0);
                            if (fromPage != 0) {
                                updateRequest.setFromPage(fromPage);
                            }

                            updateRequest.setHomeTownPID(Integer.parseInt(selectedProvince.getId()));
                            updateRequest.setHomeTownCID(Integer.parseInt(selectedCity.getId()));

                            final DialogFragment progressFragment = DialogUtils.showProgressFragment(null, getSupportFragmentManager());
                            if (updateRequest != null) {
                                UserInterestProvider.updateUser(updateRequest, CommonResponse.class, new DefaultCallBack() {
                                    @Override
                                    public boolean onSuccess(String url, Object o) {
                                        updateRequest = null;
                                        if (progressFragment != null) {
                                            progressFragment.dismiss();
                                        }
                                        UIUtils.showToast("修改成功");
                                        Intent backIntent = new Intent();

                                        backIntent.putExtra("KEY_NATIVE_PLACE", currentPlace);
                                        backIntent.putExtra("KEY_PROVINCE_ID", selectedProvince.getId());
                                        backIntent.putExtra("KEY_PROVINCE", selectedProvince.getName());
                                        backIntent.putExtra("KEY_CITY_ID", selectedCity.getId());
                                        backIntent.putExtra("KEY_CITY", selectedCity.getName());
                                        setResult(4401, backIntent);
                                        finish();
                                        return super.onSuccess(url, o);
                                    }

                                    @Override
                                    public boolean onFailure(String url, HttpException e) {
                                        if (progressFragment != null) {
                                            progressFragment.dismiss();
                                        }
                                        UIUtils.showToast("修改失败");
                                        return super.onFailure(url, e);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onCancel() {
                            finish();
                        }
                    }, getSupportFragmentManager());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed;

        // Back is consumed and routed through confirmExit, so a changed place gets the save prompt
        // instead of a plain finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            consumed = true;
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }

        return consumed;
    }

    /**
     * Returns the city names in list order, or null when cities is null; as a side effect it
     * resets cityIndex to 0 whenever there is a list, so callers that need a particular city must
     * set cityIndex afterwards.
     */
    final String[] buildCityNames() {
        String[] cityNames;
        if (cities != null) {
            cityNames = new String[cities.size()];
            for (int i = 0; i < cityNames.length; i++) {
                cityNames[i] = cities.get(i).getName();
            }
            cityIndex = 0;
        } else {
            cityNames = null;
        }

        return cityNames;
    }


}
