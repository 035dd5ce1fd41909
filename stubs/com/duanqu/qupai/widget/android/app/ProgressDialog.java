// Stand-in for the qupai engine's progress dialog widget: a progress dialog with a message.
package com.duanqu.qupai.widget.android.app;

import android.content.Context;

public class ProgressDialog extends android.app.ProgressDialog {

    public ProgressDialog(Context context) {
        super(context);
    }
}
