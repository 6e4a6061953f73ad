/*
 * Lists the eight orders the file picker can sort by, and lets any of them cross a Parcel as its
 * ordinal.
 */
package com.hd.trans.files.sort;

import android.os.Parcel;
import android.os.Parcelable;

/** The file picker's sort methods (written for the module from FileSortModel and the picker's view models). */
public interface ISort {
    enum SortMethod implements Parcelable {
        changeTimeNew2Old, changeTimeOld2New, createTimeNew2Old, createTimeOld2New,
        sizeSmall2Big, sizeBig2Small, nameA2Z, nameZ2A;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only the ordinal is written, so reordering or inserting constants changes what an
            // already written parcel reads back as.
            dest.writeInt(ordinal());
        }

        public static final Creator<SortMethod> CREATOR = new Creator<SortMethod>() {
            @Override
            public SortMethod createFromParcel(Parcel in) {
                // An int outside 0 to 7 throws ArrayIndexOutOfBoundsException here.
                return values()[in.readInt()];
            }

            @Override
            public SortMethod[] newArray(int size) {
                return new SortMethod[size];
            }
        };
    }
}
