/*
 * Binds a received red packet row. refreshView sets the description from the message content and
 * binds the avatar and time label. The click listener, set once in initView, reads the currently
 * bound message at tap time and opens a dialog chosen by the packet status. The activity supplies
 * the fragment manager for the dialog fragments and the context for the history dialog.
 */
package com.midenix.peanut.view.holder;

import android.support.v4.app.DialogFragment;
import android.view.View;

import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ItemMsgHongBaoRecvBinding;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.MessageExt;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.custome.MyDialogListener;

public class ChatItemHongBaoLeftHolder extends ChatItemHolder {

    private ItemMsgHongBaoRecvBinding binding;

    /**
     * Typed as BaseActivity because the dialogs need getSupportFragmentManager.
     */
    BaseActivity activity;

    public ChatItemHongBaoLeftHolder(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected View initView() {
        binding = (ItemMsgHongBaoRecvBinding) this.inflate(R.layout.item_msg_hong_bao_recv);
        // Installed once rather than on each refresh; because getData is called inside onClick,
        // the tap acts on whichever message the recycled view shows at that moment.
        binding.chatImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageBean data = getData();
                MessageExt ext = data.getExtObject();
                if (ext != null) {
                    // Status 0 opens the rush dialog. Statuses 1 and 3 open the state dialog with
                    // last argument 0 and 1 respectively, and 2 opens the history dialog with the
                    // sender's avatar and nickname. Any other status, or a missing extension, does
                    // nothing.
                    switch (ext.getHongbaoStatus()) {
                        case 0:
                            DialogUtils.showRedbagRushDialogFragment(ext.getRedId(), data,
                                    new MyDialogListener() {
                                        @Override
                                        public void onConfirm(DialogFragment dialogFragment) {

                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    }, activity.getSupportFragmentManager());
                            break;
                        case 1:
                            DialogUtils.showRedbagStateDialogFragment(ext.getRedId(), data,
                                    new MyDialogListener() {
                                        @Override
                                        public void onConfirm(DialogFragment dialogFragment) {

                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    }, activity.getSupportFragmentManager(), 0);
                            break;
                        case 2:
                            DialogUtils.showRedbagHistoreyDialog(ext.getRedId(), data.getAvatar(), data.getNickName(), activity);
                            break;
                        case 3:
                            DialogUtils.showRedbagStateDialogFragment(ext.getRedId(), data,
                                    new MyDialogListener() {
                                        @Override
                                        public void onConfirm(DialogFragment dialogFragment) {

                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    }, activity.getSupportFragmentManager(), 1);
                            break;
                    }
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        MessageBean data = getData();
        setHongBaoDesc(binding.hongBaoDesc, data);
        loadUserIcon(data, binding.chatListItemImage);//加载头像
        setTime(data, getPosition(), binding.chatListItemTime);
    }

}
