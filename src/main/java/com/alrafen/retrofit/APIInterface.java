/*
 * Declares the Retrofit endpoints the app calls. Each method returns a Call that the caller must
 * execute or enqueue, and Gson maps the JSON reply onto the matching response model. Endpoint
 * paths and field names are constants from AndyConstants.Service and AndyConstants.Params, because
 * annotation values must be compile-time constants. Multipart methods take one RequestBody per
 * text field plus a MultipartBody.Part for the file. Form-encoded methods take plain strings.
 */
package com.alrafen.retrofit;

import com.alrafen.retrofitmodel.CommonResponse;
import com.alrafen.retrofitmodel.ScannerResponse.ScannerResponse;
import com.alrafen.retrofitmodel.SignUpResponse.SignUpResponse;
import com.alrafen.retrofitmodel.uploadFileResponse.UploadFileResponse;
import com.alrafen.utils.AndyConstants.Params;
import com.alrafen.utils.AndyConstants.Service;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface APIInterface {
    @Multipart
    @POST(Service.SIGN_UP)
    public Call<SignUpResponse> callSignUpAPI(@Part(Params.FULL_NAME) RequestBody full_name,
                                              @Part(Params.USERNAME) RequestBody username,
                                              @Part(Params.PASSWORD) RequestBody password,
                                              @Part(Params.BRANCH_NUMBER) RequestBody branch_number,
                                              @Part(Params.HOME_TOWN) RequestBody home_town,
                                              @Part(Params.GOVERNMENT_ID_NUMBER) RequestBody government_id_number,
                                              @Part(Params.PHONE_NUMBER) RequestBody phone_number,
                                              @Part MultipartBody.Part government_id_picture);

    /**
     * Login returns the same SignUpResponse model as sign-up, so callers read the user record from
     * one shape for both flows.
     */
    @FormUrlEncoded
    @POST(Service.LOGIN)
    public Call<SignUpResponse> callLoginAPI(@Field(Params.USERNAME) String username,
                                             @Field(Params.PASSWORD) String password);

    /**
     * The reply is parsed into CommonResponse, so only its boolean status is available to the
     * caller.
     */
    @FormUrlEncoded
    @POST(Service.CHECK_USERNAME)
    public Call<CommonResponse> callCheckUsernameAPI(@Field(Params.USERNAME) String username);

    /**
     * Both the short qr_code value and the full_qr_code value are sent as separate form fields in
     * one request.
     */
    @FormUrlEncoded
    @POST(Service.SCANNER)
    public Call<ScannerResponse> callScannerAPI(@Field(Params.QR_CODE) String qr_code,
                                                @Field(Params.FULL_QR_CODE) String full_qr_code);

    /**
     * Posts to the UPLOAD_FILE path. Its text parts use the capitalised Params names such as
     * "Username" and "BranchNumber", not the snake_case names used at sign-up, so the server sees
     * two naming styles.
     */
    @Multipart
    @POST(Service.UPLOAD_FILE)
    public Call<UploadFileResponse> callUploadFile(
            @Part MultipartBody.Part file,
            @Part(Params.USER_ID) RequestBody user_id,
            @Part(Params.USERNAME_TEXT) RequestBody Username,
            @Part(Params.BRANCH_NUMBER_TEXT) RequestBody BranchNumber,
            @Part(Params.SHELF_NUMBER) RequestBody ShelfNumber,
            @Part(Params.BARCODE) RequestBody Barcode,
            @Part(Params.QUANTITY) RequestBody Quantity,
            @Part(Params.DATE_AND_TIME_STAMP) RequestBody DateAndTimeStamp,
            @Part(Params.START_TIME_MILLIS) RequestBody start_time_millis,
            @Part(Params.END_TIME_MILLIS) RequestBody end_time_millis,
            @Part(Params.TOTAL_TIME) RequestBody total_time,
            @Part(Params.PRICE) RequestBody Price,
            @Part(Params.TYPE) RequestBody Type
    );
}
