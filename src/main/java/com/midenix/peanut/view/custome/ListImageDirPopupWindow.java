/*
 * Popup list of image folders that shows each folder's name, first image and count, and keeps one
 * folder checked. initViews builds the adapter over the inherited data list. initEvents, which
 * needs the list view from initViews, handles taps: the adapter moves the check mark and the
 * tapped folder goes to the OnImageDirSelectedListener.
 */
package com.midenix.peanut.view.custome;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.midenix.peanut.R;
import com.midenix.peanut.adapter.CommonAdapter;
import com.midenix.peanut.model.bean.ImageFloder;
import com.midenix.peanut.util.ViewHolder;

import java.util.List;

public class ListImageDirPopupWindow extends BasePopupWindowForListView<ImageFloder> {

	private ListView dirListView;
	private ImageDirAdapter dirAdapter;
	private OnImageDirSelectedListener listener;

	public ListImageDirPopupWindow(int width, int height, List<ImageFloder> datas, View convertView) {
		// The true flag and the data list are handed to the base class, which supplies the
		// context, mDatas and findViewById used below.
		super(convertView, width, height, true, datas);
	}

	@Override
	public void init() {
	}

	@Override
	public void initViews() {
		dirListView = (ListView) findViewById(R.id.id_list_dir);
		dirAdapter = new ImageDirAdapter(context, mDatas);
		dirListView.setAdapter(dirAdapter);
	}


	public void setOnImageDirSelectedListener(OnImageDirSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	public void initEvents() {
		dirListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				ImageFloder object = (ImageFloder) parent.getItemAtPosition(position);
				// The check moves before the listener fires, so the listener sees the new checked
				// state.
				dirAdapter.selectDir(object);
				if (listener != null) {
					listener.selected(mDatas.get(position));
				}
			}
		});
	}

	@Override
	protected void beforeInitWeNeedSomeParams(Object... params) {

	}

	public interface OnImageDirSelectedListener {
		void selected(ImageFloder floder);
	}

	final class ImageDirAdapter extends CommonAdapter {

		/**
		 * Folder currently checked, compared by reference in selectDir.
		 */
		public ImageFloder selectedDir;

		public ImageDirAdapter(Context context, List datas) {
			super(context, datas, R.layout.list_dir_item);
			// The first folder counts as selected without its checked flag being set, so a first
			// tap on row 0 changes nothing because it already matches selectedDir.
			if (datas != null && datas.size() > 0) {
				selectedDir = (ImageFloder) datas.get(0);
			}
		}

		@Override
		public void convert(ViewHolder helper, Object item, int position) {

			ImageFloder dir = (ImageFloder) item;
			helper.setText(R.id.id_dir_item_name, dir.getName());
			helper.setImageByUrl(R.id.id_dir_item_image, dir.getFirstImagePath());
			helper.setText(R.id.id_dir_item_count, dir.getCount() + "张");

			CheckBox checkBox = (CheckBox) helper.getView(R.id.list_dir_state);
			checkBox.setChecked(dir.isChecked());
		}

		public final void selectDir(ImageFloder dir) {
			// The previous folder is unchecked before the new one is checked, and the list is
			// redrawn so convert shows the new flags.
			if (dir != selectedDir) {
				if (selectedDir != null) {
					selectedDir.setChecked(false);
				}
				dir.setChecked(true);
				selectedDir = dir;
				super.notifyDataSetChanged();
			}
		}
	}
}
