package com.duanqu.qupaicustomuidemo.qupainet;

import com.duanqu.qupaicustomuidemo.bean.Music;
import com.dalmerel.model.response.BaseResponse;

import java.util.List;

public class MoreMusicResponse extends BaseResponse {

    private List<Music> content;

    public List<Music> getContent() {
        return content;
    }

    public void setContent(List<Music> content) {
        this.content = content;
    }
}
