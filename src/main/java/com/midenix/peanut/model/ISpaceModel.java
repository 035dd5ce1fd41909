/*
 * User space operations: profile and tag reads and edits, photo upload and deletion,
 * question-and-answer lists, notes, praise, collections, invitations and greetings. Every method
 * returns nothing and reports through a NetWorkCallBack, so results arrive later and callers must
 * not expect them on return. Paged calls take either page/pageSize or start/num pairs, so a caller
 * switching between them must convert.
 */
package com.midenix.peanut.model;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.bean.UserTagView;

import java.util.List;

public interface ISpaceModel {

	/**
	 * Unlike the other methods here, the callback is not the last parameter; CityId follows it.
	 */
	public void getUserInfo(int Sex, int PageIndex, int PageSize,
			int MinAge, String userConfig, int Sort,
			NetWorkCallBack callback, String CityId);

	/**
	 * Same shape as the upload in ICompleteUserInfoOneModel: the callback comes first, then the
	 * file path.
	 */
	public void upload(NetWorkCallBack callback, String pathStr);

	public void notesPraise(String userNotesId, String userConfig, NetWorkCallBack callback);

	public void delPhoto(String photoId, NetWorkCallBack callback);

	public void updatePassword(String password, String token,
			NetWorkCallBack callback);

	public void getUserTagList(NetWorkCallBack callback);

	public void updateUserTag(List<UserTagView> list,
			NetWorkCallBack callback);

	public void getMeUserInfo(int sourceType, int userType, int editType,
			int status, NetWorkCallBack callback);

	/**
	 * Every profile field except NickName and HomePlace is passed as an int code.
	 */
	public void updateUserInfo(String NickName, int Age, int Height,
			String HomePlace, int Income, int Education, int Marriage,
			int IsChild, int Smoking, int Drink, int Relationship, int Work,
			int Constellation, int NativePlace, NetWorkCallBack callback);

	public void updateUserSign(String sign, NetWorkCallBack callback);

	/**
	 * Pages by start offset and count rather than by page number.
	 */
	public void getQAById(String userId, String qaId, int start, int num,
			NetWorkCallBack callback);

	public void getCommonQA(String userId, String qaId, int start, int num,
			NetWorkCallBack callback);

	public void answer(String qAId, String content, String userConfig,
			int Sex, NetWorkCallBack callback);

	public void getCommonQAList(String userId, int start, int num,
			NetWorkCallBack callback);

	/**
	 * Takes no user id, unlike getCommonQAList.
	 */
	public void getMeQAList(int start, int num, NetWorkCallBack callback);

	public void score(String id, int companyscore,
			NetWorkCallBack callback);

	public void getEditorQuestion(long userId, NetWorkCallBack netWorkCallBack);

	public void getRandomQuestion(String userId, NetWorkCallBack callback);

	public void getPhotos(long userId, NetWorkCallBack callback);

	public void getUserQuestion(String userId, NetWorkCallBack callback);
	
	/**
	 * 收藏的人
	 * @param pageNo
	 * @param pageSize
	 * @param netWorkCallBack
	 */
	public void getCollectMe(int pageNo, int pageSize, final NetWorkCallBack netWorkCallBack);
	
	
	/**
	 * 我收藏的人
	 * @param pageNo
	 * @param pageSize
	 * @param netWorkCallBack
	 */
	public void getMeCollect(int pageNo, int pageSize, NetWorkCallBack netWorkCallBack);
	
	/**
	 * 收藏用户
	 * @param inviteUser
	 * @param netWorkCallBack
	 */
	public void collect(String inviteUser, NetWorkCallBack netWorkCallBack);
	
	/**
	 * 取消收藏用户
	 * @param followId
	 * @param userConfig
	 * @param netWorkCallBack
	 */
	public void cancelCollect(String followId, String userConfig, NetWorkCallBack netWorkCallBack);
	
	/**
	 * 获取心情标签
	 * @param userId
	 * @param netWorkCallBack
	 */
	public void getMoodLabel(long userId,NetWorkCallBack netWorkCallBack);

	/**
	 * 升级VIP,邀请大头像，邀请完整资料
	 * @param userId
	 * @param objectType
	 * @param netWorkCallBack
	 */
	public void invitePerfectInfo(long userId, int objectType,
			NetWorkCallBack netWorkCallBack);
	
	/**
	 * 邀请上传头像
	 * @param userConfig
	 * @param netWorkCallBack
	 */
	public void inviteUploadPic(String userConfig, NetWorkCallBack netWorkCallBack);

	/**
	 * 邀请写信
	 * @param type 类型
	 * @param touserId 目标用户id
	 * @param netWorkCallBack
	 */
	public void sendInviteLetter(final int type, final long touserId, final NetWorkCallBack netWorkCallBack);

	/**
	 * 获取日志列举列表
	 * @param page 当前页
	 * @param pageSize 每页数量
	 * @param userConfig 用户加密配置
	 * @param netWorkCallBack
	 */
	public void getUserNotesList(int page, int pageSize, int charming, int sort, String userConfig, NetWorkCallBack netWorkCallBack);

	/**
	 * 日志点赞
	 * @param notesId 日志id
	 * @param netWorkCallBack
	 */
	public void spacePraise(long notesId, final int type, NetWorkCallBack netWorkCallBack);
	
	/**
	 * Like getUserNotesList but with no userConfig argument, and the sort parameter is named
	 * sortBody.
	 */
	public void getMeNotesList(int page, int pageSize, int charming,
                               int sortBody, final NetWorkCallBack netWorkCallBack);

	public void delUserNotes(String noteId, NetWorkCallBack callback);

	/**
	 * Takes two config strings, userConfig and toUserConfig, plus a sex value.
	 */
	public void photoPraise(String photoId, String userConfig, String toUserConfig, int sex, NetWorkCallBack callback);

	public void interestedPerson(String userId, NetWorkCallBack callback);

	/**
	 * Sender and receiver ids are passed as strings here, while sendInviteLetter takes a long
	 * target id.
	 */
	public void sendMsg(final int type, final String userId, final String toUserId, final String content, NetWorkCallBack callback);

	/**
	 * Needs only the target user id and the callback.
	 */
	public void sayHi(String userId, NetWorkCallBack callback);

}
