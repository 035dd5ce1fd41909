package com.midenix.peanut.model.bean;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

/**
 * 话题内容详情
 */
public class TopicContentDetail extends BaseResponse {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        private TopicUserInfoBean topicUserInfo;
        private int type;  // 1: 视频
        private int topicId;
        private String topicName;
        private String contentDesc;
        private int msgprivilege;
        private List<MediaListBean> mediaList;

        public TopicUserInfoBean getTopicUserInfo() {
            return topicUserInfo;
        }

        public void setTopicUserInfo(TopicUserInfoBean topicUserInfo) {
            this.topicUserInfo = topicUserInfo;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getTopicId() {
            return topicId;
        }

        public void setTopicId(int topicId) {
            this.topicId = topicId;
        }

        public String getTopicName() {
            return topicName;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
        }

        public String getContentDesc() {
            return contentDesc;
        }

        public void setContentDesc(String contentDesc) {
            this.contentDesc = contentDesc;
        }

        public int getMsgprivilege() {
            return msgprivilege;
        }

        public void setMsgprivilege(int msgprivilege) {
            this.msgprivilege = msgprivilege;
        }

        public List<MediaListBean> getMediaList() {
            return mediaList;
        }

        public void setMediaList(List<MediaListBean> mediaList) {
            this.mediaList = mediaList;
        }

        public static class MediaListBean {

            private String url;
            private String firstFramePath;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getFirstFramePath() {
                return firstFramePath;
            }

            public void setFirstFramePath(String firstFramePath) {
                this.firstFramePath = firstFramePath;
            }
        }

        public static class TopicUserInfoBean {

            private long uid;
            private String nickName;
            private String userIcon;
            private int sex;
            private int age;
            private String province;
            private String city;

            public long getUid() {
                return uid;
            }

            public void setUid(long uid) {
                this.uid = uid;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getUserIcon() {
                return userIcon;
            }

            public void setUserIcon(String userIcon) {
                this.userIcon = userIcon;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }
        }
    }
}
