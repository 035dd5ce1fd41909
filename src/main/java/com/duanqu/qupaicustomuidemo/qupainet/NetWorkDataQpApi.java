package com.duanqu.qupaicustomuidemo.qupainet;

import com.dalmerel.net.APIClient;
import com.dalmerel.net.NetWorkCallBack;

/**
 * 拍摄相关的服务器接口，与 NetworkDataApi 一样经 APIClient 发出
 */
public class NetWorkDataQpApi {

    private static NetWorkDataQpApi instance;

    public static NetWorkDataQpApi getInstance() {
        if (instance == null) {
            instance = new NetWorkDataQpApi();
        }
        return instance;
    }

    /**
     * 更多音乐列表
     */
    public void getMoreMusic(MoreMusicRequest request, Class<MoreMusicResponse> responseClass, NetWorkCallBack back) {
        APIClient.post("/topic/getMusicList.gg", request, responseClass, back);
    }
}
