/*
 * Edits one profile text: the signature (flag 8198) or the nickname (flag 8199), chosen by the
 * KEY_FLAG extra and seeded from KEY_EDITE_TEXT. A text watcher caps the length as the user types,
 * at 40 characters for the signature and 7 for the nickname, and keeps the signature counter
 * current. Saving, or confirming the prompt on back, emoji-filters the trimmed text and hands it
 * to SpaceEditePresenter, which answers through the ISpaceEditView callbacks. On success the
 * global user view is updated and the new text goes back to the caller with result code 4368
 * (signature) or 4369 (nickname).
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.presenter.SpaceEditePresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.InputMethodUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.view.ISpaceEditView;
import com.midenix.peanut.view.custome.MyDialogListener;
import com.midenix.peanut.view.custome.MyTextWatcher;
import com.midenix.peanut.view.widget.NavigationBar;

/**
 * 编辑个人资料
 */
public class SpaceEditTextActivity extends BaseActivity implements View.OnClickListener, ISpaceEditView {

    private NavigationBar navigationBar;
    EditText editText;
    TextView signProgressText;
    /**
     * Text passed in by the caller, used to decide whether anything changed; null when the extra
     * is absent.
     */
    private String originalText;
    /**
     * Trimmed edit text, refreshed on every click and back press; the success callbacks publish
     * the emoji-filtered form of this field.
     */
    private String currentText;
    /**
     * Edit mode from KEY_FLAG: 8198 is the signature and 8199 the nickname; other values keep the
     * default limit of 40 and call no presenter method.
     */
    int flag;
    private TextView saveButton;
    SpaceEditePresenter presenter;
    /**
     * Set only on the save-button path; the save prompt on back calls the presenter without one,
     * which is why dismissProgress checks for null.
     */
    private DialogFragment progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState)    //程序入口函数，编辑个人资料的相关方法
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_space_edit);

        // 导航栏
        navigationBar = (NavigationBar) findViewById(R.id.navigation);
        navigationBar.setLeftBtnOnClickListener(this);

        // 签名
        signProgressText = (TextView) findViewById(R.id.f_space_ziliao_sign_progress);
        editText = (EditText) findViewById(R.id.f_space_ziliao_sign_edittext);
        saveButton = (TextView) findViewById(R.id.save_info);
        saveButton.setOnClickListener(this);

        // The watcher reads flag on every change; flag is assigned before the initial setText
        // below, so the seeded text is already checked against the right limit.
        editText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.toString().length();
                // A cap of 40 applies to every flag except 8199.
                int limitText = 40;
                switch (flag){
                    case 8199:
                        limitText = 7;
                        break;
                    case 8198:
                        limitText = 40;
                        // The counter is refreshed only within the limit: a 45-character paste is
                        // cut to 40 below, and that setText re-enters this watcher with length 40,
                        // which then shows 40/40.
                        if (length <= 40) {
                            signProgressText.setText(s.toString().length() + "/40");
                        }
                        break;
                }
                // Over the limit, the text becomes its first limitText characters and the cursor
                // moves to the end; an 8th nickname character leaves the first 7. The re-entrant
                // call sees length equal to the limit and stops.
                if (length > limitText) {
                    editText.setText(s.subSequence(0, limitText));
                    editText.setSelection(limitText);
                    if (limitText == 7) {
                        UIUtils.showToast("只能输入七个字哦");
                    } else {
                        UIUtils.showToast("不可超过40字哦");
                    }
                }
            }
        });

        // Read before the initial setText so the watcher applies this mode's limit to the seeded
        // text.
        flag = getIntent().getIntExtra("KEY_FLAG", 0);                                            // 标志
        originalText = getIntent().getStringExtra("KEY_EDITE_TEXT");
        if (!StringUtil.isEmpty(originalText)) {
            editText.setText(originalText);
            editText.setSelection(originalText.length());
        }
        switch (flag) {
            case 8198:
                setMyTitle("个性签名");
                editText.setHint(getResources().getString(R.string.sign_notify));
                // Signature mode gives the field a fixed 100dp height; the counter starts at the
                // seeded length, or 0 when no text was passed.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(100));
                editText.setLayoutParams(params);
                signProgressText.setText((originalText == null ? 0 : originalText.length()) + "/40");
                break;
            case 8199:
                setMyTitle("昵称");
                editText.setHint("给自己起一个酷炫的名字吧");
                // Nickname mode centres the text vertically with 20dp side padding and hides the
                // counter.
                editText.setPadding(UIUtils.dip2px(20), 0, UIUtils.dip2px(20), 0);
                editText.setGravity(Gravity.CENTER_VERTICAL);
                editText.setMinLines(1);
                signProgressText.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // The presenter reports back through this activity's ISpaceEditView callbacks.
        presenter = new SpaceEditePresenter(this);
        editText.requestFocus();
    }

    public void setMyTitle(String name) {
        navigationBar.setmCenterTitle(name);
    }

    @Override
    public void onClick(View v)    //左返回，保存资料
    {
        // Trimmed before any comparison, so added leading or trailing spaces alone don't count as
        // a change.
        currentText = editText.getText().toString().trim();
        switch (v.getId()) {
            case R.id.navi_left_btn:
                InputMethodUtil.hide(getApplicationContext(), editText);
                handleExit(StringUtil.emojiFilte(currentText));
                break;
            case R.id.save_info: {
                InputMethodUtil.hide(getApplicationContext(), editText);
                // Unchanged text closes without a request; when originalText is null, equals is
                // false and the empty check below applies.
                if (currentText.equals(originalText)) {
                    this.finish();
                    return;
                }
                if (StringUtil.isEmpty(currentText)) {
                    UIUtils.showToastSafe("写点什么吧");
                    return;
                }
                // Emoji are filtered from the copy sent to the presenter; the progress dialog
                // shown next is closed by whichever callback the presenter fires.
                final String text = StringUtil.emojiFilte(currentText);
                progressDialog = DialogUtils.showProgressFragment(null, getSupportFragmentManager());
                switch (flag) {
                    case 8198:
                        presenter.updateUserSign(text);
                        break;
                    case 8199:
                        presenter.updateUserNickName(text);
                        break;
                    default:
                        break;
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Shared by the navigation back button and the hardware back key. A blank nickname blocks
     * leaving with a toast, while a blank signature goes through. Unchanged text finishes at once;
     * otherwise a yes/no prompt either sends the filtered text, with the activity staying open
     * until a success callback finishes it, or leaves without saving.
     */
    private void handleExit(final String text) {
        currentText = editText.getText().toString().trim();
        if (8199 == flag && StringUtil.isEmpty(currentText)) {
            UIUtils.showToastSafe("写点什么吧");
        } else {
            if (currentText.equals(originalText)) {
                this.finish();
            } else {
                DialogUtils.showDialogFragment("是否保存", "否", "是", new MyDialogListener() {

                    @Override
                    public void onConfirm(DialogFragment dialogFragment) {
                        dialogFragment.dismiss();
                        switch (flag) {
                            case 8198:
                                presenter.updateUserSign(text);
                                break;
                            case 8199:
                                presenter.updateUserNickName(text);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {
                        SpaceEditTextActivity.this.finish();

                    }
                }, getSupportFragmentManager());
            }
        }
    }

    @Override
    public void onUpdateUserSignSuccess() {
        // The global user view, when one exists, gets the new sign, and the caller receives it
        // under KEY_SIGN with result code 4368 before the activity finishes.
        dismissProgress();
        UIUtils.showToastSafe("修改成功");
        currentText = StringUtil.emojiFilte(currentText);
        if (MyApplication.getInstance().getUserView() != null) {
            MyApplication.getInstance().getUserView().setSign(currentText);
        }
        Intent intent = new Intent();
        intent.putExtra("KEY_SIGN", currentText);
        setResult(4368, intent);
        finish();
    }

    @Override
    public void onUpdateUserSignFail() {
        // Failure callbacks only close the progress dialog and toast; the activity stays open with
        // the text intact so the user can retry.
        dismissProgress();
        UIUtils.showToastSafe("修改失败");
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onUpdateUserSignError() {
        dismissProgress();
        UIUtils.showToastSafe("修改失败");
    }

    @Override
    public void onUpdateUserSignServerError() {
        dismissProgress();
        UIUtils.showToastSafe("修改失败");
    }

    @Override
    public void onUpdateUserNickNameSuccess() {
        // Mirrors the sign success path but returns KEY_USERNICKNAME with result code 4369.
        dismissProgress();
        UIUtils.showToast("修改成功");
        currentText = StringUtil.emojiFilte(currentText);
        if (MyApplication.getInstance().getUserView() != null) {
            MyApplication.getInstance().getUserView().setNickName(currentText);
        }
        Intent intent = new Intent();
        intent.putExtra("KEY_USERNICKNAME", currentText);
        setResult(4369, intent);
        finish();
    }

    @Override
    public void onUpdateUserNickNameError() {
        dismissProgress();
        UIUtils.showToast("修改失败");
    }

    @Override
    public void onSensitiveWword() {
        // Only closes the progress dialog; no toast or result is produced here.
        dismissProgress();
    }

    protected void onResume() {
        super.onResume();
    }

    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed through handleExit, so the nickname check or save prompt
        // decides whether the activity closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            currentText = editText.getText().toString().trim();
            handleExit(StringUtil.emojiFilte(currentText));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
