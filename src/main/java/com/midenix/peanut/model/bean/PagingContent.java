/*
 * One page of RecommendUserView items, two long times and an int hasNext.
 */
package com.midenix.peanut.model.bean;

import java.util.List;

public class PagingContent {

    public long  commonTime;
    public long  specialTime;
    public int hasNext;
    public List<RecommendUserView> data;
}
