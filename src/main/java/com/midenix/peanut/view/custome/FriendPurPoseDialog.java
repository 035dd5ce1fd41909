package com.midenix.peanut.view.custome;

import android.content.Context;

import com.midenix.peanut.R;

/**
 * Purpose picker over the new_purpose entries. Like the purpose screen, a list longer than 16
 * shows only the entries from index 16 on; each reports its array index + 1 as the id.
 */
public class FriendPurPoseDialog extends UserInfoPurposeDialog {

    public FriendPurPoseDialog(Context context) {
        super(context, R.array.new_purpose, 16);
    }
}
