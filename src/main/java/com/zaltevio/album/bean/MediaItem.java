/*
 * Holds one media entry's metadata, such as its uri, file path, type, size, duration and
 * dimensions. Two items are equal when their uris match, or when a non-empty path matches. Because
 * of this, hashCode returns a constant. Parcelling writes nine fields in a fixed order. The fields
 * thumbnail, checked and name are not written, so after unparcelling they come back as null, false
 * and null.
 */
package com.zaltevio.album.bean;

import text.StringBuilders;

import builder.StringAppender;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Objects;

import app.db.StringJoinHelper;

/**
 * 媒体的实体类
 */
public class MediaItem implements Parcelable {

  public long id;
  public String mimeType;//媒体类型
  public Uri uri;//媒体地址
  public long size;//媒体大小
  public long duration;//媒体时间
  public int width;//媒体宽度
  public int height;//媒体高度
  public String path;//媒体真实地址
  public int orientation;//媒体拍摄方向
  public String thumbnail;
  public boolean checked;
  public String name;

  public MediaItem() {
  }

  @Override public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof MediaItem)) {
      return false;
    }

    MediaItem other = (MediaItem) obj;
    // Worked cases: different uris with the same path "/a.jpg" give true, and different uris with
    // empty paths give false. Two items whose uris are both null are equal whatever their paths,
    // because Objects.equals(null, null) is true.
    return Objects.equals(uri, other.uri) || !TextUtils.isEmpty(path) && Objects.equals(path,
        other.path);
  }

  /**
   * The hash is constant, since two items may be equal by uri alone or by path alone.
   */
  @Override public int hashCode() {
    return 0;
  }

  @Override public String toString() {
    StringBuilder sb = StringBuilders.newStringBuilder("MediaItem{id=");
    sb.append(id);
    sb.append(", mimeType='");
    StringAppender.appendAll(sb, mimeType, '\'', ", uri=");
    sb.append(uri);
    sb.append(", size=");
    sb.append(size);
    sb.append(", duration=");
    sb.append(duration);
    sb.append(", width=");
    sb.append(width);
    sb.append(", height=");
    sb.append(height);
    sb.append(", path='");
    return StringJoinHelper.appendAndJoin(sb, path, '\'', '}');
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Write order: id, mimeType, uri, size, duration, width, height, path, orientation. The Parcel
   * constructor must read in exactly this order.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(this.id);
    dest.writeString(this.mimeType);
    dest.writeParcelable(this.uri, flags);
    dest.writeLong(this.size);
    dest.writeLong(this.duration);
    dest.writeInt(this.width);
    dest.writeInt(this.height);
    dest.writeString(this.path);
    dest.writeInt(this.orientation);
  }

  public MediaItem(Parcel in) {
    this.id = in.readLong();
    this.mimeType = in.readString();
    // The uri is restored with the Uri class loader, matching writeParcelable in writeToParcel.
    this.uri = in.readParcelable(Uri.class.getClassLoader());
    this.size = in.readLong();
    this.duration = in.readLong();
    this.width = in.readInt();
    this.height = in.readInt();
    this.path = in.readString();
    this.orientation = in.readInt();
  }

  public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
    @Override public MediaItem createFromParcel(Parcel source) {
      return new MediaItem(source);
    }

    @Override public MediaItem[] newArray(int size) {
      return new MediaItem[size];
    }
  };
}
