/*
 * Wraps a list of VedioBean entries in the field vedios; the list is null when absent and returned
 * without copying.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

public class GetUserVideoResponse extends BaseResponse{
    private List<VedioBean> vedios;

    public List<VedioBean> getVedios() {
        return vedios;
    }

    public void setVedios(List<VedioBean> vedios) {
        this.vedios = vedios;
    }
}
