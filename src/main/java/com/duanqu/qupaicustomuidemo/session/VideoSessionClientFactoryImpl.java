package com.duanqu.qupaicustomuidemo.session;

import android.content.Context;

import com.duanqu.qupai.engine.session.SessionClientFactory;
import com.duanqu.qupai.engine.session.VideoSessionClient;

import java.io.Serializable;

/**
 * Hands every page the one session client the application holds (see VideoSessionDataInterface).
 * It is null until the application's delayed start-up has created it.
 */
public class VideoSessionClientFactoryImpl implements SessionClientFactory {

    private static final long serialVersionUID = 1L;

    @Override
    public VideoSessionClient createSessionClient(Context context, Serializable implicit) {
        return ((VideoSessionDataInterface) context.getApplicationContext()).getVideoSessionClient();
    }
}
