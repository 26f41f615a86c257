/*
 * Wraps the app's private SharedPreferences file in typed put/get pairs, one per key in
 * SharedPreferenceKeys. Each put opens an editor, writes one value and commits synchronously on
 * the calling thread, so a get straight afterwards sees the new value. Gets fall back to defaults
 * when a key is missing: "" for strings, 0 for longs, and a per-key choice for booleans. The
 * profile is stored as a Gson JSON string of the sign-up Data. onLogOut resets the values through
 * these same setters.
 */
package com.alrafen.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alrafen.retrofitmodel.SignUpResponse.Data;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class PreferenceHelper {

    /**
     * Opened once in the constructor. Instances built from the same app open the same named file,
     * so they all see the same values.
     */
    private SharedPreferences app_prefs;
    private Context context;

    /**
     * MODE_PRIVATE limits the file to this app.
     */
    public PreferenceHelper(Context context) {
        app_prefs = context.getSharedPreferences(AndyConstants.PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        this.context = context;
    }

    // put and get profile data
    public void putProfileData(Data profileData) {

        // Gson serialises the fields under their @SerializedName keys. A null profileData becomes
        // the text "null", which onLogOut relies on.
        Gson gson = new Gson();
        String jsonProfileData = gson.toJson(profileData);

        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(AndyConstants.SharedPreferenceKeys.PROFILE_DATA, jsonProfileData);
        // commit() blocks until the value is written and returns a success flag, which is ignored
        // here. Every setter in this class follows the same pattern.
        edit.commit();
    }
    /**
     * Returns null in two cases. If nothing was ever stored, the default "" gives Gson an empty
     * input, which yields null. After logout, the stored "null" also reads back as null. Callers
     * must check for null before using the result.
     */
    public Data getProfileData() {
        Gson gson = new Gson();
        String jsonPreferences = app_prefs.getString(AndyConstants.SharedPreferenceKeys.PROFILE_DATA, "");

        // For a non-generic class, this TypeToken gives the same type as Data.class.
        Type type = new TypeToken<Data>() {
        }.getType();
        return gson.fromJson(jsonPreferences, type);
    }

    // put and get branch code
    public void putBranchCode(String branch_code) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(AndyConstants.SharedPreferenceKeys.BRANCH_CODE, branch_code);
        edit.commit();
    }
    public String getBranchCode() {
        // Returns "" when no branch code has been stored; other string getters here behave the
        // same way.
        return app_prefs.getString(AndyConstants.SharedPreferenceKeys.BRANCH_CODE, "");
    }

    // put and get barcode
    public void putBarCode(String barcode) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(AndyConstants.SharedPreferenceKeys.BARCODE, barcode);
        edit.commit();
    }
    public String getBarCode() {
        return app_prefs.getString(AndyConstants.SharedPreferenceKeys.BARCODE, "");
    }

    // put and get shelf no
    public void putShelfNo(String shelf_no) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(AndyConstants.SharedPreferenceKeys.SHELF_NO, shelf_no);
        edit.commit();
    }
    public String getShelfNo() {
        return app_prefs.getString(AndyConstants.SharedPreferenceKeys.SHELF_NO, "");
    }
    // put and get quantity no

    public void putQuantityNo(String quantity_no) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(AndyConstants.SharedPreferenceKeys.QUANTITY_NO, quantity_no);
        edit.commit();
    }
    public String getQuantityNo() {
        return app_prefs.getString(AndyConstants.SharedPreferenceKeys.QUANTITY_NO, "");
    }
    // put and get file path

    public void putFilePath(String file_path) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(AndyConstants.SharedPreferenceKeys.FILEPATH, file_path);
        edit.commit();
    }
    public String getFilePath() {
        return app_prefs.getString(AndyConstants.SharedPreferenceKeys.FILEPATH, "");
    }
    // put and get area

    public void putArea(String area) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(AndyConstants.SharedPreferenceKeys.AREA, area);
        edit.commit();
    }
    public String getArea() {
        return app_prefs.getString(AndyConstants.SharedPreferenceKeys.AREA, "");
    }
    // put and get login time in millis

    public void putLogInTimeInMillis(long login_time_in_millis) {
        SharedPreferences.Editor edit = app_prefs.edit();
        // Stored as a long, and 0 is both the default and the logout value, so 0 means no login
        // time is recorded.
        edit.putLong(AndyConstants.SharedPreferenceKeys.LOGIN_TIME_IN_MILLIS, login_time_in_millis);
        edit.commit();
    }
    public long getLogInTimeInMillis() {
        return app_prefs.getLong(AndyConstants.SharedPreferenceKeys.LOGIN_TIME_IN_MILLIS, 0);
    }
    // put and get random code

    public void putRandomCode(String random_code) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(AndyConstants.SharedPreferenceKeys.RANDOM_CODE, random_code);
        edit.commit();
    }
    public String getRandomCode() {
        return app_prefs.getString(AndyConstants.SharedPreferenceKeys.RANDOM_CODE, "");
    }
    // put and get barcode data

    public void putBarCodeData(String barcode_data) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(AndyConstants.SharedPreferenceKeys.BARCODE_DATA, barcode_data);
        edit.commit();
    }
    public String getBarCodeData() {
        return app_prefs.getString(AndyConstants.SharedPreferenceKeys.BARCODE_DATA, "");
    }
    // put and get shelf start time in millis

    public void putShelfStartTimeInMillis(long shelf_start_time_in_millis) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putLong(AndyConstants.SharedPreferenceKeys.SHELF_START_TIME_IN_MILLIS, shelf_start_time_in_millis);
        edit.commit();
    }
    public long getShelfStartTimeInMillis() {
        // Reads 0 when the shelf start time was never set or after logout, the same as the login
        // time.
        return app_prefs.getLong(AndyConstants.SharedPreferenceKeys.SHELF_START_TIME_IN_MILLIS, 0);
    }
    // put and get is first time scanner click

    public void putIsFirstTimeScannerClick(boolean is_first_time_scanner_click) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putBoolean(AndyConstants.SharedPreferenceKeys.IS_FIRST_TIME_SCANNER_CLICK, is_first_time_scanner_click);
        edit.commit();
    }
    public boolean getIsFirstTimeScannerClick() {
        // Defaults to true, so a fresh install and a logged-out user both read true here.
        return app_prefs.getBoolean(AndyConstants.SharedPreferenceKeys.IS_FIRST_TIME_SCANNER_CLICK, true);
    }
    // put and get shelf start current time

    public void putShelfStartCurrentTime(String shelf_start_current_time) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(AndyConstants.SharedPreferenceKeys.SHELF_START_CURRENT_TIME, shelf_start_current_time);
        edit.commit();
    }
    public String getShelfStartCurrentTime() {
        return app_prefs.getString(AndyConstants.SharedPreferenceKeys.SHELF_START_CURRENT_TIME, "");
    }

    // put and get verify code value
    public void putIsVerifyCode(boolean is_verify_code) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putBoolean(AndyConstants.SharedPreferenceKeys.IS_VERIFY_CODE, is_verify_code);
        edit.commit();
    }
    public boolean getIsVerifyCode() {
        // Defaults to false, matching the value onLogOut writes.
        return app_prefs.getBoolean(AndyConstants.SharedPreferenceKeys.IS_VERIFY_CODE, false);
    }
    // put and get date and time stamp

    public void putDateAndTimeStamp(String date_and_time_stamp) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(AndyConstants.SharedPreferenceKeys.DATE_AND_TIME_STAMP, date_and_time_stamp);
        edit.commit();
    }
    public String getDateAndTimeStamp() {
        return app_prefs.getString(AndyConstants.SharedPreferenceKeys.DATE_AND_TIME_STAMP, "");
    }
    // put and get quantity data

    public void putQuantityData(String quantity_data) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(AndyConstants.SharedPreferenceKeys.QUANTITY_DATA, quantity_data);
        edit.commit();
    }
    public String getQuantityData() {
        return app_prefs.getString(AndyConstants.SharedPreferenceKeys.QUANTITY_DATA, "");
    }
    // put and get price data

    public void putPriceData(String price_data) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(AndyConstants.SharedPreferenceKeys.PRICE_DATA, price_data);
        edit.commit();
    }
    public String getPriceData() {
        return app_prefs.getString(AndyConstants.SharedPreferenceKeys.PRICE_DATA, "");
    }

    // put and get product price

    public void putProductPrice(String product_price) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(AndyConstants.SharedPreferenceKeys.PRODUCT_PRICE, product_price);
        edit.commit();
    }
    public String getProductPrice() {
        return app_prefs.getString(AndyConstants.SharedPreferenceKeys.PRODUCT_PRICE, "");
    }


    // put and get shelf No data

    public void putShelfNoData(String shelf_no_data) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(AndyConstants.SharedPreferenceKeys.SHELF_NO_DATA, shelf_no_data);
        edit.commit();
    }
    public String getShelfNoData() {
        return app_prefs.getString(AndyConstants.SharedPreferenceKeys.SHELF_NO_DATA, "");
    }
    // put and get start time

    public void putStartTime(String start_time) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(AndyConstants.SharedPreferenceKeys.START_TIME, start_time);
        edit.commit();
    }
    public String getStartTime() {
        return app_prefs.getString(AndyConstants.SharedPreferenceKeys.START_TIME, "");
    }
    // put and get is weighted items

    public void putIsWeightedItems(boolean is_weighted_items) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putBoolean(AndyConstants.SharedPreferenceKeys.IS_WEIGHTED_ITEMS, is_weighted_items);
        edit.commit();
    }
    public boolean getIsWeightedItems() {
        // Defaults to false, as does the individual-items flag below, and onLogOut writes false to
        // both.
        return app_prefs.getBoolean(AndyConstants.SharedPreferenceKeys.IS_WEIGHTED_ITEMS, false);
    }

    // put and get is individual items

    public void putIsIndividualItems(boolean is_individual_items) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putBoolean(AndyConstants.SharedPreferenceKeys.IS_INDIVIDUAL_ITEMS, is_individual_items);
        edit.commit();
    }
    public boolean getIsIndividualItems() {
        return app_prefs.getBoolean(AndyConstants.SharedPreferenceKeys.IS_INDIVIDUAL_ITEMS, false);
    }

    /**
     * Resets every stored value through its setter. That means one synchronous commit per key,
     * about twenty-two writes in a row on the calling thread. Some strings are reset to "" and
     * others to a single space " ". Getters for the latter return " " after logout, which an
     * isEmpty() check treats as set.
     */
    public void onLogOut(){

        // Gson turns null into the text "null", so getProfileData later returns null instead of
        // the old user.
        putProfileData(null);
        putQuantityNo("");
        putBarCode("");
        putShelfNo("");
        putBranchCode("");
        putFilePath("");
        // From here the area and several other strings are reset to " ", not "", unlike the branch
        // code and file path above.
        putArea(" ");
        putLogInTimeInMillis(0);
        putRandomCode(" ");
        putShelfStartTimeInMillis(0);
        // Written as true to match the fresh-install default, so the first scanner click after
        // logout is treated like a first click again.
        putIsFirstTimeScannerClick(true);
        putShelfStartCurrentTime(" ");
        putIsVerifyCode(false);
        putBarCodeData(" ");
        putDateAndTimeStamp(" ");
        putQuantityData(" ");
        putShelfNoData(" ");
        putStartTime(" ");
        putIsWeightedItems(false);
        putIsIndividualItems(false);
        putPriceData("");
        putProductPrice("");
        // This static lives only in memory, so it is cleared directly here, not through a
        // preference key.
        AndyConstants.BarcodeResult = "";

    }

}
