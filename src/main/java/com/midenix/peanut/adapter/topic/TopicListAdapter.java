package com.midenix.peanut.adapter.topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.DynamicTopic;

import java.util.List;

/**
 * Topics to publish into, in the publish dialog. A row shows the topic's type icon, its name and
 * how much it holds; the row click is the list's.
 */
public class TopicListAdapter extends BaseAdapter {

    private List<DynamicTopic> topics;
    private Context context;

    public TopicListAdapter(List<DynamicTopic> topics, Context context) {
        this.topics = topics;
        this.context = context;
    }

    @Override
    public int getCount() {
        return topics == null ? 0 : topics.size();
    }

    @Override
    public Object getItem(int position) {
        return topics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TopicHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_topic, parent, false);
            holder = new TopicHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.typeIcon = (ImageView) convertView.findViewById(R.id.topic_type_icon);
            holder.name = (TextView) convertView.findViewById(R.id.topic_name);
            holder.action = (TextView) convertView.findViewById(R.id.action);
            holder.desc = (TextView) convertView.findViewById(R.id.topic_desc);
            convertView.setTag(holder);
        } else {
            holder = (TopicHolder) convertView.getTag();
        }
        DynamicTopic topic = topics.get(position);
        holder.title.setVisibility(View.GONE);
        holder.action.setVisibility(View.GONE);
        holder.name.setText(topic.getTopicName());
        holder.desc.setText("已产生" + topic.getTopicCount() + "条内容");
        switch (topic.getTopicType()) {
            case 1:
                holder.typeIcon.setImageResource(R.drawable.topic_icon_video);
                break;
            case 2:
                holder.typeIcon.setImageResource(R.drawable.topic_icon_pic);
                break;
            case 3:
                holder.typeIcon.setImageResource(R.drawable.topic_icon_voice);
                break;
            default:
                holder.typeIcon.setImageDrawable(null);
                break;
        }
        return convertView;
    }

    static final class TopicHolder {
        TextView title;
        ImageView typeIcon;
        TextView name;
        TextView action;
        TextView desc;
    }
}
