/*
 * Holds a single public status code for a letter reply's review, documented on the field; toString
 * prints that code for logging.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * 情书回复审核状态
 */
public class ReplyLetterResponse extends BaseResponse {
        /**
         * 审核状态
         * 0：未通过
         * 1：审核中
         * 2：审核通过
         * 4：无审核状态
         */
        public int status;

        @Override
        public String toString() {
            return "ReplyLetterResponse{" +
                    "status=" + status +
                    '}';
        }
}
