/*
 * Shows MeetDetail items as a row of tappable avatars and names in a PagerGallery, and keeps the
 * selected item's name highlighted. Each getView call inflates a new DetailItemHolder, which
 * stores itself as its view's tag so findHolder can get it back from a bare View. The constructor
 * makes the adapter the gallery's selection listener, with fling callbacks off, so selection
 * events arrive only once a fling has settled. On a new selection, every cached view is set back
 * to the plain colour and the chosen view is highlighted. The chosen MeetDetail is then passed to
 * each registered java.util.Observer, with null as the Observable argument.
 */
package com.midenix.peanut.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.MeetDetail;
import com.midenix.peanut.view.widget.CircleImageView;
import com.midenix.peanut.view.widget.PagerGallery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observer;

public class MeetDetailAdapter extends BaseAdapter implements AdapterView.OnItemSelectedListener {
	private List<MeetDetail> datas;
	/**
	 * Holds the most recent view built for each position. Entries are replaced, never removed, so
	 * the map can hold one entry for every position that has ever been shown.
	 */
	private Map<Integer, View> viewCache = new HashMap<Integer, View>();
	private Context context;
	/**
	 * Starts at -1, so the first selection counts as a change even when it is position 0.
	 */
	private int selectedPosition = -1;
	private List<Observer> observers = new ArrayList<Observer>();

	public MeetDetailAdapter(Context context, PagerGallery gallery) {
		datas = new ArrayList<MeetDetail>();
		this.context = context;
		gallery.setCallbackDuringFling(false);
		gallery.setOnItemSelectedListener(this);
	}

	/**
	 * Only swaps the list reference and does not call notifyDataSetChanged, so the gallery shows
	 * the new list after its next refresh.
	 */
	public void setDatas(List<MeetDetail> datas) {
		this.datas = datas;
	}

	/**
	 * Null is rejected. An observer already in the list, compared by equals, is not added twice.
	 * The lock on this matches the synchronized deleteObservers.
	 */
	public void addObserver(Observer observer) {
		if (observer == null) {
			throw new NullPointerException("observer == null");
		}
		synchronized (this) {
			if (!observers.contains(observer))
				observers.add(observer);
		}
	}

	public synchronized void deleteObservers() {
		observers.clear();
	}

	/**
	 * Each observer's update receives null as the Observable and the selected MeetDetail as the
	 * argument, in the order the observers were added.
	 */
	public void notifyObservers(Object data) {
		if (observers != null && !observers.isEmpty()) {
			for (Observer observer : observers) {
				observer.update(null, data);
			}
		}
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not reused: every call inflates a new layout and holder, which is why the
		// highlight is reapplied below.
		DetailItemHolder holder = new DetailItemHolder(context);
		convertView = holder.getView();
		// The width is a third of the screen, and it is applied on the item's first global layout
		// rather than immediately.
		holder.setLayoutParams();
		holder.bindItem(datas.get(position));
		// The latest view built for a position is kept, so the displayed view is reset on a new
		// selection, and a rebuilt view of the selected position keeps its highlight.
		viewCache.put(position, convertView);
		if (position == selectedPosition) {
			holder.onSelected();
		}
		return convertView;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Selecting the position that is already selected changes nothing and does not notify the
		// observers again.
		if (this.selectedPosition != position) {
			selectedPosition = position;
			// Clears the highlight on every cached view, including views that may no longer be on
			// screen, because the list does not record which view was highlighted before.
			for (Map.Entry<Integer, View> entry : viewCache.entrySet()) {
				DetailItemHolder holder = findHolder(entry.getValue());
				if (holder != null) {
					holder.unSelected();
				}
			}
			// The gallery may pass a null view; findHolder returns null for it and the highlight
			// is skipped.
			DetailItemHolder holder = findHolder(view);
			if (holder != null) {
				holder.onSelected();
			}
			// For example, if position 0 is selected and the user settles on 2: selectedPosition
			// becomes 2, all cached names turn grey, the view at 2 turns red, and observers
			// receive datas.get(2).
			notifyObservers(datas.get(position));
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	/**
	 * Returns null for a null view or for any view whose tag is not a DetailItemHolder.
	 */
	private static DetailItemHolder findHolder(View view) {
		if (view != null && view.getTag() instanceof DetailItemHolder) {
			return (DetailItemHolder) view.getTag();
		}
		return null;
	}

	public static class DetailItemHolder {
		private CircleImageView userIcon;
		private View itemView;
		private View rootLayout;
		private TextView nameText;

		public DetailItemHolder(Context context) {
			itemView = View.inflate(context, R.layout.item_meet, null);
			itemView.setTag(this);

			userIcon = (CircleImageView) itemView.findViewById(R.id.user_icon);
			nameText = (TextView) itemView.findViewById(R.id.tv_name);
			rootLayout = itemView.findViewById(R.id.root);
		}

		public void setLayoutParams() {
			// A screen width of 1080 px gives items 360 px wide, so three fit across. The height
			// wraps the content.
			int size = UIUtils.getScreenWidth() / 3;
			setLayoutParams(new Gallery.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		public void setLayoutParams(final ViewGroup.LayoutParams params) {
			// The listener removes itself after running once, so later layout passes do not apply
			// the params again.
			rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					rootLayout.setLayoutParams(params);
					rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				}
			});
		}

		public void onSelected() {
			nameText.setTextColor(Color.parseColor("#f63a1c"));
		}

		public void unSelected() {
			nameText.setTextColor(Color.parseColor("#8a949b"));
		}

		public void bindItem(MeetDetail item) {
			nameText.setText(item.getNickName());
			// The icon is loaded only when a URL is present. Because every view is freshly
			// inflated, an empty URL leaves the layout's own image, never an icon from another
			// item.
			if (!TextUtils.isEmpty(item.getUserIcon())) {
				ImageLoader.loadCircle(userIcon, item.getUserIcon(), R.drawable.default_icon, true);
			}
		}

		public View getView() {
			return itemView;
		}
	}
}
