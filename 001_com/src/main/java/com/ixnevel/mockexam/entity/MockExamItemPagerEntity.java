/*
 * Carries the result of MockExamService.getFilteredPagers: the matching papers, a has_unfinished
 * flag read from a JSON key of that same name, and the is_vip value. The Parcel form writes the
 * list, then has_unfinished, then isVip, and the protected constructor must read them back in that
 * order.
 */
package com.ixnevel.mockexam.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 筛选试卷返回的列表
 */

public class MockExamItemPagerEntity implements Parcelable {

    public List<MockExamItemEntity> paper;

    public int has_unfinished;

    @SerializedName("is_vip")
    public int isVip = 0;

    public MockExamItemPagerEntity() {
    }

    protected MockExamItemPagerEntity(Parcel in) {
        // Each MockExamItemEntity is rebuilt through its own CREATOR. A null list written by
        // writeTypedList comes back as null, not as an empty list.
        this.paper = in.createTypedArrayList(MockExamItemEntity.CREATOR);
        this.has_unfinished = in.readInt();
        this.isVip = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.paper);
        dest.writeInt(this.has_unfinished);
        dest.writeInt(this.isVip);
    }

    public static final Creator<MockExamItemPagerEntity> CREATOR = new Creator<MockExamItemPagerEntity>() {
        @Override
        public MockExamItemPagerEntity createFromParcel(Parcel source) {
            return new MockExamItemPagerEntity(source);
        }

        @Override
        public MockExamItemPagerEntity[] newArray(int size) {
            return new MockExamItemPagerEntity[size];
        }
    };

    @Override
    public String toString() {
        return "MockExamItemPagerEntity{" +
                "paper=" + paper +
                ", has_unfinished=" + has_unfinished +
                ", isVip=" + isVip +
                '}';
    }
}
