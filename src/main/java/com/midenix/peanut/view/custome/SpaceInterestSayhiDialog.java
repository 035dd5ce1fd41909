/*
 * Lets the user pick one of a target user's interests from a horizontal list and send an interest
 * greeting with the matching sentence. Callers set the interest list, the target UserView and
 * optionally the preselected interest, activity, source page and callbacks before the view exists,
 * because onViewCreated reads them. An InterestsCursorView follows list scrolling, marks the
 * chosen item and holds the sentence that will be sent. Pressing OK dismisses the dialog, shows a
 * progress dialog and posts the greeting through NetworkDataApi. On a successful reply it
 * broadcasts an InterestSayhiEvent, marks the user as greeted, notifies and clears the callbacks,
 * stores a local chat message and shows a toast.
 */
package com.midenix.peanut.view.custome;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.SpaceInterestSayhiAdapter;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.event.InterestSayhiEvent;
import com.midenix.peanut.model.bean.GetPersonalDataOptionsBean;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.model.response.SayInterestHailResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.util.ChatUtils;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.widget.InterestsCursorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SpaceInterestSayhiDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Holds the greeting text that OK sends and draws the marker over the selected item.
     */
    InterestsCursorView cursorView;
    RecyclerView recyclerView;
    private List<GetPersonalDataOptionsBean> interests;
    private GetPersonalDataOptionsBean selectBean;
    private BaseActivity activity;
    private List<InterestSayhiCallback> callbacks;
    /**
     * 1 and 2 select which analytics event is logged on a reply; any other value logs none.
     */
    private int fromPage;

    /**
     * Adapter index of selectBean in interests, used by the delayed runnable to find the item's
     * view.
     */
    int selectedPosition;
    /**
     * The greeted user: its id is the receiver, and its hail and privilege flags lock the
     * selection.
     */
    UserView userView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before the dialog sets its content, which happens
        // after this method returns.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return View.inflate(getActivity(), R.layout.dialog_space_interest_sayhi, null);
    }

    public static SpaceInterestSayhiDialog getInstance() {
        return new SpaceInterestSayhiDialog();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.close).setOnClickListener(this);
        view.findViewById(R.id.btn_ok).setOnClickListener(this);
        cursorView = (InterestsCursorView) view.findViewById(R.id.interest_cursor_view);
        // Uses the activity given to setActivity as the layout manager's context.
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(manager);
        // Every horizontal scroll delta is forwarded so the marker moves with the item it marks.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                cursorView.onScroll(dx);
            }
        });

        // With no preselected interest the first one is used, so interests must hold at least one
        // entry by now.
        if(selectBean == null)
			selectBean = interests.get(0);
		String text = selectBean.getSentence();
		List<GetPersonalDataOptionsBean> personalDataOptions = MyApplication
				.getInstance().getUserView().getInterests();
		// the user shares this interest: use the common sentence
		if (!CollectionUtils.isEmpty(personalDataOptions)) {
			for (GetPersonalDataOptionsBean bean : personalDataOptions) {
				if (bean.getId().equals(selectBean.getId())) {
					text = selectBean.getCommonSentence();
					break;
				}
			}
		}
        // Linear search by id; with ids [3, 7, 9] and selectBean id 7, selectedPosition becomes 1
        // and the list scrolls to item 1. With no match selectedPosition keeps its previous value.
        for (int i = 0; i < interests.size(); i++) {
            if (TextUtils.equals(selectBean.getId(), interests.get(i).getId())) {
                selectedPosition = i;
                recyclerView.smoothScrollToPosition(i);
                break;
            }
        }
        cursorView.setText(text);
        SpaceInterestSayhiAdapter adapter;
        if (selectBean != null) {
            // Passing the id lets the adapter mark the preselected item.
            adapter = new SpaceInterestSayhiAdapter(interests, selectBean.getId());
        } else {
            adapter = new SpaceInterestSayhiAdapter(interests);
        }
        adapter.setOnItemClickListener(new SpaceInterestSayhiAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(SpaceInterestSayhiAdapter.MyViewHolder myViewHolder) {
                // The analytics call comes before the lock check, so blocked clicks are logged
                // too.
                UmsAgentManager.OpInterestHiIcon(userView.getUserId());
                // Once the user has been greeted (isInterestHail 1) or msgPrivilege is 1, the
                // choice is frozen: selectBean, marker and text stay as they were.
                if(userView.getIsInterestHail()==1||userView.getMsgPrivilege()==1){
                    return;
                }
                cursorView.clickItem(myViewHolder.getView());
                setSelectBean(myViewHolder.bean);
                cursorView.setText(myViewHolder.getContent());
            }
        });
        recyclerView.setAdapter(adapter);

        // Deferred 200 ms so the search runs after the list has children to look at; only attached
        // children are searched, so if the selected item is not among them the marker is not
        // placed.
        UIUtils.postDelayed(new Runnable() {
            @Override
            public final void run() {
                int count = recyclerView.getChildCount();
                View view = null;
                for (int childIndex = 0; childIndex < count; childIndex++) {
                    if (selectedPosition == recyclerView.getChildAdapterPosition(recyclerView.getChildAt(childIndex))) {
                        view = recyclerView.getChildAt(childIndex);
                    }
                }
                if (view != null) {
                    cursorView.clickItem(view);
                }
            }
        }, 200);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // The dialog closes before the request, so the reply is handled after it is gone
                // and the progress dialog is shown on the same fragment manager.
                dismiss();
                if (selectBean != null) {
                    DialogUtils.showProgressFragment("", getFragmentManager());
                    // The interest id and user id are strings parsed here; a non-numeric value
                    // throws before any request is made. The sentence sent is whatever the cursor
                    // view holds, the last text set on it.
                    NetworkDataApi.sayInterestHail(cursorView.getText(), Integer.parseInt(selectBean.getId()), Long.parseLong(userView.getUserId()), new DefaultCallBack() {
                        @Override
                        public final boolean onSuccess(String url, Object response) {
                            if(fromPage==1){
                                UmsAgentManager.OpInterestHiDetails(userView.getUserId());
                            }else if(fromPage==2){
                                UmsAgentManager.OpInterestHiSpace(userView.getUserId());
                            }
                            // Success needs a non-null response whose isSuccessful is true;
                            // anything else gets the same failure toast as a network error.
                            if(response!=null&&((SayInterestHailResponse) response).isSuccessful()){
                            	EventBus.getDefault().post(new InterestSayhiEvent());
                            	UmsAgentManager.SucceedInterestHi();
                                DialogUtils.closeProgressFragment();
                                // Sets the flag on the UserView passed to setUserView, which locks
                                // item clicks on that object from now on.
                                userView.setIsInterestHail(1);
                                if (callbacks != null) {
                                    for (InterestSayhiCallback callback : callbacks) {
                                        // Every callback gets type 10 and goToChat false.
                                        callback.sayhiSuccessCallback(10, false);
                                    }
                                }
                                ChatUtils.insertInterestSayHiMsg(userView.getUserId(),userView.getUserIcon(),cursorView.getText());
                                if (callbacks != null) {
                                    // Cleared after one success, so a reused instance won't call
                                    // the same callbacks again.
                                    callbacks.clear();
                                }
                                int bei = ((SayInterestHailResponse) response).getBei();
                                // A positive bonus reloads the user's data through LogInPresenter
                                // and puts the amount in the toast; zero or less shows the plain
                                // success text.
                                if(bei > 0){
                                	LogInPresenter.loadUserDatas();
                                	ToolsUtil.showLongToast("打招呼成功，恭喜你获得" + bei + "诚意金");
                                }else{
                                	ToolsUtil.showLongToast("打招呼成功");
                                }
                            }else{
                            	ToolsUtil.showLongToast("打招呼失败");
                            	DialogUtils.closeProgressFragment();
                            }
                            return super.onSuccess(url, response);
                        }

                        @Override
                        public final boolean onFailure(String url, HttpException error) {
                            ToolsUtil.showLongToast("打招呼失败");
                            DialogUtils.closeProgressFragment();
                            return super.onFailure(url, error);
                        }
                    });
                }
                break;
            case R.id.close:
                dismiss();
                break;
        }
    }

    /**
     * Notified once per successful greeting with a type code and whether to open chat.
     */
    public interface InterestSayhiCallback {
        void sayhiSuccessCallback(int sayhiType, boolean goToChat);
    }

    public List<GetPersonalDataOptionsBean> getInterests() {
        return interests;
    }

    public void setInterests(List<GetPersonalDataOptionsBean> list) {
        interests = list;
    }

    public void setUserView(UserView userView) {
        this.userView = userView;
    }

    public void setActivity(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    /**
     * Also called by item clicks, so it holds the latest choice that OK sends.
     */
    public void setSelectBean(GetPersonalDataOptionsBean getPersonalDataOptionsBean) {
        selectBean = getPersonalDataOptionsBean;
    }

    /**
     * The list is created on first use; duplicates are kept and each entry is called once per
     * success.
     */
    public void addCallback(InterestSayhiCallback callback) {
        if (callbacks == null)
            callbacks = new ArrayList<>();
        callbacks.add(callback);
    }
    
    public void setFromPage(int fromPage){
        this.fromPage = fromPage;
    }
}
