/*
 * Gson model adding only a "message" string to CommonResponse; it stays null if the key is
 * missing.
 */
package com.alrafen.retrofitmodel.uploadFileResponse;

import com.alrafen.retrofitmodel.CommonResponse;
import com.google.gson.annotations.SerializedName;

public class UploadFileResponse extends CommonResponse {
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
