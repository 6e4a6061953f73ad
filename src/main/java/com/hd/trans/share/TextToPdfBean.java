/*
 * Holds a result code, a message and a download URL, all starting as null because there is no
 * constructor and code is a boxed Integer.
 */
package com.hd.trans.share;

import text.StringBuilders;

import builder.StringAppender;

import app.db.StringJoinHelper;

public class TextToPdfBean {
    private Integer code;
    private String downurl;
    private String message;

    public Integer getCode() {
        return this.code;
    }

    public String getDownurl() {
        return this.downurl;
    }

    public String getMessage() {
        return this.message;
    }

    public void setCode(Integer num) {
        this.code = num;
    }

    public void setDownurl(String str) {
        this.downurl = str;
    }

    public void setMessage(String str) {
        this.message = str;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = StringBuilders.newStringBuilder("TextToPdfBean{code=");
        sb.append(this.code);
        sb.append(", message='");
        // The message and downurl are each followed by a quote character, and the closing brace is
        // appended last.
        StringAppender.appendAll(sb, this.message, '\'', ", downurl='");
        return StringJoinHelper.appendAndJoin(sb, this.downurl, '\'', '}');
    }
}
