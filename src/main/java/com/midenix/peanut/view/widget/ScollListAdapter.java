/*
 * Feeds an endless scrolling list of gift records: the count is Integer.MAX_VALUE and every
 * position is mapped back into records with a modulo, so the records repeat in order. Tapping a
 * row's text or its container asks the RankPresenter whether the user on that record can be
 * greeted, passing the record's user id and nickname.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.model.response.GiftRedHistoryResponse;
import com.midenix.peanut.presenter.RankPresenter;

import java.util.List;

public class ScollListAdapter extends BaseAdapter {

    private List<GiftRedHistoryResponse.MaleRecord> records;
    private LayoutInflater inflater;
    Context context;
    RankPresenter presenter;

    public ScollListAdapter(Context context, List<GiftRedHistoryResponse.MaleRecord> records, RankPresenter presenter) {
        this.records = records;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public int getCount() {
        // The reported size is effectively endless; records must not be empty, because each lookup
        // divides by records.size().
        return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        // With 3 records, position 7 maps to 7 % 3 = 1, the second record.
        return records.get(position % records.size());
    }

    @Override
    public long getItemId(int position) {
        return position % records.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemHolder holder = null;
        if (convertView == null) {
            holder = new ItemHolder();
            convertView = inflater.inflate(R.layout.scoll_list_layout, null);
            holder.contentView = (TextView) convertView.findViewById(R.id.adapter_list_layout_tv);
            holder.layoutContainer = (LinearLayout) convertView.findViewById(R.id.scoll_layout);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        // Content is parsed as HTML, so markup in the record's text is rendered as styled text.
        holder.contentView.setText(Html.fromHtml(records.get(position % records.size()).getContent()));

        // Listeners are set on each bind, replacing those from a recycled view, so a click always
        // uses the record for the current position.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.canSayhiStatus(records.get(position % records.size()).getUserId(), records.get(position % records.size()).getNickName());

            }
        });
        holder.layoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.canSayhiStatus(records.get(position % records.size()).getUserId(),records.get(position % records.size()).getNickName());

            }
        });

        return convertView;
    }

    static final class ItemHolder {
        LinearLayout layoutContainer;
        TextView contentView;
    }

}
