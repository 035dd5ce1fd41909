/*
 * Builds a label for each Topic in a flow layout, with white 13dp text on one of five background
 * drawables. The background index comes from UserParamProvider.getTopicColors(), at the topic's
 * index in the user's topic list. When the topic is not in that list, its own position in this
 * adapter is used instead.
 */
package com.midenix.peanut.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.data.UserParamProvider;
import com.midenix.peanut.model.bean.Topic;
import com.midenix.peanut.view.custome.FlowLayout;
import com.midenix.peanut.view.custome.LabelTextView;

import java.util.ArrayList;
import java.util.List;

public class TopicTagAdapter extends TagAdapter<Topic> {
    private List<Topic> topics = new ArrayList<>();
    private Context context;
	/**
	 * Filled once in the constructor by addAll, so later changes to the provider's topics are not
	 * reflected here.
	 */
	private List<Topic> userTopics = new ArrayList<>();
	private static final int[] backgroundResIds = new int[] { R.drawable.retange_grey_44afe0,
			R.drawable.retange_grey_79c395, R.drawable.retange_grey_f7b95d, R.drawable.retange_grey_f39fbc,
			R.drawable.retange_grey_f9977a };
	
    public TopicTagAdapter(Context context,List<Topic> topics) {
        super(topics);
        this.context = context;
        this.topics = topics;
        userTopics.addAll(UserParamProvider.getTopics());
    }

    public List<Topic> getDatas() {
        return topics;
    }
    
    @Override
    public View getView(FlowLayout parent, int position, Topic topic) {
        LabelTextView tv = new LabelTextView(context);
        // A null topic yields a bare LabelTextView with no text or styling.
        if (null != topic) {
				// Example: a topic at position 4 whose guid matches the user's topic at index 1
				// uses getTopicColors().get(1). The value read there must be 0 to 4 to index
				// backgroundResIds, and pos must be within the size of the color list.
				int pos = position;
				for(int i = 0; i < userTopics.size(); i ++){
					if(topic.getGuid() == userTopics.get(i).getGuid()){
						pos = i;
						break;
					}
				}
				tv.setBackgroundResource(backgroundResIds[(int) UserParamProvider.getTopicColors().get(pos)]);
				tv.setText(topic.getName());
				tv.setTextColor(0xFFFFFFFF);
				tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
				tv.setPadding(UIUtils.dip2px(8), UIUtils.dip2px(5),
						UIUtils.dip2px(8), UIUtils.dip2px(5));
        }
        return tv;
    }

}
