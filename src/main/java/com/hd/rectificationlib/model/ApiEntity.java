/*
 * Bean for a reply that carries only a code and a message; callers compare the code with 10000.
 */
package com.hd.rectificationlib.model;

/** A plain reply: code 10000 means success. */
public class ApiEntity {

    private int code;
    private String message;

    public int getCode() { return code; }

    public String getMessage() { return message; }

    public void setCode(int code) { this.code = code; }

    public void setMessage(String message) { this.message = message; }
}
