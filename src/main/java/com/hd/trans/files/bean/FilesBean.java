/*
 * Mirrors Audio as a Parcelable BaseFile record, with fields set directly or through the Parcel
 * constructor. It has no isDir or modifiedTime fields, and its constructors pass nothing to
 * BaseFile. The parcel order, equality on id and url, and the toString layout all follow Audio.
 */
package com.hd.trans.files.bean;

import text.StringBuilders;

import builder.StringAppender;

import app.trans.files.picker.bean.BaseFile;

import android.os.Parcel;
import android.os.Parcelable;

public class FilesBean extends BaseFile implements Parcelable {

    public int id;
    public String title;
    public String album;
    public String artist;
    public String url;
    public String displayName;
    public String year;
    public String duration;
    public long size;
    public long length;

    public FilesBean() {}

    /**
     * Overrides BaseFile's size with this class's own size field.
     */
    @Override
    public long getSize() {
        return size;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with FilesBean(Parcel): one int, seven strings, then two longs.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.id);
        parcel.writeString(this.title);
        parcel.writeString(this.album);
        parcel.writeString(this.artist);
        parcel.writeString(this.url);
        parcel.writeString(this.displayName);
        parcel.writeString(this.year);
        parcel.writeString(this.duration);
        parcel.writeLong(this.size);
        parcel.writeLong(this.length);
    }



    /**
     * Only this class's fields are restored; BaseFile comes from its no-argument constructor.
     */
    public FilesBean(Parcel parcel) {
        this.id = parcel.readInt();
        this.title = parcel.readString();
        this.album = parcel.readString();
        this.artist = parcel.readString();
        this.url = parcel.readString();
        this.displayName = parcel.readString();
        this.year = parcel.readString();
        this.duration = parcel.readString();
        this.size = parcel.readLong();
        this.length = parcel.readLong();
    }

    /**
     * Looked up by Android through this static field when unparcelling.
     */
    public static final Creator<FilesBean> CREATOR = new Creator<FilesBean>() {
        public FilesBean createFromParcel(Parcel parcel) {
        return new FilesBean(parcel);
    }

        public FilesBean[] newArray(int i) {
        return new FilesBean[i];
    }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // Exact class match, so a subclass is never equal.
        if (o == null || getClass() != o.getClass()) return false;

        FilesBean files = (FilesBean) o;

        // Equal when id and url match, with two null urls counting as a match.
        return id == files.id && (url == null ? files.url == null : url.equals(files.url));
    }

    @Override
    public int hashCode() {
        // Consistent with equals, e.g. id 1 with url null hashes to 31.
        return 31 * id + (url != null ? url.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The output begins with the same "Audio{id=" label that Audio uses.
        StringBuilder builder = StringBuilders.newStringBuilder("Audio{id=");
        builder.append(this.id);
        builder.append(", tilte='");
        StringAppender.appendAll(builder, title, '\'', ", album='");
        StringAppender.appendAll(builder, album, '\'', ", artist='" );
        StringAppender.appendAll(builder, artist, '\'', ", url='" );
        StringAppender.appendAll(builder, url, '\'', ", display_name='" );
        StringAppender.appendAll(builder, displayName , '\'', ", year='" );
        StringAppender.appendAll(builder, year, '\'',  ", duration='");
        StringAppender.appendAll(builder, duration, '\'', ", size=");
        builder.append(size);
        builder.append(", durations=");
        builder.append(length);
        // isDir, times, imageRes and isSelectFile are printed as fixed values, not read from any
        // field.
        builder.append(", isDir=");
        builder.append(false);
        builder.append(", times=");
        builder.append(0L);
        builder.append(", imageRes=");
        builder.append(0);
        builder.append(", isSelectFile=");
        builder.append(false);
        builder.append('}');
        return builder.toString();
    }
}
