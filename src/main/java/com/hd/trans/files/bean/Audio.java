/*
 * Holds one audio entry on top of BaseFile and makes it Parcelable. writeToParcel and the Parcel
 * constructor move id, the seven strings, size and length in one fixed order. isDir and
 * modifiedTime are not written, so after a round trip they are false and 0. Equality and hashing
 * depend only on id and url. toString lists the fields with constant values for imageRes and
 * isSelectFile.
 */
package com.hd.trans.files.bean;

import text.StringBuilders;

import builder.StringAppender;

import app.trans.files.picker.bean.BaseFile;

import android.os.Parcel;
import android.os.Parcelable;

public class Audio extends BaseFile implements Parcelable {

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
    public boolean isDir;
    public long modifiedTime;

    public Audio(){}

    public Audio(int id, String album, String title,  long size, long length, long modifiedTime) {
        // The values go to the super constructor; size is also kept here for getSize. This class's
        // own id, title and other fields keep their defaults of 0 and null.
        super(id, album, title, size, length, modifiedTime);
        this.size = size;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The write order must exactly match the reads in Audio(Parcel); swapping two lines here
     * without swapping them there mixes up the fields.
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
     * Calls BaseFile's no-argument constructor implicitly, so only this class's fields are
     * restored; isDir and modifiedTime keep their defaults.
     */
    public Audio(Parcel parcel) {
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

    @Override
    public long getSize() {
        return size;
    }

    /**
     * Android finds the Parcelable factory through this public static CREATOR field; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<Audio> CREATOR = new Creator<Audio>() {
        public  Audio createFromParcel(Parcel parcel) {
        return new Audio(parcel);
    }

    public  Audio[] newArray(int i) {
        return new Audio[i];
    }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // getClass rather than instanceof, so a subclass instance never equals an Audio.
        if (o == null || getClass() != o.getClass()) return false;

        Audio audio = (Audio) o;
        // Title, size and the other fields are ignored, so two entries with id 3 and null url are
        // equal.
        return id == audio.id && (url == null ? audio.url == null : url.equals(audio.url));
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals; e.g. id 2 with a null url hashes to 62.
        return 31 * id + (url != null ? url.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilders.newStringBuilder("Audio{id=");
        builder.append(this.id);
        builder.append(", tilte='");
        // Each appendAll call receives a field's value, its closing quote and the label of the
        // next field.
        StringAppender.appendAll(builder, title, '\'', ", album='");
        StringAppender.appendAll(builder, album, '\'', ", artist='" );
        StringAppender.appendAll(builder, artist, '\'', ", url='" );
        StringAppender.appendAll(builder, url, '\'', ", display_name='" );
        StringAppender.appendAll(builder, displayName , '\'', ", year='" );
        StringAppender.appendAll(builder, year, '\'',  ", duration='");
        StringAppender.appendAll(builder, duration, '\'', ", size=");
        builder.append(size);
        // The "durations" label holds length, not the duration string.
        builder.append(", durations=");
        builder.append(length);
        builder.append(", isDir=");
        builder.append(isDir);
        builder.append(", times=");
        builder.append(modifiedTime);
        builder.append(", imageRes=");
        builder.append(0);
        builder.append(", isSelectFile=");
        builder.append(false);
        builder.append('}');
        return builder.toString();
    }
}
