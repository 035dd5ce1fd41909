/*
 * Holds a date invitation as the nested Date class with its Media, plus the DateOwner class. All
 * three are non-static inner classes, so an instance can only be created through an enclosing
 * instance: a Date needs a RichMediaExt, and a Media needs a Date.
 */
package com.midenix.peanut.model.bean;

import java.util.ArrayList;

public class RichMediaExt {

    /**
     * 约会（1 => 吃饭,2 => 喝酒，3 => 旅游，4 => 电影, 5 => K歌）
     */
    public Date beautifulDate;
    public DateOwner beautifulDateOwner;
    public class Date{
        /**
         * 1 吃饭,2 喝酒，3 旅游，4 电影, 5 K歌
         */
        public int type;
        public long createTime;
        public String dateType;
        /**
         * 约会时间（文字描述）
         */
        public String dateTime;
        public String fens;
        public String description;

        public Media media;

        /**
         * Carries image and video fields side by side, and nothing here checks which of the two
         * groups is filled.
         */
        public class Media{

            /**
             * 图片
             */
            public String url;
            public String bgImg;
            public ArrayList<String> imgs;

            /**
             * 视频
             */
            public long time;
            public String firstFramePath;
            public int count;
            public int width;
            public int height;
        }
    }

    /**
     * Its sex value is an int, although the comment on it names text values.
     */
    public class DateOwner{
        public String nickName;
        public String icon;
        public int age;
        /**
         * 男， 女
         */
        public int sex;
    }

}
