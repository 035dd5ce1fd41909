/*
 * Shows a dialog with a transparent, title-less window and an HTML-formatted message; tapping the
 * action view dismisses it. The listener passed to newInstance is stored statically and called
 * from onDestroy. show always uses the tag "FirstFragment". If the normal show throws
 * IllegalStateException, it removes any fragment with that tag and re-adds this one with a
 * state-loss-tolerant commit. Helper keeps a per-user "should show" flag in preferences.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.util.SharePreferenceUtil;

public class FirstFragment extends DialogFragment {

	UserView user = MyApplication.getInstance().getUserView();

	/**
	 * Static, so it is shared by all instances, and each newInstance call replaces it.
	 */
	private static OnDismissListener dismissListener;

	public static FirstFragment newInstance(OnDismissListener listener) {
		final FirstFragment frag = new FirstFragment();
		dismissListener = listener;
		return frag;
	}

	public FirstFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// A ColorDrawable of 0 is fully transparent, so only the inflated layout's own background
		// is visible.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		return View.inflate(getActivity(), R.layout.first_dialog, null);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The listener is null when newInstance was never called or was passed null.
		if (dismissListener!=null) {
			dismissListener.dismiss();
		}
	}


	@Override
	public void show(FragmentManager manager, String tag) {
		try{
			// The tag argument is ignored; the fixed tag is what the fallback below searches for.
			super.show(manager, "FirstFragment");
		}catch (IllegalStateException e){
			e.printStackTrace();
			// DialogFragment.show throws IllegalStateException once state has been saved. This
			// path swaps out any previous dialog with the same tag and commits without that check.
			FragmentTransaction ft = manager.beginTransaction();
			Fragment prev = getFragmentManager().findFragmentByTag("FirstFragment");
			if (prev != null)
				ft.remove(prev);
			ft.add(this, "FirstFragment");
			ft.commitAllowingStateLoss();
		}
	}

	public void show(FragmentManager manager) {
		show(manager, "FirstFragment");
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		view.findViewById(R.id.action).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		((TextView)view.findViewById(R.id.frist_text)).setText(
				Html.fromHtml("恭喜你，注册成功，获得<font color='#e2373d'>20贝币</font>！" +
				"<br>快去勾搭你喜欢的女生吧！"));
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * The key is the user id followed by "FIRST_SAY_HELLO", for example "42FIRST_SAY_HELLO".
	 * shouldShow returns true until setShow stores false for that user.
	 */
	public static class Helper{

		public static boolean shouldShow(){
			return SharePreferenceUtil.getBoolean(
					MyApplication.getInstance().getUser_2().getUserId() + "FIRST_SAY_HELLO", true);
		}

		public static void setShow() {
			SharePreferenceUtil.saveBoolean(
					MyApplication.getInstance().getUser_2().getUserId() + "FIRST_SAY_HELLO", false);
		}
	}

	public interface OnDismissListener{
		void dismiss();
	}

}
