/*
 * Holds a list of MockExamItemEntity papers and a total kept as a string, and moves both through
 * an Android Parcel. writeToParcel and the Parcel constructor must use the same order: the list
 * first, then the total.
 */
package com.ixnevel.mockexam.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MockExamHomeEntity implements Parcelable {

    public List<MockExamItemEntity> paper;
    public String total;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null paper list is written as a length of -1, and createTypedArrayList reads that back
        // as null rather than as an empty list.
        dest.writeTypedList(paper);
        dest.writeString(this.total);
    }

    public MockExamHomeEntity() {
    }

    protected MockExamHomeEntity(Parcel in) {
        this.paper = in.createTypedArrayList(MockExamItemEntity.CREATOR);
        this.total = in.readString();
    }

    public static final Creator<MockExamHomeEntity> CREATOR = new Creator<MockExamHomeEntity>() {
        @Override
        public MockExamHomeEntity createFromParcel(Parcel source) {
            return new MockExamHomeEntity(source);
        }

        @Override
        public MockExamHomeEntity[] newArray(int size) {
            return new MockExamHomeEntity[size];
        }
    };

    @Override
    public String toString() {
        return "MockExamHomeEntity{" +
                "paper=" + paper +
                ", total='" + total + '\'' +
                '}';
    }
}
