/*
 * Describes the eight file sort choices shown to the user. Each ModeItem pairs a mode number, a
 * display name read from a string array and the ISort.SortMethod to apply, and it can be sent
 * through a Parcel. getSortMode builds the list with the first choice (modified time, newest
 * first) selected. If a list was stored earlier through setModeName, getSortMode returns that list
 * instead.
 */
package com.hd.trans.files.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.hd.trans.R;
import com.hd.trans.files.sort.ISort;

import java.util.ArrayList;
import java.util.List;

/**
 * The MODE_ numbers 0 to 7 follow the order of getSortMode's list and the name array indices. For
 * example, MODE_SIZE_SMALL_TO_LARGE is 4 and takes mode[4]. They are static but not final, so they
 * can be reassigned.
 */
public class FileSortModel {

    // 按修改时间 从新到旧
    public static int MODE_EDIT_TIME_NEW_TO_OLD = 0;
    // 按修改时间 从旧到新
    public static int MODE_EDIT_TIME_OLD_TO_NEW = 1;


    /// 按创建时间排序

    // 按创建时间 从新到旧
    public static int MODE_CREATED_TIME_NEW_TO_OLD = 2;
    // 按创建时间 从旧到新
    public static int MODE_CREATED_TIME_OLD_TO_NEW = 3;

    /// 按大小排序

    // 从小到大
    public static int MODE_SIZE_SMALL_TO_LARGE = 4;

    // 从大到小
    public static int MODE_SIZE_LARGE_TO_SMALL = 5;

    /// 按名称排序

    // 按名称排序（从 A 到 Z）
    public static int MODE_NAME_A_TO_Z = 6;

    // 按名称排序（从 Z 到 A）
    public static int MODE_NAME_Z_TO_A = 7;

    /**
     * getSortMode returns this cache when it is non-empty. Only setModeName fills it, and
     * getSortMode never writes to it.
     */
    private static List<ModeItem> modeList = new ArrayList<ModeItem>();

    public static List<ModeItem> getSortMode(Context context) {
        final List<ModeItem> list = new ArrayList<>();
        // Returning the cached list hands out the shared instance, so calling setSelect on its
        // items changes what later callers get.
        if(modeList!=null&&modeList.size()>0){
            return modeList;
        }
        // The array must hold at least eight names, or an ArrayIndexOutOfBoundsException is thrown
        // below. While the cache is empty, a fresh list is built on each call.
        final String[] mode = context.getResources().getStringArray(R.array.sort_files_item_name);
        list.add(new ModeItem(MODE_EDIT_TIME_NEW_TO_OLD, mode[0], true, ISort.SortMethod.changeTimeNew2Old));
        list.add(new ModeItem(MODE_EDIT_TIME_OLD_TO_NEW, mode[1], false, ISort.SortMethod.changeTimeOld2New));
        list.add(new ModeItem(MODE_CREATED_TIME_NEW_TO_OLD, mode[2], false, ISort.SortMethod.createTimeNew2Old));
        list.add(new ModeItem(MODE_CREATED_TIME_OLD_TO_NEW, mode[3], false, ISort.SortMethod.createTimeOld2New));
        list.add(new ModeItem(MODE_SIZE_SMALL_TO_LARGE, mode[4], false, ISort.SortMethod.sizeSmall2Big));
        list.add(new ModeItem(MODE_SIZE_LARGE_TO_SMALL, mode[5], false, ISort.SortMethod.sizeBig2Small));
        list.add(new ModeItem(MODE_NAME_A_TO_Z, mode[6], false, ISort.SortMethod.nameA2Z));
        list.add(new ModeItem(MODE_NAME_Z_TO_A, mode[7], false, ISort.SortMethod.nameZ2A));

        return list;
    }

    public static void setModeName(List<ModeItem> modeItems) {
        // The cache is cleared before copying, so passing the cached list itself leaves it empty,
        // and a null argument throws after the cache is already cleared.
        modeList.clear();
        modeList.addAll(modeItems);
    }

    public static class ModeItem implements Parcelable {
        private final int mode;
        private final String modeName;
        private boolean isSelect = false;

        private final ISort.SortMethod method;

        public ModeItem(int mode, String modeName,boolean isSelect, ISort.SortMethod method) {
            this.mode = mode;
            this.modeName = modeName;
            this.isSelect = isSelect;
            this.method = method;
        }



        public ISort.SortMethod getMethod() {
            return method;
        }

        public int getMode() {
            return mode;
        }

        public String getModeName() {
            return modeName;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        @Override
        public String toString() {
            return "ModeItem{" +
                    "mode=" + mode +
                    ", modeName='" + modeName + '\'' +
                    ", isSelect=" + isSelect +
                    ", method=" + method +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            // Fields are written as int, string, byte, parcelable, and the Parcel constructor must
            // read them in this same order. isSelect travels as byte 1 or 0.
            dest.writeInt(this.mode);
            dest.writeString(this.modeName);
            dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
            dest.writeParcelable(this.method, flags);
        }

        public ModeItem(Parcel in) {
            this.mode = in.readInt();
            this.modeName = in.readString();
            this.isSelect = in.readByte() != 0;
            this.method = in.readParcelable(ISort.SortMethod.class.getClassLoader());
        }

        public static final Creator<ModeItem> CREATOR = new Creator<ModeItem>() {
            @Override
            public ModeItem createFromParcel(Parcel source) {
                return new ModeItem(source);
            }

            @Override
            public ModeItem[] newArray(int size) {
                return new ModeItem[size];
            }
        };
    }
}
