/*
 * Holds a parsed book list response: an error code and message, grades whose terms list book
 * Items, recommended publishers and references, and flat sections that sort by their order field.
 * Item writes a subset of its fields to a Parcel and reads them back in the same order, so it can
 * travel between Android components. Two items count as equal when they share a non-null bookid.
 * BookSection sorts in descending order.
 */
package com.velvalix.booksdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BookList {
    public int errcode;
    public String errmsg;
    public WXShare wxshare;
    public List<BookGrade> booklist;
    public Recommend recommend;
    /**
     * These sections carry their own order, and BookSection.compareTo decides how they sort.
     */
    public List<BookSection> sections;

    public static class Item implements Parcelable {
        public int bookType;//课本变种

        public boolean isHeader;
        public boolean showGrade;
        public boolean hasUpdate;
        public boolean isDownloading;
        public String sectionname;//用于显示年级数据

        public String vdir;
        public int readcount;
        public String path;
        public String itemname;
        public String subtitle;
        public String grade;
        public String icon;
        public String bookid;
        public String downloadurl;
        public String backup;
        public String catalogueurl;
        public String modifytime;
        public String type;//参考书(references_book)，分级绘本(graded_book)隐藏

        /**
         * Defaults to true, and the parcel does not carry it, so a new or unparcelled item reports
         * true unless set otherwise.
         */
        public boolean experience = true; //是否支持体验
        public String bookname;
        public boolean clickread;
        public boolean updateflag;

        public boolean hiq; //智适应是否隐藏
        public boolean evaluation; //点读评测是否可用

        /**
         * Starts at -1 rather than 0, and the parcel carries it, so an unset value survives a
         * round trip as -1.
         */
        public int tape_click = -1;//是否有听读内容
        public String app_limit_version;//支持大于等于该版本的点读app
        public boolean charge;//是否为付费书籍
        public boolean islogin_experience;//登陆之后才能体验，是否显示课本小图标
        public boolean islogin_download;//是否登录后下载
        public String publish_bookid;//书籍关联的服务端id
        /**
         * sdk_id and clicktype start as empty strings, but the parcel constructor replaces them
         * with whatever was written, including null.
         */
        public String sdk_id = "";//卡连接id
        public String clicktype="";//书籍对接设备（微信看一看，新图看一看等）

        @Override
        public String toString() {
            return bookname;
        }

        @Override
        public boolean equals(Object o) {
            // Two items are equal when their bookid matches; a null bookid on this item matches nothing.
            if (o != null && o instanceof Item && bookid != null && bookid.equals(((Item) o).bookid)) return true;
            return false;
        }

        @Override
        public int hashCode() {
            // Consistent with equals: items with the same bookid hash alike, and a null bookid
            // hashes to 0.
            return bookid != null ? bookid.hashCode() : 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here must match the read order in Item(Parcel) field by field.
            // bookType, isHeader, showGrade, hasUpdate, isDownloading, sectionname, type and
            // experience are not written, so a received item has them at their defaults:
            // experience true and the rest false, 0 or null.
            dest.writeString(this.vdir);
            dest.writeInt(this.readcount);
            dest.writeString(this.path);
            dest.writeString(this.itemname);
            dest.writeString(this.subtitle);
            dest.writeString(this.grade);
            dest.writeString(this.icon);
            dest.writeString(this.bookid);
            dest.writeString(this.downloadurl);
            dest.writeString(this.backup);
            dest.writeString(this.catalogueurl);
            dest.writeString(this.modifytime);
            dest.writeString(this.bookname);
            dest.writeByte(this.clickread ? (byte) 1 : (byte) 0);
            dest.writeByte(this.updateflag ? (byte) 1 : (byte) 0);
            dest.writeByte(this.hiq ? (byte) 1 : (byte) 0);
            dest.writeByte(this.evaluation ? (byte) 1 : (byte) 0);
            dest.writeInt(this.tape_click);
            dest.writeString(this.app_limit_version);
            dest.writeByte(this.charge ? (byte) 1 : (byte) 0);
            dest.writeByte(this.islogin_experience ? (byte) 1 : (byte) 0);
            dest.writeByte(this.islogin_download ? (byte) 1 : (byte) 0);
            dest.writeString(this.publish_bookid);
            dest.writeString(this.sdk_id);
            dest.writeString(this.clicktype);
        }

        public Item() {
        }

        /**
         * Field initialisers run first, then each value is read in the order writeToParcel wrote
         * it; changing one side without the other shifts every later field.
         */
        protected Item(Parcel in) {
            this.vdir = in.readString();
            this.readcount = in.readInt();
            this.path = in.readString();
            this.itemname = in.readString();
            this.subtitle = in.readString();
            this.grade = in.readString();
            this.icon = in.readString();
            this.bookid = in.readString();
            this.downloadurl = in.readString();
            this.backup = in.readString();
            this.catalogueurl = in.readString();
            this.modifytime = in.readString();
            this.bookname = in.readString();
            this.clickread = in.readByte() != 0;
            this.updateflag = in.readByte() != 0;
            this.hiq = in.readByte() != 0;
            this.evaluation = in.readByte() != 0;
            this.tape_click = in.readInt();
            this.app_limit_version = in.readString();
            this.charge = in.readByte() != 0;
            this.islogin_experience = in.readByte() != 0;
            this.islogin_download = in.readByte() != 0;
            this.publish_bookid = in.readString();
            this.sdk_id = in.readString();
            this.clicktype = in.readString();
        }

        /**
         * Parcelable needs this factory so that Parcel readers can rebuild single Items and arrays
         * of them.
         */
        public static final Parcelable.Creator<Item> CREATOR = new Parcelable.Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel source) {
                return new Item(source);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };
    }

    public static class WXShare {
    }

    public static class BookGrade {
        public String gradename;
        public List<BookGradeSection> grade;
    }

    public static class BookGradeSection {
        public String sectionname;
        public String term;
        public List<Item> section;
        public List<Item> textbook;
        public List<Item> referencebook;
    }

    public static class Recommend {
        public ArrayList<String> publisher;
        public ArrayList<String> references;
    }

    public static class BookSectionItem {
        public String itemname;
        public ArrayList<Item> item;
    }

    public static class BookSection implements Comparable<BookSection> {
        public String sectionname;
        public int order;

        public ArrayList<BookSectionItem> section;

        @Override
        public int compareTo(BookSection sec) {
            // The natural order is reversed so that higher order comes first: orders 5, 2, 9 sort
            // as 9, 5, 2.
            if (order > sec.order) {
                return -1;
            } else if (order < sec.order) {
                return 1;
            } else {
                return 0;
            }
        }
    }
}
