/*
 * Praise result exposing question, opStatus and isLove as public fields with no accessors or
 * logic.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.QuestionObj;

/**
 * 赞
 */
public class PraiseResponse extends BaseResponse {

    public QuestionObj question;
    public int opStatus;
    public int isLove;

}
