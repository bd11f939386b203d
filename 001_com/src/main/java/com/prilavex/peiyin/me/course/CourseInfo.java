/*
 * Course record that Gson fills from JSON, with the JSON key "id" mapped to Id. It is also
 * Parcelable, so it can be passed between Android components. The Parcel constructor rebuilds an
 * instance by reading values in the order writeToParcel writes them, and CREATOR calls that
 * constructor when unmarshalling.
 */
package com.prilavex.peiyin.me.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import refactor.common.base.FZBean;

public class CourseInfo implements Parcelable, FZBean {
	/**
	 * CoursePresenter.startClass only starts a download when this equals 1.
	 */
	public int state;
	@SerializedName("id")
	public int Id;
	private String uid;
	public String create_time;
	public String title;
	public int lesson_id;
	public int tch_id;
	public int uc_id;
	public int total_time;
	public int lesson_time;
	public String price;
	public String end_time;
	public int is_buy;
	public String description;
	public int cur_num;
	public int days;
	public String cover;
	public String share_url;
	public String old_price;
	public String file_path;
	public long total_online;
	
	public String avatar;
	public String nickname;
	public int expiration;
	public String headline;
		
	public String[] file;
	public String mFileUrl;  //解压缩后的路径
	public String mZipUrl;   //下载下来的资源路径
	public int mPage;          //当前的页
	public String mTitleNickName;
	/**
	 * Reads each value with the same type and in the same position that writeToParcel used.
	 * Adding, removing or reordering a field in only one of the two methods shifts every later
	 * read onto the wrong value.
	 */
	protected CourseInfo(Parcel in) {
		state = in.readInt();
		Id = in.readInt();
		uid = in.readString();
		create_time = in.readString();
		title = in.readString();
		lesson_id = in.readInt();
		tch_id = in.readInt();
		uc_id = in.readInt();
		total_time = in.readInt();
		lesson_time = in.readInt();
		price = in.readString();
		end_time = in.readString();
		is_buy = in.readInt();
		description = in.readString();
		cur_num = in.readInt();
		cover = in.readString();
		share_url = in.readString();
		old_price = in.readString();
		// createStringArray is the counterpart of writeStringArray, which writes the length before
		// the elements, so a null array comes back as null.
		file = in.createStringArray();
		mPage = in.readInt();
		mZipUrl = in.readString();
		mFileUrl = in.readString();
		file_path  = in.readString();
		mTitleNickName = in.readString();
		avatar = in.readString();
		nickname = in.readString();
		expiration = in.readInt();
		headline = in.readString();
	}

	/**
	 * Any change to this order must be mirrored in the Parcel constructor above.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(state);
		dest.writeInt(Id);
		dest.writeString(uid);
		dest.writeString(create_time);
		dest.writeString(title);
		dest.writeInt(lesson_id);
		dest.writeInt(tch_id);
		dest.writeInt(uc_id);
		dest.writeInt(total_time);
		dest.writeInt(lesson_time);
		dest.writeString(price);
		dest.writeString(end_time);
		dest.writeInt(is_buy);
		dest.writeString(description);
		dest.writeInt(cur_num);
		dest.writeString(cover);
		dest.writeString(share_url);
		dest.writeString(old_price);
		dest.writeStringArray(file);
		dest.writeInt(mPage);
		dest.writeString(mZipUrl);
		dest.writeString(mFileUrl);
		dest.writeString(file_path);
		dest.writeString(mTitleNickName);
		dest.writeString(avatar);
		dest.writeString(nickname);
		dest.writeInt(expiration);
		dest.writeString(headline);
	}

	/**
	 * Zero because none of the parceled fields is a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android looks up this static CREATOR field by name to turn parcels back into CourseInfo
	 * objects and arrays.
	 */
	public static final Creator<CourseInfo> CREATOR = new Creator<CourseInfo>() {
		@Override
		public CourseInfo createFromParcel(Parcel in) {
			return new CourseInfo(in);
		}

		@Override
		public CourseInfo[] newArray(int size) {
			return new CourseInfo[size];
		}
	};

}
