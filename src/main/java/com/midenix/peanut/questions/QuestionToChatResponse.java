/*
 * A BaseResponse subclass that adds no fields, so only the inherited ones apply.
 */
package com.midenix.peanut.questions;

import com.dalmerel.model.response.BaseResponse;

public class QuestionToChatResponse extends BaseResponse {
}
