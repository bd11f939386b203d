/*
 * Collects a finished mock exam for submission: the task id, the list of TPAnswersEntity answers,
 * the time spent and a completion flag. Its task_id, time and completed keys share names with the
 * form fields that MockExamService.submitTask sends. submitTask takes those values as strings,
 * while time and completed are ints here.
 */
package com.ixnevel.mockexam.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 模考结束提交答案，实体
 */


public class TPTaskEntity implements Parcelable {

    @SerializedName("task_id")
    public String taskId;
    public List<TPAnswersEntity> answers;
    public int time;//答题时长
    public int completed;//完成状态

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.taskId);
        // The answer list sits between taskId and the two ints. A null list is written as -1 and
        // comes back as null from createTypedArrayList.
        dest.writeTypedList(this.answers);
        dest.writeInt(this.time);
        dest.writeInt(this.completed);
    }

    public TPTaskEntity() {
    }

    protected TPTaskEntity(Parcel in) {
        this.taskId = in.readString();
        this.answers = in.createTypedArrayList(TPAnswersEntity.CREATOR);
        this.time = in.readInt();
        this.completed = in.readInt();
    }

    public static final Creator<TPTaskEntity> CREATOR = new Creator<TPTaskEntity>() {
        @Override
        public TPTaskEntity createFromParcel(Parcel source) {
            return new TPTaskEntity(source);
        }

        @Override
        public TPTaskEntity[] newArray(int size) {
            return new TPTaskEntity[size];
        }
    };

    @Override
    public String toString() {
        return "TPTaskEntity{" +
                "taskId='" + taskId + '\'' +
                ", answers=" + answers +
                ", time=" + time +
                ", completed=" + completed +
                '}';
    }
}
