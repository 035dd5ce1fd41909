/*
 * Handles a tap on a row's join button. It records the tapped row's index in the fragment, then
 * asks the server whether this reward can still be joined, passing the fragment as the callback
 * whose onSuccess reads that index.
 */
package com.midenix.peanut.view.fragmentimpl.reward;

import android.view.View;

import com.midenix.peanut.model.response.RewardGrilListResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.UmsAgentManager;

class GetRewardClickListener implements View.OnClickListener
{

    final RewardGirlListFragment fragment;
    final int position;
    final RewardGrilListResponse.ContentBean bean;

    GetRewardClickListener(RewardGirlListFragment fragment, int position, RewardGrilListResponse.ContentBean contentBean)
    {
        this.fragment = fragment;
        this.position = position;
        this.bean = contentBean;
    }

    @Override
    public final void onClick(View view)
    {
        UmsAgentManager.clickGetReward();
        // 有头部控件时，列表位置需要减去头部
        if(this.fragment.adapter.getHeaViewHolder()!=null){
            // For example, with a header at adapter position 0, a tap on position 3 stores 2,
            // which is that row's index in the adapter's data list.
            this.fragment.clickPosition = position-1;
        }else{
            this.fragment.clickPosition = position;
        }
        NetworkDataApi.hasHiBoChance(bean.getGuid()+"",fragment);
    }
}
