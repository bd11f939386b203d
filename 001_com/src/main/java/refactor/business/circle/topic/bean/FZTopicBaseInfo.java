/*
 * Holds one topic's data for list rows, including the debate sides with their counts, the joined
 * users and display flags, and can travel in a Parcel. The helper methods read the string codes:
 * only type "2" is a debate, only status "1" is ongoing, and only is_hot 1 is hot. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them. joinList is nested as a
 * typed list of this same class through CREATOR.
 */
package refactor.business.circle.topic.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

import refactor.common.base.FZBean;

/**
 * Description 列表list实体
 */
public class FZTopicBaseInfo implements Parcelable, FZBean {

    /**
     * id : 13
     * uid : 0
     * title : 这是一个专题
     * desc : 专题说明
     * pic :
     * type : 1
     * show_place : 123
     * sort : 1
     * status : 1
     * create_time : 1524477774034
     * end_time : 0
     * claim : xxx
     * counter_claim : xxx
     * claim_num : 0
     * counter_claim_num : 0
     * nickname :
     * debate :
     */

    public String id;
    /**
     * uid
     */
    public String uid;
    /**
     * 标题
     */
    public String title;
    /**
     * 描述
     */
    public String desc;
    /**
     * 图片url
     */
    public String pic;
    /**
     * 话题类型 0：普通讨论帖话题 1：公告专题 2：辩论话题
     */
    public String type;
    public String show_place;
    /**
     * 排序
     */
    public String sort;
    /**
     * 状态 -1 无效 0：结束 1、进行中
     */
    public String status;
    /**
     * 创建时间
     */
    public String create_time;
    /**
     * 结束时间
     */
    public long end_time;
    /**
     * 论点
     */
    public String claim;
    /**
     * 观点
     */
    public String counter_claim;
    /**
     * 论点人数
     */
    public int claim_num;
    /**
     * 观点人数
     */
    public int counter_claim_num;

    /**
     * 用户昵称
     */
    public String nickname;
    /**
     * 辩题描述
     */
    public String debate;
    /**
     * 是否热门 0：否 1：是
     */
    public int is_hot = 0;
    /**
     * 参与用户合集
     */
    public List<FZTopicBaseInfo> joinList;

    /**
     * item 类型
     */
    public String itemType;

    /**
     * 是否为论点，用于辩论话题
     */
    public boolean isClaimSupport = false;

    /**
     * Counter-claim counterpart of isClaimSupport; it is parcelled right after it as one byte.
     */
    public boolean isCounterClaimSupport = false;

    /**
     * 显示论点观点切换
     */
    public boolean showSwitchView = false;

    /**
     * 是否为辩论话题
     * @return true 辩论话题
     */
    public boolean isDebateTopic(){
        // Null or empty type is treated as not a debate. Otherwise only the exact string "2"
        // counts, so "02" or " 2" return false.
        if(TextUtils.isEmpty(type)){
            return false;
        }
        return type.equals("2");
    }

    /**
     * 辩论话题是否还在辩论中
     * @return true 正在辩论中 false 已结束
     */
    public boolean isDebating(){
        // Both checks must hold: type "2" with status "0" gives false, and type "1" with status
        // "1" also gives false.
        if(TextUtils.isEmpty(status)){
            return false;
        }
        return isDebateTopic()&&status.equals("1");
    }

    /**
     * 是否为热门
     */
    public boolean isHot(){
        // Any value other than 1 counts as not hot, and the default is 0.
        return is_hot == 1;
    }

    public FZTopicBaseInfo() {
    }

    /**
     * Must read the same kinds in the same order as writeToParcel. Any field added, moved or
     * retyped on one side must change on the other too, or every later value is misread.
     */
    public FZTopicBaseInfo(Parcel in) {
        id = in.readString();
        uid = in.readString();
        title = in.readString();
        desc = in.readString();
        pic = in.readString();
        type = in.readString();
        show_place = in.readString();
        sort = in.readString();
        status = in.readString();
        create_time = in.readString();
        end_time = in.readLong();
        claim = in.readString();
        counter_claim = in.readString();
        claim_num = in.readInt();
        counter_claim_num = in.readInt();
        nickname = in.readString();
        debate = in.readString();
        is_hot = in.readInt();
        // Rebuilds each nested entry through CREATOR, so it recurses once per level of joinList. A
        // null list written by writeTypedList comes back as null.
        joinList = in.createTypedArrayList(FZTopicBaseInfo.CREATOR);
        // Booleans travel as one byte each; any non-zero byte reads as true.
        isClaimSupport = in.readByte() != 0;
        isCounterClaimSupport =in.readByte() != 0;
        showSwitchView = in.readByte() != 0;
        itemType = in.readString();
    }

    /**
     * Android's Parcelable contract looks up this static field to rebuild instances from a Parcel.
     */
    public static final Creator<FZTopicBaseInfo> CREATOR = new Creator<FZTopicBaseInfo>() {
        @Override
        public FZTopicBaseInfo createFromParcel(Parcel in) {
            return new FZTopicBaseInfo(in);
        }

        @Override
        public FZTopicBaseInfo[] newArray(int size) {
            return new FZTopicBaseInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(uid);
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(pic);
        dest.writeString(type);
        dest.writeString(show_place);
        dest.writeString(sort);
        dest.writeString(status);
        dest.writeString(create_time);
        dest.writeLong(end_time);
        dest.writeString(claim);
        dest.writeString(counter_claim);
        dest.writeInt(claim_num);
        dest.writeInt(counter_claim_num);
        dest.writeString(nickname);
        dest.writeString(debate);
        dest.writeInt(is_hot);
        // Each entry is written by its own writeToParcel, which matches createTypedArrayList on
        // the read side.
        dest.writeTypedList(joinList);
        dest.writeByte((byte) (isClaimSupport ? 1 : 0));
        dest.writeByte((byte) (isCounterClaimSupport ? 1 : 0));
        dest.writeByte((byte) (showSwitchView ? 1 : 0));
        // itemType is written last, matching its last position in the Parcel constructor.
        dest.writeString(itemType);
    }
}
