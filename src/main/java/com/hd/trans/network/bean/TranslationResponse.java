/*
 * Reply bean for ApiService.translationText: adds the txtcontent and tasktag strings to the
 * inherited code and message, and toString prints all four.
 */
package com.hd.trans.network.bean;

public class TranslationResponse extends DataResponse {

    private String txtcontent;
    private String tasktag;

    public String getTasktag() {
        return tasktag;
    }

    public String getTxtcontent() {
        return txtcontent;
    }

    public void setTasktag(String tasktag) {
        this.tasktag = tasktag;
    }

    public void setTxtcontent(String txtcontent) {
        this.txtcontent = txtcontent;
    }

    @Override
    public String toString() {
        return "TranslationResponse{" +
                "txtcontent='" + txtcontent + '\'' +
                ", tasktag='" + tasktag + '\'' +
                ", code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
