/*
 * Describes one VIP or SVIP privilege, with int flags read through boolean helpers and a
 * Parcelable form rebuilt by CREATOR through the Parcel constructor. writeToParcel and that
 * constructor move eight values in one shared order: desc, icon, gray_icon, url, sub_title,
 * is_svip, isGray and funabbr. isSvipYear decides which privileges VipModuleDataItem.getPrivilege
 * hides.
 */
package com.fz.module.viparea.data.javabean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fz.module.viparea.data.javaimpl.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class VipPrivilege implements IKeep, Serializable, Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String edge_icon_type = "0";  //角标样式
    public String desc;
    public String icon;
    public String gray_icon;
    public String url;
    public String sub_title;
    public String scheme;
    public boolean isGray;
    public int is_svip; // 是否svip权益 1是
    /**
     * Defaults to 1, so a privilege counts as year-SVIP unless the value is set otherwise. This
     * also holds for instances rebuilt from a Parcel, since this field is not among the parcelled
     * values.
     */
    public int is_year_svip = 1; // 是否年svip权益 1是
    public int big_pic; // 1大图 0小图
    public String funabbr;
    public String small_icon;
    public int economize;

    /**
     * isSmallPic and isBigPic test 0 and 1 exactly, so any other big_pic value makes both false.
     */
    public boolean isSmallPic() {
        return big_pic == 0;
    }

    public boolean isBelongSvip() {
        return is_svip == 1;
    }

    public boolean isBigPic() {
        return big_pic == 1;
    }


    public boolean isEconomize() {
        return economize == 1;
    }

    public boolean isSvipYear() {
        return is_year_svip == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 15310, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeString(desc);
        dest.writeString(icon);
        dest.writeString(gray_icon);
        dest.writeString(url);
        dest.writeString(sub_title);
        // is_svip goes as an int and isGray as one byte, with 1 for true. The constructor must
        // read the same types in this order.
        dest.writeInt(is_svip);
        dest.writeByte((byte) (isGray ? 1 : 0));
        dest.writeString(funabbr);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public VipPrivilege(Parcel in) {
        desc = in.readString();
        icon = in.readString();
        gray_icon = in.readString();
        url = in.readString();
        sub_title = in.readString();
        is_svip = in.readInt();
        // Any nonzero byte reads back as true.
        isGray = in.readByte() != 0;
        funabbr = in.readString();
    }

    public static final Creator<VipPrivilege> CREATOR = new Creator<VipPrivilege>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public VipPrivilege createFromParcel(Parcel dest) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{dest}, this, changeQuickRedirect, false, 15311, new Class[]{Parcel.class}, VipPrivilege.class);
            if (result.isSupported) {
                return (VipPrivilege) result.result;
            }
            return new VipPrivilege(dest);
        }

        public VipPrivilege[] newArray(int i) {
            return new VipPrivilege[i];
        }
    };
}
