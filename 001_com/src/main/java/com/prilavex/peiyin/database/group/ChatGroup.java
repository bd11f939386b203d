/*
 * Holds one chat group both as a Gson-mapped server object and as an xUtils row in the ChatGroup
 * table, with local-only state beside it such as unread count, the latest message preview, the
 * tip-push and report flags and pre-input text. The local key id is built by the account and
 * taldelor setters, so the same server group stored for two accounts gets two rows. copyFrom
 * overwrites this instance from another, getDegreeofPerfection scores four profile fields, and
 * compare orders groups by their latest message time, newest first.
 */
package com.prilavex.peiyin.database.group;

import com.prilavex.peiyin.callTeacher.foreigner.CommonBean;
import com.welvonor.publicutils.StringUtils;
import com.google.gson.annotations.SerializedName;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.NotNull;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.db.annotation.Unique;

import java.io.Serializable;
import java.util.Comparator;

import refactor.common.base.FZBean;

/**
 * 群组chat item实体.
 */
@Table(name = "ChatGroup")
public class ChatGroup extends CommonBean implements Serializable,Comparator<ChatGroup>,FZBean{
    /**
     * Four level codes from 0 (not a member) to 3 (member); nothing in this class checks the level
     * field against them.
     */
    public static final int LEVER_NOT_MEMBER = 0;
    public static final int LEVER_CREATOR = 1;
    public static final int LEVEL_ADMIN = 2;
    public static final int LEVEL_MEMBER = 3;
    @Transient
    private static final long serialVersionUID = 1L;
    /**
     * The local key, built by setAccountName and setTaldelorId as accountName followed by taldelorId,
     * e.g. "a1" and "g9" give "a1g9". Its JSON name is "null_id" so the server's "id" fills
     * groupId instead.
     */
    @NotNull
    @Unique
    @Column(column = "id")
    @SerializedName("null_id")
    private String id;

    /**
     * 泡泡号
     */
    @NotNull
    @Column(column = "taldelor_id")
    @SerializedName("taldelor_id")
    private String taldelorId;

    /**
     * 群组id
     */
    @NotNull
    @Column(column = "group_id")
    @SerializedName("id")
    private String groupId;

    /**
     * 群组名称
     */
    @Column(column = "group_name")
    @SerializedName("name")
    private String groupName;

    /**
     * 群组头像
     */
    @Column(column = "group_avatar")
    @SerializedName("image")
    private String groupAvatar;

    /**
     * Filled from the JSON key "tag" and counted by getDegreeofPerfection.
     */
    @Column(column = "group_label")
    @SerializedName("tag")
    private String groupLabel;

    /**
     * Filled from the JSON key "info" and counted by getDegreeofPerfection.
     */
    @Column(column = "group_desc")
    @SerializedName("info")
    private String groupDesc;

    /**
     * Filled from the JSON key "category"; not part of the completeness score.
     */
    @SerializedName("category")
    @Column(column = "group_category")
    private String groupCategory;
    /**
     * 创建者
     */
    @SerializedName("uid")
    @Column(column = "creator_uid")
    private String GroupCreatorId;
    /**
     * 群组创建日期
     */
    @SerializedName("create_time")
    @Column(column = "create_time")
    private long createTime;

    /**
     * 组成员最大数量
     */
    @Column(column = "max_num")
    @SerializedName("limit_num")
    private int maxNum;

    /**
     * 组当前数量
     */
    @Column(column = "cur_num")
    @SerializedName("cur_num")
    private int curNum;

    /**
     * 账户Id
     */
    @NotNull
    @Column(column = "account_name")
    private String accountName;

    /**
     * 聊天设置中，群组的本地昵称
     */
    @Column(column = "nick_name")
    @SerializedName("nickname")
    private String nickName;

    /**
     * 聊天设置中群组消息是否免打扰
     */
    @Column(column = "is_tip_push")
    private int isTipPush;

    @Column(column = "is_report")
    private int isReport;
    /**
     * 所属等级
     */
    @Column(column = "level")
    private int level;
    /**
     * 所属等级名称
     */
    @Column(column = "level_name")
    @SerializedName("rank")
    private String levelName;

    /**
     * 未读消息数
     */
    @Column(column = "msg_unread_count")
    private int msgUnreadCount;

    /**
     * 最新的一条消息的用户id.
     */
    @Column(column = "lastest_msg_user_id")
    private String lastestMsgUserId;

    /**
     * 最新的一条消息的类型.
     */
    @Column(column = "lastest_msg_type")
    private int lastestMsgType;
    /**
     * 最新的一条消息的用户昵称.
     */
    @Column(column = "lastest_msg_user_nick_name")
    private String lastestMsgUserNickName;

    /**
     * 最新的一条消息的内容.
     */
    @Column(column = "lastest_msg_content")
    private String lastestMsgContent;

    /**
     * 最新的一条消息的createTime.
     */
    @Column(column = "lastest_msg_create_time")
    private long lastestMsgCreateTime;


    /**
     * 经度.
     */
    @Column(column = "longitude")
    private String longitude;
    /**
     * 纬度.
     */
    @Column(column = "latitude")
    private String latitude;

    /**
     * Stored locally only; it has no JSON name of its own, so Gson would match it only on the key
     * preInputText.
     */
    @Column(column = "pre_input_text")
    private String preInputText;

    /**
     * Assigns each field declared in this class directly, id included, so id is taken as stored
     * rather than rebuilt from accountName and taldelorId; fields inherited from CommonBean are
     * not copied. A null source leaves this instance unchanged.
     */
    public void copyFrom(ChatGroup chatGroup){
        if(chatGroup==null){
            return;
        }
        this.id = chatGroup.id;
        this.taldelorId = chatGroup.taldelorId;
        this.groupId = chatGroup.groupId;
        this.groupName = chatGroup.groupName;
        this.groupAvatar = chatGroup.groupAvatar;
        this.groupDesc = chatGroup.groupDesc;
        this.groupCategory = chatGroup.groupCategory;
        this.groupLabel = chatGroup.groupLabel;
        this.createTime = chatGroup.createTime;
        this.maxNum = chatGroup.maxNum;
        this.curNum = chatGroup.curNum;
        this.nickName = chatGroup.nickName;
        this.level = chatGroup.level;
        this.levelName = chatGroup.levelName;
        this.isTipPush = chatGroup.isTipPush;
        this.isReport = chatGroup.isReport;
        this.longitude = chatGroup.longitude;
        this.latitude = chatGroup.latitude;
        this.accountName = chatGroup.accountName;
        this.GroupCreatorId = chatGroup.GroupCreatorId;
        this.lastestMsgType = chatGroup.lastestMsgType;
        this.lastestMsgUserId = chatGroup.lastestMsgUserId;
        this.lastestMsgUserNickName = chatGroup.lastestMsgUserNickName;
        this.lastestMsgContent = chatGroup.lastestMsgContent;
        this.lastestMsgCreateTime = chatGroup.lastestMsgCreateTime;
        this.msgUnreadCount = chatGroup.msgUnreadCount;
        this.preInputText = chatGroup.preInputText;
    }

    /**
     * Adds 25 for each of avatar, description, name and label that StringUtils.isEmpty does not
     * flag, so the result is 0, 25, 50, 75 or 100. For example, an avatar and a name with an empty
     * description and label give 25*2 = 50.
     */
    public int getDegreeofPerfection(){
        int result = 0;
        result = 25*((StringUtils.isEmpty(groupAvatar)?0:1)
                +(StringUtils.isEmpty(groupDesc)?0:1)
                +(StringUtils.isEmpty(groupName)?0:1)
                +(StringUtils.isEmpty(groupLabel)?0:1));
        return result;
    }

    public String getAccountName() {
        return accountName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getCurNum() {
        return curNum;
    }

    public String getTaldelorId() {
        return taldelorId;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }

    public String getGroupCategory() {
        return groupCategory;
    }

    public String getGroupCreatorId() {
        return GroupCreatorId;
    }

    public String getGroupDesc() {
        return groupDesc;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupLabel() {
        return groupLabel;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getId() {
        return id;
    }

    public int getIsReport() {
        return isReport;
    }

    public int getIsTipPush() {
        return isTipPush;
    }

    public String getLastestMsgContent() {
        return lastestMsgContent;
    }

    public long getLastestMsgCreateTime() {
        return lastestMsgCreateTime;
    }

    public int getLastestMsgType() {
        return lastestMsgType;
    }

    public String getLastestMsgUserId() {
        return lastestMsgUserId;
    }

    public String getLastestMsgUserNickName() {
        return lastestMsgUserNickName;
    }

    public String getLatitude() {
        return latitude;
    }

    public int getLevel() {
        return level;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public int getMsgUnreadCount() {
        return msgUnreadCount;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPreInputText() {
        return preInputText;
    }

    /**
     * The id is rebuilt only when taldelorId is already known. Passing null sets accountName to
     * null but keeps the old id, so a row can hold an id that no longer matches its parts.
     */
    public void setAccountName(String accountName) {
        if(taldelorId!=null&&accountName!=null){
            this.id = accountName+taldelorId;
        }
        this.accountName = accountName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCurNum(int curNum) {
        this.curNum = curNum;
    }

    /**
     * Gson fills fields by reflection without calling these setters, so after parsing, id stays
     * whatever "null_id" supplied until one of the two setters runs with both parts present.
     */
    public void setTaldelorId(String taldelorId) {
        // Mirrors setAccountName: either setter can come last and the id ends up as accountName
        // plus taldelorId once both are known.
        if(taldelorId!=null&&accountName!=null){
            this.id = accountName+taldelorId;
        }
        this.taldelorId = taldelorId;
    }

    public void setGroupAvatar(String groupAvatar) {
        this.groupAvatar = groupAvatar;
    }

    public void setGroupCategory(String groupCategory) {
        this.groupCategory = groupCategory;
    }

    public void setGroupCreatorId(String groupCreatorId) {
        GroupCreatorId = groupCreatorId;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    /**
     * The server's group id, which stays apart from the local key id; two accounts holding the
     * same group share this value but not id.
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupLabel(String groupLabel) {
        this.groupLabel = groupLabel;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * A value set here is replaced the next time setAccountName or setTaldelorId runs with both parts
     * non-null.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setIsReport(int isReport) {
        this.isReport = isReport;
    }

    public void setIsTipPush(int isTipPush) {
        this.isTipPush = isTipPush;
    }

    public void setLastestMsgContent(String lastestMsgContent) {
        this.lastestMsgContent = lastestMsgContent;
    }

    public void setLastestMsgCreateTime(long lastestMsgCreateTime) {
        this.lastestMsgCreateTime = lastestMsgCreateTime;
    }

    public void setLastestMsgType(int lastestMsgType) {
        this.lastestMsgType = lastestMsgType;
    }

    public void setLastestMsgUserId(String lastestMsgUserId) {
        this.lastestMsgUserId = lastestMsgUserId;
    }

    public void setLastestMsgUserNickName(String lastestMsgUserNickName) {
        this.lastestMsgUserNickName = lastestMsgUserNickName;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void setMsgUnreadCount(int msgUnreadCount) {
        this.msgUnreadCount = msgUnreadCount;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPreInputText(String preInputText) {
        this.preInputText = preInputText;
    }

    /**
     * Sorts by descending lastestMsgCreateTime: times 200 for lhs and 100 for rhs give -1, so lhs
     * comes first, and equal times give 0.
     */
    @Override
    public int compare(ChatGroup lhs, ChatGroup rhs) {
        int result = 0;
        // A null on either side counts as equal to anything, so nulls keep no fixed place in a
        // sort.
        if (lhs == null || rhs == null) {
            return result;
        }
        if (rhs.getLastestMsgCreateTime() < lhs.getLastestMsgCreateTime()) {
            result = -1;
        } else if (rhs.getLastestMsgCreateTime() > lhs.getLastestMsgCreateTime()) {
            result = 1;
        }
        return result;
    }
}
