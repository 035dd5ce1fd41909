package com.midenix.peanut.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.bean.MessageInboxView;
import com.midenix.peanut.model.bean.MessageView;
import com.midenix.peanut.model.bean.User;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.ToolsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Column names and URIs for the contacts provider, plus static helpers that read and write
 * conversation rows through a ContentResolver. Most helpers limit rows to those whose
 * conversation_from equals the current user's id.
 */
public class ContactsContract
{
	private static final String logTag = ContactsContract.class.getSimpleName();
	public static final String AUTHORITY = ToolsUtil.getCPAuthorities() + ".provider.ContactsProvider";
	public static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);
	/**
	 * Suffixes are appended to "contacts" exactly as written, so the leading slash decides the
	 * path. "/query_msg_inbox" gives contacts/query_msg_inbox, while "query_conversation" gives
	 * contactsquery_conversation.
	 */
	public static final String QUERY_MSG_INBOX = "/query_msg_inbox";
	public static final String DELETE_MSGINBOX = "/delete_msginbox";
	public static final String INSERT_ONE_DATA = "/insert_one_data";
	public static final String QUERY_CONVERSATION = "query_conversation";//根据USERID查询单条会话
	public static final String UPDATE_ONE_DATA = "update_one_data";//更新单条会话
	public static final String QUERY_INBOX_UNREADCOUNT = "/query_inbox_unreadcount";//查询消息列表未读数
	public static final String UPDATE_UNREADCOUNT = "update_unreadcount";//根据 USERID 更新本地未读数为0
	public static final String UPDATE_RELATION_TAG = "update_relation_tag";//更新 本地RELATION Tag
	
	
	public abstract static class Contacts implements BaseColumns
	{

		public static final String TABLE_NAME = "contacts";
		public static final String UNREADCOUNT = "ureadCount";
		public static final String USER_ICON = "receiveIcon";
		public static final String RECEIVED_ID = "receiveId";
		public static final String USER_NICKNAME = "receiveNickName";
		public static final String USER_ID = "userId";
		public static final String CONTENT = "content";
		public static final String SEND_TIME = "send_time";
		public static final String TAG_CONVERSATION = "tag_conversation";
		public static final String CONVERSATION_FROM = "conversation_from";
		public static final String IS_SCREATE = "IS_SCREATE";
		public static final String IS_REPLY = "is_reply";
		public static final String IS_CREATE = "is_create";
		public static final String IS_SHOW = "is_show";//移除的状态

		public final static String COMMON_SEP = ",";
		/**
		 * receiveId is the primary key, not _id, so the table holds at most one row per receiveId
		 * whatever its conversation_from.
		 */
		public static String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " 
		+ TABLE_NAME 
		+ " (_id INTEGER AUTO_INCREMENT,"
		+ USER_ID + " CHAR(50)," 
		+ RECEIVED_ID + " CHAR(50) PRIMARY KEY,"
		+ UNREADCOUNT +  " INTEGER,"
		+ USER_ICON + " CHAR(100)," 
		+ CONTENT + " CHAR(100)," 
		+ USER_NICKNAME + " CHAR(10)," 
		+ IS_SHOW + " INTEGER," 
		+ TAG_CONVERSATION + " INTEGER," 
		+ CONVERSATION_FROM  + " CHAR," 
		+ IS_SCREATE + " INTEGER," 
		+ IS_REPLY + " INTEGER," 
		+ IS_CREATE + " INTEGER," 
		+ SEND_TIME + " LONG" + " )";
		
		
		public static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
		
		/**
		 * Adds is_reply and is_create to a contacts table created without them.
		 */
		public static String SQL_UPDATE_TABLE = "ALTER TABLE contacts ADD " + IS_REPLY + " INTEGER," + IS_CREATE + " INTEGER";
		
	}

	/**
	 * Returns null when the resolver is null, there is no current user, or the query gives no
	 * cursor. Otherwise returns a list, possibly empty, ordered newest send_time first.
	 * screateType 0 picks ordinary rows, 1 picks secret rows, and any other value keeps only the
	 * conversation_from filter. Rows with is_show = 1 are always left out.
	 */
	public static List<MessageInboxView> getMsgInbox(ContentResolver resolver,int screateType)
	{
	    List<MessageInboxView> msgInboxList = null;
		if (resolver != null)
		{
			List<MessageInboxView> inboxList = new ArrayList<MessageInboxView>();
			Uri uri = Uri.withAppendedPath(AUTHORITY_URI, "contacts" + QUERY_MSG_INBOX);
			String where = Contacts.CONVERSATION_FROM + " = ?";
			User user = PeanutContract .getNewestUser(resolver);
			if(user==null)
			{
				return null;
			}
			 String[] selectArgs = new String[]{
					 user.getUserId()
			 };

			 if (user != null) {
				 if (screateType == 0) {
					                //普通
					                where = user.getSex() == 1 ?
					                 Contacts.CONVERSATION_FROM + " = ?" + " AND " + Contacts.IS_SCREATE + " = 0"
					                : Contacts.CONVERSATION_FROM + " = ?" + " AND " + Contacts.RECEIVED_ID +  "!= 6";
				 }else if (screateType == 1) {
					                //小密圈
					                where = Contacts.CONVERSATION_FROM + " = ?" + " AND " +Contacts.IS_SCREATE + " = 1";
				 }
			 }
			 
			 //去除isshow的 不显示
			 where = where + " AND " + Contacts.IS_SHOW + " != 1";
			// Every branch above leaves exactly one "?", which matches the single user id in
			// selectArgs.
			Cursor cursor = resolver.query(uri, null, where,selectArgs,
					Contacts.SEND_TIME + " DESC");
			if (cursor != null)
			{
				try
				{
					while (cursor.moveToNext())
					{
						MessageInboxView inboxView = new MessageInboxView();
						// 读取本地DB
						inboxView.setUserId(cursor.getString(cursor.getColumnIndex(Contacts.USER_ID)));
						inboxView.setReceiveId(cursor.getString(cursor.getColumnIndex(Contacts.RECEIVED_ID)));
						inboxView.setUreadCount(cursor.getInt(cursor.getColumnIndex(Contacts.UNREADCOUNT)));
						inboxView.setReceiveIcon(cursor.getString(cursor.getColumnIndex(Contacts.USER_ICON)));
						inboxView.setContent(cursor.getString(cursor.getColumnIndex(Contacts.CONTENT)));
						inboxView.setSendTime(cursor.getLong(cursor.getColumnIndex(Contacts.SEND_TIME)));
						inboxView.setReceiveNickName(cursor.getString(cursor.getColumnIndex(Contacts.USER_NICKNAME)));
						inboxView.setConversationType(cursor.getInt(cursor.getColumnIndex(Contacts.TAG_CONVERSATION)));
						inboxView.setConversationFrom(cursor.getString(cursor.getColumnIndex(Contacts.CONVERSATION_FROM)));
						inboxView.setIsSecret(cursor.getInt(cursor.getColumnIndex(Contacts.IS_SCREATE)));
						inboxView.setIsReply(cursor.getInt(cursor.getColumnIndex(Contacts.IS_REPLY)));
						inboxView.setIsCreate(cursor.getInt(cursor.getColumnIndex(Contacts.IS_CREATE)));
						inboxView.setIsShow(cursor.getInt(cursor.getColumnIndex(Contacts.IS_SHOW)));
						inboxList.add(inboxView);
					}

					LogUtil.i(logTag, "begin to hasMessage like data");
				} finally
				{
					if (cursor != null)
					{
						cursor.close();
						cursor = null;

					}
				}
				// The list is published only after the cursor has been read fully and closed.
				msgInboxList = inboxList;
			}else{
				LogUtil.i(logTag, "the cursor is null");
			}
		}else{
			LogUtil.i(logTag, "the argumets is null");
		}
		return msgInboxList;

	}

    /**
     * 插入数据
     */
	public static Uri insertData(ContentResolver resolver, MessageInboxView messageInboxView)
	{
		// Only the insert branch sets uri, so the update branch returns null even when it
		// succeeds. messageInboxView must be non-null, because isConExist reads it before the null
		// check below.
		Uri uri=null;
		if(isConExist(resolver, messageInboxView)){//存在 更新
			LogUtil.d(logTag, "the conversation was exist !!");
			// The stored conversation type wins over the caller's value, and the caller's object
			// is changed to match.
			int convertionTag = getConType(resolver, messageInboxView);
			messageInboxView.setConversationType(convertionTag);
			if (resolver != null && messageInboxView != null)
			{
				Uri updateUri=Uri.withAppendedPath(AUTHORITY_URI, "contacts"+UPDATE_ONE_DATA);
				ContentValues values = toContentValues(messageInboxView);
				User user = PeanutContract.getNewestUser(resolver);
				if(user!=null){
					// Matches on the same receiveId and current user pair that isConExist used.
					int count=resolver.update(updateUri, values, Contacts.RECEIVED_ID + " = ?"+" AND "+Contacts.CONVERSATION_FROM+" = ?", 
							new String[]{
							messageInboxView.getReceiveId(),
							user.getUserId()
					});
					LogUtil.d(logTag, "updateConversation count = " + count);
				}
			}else{
				LogUtil.e(logTag, "updateConversation the resolver or inbox is null");
			}
		}else{
			if (resolver != null && messageInboxView != null)
			{
				uri = resolver.insert(Uri.withAppendedPath(AUTHORITY_URI,"contacts"+INSERT_ONE_DATA), toContentValues(messageInboxView));
			}else{
				LogUtil.e(logTag, "the resolver or inbox is null");
			}
		}
		return uri;
	}

    /**
     * 判断会话是否存在
     */
    public static boolean isConExist(ContentResolver resolver, MessageInboxView messageInboxView)
    {
    	// A row exists only when both receiveId and conversation_from (the current user's id)
    	// match. Returns false without a resolver or a current user.
    	boolean isExist=false;
        if (resolver != null)
        {
            Uri uri = Uri.withAppendedPath(AUTHORITY_URI, "contacts" + QUERY_MSG_INBOX);
            User user = PeanutContract.getNewestUser(resolver);
             if(user==null){
            	 return false;
             }
             String[] selectArgs=new String[]{
                     messageInboxView.getReceiveId(),
            		 user.getUserId()
             };
            Cursor cursor = resolver.query(uri, null, Contacts.RECEIVED_ID + " = ?"+" AND "+Contacts.CONVERSATION_FROM+" = ?",
            		selectArgs, null);
            try
            {
                isExist=cursor!=null&&cursor.getCount()>0;
            } finally
            {
                if (cursor != null)
                {
                    cursor.close();
                }
            }
        } else
        {
            LogUtil.i(logTag, "the argumets is null");
        }
        return isExist;
    }

    /**
     * 根据id 和 conversationfrom 获取会话类型，取不到时返回-1
     */
    public static int getConType(ContentResolver resolver, MessageInboxView messageInboxView) 
    {
        // Returns -1 when there is no current user, no row, or any exception. A null cursor throws
        // at moveToFirst, lands in the catch, and also gives -1.
        int convertionTag = -1;
        if (resolver != null) 
        {
            Uri uri = Uri.withAppendedPath(AUTHORITY_URI, "contacts" + QUERY_MSG_INBOX);
            User user = PeanutContract.getNewestUser(resolver);
            if(user==null)
            {
                return -1;
            }
            String id = messageInboxView.getReceiveId();
            String from = user.getUserId();
            
             String[] selectArgs = new String[]{
                                                id,from
                                               };
             
            Cursor cursor = null;
            try
            {
	        	 //先从DB中取原来的值
	        	 cursor = resolver.query(uri, null, Contacts.RECEIVED_ID + " = ?" + " AND " + Contacts.CONVERSATION_FROM + " = ?",
	        			 selectArgs, null);

                    //DB存在则把原来的值赋进去
                    if (cursor.moveToFirst())
                    {
                        // 读取本地DB
                        convertionTag = cursor.getInt(cursor.getColumnIndex(Contacts.TAG_CONVERSATION));
                        LogUtil.i("CON_TAG", "the exist convertion type =" + convertionTag);
                    } else {
                        convertionTag = -1;
                    }

            } catch (Exception e)
            {
                convertionTag = -1;
            } finally
            {
                if (cursor != null)
                {
                    cursor.close();
                    cursor = null;
                }
            }

        } else 
        {
            LogUtil.i(logTag, "the argumets is null");
        }
        return convertionTag;
    }
	
	
	
	
	/**
	 * is_create is not written here. Only updateRelationTag changes it, so updates through this
	 * map leave its stored value alone.
	 */
	private static ContentValues toContentValues(MessageInboxView inboxView)
	{
		ContentValues values = new ContentValues();
		values.put(Contacts.USER_ID, inboxView.getUserId());
		values.put(Contacts.RECEIVED_ID, inboxView.getReceiveId());
		values.put(Contacts.UNREADCOUNT, inboxView.getUreadCount());
		values.put(Contacts.USER_ICON, inboxView.getReceiveIcon());
		values.put(Contacts.CONTENT, inboxView.getContent());
		values.put(Contacts.SEND_TIME, inboxView.getSendTime());
		values.put(Contacts.USER_NICKNAME, inboxView.getReceiveNickName());
		values.put(Contacts.TAG_CONVERSATION, inboxView.getConversationType());
		values.put(Contacts.CONVERSATION_FROM, inboxView.getConversationFrom());
		values.put(Contacts.IS_SCREATE, inboxView.getIsSecret());
		values.put(Contacts.IS_REPLY, inboxView.getIsReply());
		values.put(Contacts.IS_SHOW, inboxView.getIsShow());
		return values;
	}

	/**
	 * Null arguments throw. An empty list still calls bulkInsert with a zero-length array. Rows
	 * are sent without the existence check that insertData makes.
	 */
	public static int insertAllData(ContentResolver resolver, List<MessageInboxView> list){
		if (resolver == null ||list == null)
		{
			throw new NullPointerException("the resolver or list is null");
		}
			Uri uri = Uri.withAppendedPath(AUTHORITY_URI, "contacts" + INSERT_ONE_DATA);
		ContentValues [] values = new ContentValues[list.size()];
		for(int i=0;i<list.size();i++)
		{
			values[i]=toContentValues(list.get(i));
		}
		LogUtil.i(logTag, "the bulk insert data size is :" + values.length);
		return  resolver.bulkInsert(uri, values);
	}
	

	  /**
     * 获取未读消息数
     */
    public static int statisticsUnreadCount(ContentResolver resolver) {
        // Sums ureadCount over the current user's rows. When the user's sex is 0, receiveId 6 is
        // left out. Returns 0 without a resolver or user id, or when no row comes back.
        int readCount = 0;
        if (resolver != null) {
            Uri uri = Uri.withAppendedPath(AUTHORITY_URI, "contacts"
                    + QUERY_INBOX_UNREADCOUNT);
            String where = Contacts.CONVERSATION_FROM + " = ?";
            if (MyApplication.getInstance().getUserView() != null && MyApplication.getInstance().getUserView().getSex() == 0) {
                where = where + " AND " + Contacts.RECEIVED_ID + " != 6";
            }
            String id = MyApplication.getInstance().getUser_2().getUserId();
            if(StringUtil.isEmpty(id)){
                return readCount;
            }

            String[] selectArgs = new String[]{
                    id
            };

            String[] projection = new String[]{
                    "sum(" + Contacts.UNREADCOUNT + ")"
            };

            Cursor cursor = null;
            try {
                cursor = resolver.query(uri, projection, where, selectArgs, null);
                if (cursor != null && cursor.moveToFirst()) {
                    readCount = cursor.getInt(0);
                }

            } finally {
                if (cursor != null) {
                    cursor.close();
                    cursor = null;
                }
            }
        }
        return readCount;
    }
	
    /**
     * 获取未读消息数
     */
    public static int statisticsUnreadMsgCount(ContentResolver resolver) {
        // Same sum as statisticsUnreadCount, but for sex 0 it leaves out receiveId 5 instead of 6.
        // Example: with unread 2 on receiveId 5, 3 on 6 and 4 on 7, that method returns 6 and this
        // one returns 7.
        int readCount = 0;
        if (resolver != null) {
            Uri uri = Uri.withAppendedPath(AUTHORITY_URI, "contacts"
                    + QUERY_INBOX_UNREADCOUNT);
            String where = Contacts.CONVERSATION_FROM + " = ?";
            if (MyApplication.getInstance().getUserView() != null && MyApplication.getInstance().getUserView().getSex() == 0) {
                where = where + " AND " + Contacts.RECEIVED_ID + " != 5";
            }
            String id = MyApplication.getInstance().getUser_2().getUserId();
            if(StringUtil.isEmpty(id)){
                return readCount;
            }

            String[] selectArgs = new String[]{
                    id
            };

            String[] projection = new String[]{
                    "sum(" + Contacts.UNREADCOUNT + ")"
            };

            Cursor cursor = null;
            try {
                cursor = resolver.query(uri, projection, where, selectArgs, null);
                if (cursor != null && cursor.moveToFirst()) {
                    readCount = cursor.getInt(0);
                }

            } finally {
                if (cursor != null) {
                    cursor.close();
                    cursor = null;
                }
            }
        }
        return readCount;
    }
    
	public static int delectMsgInbox(ContentResolver resolver, String userId){
		int flag=0;
		if(resolver!=null&&!StringUtil.isEmpty(userId)){
			LogUtil.i(logTag, "delete the msginboxId ：："+userId);
			Uri uri=Uri.withAppendedPath(AUTHORITY_URI, "contacts"+DELETE_MSGINBOX);
			String[] args=new String[]{
					userId
			};
		
		}
		return flag;
	}

	
	/**
	 * 根据id 判断会话是否存在
	 */
   public static boolean queryConversationById(ContentResolver resolver,String recevierId ){
	  // Matches on receiveId alone, not limited to the current user. The finally block closes the
	  // cursor even on the early return true.
	  boolean isExist=false;
	  if(resolver!=null&&!StringUtil.isEmpty(recevierId)){
		  Uri uri=Uri.withAppendedPath(AUTHORITY_URI, "contacts"+QUERY_CONVERSATION);
		  String args[]=new String[]{
				  recevierId
		  };
		  Cursor cursor=null;
		  try{
		  cursor=resolver.query(uri, null, Contacts.RECEIVED_ID+" = ?", args, null);
		if(cursor!=null&&cursor.getCount()!=0){
			int count=cursor.getCount();
			return true;
		}
		  }finally{
			  if(cursor!=null)
				  cursor.close();
		  }
	  }
	  
	  return isExist;
   }
   
   /**查询收费粉丝的消息显示数目*/
	public static int queryUnReadCount(ContentResolver resolver,MessageView msgView){
		// msgView must be non-null, because the guard reads it. Returns 0 when there is no
		// matching row.
		int count=0;
		if(resolver==null||StringUtil.isEmpty(msgView.getReceiveId())) {
			LogUtil.e("queryUnReadCount", "the resolver or id is null!!");
		}else{
			Uri uri=Uri.withAppendedPath(AUTHORITY_URI, "contacts"+QUERY_CONVERSATION);
			// The lookup key is the other party. Example: when the current user is "A" and the
			// message has sendId "B" and receiveId "A", the row for "B" is read.
			String requestId=msgView.getReceiveId().equals(MyApplication.getInstance().getUser_2().getUserId())?msgView.getSendId():msgView.getReceiveId();
			
			String args[]=new String[]{
					requestId
			};
			Cursor cursor=null;
			try{
				cursor=resolver.query(uri, null, Contacts.RECEIVED_ID+" = ?", args, null);
				if(cursor!=null&&cursor.getCount()!=0){
						if(cursor.moveToFirst()){
							count=cursor.getInt(cursor.getColumnIndex(Contacts.UNREADCOUNT));
						}
				} 
			}finally{
				if(cursor!=null)
				{
					cursor.close();
				}
			}
			
		}
		
		return count;
	}
	
	/** 更新未读*/
	public static void updateUnreadCountZero(ContentResolver resolver,MessageInboxView inboxView){
		// Sets ureadCount to 0 on every row whose receiveId is the other party. When the view's
		// receiveId is the current user, the other party is the view's userId.
		int count=0;
		if(inboxView==null){
			LogUtil.e(logTag, "the inbox is null");
		}else{
			Uri uri=Uri.withAppendedPath(AUTHORITY_URI, "contacts"+UPDATE_UNREADCOUNT);
			//根据userId更新本地
			String ReceiveID=inboxView.getReceiveId().equals(MyApplication.getInstance().getUser_2().getUserId())?inboxView.getUserId():inboxView.getReceiveId();

			String[] args=new String[]{
				ReceiveID
			};
			
			ContentValues values=new ContentValues();
			values.put(Contacts.UNREADCOUNT, count);
			resolver.update(uri, values, Contacts.RECEIVED_ID+" = ?", args);
			
		}
		
	}
	
	
	/**更新本地relation tag*/
	public static void updateRelationTag(ContentResolver resolver,String fromId,int isCreatTag){
		
		// Returns silently on a null resolver or an empty id. Otherwise it sets is_create on all
		// rows with that receiveId.
		if(resolver==null||StringUtil.isEmpty(fromId)){
			LogUtil.e(logTag, "updateRelationTag error !!!");
			return ;
		}else{
			Uri uri=Uri.withAppendedPath(AUTHORITY_URI, "contacts"+UPDATE_RELATION_TAG);
			String [] args = new String[]{
					fromId
			};
			ContentValues values=new ContentValues();
			values.put(Contacts.IS_CREATE, isCreatTag);
			
			int count=resolver.update(uri, values, Contacts.RECEIVED_ID+" = ?", args);
			LogUtil.d(logTag, "updateRelationTag success --> "+count);
		}
		
	}
}
