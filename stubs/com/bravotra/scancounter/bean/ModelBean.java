/*
 * Stand-in for the vendor on-device counting SDK com.bravotra.scancounter (a native detection model,
 * not served). A counting model: what it counts, its category (0 construction site, 1 daily life,
 * 2 general statistics), its text and picture, and the lowest score a detection needs; the
 * stand-in's models are all on the device.
 */
package com.bravotra.scancounter.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelBean implements Parcelable {
    public int id;
    public String name;
    public int type;
    public String description;
    public String thumbBig;
    public float minScore;
    /** How a count is marked on the photo (CountImageView's show type); the crop screen's count record keeps it. */
    public int showType;

    public ModelBean() {
    }

    protected ModelBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        type = in.readInt();
        description = in.readString();
        thumbBig = in.readString();
        minScore = in.readFloat();
        showType = in.readInt();
    }

    public int getId() { return id; }
    public String getName() { return name; }
    public int getType() { return type; }
    public String getDescription() { return description; }
    public String getThumbBig() { return thumbBig; }
    public float getMinScore() { return minScore; }
    public int getShowType() { return showType; }
    public boolean needDownloaded() { return false; }

    @Override
    public boolean equals(Object o) {
        return o instanceof ModelBean && ((ModelBean) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeString(description);
        dest.writeString(thumbBig);
        dest.writeFloat(minScore);
        dest.writeInt(showType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ModelBean> CREATOR = new Creator<ModelBean>() {
        @Override
        public ModelBean createFromParcel(Parcel in) {
            return new ModelBean(in);
        }

        @Override
        public ModelBean[] newArray(int size) {
            return new ModelBean[size];
        }
    };
}
