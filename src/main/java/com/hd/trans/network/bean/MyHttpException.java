package com.hd.trans.network.bean;

import com.google.gson.Gson;

import java.util.Objects;

import retrofit2.Response;

public  class MyHttpException extends RuntimeException {

    private String message;
    private int code;
    private final transient Response<?> response;

    /**
     * Throws instead of building the exception if the error body is missing or doesn't parse as
     * DataResponse. string() consumes the OkHttp body, so it can't be read again afterwards.
     */
    public MyHttpException(Response<?> response) throws Exception {
        // No message goes to Throwable, so getMessage() returns null. Use message() instead.
        super();
        Gson gson = new Gson();
        DataResponse dataResponse = gson.fromJson(Objects.requireNonNull(response.errorBody()).string(), DataResponse.class);
        code = dataResponse.getCode();
        message = dataResponse.getMessage();
        this.response = response;
    }


    /**
     * Error code parsed from the response body.
     */
    public int code() {
        return code;
    }

    /**
     * Error message parsed from the response body.
     */
    public String message() {
        return message;
    }

    /**
     * The full HTTP response. This may be null if the exception was serialized.
     */
    public Response<?> response() {
        return response;
    }

}
