// Stand-in for the qupai engine's page request: a request object that opens the activity which
// declares it (a Request is a nested class of its activity) and is read back there with from().
// The request travels in the Intent as a Serializable; fields that are transient go through
// marshall/unmarshall.
package com.duanqu.qupai.engine.session;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;

public abstract class PageRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final String KEY_REQUEST = "com.duanqu.qupai.engine.session.PageRequest";

    /**
     * Reads the request that started the activity. Throws when the activity was not started by a
     * request.
     */
    public static PageRequest from(Activity activity) {
        final Intent intent = activity.getIntent();
        final PageRequest request = (PageRequest) intent.getSerializableExtra(KEY_REQUEST);
        request.unmarshall(intent);
        return request;
    }

    public void startForResult(Activity activity, int requestCode) {
        final Intent intent = new Intent(activity, getClass().getEnclosingClass());
        intent.putExtra(KEY_REQUEST, this);
        marshall(intent);
        activity.startActivityForResult(intent, requestCode);
    }

    protected void marshall(Intent intent) {
    }

    protected void unmarshall(Intent intent) {
    }
}
