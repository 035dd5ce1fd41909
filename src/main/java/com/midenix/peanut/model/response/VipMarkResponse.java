/*
 * BaseResponse subclass carrying a list of VipRecord entries, with a stricter success check.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.VipRecord;

import java.util.List;

public class VipMarkResponse extends BaseResponse {
    // {
    // "ret": 0,
    // "retmsg": "操作成功",
    // "list": [
    // {
    // "addTime": "2016-02-02",
    // "memberType": "0",
    // "memberName": "普通用户",
    // "memberPrice": "200",
    // "exceedTime": ""
    // }]
    // }

    private List<VipRecord> list;

    @Override
    public boolean isSuccessful() {
        // Success here also needs list to pass CollectionUtils.hasData; a base success with a list
        // that fails this check returns false.
        return super.isSuccessful() && CollectionUtils.hasData(list);
    }

    public List<VipRecord> getList() {
        return list;
    }

    public void setList(List<VipRecord> list) {
        this.list = list;
    }

}
