/*
 * Standalone holder, not a BaseResponse, pairing an int success flag with a list of VedioBean.
 */
package com.midenix.peanut.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义封装的实体类
 */
public class VedioTemplateResponse {

    private int isSucceed;  //是否请求成功
    /**
     * Starts as an empty ArrayList, so getVedios returns non-null unless setVedios was given null.
     */
    private List<VedioBean> vedios=new ArrayList<VedioBean>();  //存储请求到的文件

    public List<VedioBean> getVedios() {
        return vedios;
    }

    public void setVedios(List<VedioBean> vedios) {
        this.vedios = vedios;
    }

    public int getIsSucceed() {
        return isSucceed;
    }

    public void setIsSucceed(int isSucceed) {
        this.isSucceed = isSucceed;
    }
}
