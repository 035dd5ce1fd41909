package com.midenix.peanut.view.widget.tag;

import java.util.List;

/**
 * Told the positions of the selected tags each time the selection changes.
 */
public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
