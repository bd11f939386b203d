/*
 * Parcelable bean for a course entry in a ranking or hot-search list, with search analytics ids so
 * the entry can move between Android components. writeToParcel and the Parcel constructor must
 * keep the same field order, and CREATOR rebuilds instances through that constructor. isHotHeder
 * and level are not parceled, so a rebuilt entry has false and 0 for them.
 */
package refactor.business.main.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.common.base.FZBean;

/**
 * @description 课程排名和课程标题的bean类
 */

public class FZCourseRank implements Parcelable, FZBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the boolean constructor and not written to the Parcel.
     */
    public boolean isHotHeder;          //是否是热门搜索列表
    public long id;                     //课程id
    public String title;                //课程名称
    public String pic;                  //图片
    public String views;                //点击量
    public String shows;                //曝光次数
    public String sort;                 //排名
    public String role;                 //老师角色
    public String video;                //试听视频地址
    public String video_srt;            //视频字幕
    public String create_time;
    public int is_collect;              //是否收藏
    public int level;
    public String request_id;       //检索分析数据
    public String strategy_id;      //检索分析数据
    public String retrieve_id;      //检索分析数据
    public String exp_id;           //数据来自的AB实验
    public int data_from;//检索分析数据
    public String type;

    /**
     * Creates an entry with only this flag set; every other field keeps its Java default of null
     * or 0.
     */
    public FZCourseRank(boolean isHeader) {
        this.isHotHeder = isHeader;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (PatchProxy.proxy(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, 37954, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        parcel.writeLong(id);
        parcel.writeString(title);
        parcel.writeString(pic);
        parcel.writeString(views);
        parcel.writeString(shows);
        parcel.writeString(sort);
        parcel.writeString(role);
        parcel.writeString(video);
        parcel.writeString(video_srt);
        parcel.writeString(create_time);
        parcel.writeInt(is_collect);
        parcel.writeInt(data_from);
        parcel.writeString(request_id);
        parcel.writeString(strategy_id);
        parcel.writeString(retrieve_id);
        parcel.writeString(exp_id);
        parcel.writeString(type);
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them; adding or moving a field on one
     * side only would shift values into the wrong fields.
     */
    public FZCourseRank(Parcel in) {
        id = in.readLong();
        title = in.readString();
        pic = in.readString();
        views = in.readString();
        shows = in.readString();
        sort = in.readString();
        role = in.readString();
        video = in.readString();
        video_srt = in.readString();
        create_time = in.readString();
        is_collect = in.readInt();
        data_from = in.readInt();
        request_id = in.readString();
        strategy_id = in.readString();
        retrieve_id = in.readString();
        exp_id = in.readString();
        type = in.readString();
    }

    public static final Creator<FZCourseRank> CREATOR = new Creator<FZCourseRank>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public FZCourseRank createFromParcel(Parcel in) {
            // If a hot patch handles this call, its result is returned in place of a new instance.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 37955, new Class[]{Parcel.class}, FZCourseRank.class);
            if (result.isSupported) {
                return (FZCourseRank) result.result;
            }
            return new FZCourseRank(in);
        }

        @Override
        public FZCourseRank[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new FZCourseRank[size];
        }
    };
}
