/*
 * Word card record that can travel through an Android Parcel or Java serialization. It holds an
 * id, a name, picture and audio paths, a read count and a list of translations, each a part with
 * its meanings. writeToParcel and the Parcel constructor must keep the same field order, because a
 * Parcel is read back by position.
 */
package com.sylanix.library.mvp.wordcard.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylanix.library.LibrarySerializable;

import java.io.Serializable;
import java.util.List;

public class WordCardData implements Parcelable, LibrarySerializable, Serializable {


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.words_id);
        dest.writeString(this.name);
        dest.writeString(this.pic_path);
        dest.writeString(this.audio_path);
        dest.writeInt(this.read_words);
        // Each element is written by TranslateBean.writeToParcel, and the constructor reads the
        // list back with createTypedArrayList.
        dest.writeTypedList(this.translate);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static class TranslateBean implements Parcelable, LibrarySerializable, Serializable {
        public String part;

        public List<String> means;

        public TranslateBean() {
        }

        protected TranslateBean(Parcel in) {
            this.part = in.readString();
            // createStringArrayList reads back what writeStringList writes in writeToParcel below.
            this.means = in.createStringArrayList();
        }

        public static final Creator<TranslateBean> CREATOR = new Creator<TranslateBean>() {
            public TranslateBean createFromParcel(Parcel source) {
                return new TranslateBean(source);
            }


            public TranslateBean[] newArray(int size) {
                return new TranslateBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.part);
            dest.writeStringList(this.means);
        }

    }


    /**
     * The Parcelable mechanism looks up this static CREATOR to rebuild instances and arrays.
     */
    public static final Creator<WordCardData> CREATOR = new Creator<WordCardData>() {
        public WordCardData createFromParcel(Parcel source) {
            return new WordCardData(source);
        }


        public WordCardData[] newArray(int size) {
            return new WordCardData[size];
        }

    };

    public String words_id;
    public String name;
    public String pic_path;
    public String audio_path;
    public int read_words;
    public List<TranslateBean> translate;

    public WordCardData() {

    }


    /**
     * The read order matches writeToParcel: four strings, one int, then the typed list, so any new
     * field must be added to both in the same position.
     */
    protected WordCardData(Parcel in) {
        this.words_id = in.readString();
        this.name = in.readString();
        this.pic_path = in.readString();
        this.audio_path = in.readString();
        this.read_words = in.readInt();
        this.translate = in.createTypedArrayList(TranslateBean.CREATOR);
    }

}
