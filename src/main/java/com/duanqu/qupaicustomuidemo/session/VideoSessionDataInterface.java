package com.duanqu.qupaicustomuidemo.session;

/**
 * 由 Application 实现，拍摄 sdk 通过它拿到会话客户端
 */
public interface VideoSessionDataInterface {

    VideoSessionClientImpl getVideoSessionClient();
}
