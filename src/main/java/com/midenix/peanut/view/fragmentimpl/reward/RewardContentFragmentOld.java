/*
 * Declares an empty BaseFragment subclass that adds no members or behaviour.
 */
package com.midenix.peanut.view.fragmentimpl.reward;

import com.dalmerel.ui.fragment.BaseFragment;

public class RewardContentFragmentOld extends BaseFragment {
}
