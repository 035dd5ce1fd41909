/*
 * Opens a user's space for the typed id, either from the keyboard's send or enter key or from the
 * search icon, and lets the navigation bar's left button close the screen.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.widget.NavigationBar;

public class SearchUserByIdActivity extends AppCompatActivity {
    private EditText searchInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_user_by_id);
        searchInput = (EditText) findViewById(R.id.seach_btn);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event is null for plain IME actions, so it is checked before reading the key
                // code.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //发送键或回车键直接触发搜索
                    ToolsUtil.startSpaceActivity(v.getText() + "", 0, 0, SearchUserByIdActivity.this);
                    // Returning true consumes the action so the editor does not handle it further.
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.seach_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text is ignored, so the icon starts a search only when something was
                // typed.
                if (searchInput.getText() != null && !("" + searchInput.getText()).equals("")) {
                    ToolsUtil.startSpaceActivity(searchInput.getText() + "", 0, 0, SearchUserByIdActivity.this);
                }
            }
        });
        NavigationBar navigationBar = (NavigationBar) findViewById(R.id.navigation);
        navigationBar.setLeftBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
