/*
 * Runs a city-wide search filter screen whose choices of age, occupation, interests, figure,
 * feature and district are written into the shared Constants.selectParams store, then opens
 * CityWideSearchResultActivity with a readable summary. onCreate wires the views and asks the
 * presenter for filter options, which come back through actionResponse to fill the grids and
 * unlock flags. Three grids use radio-button cells that update selection state and the filter
 * store on click. One bottom picker panel is reused for age, occupation and feature, and the show
 * and hide methods track which one is open through three flags. An EventBus subscription unlocks a
 * gated filter once the user completes that part of their profile.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.basemvp.MvpBaseActivity;
import com.midenix.peanut.event.SearchFullInoEvent;
import com.midenix.peanut.model.bean.IdAndName;
import com.midenix.peanut.model.response.GetFilterParamResponse;
import com.midenix.peanut.presenter.CityWideSearchPresenter;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.ICityWideSearchView;
import com.midenix.peanut.view.custome.CommonDialogListener;
import com.midenix.peanut.view.custome.ImageOneButtonDialog;
import com.midenix.peanut.view.custome.PickerView2;
import com.midenix.peanut.view.widget.NavigationBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is its own click listener for the navigation button, the panel rows, the picker
 * close button and the search button, and it is the view callback that receives the filter options
 * from the presenter.
 */
public class CityWideSearchActivity extends MvpBaseActivity<CityWideSearchPresenter> implements View.OnClickListener, ICityWideSearchView{

	private RecyclerView interestList;
	private InterestAdapter interestAdapter;
	private RecyclerView figureList;
	private FigureAdapter figureAdapter;
	RelativeLayout pickerLayout;
	private PickerView2 picker;
	TextView ageText;
	TextView careerText;
	/**
	 * Picker positions last chosen for age and occupation. Each picker is restored to its position
	 * when it is opened again.
	 */
	int ageIndex;
	int occupationIndex;
	private Animation enterAnimation ;
	private Animation exitAnimation;
	private List<IdAndName> interestOptions;
	private List<IdAndName> figureOptions;
	private List<IdAndName> areaOptions;
	/**
	 * The panel flags record which content the shared picker layout is showing. togglePanel reads
	 * them to decide whether the layout must animate out first, and hidePicker reads them to pick
	 * which exit listener to attach.
	 */
	boolean agePanelShown;
	boolean occupationPanelShown;
	private RecyclerView areaList;
	private AreaAdapter areaAdapter;
	/**
	 * Interest choices allow several selections. The list is created on the first interest click
	 * and stays null until then, which the search button checks.
	 */
	private ArrayList<IdAndName> selectedInterests;
	TextView featureText;
	/**
	 * Figure and district allow one selection each. Each holds the reference of the checked option
	 * from its list, or null when nothing is checked.
	 */
	private IdAndName selectedStature;
	private IdAndName selectedDistrict;
	boolean featurePanelShown;
	int featureIndex;
	/**
	 * Feature options come from the server with an extra "不限" entry at index 0, so index n here
	 * matches index n in featureOptions and in the picker.
	 */
	List<IdAndName> featureItems;
	/**
	 * The cache holds the display labels used to build the search prompt, plus the flags that say
	 * whether interest, stature and occupation filters are unlocked.
	 */
	ParamsCache params;
	String[] occupationOptions;
	String[] featureOptions;
	String[] ageOptions;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_wide_search);
		NavigationBar navi = (NavigationBar)findViewById(R.id.navigation);
		navi.setLeftBtnOnClickListener(this);
		ScrollView scrollView = (ScrollView)findViewById(R.id.city_wide_scroll);
		scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
			@Override
			public void onScrollChanged() {
			}
		});
		RelativeLayout ageLayout = (RelativeLayout)findViewById(R.id.city_wide_search_age_layout);
		ageText = (TextView)findViewById(R.id.city_wide_search_age);
		RelativeLayout careerLayout = (RelativeLayout)findViewById(R.id.city_wide_search_career_layout);
		careerText = (TextView)findViewById(R.id.city_wide_search_career);
		findViewById(R.id.city_wide_pan_close).setOnClickListener(this);
		ageLayout.setOnClickListener(this);
		careerLayout.setOnClickListener(this);
		findViewById(R.id.city_wide_search_btn).setOnClickListener(this);

		// Interest cells sit in a four-column grid, and figure and area cells sit in three-column
		// grids. setRecyclerHeight uses the same column counts to size each list.
		interestList = (RecyclerView) findViewById(R.id.city_wide_search_interest);
		interestList.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
		interestAdapter = new InterestAdapter();
		interestList.setAdapter(interestAdapter);
		figureList = (RecyclerView)findViewById(R.id.city_wide_search_figure);
		figureList.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
		figureAdapter = new FigureAdapter();
		figureList.setAdapter(figureAdapter);

		pickerLayout = (RelativeLayout)findViewById(R.id.city_wide_select_pan_layout);
		picker = (PickerView2)findViewById(R.id.city_wide_select_pan);
		enterAnimation = AnimationUtils.loadAnimation(this, R.anim.activity_bottom_enter);
		exitAnimation = AnimationUtils.loadAnimation(this, R.anim.activity_bottom_exit);
		// The feature and area sections are shown and wired only when ToolsUtil.isMan() is false.
		// When it is true, featureText, areaList and areaAdapter stay null, and later code checks
		// for that before using them.
		if (!ToolsUtil.isMan()) {
			findViewById(R.id.city_wide_search_feature_layout).setVisibility(View.VISIBLE);
			findViewById(R.id.city_wide_search_feature_layout).setOnClickListener(this);
			featureText = (TextView)findViewById(R.id.city_wide_search_feature);
		}
		if (!ToolsUtil.isMan()) {
			findViewById(R.id.city_wide_search_area_layout).setVisibility(View.VISIBLE);
			areaList = (RecyclerView)findViewById(R.id.city_wide_search_area);
			areaList.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
			areaAdapter = new AreaAdapter();
			areaList.setAdapter(areaAdapter);
		}
		// params must exist before getFilterParam is called, because actionResponse writes the
		// unlock flags into it.
		params = new ParamsCache();
		mBasePresenter.getFilterParam();
		// Registration here pairs with the unregister in onDestroy. It lets onFullInfo receive
		// profile-completion events while this screen exists.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected CityWideSearchPresenter createPresenter() {
		return new CityWideSearchPresenter();
	}

	/**
	 * Each adapter creates its own backing list in its constructor. The list stays empty until
	 * actionResponse refills it, so building the adapter in onCreate must happen before any data
	 * arrives.
	 */
	final class FigureAdapter extends RecyclerView.Adapter{

		public FigureAdapter() {
			figureOptions = new ArrayList<>();
		}

		@Override
		public int getItemCount() {
			return figureOptions.size();
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			FigureViewHolder realHolder = (FigureViewHolder)holder;
			realHolder.radioButton.setText(figureOptions.get(position).name);
			// The radio button's checked state is always taken from the option's isCheck field.
			// Calling notifyItemChanged or notifyDataSetChanged therefore redraws it from the
			// model.
			realHolder.radioButton.setChecked(figureOptions.get(position).isCheck);
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new FigureViewHolder(UIUtils.inflate(R.layout.figure_item));
		}

	}
	/**
	 * The area cells reuse the figure_item layout, so both grids share the same radio-button cell.
	 */
	final class AreaAdapter extends RecyclerView.Adapter{

		public AreaAdapter() {
			areaOptions = new ArrayList<>();
		}

		@Override
		public int getItemCount() {
			return areaOptions.size();
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			AreaViewHolder realHolder = (AreaViewHolder)holder;
			realHolder.radioButton.setText(areaOptions.get(position).name);
			realHolder.radioButton.setChecked(areaOptions.get(position).isCheck);
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new AreaViewHolder(UIUtils.inflate(R.layout.figure_item));
		}

	}
	final class FigureViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
		RadioButton radioButton;

		public FigureViewHolder(View itemView) {
			super(itemView);
			radioButton = (RadioButton) itemView.findViewById(R.id.item_rb);
			radioButton.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// Figure selection is gated by params.isStature. While it is locked, the dialog offers
			// profile completion, and rebinding the item resets the radio button that the tap had
			// visibly checked.
			if (params != null && !params.isStature) {
				showCompleteProfileDialog(3);
				figureAdapter.notifyItemChanged(getLayoutPosition());
			} else {
				IdAndName figure = figureOptions.get(getLayoutPosition());
				// Single-select toggle. With nothing selected, the tapped option becomes the
				// selection. Tapping the selected option flips it, and unchecking clears the
				// selection. Tapping another option checks it, unchecks the old one and moves the
				// selection.
				if (selectedStature == null) {
					figure.isCheck = !figure.isCheck;
					selectedStature = figure;
				} else if (selectedStature == figure) {
					selectedStature.isCheck = !selectedStature.isCheck;
					if (!selectedStature.isCheck) {
						selectedStature = null;
					}
				} else {
					figure.isCheck = !figure.isCheck;
					selectedStature.isCheck = !selectedStature.isCheck;
					selectedStature = figure;
				}
				// The chosen figure's id goes into the store under statureId, and its name becomes
				// the prompt label. With no selection, the key is removed but the cached label is
				// not touched.
				IdAndName stature = selectedStature;
				if (stature != null) {
					if (Constants.selectParams.containsKey("statureId")) {
						Constants.selectParams.remove("statureId");
					}
					Constants.selectParams.put("statureId", stature.id);
					params.selectFigure = stature.name;
				} else {
					//没有选择，移除指定值从筛选参数。
					if (Constants.selectParams.containsKey("statureId")) {
						Constants.selectParams.remove("statureId");
					}

				}
				// A full refresh is needed because a switch changes two cells, the old selection
				// and the new one.
				figureAdapter.notifyDataSetChanged();
			}
		}
	}
	/**
	 * District clicks follow the same single-select toggle as figures but have no profile gate.
	 * The resulting selection, possibly null, is handed to applyAreaFilter.
	 */
	final class AreaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
		RadioButton radioButton;

		public AreaViewHolder(View itemView) {
			super(itemView);
			radioButton = (RadioButton) itemView.findViewById(R.id.item_rb);
			radioButton.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			IdAndName district = areaOptions.get(getLayoutPosition());
			if (selectedDistrict == null) {
				district.isCheck = !district.isCheck;
				selectedDistrict = district;
			} else if (selectedDistrict == district){
				selectedDistrict.isCheck = !selectedDistrict.isCheck;
				if (!selectedDistrict.isCheck) {
					selectedDistrict = null;
				}
			} else {
				district.isCheck = !district.isCheck;
				selectedDistrict.isCheck = !selectedDistrict.isCheck;
				selectedDistrict = district;
			}
			applyAreaFilter(selectedDistrict);
			areaAdapter.notifyDataSetChanged();
		}
	}
	/**
	 * Puts the district id into the store under districtId and caches its name for the prompt. A
	 * null district removes the key. actionResponse also calls this for the district it
	 * preselects.
	 */
	private void applyAreaFilter(IdAndName district) {
		if(district != null) {
			if (Constants.selectParams.containsKey("districtId")) {
				Constants.selectParams.remove("districtId");
			}
			Constants.selectParams.put("districtId", district.id);
			params.selectArea = district.name;
		} else {
			//没有选择，移除指定值从筛选参数。
			if (Constants.selectParams.containsKey("districtId")) {
				Constants.selectParams.remove("districtId");
			}
		}
	}

	final class InterestViewHolder extends RecyclerView.ViewHolder{

		RadioButton radioButton;
		public InterestViewHolder(View itemView) {
			super(itemView);
			radioButton = (RadioButton) itemView.findViewById(R.id.item_rb);
			radioButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Interest clicks are gated by params.isInstest in the same way figures are
					// gated by isStature.
					if (params != null && !params.isInstest) {
						showCompleteProfileDialog(1);
						interestAdapter.notifyItemChanged(getLayoutPosition());
					} else {
						IdAndName interest = interestOptions.get(getLayoutPosition());
						// Multi-select toggle. An interest already in the list is unchecked and
						// removed, and otherwise it is checked and added. The store is only
						// updated when the search button is pressed.
						if (selectedInterests != null) {
							if (!selectedInterests.contains(interest)) {
								interest.isCheck = !interest.isCheck;
								selectedInterests.add(interest);
							} else {
								interest.isCheck = !interest.isCheck;
								selectedInterests.remove(interest);
							}
						} else {
							selectedInterests = new ArrayList<>();
							interest.isCheck = !interest.isCheck;
							selectedInterests.add(interest);
						}

						interestAdapter.notifyDataSetChanged();
					}
				}
			});
		}
	}

	/**
	 * Interest cells inflate interest_item. The rest matches the other adapters, which read names
	 * and checked state from the shared option list.
	 */
	final class InterestAdapter extends RecyclerView.Adapter{

		public InterestAdapter() {
			interestOptions = new ArrayList<>();
		}

		@Override
		public int getItemCount() {
			return interestOptions.size();
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			InterestViewHolder realHolder = (InterestViewHolder)holder;
			realHolder.radioButton.setText(interestOptions.get(position).name);
			realHolder.radioButton.setChecked(interestOptions.get(position).isCheck);
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new InterestViewHolder(UIUtils.inflate(R.layout.interest_item));
		}

	}

	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.navi_left_btn:
			finish();
			break;
		case R.id.city_wide_search_age_layout:
			togglePanel(1);
			break;
		// Only the occupation row is gated by profile completion. The age and feature rows open
		// their pickers directly.
		case R.id.city_wide_search_career_layout:{
			if (params != null && !params.isOccupation) {
				showCompleteProfileDialog(2);
			} else {
				togglePanel(2);
			}
			break;
		}

		case R.id.city_wide_search_feature_layout:{
			togglePanel(3);
			break;
		}
		case R.id.city_wide_search_btn: {
			//搜索请求
			UmsAgentManager.startSearch();
			//兴趣
			StringBuilder instestIdsBuilder;
			StringBuilder instestTextBuilder;
			StringBuilder textBuilder;
			String instestIds;
			String instestText;
			// Interests are written into the store only when the search button is pressed. If no
			// interest was ever tapped, the store keeps whatever it already held under instestIds.
			if (selectedInterests != null) {
				instestIdsBuilder = new StringBuilder();
				instestTextBuilder = new StringBuilder();
				for (IdAndName idAndName : selectedInterests) {
					// Each entry is followed by a separator, and the last separator is removed
					// afterwards. For example, ids 3 and 7 give "3&7", and the names are joined
					// with "、".
					instestIdsBuilder.append(idAndName.id + "&");
					instestTextBuilder.append(idAndName.name + "、");
				}
				// The trailing separators exist only when at least one interest was appended.
				// Calling lastIndexOf on an empty builder would return -1, so the removal is
				// skipped when the list is empty.
				if (!selectedInterests.isEmpty()) {
					instestIdsBuilder.deleteCharAt(instestIdsBuilder.lastIndexOf("&"));
					instestTextBuilder.deleteCharAt(instestTextBuilder.lastIndexOf("、"));
				}
				instestIds = instestIdsBuilder.toString();
				instestText = instestTextBuilder.toString();
				if (!selectedInterests.isEmpty()) {
					if (Constants.selectParams.containsKey("instestIds")) {
						Constants.selectParams.remove("instestIds");
					}
					Constants.selectParams.put("instestIds", instestIds);
					params.selectInterest = instestText;
				} else {
					//没有选择，移除指定值从筛选参数。
					if (Constants.selectParams.containsKey("instestIds")) {
						Constants.selectParams.remove("instestIds");
					}

				}
			}

			//如果参数都是空值的不允许搜索。
			if (Constants.selectParams.size() <= 0) {
				UIUtils.showToast("至少要选择一项才能为你搜索哦");
				return;
			}
			Intent intent = new Intent(this, CityWideSearchResultActivity.class);
			String prompt = "";
			// The prompt joins every non-null cached label with "、" in a fixed order: age, career,
			// interest, figure, feature, area. One of two fixed nouns is then appended, chosen by
			// ToolsUtil.isMan(). For example, age "18-25岁" and area "A" give "18-25岁、A" followed
			// by that noun.
			if (params != null) {
				textBuilder = new StringBuilder();
				if (params.selectAge != null) {
					textBuilder.append(params.selectAge+"、");
				}
				if (params.selectCarrer != null) {
					textBuilder.append(params.selectCarrer + "、");
				}
				if (params.selectInterest != null) {
					textBuilder.append(params.selectInterest + "、");	
				}
				if (params.selectFigure != null) {
					textBuilder.append(params.selectFigure + "、");
				}
				if (params.selectFeature != null) {
					textBuilder.append(params.selectFeature + "、");
				}
				if (params.selectArea != null) {
					textBuilder.append(params.selectArea + "、");
				}
				if (textBuilder.length() > 0) {
					textBuilder.deleteCharAt(textBuilder.lastIndexOf("、"));
				}
				if (ToolsUtil.isMan()) {
					textBuilder.append("美女");
				} else {
					textBuilder.append("帅哥");
				}
				LogUtil.i(TAG, textBuilder.toString());
				prompt = textBuilder.toString();
			}
			intent.putExtra("prompt", prompt);
			startActivity(intent);
			// The filter screen closes once the result screen is started, so returning from the
			// results does not come back here.
			finish();
			break;
		}
		// The flags are cleared right away, and hidePicker has already read them to choose its
		// exit listener. That listener clears them again when the animation ends.
		case R.id.city_wide_pan_close:
			hidePicker();
			occupationPanelShown = false;
			agePanelShown = false;
			featurePanelShown = false;
			break;
		}
	}

	/**
	 * Type 1 is age, 2 is occupation and 3 is feature. If a different panel is open, the layout is
	 * animated out, and the new picker is configured and shown 500 ms later. If nothing is open,
	 * the picker is shown at once, and if the same panel is already open, nothing happens.
	 */
	private void togglePanel(int type) {
		switch (type) {
		case 1:
			if (occupationPanelShown || featurePanelShown) {
				hidePicker();
				UIUtils.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						showAgePicker();
					}
				}, 500);
			} else  {
				if (!agePanelShown) {
					showAgePicker();
				}
			}
			break;
		case 2:
			if (agePanelShown || featurePanelShown) {
				hidePicker();
				UIUtils.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						showOccupationPicker();
					}
				}, 500);
			} else {
				if (!occupationPanelShown) {
					showOccupationPicker();
				}
			} 
			break;
		case 3:
			if (occupationPanelShown || agePanelShown) {
				hidePicker();
				UIUtils.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						showFeaturePicker();
					}
				}, 500);
			} else {
				if (!featurePanelShown) {
					showFeaturePicker();
				}
			} 
			break;

		default:
			break;
		}
	}

	/**
	 * Configures the shared picker with five fixed age ranges and attaches a change listener. The
	 * store is updated on each scroll of the picker, not when the panel closes.
	 */
	private void showAgePicker() {
		ageOptions = new String[]{"不限","18-25岁","26-35岁","36-45岁","46-55岁"};
		picker.setMaxValue(ageOptions.length-1);
	   	picker.setMinValue(0);
	   	picker.setDisplayedValues(ageOptions);
	   	picker.setEditTextInput(false);
	   	picker.setFocusable(true);
	   	// setValue comes after the range and displayed values are set, so ageIndex is applied
	   	// within the 0 to 4 range.
	   	picker.setValue(ageIndex);
		picker.setOnValueChangedListener(new PickerView2.OnValueChangeListener() {
			
			@Override
			public void onValueChange(PickerView2 picker, int oldVal, int newVal) {
				ageIndex = newVal;
				ageText.setText(ageOptions[newVal]);
				String age = ageOptions[newVal];
				try {
					// "不限" removes both age keys, but only when minAge is present, because the two
					// keys are always written together.
					if (age.equals("不限")) {
						if (Constants.selectParams.containsKey("minAge")) {
							Constants.selectParams.remove("minAge");
							Constants.selectParams.remove("maxAge");
						}
					} else {
						// For "26-35岁", split gives "26" and "35岁", and substring(0, 2) keeps
						// "35". That relies on every upper bound having two digits. Any parse
						// error is caught and printed, so a bad entry leaves the store unchanged.
						String[] split = age.split("-");
						String minAge = split[0];
						String maxAge = split[1].substring(0, 2);
						LogUtil.i(TAG, "minAge ="+minAge+" maxAge = "+maxAge);
						params.selectAge = age;

						if (Constants.selectParams.containsKey("minAge")) {
							Constants.selectParams.remove("minAge");
							Constants.selectParams.put("minAge", minAge);
						} else {
							Constants.selectParams.put("minAge", minAge);
						}
						if (Constants.selectParams.containsKey("maxAge")) {
							Constants.selectParams.remove("maxAge");
							Constants.selectParams.put("maxAge", maxAge);
						} else {
							Constants.selectParams.put("maxAge", maxAge);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		});
		pickerLayout.setVisibility(View.VISIBLE);
		pickerLayout.startAnimation(enterAnimation);
		agePanelShown = true;
	}
	
	/**
	 * Builds the displayed names from featureItems and sets up the picker only when that list has
	 * entries. The panel is shown in either case.
	 */
	private void showFeaturePicker() {
		if (!CollectionUtils.isEmpty(featureItems)) {
			featureOptions = new String[featureItems.size()];
			for (int i = 0; i < featureItems.size(); i++) {
				featureOptions[i] = featureItems.get(i).name;
			}
			picker.setMaxValue(featureOptions.length-1);
	    	picker.setMinValue(0);
	    	picker.setDisplayedValues(featureOptions);
	    	picker.setEditTextInput(false);
	    	picker.setFocusable(true);
	    	picker.setValue(featureIndex);
			picker.setOnValueChangedListener(new PickerView2.OnValueChangeListener() {

				@Override
				public void onValueChange(PickerView2 picker, int oldVal,
						int newVal) {
					featureIndex = newVal;
					featureText.setText(featureOptions[newVal]);
					String featureText = featureOptions[newVal];
					// The id sent as characterExtId comes from featureItems at the same index.
					// Choosing the inserted "不限" entry, whose id is 0, removes the key instead of
					// sending 0.
					int characterExtId = featureItems.get(newVal).id;
					LogUtil.i(TAG,"characterExtId = "+characterExtId);
					if (featureText.equals("不限")) {
						if (Constants.selectParams.containsKey("characterExtId")) {
							Constants.selectParams.remove("characterExtId");
						}
					} else {
						params.selectFeature = featureText;
						if (Constants.selectParams.containsKey("characterExtId")) {
							Constants.selectParams.remove("characterExtId");
							Constants.selectParams.put("characterExtId", characterExtId);
						} else {
							Constants.selectParams.put("characterExtId", characterExtId);
						}
					}

				}
			});
		}
		pickerLayout.setVisibility(View.VISIBLE);
		pickerLayout.startAnimation(enterAnimation);
		featurePanelShown = true;
	}

	/**
	 * Starts the exit animation for the first open panel it finds, checked in the order age,
	 * occupation, feature. getAnimation returns the animation just started, so the listener
	 * replaces any earlier one on the shared exitAnimation. The layout is hidden and the flag
	 * cleared only when the animation ends.
	 */
	private void hidePicker() {
		if(agePanelShown){
			pickerLayout.startAnimation(exitAnimation);
			pickerLayout.getAnimation().setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					pickerLayout.setVisibility(View.GONE);
					agePanelShown = false;
				}
			});
		} else if (occupationPanelShown){
			pickerLayout.startAnimation(exitAnimation);
			pickerLayout.getAnimation().setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					pickerLayout.setVisibility(View.GONE);
					occupationPanelShown = false;		
				}
			});
		} else if(featurePanelShown){
			pickerLayout.startAnimation(exitAnimation);
			pickerLayout.getAnimation().setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					pickerLayout.setVisibility(View.GONE);
					featurePanelShown = false;		
				}
			});
		}
	}

	/**
	 * Options come from the search_occupaiton string array. Unlike the other pickers, setFocusable
	 * is not called here.
	 */
	private void showOccupationPicker() {
		occupationOptions = getResources().getStringArray(R.array.search_occupaiton);
		picker.setMaxValue(occupationOptions.length-1);
	   	picker.setMinValue(0);
	   	picker.setDisplayedValues(occupationOptions);
	   	picker.setEditTextInput(false);
	   	picker.setValue(occupationIndex);
		picker.setOnValueChangedListener(new PickerView2.OnValueChangeListener() {
				@Override
				public void onValueChange(PickerView2 picker, int oldVal,int newVal) {
					occupationIndex = newVal;
					careerText.setText(occupationOptions[newVal]);
					String occupation = occupationOptions[newVal];
					// The occupation id sent to the store is the picker index itself, not an id
					// from the server. Its correctness depends on the array order matching the ids
					// the search expects.
					int occupationId = newVal;
					LogUtil.i(TAG,"occupationId = "+occupationId);
					if (occupation.equals("不限")) {
						if (Constants.selectParams.containsKey("occupationId")) {
							Constants.selectParams.remove("occupationId");
						}
					} else {
						params.selectCarrer = occupation;
						if (Constants.selectParams.containsKey("occupationId")) {
							Constants.selectParams.remove("occupationId");
							Constants.selectParams.put("occupationId", occupationId);
						} else {
							Constants.selectParams.put("occupationId", occupationId);
						}
					}
				}
		});
		pickerLayout.setVisibility(View.VISIBLE);
		pickerLayout.startAnimation(enterAnimation);
		occupationPanelShown = true;
	}


	@Override
	public void actionResponse(GetFilterParamResponse response) {
		params.isInstest = response.isInstest;
		params.isStature = response.isStature;
		params.isOccupation = response.isOccupation;
		List<IdAndName> instests = response.instests;
		updateInteretData(instests);
		List<IdAndName> statures = response.statures;
		updateFigureData(statures);
		if (!ToolsUtil.isMan()) {
			featureItems = response.charactersExtOptions;
			if (!CollectionUtils.isEmpty(featureItems)) {
				// The entry is inserted only into a non-empty list, so an empty feature list stays
				// empty and showFeaturePicker skips setting up the picker.
				featureItems.add(0, new IdAndName(0, "不限"));
			}
			if (areaAdapter != null) {
				List<IdAndName> districtOptions = response.districtOptions;
				// If no district has been chosen yet, the option with id 2 is checked and applied
				// to the store before the list is shown, so it starts out preselected.
				if (selectedDistrict == null) {
					for (IdAndName district : districtOptions) {
						if (district.id == 2) {
							district.isCheck = true;
							selectedDistrict = district;
							applyAreaFilter(selectedDistrict);
							break;
						}
					}
				}
				updateAreaData(districtOptions);
			}
		}
		
	}

	/**
	 * Each update method replaces its list contents in place, keeping the adapter's list
	 * reference, then resizes the RecyclerView to fit every row before refreshing.
	 */
	private void updateAreaData(List<IdAndName> districtOptions) {
		AreaAdapter adapter = this.areaAdapter;
		areaOptions.clear();
		areaOptions.addAll(districtOptions);
		setRecyclerHeight(areaList, areaOptions.size(), 3, UIUtils.dip2px(50), UIUtils.dip2px(20));
		adapter.notifyDataSetChanged();
	}

	private void updateFigureData(List<IdAndName> statures) {
		FigureAdapter adapter = this.figureAdapter;
		figureOptions.clear();
		figureOptions.addAll(statures);
		setRecyclerHeight(figureList, figureOptions.size(), 3, UIUtils.dip2px(50), UIUtils.dip2px(20));
		adapter.notifyDataSetChanged();
	}

	private void updateInteretData(List<IdAndName> instests) {
		InterestAdapter adapter = this.interestAdapter;
		interestOptions.clear();
		interestOptions.addAll(instests);
		setRecyclerHeight(interestList, interestOptions.size(), 4, UIUtils.dip2px(38), UIUtils.dip2px(20));
		adapter.notifyDataSetChanged();
	}

	/**
	 * Sets a fixed height equal to the number of rows times cellHeight plus margin, with the row
	 * count rounded up. For example, 7 items in 3 columns give 2 rows plus 1 left over, so 3 rows,
	 * and the height is 3 × 50dp + 20dp in pixels. With zero items, the height is just the margin.
	 */
	private static void setRecyclerHeight(RecyclerView recyclerView, int columnSize, int spanCount, int cellHeight, int margin) {
		int rowSize = columnSize/spanCount;
		if (columnSize % spanCount > 0) {
			rowSize++;
		}
		ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
		int realSize = rowSize*cellHeight;
		layoutParams.height = realSize+margin;
		recyclerView.setLayoutParams(layoutParams);
	}


	/**
	 * The event type codes match showCompleteProfileDialog: 1 unlocks interest, 2 unlocks
	 * occupation and 3 unlocks stature. Other values change nothing.
	 */
	@Subscribe
	public void onFullInfo(SearchFullInoEvent event) {
		switch (event.type) {
		case 1:
			if (params != null) {
				params.isInstest = true;
			}
			break;
		case 2:
			if (params != null) {
				params.isOccupation = true;
			}
			break;
		case 3:
			if (params != null) {
				params.isStature = true;
			}
			break;
		}
	}

	/**
	 * Type 1 is interest, 2 is career and 3 is figure. On confirm, it records an analytics event,
	 * opens the matching profile-completion screen and dismisses the dialog. Cancel does nothing.
	 */
	private void showCompleteProfileDialog(final int type) {
		final ImageOneButtonDialog dialog = ImageOneButtonDialog.newInstance();
		dialog.setBtnConfirmText("去完善");
		dialog.setContent("抱歉，你还没有完善该项资料，\n去完善才能设定这个搜索条件");
		dialog.setContentSize(14);
		dialog.setImg(R.drawable.pop_pic_bg3);
		dialog.setListener(new CommonDialogListener() {
			@Override
			public void onConfirm(DialogFragment dialogFragment) {
				switch (type) {
				case 1:
					UmsAgentManager.improveInterestProfileForSearch();
					IntentUtils.startSpaceFullInfo(CityWideSearchActivity.this, "INTEREST", "", false,2);
					break;
				case 2:
					UmsAgentManager.improveCareerProfileForSearch();
					Intent intent = new Intent(CityWideSearchActivity.this, OccupationSelectActivity.class);
					intent.putExtra("KEY_FROM_PAGE", 2);
					intent.putExtra("KEY_OCCUPATION_ID", MyApplication.getInstance().getUserView().getOccupationId());
					// Occupation completion opens OccupationSelectActivity for a result with
					// request code 4402, passing the user's current occupation id and a from-page
					// value of 2.
					startActivityForResult(intent, 4402);
					break;
				case 3:
					UmsAgentManager.improveBodyProfileForSearch();
					IntentUtils.startSpaceFullInfo(CityWideSearchActivity.this, "FIGURE", "", false,2);
					break;
				default:
					break;
				}
				dialog.dismiss();
			}
			@Override
			public void onCancel(DialogFragment dialogFragment) {

			}
		});
		dialog.show(getSupportFragmentManager());
	}

	/**
	 * The select fields are display labels used only to build the search prompt, and they are set
	 * when a choice is made. The is flags start false until actionResponse or onFullInfo sets
	 * them, so gated choices stay locked until the server response arrives.
	 */
	public class ParamsCache {

		public String selectAge;
		public String selectCarrer;
		public String selectInterest;
		public String selectFigure;
		public String selectFeature;
		public String selectArea;
		public boolean isInstest;
		public boolean isStature;
		public boolean isOccupation;
	}
}
