/*
 * Lists score records, showing each record's avatar, nickname, score time and score in a recycled
 * row. Records arrive through addMyScore, which appends them to the held list and refreshes the
 * view; nothing in this class removes or replaces them.
 */
package com.midenix.peanut.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.PicassoUtil;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.bean.ScoreView;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.TimeUtil;

import java.util.ArrayList;

public class GradeListAdapter extends BaseAdapter {
    /**
     * Starts empty and is only ever appended to by addMyScore.
     */
    private ArrayList<ScoreView> scores = new ArrayList<ScoreView>();

    @Override
    public int getCount() {
        return scores != null ? scores.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return scores.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GradeListViewHolder holder;
        if (convertView == null) {
            // Rows are inflated with the application context, and the holder caches the child
            // views in the tag so later binds skip the lookups.
            convertView = View.inflate(MyApplication.getInstance(), R.layout.grade_record_child_item, null);
            holder = new GradeListViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GradeListViewHolder) convertView.getTag();
        }

        ScoreView scoreView = scores.get(position);
        // Null entries in the list are skipped rather than dereferenced.
        if (scoreView != null) {
            if (!StringUtil.isEmpty(scoreView.getUserIcon())) {
                // The avatar is requested at 65dp converted to pixels, with default_icon passed
                // for both drawable arguments; an empty icon URL skips the load entirely.
                PicassoUtil.loadAvatarImg(scoreView.getUserIcon(),holder.avatar, UIUtils.dip2px(65),UIUtils.dip2px(65), R.drawable.default_icon, R.drawable.default_icon);
            }

            holder.nickname.setText(scoreView.getNickName());

            // TimeUtil.whatTime formats the raw score time for display.
            holder.time.setText(TimeUtil.whatTime(scoreView.getScoreTime()));

            // String.valueOf avoids setText treating a numeric score as a resource id.
            holder.grade.setText(String.valueOf(scoreView.getScore()));
        }
        return convertView;
    }

    /**
     * Appends rather than replaces, so calling it twice with the same list shows every record
     * twice. A null argument makes addAll throw NullPointerException.
     */
    public void addMyScore(ArrayList<ScoreView> scores) {
        this.scores.addAll(scores);
        notifyDataSetChanged();
    }

    /**
     * Caches the row's child views; the location view is looked up but never bound by getView.
     */
    static final class GradeListViewHolder {
        ImageView avatar;
        TextView nickname;
        TextView time;
        private TextView location;
        TextView grade;

        public GradeListViewHolder(View convertView) {
            avatar = (ImageView) convertView.findViewById(R.id.grade_record_child_item_pic);
            nickname = (TextView) convertView.findViewById(R.id.grade_record_child_item_nickname);
            time = (TextView) convertView.findViewById(R.id.grade_record_child_item_time);
            location = (TextView) convertView.findViewById(R.id.grade_record_child_item_location);
            grade = (TextView) convertView.findViewById(R.id.grade_record_child_item_grade);
        }
    }

}
