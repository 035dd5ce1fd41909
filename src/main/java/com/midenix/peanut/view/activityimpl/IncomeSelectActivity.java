/*
 * Lets the user pick an income bracket from a string-array resource with a wheel picker and sends
 * the choice to the server through UserInterestProvider.updateUser. The original label (income) is
 * fixed at creation, while the picker listener keeps incomeIndex, selectedIncome and the on-screen
 * label in step. The save button and the two back paths (left navigation button and back key, both
 * via confirmSave) compare the original and selected labels; the save button also sends a request
 * when no income was passed in. A successful update returns result code 4405 with the label and
 * the one-based id and closes the screen, while a failure leaves it open.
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
import com.midenix.peanut.model.request.UpdateUserInfoRequest;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.custome.MyDialogListener;
import com.midenix.peanut.view.custome.PickerView2;
import com.midenix.peanut.view.widget.NavigationBar;

public class IncomeSelectActivity extends BaseActivity {

    private NavigationBar navigationBar;
    TextView incomeText;
    private PickerView2 picker;
    /**
     * Label of the income passed in, kept unchanged so it can be compared with selectedIncome to
     * detect an edit.
     */
    String income;
    String selectedIncome;
    Intent intent;
    /**
     * Set when the caller passed an id of zero or less, which makes the save button send a request
     * even if the selection was never changed.
     */
    boolean incomeUnset = false;
    String[] incomeOptions;
    /**
     * Zero-based position in incomeOptions; the id sent to the server is this value plus one.
     */
    int incomeIndex;
    /**
     * Kept across attempts: it is cleared only after a successful update, so after a failure the
     * next save reuses the same object.
     */
    UpdateUserInfoRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_select);
        intent = getIntent();
        // Ids arrive one-based and default to 1, so they are shifted to an array index: id 3
        // becomes index 2, the third entry of the array. An id of 0 leaves the index at 0, shows
        // the first entry and marks the income as unset.
        incomeIndex = intent.getIntExtra("KEY_INCOME_ID", 1);
        if (incomeIndex > 0) {
            incomeIndex--;
        } else {
            incomeUnset = true;
        }

        incomeOptions = getResources().getStringArray(R.array.new_income);
        // Original and current selection start at the same label, so a fresh screen counts as
        // unchanged.
        income = incomeOptions[incomeIndex];
        selectedIncome = income;


        incomeText = (TextView) findViewById(R.id.tv_income);
        incomeText.setText(income);
        picker = (PickerView2) findViewById(R.id.user_picker_income);
        navigationBar = (NavigationBar) findViewById(R.id.navigation);
        navigationBar.setLeftBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmSave();
            }
        });

        TextView tv = (TextView) findViewById(R.id.save_info);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends only when there is something to save: either no income was set before, or
                // the picked label differs from the original; otherwise the screen simply closes
                // without a result.
                if(incomeUnset || !income.equals(selectedIncome)) {
                    if (request == null) {
                        request = new UpdateUserInfoRequest();
                    }
                    // The source page is forwarded only when the caller supplied a non-zero value.
                    int fromPage = intent.getIntExtra("KEY_FROM_PAGE", 0);
                    if (fromPage != 0) {
                        request.setFromPage(fromPage);
                    }

                    // Converts back to the one-based id, e.g. index 2 is sent as 3.
                    request.setIncomeId(incomeIndex + 1);
                    final DialogFragment progressFragment = DialogUtils.showProgressFragment(null, getSupportFragmentManager());

                    if (request != null) {
                        UserInterestProvider.updateUser(request, CommonResponse.class, new DefaultCallBack() {

                            @Override
                            public boolean onSuccess(String url, Object o) {
                                // Dropping the request means a later save builds a fresh one.
                                request = null;
                                if (progressFragment != null) {
                                    progressFragment.dismiss();
                                }
                                UIUtils.showToast("修改成功");
                                Intent intent = new Intent();
                                intent.putExtra("KEY_INCOME", selectedIncome);
                                intent.putExtra("KEY_INCOME_ID", incomeIndex + 1);
                                // The caller receives code 4405 with the new label under
                                // KEY_INCOME and the one-based id under KEY_INCOME_ID.
                                setResult(4405, intent);
                                finish();
                                return super.onSuccess(url, o);
                            }

                            @Override
                            public boolean onFailure(String url, HttpException error) {
                                if (progressFragment != null) {
                                    progressFragment.dismiss();
                                }
                                // On failure only the progress dialog is closed and a toast shown;
                                // the activity stays open so the user can try again.
                                UIUtils.showToast("修改失败");
                                return super.onFailure(url, error);
                            }
                        });
                    }
                } else {
                    finish();
                }
            }
        });

        // The title and the caption beside the value switch between a monthly-spending wording and
        // an income wording depending on ToolsUtil.isMan().
        if (!ToolsUtil.isMan()) {
            navigationBar.setmCenterTitle("选择每月花费");
            ((TextView)findViewById(R.id.tv_income_notify)).setText("每月花费");
        } else {
            navigationBar.setmCenterTitle("选择收入");
            ((TextView)findViewById(R.id.tv_income_notify)).setText("收入");
        }

        // The picker covers every array entry, indices 0 to length-1, and starts on the index
        // derived from the intent so it matches the label shown above it.
        picker.setMaxValue(incomeOptions.length - 1);
        picker.setMinValue(0);
        picker.setDisplayedValues(incomeOptions);
        picker.setFocusable(true);
        picker.setFocusableInTouchMode(true);
        picker.setEditTextInput(false);
        picker.setValue(incomeIndex);
        picker.setTextStyle(20, R.color.color_181818);
        picker.setUnSelectTextStyle(18, UIUtils.getColor(R.color.C4));
        picker.setOnValueChangedListener(new PickerView2.OnValueChangeListener() {
            @Override
            public void onValueChange(PickerView2 picker, int oldVal, int newVal) {
                // newVal is an array index, so it is stored directly and the label is refreshed
                // from the same array.
                incomeIndex = newVal;
                if (incomeOptions != null) {
                    selectedIncome = incomeOptions[incomeIndex];
                    incomeText.setText(selectedIncome);
                }
            }
        });

    }

    /**
     * Shared exit path for the left navigation button and the back key. An unchanged selection
     * closes at once; otherwise a dialog asks whether to save, where confirming runs the same
     * update as the save button and cancelling closes without saving or setting a result.
     */
    void confirmSave() {
        if(income.equals(selectedIncome)) {
            finish();
        } else {
            DialogUtils.showDialogFragment("是否保存", "否", "是", new MyDialogListener() {
                @Override
                public void onConfirm(DialogFragment dialog) {
                    dialog.dismiss();
                    if (request == null) {
                        request = new UpdateUserInfoRequest();
                    }
                    int fromPage = intent.getIntExtra("KEY_FROM_PAGE", 0);
                    if (fromPage != 0) {
                        request.setFromPage(fromPage);
                    }

                    request.setIncomeId(incomeIndex + 1);
                    final DialogFragment progressFragment = DialogUtils.showProgressFragment(null, getSupportFragmentManager());

                    if (request != null) {
                        UserInterestProvider.updateUser(request, CommonResponse.class, new DefaultCallBack() {

                            @Override
                            public boolean onSuccess(String url, Object o) {
                                request = null;
                                if (progressFragment != null) {
                                    progressFragment.dismiss();
                                }
                                UIUtils.showToast("修改成功");
                                Intent intent = new Intent();
                                intent.putExtra("KEY_INCOME", selectedIncome);
                                intent.putExtra("KEY_INCOME_ID", incomeIndex + 1);
                                setResult(4405, intent);
                                finish();
                                return super.onSuccess(url, o);
                            }

                            @Override
                            public boolean onFailure(String url, HttpException error) {
                                if (progressFragment != null) {
                                    progressFragment.dismiss();
                                }
                                UIUtils.showToast("修改失败");
                                return super.onFailure(url, error);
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
        // Back is consumed here by returning true, so leaving by the back key always goes through
        // confirmSave.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            confirmSave();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
