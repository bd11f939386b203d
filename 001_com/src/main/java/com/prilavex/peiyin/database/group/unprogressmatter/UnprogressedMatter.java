/*
 * Models one pending to-do item as a row of the xUtils unprogressed_matter table, also filled from
 * JSON by Gson. createUnprogressMatterFromGroup builds such an item locally from a group
 * conversation's profile-completion percentage. isEqual matches two items by group id or by id,
 * and the Comparator orders items by create_time, newest first. Before running its own body, each
 * non-trivial method asks the Robust PatchProxy; when the proxy reports the call as supported, its
 * result is returned instead.
 */
package com.prilavex.peiyin.database.group.unprogressmatter;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.prilavex.peiyin.im.view.imgroup.GroupImConversation;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.NotNull;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.db.annotation.Unique;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Comparator;

import refactor.common.base.FZBean;

@Table(name = "unprogressed_matter")
public class UnprogressedMatter implements Serializable, Comparator, FZBean {
    /**
     * Negative type value that createUnprogressMatterFromGroup gives to every item it builds.
     */
    public static final int IMPROVE_UNPROGRESS_MATTER = -1;//完善资料完成度

    /**
     * 我申请加入别人班群时传1
     */
    public static final int TYPE_ASK_TO_JOIN = 1;//邀请加入
    /**
     * 邀请别人加入我的班群
     */
    public static final int TYPE_INVITE_TO_JOIN = 2;//被邀请加入

    /**
     * Values for the status field; the factory below only ever picks STATUS_UNTREATED or
     * STATUS_TREATED.
     */
    public static final int STATUS_UNTREATED = 1;  //未处理
    public static final int STATUS_TREATED = 2;  //已处理
    public static final int STATUS_NO_TREATED = 3;  //无影响的通知 无需处理
    /**
     * 通过班群创建待办事项
     */
    public static UnprogressedMatter createUnprogressMatterFromGroup(Context context, GroupImConversation groupCard,
                                                                     int type) {
        // When the redirect reports this call as supported, its result replaces the whole body
        // below, including the null check.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, groupCard, new Integer(type)}, null, changeQuickRedirect, true, 18817, new Class[]{Context.class, GroupImConversation.class, int.class}, UnprogressedMatter.class);
        if (proxyResult.isSupported) {
            return (UnprogressedMatter) proxyResult.result;
        }

        // A null conversation yields null rather than an item, so callers must check the result.
        if (groupCard == null) return null;
        int targetProgress = groupCard.getDegreeofPerfection();
        UnprogressedMatter item = new UnprogressedMatter();
        item.type = IMPROVE_UNPROGRESS_MATTER;
        // read_state is given the STATUS_TREATED value (2) for every locally built item.
        item.read_state = STATUS_TREATED;
        // Only an exact 100 counts as done; for example, 100 gives STATUS_TREATED and 85 gives
        // STATUS_UNTREATED.
        item.status = targetProgress == 100 ? STATUS_TREATED : STATUS_UNTREATED;
        // The conversation id is a string and must hold a decimal integer: "1234" becomes 1234,
        // while a non-numeric id makes parseInt throw NumberFormatException.
        item.group_id = Integer.parseInt(groupCard.getId());
        item.path_img = groupCard.getHeadUrl();
        item.title = groupCard.getName();
        // Appends the percentage and a percent sign to a string resource; a progress of 85 ends
        // the text with "85%".
        item.content = context.getResources().getString(2131823676) + targetProgress + "%";
        // A zero time puts this item after any item with a positive create_time under the
        // newest-first compare below.
        item.create_time = 0;
        return item;
    }

    @Transient
    private static final long serialVersionUID = 1L;
    /**
     * The single redirect passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 数据库主键
     */
    @Unique
    @NotNull
    public String id;

    @Column(column = "type")
    public int type;

    /**
     * Gson fills this field from the JSON key is_read, while the database stores it in the
     * read_state column.
     */
    @SerializedName("is_read")
    @Column(column = "read_state")
    public int read_state;

    /**
     * 通知的详细信息，类型是应用内跳转时，使用此字段本地跳转。
     */
    @Column(column = "info")
    public String info;
    @Column(column = "remark")
    public String remark;
    @Column(column = "content")
    public String content;
    //来自 - 用户ID
    @Column(column = "from_uid")
    public int from_uid;
    //标题
    @Column(column = "title")
    public String title;
    //班群id
    @Column(column = "group_id")
    public int group_id;

    // 1我同意了群邀请认证，等待管理员审批
    //2管理员拒绝了群邀请认证
    //3管理员同意了群邀请认证
    //4我的入群申请被管理员拒绝
    //5我的入群申请被管理员通过
    @Column(column = "result")
    public int result;


    public int gtype;

    /**
     * 头像图片路径
     */
    @Column(column = "path_img")
    public String path_img;
    /**
     * 时间戳
     */
    @Column(column = "create_time")
    public long create_time;

    @Column(column = "status")
    public int status;


    public boolean isEqual(UnprogressedMatter obj) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 18818, new Class[]{UnprogressedMatter.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        // A null argument is never equal; a non-null argument must carry a non-null id unless its
        // type is 7.
        if (obj == null) {
            return false;
        }
        // When the other item's type is 7, only group_id is compared and ids are ignored.
        if (obj.type == 7) {
            return obj.group_id == group_id;
        }
        if (obj.id.equals(id)) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    public int compare(Object o, Object t1) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o, t1}, this, changeQuickRedirect, false, 18820, new Class[]{Object.class, Object.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }

        // Casts both arguments, so anything other than an UnprogressedMatter throws
        // ClassCastException.
        return compare((UnprogressedMatter) o, (UnprogressedMatter) t1);
    }

    public int compare(UnprogressedMatter imgroupConversation, UnprogressedMatter t1) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{imgroupConversation, t1}, this, changeQuickRedirect, false, 18819, new Class[]{UnprogressedMatter.class, UnprogressedMatter.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }

        // If either side is null, the result is 0, so that pair is left in its current relative
        // order.
        if (imgroupConversation == null || t1 == null) {
            return 0;
        }
        long time1 = t1.getCreate_time();
        long time2 = imgroupConversation.getCreate_time();
        // The arguments are swapped to sort newest first: a at 100 and b at 200 give
        // Long.compare(200, 100) = 1, so a sorts after b.
        return Long.compare(time1, time2);
    }


    public String getContent() {
        return content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getFrom_uid() {
        return from_uid;
    }

    public int getGroup_id() {
        return group_id;
    }

    public String getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    public String getPath_img() {
        return path_img;
    }

    public int getRead_state() {
        return read_state;
    }

    public String getRemark() {
        return remark;
    }

    public int getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }


    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setFrom_uid(int from_uid) {
        this.from_uid = from_uid;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setPath_img(String path_img) {
        this.path_img = path_img;
    }

    public void setRead_state(int read_state) {
        this.read_state = read_state;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
