/*
 * Shows the attachment area of an invitation: either three pick buttons for picture, video and
 * voice, or a preview of what was picked, chosen by showType (0 empty, 1 photos, 2 video, 3
 * voice). Picked photos live in the static Constants.mSelectedImage, which this view reads and
 * removes entries from; with photos in mode 1 they appear in a RecyclerView driven by
 * DateMultiPhotoAdapter instead of the three slots. Clicks start pickers or recorders in mode 0
 * and open previews otherwise, while delete taps remove entries and call clearIfEmpty, which
 * resets to mode 0 and notifies the callback with 0. Callers set the callback, photo count and
 * paths before switching modes.
 */
package com.midenix.peanut.date.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalmerel.common.utils.MediaPlayUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.date.adapter.DateMultiPhotoAdapter;
import com.midenix.peanut.questions.HandleTimeUitl;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.PlayViewHelper;

public class SendInvitationMediaView extends LinearLayout implements View.OnClickListener {
	private ImageView pictureFlag,pictureDelete,videoDelete,voiceDelete;
	private ImageView pictureContent,videoContent,voiceContent;
	private RelativeLayout pictureLayout,videoLayout,voiceLayout;
	/**
	 * Told 0 whenever the view falls back to the empty state, so the host can reset its own state.
	 */
	TypeCallback callback;
	/**
	 * Public request codes so that the host activity can match picker results; REQUEST_CODE_PHOTO
	 * is sent by the picture slot in mode 0.
	 */
	public static final int REQUEST_CODE_TEXT = 4;
	public static final int REQUEST_CODE_PHOTO = 17;
	public static final int REQUEST_CODE_AUDIO = 18;
	public static final int REQUEST_CODE_VIDEO = 19;
	public interface TypeCallback{
		void callback(int type);
	}

	/**
	 * Forwarded to IntentUtils.toSelectPic when the picture slot is tapped in mode 0.
	 */
	private int photoCount;
	/**
	 * Current mode; onClick branches on it.
	 */
	private int showType;

	public void setPhotoCount(int photoCount) {
		this.photoCount = photoCount;
	}

	public void setShowType(int showType) {
		this.showType = showType;
		// The photo list replaces the three slots only in mode 1 with a non-empty shared list.
		if (showType == 1 && Constants.mSelectedImage != null && Constants.mSelectedImage.size() > 0) {
			photoRecycler.setVisibility(View.VISIBLE);
			mediaLayout.setVisibility(GONE);
			// The adapter is built once; later calls only hand it the list again and refresh it.
			if (photoAdapter == null) {
				photoAdapter = new DateMultiPhotoAdapter(Constants.mSelectedImage, photoRecycler,getContext());
				photoRecycler.setAdapter(photoAdapter);
				// When the adapter reports that its photos are deleted, the view returns to the
				// empty mode and tells the callback.
				photoAdapter.setmLister(new DateMultiPhotoAdapter.DeleteFinishLister() {
					@Override
					public void onFinish() {
						setShowType(0);
						callback.callback(0);
					}
				});
			} else {
				photoAdapter.setDatas(Constants.mSelectedImage);
				photoAdapter.notifyDataSetChanged();
			}
		} else {
			mediaLayout.setVisibility(View.VISIBLE);
			photoRecycler.setVisibility(GONE);
			switch (showType) {
				// Empty mode: all three slots show their default button images; delete buttons and
				// the flag are INVISIBLE, so they keep their space.
				case 0:
					pictureLayout.setVisibility(View.VISIBLE);
					videoLayout.setVisibility(View.VISIBLE);
					voiceLayout.setVisibility(View.VISIBLE);
					pictureDelete.setVisibility(INVISIBLE);
					videoDelete.setVisibility(INVISIBLE);
					voiceDelete.setVisibility(INVISIBLE);
					pictureFlag.setVisibility(INVISIBLE);
					pictureContent.setImageResource(R.drawable.data_btn_pic);
					videoContent.setImageResource(R.drawable.data_btn_video);
					voiceContent.setImageResource(R.drawable.data_btn_voice);
					break;
				case 1:
					pictureLayout.setVisibility(View.VISIBLE);
					pictureDelete.setVisibility(View.INVISIBLE);
					pictureDelete.setVisibility(View.VISIBLE);
					pictureFlag.setVisibility(View.GONE);
					int size = Constants.mSelectedImage.size();
					switch (size) {
						case 1:
							videoLayout.setVisibility(View.INVISIBLE);
							voiceLayout.setVisibility(View.INVISIBLE);
							pictureDelete.setVisibility(View.VISIBLE);
							ImageLoader.load(pictureContent,Constants.mSelectedImage.get(0));
							break;
						case 2:
							videoLayout.setVisibility(View.VISIBLE);
							videoDelete.setVisibility(View.INVISIBLE);
							voiceLayout.setVisibility(View.INVISIBLE);
							pictureDelete.setVisibility(View.VISIBLE);
							videoDelete.setVisibility(View.VISIBLE);
							ImageLoader.load(pictureContent,Constants.mSelectedImage.get(0));
							ImageLoader.load(videoContent,Constants.mSelectedImage.get(1));
							break;
						case 3:
							videoLayout.setVisibility(View.VISIBLE);
							videoDelete.setVisibility(View.INVISIBLE);
							voiceLayout.setVisibility(View.VISIBLE);
							voiceDelete.setVisibility(View.INVISIBLE);
							pictureDelete.setVisibility(View.VISIBLE);
							videoDelete.setVisibility(View.VISIBLE);
							voiceDelete.setVisibility(View.VISIBLE);
							ImageLoader.load(pictureContent,Constants.mSelectedImage.get(0));
							ImageLoader.load(videoContent,Constants.mSelectedImage.get(1));
							ImageLoader.load(voiceContent,Constants.mSelectedImage.get(2));
							break;
					}
					break;
				// Video mode uses only the picture slot as a preview with a play icon; the frame
				// image loads only when videoFramePath is non-empty.
				case 2:
					pictureLayout.setVisibility(View.VISIBLE);
					videoLayout.setVisibility(View.GONE);
					voiceLayout.setVisibility(View.GONE);
					pictureFlag.setVisibility(View.VISIBLE);
					videoDelete.setVisibility(View.VISIBLE);
					pictureDelete.setVisibility(View.VISIBLE);
					if (videoFramePath!=null&&videoFramePath.length()>0) {
						ImageLoader.load(pictureContent,videoFramePath);
					}
					pictureFlag.setBackgroundResource(R.drawable.user_play_big);
					break;
				// Voice mode turns the picture slot into a player; the new MediaPlayUtils is kept
				// in the field so that stopMediaVoice can stop it.
				case 3:
					pictureLayout.setVisibility(View.VISIBLE);
					pictureDelete.setVisibility(View.VISIBLE);
					videoLayout.setVisibility(View.GONE);
					voiceLayout.setVisibility(View.GONE);
					pictureFlag.setVisibility(View.VISIBLE);
					pictureFlag.setBackgroundResource(R.drawable.lover_listen_3);
					pictureContent.setImageResource(R.drawable.mail_lover_audio_bg);
					MediaPlayUtils mediaPlayer = new MediaPlayUtils();
					this.mediaPlayer = mediaPlayer;
					// Binds the flag view to play the clip at path, switching between the
					// animation and idle drawables.
					PlayViewHelper.setPlayView(pictureFlag,pictureFlag,path,R.drawable.listen_voice_animation_1,R.drawable.lover_listen_3,mediaPlayer,null);
					break;
			}
		}
	}

	public void setmCallback(TypeCallback mCallback) {
		this.callback = mCallback;
	}

	/**
	 * Both paths are stored before switching to mode 2 because that branch reads videoFramePath
	 * and playback later uses both.
	 */
	public void setPathAndVideoFramePath(String path, String videoFramePath) {
		this.videoFramePath = videoFramePath;
		this.path = path;
		setShowType(2);
	}

	private String videoFramePath;
	private String path;

	/**
	 * Does not refresh the view; it must come before setShowType(3) for the player to get this
	 * path.
	 */
	public void setPath(String path) {
		this.path = path;
	}

	private MediaPlayUtils mediaPlayer;

	/**
	 * Stops only when a player has been created and is currently playing.
	 */
	public void stopMediaVoice(){
		if (mediaPlayer!=null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stopPlay();
			}
		}
	}

	private RecyclerView photoRecycler;
	private LinearLayout mediaLayout;
	private DateMultiPhotoAdapter photoAdapter;

	public SendInvitationMediaView(Context context,AttributeSet attrs){
		super(context, attrs);
		View view = LayoutInflater.from(context).inflate(R.layout.invitation_media_layout, this);
		pictureLayout = (RelativeLayout) view.findViewById(R.id.invitation_media_picture_layout);
		videoLayout = (RelativeLayout) view
                .findViewById(R.id.invitation_media_video_layout);
		voiceLayout = (RelativeLayout) view
                .findViewById(R.id.invitation_media_voice_layout);
		pictureContent = (ImageView) view.findViewById(R.id.invitation_media_picture_content);
		videoContent = (ImageView) view.findViewById(R.id.invitation_media_video_content);
		voiceContent = (ImageView) view.findViewById(R.id.invitation_media_voice_content);
		pictureDelete = (ImageView) view.findViewById(R.id.invitation_media_picture_delete);
		videoDelete = (ImageView) view.findViewById(R.id.invitation_media_video_delete);
		voiceDelete = (ImageView) view.findViewById(R.id.invitation_media_voice_delete);
		pictureFlag = (ImageView) view.findViewById(R.id.invitation_media_picture_flag);
		photoRecycler = (RecyclerView) view.findViewById(R.id.invitation_date_recycler);
		mediaLayout = (LinearLayout) view.findViewById(R.id.date_media_layou);
		pictureLayout.setOnClickListener(this);
		videoLayout.setOnClickListener(this);
		voiceLayout.setOnClickListener(this);
		pictureDelete.setOnClickListener(this);
		videoDelete.setOnClickListener(this);
		voiceDelete.setOnClickListener(this);
		// Starts in the empty mode, after every view is found, since setShowType touches all of
		// them.
		setShowType(0);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.invitation_media_picture_layout:
				// In mode 0 the picture slot opens the picker; in mode 1 it enlarges the first
				// photo, which needs the context to be an Activity; in mode 2 it plays the video
				// full screen; mode 3 does nothing here.
				if(showType==0){
					IntentUtils.toSelectPic(getContext(),photoCount,0,REQUEST_CODE_PHOTO);
				}else if(showType==1){
					HandleTimeUitl.showBigPicture((Activity) getContext(),Constants.mSelectedImage.get(0));
				}else if(showType==2){
					IntentUtils.playVideoFullScreen(getContext(), videoFramePath,path);
				}else if(showType==3){
				}
				break;
			case R.id.invitation_media_picture_delete:
				// In mode 1 the first shared photo is removed and its slot hidden; the view resets
				// only once the list is empty.
				if(showType==1){
					pictureLayout.setVisibility(View.GONE);
					Constants.mSelectedImage.remove(0);
					clearIfEmpty();
				}else if(showType==2){
					setShowType(0);
					if (callback!=null) {
						callback.callback(0);
					}
				}else {
					setShowType(0);
					if (callback!=null) {
						callback.callback(0);
					}
				}
				break;
			case R.id.invitation_media_video_layout:
				if(showType==0){
					IntentUtils.startRecordVideoActivity(getContext(),"lover_letter_video");
				}else if(showType==1){
					HandleTimeUitl.showBigPicture((Activity) getContext(),Constants.mSelectedImage.get(1));
				}
				break;
			case R.id.invitation_media_video_delete:
				// Once the picture slot is gone the remaining photos have shifted down, e.g. [a,
				// b, c] becomes [b, c] after the picture delete, so the video photo is then at
				// index 0.
				if(pictureLayout.getVisibility()==View.VISIBLE){
					Constants.mSelectedImage.remove(1);
				}else {
					Constants.mSelectedImage.remove(0);
				}
				clearIfEmpty();
				videoLayout.setVisibility(View.GONE);
				break;
			case R.id.invitation_media_voice_layout:
				// In mode 0 the voice slot opens the voice editor with code 1139; in mode 1 it
				// enlarges the third photo.
				if(showType==0){
					IntentUtils.toEditVoice(getContext(),1139);
				}else if(showType==1){
					HandleTimeUitl.showBigPicture((Activity) getContext(),Constants.mSelectedImage.get(2));
				}
				break;
			case R.id.invitation_media_voice_delete:
				// The voice slot holds the last photo, so the last entry is removed.
				Constants.mSelectedImage.remove(Constants.mSelectedImage.size()-1);
				voiceLayout.setVisibility(View.GONE);
				clearIfEmpty();
				break;
		}
	}

	/**
	 * Resets to the empty mode and notifies the callback only when no shared photos remain.
	 */
	private void clearIfEmpty() {
		if (Constants.mSelectedImage.size() == 0) {
			setShowType(0);
			if (callback!=null) {
				callback.callback(0);
			}
		}
	}
}
