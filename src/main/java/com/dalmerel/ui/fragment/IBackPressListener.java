package com.dalmerel.ui.fragment;

/**
 * Something that may take the back key before its activity does.
 */
public interface IBackPressListener {

    /**
     * True when the back press was handled here.
     */
    boolean onBackPress();
}
