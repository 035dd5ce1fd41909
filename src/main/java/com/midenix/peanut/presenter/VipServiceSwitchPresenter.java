/*
 * Turns the VIP service notification switch on or off on the server and keeps a local boolean
 * preference in step with it. toggle sends 1 or 0. onStart shows a progress dialog, and onSuccess
 * or onFailure closes it. After a status reply the stored flag is updated and the view is asked to
 * refresh its toggle.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.impl.VipServiceSwitchModelImpl;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.view.VipServiceSwitchView;
import com.midenix.peanut.view.activityimpl.BaseActivity;

public class VipServiceSwitchPresenter extends Presenter {
	private VipServiceSwitchView view;
	private VipServiceSwitchModelImpl model;

	public VipServiceSwitchPresenter(VipServiceSwitchView view) {
		this.view = view;
		model = new VipServiceSwitchModelImpl();
	}

	public void toggle(boolean isToggleChecked) {
		if (model != null) {
			// An unchecked toggle sends 0, and a checked one sends 1.
			if (!isToggleChecked) {
				model.vipServiceToggle(0, this);
			} else {
				model.vipServiceToggle(1, this);
			}
		}
	}

	@Override
	public boolean onStart(String url) {
		// Showing the dialog here covers every request this presenter starts. It relies on the
		// view being a BaseActivity.
		DialogUtils.showProgressFragment(null, ((BaseActivity) view).getSupportFragmentManager());
		return super.onStart(url);
	}

	@Override
	public boolean onSuccess(String url, BaseResponse response) {
		DialogUtils.closeProgressFragment();
		if (super.onSuccess(url, response)) {
			return true;
		}
		if (url.equals("/pair/updateSecretNotifySwitch.gg")) {
			if (response instanceof CommonResponse) {
				CommonResponse mResponse = (CommonResponse) response;
				// Status 1 flips the stored flag, which defaults to true, so a stored true becomes
				// false. The new value comes from flipping the stored one, not from
				// isToggleChecked.
				if (mResponse.getStatus() == 1) {
					if (!SharePreferenceUtil.getBoolean("vip_service_switch", true)) {
						SharePreferenceUtil.saveBoolean("vip_service_switch", true);
					} else {
						SharePreferenceUtil.saveBoolean("vip_service_switch", false);
					}
				} else {
					// With any other status the flag is written back with its current value, so it
					// stays as it was.
					if (SharePreferenceUtil.getBoolean("vip_service_switch", true)) {
						SharePreferenceUtil.saveBoolean("vip_service_switch", true);
					} else {
						SharePreferenceUtil.saveBoolean("vip_service_switch", false);
					}
				}
				if (view != null) {
					view.refreshToggle();
				}
			}
		}
		return true;
	}

	@Override
	public boolean onFailure(String url, HttpException he) {
		DialogUtils.closeProgressFragment();
		// The view refreshes on failure too, with the stored flag unchanged.
		view.refreshToggle();
		return super.onFailure(url, he);
	}
}
