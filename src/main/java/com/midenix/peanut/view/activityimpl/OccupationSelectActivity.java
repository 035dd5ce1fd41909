/*
 * Lets the user choose an occupation from the R.array.occupaiton string array with a PickerView2
 * and saves it to the server. Ids passed in and returned are 1-based, while the array and the
 * picker are 0-based, so the index is decremented on entry and incremented when sent. Both the
 * save button and back navigation lead to the same update request. On success the activity returns
 * result code 4403 with the name and id, posts SearchFullInoEvent(2), and finishes. Back with an
 * unchanged selection finishes at once; otherwise a dialog asks whether to save.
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
import com.midenix.peanut.event.SearchFullInoEvent;
import com.midenix.peanut.model.request.UpdateUserInfoRequest;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.view.custome.MyDialogListener;
import com.midenix.peanut.view.custome.PickerView2;
import com.midenix.peanut.view.widget.NavigationBar;

import org.greenrobot.eventbus.EventBus;

public class OccupationSelectActivity extends BaseActivity {

    private PickerView2 occupationPicker;
    private NavigationBar navigationBar;
    String[] occupations;
    /**
     * Name shown on entry; both exit paths compare the current selection with it.
     */
    String originalOccupation;
    /**
     * Name at the picker's current position, kept in step by the change listener.
     */
    String selectedOccupation;
    /**
     * Set when the incoming id is not positive, so saving sends the value even if the picker was
     * never moved.
     */
    boolean noInitialOccupation = false;

    Intent intent;
    /**
     * 0-based array and picker position.
     */
    int selectedIndex;
    TextView occupationText;

    /**
     * Reused across failed attempts and set to null after a successful save.
     */
    UpdateUserInfoRequest updateRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_occupation_select);


        intent = getIntent();
        // A missing extra defaults to 1, which becomes index 0.
        selectedIndex = intent.getIntExtra("KEY_OCCUPATION_ID", 1);

        // Example: id 3 becomes index 2. An id of 0 is left as index 0 and raises the no-initial
        // flag.
        if (selectedIndex > 0) {
            selectedIndex--;
        }else {
            noInitialOccupation = true;
        }

        occupations = getResources().getStringArray(R.array.occupaiton);

        originalOccupation = occupations[selectedIndex];
        selectedOccupation = originalOccupation;

        occupationText = (TextView) findViewById(R.id.tv_occupation);
        occupationText.setText(originalOccupation);
        occupationPicker = (PickerView2) findViewById(R.id.user_picker_occupation);
        navigationBar = (NavigationBar) findViewById(R.id.navigation);
        navigationBar.setLeftBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitWithConfirm();
            }
        });
        TextView saveBtn = (TextView) findViewById(R.id.save_info);
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a request only when there was no initial id or the name changed; otherwise
                // it just closes.
                if (noInitialOccupation || !originalOccupation.equals(selectedOccupation)) {
                    if (updateRequest == null) {
                        updateRequest = new UpdateUserInfoRequest();
                    }

                    // fromPage is set on the request only when the caller passed a non-zero value.
                    int fromPage = intent.getIntExtra("KEY_FROM_PAGE", 0);
                    if (fromPage != 0) {
                        updateRequest.setFromPage(fromPage);
                    }

                    // Converts back to 1-based; for example, index 2 is sent as id 3.
                    updateRequest.setOccupationId(selectedIndex + 1);

                    final DialogFragment progressFragment = DialogUtils.showProgressFragment(null, getSupportFragmentManager());
                    if (updateRequest != null) {
                        UserInterestProvider.updateUser(updateRequest, CommonResponse.class, new DefaultCallBack() {
                            @Override
                            public boolean onSuccess(String url, Object obj) {
                                // Cleared so the next save builds a fresh request; on failure it
                                // is kept and reused.
                                updateRequest = null;
                                if (progressFragment != null) {
                                    progressFragment.dismiss();
                                }

                                UIUtils.showToast("修改成功");

                                Intent data = new Intent();
                                data.putExtra("KEY_OCCUPATION", selectedOccupation);
                                data.putExtra("KEY_OCCUPATION_ID", selectedIndex + 1);
                                // The caller reads KEY_OCCUPATION and KEY_OCCUPATION_ID from
                                // result code 4403.
                                setResult(4403, data);
                                EventBus.getDefault().post(new SearchFullInoEvent(2));
                                finish();
                                return super.onSuccess(url, obj);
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
                }else {
                    finish();
                }
            }
        });

        // The picker range 0 to length-1 matches the array indices, so a picker value is used
        // directly as an index.
        occupationPicker.setMaxValue(occupations.length - 1);
        occupationPicker.setMinValue(0);
        occupationPicker.setDisplayedValues(occupations);
        occupationPicker.setFocusable(true);
        occupationPicker.setFocusableInTouchMode(true);
        occupationPicker.setEditTextInput(false);
        // Starts the picker at the incoming position so it matches the label.
        occupationPicker.setValue(selectedIndex);
        occupationPicker.setTextStyle(20, R.color.color_181818);
        occupationPicker.setUnSelectTextStyle(18, UIUtils.getColor(R.color.C4));
        occupationPicker.setOnValueChangedListener(new PickerView2.OnValueChangeListener() {
            @Override
            public void onValueChange(PickerView2 picker, int oldVal, int newVal) {
                // Updates the index, the name and the label together, so save and back use the
                // latest choice.
                selectedIndex = newVal;
                if (occupations != null) {
                    selectedOccupation = occupations[selectedIndex];
                    occupationText.setText(selectedOccupation);
                }
            }
        });

    }

    final void exitWithConfirm() {
        // Compares names only, so with no initial id and no change, back closes without asking or
        // saving.
        if (originalOccupation.equals(selectedOccupation)) {
            finish();
        } else {
            // Confirm runs the same update flow as the save button; cancel closes without saving.
            DialogUtils.showDialogFragment("是否保存", "否", "是", new MyDialogListener() {
                @Override
                public void onConfirm(DialogFragment dialog) {
                    dialog.dismiss();
                    if (updateRequest == null) {
                        updateRequest = new UpdateUserInfoRequest();
                    }

                    int fromPage = intent.getIntExtra("KEY_FROM_PAGE", 0);
                    if (fromPage != 0) {
                        updateRequest.setFromPage(fromPage);
                    }

                    updateRequest.setOccupationId(selectedIndex + 1);

                    final DialogFragment progressFragment = DialogUtils.showProgressFragment(null, getSupportFragmentManager());
                    if (updateRequest != null) {
                        UserInterestProvider.updateUser(updateRequest, CommonResponse.class, new DefaultCallBack() {
                            @Override
                            public boolean onSuccess(String url, Object obj) {
                                updateRequest = null;
                                if (progressFragment != null) {
                                    progressFragment.dismiss();
                                }

                                UIUtils.showToast("修改成功");

                                Intent data = new Intent();
                                data.putExtra("KEY_OCCUPATION", selectedOccupation);
                                data.putExtra("KEY_OCCUPATION_ID", selectedIndex + 1);
                                setResult(4403, data);
                                EventBus.getDefault().post(new SearchFullInoEvent(2));
                                finish();
                                return super.onSuccess(url, obj);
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
                    // Declining the save discards the change and closes the screen.
                    finish();
                }

            }, getSupportFragmentManager());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through the same confirm path; returning true consumes it so the
        // default finish does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitWithConfirm();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
