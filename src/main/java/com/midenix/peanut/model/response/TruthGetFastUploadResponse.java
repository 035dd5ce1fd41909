/*
 * BaseResponse subclass carrying a list of CollectTruthQuestionBean with a getter and setter; the
 * field is package-private, so same-package code can also reach it directly.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.CollectTruthQuestionBean;

import java.util.List;

public class TruthGetFastUploadResponse extends BaseResponse {

    List<CollectTruthQuestionBean> list;

    public List<CollectTruthQuestionBean> getList() {
        return list;
    }

    public void setList(List<CollectTruthQuestionBean> list) {
        this.list = list;
    }
}
