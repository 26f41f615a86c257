/*
 * Gson model adding a "message" string and a "data" object to CommonResponse; either stays null
 * when its key is absent.
 */
package com.alrafen.retrofitmodel.ScannerResponse;

import com.alrafen.retrofitmodel.CommonResponse;
import com.google.gson.annotations.SerializedName;

public class ScannerResponse extends CommonResponse {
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
