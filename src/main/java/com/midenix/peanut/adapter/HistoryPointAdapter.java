/*
 * Fills one point-history row with its title, content, signed point change, and timestamp.
 */
package com.midenix.peanut.adapter;

import android.content.Context;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.PointView;
import com.midenix.peanut.util.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoryPointAdapter extends CommonAdapter<PointView> {
    public HistoryPointAdapter(Context context, List<PointView> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, PointView t, int position) {
        TextView tvTitle = (TextView) holder.getView(R.id.tv_history_title);
        tvTitle.setText(t.getTitle());

        TextView tvContent = (TextView) holder.getView(R.id.tv_history_content);
        tvContent.setText(t.getContent());

        // Only positive changes get an explicit plus sign: 5 shows "+5", 0 shows "0", and -3 shows
        // "-3".
        if (t.getPointChange() > 0) {
            TextView tvPointChange = (TextView) holder.getView(R.id.tv_history_pointChange);
            tvPointChange.setText("+" + t.getPointChange());
        } else {
            TextView tvPointChange = (TextView) holder.getView(R.id.tv_history_pointChange);
            tvPointChange.setText("" + t.getPointChange());
        }

        TextView tvTime = (TextView) holder.getView(R.id.tv_history_time);
        // The time is taken as epoch milliseconds and formatted with the 24-hour "HH" field in the
        // default time zone.
        String beginTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t.getTime()));
        tvTime.setText(beginTime);
    }

}
