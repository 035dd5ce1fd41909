package com.midenix.peanut.view.fragmentimpl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalmerel.common.utils.PreferenceUtil;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.data.InterceptDataProvider;
import com.midenix.peanut.function.soundrecorder.Recorder;
import com.midenix.peanut.model.IdNamePair;
import com.midenix.peanut.model.response.Step0Reponse;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.KeyBoardUtil;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.view.activityimpl.InterceptWomanInfoActivity;
import com.midenix.peanut.view.activityimpl.PortraitIntroductionActivity;
import com.midenix.peanut.view.custome.MyTextWatcher;
import com.midenix.peanut.view.custome.ResidentialAddressDialog;
import com.midenix.peanut.view.custome.UserInfoBirthdayDialog;
import com.midenix.peanut.view.custome.UserInfoDialogListener;
import com.midenix.peanut.view.widget.CircleImageView;
import com.midenix.peanut.view.widget.RegisterContentLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 填完这步就直接注册，联网成功后进入第2个步骤
 */
public class InterceptWomenOne extends InterceptFragment {
    private RegisterContentLayout registerContent;

    @Override
    protected void nextStep() {
        super.nextStep();
        final String nickName = nicknameEdit.getText().toString();
        // The enabled state of the next control is kept by the text watcher and by
        // onActivityResult. When it is off, only the first missing item is reported, avatar before
        // nickname. If both are present but the control is off (for example, region is empty), no
        // toast is shown.
        if (!interceptNext.isEnabled()) {
            if (TextUtils.isEmpty(avatarPath)) {
                UIUtils.showToast("您还未上传头像");
            } else if (TextUtils.isEmpty(nickName)) {
                UIUtils.showToast("您还未填写昵称");
            }
            return;
        }
        // Region and birthday come from fields, not from the rows. They hold either the bundle
        // values or the last dialog choice.
        Map<String, Object> params = new HashMap<>();
        params.put("nickName", nickName);
        params.put("provinceId", provinceId);
        params.put("cityId", cityId);
        params.put("birthday", birthday);
        params.put("password", password);
        params.put("sex", ((InterceptWomanInfoActivity) getActivity()).sex);

        // Later pages read these ids from the activity (InterceptWomenFour uses them for its
        // default region), so they are copied before registering.
        InterceptWomanInfoActivity activity = (InterceptWomanInfoActivity) getActivity();
        activity.cityId = cityId;
        activity.provinceId = provinceId;
        DialogUtils.showProgressFragment(null, getFragmentManager());
        InterceptDataProvider.register(new DefaultCallBack() {

            @Override
            public boolean onFailure(String tag, HttpException e) {
                failure();
                DialogUtils.closeProgressFragment();
                return super.onFailure(tag, e);
            }

            @Override
            public boolean onSuccess(String finalUrl, Object result) {
                // The result object is not inspected; any success callback moves to the next page.
                DialogUtils.closeProgressFragment();
                //进行页面跳转
                onPageChange();
                // The flag is saved before the two posts, so the start/stop pair runs at most once
                // while the preference is kept. Recording starts 200 ms after success and stops at
                // 1500 ms, about 1.3 seconds later.
                boolean hasHead = PreferenceUtil.getBoolean("has_record_request", false);
                if (!hasHead) {
                    PreferenceUtil.saveBoolean("has_record_request", true);
                    UIUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Recorder.getInstance().startRecording();
                        }
                    }, 200);
                    UIUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Recorder.getInstance().stopRecording();
                        }
                    }, 1500);
                }
                return super.onSuccess(finalUrl, result);
            }
        }, avatarPath, params);

    }

    int provinceId;
    int cityId;
    String birthday;
    private EditText nicknameEdit;
    private View descView;
    private CircleImageView avatarView;
    private String avatarPath;
    private String password;
    private ResidentialAddressDialog addressDialog;
    RegisterContentLayout.RegisterItemHolder currentHolder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(getActivity(), R.layout.f_intercept_1, null);
    }

    @Override
    public int getIndex() {
        return 0;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        registerContent = (RegisterContentLayout) rootView.findViewById(R.id.registerContent);
        descView = rootView.findViewById(R.id.desc);
        avatarView = (CircleImageView) rootView.findViewById(R.id.upload);
        avatarView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Constants.mSelectedImage is shared static state that InterceptWomenThree also
                // reads. Clearing it keeps earlier picks from carrying into this one.
                Constants.mSelectedImage.clear();
                Intent intent = new Intent(getActivity(), PortraitIntroductionActivity.class);
                intent.putExtra("COME_FROM", 9527);
                // 4233 is the request code that onActivityResult checks; both must change
                // together.
                startActivityForResult(intent, 4233);
            }
        });
    }

    @Override
    protected void bindDatas() {
        addressDialog = new ResidentialAddressDialog(getActivity());
        registerContent.setOnItemClicklistener(new RegisterContentLayout.OnItemClickListener() {

            @Override
            public void OnItemClick(Object object, int position) {
                currentHolder = (RegisterContentLayout.RegisterItemHolder) object;
                // Positions follow the bound list: 0 nickname, 1 region, 2 birthday. Position 0
                // opens no dialog.
                if (position == 1) {
                    // 地区
                    if (nicknameEdit != null) {
                        KeyBoardUtil.closeKeybord(nicknameEdit, getActivity());
                    }
                    if (addressDialog != null) {
                        addressDialog.setListener(new UserInfoDialogListener() {
                            @Override
                            public void selectBirthday(String birthday) {
                            }

                            @Override
                            public void selectAddress(IdNamePair proIdName, IdNamePair cityIdName) {
                                // Same region handling as in InterceptWomenFour, but the ids go to
                                // this fragment's fields. A failing city id still leaves an
                                // already stored province id.
                                try {
                                    StringBuilder sb = new StringBuilder();
                                    if (proIdName != null) {
                                        if (!StringUtil.isEmpty(proIdName.getName())) {
                                            sb.append(proIdName.getName());
                                            sb.append(" ");
                                        }
                                        provinceId = Integer.valueOf(proIdName.getId());
                                    }
                                    if (cityIdName != null) {
                                        if (!StringUtil.isEmpty(cityIdName.getName())) {
                                            sb.append(cityIdName.getName());
                                        }
                                        cityId = Integer.valueOf(cityIdName.getId());
                                    }
                                    currentHolder.setContent(sb.toString());
                                } catch (Exception e) {
                                    LogUtil.e(TAG, "", e);
                                }
                            }

                            @Override
                            public void selectDegree(int degreeId, String degreeDes) {

                            }

                            @Override
                            public void selectPurpose(int purposeId, String purposeDes) {

                            }
                        });

                        addressDialog.showAtLocation(currentHolder.getView());
                    }

                } else if (position == 2) {
                    // 生日
                    if (nicknameEdit != null) {
                        KeyBoardUtil.closeKeybord(nicknameEdit, getActivity());
                    }
                    UserInfoBirthdayDialog dialog = new UserInfoBirthdayDialog(getActivity());
                    dialog.setListener(new UserInfoDialogListener() {
                        @Override
                        public void selectBirthday(String birthday) {
                            // An empty choice leaves both the row and the birthday field
                            // unchanged.
                            if (!StringUtil.isEmpty(birthday)) {
                                currentHolder.setContent(birthday);
                                InterceptWomenOne.this.birthday = birthday;
                            }

                        }

                        @Override
                        public void selectAddress(IdNamePair proIdName, IdNamePair cityIdName) {
                        }

                        @Override
                        public void selectDegree(int degreeId, String degreeDes) {

                        }

                        @Override
                        public void selectPurpose(int purposeId, String purposeDes) {

                        }
                    });
                    dialog.showAtLocation(currentHolder.getView());
                }

            }
        });

        registerContent.setWatcher(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Enables next only when the changed text is non-empty and an avatar is set.
                // Region and birthday are not checked here, unlike in onActivityResult.
                if (TextUtils.isEmpty(s) || TextUtils.isEmpty(avatarPath)) {
                    setNextLayoutState(false);
                } else {
                    setNextLayoutState(true);
                }
            }
        });

        Step0Reponse reponse = null;
        Bundle bundle = getArguments();
        if (bundle != null && !bundle.isEmpty()) {
            // Prefilled values come from the "parcelable_key" argument and are copied into the
            // activity as well as into this fragment.
            reponse = bundle.getParcelable("parcelable_key");
            provinceId = reponse.getProvinceId();
            cityId = reponse.getCityId();
            password = reponse.getPassword();
            InterceptWomanInfoActivity activity = (InterceptWomanInfoActivity) getActivity();
            activity.cityId = cityId;
            activity.provinceId = provinceId;
        }
        // bindItems和getItemHolderAtIndex的顺序是紧相关连的
        List<String> data = new ArrayList<>();
        if (reponse != null) {
            String nickName = reponse.getNickName();
            String address = addressDialog.getStringById(reponse.getProvinceId(), reponse.getCityId());
            // The default birthday keeps today's month and day in 1990, e.g. "1990-03-07" on 7
            // March.
            String datetime = "1990" + new SimpleDateFormat("-MM-dd").format(new Date());

            data.add(nickName);
            data.add(address);
            data.add(datetime);
        } else {
            data.add("");
            data.add("");
            data.add("");
        }
        registerContent.bindItems(data);

        nicknameEdit = registerContent.getItemHolderAtIndex(0).getEditText();
        // Without arguments the birthday starts as "" and stays that way until the dialog sets it.
        birthday = data.get(2);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is used only when it has a "cropPath" extra; resultCode is not checked.
        if (requestCode == 4233 && data != null && data.hasExtra("cropPath")) {
            String path = data.getStringExtra("cropPath");
            if (!TextUtils.isEmpty(path)) {
                avatarPath = path;
                // Unlike the text watcher, this enables next only when region, birthday and
                // nickname are all filled.
                if (registerContent.getItemHolderAtIndex(1).isEmpty() || registerContent.getItemHolderAtIndex(2).isEmpty() || TextUtils.isEmpty(nicknameEdit.getText().toString())) {
                    setNextLayoutState(false);
                } else {
                    setNextLayoutState(true);
                }

                // The hint is hidden once an avatar is shown and is never made visible again here.
                descView.setVisibility(View.GONE);
                ImageLoader.loadCircle(avatarView, path);
            }
        }
    }
}
