/*
 * Lets the user pick one topic from a grid and returns it to the caller. Topics arrive through
 * TopicListProvider's callback, which builds TopicAdapter and preselects the index saved under
 * SELECTED_INDEX when it still fits the list. Tapping a cell marks it, sets the result, closes the
 * screen and saves the index; the navigation back button and the back key also return the
 * currently marked topic. The result carries the Topic under PARCEABLE_TOPIC_CHOOSE with
 * RESULT_OK, and is set only when an index is selected.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalmerel.common.utils.PreferenceUtil;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.data.TopicListProvider;
import com.midenix.peanut.databinding.ATopicChooseBinding;
import com.midenix.peanut.model.bean.Topic;
import com.midenix.peanut.util.DrawableUtils;
import com.midenix.peanut.view.widget.NavigationBar;

import java.util.List;

public class TopicChooseActivity extends BaseActivity implements View.OnClickListener{
    ATopicChooseBinding binding;
    private NavigationBar navigationBar;
    TopicAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ATopicChooseBinding) bindView(R.layout.a_topic_choose);
        navigationBar = (NavigationBar) findViewById(R.id.navigation);
        navigationBar.setLeftBtnOnClickListener(this);
        // The result is set before finish() so the caller receives it; the tapped position is
        // saved afterwards for the next visit.
        binding.topicGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i(TAG, "onItemClick: checked :" + binding.topicGrid.getCheckedItemPosition());
                adapter.selectedIndex = position;
                adapter.notifyDataSetChanged();
                returnSelectedTopic();
                finish();
                PreferenceUtil.saveInt("SELECTED_INDEX", position);
            }
        });
        // Until this callback has delivered a list, adapter is null and returnSelectedTopic sets
        // no result.
        TopicListProvider.getInstance(new TopicListProvider.ITopiclistCallBack() {
            @Override
            public void onTopicListCallback(List<Topic> topics) {
                onBindData(topics);
            }

            @Nullable
            @Override
            public String tag() {
                return TAG;
            }
        }).getTopicList();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navi_left_btn:
                returnSelectedTopic();
                finish();
                break;
        }
    }

    /**
     * Without a bound list or a selection no result is set here, so the caller gets whatever was
     * set earlier, by default a canceled result.
     */
    final void returnSelectedTopic() {
        if (adapter != null && adapter.selectedIndex >= 0) {
            Intent data = new Intent();
            data.putExtra("PARCEABLE_TOPIC_CHOOSE", adapter.topics != null ? adapter.topics.get(adapter.selectedIndex) : null);
            setResult(RESULT_OK, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sets the result first and then lets the default handling close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnSelectedTopic();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A null list is ignored. The saved index is reused only inside the new list's range: a saved
     * 5 with 3 topics leaves the selection at -1.
     */
    public void onBindData(final List<Topic> result) {
        if (result != null) {
            int index = PreferenceUtil.getInt("SELECTED_INDEX", -1);
            adapter = new TopicAdapter(result);
            if (index >= 0 && index < result.size()) {
                adapter.selectedIndex = index;
            }
            binding.topicGrid.setAdapter(adapter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    final class TopicAdapter extends BaseAdapter {

        public TopicAdapter(List<Topic> topics) {
            this.topics = topics;
        }

        /**
         * -1 means nothing is selected; set by a tap or from the saved index.
         */
        int selectedIndex = -1;
        List<Topic> topics;

        @Override
        public int getCount() {
            return topics != null ? topics.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * A new TextView is built on each call; the selected cell gets a filled 5dp rounded
         * background in the highlight color, others a white one, replacing the selector background
         * set just before.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = new TextView(getApplicationContext());
            textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, UIUtils.dip2px(49)));
            textView.setText(UIUtils.getString(R.string.tt, topics.get(position).getName()));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            textView.setTextColor(UIUtils.getColor(R.color.color_4d4d4d));
            textView.setBackgroundResource(R.drawable.selector_topic_choose);
            if (selectedIndex == position) {
                int dominntColor = UIUtils.getColor(R.color.color_f7b95d);
                textView.setBackgroundDrawable(DrawableUtils.createDrawable(dominntColor, dominntColor, UIUtils.dip2px(5)));
            } else {
                int dominntColor = UIUtils.getColor(R.color.white);
                textView.setBackgroundDrawable(DrawableUtils.createDrawable(dominntColor, dominntColor, UIUtils.dip2px(5)));
            }
            return textView;
        }
    }


}
