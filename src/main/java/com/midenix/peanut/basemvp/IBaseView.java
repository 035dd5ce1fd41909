/*
 * Empty marker type that bounds the view parameter presenters accept.
 */
package com.midenix.peanut.basemvp;

public interface IBaseView {
}
