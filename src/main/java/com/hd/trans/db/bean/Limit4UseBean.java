/*
 * Records how many times a feature code has been used, with a time and an optional database id.
 * The fields map to the JSON keys m_code, time and count for both Gson and fastjson. The object
 * moves between Android components as a Parcelable. writeToParcel and the Parcel constructor share
 * one layout: id, m_code, time, count, with each nullable Long preceded by a presence byte.
 */
package com.hd.trans.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 功能使用次数的记录
 */
public class Limit4UseBean implements Parcelable {


    private Long id;
    @SerializedName("m_code")
    @JSONField(name = "m_code")
    private int m_code;

    @SerializedName("time")
    @JSONField(name = "time")
    private Long time;

    @SerializedName("count")
    @JSONField(name = "count")
    private int count;

    /**
     * Reads in exactly the order writeToParcel writes. A presence byte of 0 gives null; any other
     * value reads the long that follows. Example: byte 1, long 42, int 3, byte 0, int 5 gives id
     * 42, m_code 3, time null, count 5.
     */
    public Limit4UseBean(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        m_code = in.readInt();
        if (in.readByte() == 0) {
            time = null;
        } else {
            time = in.readLong();
        }
        count = in.readInt();
    }

    /**
     * Parcel rebuilds instances through this creator, which delegates to the Parcel constructor or
     * allocates an empty array.
     */
    public static final Creator<Limit4UseBean> CREATOR = new Creator<Limit4UseBean>() {
        @Override
        public Limit4UseBean createFromParcel(Parcel in) {
            return new Limit4UseBean(in);
        }

        @Override
        public Limit4UseBean[] newArray(int size) {
            return new Limit4UseBean[size];
        }
    };

    public Limit4UseBean() {
    }

    public Limit4UseBean(int m_code, Long time, int count) {
        this.m_code = m_code;
        this.time = time;
        this.count = count;
    }

    public Limit4UseBean(Long id, int m_code, Long time, int count) {
        this.id = id;
        this.m_code = m_code;
        this.time = time;
        this.count = count;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTime() {
        return this.time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getM_code() {
        return this.m_code;
    }

    public void setM_code(int m_code) {
        this.m_code = m_code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any change to field order or types here must also be made in Limit4UseBean(Parcel), or later
     * fields read shifted bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeInt(m_code);
        if (time == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(time);
        }
        dest.writeInt(count);
    }
}
