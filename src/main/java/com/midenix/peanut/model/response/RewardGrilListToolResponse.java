package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

public class RewardGrilListToolResponse extends BaseResponse {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        private long dicCategoryId;
        private String name;
        private int type;
        private int category;
        private List<UserSeduceMaterialViewListBean> userSeduceMaterialViewList;

        public long getDicCategoryId() {
            return dicCategoryId;
        }

        public void setDicCategoryId(long dicCategoryId) {
            this.dicCategoryId = dicCategoryId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public List<UserSeduceMaterialViewListBean> getUserSeduceMaterialViewList() {
            return userSeduceMaterialViewList;
        }

        public void setUserSeduceMaterialViewList(List<UserSeduceMaterialViewListBean> userSeduceMaterialViewList) {
            this.userSeduceMaterialViewList = userSeduceMaterialViewList;
        }

        public static class UserSeduceMaterialViewListBean {

            private int type;  // 1视频 2图片 3语音
            private int status;
            private String image;
            private VideoBean video;
            private AudioBean audio;
            private String contentId;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public VideoBean getVideo() {
                return video;
            }

            public void setVideo(VideoBean video) {
                this.video = video;
            }

            public AudioBean getAudio() {
                return audio;
            }

            public void setAudio(AudioBean audio) {
                this.audio = audio;
            }

            public String getContentId() {
                return contentId;
            }

            public void setContentId(String contentId) {
                this.contentId = contentId;
            }

            public static class VideoBean {

                private String firstFramePath;
                private String url;

                public String getFirstFramePath() {
                    return firstFramePath;
                }

                public void setFirstFramePath(String firstFramePath) {
                    this.firstFramePath = firstFramePath;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            public static class AudioBean {

                private String audioUrl;

                public String getAudioUrl() {
                    return audioUrl;
                }

                public void setAudioUrl(String audioUrl) {
                    this.audioUrl = audioUrl;
                }
            }
        }
    }
}
