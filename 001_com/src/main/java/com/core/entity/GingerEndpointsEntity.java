/*
 * Carries four lists of endpoint address strings, one each for ws, wss, http and https, and lets
 * them travel as a Parcelable. Setters fill the lists, writeToParcel flattens them in a fixed
 * order, and CREATOR rebuilds an instance through the Parcel constructor, which reads them back in
 * that same order. Of the four lists, only wss has a getter here.
 */
package com.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 地址列表信息
 */
public class GingerEndpointsEntity implements Parcelable {

    /**
     * All four lists are null until a setter runs or a parcel is read, and each setter stores the
     * caller's list object itself.
     */
    private ArrayList<String> wsEndpoints;

    private ArrayList<String> wssEndpoints;

    private ArrayList<String> httpEndpoints;

    private ArrayList<String> httpsEndpoints;

    public GingerEndpointsEntity() {
    }


    public ArrayList<String> getWssEndpoints() {
        return wssEndpoints;
    }

    public void setHttpsEndpoints(ArrayList<String> httpsEndpoints) {
        this.httpsEndpoints = httpsEndpoints;
    }

    public void setWsEndpoints(ArrayList<String> wsEndpoints) {
        this.wsEndpoints = wsEndpoints;
    }

    public void setWssEndpoints(ArrayList<String> wssEndpoints) {
        this.wssEndpoints = wssEndpoints;
    }


    public void setHttpEndpoints(ArrayList<String> httpEndpoints) {
        this.httpEndpoints = httpEndpoints;
    }


    @Override
    public String toString() {
        return "GingerEndpointsEntity{" +
                "ws=" + wsEndpoints +
                ", wss=" + wssEndpoints +
                ", http=" + httpEndpoints +
                ", https=" + httpsEndpoints +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order ws, wss, http, https must match the read order in the Parcel
        // constructor, or addresses would land in the wrong list. A null list is written as a
        // marker and comes back as null.
        dest.writeStringList(this.wsEndpoints);
        dest.writeStringList(this.wssEndpoints);
        dest.writeStringList(this.httpEndpoints);
        dest.writeStringList(this.httpsEndpoints);
    }

    protected GingerEndpointsEntity(Parcel in) {
        this.wsEndpoints = in.createStringArrayList();
        this.wssEndpoints = in.createStringArrayList();
        this.httpEndpoints = in.createStringArrayList();
        this.httpsEndpoints = in.createStringArrayList();
    }

    public static final Creator<GingerEndpointsEntity> CREATOR = new Creator<GingerEndpointsEntity>() {

        @Override
        public GingerEndpointsEntity createFromParcel(Parcel source) {
            return new GingerEndpointsEntity(source);
        }

        @Override
        public GingerEndpointsEntity[] newArray(int size) {
            return new GingerEndpointsEntity[size];
        }
    };
    
}
