/*
 * Holds a list of CollectBigAdventureBean entries on top of BaseResponse; each entry is a plain
 * set of getters and setters with no logic.
 */
package com.midenix.peanut.model.response.lightinteraction;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

/**
 * 采集大冒险（GetFastUploadResponse）
 */
public class GetFastUploadResponse extends BaseResponse {

    /**
     * Null until set; nothing here replaces a missing list with an empty one.
     */
    private List<CollectBigAdventureBean> list;

    public List<CollectBigAdventureBean> getList() {
        return list;
    }

    public void setList(List<CollectBigAdventureBean> list) {
        this.list = list;
    }

    /**
     * Every field is a boxed type, so an absent value stays null rather than 0. Unboxing a getter
     * result into a primitive, such as long id = getBigAdventureId(), throws NullPointerException
     * when that result is null.
     */
    public static class CollectBigAdventureBean {

        private String firstPath;// 封面地址 选填
        private Long bigAdventureId;// 问题id 必填
        private String bigAdventureContent;// 问题 必填
        private Long guid;// 已上传的视频id
        private Integer mediaType;//类型（1语音，2视频，3文字）
        private String mediaUrl;// 文字 必填
        private String supply;  // 文字 必填
        private Integer status;//类型  0是待上传  1是 已上传  2是 已回答

        public String getFirstPath() {
            return firstPath;
        }

        public void setFirstPath(String firstPath) {
            this.firstPath = firstPath;
        }

        public Long getBigAdventureId() {
            return bigAdventureId;
        }

        public void setBigAdventureId(Long bigAdventureId) {
            this.bigAdventureId = bigAdventureId;
        }

        public String getBigAdventureContent() {
            return bigAdventureContent;
        }

        public void setBigAdventureContent(String bigAdventureContent) {
            this.bigAdventureContent = bigAdventureContent;
        }

        public Long getGuid() {
            return guid;
        }

        public void setGuid(Long guid) {
            this.guid = guid;
        }

        /**
         * Compare with equals or intValue rather than == against another Integer, since == on two
         * Integer objects compares references.
         */
        public Integer getMediaType() {
            return mediaType;
        }

        public void setMediaType(Integer mediaType) {
            this.mediaType = mediaType;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public void setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
        }

        public String getSupply() {
            return supply;
        }

        public void setSupply(String supply) {
            this.supply = supply;
        }

        /**
         * May be null as well as one of the listed codes, so check for null before switching on
         * it.
         */
        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

    }
}
