package com.midenix.peanut.view.custome;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.User;
import com.midenix.peanut.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the accounts known on this device so one can be chosen to log in. Picking a row reports
 * that user; cancel reports null. The dialog can't be dismissed otherwise, so the listener always
 * hears the outcome and decides when to close it.
 */
public class UserListDialog extends DialogFragment {

    private List<User> users = new ArrayList<>();
    private GetUserClickListener listener;

    public interface GetUserClickListener {
        void getUserClick(User user, DialogFragment dialog, boolean fromChangeAccount);
    }

    /**
     * A null list shows no rows.
     */
    public void setData(List<User> users) {
        this.users = users == null ? new ArrayList<User>() : users;
    }

    public void setListener(GetUserClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_user_list, container, false);
        ListView listView = (ListView) view.findViewById(R.id.lv_user_list);
        listView.setAdapter(new UserAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if (listener != null) {
                    listener.getUserClick(users.get(position), UserListDialog.this, false);
                }
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.getUserClick(null, UserListDialog.this, false);
                } else {
                    dismissAllowingStateLoss();
                }
            }
        });
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    // One row per user: the nickname, or the account number when there is none.
    final class UserAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return users.size();
        }

        @Override
        public Object getItem(int position) {
            return users.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = (TextView) convertView;
            if (row == null) {
                row = new TextView(parent.getContext());
                row.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                row.setPadding(UIUtils.dip2px(8), UIUtils.dip2px(12), UIUtils.dip2px(8), UIUtils.dip2px(12));
            }
            User user = users.get(position);
            row.setText(StringUtil.isEmpty(user.getNickname()) ? user.getMobileNo() : user.getNickname());
            return row;
        }
    }
}
