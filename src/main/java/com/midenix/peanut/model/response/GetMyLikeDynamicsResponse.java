/*
 * Response for a paged list of MyLikeDynamicItemView items, held in a static nested ContentBean
 * with a commonTime and an int hasNext. It narrows success so that it also requires content and
 * its data list. hasNext asks for content, data and a hasNext of 1.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.MyLikeDynamicItemView;

import java.util.ArrayList;

public class GetMyLikeDynamicsResponse extends BaseResponse {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    @Override
    public boolean isSuccessful() {
        // Stricter than the base check: a base success with null content or a null data list
        // reports false, so callers can read getContent().getData() after this returns true.
        return super.isSuccessful() && getContent() != null && getContent().getData()!=null;
    }

    public boolean hasNext() {
        return content!=null && CollectionUtils.hasData(getContent().getData()) && content.getHasNext()==1;
    }

    public static class ContentBean {
        private long commonTime;
        private int hasNext;
        private ArrayList<MyLikeDynamicItemView> data;

        public long getCommonTime() {
            return commonTime;
        }

        public void setCommonTime(long commonTime) {
            this.commonTime = commonTime;
        }

        public int getHasNext() {
            return hasNext;
        }

        public void setHasNext(int hasNext) {
            this.hasNext = hasNext;
        }

        public ArrayList<MyLikeDynamicItemView> getData() {
            return data;
        }

        public void setData(ArrayList<MyLikeDynamicItemView> data) {
            this.data = data;
        }
    }
}
