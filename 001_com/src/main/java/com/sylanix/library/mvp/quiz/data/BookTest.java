/*
 * Holds one quiz question and its answer options as Parcelable and Serializable data, so a list of
 * them can travel in Intent extras; the result activity reads such a list from its bundle.
 * BookTest carries the two title texts, the list of TdataBean options and two flags, while each
 * TdataBean holds an option's text, whether it is the answer, and an int state.
 */
package com.sylanix.library.mvp.quiz.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class BookTest implements Parcelable, Serializable {

    public String import_title;
    public String translate_title;
    public List<TdataBean> tdata;
    public boolean hasSeleted = false;
    public boolean isRight;

    /**
     * One answer option; state defaults to 0, and the result dialog draws state 2 as a wrong pick
     * unless is_answer is set.
     */
    public static class TdataBean implements Parcelable, Serializable {

        public String title;
        public boolean is_answer;
        public int state = 0;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes title, then the answer flag as one byte, then state; the Parcel constructor
            // must read in this same order or every later field shifts.
            dest.writeString(this.title);
            dest.writeByte(this.is_answer ? (byte) 1 : (byte) 0);
            dest.writeInt(this.state);
        }

        public TdataBean() {
        }

        protected TdataBean(Parcel in) {
            this.title = in.readString();
            this.is_answer = in.readByte() != 0;
            this.state = in.readInt();
        }

        public static final Creator<TdataBean> CREATOR = new Creator<TdataBean>() {
            @Override
            public TdataBean createFromParcel(Parcel source) {
                return new TdataBean(source);
            }

            @Override
            public TdataBean[] newArray(int size) {
                return new TdataBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor below; tdata goes through
        // writeTypedList, so each option is written by TdataBean.writeToParcel.
        dest.writeString(this.import_title);
        dest.writeString(this.translate_title);
        dest.writeTypedList(this.tdata);
        dest.writeByte(this.hasSeleted ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRight ? (byte) 1 : (byte) 0);
    }

    public BookTest() {
    }

    protected BookTest(Parcel in) {
        this.import_title = in.readString();
        this.translate_title = in.readString();
        // Rebuilds the option list with TdataBean.CREATOR, the counterpart of writeTypedList
        // above.
        this.tdata = in.createTypedArrayList(TdataBean.CREATOR);
        this.hasSeleted = in.readByte() != 0;
        this.isRight = in.readByte() != 0;
    }

    public static final Creator<BookTest> CREATOR = new Creator<BookTest>() {
        @Override
        public BookTest createFromParcel(Parcel source) {
            return new BookTest(source);
        }

        @Override
        public BookTest[] newArray(int size) {
            return new BookTest[size];
        }
    };
}
