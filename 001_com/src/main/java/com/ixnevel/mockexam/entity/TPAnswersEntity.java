/*
 * Holds one answer: the result given for the question whose id is problemId. Gson maps problemId
 * to the problem_id key, and the object travels as a Parcelable inside TPTaskEntity's answer list.
 */
package com.ixnevel.mockexam.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 答案
 */

public class TPAnswersEntity implements Parcelable {
    //结果
    public String result = "";
    @SerializedName("problem_id")//试题id
    public String problemId = "";


    public TPAnswersEntity() {
    }

    protected TPAnswersEntity(Parcel in) {
        // result is read before problemId, matching writeToParcel. Swapping either side would
        // exchange the two values.
        this.result = in.readString();
        this.problemId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.result);
        dest.writeString(this.problemId);
    }

    public static final Creator<TPAnswersEntity> CREATOR = new Creator<TPAnswersEntity>() {
        @Override
        public TPAnswersEntity createFromParcel(Parcel source) {
            return new TPAnswersEntity(source);
        }

        @Override
        public TPAnswersEntity[] newArray(int size) {
            return new TPAnswersEntity[size];
        }
    };

    @Override
    public String toString() {
        return "TPAnswersEntity{" +
                "result='" + result + '\'' +
                ", problemId='" + problemId + '\'' +
                '}';
    }
}
