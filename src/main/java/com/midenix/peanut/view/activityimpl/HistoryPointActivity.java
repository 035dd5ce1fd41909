/*
 * Shows the user's current point total and a list of past point entries. onCreate builds a
 * HistoryPointPresenter with this activity as its view and asks it for the history. fillData, the
 * HistoryPointView callback, puts the total in a text view and binds the entries to the list.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.adapter.HistoryPointAdapter;
import com.midenix.peanut.model.response.GetPointHistoryList;
import com.midenix.peanut.presenter.HistoryPointPresenter;
import com.midenix.peanut.view.HistoryPointView;
import com.midenix.peanut.view.widget.NavigationBar;

public class HistoryPointActivity extends BaseActivity implements HistoryPointView {
	private NavigationBar navigationBar;
	private ListView pointListView;
	private HistoryPointPresenter presenter;
	private TextView currentPointText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history_point);
		presenter = new HistoryPointPresenter(this);
		navigationBar = (NavigationBar) findViewById(R.id.navigation);
		navigationBar.setLeftBtnOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		pointListView = (ListView) findViewById(R.id.lv_history_point);
		currentPointText = (TextView) findViewById(R.id.tv_history_point);
		// Runs after the views are looked up, so fillData has its text view and list ready
		// whenever it is called.
		presenter.getHistoryPoint();
	}

	@Override
	public void fillData(GetPointHistoryList list) {
		// Concatenating with an empty string yields text, so a numeric total is displayed as a
		// number rather than taken by setText(int) as a resource id.
		currentPointText.setText("" + list.getCurrentPoint());
		// With a null entry list the total is still shown and the list keeps any earlier adapter.
		if (list.getPointViewList() != null) {
			HistoryPointAdapter adapter = new HistoryPointAdapter(this, list.getPointViewList(),
					R.layout.item_history_point);
			pointListView.setAdapter(adapter);
		}
	}

}
