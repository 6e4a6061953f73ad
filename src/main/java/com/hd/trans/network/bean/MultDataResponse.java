/*
 * Pairs a DataResponse with a tag string so a reply can be matched by its tag; both are set in the
 * constructor and either can be replaced later.
 */
package com.hd.trans.network.bean;

public class MultDataResponse {

    private DataResponse dataResponse;
    private String requestTag;

    /**
     * Argument order is tag then response, the reverse of the field order.
     */
    public MultDataResponse(String requestTag,DataResponse dataResponse) {
        this.requestTag = requestTag;
        this.dataResponse = dataResponse;
    }

    public DataResponse getDataResponse() {
        return dataResponse;
    }

    public String getRequestTag() {
        return requestTag;
    }

    public void setDataResponse(DataResponse dataResponse) {
        this.dataResponse = dataResponse;
    }

    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

    @Override
    public String toString() {
        return "MultDataResponse{" +
                "dataResponse=" + dataResponse +
                ", requestTag='" + requestTag + '\'' +
                '}';
    }
}
