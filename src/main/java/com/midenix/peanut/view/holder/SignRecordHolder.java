/*
 * Inflates a sign-recording item and toggles its topic view, hiding it with INVISIBLE after a
 * recording completes so the layout keeps its space, and showing it again on reset.
 */
package com.midenix.peanut.view.holder;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ItemSignRecordBinding;

public class SignRecordHolder extends BaseHolder<Object> {

    ItemSignRecordBinding binding;

    @Override
    protected View initView() {
        binding = (ItemSignRecordBinding) DataBindingUtil.inflate(LayoutInflater.from(UIUtils.getContext())
                , R.layout.item_sign_record, null, false);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {

    }

    public void onRecordComplete() {
        binding.topic.setVisibility(View.INVISIBLE);
    }

    public void onRecordReset() {
        binding.topic.setVisibility(View.VISIBLE);
    }
}
