package com.alrafen.retrofitmodel.uploadFileResponse;

import com.google.gson.annotations.SerializedName;

public class UploadFileResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("message")
    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
