/*
 * Uploads recorded audio for a sound-recording activity and routes each result by its request
 * path. Three entry points send the audio to different endpoints. uploadAudioFromDynamic also
 * stores reward context, and together with toolType from setTool this decides whether onSuccess
 * forwards the uploaded audio id to putRewardTool, forwards it to putReward, or hands the response
 * to the activity. Other branches handle order and material endpoints by closing the progress
 * dialog, finishing the activity and posting refresh events on EventBus.
 */
package com.midenix.peanut.viewModel;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.utils.UserPreference;
import com.dalmerel.viewModel.LibraryModel;
import com.midenix.peanut.event.RefreshGirlRewardList;
import com.midenix.peanut.event.RefreshGirlRewardListTool;
import com.midenix.peanut.model.response.PutAudioDynamicResponse;
import com.midenix.peanut.model.response.PutAudioSignResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.view.activityimpl.SoundRecordActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SoundRecordModel extends LibraryModel<SoundRecordActivity> {


    /**
     * Reward context stored by uploadAudioFromDynamic and read when the audio upload response
     * arrives.
     */
    boolean isReward;
    String targetId;
    private int toolType;
    String rewardNote;

    public SoundRecordModel(SoundRecordActivity view) {
        super(view);
    }


    public void uploadAudio(int codeType, String path) {
        NetworkDataApi.putAudioSign(codeType, path, this);
    }

    public void uploadAudioFromLoverLetter(int codeType, String path) {
        NetworkDataApi.putAudioFromLoverLetter(codeType, path, this);
    }

    /**
     * A null targetId or rewardNote leaves the previously stored value in place, so values from an
     * earlier call carry over.
     */
    public void uploadAudioFromDynamic( int codeType,  String path,boolean isReward,String targetId,  String rewardNote) {
        if (targetId!= null) {
            this.targetId = targetId;
        }
        this.isReward =isReward;
        if (rewardNote!=null) {
            this.rewardNote = rewardNote;
        }
        NetworkDataApi.putAudioFromDynamic(codeType, path,  this);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        response.getErrorCode();
        if ("/space/putAudioSign.gg".equals(url)) {
            if (response.isSuccessful()) {
                mView.onUploadSignResponse(true);
            } else {
                mView.onUploadSignResponse(false);
            }
        } else if ("/plugin/loveLetter/putAudio.gg".equals(url)) {
            if (response.isSuccessful()) {
                PutAudioSignResponse response1 = (PutAudioSignResponse) response;
                mView.onUploadSignResponseByLetter(response1, true);
            } else {
                mView.onUploadSignResponseByLetter(null, false);
            }
        } else if ("/upload/uploadAudio.gg".equals(url)) {
            // With toolType 1, the media id goes to putRewardTool with the fixed argument 3. Any
            // other tool type sends it to putReward with the stored note.
            if (isReward) {
                if (toolType == 1) {
                    if (response.isSuccessful()) {
                        List<String> mediaIds = new ArrayList<>();
                        mediaIds.add(((PutAudioDynamicResponse) response).getContent().get_id());
                        NetworkDataApi.putRewardTool(mediaIds, targetId, 3,  this);
                    } else {
                        // Every failed audio-upload branch reports through
                        // onUploadSignResponseByLetter(null, false), whichever path was taken.
                        mView.onUploadSignResponseByLetter(null, false);
                    }
                } else {
                    if (response.isSuccessful()) {
                        List<String> mediaIds = new ArrayList<>();
                        mediaIds.add(((PutAudioDynamicResponse) response).getContent().get_id());
                        NetworkDataApi.putReward(mediaIds, targetId, rewardNote, this);
                    } else {
                        mView.onUploadSignResponseByLetter(null, false);
                    }
                }
            } else {
                if (response.isSuccessful()) {
                    PutAudioDynamicResponse response1 = (PutAudioDynamicResponse) response;
                    mView.uploadDynamicResult(response1);
                } else {
                    mView.onUploadSignResponseByLetter(null, false);
                }
            }
        } else if(url.equals("/plugin/hiGirl/addGirlAnswerOrder.gg")){
            DialogUtils.closeProgressFragment();
            if (response.isSuccessful()) {
                UIUtils.showToast("参与成功");
                mView.finish();
                IntentUtils.startMyRewardListGirlActivity(mView);
                EventBus.getDefault().post(new RefreshGirlRewardList());
            } else {
                // -3101 only shows the server message. -3102 also closes the screen, opens the
                // reward list and posts a refresh, as the success path does, but without the
                // success toast.
                int errorCode = response.getErrorCode();
                if (errorCode == -3101) {

                } else if (errorCode == -3102) {
                    mView.finish();

                    IntentUtils.startMyRewardListGirlActivity(mView);
                    EventBus.getDefault().post(new RefreshGirlRewardList());
                }

                // The server message is shown only when it is non-null and non-empty.
                if (response.getErrorMsg()!=null && !response.getErrorMsg().equals("") ) {
                    UIUtils.showToast(response.getErrorMsg());
                }
            }
        }  else if(url.equals("/tool/uploadSeduceMaterial.gg")){
            DialogUtils.closeProgressFragment();
            // The activity finishes before the result is checked, so it closes whatever the
            // outcome.
            mView.finish();
            if (response.isSuccessful()) {
                UIUtils.showToast("应撩图片素材发送成功");
                EventBus.getDefault().post(new RefreshGirlRewardListTool());
                // Records per user that a reward tool has been used; this flag is only ever set to
                // true here.
                if (!SharePreferenceUtil.getBoolean("USED_REWARD_TOOL" + UserPreference.getUserId(), false)) {
                    SharePreferenceUtil.saveBoolean("USED_REWARD_TOOL" + UserPreference.getUserId(), true);
                }
            } else {
                UIUtils.showToast("应撩图片素材保存失败");
            }
        }
        // Returns true without calling super.onSuccess, whereas onFailure does delegate to the
        // superclass.
        return true;
    }

    @Override
    public boolean onFailure(String url, HttpException error) {
        if ("/space/putAudioSign.gg".equals(url)) {
            mView.onUploadSignResponse(false);
        } else if ("/plugin/loveLetter/putAudio.gg".equals(url)) {
            // A love-letter failure reports through onUploadSignResponse, not the letter callback
            // used on success.
            mView.onUploadSignResponse(false);
        } else if ("/upload/uploadAudio.gg".equals(url)) {
            mView.uploadDynamicResult(null);
        } else if(url.equals("/plugin/hiGirl/addGirlAnswerOrder.gg")){
            UIUtils.showToast("订制語音发送失败，该订制已过期");
            mView.finish();
            EventBus.getDefault().post(new RefreshGirlRewardList());
        }
        return super.onFailure(url, error);
    }

    /**
     * Must be called before the audio upload response arrives; the default value 0 selects
     * putReward.
     */
    public void setTool(int tool) {
        toolType = tool;
    }
}
