/*
 * Generic base interface declaring refreshListView, which receives a List of the element type E.
 */
package com.midenix.peanut.view;

import java.util.List;

public interface IListView<E>{

	void refreshListView(List<E> list);
}
