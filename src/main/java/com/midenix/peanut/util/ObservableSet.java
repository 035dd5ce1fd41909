package com.midenix.peanut.util;

import java.util.HashSet;

/**
 * HashSet that reports its new size to one optional listener each time add inserts an element that
 * was not already present.
 */
public class ObservableSet<E> extends HashSet<E> {

    private static final long serialVersionUID = -7851041923850158592L;
    /**
     * Updated after every add call, including adds of duplicates; remove and clear leave it
     * unchanged.
     */
    int lastSize;

    public void setOnSizeChangeListener(onSizeChangeListener listener) {
        this.listener = listener;
    }

    onSizeChangeListener listener;

    @Override
    public boolean add(E object) {
        boolean added = super.add(object);
        lastSize = this.size();
        // Duplicates make super.add return false, so no callback is fired; addAll also reaches
        // this method once per element.
        if (added && listener != null) {
            listener.onSizeChange(lastSize);
        }
        return added;
    }

    //监听加入的个数
    public interface onSizeChangeListener {
        public void onSizeChange(int size);
    }

}
