/*
 * Holds one group's data, with Gson names on several fields, and exposes it through the
 * conversation, notification and group-list interfaces it implements. Most members just read or
 * write a field. The derived values are getTime, which converts the stored time through TimeUtil,
 * the completeness score in getDegreeofPerfection, the 24-hour check in is24Hours, and
 * getNotifyId, which parses id as an int. Any instance can also act as a Comparator that orders
 * conversations newest first by getTime.
 */
package com.prilavex.peiyin.im.view.imgroup;

import com.prilavex.peiyin.callTeacher.foreigner.CommonBean;
import com.welvonor.publicutils.StringUtils;
import com.google.gson.annotations.SerializedName;
import com.prilavex.peiyin.im.INotifyMessage;
import com.prilavex.peiyin.space.message.data.IConversation;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Comparator;

import refactor.business.group.model.bean.FZMyGroupAndMsgItem;
import com.prilavex.peiyin.util.TimeUtil;

/**
 * Because it implements Comparator, any instance can sort a list of conversations. The comparing
 * instance's own fields take no part in compare.
 */
public class GroupImConversation extends CommonBean implements IConversation, Serializable, Comparator, INotifyMessage, FZMyGroupAndMsgItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String accountName;
    public String area_id;
    private String category;
    public String content;
    public int cur_num;
    public long end_time;
    public String group_bbs = "";
    public int gtype;
    /**
     * The JSON key image maps to headUrl, and id, nickname and create_time map in the same way.
     * Fields without the annotation use their own names as keys.
     */
    @SerializedName("image")
    public String headUrl;
    @SerializedName("id")
    public String id;
    public String info;
    public boolean isFirst;
    private int isTipPush;
    public String introduce_url;
    public String join_days;

    public int join_set;
    public String lastestMsgUserId;
    public String lastestMsgUserNickName;
    public int level;
    public int limit_num;
    public int msgType;
    public String name;
    @SerializedName("nickname")
    private String nickName;
    public String preInputText;
    public String rank;
    public String report_url;
    public int status;
    private String tag;
    /**
     * Holds the raw create_time value. getTime and is24Hours both pass it through
     * TimeUtil.toMillis, so code that needs milliseconds should call getTime instead of reading
     * this field.
     */
    @SerializedName("create_time")
    public long time;
    private int uid;
    public int unReadCount;
    public int weekliveness;
    public int weektop;

    public String getAccountName() {
        return this.accountName;
    }

    @Override
    public String getContent() {
        return this.content;
    }

    @Override
    public String getHeadUrl() {
        return this.headUrl;
    }

    @Override
    public String getId() {
        return this.id;
    }

    /**
     * Returns the same resource id whatever the group's data.
     */
    public int getIcon() {
        return 2131624143;
    }

    public String getLastestMsgUserId() {
        return this.lastestMsgUserId;
    }

    public String getLastestMsgUserNickName() {
        return this.lastestMsgUserNickName;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getPreInputText() {
        return this.preInputText;
    }

    @Override
    public int getStatus() {
        return this.status;
    }

    @Override
    public long getTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25298, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        return TimeUtil.toMillis(this.time);
    }

    @Override
    public String getTitle() {
        return this.name;
    }

    public int getUid() {
        return this.uid;
    }

    @Override
    public int getUnReadCount() {
        return this.unReadCount;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastestMsgUserId(String lastestMsgUserId) {
        this.lastestMsgUserId = lastestMsgUserId;
    }

    public void setLastestMsgUserNickName(String lastestMsgUserNickName) {
        this.lastestMsgUserNickName = lastestMsgUserNickName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPreInputText(String preInputText) {
        this.preInputText = preInputText;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * setTitle writes name, the field that getTitle and getName both read, so title and name
     * cannot differ.
     */
    public void setTitle(String title) {
        this.name = title;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{lhs, rhs}, this, changeQuickRedirect, false, 25302, new Class[]{Object.class, Object.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Both arguments are cast, so anything that is not a GroupImConversation throws
        // ClassCastException. Null passes the cast and is handled by the typed overload.
        return compare((GroupImConversation) lhs, (GroupImConversation) rhs);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getIsTipPush() {
        return this.isTipPush;
    }

    public void setIsTipPush(int isTipPush) {
        this.isTipPush = isTipPush;
    }

    public String getTag() {
        return this.tag;
    }

    public String getInfo() {
        return this.info;
    }

    public String getRank() {
        return this.rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public int getMaxNum() {
        return this.limit_num;
    }

    public int getCur_num() {
        return this.cur_num;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return this.category;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getDegreeofPerfection() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25300, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Each of headUrl, info, name and tag adds 25 when StringUtils.isEmpty says it is not
        // empty, so the score is 0, 25, 50, 75 or 100. For example, a group with only an image and
        // a name scores 50.
        int sum = 0;
        if (!StringUtils.isEmpty(this.headUrl)) {
            sum = 0 + 1;
        }
        if (!StringUtils.isEmpty(this.info)) {
            sum++;
        }
        if (!StringUtils.isEmpty(this.name)) {
            sum++;
        }
        if (!StringUtils.isEmpty(this.tag)) {
            sum++;
        }
        return sum * 25;
    }

    /**
     * Integer division truncates the hour count. A gap of 23 hours 59 minutes gives 23 and false,
     * a gap of exactly 24 hours gives true, and a time in the future gives a negative gap and
     * false.
     */
    public boolean is24Hours() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25301, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // This converts the time field to milliseconds and divides the difference by 3600000, so
        // the result is 24 or more once 24 hours have passed.
        return (System.currentTimeMillis() - TimeUtil.toMillis(this.time)) / 3600000L >= 24;
    }

    public int compare(GroupImConversation lhs, GroupImConversation rhs) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{lhs, rhs}, this, changeQuickRedirect, false, 25299, new Class[]{GroupImConversation.class, GroupImConversation.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Null on either side counts as equal instead of throwing.
        if (lhs == null || rhs == null) {
            return 0;
        }
        // newest first
        if (rhs.getTime() == lhs.getTime()) {
            return 0;
        }
        // Example: lhs at 2000 ms and rhs at 1000 ms gives -1, so lhs sorts first; swapping them
        // gives 1.
        if (rhs.getTime() < lhs.getTime()) {
            return -1;
        }
        return 1;
    }

    /**
     * Always 0, and nothing in this class marks a group as quit.
     */
    public int getIsQuit() {
        return 0;
    }

    @Override
    public int getNotifyId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25297, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Integer.parseInt throws NumberFormatException when id is null or is not a decimal int,
        // so a notification id exists only for numeric ids.
        return Integer.parseInt(this.id);
    }

    @Override
    public int getMedal() {
        return 0;
    }

    @Override
    public int getMsgType() {
        return this.msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }
}
