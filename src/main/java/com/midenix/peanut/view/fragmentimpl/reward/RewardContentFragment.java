/*
 * Shows one reward post as a video, an image or an audio clip, chosen by the push's type, and
 * pauses or resumes playback as the fragment is hidden or shown. newInstance stores the HiBoyPush
 * and a source tag in the arguments, and onCreate reads them back. onCreateView then builds the
 * matching holder and puts its view in the container, after which onResume, onPause,
 * setUserVisibleHint and onDestroy drive the video and audio holders. The host activity must
 * implement OnFragmentInteractionListener, or attaching throws.
 */
package com.midenix.peanut.view.fragmentimpl.reward;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.ui.fragment.BaseFragment;
import com.midenix.peanut.R;
import com.midenix.peanut.databinding.FragmentRewardContentBinding;
import com.midenix.peanut.model.bean.HiBoyPush;
import com.midenix.peanut.view.holder.reward.RewardAudioHolder;
import com.midenix.peanut.view.holder.reward.RewardVideoHolder;

/**
 * Activities that contain this fragment must implement the
 * {@link OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link RewardContentFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RewardContentFragment extends BaseFragment {
    /**
     * These values are compared with push.getType() in onCreateView to choose how the content is
     * shown.
     */
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_AUDIO = 3;
    FragmentRewardContentBinding binding;

    /**
     * Set only for video posts; it stays null otherwise, which each lifecycle method checks.
     */
    RewardVideoHolder videoHolder;

    /**
     * Set only for audio posts, and released in onDestroy.
     */
    RewardAudioHolder audioHolder;


    private HiBoyPush push;
    private String sourceTag;

    private OnFragmentInteractionListener mListener;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param rewardPush 悬赏内容
     * @param sourceTag
     * @return A new instance of fragment RewardContentFragment.
     */
    public static RewardContentFragment newInstance(HiBoyPush rewardPush, String sourceTag) {
        RewardContentFragment fragment = new RewardContentFragment();
        Bundle args = new Bundle();
        // The keys param1 and param2 must match the ones onCreate reads back.
        args.putSerializable("param1", rewardPush);
        args.putString("param2", sourceTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        LogUtil.e(TAG + "isV====", "onActivityCreated");

        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.e(TAG + "isV====", "oncreate");

        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            push = (HiBoyPush) getArguments().getSerializable("param1");
            sourceTag = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = (FragmentRewardContentBinding) inflate(R.layout.fragment_reward_content);
        // A type other than the three constants adds no holder and leaves both views at the
        // layout's default visibility.
        switch (push.getType()) {
            case TYPE_VIDEO:
                binding.frameAudioVideoContainer.setVisibility(View.VISIBLE);
                videoHolder = new RewardVideoHolder();
                videoHolder.setData(push.getVideoBean());
                // Index 0 places the player view first among the container's children.
                binding.frameAudioVideoContainer.addView(videoHolder.getRootView(), 0);
                binding.imgReward.setVisibility(View.GONE);
                break;
            case TYPE_IMAGE:
                binding.frameAudioVideoContainer.setVisibility(View.GONE);
                binding.imgReward.setVisibility(View.VISIBLE);
                ImageLoader.load(binding.imgReward, push.getImgUrl());
                break;
            case TYPE_AUDIO:
                binding.frameAudioVideoContainer.setVisibility(View.VISIBLE);
                audioHolder = new RewardAudioHolder();
                audioHolder.setUserIcon(push.getIcon());
                audioHolder.setData(push.getAudioBean());
                binding.frameAudioVideoContainer.addView(audioHolder.getRootView(), 0);
                binding.imgReward.setVisibility(View.GONE);
                break;

        }
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) activity;
        } else {
            // Attaching to a host without the listener fails immediately instead of later in
            // onButtonPressed.
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the detached activity; onButtonPressed
        // then does nothing.
        mListener = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.e(TAG + push.getName(), String.valueOf(hidden));
    }

    /**
     * Video restarts only when the fragment is also the visible page; audio is not resumed here.
     */
    @Override
    public void onResume() {
        if (videoHolder != null && getUserVisibleHint())
            videoHolder.restartVideo();
        super.onResume();

    }

    @Override
    public void onPause() {
        if (videoHolder != null)
            videoHolder.pauseVideo();
        if (audioHolder != null)
            audioHolder.pausePlay();
        super.onPause();
    }


    /**
     * Before onCreateView, binding is null and nothing is played or paused, so video waits for
     * onResume to start.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.e(TAG + "isV====", "isVisibleToUser：" + isVisibleToUser);

        if (binding != null) {
            if (isVisibleToUser) {
                if (videoHolder != null)
                    videoHolder.restartVideo();

            } else {
                if (videoHolder != null)
                    videoHolder.pauseVideo();
                if (audioHolder != null)
                    audioHolder.pausePlay();
            }
        }
    }

    /**
     * Only the audio holder is released here; the video holder is just paused in onPause.
     */
    @Override
    public void onDestroy() {
        if (audioHolder != null)
            audioHolder.release();
        super.onDestroy();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


}
