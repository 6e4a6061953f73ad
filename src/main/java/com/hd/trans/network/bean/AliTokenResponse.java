/*
 * Reply bean for ApiService.getAlitoken: adds a tasktoken string and the long timestamp and
 * uploadtime to the inherited code and message, and toString prints all five.
 */
package com.hd.trans.network.bean;

public class AliTokenResponse extends DataResponse {

    private String tasktoken;
    private long timestamp;
    private long uploadtime;

    public String getTasktoken() {
        return tasktoken;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getUploadtime() {
        return uploadtime;
    }

    public void setTasktoken(String tasktoken) {
        this.tasktoken = tasktoken;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUploadtime(long uploadtime) {
        this.uploadtime = uploadtime;
    }

    @Override
    public String toString() {
        return "AliTokenResponse{" +
                "uploadtime=" + uploadtime +
                ", timestamp=" + timestamp +
                ", tasktoken='" + tasktoken + '\'' +
                ", code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
