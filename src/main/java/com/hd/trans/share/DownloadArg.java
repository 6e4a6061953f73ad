/*
 * Mutable pair of a source URL and the absolute path of the target file, set by the constructor
 * (URL first, then path) or by the setters.
 */
package com.hd.trans.share;

import text.StringBuilders;

import org.jetbrains.annotations.NotNull;

public class DownloadArg {
    private String targetFileAbsPath;
    private String urlStr;

    public DownloadArg(String str, String str2) {
        this.urlStr = str;
        this.targetFileAbsPath = str2;
    }

    public String getTargetFileAbsPath() {
        return this.targetFileAbsPath;
    }

    public String getUrlStr() {
        return this.urlStr;
    }

    public void setTargetFileAbsPath(String str) {
        this.targetFileAbsPath = str;
    }

    public void setUrlStr(String str) {
        this.urlStr = str;
    }

    @Override
    @NotNull
    public String toString() {
        // Labels both fields and puts a newline before the path; a null field prints as "null"
        // through StringBuilder.append.
        return StringBuilders.newStringBuilder("urlStr:").append(this.urlStr).append(" \ntargetFileAbsPath:").append(this.targetFileAbsPath).toString();
    }
}
