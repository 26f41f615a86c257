/*
 * Gson model adding "message" and "data" to CommonResponse; without setters, values come only from
 * deserialization.
 */
package com.alrafen.retrofitmodel.SignUpResponse;

import com.alrafen.retrofitmodel.CommonResponse;
import com.google.gson.annotations.SerializedName;

public class SignUpResponse extends CommonResponse {
    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private Data data;

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }
}
