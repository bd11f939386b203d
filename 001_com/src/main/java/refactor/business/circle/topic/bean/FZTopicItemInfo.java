/*
 * Holds one post or comment under a topic, with author, content, pictures, counts and support
 * state. It can be sent in a Parcel. It carries its parent topic as a nested FZTopicBaseInfo,
 * which is written last and read last. The Parcel constructor mirrors writeToParcel field for
 * field, so the two must change together.
 */
package refactor.business.circle.topic.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import refactor.common.base.FZBean;

/**
 * Description 列表list实体
 */
public class FZTopicItemInfo implements FZBean, Parcelable {
    /**
     * id : 1fdffb78-e13c-4732-b215-22a04b4ca4dc
     * uid :
     * content : 测试评论
     * type : 1
     * avatar :
     * show_id : 0
     * pic : []
     * comments : 0
     * supports : 1
     * create_time : 1537781771810
     * nickname :
     * show_pic :
     * is_support : true
     * claimCounterClaim : 0 0：普通帖子 1：论点或观点帖
     * counter_claim :
     */

    public String id;
    public String uid;
    public String content;
    /**
     * 评论类型 1：普通评论 2：论点或观点评论 3：审批评论
     */
    public String type;
    public String avatar;
    public int show_id;
    /**
     * Picture entries as plain strings, parcelled with writeStringList and createStringArrayList.
     */
    public List<String> pic;
    public int comments;
    public int supports;
    /**
     * Kept as a long here, unlike the string create_time in FZTopicBaseInfo, so it is parcelled
     * with writeLong and readLong.
     */
    public long create_time;
    public String nickname;
    public String show_pic;
    /**
     * Defaults to false and travels as one byte, where any non-zero byte reads back as true.
     */
    public boolean isSupport = false;
    public FZTopicBaseInfo topicBaseInfo;

    /**
     * item 类型 用于判断
     */
    public String itemType;
    /**
     * 话题主题名称 用于辩论审批没通过话题
     */
    public String themeName;

    /**
     * 显示论点观点切换
     */
    public boolean showSwitchView = false;

    public FZTopicItemInfo() {
    }


    /**
     * The read order must match writeToParcel exactly. A mismatch shifts every later value,
     * including the nested topic at the end.
     */
    public FZTopicItemInfo(Parcel in) {
        id = in.readString();
        uid = in.readString();
        content = in.readString();
        type = in.readString();
        avatar = in.readString();
        show_id = in.readInt();
        pic = in.createStringArrayList();
        comments = in.readInt();
        supports = in.readInt();
        create_time = in.readLong();
        nickname = in.readString();
        show_pic = in.readString();
        isSupport = in.readByte() != 0;
        itemType = in.readString();
        themeName = in.readString();
        showSwitchView = in.readByte() != 0;
        // Uses FZTopicBaseInfo's class loader so Android can find that class's CREATOR. A null
        // topic written by writeParcelable reads back as null.
        topicBaseInfo = in.readParcelable(FZTopicBaseInfo.class.getClassLoader());
    }

    public static final Creator<FZTopicItemInfo> CREATOR = new Creator<FZTopicItemInfo>() {
        @Override
        public FZTopicItemInfo createFromParcel(Parcel in) {
            return new FZTopicItemInfo(in);
        }

        @Override
        public FZTopicItemInfo[] newArray(int size) {
            return new FZTopicItemInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(uid);
        dest.writeString(content);
        dest.writeString(type);
        dest.writeString(avatar);
        dest.writeInt(show_id);
        dest.writeStringList(pic);
        dest.writeInt(comments);
        dest.writeInt(supports);
        dest.writeLong(create_time);
        dest.writeString(nickname);
        dest.writeString(show_pic);
        dest.writeByte((byte) (isSupport ? 1 : 0));
        dest.writeString(itemType);
        dest.writeString(themeName);
        dest.writeByte((byte) (showSwitchView ? 1 : 0));
        // Passes the caller's flags on to the nested topic's writeToParcel.
        dest.writeParcelable(topicBaseInfo,flags);
    }
}
