/*
 * Shows the avatar-upload prompt for pairing, with its state driven by the hasIcon value of a
 * PreConditionResponse. The button opens ReleaseActivity for a result. An UpdateUserIcon event
 * with tag 0 switches the view to the reviewing state and asks a parent PairHomeFragment to fetch
 * the precondition again. The fragment registers with EventBus when its view is created and
 * unregisters in onDestroy.
 */
package com.midenix.peanut.pair.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.duanqu.qupaicustomuidemo.session.VideoSessionClientFactoryImpl;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.ui.fragment.BaseFragment;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.event.UpdateUserIcon;
import com.midenix.peanut.pair.response.PreConditionResponse;
import com.midenix.peanut.util.BlurCircleBitmapDisplayer;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.activityimpl.ReleaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PairUploadAvatarFragment extends BaseFragment implements View.OnClickListener {
    private ImageView avatarView;
    private Button uploadButton;
    private TextView refuseView;
    /**
     * Request code passed to startForResult when the upload screen is opened.
     */
    private int requestCode = 100;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pair_upload_avatar, container, false);
        // onCreateView can run again for the same instance, and EventBus rejects registering a
        // subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        // The two title texts differ only in the adjective chosen by ToolsUtil.isMan.
        if (ToolsUtil.isMan()){
            title.setText("为了帮助您速配在线用户，您需要上传头像，此头像作为您玩速配的形象标识，请选一张最帅的哦！");
        }else {
            title.setText("为了帮助您速配在线用户，您需要上传头像，此头像作为您玩速配的形象标识，请选一张最美的哦！");
        }
        // PairHomeFragment sets this argument when it creates the fragment; getArguments would be
        // null if it were created without one.
        PreConditionResponse preCondition = getArguments().getParcelable("KEY_CONDITION_STATUES");
        avatarView = (ImageView) view.findViewById(R.id.iv_avatar);
        refuseView = (TextView) view.findViewById(R.id.tv_refuse);
        uploadButton = (Button) view.findViewById(R.id.btn_upload_avatar);
        uploadButton.setOnClickListener(this);
        // Configures the views from the initial response before they are shown.
        refresh(preCondition);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_upload_avatar:
                // The from tag tells ReleaseActivity that the upload comes from the pairing avatar
                // flow.
                new ReleaseActivity.Request(new VideoSessionClientFactoryImpl(),null).setFrom("KEY_UPLOAD_AVATAR_PAIR")
                        .startForResult(getActivity(), requestCode);
                break;
            default:
                break;
        }
    }

    /**
     * Any hasIcon value other than -1, -2 or 0, such as 1, leaves the views as they are. The
     * review and rejected states show the current user icon blurred into a circle.
     */
    public void refresh(PreConditionResponse preCondition) {
        if (preCondition.getHasIcon() == -1) {//-1表示审核中，0表示为空，-2表示审核失败
            refuseView.setVisibility(View.GONE);
            uploadButton.setText("审核中……");
            uploadButton.setEnabled(false);
            uploadButton.setBackgroundResource(R.drawable.dynamic_btn1_disable);
            ImageLoader.load(avatarView, MyApplication.getInstance().getUserView().getUserIcon(),
                    new BlurCircleBitmapDisplayer(-1, 0));
            } else if (preCondition.getHasIcon() == -2) {
            uploadButton.setText("重新上传");
            uploadButton.setEnabled(true);
            uploadButton.setBackgroundResource(R.drawable.selector_primary_retange);
                refuseView.setVisibility(View.VISIBLE);
                ImageLoader.load(avatarView, MyApplication.getInstance().getUserView().getUserIcon(),
                        new BlurCircleBitmapDisplayer(-1, 0));
            } else if (preCondition.getHasIcon() == 0) {
            uploadButton.setText("立即上传");
            uploadButton.setEnabled(true);
            refuseView.setVisibility(View.GONE);
            uploadButton.setBackgroundResource(R.drawable.selector_primary_retange);
            // The image drawable is cleared so an avatar loaded for an earlier state does not
            // cover the default background.
            avatarView.setBackgroundResource(R.drawable.headicon_default_wt);
            avatarView.setImageDrawable(null);
        }
    }

    @Subscribe
    public void onEventMainThread(UpdateUserIcon e) {
        // Tag 0 puts the view in the same state as hasIcon -1, then has the parent re-check so its
        // own state catches up.
        if (e.getTag() == 0) {
            refuseView.setVisibility(View.GONE);
            uploadButton.setText("审核中……");
            uploadButton.setEnabled(false);
            uploadButton.setBackgroundResource(R.drawable.dynamic_btn1_disable);
            ImageLoader.load(avatarView, MyApplication.getInstance().getUserView().getUserIcon(),
                    new BlurCircleBitmapDisplayer(-1, 0));
            // The type check keeps the cast from failing when this fragment is hosted by another
            // parent.
            if (getParentFragment() instanceof PairHomeFragment) {
                ((PairHomeFragment) getParentFragment()).refreshPreCondition();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
