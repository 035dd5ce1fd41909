/*
 * Shows three tappable topic rows from the encounter_select_topic layout and keeps one of them
 * highlighted as the current choice. The constructor inflates the layout into this view, sends
 * clicks on all three rows to this object, and selects the first row. Every click goes through
 * selectTopic. It copies the row's trimmed text into topic, rings and enlarges the new row, then
 * restores and shrinks the previous one. Finally it records the new row and its image id, which
 * getTopic and getSelectId then return.
 */
package com.midenix.peanut.encounter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;

public class SelectTopicView extends LinearLayout implements View.OnClickListener{

	private RelativeLayout topic1Layout;
	private RelativeLayout topic2Layout;
	private RelativeLayout topic3Layout;
	/**
	 * Holds the image id of the selected row, not the row id; it is used to hide that image once
	 * another row takes over.
	 */
	private int selectedId;
	/**
	 * Refreshed on every selectTopic call, including a repeat tap on the row that is already
	 * selected.
	 */
	private String topic;
	/**
	 * Null until the constructor's first selectTopic call; after that it always refers to one of
	 * the three rows.
	 */
	private RelativeLayout selectedLayout;
	public SelectTopicView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.encounter_select_topic, this);
		topic1Layout = (RelativeLayout) findViewById(R.id.topic_1);
		topic2Layout = (RelativeLayout) findViewById(R.id.topic_2);
		topic3Layout = (RelativeLayout) findViewById(R.id.topic_3);
		topic1Layout.setOnClickListener(this);
		topic2Layout.setOnClickListener(this);
		topic3Layout.setOnClickListener(this);
		// At this point selectedLayout is still null, so only the enlarge branch runs and topic 1
		// starts out at 1.12 scale.
		selectTopic(R.id.topic_1_text, topic1Layout, R.id.topic_1_image);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.topic_1:
			selectTopic(R.id.topic_1_text, topic1Layout, R.id.topic_1_image);
			break;
		case R.id.topic_2:
			selectTopic(R.id.topic_2_text, topic2Layout, R.id.topic_2_image);
			break;
		case R.id.topic_3:
			selectTopic(R.id.topic_3_text, topic3Layout, R.id.topic_3_image);
			break;
		default:
			break;
		}
	}
	
	private void selectTopic(int textId, RelativeLayout layout, int imageId) {
		TextView text = (TextView) findViewById(textId);
		ImageView selectImage = (ImageView) findViewById(imageId);
		topic = text.getText().toString().trim();
		// This compares references, so tapping the current row again skips the ring, image and
		// animation work and does not replay the 1 to 1.12 scale.
		if (selectedLayout != layout) {
			layout.setBackgroundResource(R.drawable.encounter_select_ring_e2f6ff);
			selectImage.setVisibility(View.VISIBLE);
			ObjectAnimator scaleAnim = null;
			if (layout != null) {
				// Scales both axes from 1 to 1.12 over 500 ms; a 100 px wide row draws at 112 px,
				// while its layout bounds stay the same.
				scaleAnim = ObjectAnimator.ofPropertyValuesHolder(layout, PropertyValuesHolder.ofFloat("scaleX", 1f, 1.12f),
				        PropertyValuesHolder.ofFloat("scaleY", 1f, 1.12f));
				scaleAnim.setDuration(500L);
				scaleAnim.addListener(new AnimatorListenerAdapter() {
					public void onAnimationEnd(Animator animation) {
					}
				});
				scaleAnim.start();
			}
			
			if (selectedLayout != null) {
				selectedLayout.setBackgroundResource(R.drawable.encounter_ring_e2f6ff);
				// This relies on selectedId still holding the previous row's image id; it is only
				// overwritten after this block.
				findViewById(selectedId).setVisibility(View.GONE);
				scaleAnim = null;
				if (selectedLayout != null) {
					scaleAnim = ObjectAnimator.ofPropertyValuesHolder(selectedLayout, PropertyValuesHolder.ofFloat("scaleX", 1.12f, 1f),
					        PropertyValuesHolder.ofFloat("scaleY", 1.12f, 1f));
					scaleAnim.setDuration(500L);
					scaleAnim.addListener(new AnimatorListenerAdapter() {
						public void onAnimationEnd(Animator animation) {
						}
					});
					scaleAnim.start();
				}
			}
			// Must come after the restore block; recording the new row first would make that block
			// shrink and clear the row just selected.
			selectedLayout = layout;
			selectedId = imageId;
		}
	}

	/**
	 * Returns an image view id such as R.id.topic_2_image, not the id of the row layout.
	 */
	public int getSelectId() {
		return selectedId;
	}
	public String getTopic() {
		return topic;
	}
}
