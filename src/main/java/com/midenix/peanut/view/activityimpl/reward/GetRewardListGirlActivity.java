/*
 * Simple screen with a back button and a "my reward" entry that opens MyRewardListGirlActivity; it
 * holds no state beyond the navigation bar reference.
 */
package com.midenix.peanut.view.activityimpl.reward;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.midenix.peanut.R;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.widget.NavigationBar;

public class GetRewardListGirlActivity extends BaseActivity
{
    NavigationBar navigationBar;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_reward_girl);
        navigationBar = (NavigationBar) findViewById(R.id.navigation);
        // The left navigation button just closes this screen.
        navigationBar.setLeftBtnOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        // Opens the girl's own reward list with an explicit intent and no extras, keeping this
        // screen on the back stack.
        findViewById(R.id.my_reward).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                startActivity(new Intent(GetRewardListGirlActivity.this, MyRewardListGirlActivity.class));
            }
        });

    }
}
