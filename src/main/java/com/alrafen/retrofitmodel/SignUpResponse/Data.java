/*
 * Gson model for the user record returned by sign-up and login. It holds nine string fields keyed
 * by their snake_case JSON names and has no setters, so values arrive only through
 * deserialisation. PreferenceHelper writes this same object back to JSON to store the profile. The
 * @SerializedName keys are therefore also the stored format, and renaming one stops earlier saved
 * profiles from filling that field.
 */
package com.alrafen.retrofitmodel.SignUpResponse;

import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("createdAt")
    private String createdAt;
    /**
     * Kept as a String, like every field here, so whatever text the server sends is kept as is,
     * without numeric parsing.
     */
    @SerializedName("branch_number")
    private String branchNumber;
    @SerializedName("full_name")
    private String fullName;
    @SerializedName("home_town")
    private String homeTown;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("government_id_picture")
    private String governmentIdPicture;
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("government_id_number")
    private String governmentIdNumber;
    @SerializedName("username")
    private String username;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getBranchNumber() {
        return branchNumber;
    }

    public String getFullName() {
        return fullName;
    }

    public String getHomeTown() {
        return homeTown;
    }

    public String getUserId() {
        return userId;
    }

    public String getGovernmentIdPicture() {
        return governmentIdPicture;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getGovernmentIdNumber() {
        return governmentIdNumber;
    }

    public String getUsername() {
        return username;
    }
}
