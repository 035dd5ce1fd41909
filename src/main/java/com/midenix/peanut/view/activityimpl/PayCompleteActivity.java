/*
 * Shows the payment-complete screen and returns result code 202 whether the user leaves by the
 * left navigation button or the back key. PayInterceptH5Activity starts it with request 103 and,
 * on 202, refreshes user data and closes itself.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;
import android.view.View;

import com.midenix.peanut.R;
import com.midenix.peanut.view.widget.NavigationBar;

public class PayCompleteActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_complete);
        NavigationBar navigationBar = (NavigationBar) findViewById(R.id.navigation);
        navigationBar.setLeftBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(202);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // setResult has to come before super.onBackPressed, which finishes the activity and
        // delivers the result.
        setResult(202);
        super.onBackPressed();
    }
}
