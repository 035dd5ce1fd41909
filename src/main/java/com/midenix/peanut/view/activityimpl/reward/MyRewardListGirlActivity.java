/*
 * Static screen that inflates the my-reward layout and wires only the navigation bar's left
 * button, which closes the activity.
 */
package com.midenix.peanut.view.activityimpl.reward;

import android.os.Bundle;
import android.view.View;

import com.midenix.peanut.R;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.widget.NavigationBar;

public class MyRewardListGirlActivity extends BaseActivity
{
    private NavigationBar navigationBar;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_reward_girl);
        navigationBar = (NavigationBar) findViewById(R.id.navigation);
        // The back button calls finish, returning to the previous activity on the stack.
        navigationBar.setLeftBtnOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }
}
