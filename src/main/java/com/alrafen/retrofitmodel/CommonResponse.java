/*
 * Gson model for replies that carry only a boolean "status" field.
 */
package com.alrafen.retrofitmodel;

import com.google.gson.annotations.SerializedName;

public class CommonResponse {
    @SerializedName("status")
    private boolean status;

    public boolean isStatus() {
        return status;
    }
}
