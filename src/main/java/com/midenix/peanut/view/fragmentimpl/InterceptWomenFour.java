package com.midenix.peanut.view.fragmentimpl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.R;
import com.midenix.peanut.data.InterceptDataProvider;
import com.midenix.peanut.model.IdNamePair;
import com.midenix.peanut.model.request.UserTermRequest;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.view.activityimpl.InterceptWomanInfoActivity;
import com.midenix.peanut.view.custome.PickerViewCommonDialog;
import com.midenix.peanut.view.custome.ResidentialAddressDialog;
import com.midenix.peanut.view.custome.UserInfoDialogListener;
import com.midenix.peanut.view.widget.MatchLayout;
import com.midenix.peanut.view.widget.RegisterContentLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Fourth page of the flow: picks an age range, a region and a dating purpose, and sends them
 * together as one UserTermRequest.
 */
public class InterceptWomenFour extends InterceptFragment {
    /**
     * 年龄、地区、交友目的
     */
    private MatchLayout matchLayout;

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        matchLayout = (MatchLayout) rootView.findViewById(R.id.matchLayout);
        // Positions 0, 1 and 2 are age, region and purpose, in the same order as the list bound in
        // bindDatas.
        matchLayout.setOnItemClickListener(new RegisterContentLayout.OnItemClickListener() {
            @Override
            public void OnItemClick(Object object, int position) {
                final String[] ages = {"18-25", "26-35", "36-45", "46-55", "56-65"};
                // The holder is kept in a field so each dialog callback writes its text to the row
                // that opened it.
                currentHolder = (RegisterContentLayout.RegisterItemHolder) object;
                if (position == 0) {
                    PickerViewCommonDialog builder = new PickerViewCommonDialog(getActivity(), ages);
                    builder.setTitle("选择年龄");
                    builder.setListener(new PickerViewCommonDialog.PickerViewListener() {
                        @Override
                        public void onSelected(int option1, String content) {
                            currentHolder.setContent(content);
                            //更新年龄
                            try {
                                // "26-35" splits into "26" and "35", giving a min age of 26 and a
                                // max age of 35. On a parse error the request keeps the previous
                                // ages, although the row already shows the new text.
                                String[] tmpAges = content.split("-");
                                if (tmpAges != null && tmpAges.length > 0) {
                                    userTermRequest.setMinAge(Integer.parseInt(tmpAges[0]));
                                    userTermRequest.setMaxAge(Integer.parseInt(tmpAges[1]));
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    builder.showAtLocation(currentHolder.getView());
                } else if (position == 1) {
                    addressDialog.setListener(new UserInfoDialogListener() {
                        @Override
                        public void selectBirthday(String birthday) {
                        }

                        @Override
                        public void selectAddress(IdNamePair proIdName, IdNamePair cityIdName) {

                            // The row text becomes "province city", with the space added only
                            // after a non-empty province name. If an id fails to parse, the error
                            // is logged and the row text stays as it was. A province id parsed
                            // before a failing city id is already stored.
                            try {
                                StringBuilder sb = new StringBuilder();
                                if (proIdName != null) {
                                    if (!StringUtil.isEmpty(proIdName.getName())) {
                                        sb.append(proIdName.getName());
                                        sb.append(" ");
                                    }
                                    userTermRequest.setProvinceId(Integer.valueOf(proIdName.getId()));
                                }
                                if (cityIdName != null) {
                                    if (!StringUtil.isEmpty(cityIdName.getName())) {
                                        sb.append(cityIdName.getName());
                                    }
                                    userTermRequest.setCityId(Integer.valueOf(cityIdName.getId()));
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
                } else if (position == 2) {
                    PickerViewCommonDialog builder = new PickerViewCommonDialog(getActivity(), getResources().getStringArray(R.array.purpose));
                    builder.setTitle("选择交友目的");
                    builder.setListener(new PickerViewCommonDialog.PickerViewListener() {
                        @Override
                        public void onSelected(int option1, String content) {
                            // Picker indexes start at 0 while purpose ids start at 1. The third
                            // entry (option1 = 2) gives id 3, which is the default set in
                            // bindDatas.
                            userTermRequest.setPurposeId(option1 + 1);
                            currentHolder.setContent(content);
                        }
                    });
                    builder.showAtLocation(currentHolder.getView());
                }
            }
        });
    }

    private ResidentialAddressDialog addressDialog;
    RegisterContentLayout.RegisterItemHolder currentHolder;
    UserTermRequest userTermRequest;

    @Override
    protected void bindDatas() {
        addressDialog = new ResidentialAddressDialog(getActivity());
        InterceptWomanInfoActivity activity = (InterceptWomanInfoActivity) getActivity();
        // The activity's ids are set by InterceptWomenOne, so the default region is the one chosen
        // on the first page.
        String address = addressDialog.getStringById(activity.provinceId, activity.cityId);
        List<String> data = new ArrayList<>();
        data.add("18-25");//年龄
        data.add(address);//地区
        data.add(getResources().getStringArray(R.array.purpose)[2]);//交友目的
        matchLayout.bindItems(data);

        // These defaults must match the row texts bound above: "18-25" as 18 and 25, and purpose
        // entry 2 as id 3. Changing one without the other sends values the user never saw.
        userTermRequest = new UserTermRequest();
        userTermRequest.setMinAge(18);
        userTermRequest.setMaxAge(25);
        userTermRequest.setCityId(activity.cityId);
        userTermRequest.setProvinceId(activity.provinceId);
        userTermRequest.setPurposeId(3);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(getActivity(), R.layout.f_intercept_4, null);
    }

    @Override
    public int getIndex() {
        return 3;
    }

    @Override
    protected void nextStep() {
        super.nextStep();
        DialogUtils.showProgressFragment(null, getFragmentManager());
        // The progress dialog is closed on every callback path before the result is handled.
        InterceptDataProvider.updateUserTerm(userTermRequest, new DefaultCallBack() {

            @Override
            public boolean onSuccess(String finalUrl, Object result) {
                DialogUtils.closeProgressFragment();
                if (result != null && result instanceof String) {
                    try {
                        JSONObject jsonObject = new JSONObject((String) result);
                        int status = jsonObject.getInt("status");
                        // Only status 1 moves on. Any other status, or a result that is not a
                        // String, calls failure(). A body that is not valid JSON or has no
                        // "status" is only printed, so the page neither moves on nor reports a
                        // failure.
                        if (status == 1) {
                            onPageChange();
                        } else {
                            failure();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    failure();
                }
                return super.onSuccess(finalUrl, result);
            }

            @Override
            public boolean onFailure(String tag, HttpException e) {
                DialogUtils.closeProgressFragment();
                failure();
                return super.onFailure(tag, e);
            }
        });
    }
}
