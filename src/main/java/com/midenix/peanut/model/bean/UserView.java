/*
 * Holds one user's profile as a mutable bean: identity, photos and tags, verification and review
 * states, counters, partner preferences, location and personal details, nearly all reached through
 * plain getters and setters. reset writes an edited set of profile values back into the fields and
 * into the existing AreaView objects. checkChange takes the same parameter list in the same order
 * and reports whether those values differ from what is stored, so it only tells something when
 * called before reset with the same values, since reset copies them in. As a Parcelable it carries
 * just userId, userIcon and nickName, so every other field comes back at its default after
 * parceling.
 */
package com.midenix.peanut.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

/**
 * Has no equals or hashCode of its own, so two UserView objects with the same userId are still
 * distinct keys in sets and maps.
 */
public class UserView implements Parcelable{

    private long createTime;
    private int msgPrivilege;   //消息免打扰 0 - 4 1:关闭  0：开启
    private String recReason;  // 推荐原因
    private String password;   // 密码
    private int nationId;
    private int educationId;
    private int industryId;
    private int figureId;
    private int incomeId;
    private int purposeId;
    private int sex;
    private int iconStatus; //用户头像的审核状态 1: 待审核， 2：审核通过， 3:审核失败
    private int userStatus;  //用户的账号状态  正常用户: 1, 会话用户(未注册): 2, 删除用户: 3, 黑名单: 4
    private int notesCount;  //播报数
    private int userQACount;  //恋爱话题数
    private String userId;  //用户ID
    private String sign;    //签名
    private String user_id_show;    //显示ID

    private int userLevel;  //1注册  2用户头像审核过了  3用户手机认证  4用户实名认证  5季度排行  6全国排行  7当月进过排行前三甲
    private int vipLevel;  //是否是VIP用户  0普通  1VIP 2VIP+
    private String distance;
    private int visitNum;  //来访数
    private int visitUnReadNum;  //未读来访数
    private String sexView;  // 择偶标准性别!
    private String satisfied; //择偶标准
    private String want;  //我希望您能
    private String datingType;  //约会类型
    private String datingTime;  //约会时间

    private int idcardStatus;  //认证类型 1：手机号认证  0：未认证
    private int weixinStatus;  //认证类型 1：微信认证  0：未认证

    /**
     * Set only through setCertificateVideo and may stay null; toString prints it through its own
     * toString, or as null.
     */
    private LLVideoBean certificateVideo ; //我的认证视频
    private int certificateVideoState;
    /**
     * 状态  firend fuser era user
     */
    private Integer categoryType ;
    /**
     * Kept apart from certificateVideoState; the two have independent getters and setters and
     * neither is derived from the other.
     */
    private int myCertificateVideoState ;

    /**
     * Public with no accessors, so it is read and written directly; toString leaves it out and it
     * is not parceled.
     */
    public int isShowFirstFollow ;

    /**
     * Like isShowFirstFollow, a public field with no accessor, left out of toString and of
     * parceling.
     */
    public int isShowFollowGetBei;

    private String occupation;      // 职业
    private int occupationId;           // 职业 对应的ID

    /**
     * recReason does not appear in toString and is not carried through a Parcel.
     */
    public void setRecReason(String recReason) {
		this.recReason = recReason;
	}

	public String getRecReason() {
		return recReason;
	}
	
	public String getPassword() {
		return password;
	}

	/**
	 * The value is held exactly as given; toString prints *** when it is set and null when it is
	 * not.
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * createTime is likewise missing from toString and is lost across a Parcel round trip.
	 */
	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	private String userIcon;  //用户头像
    private String nickName;   //用户昵称
    private String age;   //年龄
    private String education;  //教育程度
    /**
     * Stored and returned by reference, so writing into the array obtained from getUserGEO changes
     * this object; toString prints it with Arrays.toString.
     */
    private double[] userGEO;  //用户地址坐标
    private String recommend;   //推荐词
    private long activeTime;   //用户活跃时间
    /**
     * ImageView here is the type visible in this package, since no import brings in another one.
     */
    private List<ImageView> photoList;   //用户的图片组
    /**
     * Because UserTagView.equals compares tagId only, contains, indexOf and remove on this list
     * match entries by tagId.
     */
    private List<UserTagView> userTagViewList;  //用户的个人标签

    private String nation;   //民族
    private long birthday;   //生日
    private String figure;   //体型
    private String industry;  //行业
    private String income;   //收入
    private String purpose;  //交友目的
    private String mobileType;   //手机型号
    private long loginTime;      //注册时间
    /**
     * nativePlace and area are edited in place by reset and compared by checkChange only while
     * non-null; a null one stays null and its arguments are skipped.
     */
    private AreaView nativePlace;  //家乡
    private AreaView area;   //工作所在地
    private String constellation; //星座
    private int isScore;
    private int level;
    private int height;    //身高
    private int weight;    //体重
    private long visitorTime;

    private int isSayHi;  //是否聊过
    private int isCollect;  //是否收藏过
    private String mobileNo;      //用户手机号码
    /**
     * Public field read and written directly; toString omits it.
     */
    public int alipaySign;	//是否使用支付宝

    private int bei;     //被关注数
    private int isPayUser;  //是否是付费用户 //1:付费用户,0:普通用户
    
    public int getMyUserInfoState() {
		return myUserInfoState;
	}

	public void setMyUserInfoState(int myUserInfoState) {
		this.myUserInfoState = myUserInfoState;
	}

	/**
	 * Starts at 0, the same as an int default; it has accessors above and is neither printed nor
	 * parceled.
	 */
	private int myUserInfoState = 0 ;

    /**
     * Also reached through getUserview and setUserview, which read and write this same field.
     */
    private int loveStatus; //别人是否收藏我： 1收藏，2不收藏


    private String voiceSign;   //音频签名


    
    private String coverPic;      // 用户封面图片
    private int signTime;       //声音时长


    private long wishGift;      //礼物数目
    private int isInterestHail;  //是否关注
    

    public int getIsInterestHail() {
		return isInterestHail;
	}

	public void setIsInterestHail(int isInterestHail) {
		this.isInterestHail = isInterestHail;
	}

	public LLVideoBean getCertificateVideo() {
		return certificateVideo;
	}

	public void setCertificateVideo(LLVideoBean certificateVideo) {
		this.certificateVideo = certificateVideo;
	}

	/**
	 * Boxed, so it is null until set, and unboxing it to int at a call site then throws
	 * NullPointerException.
	 */
	public Integer getCategoryType() {
		return categoryType;
	}

	public void setCategoryType(Integer categoryType) {
		this.categoryType = categoryType;
	}

	public int getMyCertificateVideoState() {
		return myCertificateVideoState;
	}

	public void setMyCertificateVideoState(int myCertificateVideoState) {
		this.myCertificateVideoState = myCertificateVideoState;
	}

	public int getCertificateVideoState() {
		return certificateVideoState;
	}

	/**
	 * Despite the parameter name, this writes the int certificateVideoState and leaves the
	 * certificateVideo object untouched.
	 */
	public void setCertificateVideoState(int certificateVideo) {
		this.certificateVideoState = certificateVideo;
	}

	public String getDatingType() {
        return datingType;
    }

    public void setDatingType(String datingType) {
        this.datingType = datingType;
    }

    public String getDatingTime() {
        return datingTime;
    }

    public void setDatingTime(String datingTime) {
        this.datingTime = datingTime;
    }

    public String getSexView() {
        return sexView;
    }

    public void setSexView(String sexView) {
        this.sexView = sexView;
    }

    public String getSatisfied() {
        return satisfied;
    }

    public void setSatisfied(String satisfied) {
        this.satisfied = satisfied;
    }

    public String getWant() {
        return want;
    }

    public void setWant(String want) {
        this.want = want;
    }
    public int getMsgPrivilege() {
        return msgPrivilege;
    }

    public void setMsgPrivilege(int msgPrivilege) {
        this.msgPrivilege = msgPrivilege;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    /**
     * @return 1: 待审核， 2：审核通过， 3:审核失败
     */
    public int getIconStatus() {
        return iconStatus;
    }

    public void setIconStatus(int iconStatus) {
        this.iconStatus = iconStatus;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * notesCount has no increment helper, unlike userQACount, which has increateUserQACount below.
     */
    public int getNotesCount() {
        return notesCount;
    }

    public int getUserQACount() {
        return userQACount;
    }

    /**
     * Also the path taken by increateUserQACount, so a check added here applies to increments as
     * well.
     */
    public void setUserQACount(int userQACount) {
        this.userQACount = userQACount;
    }

    public void setNotesCount(int notesCount) {
        this.notesCount = notesCount;
    }
    public int getVisitNum() {
        return visitNum;
    }

    public void setVisitNum(int visitNum) {
        this.visitNum = visitNum;
    }

    public int getVisitUnReadNum() {
        return visitUnReadNum;
    }

    public void setVisitUnReadNum(int visitUnReadNum) {
        this.visitUnReadNum = visitUnReadNum;
    }

    public long getWishGift() {
        return wishGift;
    }

    public void setWishGift(long wishGift) {
        this.wishGift = wishGift;
    }

    public int getLoveStatus() {
        return loveStatus;
    }

    public void setLoveStatus(int loveStatus) {
        this.loveStatus = loveStatus;
    }

    /**
     * Returns loveStatus, so this and getLoveStatus always give the same value.
     */
    public int getUserview() {
        return loveStatus;
    }

    /**
     * Writes loveStatus, so a later getLoveStatus sees this value.
     */
    public void setUserview(int userview) {
        this.loveStatus = userview;
    }

    public int getWeixinStatus() {
        return weixinStatus;
    }

    public void setWeixinStatus(int weixinStatus) {
        this.weixinStatus = weixinStatus;
    }

    public int getIdcardStatus() {
        return idcardStatus;
    }

    public void setIdcardStatus(int idcardStatus) {
        this.idcardStatus = idcardStatus;
    }

    /**
     * toString prints *** for a set number and null otherwise.
     */
    public String getMobileNo() {
        return mobileNo;
    }

    public int getIsPayUser() {
        return isPayUser;
    }

    public void setIsPayUser(int isPayUser) {
        this.isPayUser = isPayUser;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    /**
     * 重置,用于修改资料时
     */
    public void reset(String nickName,
                      int provinceId, String provinceName, int cityId, String cityName,
                      long birthday, int educationId, String education, int purposeId, String purpose,
                      int ndProvinceId, String ndProvinceName, int ndCityId, String ndCityName,
                      int industryId, String industry, int incomeId, String income, int figureId, String figure,
                      int height, int nationId, String nation){


        // Each argument overwrites its field, except that the location pairs need an existing
        // AreaView and birthday needs a non-zero value.
        this.nickName = nickName;

        // Only the ids and names of an existing work area are replaced; no AreaView is created
        // when area is null, so the province and city arguments are dropped.
        if (getArea() !=null ){
            getArea().setProvinceId(provinceId);
            getArea().setProvinceName(provinceName);
            getArea().setCityId(cityId);
            getArea().setCityName(cityName);
        }

        // The nd-prefixed arguments go to nativePlace under the same rule as area.
        if (getNativePlace() !=null ){
            getNativePlace().setProvinceId(ndProvinceId);
            getNativePlace().setProvinceName(ndProvinceName);
            getNativePlace().setCityId(ndCityId);
            getNativePlace().setCityName(ndCityName);
        }

        // A birthday of 0 keeps the stored one, e.g. stored 5000 with argument 0 leaves 5000.
        if (birthday != 0) {
            this.birthday = birthday;
        }
                // The id and label pairs are assigned without checks, so 0 or null replaces what
                // was there.
                this.educationId = educationId;
            this.education = education;
                this.industryId = industryId;
            this.industry = industry;
                this.incomeId = incomeId;
            this.income = income;
                this.figureId = figureId;
            this.figure = figure;
                this.height = height;
                this.nationId = nationId;
            this.nation = nation;
                this.purposeId = purposeId;
            this.purpose = purpose;



    }

    /**
     * Returns true at the first differing field, in the order nickname, work area, home area,
     * birthday, then the ids; the labels such as provinceName, education or nation are accepted
     * but never compared, so only an id change counts.
     */
    public boolean checkChange(String nickName, int provinceId, String provinceName, int cityId, String cityName, long birthday, int educationId, String education, int purposeId, String purpose, int ndProvinceId, String ndProvinceName, int ndCityId, String ndCityName, int industryId, String industry, int incomeId, String income, int figureId, String figure, int height, int nationId, String nation) {
        // A null stored nickname never reports a change, while a stored name compared with a null
        // argument does, since equals(null) is false.
        if (this.nickName != null && !this.nickName.equals(nickName)) {
            return true;
        }

        // Province is tested before city; both must equal the arguments before the check moves on
        // to nativePlace.
        if (getArea() !=null ){
            if (getArea().getProvinceId() != provinceId) {
                return true;
            }
            if (getArea().getCityId() != cityId) {
                return true;
            }
        }
        if (getNativePlace() !=null ){
            if (getNativePlace().getProvinceId() != ndProvinceId) {
                return true;
            }
            if (getNativePlace().getCityId() != ndCityId) {
                return true;
            }
        }

        // Small birthday differences are tolerated: stored 1000000 and argument 4000000 differ by
        // 3000000, which is no change, while argument 5000000 differs by 4000000 and is one.
        if (Math.abs(this.birthday - birthday) > 3700000L) {
            return true;
        }


                // Ids are compared by value, with height among them; a label passed with an
                // unchanged id is ignored, e.g. new education text while educationId stays 3 still
                // reaches false.
                if (this.educationId != educationId)
                    return true;
                if (this.educationId != educationId)
                    return true;
                if (this.industryId != industryId)
                    return true;
                if (this.incomeId != incomeId)
                    return true;
                if (this.figureId != figureId)
                    return true;
                if (this.height != height)
                    return true;
                if (this.nationId != nationId)
                    return true;
                if (this.purposeId != purposeId)
                    return true;

        // Reached only when every compared field matches, including the case where both AreaView
        // fields are null and their arguments were skipped.
        return false;
    }


    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getVoiceSign() {
        return voiceSign;
    }

    public void setVoiceSign(String voiceSign) {
        this.voiceSign = voiceSign;
    }

    public String getOccupation() {
		return occupation;
	}

	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}

	public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public int getOccupationId() {
		return occupationId;
	}

	public void setOccupationId(int occupationId) {
		this.occupationId = occupationId;
	}
	
	public int getSignTime() {
        return signTime;
    }

    public void setSignTime(int signTime) {
        this.signTime = signTime;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes tags changes this user's
     * tags directly.
     */
    public List<UserTagView> getUserTagViewList() {
        return userTagViewList;
    }

    public void setUserTagViewList(List<UserTagView> userTagViewList) {
        this.userTagViewList = userTagViewList;
    }


    public String getNation() {
        return nation;
    }

    public int getNationId() {
        return nationId;
    }

    public void setNationId(int nationId) {
        this.nationId = nationId;
    }

    public int getEducationId() {
        return educationId;
    }

    public void setEducationId(int educationId) {
        this.educationId = educationId;
    }

    public int getIndustryId() {
        return industryId;
    }

    public void setIndustryId(int industryId) {
        this.industryId = industryId;
    }

    public int getFigureId() {
        return figureId;
    }

    public void setFigureId(int figureId) {
        this.figureId = figureId;
    }

    public int getIncomeId() {
        return incomeId;
    }

    public void setIncomeId(int incomeId) {
        this.incomeId = incomeId;
    }

    public int getPurposeId() {
        return purposeId;
    }

    public void setPurposeId(int purposeId) {
        this.purposeId = purposeId;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public long getBirthday() {
        return birthday;
    }

    /**
     * Unlike reset, this accepts 0 and stores it.
     */
    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getFigure() {
        return figure;
    }

    public void setFigure(String figure) {
        this.figure = figure;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getMobileType() {
        return mobileType;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    /**
     * Returns the stored AreaView, which reset edits in place, so a caller holding it sees those
     * edits.
     */
    public AreaView getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(AreaView nativePlace) {
        this.nativePlace = nativePlace;
    }

    public AreaView getArea() {
        return area;
    }

    /**
     * Like setNativePlace, this is the only way to supply an AreaView that reset can later fill
     * in; reset never creates one.
     */
    public void setArea(AreaView area) {
        this.area = area;
    }


    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public int getIsScore() {
        return isScore;
    }

    public void setIsScore(int isScore) {
        this.isScore = isScore;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }


    public long getVisitorTime() {
        return visitorTime;
    }

    public void setVisitorTime(long visitorTime) {
        this.visitorTime = visitorTime;
    }

    /**
     * As with the tag list, the stored list is returned directly; it is null until setPhotoList is
     * called.
     */
    public List<ImageView> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<ImageView> photoList) {
        this.photoList = photoList;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public double[] getUserGEO() {
        return userGEO;
    }

    public void setUserGEO(double[] userGEO) {
        this.userGEO = userGEO;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public long getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Setting null here makes checkChange skip the nickname comparison.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getIsSayHi() {
        return isSayHi;
    }

    public void setIsSayHi(int isSayHi) {
        this.isSayHi = isSayHi;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    /**
     * Adds through setUserQACount, so a negative count lowers the total, e.g. 5 plus -2 gives 3;
     * int overflow wraps without error.
     */
    public void increateUserQACount(int count) {
        setUserQACount(userQACount + count);
    }


    public String getUser_id_show() {
        return user_id_show;
    }

    public void setUser_id_show(String user_id_show) {
        this.user_id_show = user_id_show;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public int getBei() {
        return bei;
    }

    public void setBei(int bei) {
        this.bei = bei;
    }

    
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
    
    /**
     * Backed by a field declared after the Parcel constructor; the list is returned as stored, not
     * copied.
     */
    public List<GetPersonalDataOptionsBean> getInterests() {
        return interests;
    }

    public void setInterests(List<GetPersonalDataOptionsBean> interests) {
        this.interests = interests;
    }

    public List<String> getCharacters() {
        return characters;
    }

    public void setCharacters(List<String> characters) {
        this.characters = characters;
    }

    public String getDressingStyle() {
        return dressingStyle;
    }

    public void setDressingStyle(String dressingStyle) {
        this.dressingStyle = dressingStyle;
    }

    /**
     * Masks mobileNo and password as *** when set and prints null when unset; createTime,
     * recReason, categoryType, myUserInfoState, isInterestHail and the public fields
     * isShowFirstFollow, isShowFollowGetBei and alipaySign do not appear.
     */
    @Override
    public String toString() {
        return "UserView{" +
                "msgPrivilege=" + msgPrivilege +
                ", nationId=" + nationId +
                ", educationId=" + educationId +
                ", industryId=" + industryId +
                ", figureId=" + figureId +
                ", incomeId=" + incomeId +
                ", purposeId=" + purposeId +
                ", sex=" + sex +
                ", iconStatus=" + iconStatus +
                ", userStatus=" + userStatus +
                ", notesCount=" + notesCount +
                ", userQACount=" + userQACount +
                ", userId='" + userId + '\'' +
                ", sign='" + sign + '\'' +
                ", user_id_show='" + user_id_show + '\'' +
                ", userLevel=" + userLevel +
                ", vipLevel=" + vipLevel +
                ", distance='" + distance + '\'' +
                ", visitNum=" + visitNum +
                ", visitUnReadNum=" + visitUnReadNum +
                ", sexView='" + sexView + '\'' +
                ", satisfied='" + satisfied + '\'' +
                ", want='" + want + '\'' +
                ", datingType='" + datingType + '\'' +
                ", datingTime='" + datingTime + '\'' +
                ", idcardStatus=" + idcardStatus +
                ", weixinStatus=" + weixinStatus +
                ", certificateVideo=" + certificateVideo +
                ", certificateVideoState=" + certificateVideoState +
                ", myCertificateVideoState=" + myCertificateVideoState +
                ", userIcon='" + userIcon + '\'' +
                ", nickName='" + nickName + '\'' +
                ", age='" + age + '\'' +
                ", education='" + education + '\'' +
                ", userGEO=" + Arrays.toString(userGEO) +
                ", recommend='" + recommend + '\'' +
                ", activeTime=" + activeTime +
                ", photoList=" + photoList +
                ", userTagViewList=" + userTagViewList +
                ", nation='" + nation + '\'' +
                ", birthday=" + birthday +
                ", figure='" + figure + '\'' +
                ", industry='" + industry + '\'' +
                ", income='" + income + '\'' +
                ", purpose='" + purpose + '\'' +
                ", mobileType='" + mobileType + '\'' +
                ", loginTime=" + loginTime +
                ", nativePlace=" + nativePlace +
                ", area=" + area +
                ", constellation='" + constellation + '\'' +
                ", isScore=" + isScore +
                ", level=" + level +
                ", height=" + height +
                ", weight=" + weight +
                ", visitorTime=" + visitorTime +
                ", isSayHi=" + isSayHi +
                ", isCollect=" + isCollect +
                ", mobileNo='" + (mobileNo == null ? null : "***") + '\'' +
                ", bei=" + bei +
                ", isPayUser=" + isPayUser +
                ", loveStatus=" + loveStatus +
                ", voiceSign='" + voiceSign + '\'' +
                ", occupation='" + occupation + '\'' +
                ", coverPic='" + coverPic + '\'' +
                ", occupationId=" + occupationId +
                ", signTime=" + signTime +
                ", wishGift=" + wishGift + 
                ", password=" + (password == null ? null : "***")+
                ", interests=" + interests +
                ", characters=" + characters +
                ", dressingStyle=" + dressingStyle+
                '}';
    }
    
    /**
     * Leaves every field at its default, e.g. null lists and AreaViews, so reset and checkChange
     * skip the area parts until setArea or setNativePlace is called.
     */
    public UserView() {}

    /**
     * Android uses this creator to rebuild instances from a Parcel; createFromParcel delegates to
     * the Parcel constructor.
     */
    public static final Parcelable.Creator<UserView> CREATOR = new Parcelable.Creator<UserView>() {
        @Override
        public final UserView createFromParcel(Parcel in) {
            return new UserView(in);
        }

        @Override
        public final UserView[] newArray(int cap) {
            // The array entries start as null for the caller to fill.
            return new UserView[cap];
        }

    };

    /**
     * 0 declares no special objects such as file descriptors among the written values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes userId, userIcon and nickName in that order; the Parcel constructor must read them in
     * the same order, so a new field has to be added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(userId);
        parcel.writeString(userIcon);
        parcel.writeString(nickName);
    }

    /**
     * Fills the same three fields in write order; everything else keeps its default, e.g. sex 0
     * and photoList null.
     */
    public UserView(Parcel parcel) {
        this.userId = parcel.readString();
        this.userIcon = parcel.readString();
        this.nickName = parcel.readString();
    }
    /**
     * Declared after the methods that use them, which Java allows; none of the three is parceled.
     */
    private List<GetPersonalDataOptionsBean> interests ;  // 兴趣爱好
    private List<String> characters ;   // 性格
    private String dressingStyle ;      // 个性装扮

}
