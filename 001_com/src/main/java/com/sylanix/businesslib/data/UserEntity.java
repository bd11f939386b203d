/*
 * User model that travels two ways: as a Parcel between Android components, and as a Serializable
 * object for storage such as AppPrefs' cache. Each class writes its fields to a Parcel and reads
 * them back in its protected Parcel constructor. Android uses each class's CREATOR to rebuild
 * instances.
 */
package com.sylanix.businesslib.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylanix.library.LibrarySerializable;

import java.io.Serializable;
import java.util.List;

public class UserEntity implements Parcelable, LibrarySerializable, Serializable {

    public String token;
    public List<String> readRecList;
    public List<LevelListBean> levelList;

    public UserEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // The write order must match the Parcel constructor: token, then readRecList, then
      // levelList.
      dest.writeString(this.token);
      dest.writeStringList(this.readRecList);
      // Each list element is written through LevelListBean.writeToParcel, so reading it back needs
      // the nested CREATOR.
      dest.writeTypedList(this.levelList);
    }

    protected UserEntity(Parcel in) {
      this.token = in.readString();
      // createStringArrayList returns null when a null list was written, so a null list survives
      // the round trip.
      this.readRecList = in.createStringArrayList();
      this.levelList = in.createTypedArrayList(LevelListBean.CREATOR);
    }

    public static final Parcelable.Creator<UserEntity> CREATOR = new Parcelable.Creator<UserEntity>() {
        @Override
        public UserEntity createFromParcel(Parcel source) {
            return new UserEntity(source);
        }

        @Override
        public UserEntity[] newArray(int size) {
            return new UserEntity[size];
        }
    };

    public static class LevelListBean implements Parcelable, LibrarySerializable, Serializable {

        public int id;
        public int spareDate;

        public LevelListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Two ints in a fixed order; reading spareDate before id would swap their values.
            dest.writeInt(this.id);
            dest.writeInt(this.spareDate);
        }

        protected LevelListBean(Parcel in) {
            this.id = in.readInt();
            this.spareDate = in.readInt();
        }

        public static final Parcelable.Creator<LevelListBean> CREATOR = new Parcelable.Creator<LevelListBean>() {
            @Override
            public LevelListBean createFromParcel(Parcel source) {
                return new LevelListBean(source);
            }

            @Override
            public LevelListBean[] newArray(int size) {
                return new LevelListBean[size];
            }
        };
    }
}
