package com.midenix.peanut.view.fragmentimpl;

import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.adapter.DefaultAdapter;
import com.dalmerel.ui.fragment.BaseFragment;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.dao.ContactsContract;
import com.midenix.peanut.dao.ContactsDao;
import com.midenix.peanut.dao.MessageDao;
import com.midenix.peanut.model.bean.MessageInboxBean;
import com.midenix.peanut.model.response.GetOnlineResponse;
import com.midenix.peanut.presenter.MsgBoxPresenterNew;
import com.midenix.peanut.util.ChatUtils;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.custome.MyDialogListener;
import com.midenix.peanut.view.holder.MessageBoxHolder;
import com.midenix.peanut.view.widget.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息 tab: the conversations from the local inbox. The fans box (群发) heads the list when
 * ChatUtils.fansChatSwitcher() allows it. The title bar opens the notifications and clears the
 * unread counts; women can start a mass truth from it.
 */
public class Tab4MessageFragment extends BaseFragment implements View.OnClickListener {

    private static final int REQUEST_CHAT = 4101;

    private MsgBoxPresenterNew presenter;
    private ListView listView;
    private TextView massTruthBtn;
    private MessageBoxAdapter adapter;
    private List<MessageInboxBean> inboxList = new ArrayList<>();

    private ContentObserver inboxObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            if (presenter != null) {
                presenter.getData();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f_tab4_message, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (ListView) view.findViewById(R.id.tab4_msg_listview);
        massTruthBtn = (TextView) view.findViewById(R.id.tab4_mass_truth);
        massTruthBtn.setVisibility(ToolsUtil.isMan() ? View.GONE : View.VISIBLE);
        massTruthBtn.setOnClickListener(this);
        view.findViewById(R.id.tab4_notify).setOnClickListener(this);
        view.findViewById(R.id.tab4_ignore_unread).setOnClickListener(this);

        adapter = new MessageBoxAdapter(listView, inboxList);
        listView.setAdapter(adapter);
        ViewUtil.setltListViewEmptyView(listView, "暂无消息");
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < 0 || position >= inboxList.size()) {
                    return false;
                }
                final MessageInboxBean inbox = inboxList.get(position);
                // The fans box is not a conversation and can't be deleted.
                if (ChatUtils.INBOX_FANS.equals(inbox.getUserId())) {
                    return false;
                }
                DialogUtils.showTwoBtnDialogFragment("删除会话", "确定删除与" + inbox.getNickName() + "的会话吗？", new MyDialogListener() {
                    @Override
                    public void onConfirm(DialogFragment dialogFragment) {
                        presenter.deleteConversation(inbox.getUserId());
                        MessageDao.deleteByUserId(inbox.getUserId(), false);
                        ContactsDao.delete(inbox.getUserId(), false);
                        inboxList.remove(inbox);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {
                    }
                }, getFragmentManager());
                return true;
            }
        });

        presenter = new MsgBoxPresenterNew(this);
        getActivity().getContentResolver().registerContentObserver(ContactsContract.AUTHORITY_URI, true, inboxObserver);
        getActivity().getContentResolver().registerContentObserver(MessageDao.INSERT_URI, true, inboxObserver);
        presenter.getData();
        presenter.updateVIPState();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && presenter != null) {
            presenter.getData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().getContentResolver().unregisterContentObserver(inboxObserver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab4_mass_truth:
                massTruthBtn.setEnabled(false);
                presenter.startMassTruth();
                break;
            case R.id.tab4_notify:
                IntentUtils.toNotifyActivity(getActivity());
                break;
            case R.id.tab4_ignore_unread:
                ChatUtils.ignoreUnread(getFragmentManager());
                break;
            default:
                break;
        }
    }

    /**
     * Inbox rows read by the presenter, on the main thread.
     */
    public void onGetDataBack(List<MessageInboxBean> data) {
        inboxList.clear();
        if (ChatUtils.fansChatSwitcher()) {
            inboxList.add(ChatUtils.getFansMessagebox());
        }
        if (data != null) {
            inboxList.addAll(data);
        }
        adapter.notifyDataSetChanged();

        // Online dots are only shown to women (see MessageBoxHolder).
        if (!ToolsUtil.isMan() && ToolsUtil.isAorB() && data != null && data.size() > 0) {
            List<String> ids = new ArrayList<>();
            for (MessageInboxBean bean : data) {
                ids.add(bean.getUserId());
            }
            presenter.getOnLineList(ids);
        }
    }

    public void updateOnlineStatus(GetOnlineResponse response) {
        List<String> onlineIds = response.getList();
        if (onlineIds == null) {
            return;
        }
        for (MessageInboxBean bean : inboxList) {
            bean.setOnLineStatus(onlineIds.contains(bean.getUserId()) ? 1 : 0);
        }
        adapter.notifyDataSetChanged();
    }

    public void onStartMassTruthSuccess() {
        massTruthBtn.setEnabled(true);
        UIUtils.showToast("群发成功");
    }

    public void onStartMassTruthFail() {
        massTruthBtn.setEnabled(true);
    }

    /**
     * The server refused the mass truth for now (-3530).
     */
    public void showDialog() {
        massTruthBtn.setEnabled(true);
        DialogUtils.showOneBtnDialogFragment("提示", "暂时无法群发，请稍后再试", "知道了", new MyDialogListener() {
            @Override
            public void onConfirm(DialogFragment dialogFragment) {
            }

            @Override
            public void onCancel() {
            }
        }, getFragmentManager());
    }

    private void openInbox(MessageInboxBean inbox) {
        if (ChatUtils.INBOX_FANS.equals(inbox.getUserId())) {
            IntentUtils.toMyFansFolder(this, REQUEST_CHAT, null);
        } else if (ChatUtils.INBOX_ZHAOHU.equals(inbox.getUserId())) {
            IntentUtils.toZhaohuFolder(this, REQUEST_CHAT);
        } else {
            presenter.setUnReadCountZero(inbox);
            IntentUtils.toChat(this, inbox, REQUEST_CHAT);
        }
    }

    final class MessageBoxAdapter extends DefaultAdapter<MessageInboxBean> {

        public MessageBoxAdapter(AbsListView absListView, List<MessageInboxBean> list) {
            super(absListView, list);
        }

        @Override
        protected BaseHolder getHolder() {
            return new MessageBoxHolder();
        }

        @Override
        public void onItemClickInner(int position) {
            if (position >= 0 && position < inboxList.size()) {
                openInbox(inboxList.get(position));
            }
        }

        @Override
        public boolean hasMore() {
            return false;
        }
    }
}
