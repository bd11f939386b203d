/*
 * Holds one mock exam record as MockExamService returns it: inside a list from getUnfinishedPapers
 * and getCompletedPapers, and as a single object from getScoredPaper. Gson maps each field from
 * the snake_case key named in its annotation, and maps time from a key called time. Only
 * scoreStatus, time and totalScore are numeric, so score, machineScore and every date reach
 * callers as text. The record can also cross Android components as a Parcelable, using a fixed
 * field order shared by writeToParcel and the protected constructor.
 */
package com.ixnevel.mockexam.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 模考记录，多个接口共用此实体
 */
public class MockExamRecordsEntity implements Parcelable {

    @SerializedName("id")
    public String id;
    @SerializedName("client_id")
    public String clientId;
    @SerializedName("create_id")
    public String createId;
    @SerializedName("created")
    public String created;
    @SerializedName("update_id")
    public String updateId;
    @SerializedName("updated")
    public String updated;
    @SerializedName("state")
    public String state;
    @SerializedName("task_id")
    public String taskId;
    @SerializedName("category")
    public String category;
    @SerializedName("target_id")
    public String targetId;
    @SerializedName("pager_id")
    public String pagerId;
    @SerializedName("student_id")
    public String studentId;
    @SerializedName("score")
    public String score;
    /**
     * scoreStatus is an int, unlike the string score next to it, so the JSON value must be
     * readable as a whole number for Gson to fill it.
     */
    @SerializedName("score_status")
    public int scoreStatus;
    @SerializedName("score_time")
    public String scoreTime;
    @SerializedName("completed")
    public String completed;
    @SerializedName("start_date")
    public String startDate;
    @SerializedName("end_date")
    public String endDate;
    @SerializedName("memo")
    public String memo;
    @SerializedName("astring")
    public String astring;
    @SerializedName("machine_score")
    public String machineScore;
    @SerializedName("tearcher_score")
    public String tearcherScore;
    @SerializedName("tearcher_date")
    public String tearcherDate;
    @SerializedName("etype")
    public String etype;
    @SerializedName("task_status")
    public String taskStatus;
    @SerializedName("exa_startdate")
    public String exaStartdate;
    @SerializedName("exa_enddate")
    public String exaEnddate;
    @SerializedName("client")
    public String client;

    /**
     * This field has no annotation, so Gson uses the field name, time, as the JSON key. It is an
     * int, while every other timing field is a string.
     */
    public int time;

    /**
     * A double, so a value such as 87.5 keeps its fraction. It goes into the Parcel last.
     */
    @SerializedName("total_score")
    public double totalScore;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Twenty-nine values are written in a fixed sequence: strings, with scoreStatus as the
        // only int among them, then time as an int, and totalScore last as a double. The
        // constructor must read the same sequence.
        dest.writeString(this.id);
        dest.writeString(this.clientId);
        dest.writeString(this.createId);
        dest.writeString(this.created);
        dest.writeString(this.updateId);
        dest.writeString(this.updated);
        dest.writeString(this.state);
        dest.writeString(this.taskId);
        dest.writeString(this.category);
        dest.writeString(this.targetId);
        dest.writeString(this.pagerId);
        dest.writeString(this.studentId);
        dest.writeString(this.score);
        // scoreStatus is the only int among the string writes. Writing it another way, or moving
        // it, would make the constructor read the wrong slots from here on.
        dest.writeInt(this.scoreStatus);
        dest.writeString(this.scoreTime);
        dest.writeString(this.completed);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeString(this.memo);
        dest.writeString(this.astring);
        dest.writeString(this.machineScore);
        dest.writeString(this.tearcherScore);
        dest.writeString(this.tearcherDate);
        dest.writeString(this.etype);
        dest.writeString(this.taskStatus);
        dest.writeString(this.exaStartdate);
        dest.writeString(this.exaEnddate);
        dest.writeString(this.client);
        // time and totalScore go last, an int and then a double. The constructor reads them with
        // readInt and readDouble in the same order.
        dest.writeInt(this.time);
        dest.writeDouble(this.totalScore);
    }

    public MockExamRecordsEntity() {
    }

    protected MockExamRecordsEntity(Parcel in) {
        this.id = in.readString();
        this.clientId = in.readString();
        this.createId = in.readString();
        this.created = in.readString();
        this.updateId = in.readString();
        this.updated = in.readString();
        this.state = in.readString();
        this.taskId = in.readString();
        this.category = in.readString();
        this.targetId = in.readString();
        this.pagerId = in.readString();
        this.studentId = in.readString();
        this.score = in.readString();
        // Reads scoreStatus between score and scoreTime, mirroring the write. Parcel stores no
        // field names, so values are matched only by position.
        this.scoreStatus = in.readInt();
        this.scoreTime = in.readString();
        this.completed = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.memo = in.readString();
        this.astring = in.readString();
        this.machineScore = in.readString();
        this.tearcherScore = in.readString();
        this.tearcherDate = in.readString();
        this.etype = in.readString();
        this.taskStatus = in.readString();
        this.exaStartdate = in.readString();
        this.exaEnddate = in.readString();
        this.client = in.readString();
        this.time = in.readInt();
        // totalScore closes the sequence with readDouble, matching the final writeDouble.
        this.totalScore = in.readDouble();
    }

    /**
     * Android uses CREATOR to rebuild records from a Parcel and to allocate arrays of them, for
     * example when createTypedArrayList restores a list of records.
     */
    public static final Creator<MockExamRecordsEntity> CREATOR = new Creator<MockExamRecordsEntity>() {
        @Override
        public MockExamRecordsEntity createFromParcel(Parcel source) {
            return new MockExamRecordsEntity(source);
        }

        @Override
        public MockExamRecordsEntity[] newArray(int size) {
            return new MockExamRecordsEntity[size];
        }
    };

    @Override
    public String toString() {
        // The text covers every field except time, and totalScore is printed inside quotes like
        // the string fields, for example totalScore='87.5'.
        return "MockExamRecordsEntity{" +
                "id='" + id + '\'' +
                ", clientId='" + clientId + '\'' +
                ", createId='" + createId + '\'' +
                ", created='" + created + '\'' +
                ", updateId='" + updateId + '\'' +
                ", updated='" + updated + '\'' +
                ", state='" + state + '\'' +
                ", taskId='" + taskId + '\'' +
                ", category='" + category + '\'' +
                ", targetId='" + targetId + '\'' +
                ", pagerId='" + pagerId + '\'' +
                ", studentId='" + studentId + '\'' +
                ", score='" + score + '\'' +
                ", scoreStatus=" + scoreStatus +
                ", scoreTime='" + scoreTime + '\'' +
                ", completed='" + completed + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", memo='" + memo + '\'' +
                ", astring='" + astring + '\'' +
                ", machineScore='" + machineScore + '\'' +
                ", tearcherScore='" + tearcherScore + '\'' +
                ", tearcherDate='" + tearcherDate + '\'' +
                ", etype='" + etype + '\'' +
                ", taskStatus='" + taskStatus + '\'' +
                ", exaStartdate='" + exaStartdate + '\'' +
                ", exaEnddate='" + exaEnddate + '\'' +
                ", client='" + client + '\'' +
                ", totalScore='" + totalScore + '\'' +
                '}';
    }
}
