/*
 * Describes one paper in the mock exam list. Gson fills it from JSON, and it passes between
 * Android components as a Parcelable. It is nested inside MockExamHomeEntity and
 * MockExamItemPagerEntity, whose constructors rebuild each item from the same Parcel in sequence
 * through this class's CREATOR. Every field written here must therefore be read back in exactly
 * the same order.
 */
package com.ixnevel.mockexam.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 模考列表实体
 */

public class MockExamItemEntity implements Parcelable {

    /**
     * 试卷任务id
     */
    public String id;
    /**
     * 名称
     */
    public String aname;
    /**
     * 套题标示
     */
    public String tag;

    /**
     * 完成状态
     */
    public String completed;

    /**
     * 默认为 1 免费 0 收费
     */
    public int free =1;

    /**
     * Gson reads this field from the is_vip key. If the key is absent and Gson builds the object
     * through the no-argument constructor, the value stays 0.
     */
    @SerializedName("is_vip")
    public int isVip = 0;


    public MockExamItemEntity() {
    }

    protected MockExamItemEntity(Parcel in) {
        this.id = in.readString();
        this.aname = in.readString();
        this.tag = in.readString();
        this.completed = in.readString();
        // The two ints come after the four strings, matching writeToParcel. Reading them earlier
        // would shift every later value into the wrong field.
        this.free = in.readInt();
        this.isVip = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.aname);
        dest.writeString(this.tag);
        dest.writeString(this.completed);
        dest.writeInt(this.free);
        dest.writeInt(this.isVip);
    }

    public static final Creator<MockExamItemEntity> CREATOR = new Creator<MockExamItemEntity>() {
        @Override
        public MockExamItemEntity createFromParcel(Parcel source) {
            return new MockExamItemEntity(source);
        }

        @Override
        public MockExamItemEntity[] newArray(int size) {
            return new MockExamItemEntity[size];
        }
    };

    @Override
    public String toString() {
        return "MockExamItemEntity{" +
                "id='" + id + '\'' +
                ", aname='" + aname + '\'' +
                ", tag='" + tag + '\'' +
                ", completed='" + completed + '\'' +
                ", free=" + free +
                ", isVip=" + isVip +
                '}';
    }
}
