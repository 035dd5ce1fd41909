/*
 * Thin data source for postcards: loadSendedLetters packs paging values into a parameter map for
 * NetworkDataApi with the caller as callback, and getMyPostcardData reads stored letters for a
 * user id from ReceiveLetterDao.
 */
package com.midenix.peanut.questions;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.net.NetworkDataApi;

import java.util.HashMap;
import java.util.List;

/**
 * 接收来信
 */
public class MyPostcardModelImpl {
    public void loadSendedLetters(int pageIndex, int pageSize, NetWorkCallBack presenter) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        NetworkDataApi.getInstance().loadSendedLetters(params, presenter);
    }

    public List<ReceivePostcard> getMyPostcardData(long myUid) {

        return ReceiveLetterDao.queryAllLetters(myUid);
    }
}
