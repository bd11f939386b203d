package com.sylanix.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The host app's user, handed to the library when it opens.
 */
public class UserData implements Parcelable {

    public String uid;
    public String age;
    public String grade;
    public String client;
    public String province;
    public String city;
    public String area;
    public String sex;

    public UserData() {
    }

    protected UserData(Parcel in) {
        uid = in.readString();
        age = in.readString();
        grade = in.readString();
        client = in.readString();
        province = in.readString();
        city = in.readString();
        area = in.readString();
        sex = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(age);
        dest.writeString(grade);
        dest.writeString(client);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeString(sex);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserData> CREATOR = new Creator<UserData>() {
        @Override
        public UserData createFromParcel(Parcel in) {
            return new UserData(in);
        }

        @Override
        public UserData[] newArray(int size) {
            return new UserData[size];
        }
    };
}
