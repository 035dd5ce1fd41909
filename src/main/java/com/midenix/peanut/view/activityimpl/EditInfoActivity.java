package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.event.PairConditionEvent;
import com.midenix.peanut.model.bean.AreaView;
import com.midenix.peanut.model.bean.GetILikeUserInfoBean;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.model.request.UpdateUserInfoRequest;
import com.midenix.peanut.model.response.GetILikeUserInfoResponse;
import com.midenix.peanut.model.bean.Topic;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.view.widget.BaseInfoLayout;
import com.midenix.peanut.view.widget.HobbyLayout;
import com.midenix.peanut.view.widget.ILikeInfoLayout;
import com.midenix.peanut.view.widget.NavigationBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditInfoActivity extends BaseActivity  {

	/**
	 * Extra key for the list of Topic labels in the 4387 result.
	 */
	public static final String LIST_LABELS = "list_labels";
	public static final String POSITION = "position";
	private BaseInfoLayout baseInfoLayout;
	private ILikeInfoLayout iLikeLayout;
	private HobbyLayout hobbyLayout;
	/**
	 * Profile being edited. onCreate finishes early when it is null, so every later method treats
	 * it as set.
	 */
	UserView userView;
	/**
	 * Stays null until the first accepted edit. Being non-null is the "something changed" signal
	 * read by the save button and by finishWithResult.
	 */
	UpdateUserInfoRequest updateRequest;
	/**
	 * Row last tapped in baseInfoLayout. Result handlers write the returned text into it, so each
	 * result is applied to whichever row was tapped last.
	 */
	BaseInfoLayout.ItemHolder clickedItemHolder;
	private HobbyLayout.ItemHolder hobbyItemHolder;
	private boolean labelsChanged = false;
	GetILikeUserInfoBean likeUserInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_editinfo);
		userView = MyApplication.getInstance().getUserView();
		// This check comes before any view lookup or listener setup, so a missing profile leaves
		// the activity empty instead of failing later.
		if (userView == null) {
			finish();
			return;
		}

		baseInfoLayout = (BaseInfoLayout) findViewById(R.id.baseInfo);
		iLikeLayout = (ILikeInfoLayout) findViewById(R.id.iLikeLayout);
		hobbyLayout = (HobbyLayout) findViewById(R.id.hobbyLayout);
		// Hidden, yet still bound with the app's topics further down.
		hobbyLayout.setVisibility(View.GONE);


		// The position here is the index in the items list built below: 0 nickname, 1 age, 2 sign,
		// 3 purpose, 4 user id, 5 native place, and so on. Each case prefills its picker and uses
		// its own request code, which onActivityResult routes back.
		baseInfoLayout.setOnItemClickListener(new BaseInfoLayout.OnItemClickListener() {
			@Override
			public void onItemClick(BaseInfoLayout.ItemHolder holder, int position) {
				clickedItemHolder = holder;
				Intent intent = null;
				switch (position) {
					case 0:
						intent = new Intent(EditInfoActivity.this, SpaceEditTextActivity.class);
						intent.putExtra("KEY_FLAG", 8199);
						intent.putExtra("KEY_EDITE_TEXT", userView.getNickName());
						startActivityForResult(intent, 4226);
						break;
					case 1:
						intent = new Intent(EditInfoActivity.this, BirthdaySelectActivity.class);
						// UserView keeps only the age, and a birthday result stores the date only
						// in the request. A pending edited birthday is therefore preferred so that
						// the picker reopens on it.
						if (updateRequest != null && !StringUtil.isEmpty(updateRequest.getBirthday()))
							intent.putExtra("KEY_BIRTHDAY", updateRequest.getBirthday());
						else
							intent.putExtra("KEY_BIRTHDAY", userView.getBirthday());
						startActivityForResult(intent, 4391);
						break;
					case 2:
						intent = new Intent(EditInfoActivity.this, SpaceEditTextActivity.class);
						intent.putExtra("KEY_FLAG", 8198);
						intent.putExtra("KEY_EDITE_TEXT", userView.getSign());
						startActivityForResult(intent, 4227);
						break;
					case 3:
						intent = new Intent(EditInfoActivity.this, PurposeSelectActivity.class);
                        intent.putExtra("KEY_PURPOSE_ID",userView.getPurposeId());
                        startActivityForResult(intent, 4406);
                        break;
					case 5:
						intent = new Intent(EditInfoActivity.this, NativePlaceSelectActivity.class);
						// Province, city and origin page are only passed when a native place
						// exists; otherwise the picker starts with no extras.
						if (userView.getNativePlace() != null) {
							intent.putExtra("KEY_PROVINCE_ID", userView.getNativePlace().getProvinceId());
							intent.putExtra("KEY_CITY_ID", userView.getNativePlace().getCityId());
							intent.putExtra("KEY_FROM_PAGE", getIntent().getIntExtra("KEY_FROM_PAGE", 0));
						}
						startActivityForResult(intent, 4393);
						break;
					case 6:
						intent = new Intent(EditInfoActivity.this, OccupationSelectActivity.class);
						intent.putExtra("KEY_OCCUPATION_ID", userView.getOccupationId());
						intent.putExtra("KEY_FROM_PAGE", getIntent().getIntExtra("KEY_FROM_PAGE", 0));

						startActivityForResult(intent, 4402);
						break;
					case 7:
						intent = new Intent(EditInfoActivity.this, IncomeSelectActivity.class);
						intent.putExtra("KEY_INCOME_ID", userView.getIncomeId());
						intent.putExtra("KEY_FROM_PAGE", getIntent().getIntExtra("KEY_FROM_PAGE", 0));
						startActivityForResult(intent, 4404);
						break;
					case 8:
						// Height and weight share request code 4421. The KEY_SELECT_NAME extra
						// tells the two apart in onActivityResult.
						intent = new Intent(EditInfoActivity.this, HeightOrWeightSelectActivity.class);
						intent.putExtra("KEY_SELECT_NAME", "KEY_SELECT_HEIGHT");
						intent.putExtra("KEY_SELECT_VALUE", userView.getHeight());
						intent.putExtra("KEY_FROM_PAGE", getIntent().getIntExtra("KEY_FROM_PAGE", 0));
						startActivityForResult(intent, 4421);
						break;
					case 9:
						intent = new Intent(EditInfoActivity.this, HeightOrWeightSelectActivity.class);
						intent.putExtra("KEY_SELECT_NAME", "KEY_SELECT_WEIGHT");
						intent.putExtra("KEY_SELECT_VALUE", userView.getWeight());
						intent.putExtra("KEY_FROM_PAGE", getIntent().getIntExtra("KEY_FROM_PAGE", 0));
						startActivityForResult(intent, 4421);
						break;
					case 10:
						IntentUtils.startSpaceFullInfo(EditInfoActivity.this,"FIGURE","",false,getIntent().getIntExtra("KEY_FROM_PAGE", 0));
						break;
					case 11:
						IntentUtils.startSpaceFullInfo(EditInfoActivity.this, "CHARACTER","",false,getIntent().getIntExtra("KEY_FROM_PAGE", 0));
						break;
					case 12:
						IntentUtils.startSpaceFullInfo(EditInfoActivity.this, "DRESSING_STYLE","",false,getIntent().getIntExtra("KEY_FROM_PAGE", 0));
						break;
					case 13:
						// The flags 8210 and 8209 here are the same values the 4422 result branch
						// compares against the result code.
						IntentUtils.toEditAndLabel(EditInfoActivity.this, userView.getSatisfied(), 8210, getIntent().getIntExtra("KEY_FROM_PAGE", 0));
						break;
					case 14:
						IntentUtils.toEditAndLabel(EditInfoActivity.this, userView.getSexView(), 8209, getIntent().getIntExtra("KEY_FROM_PAGE", 0));
						break;
                }

            }
        });
        // Positions follow the order of the five items bound in loadILikeUserInfo: figure,
        // character, dressing style, satisfied, sex view.
        iLikeLayout.setOnItemClickListener(new ILikeInfoLayout.OnItemClickListener() {
			@Override
			public void onItemClick(ILikeInfoLayout.ItemHolder holder, int position) {
				switch (position) {
					case 0:
						// Only the first stored figure is passed, or an empty string when there is
						// none.
						IntentUtils.startSpaceFullInfo(EditInfoActivity.this, "FIGURE",
								(likeUserInfo != null && likeUserInfo.getFigures() != null && likeUserInfo.getFigures().size() > 0) ? likeUserInfo.getFigures().get(0) : "", true, getIntent().getIntExtra("KEY_FROM_PAGE", 0));
						break;
					case 1:
						// Characters are joined with "&", not with the display separator used by
						// joinValues. For example, ["a","b"] becomes "a&b", and an empty list
						// becomes "".
						String characters = "";
						if(likeUserInfo != null) {
							List<String> list = "CHARACTER".equals("CHARACTER")?likeUserInfo.getCharacters():null;
							if(list!=null){
								int size = list.size();
								StringBuffer buffer = new StringBuffer();
								for(int i = 0;i<size;i++){
									buffer.append(list.get(i));
									if(i<size-1)
										buffer.append("&");
								}
								characters = buffer.toString();
							}
						}

						IntentUtils.startSpaceFullInfo(EditInfoActivity.this, "CHARACTER", characters, true, getIntent().getIntExtra("KEY_FROM_PAGE", 0));
						break;
					case 2:
						IntentUtils.startSpaceFullInfo(EditInfoActivity.this, "DRESSING_STYLE",
								(likeUserInfo != null && likeUserInfo.getDressingStyles() != null && likeUserInfo.getDressingStyles().size() > 0) ? likeUserInfo.getDressingStyles().get(0) : "", true, getIntent().getIntExtra("KEY_FROM_PAGE", 0));
						break;
					case 3:
						IntentUtils.toEditAndLabel(EditInfoActivity.this, (likeUserInfo == null || CollectionUtils.isEmpty(likeUserInfo.getSatisfieds())) ? "" : likeUserInfo.getSatisfieds().get(0), 8217, getIntent().getIntExtra("KEY_FROM_PAGE", 0));
						break;
					case 4:
						IntentUtils.toEditAndLabel(EditInfoActivity.this, (likeUserInfo == null || CollectionUtils.isEmpty(likeUserInfo.getSexViews())) ? "" : likeUserInfo.getSexViews().get(0), 8216, getIntent().getIntExtra("KEY_FROM_PAGE", 0));
						break;
				}
			}
		});
		NavigationBar navigationBar = (NavigationBar) findViewById(R.id.navigation);
		navigationBar.setLeftBtnOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The navigation back arrow goes through the same result path as the hardware back
				// key.
				finishWithResult();
			}
		});
		TextView saveInfo = (TextView) findViewById(R.id.save_info);
		// The save button is hidden. If shown, it would finish only after an edit (without setting
		// a result) and otherwise show a prompt toast.
		saveInfo.setVisibility(View.GONE);
		saveInfo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (updateRequest != null) {
					finish();
				} else {
					UIUtils.showToast("请编辑资料");
				}
			}
		});

		// The order of adds defines the row positions used by the click listener, so inserting an
		// item shifts every later case.
		if (userView != null) {
			List<String> items = new ArrayList<>();
			items.add(userView.getNickName());
			items.add(userView.getAge());
			items.add(userView.getSign());
			items.add(userView.getPurpose());
			items.add(userView.getUserId());
			// The placeholder string is shown when there is no place or when both names are empty.
			// Otherwise a null name becomes "", so province "A" with a null city shows "A ".
			if(userView.getNativePlace()!=null){
				String provinceName = userView.getNativePlace().getProvinceName();
				String cityName = userView.getNativePlace().getCityName();
				if(StringUtil.isEmpty(provinceName)&&StringUtil.isEmpty(cityName))
					items.add("请选择");
				else
					items.add((provinceName==null?"":provinceName)+" "+(cityName==null?"":cityName));
			}else {
				items.add("请选择");
			}
			items.add(userView.getOccupation());
			items.add(userView.getIncome());
			// Concatenation turns the int into text, so a height of 0 shows as "0".
			items.add(userView.getHeight() + "");
			items.add(userView.getWeight() + "");
			items.add(userView.getFigure());
			items.add(joinValues(userView.getCharacters()));
			items.add(userView.getDressingStyle());
			items.add(userView.getSatisfied());
			items.add(userView.getSexView());

			baseInfoLayout.bindItems(items);
			hobbyLayout.bindItems(MyApplication.getInstance().getTopics());
		}
		loadILikeUserInfo();
	}

	/**
	 * Every result handler assigns this back to the field. The first edit creates the request, and
	 * later edits add to the same instance.
	 */
	private UpdateUserInfoRequest getUpdateRequest() {
		if (updateRequest == null)
			updateRequest = new UpdateUserInfoRequest();
		return updateRequest;
	}

	private void loadILikeUserInfo() {
		try{
			NetworkDataApi.getILikeUserInfo(Long.parseLong(userView.getUserId()), new DefaultCallBack() {
				@Override
				public boolean onSuccess(String message, Object data) {
					// Only a GetILikeUserInfoResponse rebinds the rows; any other data and every
					// failure leave the previous state untouched.
					if (data != null && data instanceof GetILikeUserInfoResponse) {
						likeUserInfo = ((GetILikeUserInfoResponse) data).getLikeUserInfo();
						List<String> items = new ArrayList<>();
						items.add(joinValues(likeUserInfo.getFigures()));
						items.add(joinValues(likeUserInfo.getCharacters()));
						items.add(joinValues(likeUserInfo.getDressingStyles()));
						items.add(joinValues(likeUserInfo.getSatisfieds()));
						items.add(joinValues(likeUserInfo.getSexViews()));
						iLikeLayout.bindItems(items);
					}
					return false;
				}
				@Override
				public boolean onFailure(String error, HttpException e) {
					return false;
				}
			});
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * Builds display text for a list. An empty list gives "", and ["a","b","c"] gives "a，b，c",
	 * with a full-width comma between items and none at the end.
	 */
	private static String joinValues(List<String> list) {
		if (CollectionUtils.isEmpty(list))
			return "";

		StringBuffer buffer = new StringBuffer();
		int size = list.size();
		for (int i = 0; i < size; i++) {
			buffer.append(list.get(i));
			if (i < size - 1)
				buffer.append("，");
		}

		return buffer.toString();
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each case acts only when its own success result code arrives; any other combination
        // leaves the row, the profile and the request unchanged.
        switch (requestCode) {
	        case 4391: {
		        if (resultCode == 4392 && data != null) {
			        String birthday = data.getStringExtra("KEY_BIRTHDAY");
			        // The birthday goes only into the request. The displayed age and the
			        // constellation go into the profile.
			        clickedItemHolder.setContent(data.getStringExtra("KEY_AGE"));
					updateRequest = getUpdateRequest();
					updateRequest.setBirthday(birthday);
			        userView.setAge(data.getStringExtra("KEY_AGE"));
			        userView.setConstellation(data.getStringExtra("KEY_CONSTELLATION"));
		        }
	        }
	        break;
            case 4393: {
                if (resultCode == 4401 && data != null) {
                    clickedItemHolder.setContent(data.getStringExtra("KEY_NATIVE_PLACE"));
					updateRequest = getUpdateRequest();
					// A missing province or city id defaults to 1, both in the request and in the
					// AreaView copy kept in the profile.
					updateRequest.setHomeTownPID(data.getIntExtra("KEY_PROVINCE_ID", 1));
					updateRequest.setHomeTownCID(data.getIntExtra("KEY_CITY_ID", 1));
					clickedItemHolder.setContentColor(UIUtils.getColor(R.color.color_4d4d4d));
					AreaView areaView = new AreaView();
					areaView.setProvinceId(data.getIntExtra("KEY_PROVINCE_ID", 1));
					areaView.setProvinceName(data.getStringExtra("KEY_PROVINCE"));
					areaView.setCityId(data.getIntExtra("KEY_CITY_ID", 1));
					areaView.setCityName(data.getStringExtra("KEY_CITY"));
					userView.setNativePlace(areaView);
                }
            }
            break;
            case 4402: {
                if (resultCode == 4403 && data != null) {
                    clickedItemHolder.setContent(data.getStringExtra("KEY_OCCUPATION"));
					updateRequest = getUpdateRequest();
					updateRequest.setOccupationId(data.getIntExtra("KEY_OCCUPATION_ID", 1));
					clickedItemHolder.setContentColor(UIUtils.getColor(R.color.color_4d4d4d));
					userView.setOccupationId(data.getIntExtra("KEY_OCCUPATION_ID", 1));
					userView.setOccupation(data.getStringExtra("KEY_OCCUPATION"));
                }
            }
            break;
            case 4404: {
                if (resultCode == 4405 && data != null) {
                    clickedItemHolder.setContent(data.getStringExtra("KEY_INCOME"));
					updateRequest = getUpdateRequest();
					updateRequest.setIncomeId(data.getIntExtra("KEY_INCOME_ID", 1));
					clickedItemHolder.setContentColor(UIUtils.getColor(R.color.color_4d4d4d));
					userView.setIncomeId(data.getIntExtra("KEY_INCOME_ID", 1));
					userView.setIncome(data.getStringExtra("KEY_INCOME"));
                }
            }
            break;
			case 4406: {
				if (resultCode == 4407 && data != null) {
					// Purpose updates the row through setPurposeText, not setContent, and leaves
					// the text colour unchanged.
					clickedItemHolder.setPurposeText(data.getStringExtra("KEY_PURPOSE"));
					updateRequest = getUpdateRequest();
					updateRequest.setPurposeId(data.getIntExtra("KEY_PURPOSE_ID", 1));
					userView.setPurpose(data.getStringExtra("KEY_PURPOSE"));
					userView.setPurposeId(data.getIntExtra("KEY_PURPOSE_ID",1));
				}
			}
			break;
			case 4421: {
				if (resultCode == 4420 && data != null) {
					String selectName = data.getStringExtra("KEY_SELECT_NAME");
					int selectValue = data.getIntExtra("KEY_SELECT_VALUE",0);
					updateRequest = getUpdateRequest();
					// The unit is appended for display only. A height of 170 shows "170cm", while
					// the request and the profile store the plain 170.
					if("KEY_SELECT_HEIGHT".equals(selectName)){
						clickedItemHolder.setContent(selectValue + "cm");
						clickedItemHolder.setContentColor(UIUtils.getColor(R.color.color_4d4d4d));
						userView.setHeight(selectValue);
						updateRequest.setHeight(selectValue);
					}else if("KEY_SELECT_WEIGHT".equals(selectName)){
						clickedItemHolder.setContent(selectValue + "kg");
						clickedItemHolder.setContentColor(UIUtils.getColor(R.color.color_4d4d4d));
						userView.setWeight(selectValue);
						updateRequest.setWeight(selectValue);
					}
				}
			}
			break;
			case 4226: {//更改昵称
				if (resultCode == 4369 && data != null) {
					String nickName = data.getStringExtra("KEY_USERNICKNAME");
					// An empty nickname is ignored entirely, so no request is created and
					// finishWithResult may return nothing.
					if(!StringUtil.isEmpty(nickName)) {
						updateRequest = getUpdateRequest();
						updateRequest.setNickName(nickName);
						clickedItemHolder.setContent(nickName);
						userView.setNickName(nickName);
					}
				}
			}
			break;
			case 4227: { //更改签名
				if (resultCode == 4368) {
					// An empty sign shows the hint text in a lighter colour, but it is still
					// stored in the profile. The request is created with no field set, which only
					// marks that something changed.
					String sign = data.getStringExtra("KEY_SIGN");
					if(!StringUtil.isEmpty(sign)) {
						clickedItemHolder.setContent(sign);
						clickedItemHolder.setContentColor(Color.parseColor("#4d4d4d"));
					}else{
						clickedItemHolder.setContent(getResources().getString(R.string.sign_notify));
						clickedItemHolder.setContentColor(Color.parseColor("#cdcdcd"));
					}
					userView.setSign(sign);
					updateRequest = getUpdateRequest();
				}
			}
			break;

            case 4422: {
                if (data != null) {
                	String content = data.getStringExtra("KEY_EDITE_TEXT");
                    clickedItemHolder.setContent(content);
					clickedItemHolder.setContentColor(UIUtils.getColor(R.color.color_4d4d4d));
					updateRequest = getUpdateRequest();
					if(resultCode==8209){
						userView.setSexView(content);
					}else if(resultCode==8210){
						updateRequest.setSatisfied(content);
						userView.setSatisfied(content);
					}else if(resultCode==8211){
						userView.setWant(content);
					}
                }else if(resultCode == 4465){
					loadILikeUserInfo();
				}
            }
            break;
			case 4464:
				if(resultCode == 4465){
					loadILikeUserInfo();
				}

				break;
			case 4387: {
                if (resultCode == 4388) {
                    // Returned labels are appended through hobbyItemHolder, and labelsChanged is
                    // set.
                    ArrayList<Topic> selectedLabels = (ArrayList<Topic>) data.getSerializableExtra(LIST_LABELS);
                    if (selectedLabels != null) {
                        labelsChanged = true;
                        hobbyItemHolder.addLabels(selectedLabels);
                    }
                }
            }
            break;
			case 4466:
				// The sub-screen saved its change into the application's profile. The matching
				// field is copied from there into userView, and the tapped row is refreshed.
				if(resultCode == 4467 && data != null){
					String from = data.getStringExtra("key_from");
					switch (from){
						case "FIGURE":
							userView.setFigure(MyApplication.getInstance().getUserView().getFigure());
							clickedItemHolder.setContent(userView.getFigure());
							break;
						case "CHARACTER":
							userView.setCharacters(MyApplication.getInstance().getUserView().getCharacters());
							clickedItemHolder.setContent(joinValues(userView.getCharacters()));
							break;
						case "DRESSING_STYLE":
							userView.setDressingStyle(MyApplication.getInstance().getUserView().getDressingStyle());
							clickedItemHolder.setContent(userView.getDressingStyle());
							break;
						default:
							break;
					}
					// This runs for any key_from value, including ones not listed in the switch.
					clickedItemHolder.setContentColor(UIUtils.getColor(R.color.color_4d4d4d));
				}
				break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

	/**
	 * Back is handled here, and super is not called for it, so the result is always set before the
	 * activity closes.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finishWithResult();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * When the origin page extra is 3, an event is posted whether or not anything changed. The
	 * result 4419 with every profile field is set only when updateRequest exists; otherwise the
	 * activity just finishes with no result set.
	 */
	final void finishWithResult() {
		if(getIntent().getIntExtra("KEY_FROM_PAGE", 0)==3){
			EventBus.getDefault().post(new PairConditionEvent(2));
		}
		if(updateRequest!=null){
			Intent intent = new Intent();
			// The place keys are left out when no native place is set, so the caller gets only the
			// remaining fields.
			if(userView.getNativePlace()!=null){
				intent.putExtra("KEY_PROVINCE_ID",userView.getNativePlace().getProvinceId());
				intent.putExtra("KEY_PROVINCE",userView.getNativePlace().getProvinceName());
				intent.putExtra("KEY_CITY_ID",userView.getNativePlace().getCityId());
				intent.putExtra("KEY_CITY",userView.getNativePlace().getCityName());
			}
			intent.putExtra("KEY_OCCUPATION_ID",userView.getOccupationId());
			intent.putExtra("KEY_OCCUPATION",userView.getOccupation());
			intent.putExtra("KEY_INCOME_ID",userView.getIncomeId());
			intent.putExtra("KEY_INCOME",userView.getIncome());
			intent.putExtra("KEY_PURPOSE_ID",userView.getPurposeId());
			intent.putExtra("KEY_PURPOSE",userView.getPurpose());
			intent.putExtra("KEY_USERNICKNAME",userView.getNickName());
			intent.putExtra("KEY_AGE",userView.getAge());
			intent.putExtra("KEY_CONSTELLATION",userView.getConstellation());
			intent.putExtra("KEY_SIGN",userView.getSign());
			intent.putExtra("KEY_SELECT_HEIGHT",userView.getHeight());
			intent.putExtra("KEY_SELECT_WEIGHT",userView.getWeight());
			intent.putExtra("KEY_SPACE_SEX",userView.getSexView());
			intent.putExtra("KEY_SPACE_PARTS",userView.getSatisfied());
			intent.putExtra("KEY_SPACE_REQUIRE",userView.getWant());
			setResult(4419, intent);
		}
		finish();
	}
}
