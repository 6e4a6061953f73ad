/*
 * Contract through which the home screen reports feature openings and clicks, each named by a
 * FunType, and asks whether the user is a VIP. FunType is Parcelable, so it can travel in a Parcel
 * written as its ordinal.
 */
package com.hd.trans.homefun;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

public interface HomeFun {
    enum FunType implements Parcelable {
        fun_my_home_create,
        fun_my_home_resume, fun_pzfy, fun_yyfy, fun_tscy, fun_gdgn, fun_wode,
        click_vip, click_yhq, click_files, click_banner,
        ;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only the ordinal is written, so the writer and the reader must agree on the order of
            // the constants.
            dest.writeInt(this.ordinal());
        }

        public static final Parcelable.Creator<FunType> CREATOR = new Creator<FunType>() {
            @Override
            public FunType createFromParcel(Parcel source) {
                // An ordinal outside the range of values() throws ArrayIndexOutOfBoundsException.
                return FunType.values()[source.readInt()];
            }

            @Override
            public FunType[] newArray(int size) {
                return new FunType[size];
            }
        };
    }

    void funType(Context context, FunType type);

    void clickType(Context context, FunType type);

    boolean isVip();
}
