// Stand-in for the qupai engine's session client factory: a page request carries it (it is
// Serializable) and asks it for the session client of the page it opens.
package com.duanqu.qupai.engine.session;

import android.content.Context;

import java.io.Serializable;

public interface SessionClientFactory extends Serializable {

    /**
     * @param implicit the value the request was built with, handed back as it was
     */
    VideoSessionClient createSessionClient(Context context, Serializable implicit);
}
