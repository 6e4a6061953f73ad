/*
 * Describes one media folder: its bucket id, cover image uri, display name and item count. It
 * travels as a Parcelable, with the fields written and read in the order bucketId, coverUri,
 * displayName, count.
 */
package com.zaltevio.album.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class Album implements Parcelable {
  public String bucketId; //文件夹id
  public Uri coverUri;//封面媒体地址
  public String displayName;//显示名称
  public long count;//媒体数量

  public Album(String bucketId, Uri coverUri, String displayName, long count) {
    this.bucketId = bucketId;
    this.coverUri = coverUri;
    this.displayName = displayName;
    this.count = count;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.bucketId);
    // The Uri goes in as a Parcelable and is restored with the Uri class loader when it is read
    // back.
    dest.writeParcelable(this.coverUri, flags);
    dest.writeString(this.displayName);
    dest.writeLong(this.count);
  }

  /**
   * Only bucketId gets a value here, "-1". coverUri and displayName stay null and count stays 0.
   */
  public Album() {
    this.bucketId = "-1";
  }

  /**
   * The read order must match writeToParcel, or the fields after a mismatch would shift.
   */
  public Album(Parcel in) {
    this.bucketId = in.readString();
    this.coverUri = in.readParcelable(Uri.class.getClassLoader());
    this.displayName = in.readString();
    this.count = in.readLong();
  }

  public static final Parcelable.Creator<Album> CREATOR = new Parcelable.Creator<Album>() {
    @Override public Album createFromParcel(Parcel source) {
      return new Album(source);
    }

    @Override public Album[] newArray(int size) {
      return new Album[size];
    }
  };
}
