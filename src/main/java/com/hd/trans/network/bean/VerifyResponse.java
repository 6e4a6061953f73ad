/*
 * Reply bean for TransitionApi.verifyFile, carrying timestamp, tasktag and tasktoken strings
 * beside the inherited code and message. It is Parcelable, so it can be placed in an Android
 * Intent or Bundle.
 */
package com.hd.trans.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VerifyResponse extends DataResponse implements Parcelable {

    private String timestamp;
    private String tasktag;
    private String tasktoken;

    public VerifyResponse() {}

    public String getTasktag() {
        return tasktag;
    }

    public String getTasktoken() {
        return tasktoken;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTasktag(String tasktag) {
        this.tasktag = tasktag;
    }

    public void setTasktoken(String tasktoken) {
        this.tasktoken = tasktoken;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "FileVerifyResponse{" +
                "timestamp=" + timestamp +
                ", tasktag='" + tasktag + '\'' +
                ", tasktoken='" + tasktoken + '\'' +
                ", code=" + code +
                ", message='" + message + '\'' +
                '}';
    }


    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<VerifyResponse> CREATOR = new Creator<VerifyResponse>() {
        @Override
        public VerifyResponse createFromParcel(Parcel in) {
            return new VerifyResponse(in);
        }

        @Override
        public VerifyResponse[] newArray(int size) {
            return new VerifyResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the three own fields, in the order timestamp, tasktag, tasktoken; code and
     * message are not written, so a copy read back lacks them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(timestamp);
        dest.writeString(tasktag);
        dest.writeString(tasktoken);
    }

    /**
     * Must read in the same order writeToParcel writes; swapping two reads would silently exchange
     * their values.
     */
    public VerifyResponse(Parcel in) {
        this.timestamp = in.readString();
        this.tasktag = in.readString();
        this.tasktoken = in.readString();
    }
}
