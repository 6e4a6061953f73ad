/*
 * Holds the settings for loading and picking media, and carries them between components as a
 * Parcelable. The defaults are a minimum and maximum count of 1, a grid span of 3, a minimum size
 * of 0, and -1 for both the maximum size and the maximum duration. writeToParcel writes every
 * field in a fixed order, the Parcel constructor reads them back in that same order, and CREATOR
 * calls that constructor.
 */
package com.zaltevio.album;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 图片媒体选项配置
 */
public class MediaOptions implements Parcelable {

  public int theme;//主题
  public ArrayList<MimeType> allowedTypes;//允许加载的媒体类型
  public ArrayList<MimeType> excludedTypes;//不允许加载的媒体类型
  public int maxCount = 1;//最多显示多少个媒体
  public int minCount = 1;//最少显示多少个媒体
  public int gridSpan = 3;//规格
  public long minSize = 0;//媒体最小大小
  public long maxSize = -1;//媒体最大大小
  public long maxDuration = -1;//媒体最长时间
  public boolean enableCapture = false;//是否允许使用拍照功能获取图片

  public MediaOptions() {
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * This write order must match the read order in the Parcel constructor. A new field has to be
   * added in the same position in both methods, or every later value is read into the wrong field.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.minCount);
    dest.writeInt(this.maxCount);
    dest.writeInt(this.theme);
    dest.writeInt(this.gridSpan);
    dest.writeLong(this.minSize);
    dest.writeLong(this.maxSize);
    dest.writeLong(this.maxDuration);
    // The boolean is written as a byte, 1 or 0, and is read back as true for any nonzero byte.
    dest.writeByte(this.enableCapture ? (byte) 1 : (byte) 0);
    dest.writeList(this.allowedTypes);
    dest.writeList(this.excludedTypes);
  }

  public MediaOptions(Parcel in) {
    this.minCount = in.readInt();
    this.maxCount = in.readInt();
    this.theme = in.readInt();
    this.gridSpan = in.readInt();
    this.minSize = in.readLong();
    this.maxSize = in.readLong();
    this.maxDuration = in.readLong();
    this.enableCapture = in.readByte() != 0;
    // Both lists are created here before readList fills them. After unparcelling they are
    // therefore non-null, unless readList throws.
    this.allowedTypes = new ArrayList<>();
    // The MimeType class loader is passed so that the enum elements of the list can be restored.
    in.readList(this.allowedTypes, MimeType.class.getClassLoader());
    this.excludedTypes = new ArrayList<>();
    in.readList(this.excludedTypes, MimeType.class.getClassLoader());
  }

  public static final Creator<MediaOptions> CREATOR = new Creator<MediaOptions>() {
    @Override public MediaOptions createFromParcel(Parcel source) {
      return new MediaOptions(source);
    }

    @Override public MediaOptions[] newArray(int size) {
      return new MediaOptions[size];
    }
  };
}
