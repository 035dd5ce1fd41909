/*
 * Opens or closes a history card's diary section on click. The toggle label, its trailing drawable
 * and the container spacing stay in step with the section's visibility, which is the only state
 * consulted.
 */
package com.midenix.peanut.date;

import android.view.View;
import android.widget.LinearLayout;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;

final class DateMyHistoryToggleListener implements View.OnClickListener {

	final DateMyHistoryActivity.ViewHolder holder;

	DateMyHistoryToggleListener(DateMyHistoryActivity.ViewHolder card) {
		super();
		holder = card;
	}

	@Override
	public final void onClick(View view) {
		// Hiding sets a 20dp top margin and showing sets 12dp. The params are set back so the
		// margin takes effect.
		if (holder.diaryLayout.getVisibility() == View.VISIBLE) {
			holder.diaryToggle.setText("查看约会日记");
			holder.diaryLayout.setVisibility(View.GONE);
			holder.diaryToggle.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.date_watch_diary, 0);
			// The cast requires the container's parent to be a LinearLayout; any other layout
			// params throw ClassCastException.
			LinearLayout.LayoutParams dpar = (LinearLayout.LayoutParams) holder.diaryContainer
					.getLayoutParams();
			dpar.topMargin = UIUtils.dip2px(20);
			holder.diaryContainer.setLayoutParams(dpar);
		} else {
			// An INVISIBLE section also lands here, because only VISIBLE counts as open.
			holder.diaryToggle.setText("关闭约会日记");
			holder.diaryLayout.setVisibility(View.VISIBLE);
			holder.diaryToggle.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.date_close_diary, 0);
			LinearLayout.LayoutParams dpar = (LinearLayout.LayoutParams) holder.diaryContainer
					.getLayoutParams();
			dpar.topMargin = UIUtils.dip2px(12);
			holder.diaryContainer.setLayoutParams(dpar);
		}
	}
}
