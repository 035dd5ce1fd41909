/*
 * Holds one page of date posts together with its paging data: page number and size, the list of
 * BeautifulDateBean, an int hasNext value and two timestamps, commonTime and specialTime. hasData
 * tells whether the page actually holds any posts.
 */
package com.midenix.peanut.date.bean;

import java.util.List;

public class PageInfo {
    private int pageNum;
    private int pageSize;
    private List<BeautifulDateBean> data;
    private int hasNext;
    private long commonTime;
    private long specialTime;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<BeautifulDateBean> getData() {
        return data;
    }

    public void setData(List<BeautifulDateBean> data) {
        this.data = data;
    }

    public int getHasNext() {
        return hasNext;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }

    public long getCommonTime() {
        return commonTime;
    }

    public void setCommonTime(long commonTime) {
        this.commonTime = commonTime;
    }

    public long getSpecialTime() {
        return specialTime;
    }

    public void setSpecialTime(long specialTime) {
        this.specialTime = specialTime;
    }



    /**
     * Returns false for both a null list and an empty one, so callers need no separate null check.
     * For example, data = [] gives false and a single post gives true.
     */
    public boolean hasData() {
        return null != data && data.size() > 0;
    }

	@Override
	public String toString() {
		return "PageInfo{" +
				"pageNum=" + pageNum +
				", pageSize=" + pageSize +
				", data=" + data +
				", hasNext=" + hasNext +
				", commonTime=" + commonTime +
				", specialTime=" + specialTime +
				'}';
	}
}
