// Stand-in for the qupai engine's session page request: a page request that also carries the
// session client factory, so the page it opens can reach the session client.
package com.duanqu.qupai.engine.session;

import android.content.Context;

import java.io.Serializable;

public abstract class SessionPageRequest extends PageRequest {

    private static final long serialVersionUID = 1L;

    private final SessionClientFactory factory;
    private final Serializable implicit;

    private transient VideoSessionClient client;

    public SessionPageRequest(SessionClientFactory factory, Serializable implicit) {
        this.factory = factory;
        this.implicit = implicit;
    }

    /**
     * Takes over the factory and the value of another request, for a page opened from a page.
     */
    public SessionPageRequest(SessionPageRequest parent) {
        this(parent.factory, parent.implicit);
    }

    public VideoSessionClient getVideoSessionClient(Context context) {
        if (client == null) {
            client = factory.createSessionClient(context, implicit);
        }
        return client;
    }
}
