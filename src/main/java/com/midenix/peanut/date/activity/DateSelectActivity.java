/*
 * Lets the user pick or type either a date type or a date time and returns the text to the calling
 * screen. The "type" extra chooses the mode, 1 for the type picker and 2 for the time picker, and
 * defaults to 1. Whichever picker is shown writes its chosen value into a 10-character edit field,
 * and clearing the field resets that picker's selection. Confirm returns the text and mode with
 * RESULT_OK only when the field is non-empty; back finishes without a result, and every finish
 * hides the soft keyboard.
 */
package com.midenix.peanut.date.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.date.view.DateSelectTimeView;
import com.midenix.peanut.date.view.DateSelectTypeView;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.widget.NavigationBar;

public class DateSelectActivity extends BaseActivity implements View.OnClickListener {

    DateSelectTypeView typeView;
    EditText inputEdit;
    ImageView deleteButton;
    private NavigationBar navigationBar;
    private TextView confirmButton;
    /**
     * Mode read from the intent in onCreate; the text watcher and finish(int) use it to tell the
     * type picker from the time picker.
     */
    int type;
    DateSelectTimeView timeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_date_type);
        navigationBar = (NavigationBar) findViewById(R.id.date_select_type_navigationbar);
        confirmButton = (TextView) findViewById(R.id.ate_select_type_confirm);
        inputEdit = (EditText) findViewById(R.id.invitation_question_edit);
        deleteButton = (ImageView) findViewById(R.id.date_select_delete);
        // Starts hidden; the text watcher shows it once the field has text.
        deleteButton.setVisibility(View.GONE);
        typeView = (DateSelectTypeView) findViewById(R.id.date_select_type);
        timeView = (DateSelectTimeView) findViewById(R.id.date_select_time);
        navigationBar.setLeftBtnOnClickListener(this);
        confirmButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // On empty text the delete button hides and the picker matching the current mode
                // gets setSelect(0).
                if (s.length() > 0) {
                    deleteButton.setVisibility(View.VISIBLE);
                } else {
                    deleteButton.setVisibility(View.GONE);
                    if (type == 1) {
                        typeView.setSelect(0);
                    }else if(type == 2){
                        timeView.setSelect(0);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The picked value replaces the field text and the cursor moves to its end; the setText
        // call also fires the watcher, which shows the delete button.
        typeView.setListener(new DateSelectTypeView.OnItemCheckedListener() {
            @Override
            public void onCheck(String value) {
                inputEdit.setText(value);
                Editable editable = inputEdit.getText();
                Selection.setSelection(editable, editable.length());
            }
        });

        timeView.setListener(new DateSelectTimeView.OnItemCheckedListener() {
            @Override
            public void onCheck(String value) {
                inputEdit.setText(value);
                Editable editable = inputEdit.getText();
                Selection.setSelection(editable, editable.length());
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra falls back to mode 1, the type picker.
            type = intent.getIntExtra("type", 1);
            if (type == 1) {
                typeView.setVisibility(View.VISIBLE);
                timeView.setVisibility(View.GONE);
                navigationBar.setmCenterTitle("选择约会类型");
                inputEdit.setHint("请选择约会类型");
            } else if (type == 2) {
                typeView.setVisibility(View.GONE);
                timeView.setVisibility(View.VISIBLE);
                navigationBar.setmCenterTitle("选择约会时间");
                inputEdit.setHint("请选择约会时间");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                finish(0);
                break;
            case R.id.ate_select_type_confirm:
                finish(1);
                break;
            case R.id.date_select_delete:
                inputEdit.setText("");
                break;
        }
    }

    /**
     * Code 0 closes without setting a result. Any other code sets RESULT_OK with "content" and
     * "type" only if the field has text. Example: "abc" in mode 2 returns content "abc" and type
     * 2, while empty text just closes, so the caller sees the platform's default cancelled result.
     */
    @Override
    public void finish(int code) {
        if (code == 0) {
            finish();
        } else {
            String content = inputEdit.getText().toString();
            if (content.length()>0){
                Intent intent = new Intent();
                intent.putExtra("content",content);
                intent.putExtra("type", type);
                setResult(RESULT_OK, intent);
            }
            finish();
        }
    }

    /**
     * peekDecorView returns null when the window has no decor yet, so the keyboard is hidden only
     * when a window token exists.
     */
    @Override
    public void finish() {
        super.finish();
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
