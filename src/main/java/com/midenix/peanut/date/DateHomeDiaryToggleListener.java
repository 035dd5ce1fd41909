/*
 * Opens or closes a home card's diary section on click. The toggle label, its trailing drawable
 * and the container's top margin all follow the section's visibility, and opening also records an
 * analytics event.
 */
package com.midenix.peanut.date;

import android.view.View;
import android.widget.LinearLayout;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.util.UmsAgentManager;

final class DateHomeDiaryToggleListener implements View.OnClickListener {

	final DateHomeActivity.ViewHolder holder;

	DateHomeDiaryToggleListener(DateHomeActivity.ViewHolder card) {
		super();
		holder = card;
	}

	@Override
	public final void onClick(View view) {
		// Visibility is the only state kept, so an INVISIBLE section counts as closed and gets
		// opened.
		if (holder.diaryLayout.getVisibility() == View.VISIBLE) {
			holder.diaryToggle.setText("查看约会日记");
			holder.diaryLayout.setVisibility(View.GONE);
			holder.diaryToggle.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.date_watch_diary, 0);
			LinearLayout.LayoutParams dpar = (LinearLayout.LayoutParams) holder.diaryContainer
					.getLayoutParams();
			dpar.topMargin = UIUtils.dip2px(20);
			holder.diaryContainer.setLayoutParams(dpar);
		} else {
			// Only opening is reported through UmsAgentManager; closing sends nothing.
			UmsAgentManager.LookDateDaily();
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
