/*
 * Carries one VIP home category across Android Parcels. writeToParcel writes seven strings and the
 * isChecked flag in one fixed order, the Parcel constructor reads them back in that order, and
 * CREATOR rebuilds instances. Both writeToParcel and createFromParcel let PatchProxy answer first
 * and skip their own body when it does.
 */
package com.fz.module.viparea.data.javabean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fz.module.viparea.data.javaimpl.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class VipHomeCategory implements IKeep, Parcelable {

    /**
     * VipNewAlbum.getCourseType maps this value to 2 and TYPE_FM to 1, while TYPE_MAINCOURSE falls
     * to its default 0.
     */
    public static final String TYPE_TV = "tv";
    public static final String TYPE_FM = "fm";
    public static final String TYPE_MAINCOURSE = "main_course";
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean isChecked;

    public String name;
    public String title;
    public String class_id;
    public String bag_id;// 课程包id
    public String nature_id;// 性质id
    public String pic;

    /**
     * tv fm main_course 电视、广播、主课程
     */
    public String type;

    /**
     * The reads must follow exactly the order writeToParcel writes. Swapping, say, the name and
     * title reads here would swap their values after a round trip and shift nothing else, but
     * dropping one read shifts every later field.
     */
    public VipHomeCategory(Parcel in) {
        name = in.readString();
        title = in.readString();
        class_id = in.readString();
        bag_id = in.readString();
        nature_id = in.readString();
        pic = in.readString();
        type = in.readString();
        isChecked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 15293, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(class_id);
        dest.writeString(bag_id);
        dest.writeString(nature_id);
        dest.writeString(pic);
        dest.writeString(type);
        // true is written as 1, and the constructor treats any nonzero byte as true.
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VipHomeCategory> CREATOR = new Creator<VipHomeCategory>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public VipHomeCategory createFromParcel(Parcel parcel) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 15294, new Class[]{Parcel.class}, VipHomeCategory.class);
            if (result.isSupported) {
                return (VipHomeCategory) result.result;
            }
            return new VipHomeCategory(parcel);
        }

        public VipHomeCategory[] newArray(int i) {
            return new VipHomeCategory[i];
        }
    };
}
