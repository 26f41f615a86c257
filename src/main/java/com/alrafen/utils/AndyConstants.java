/*
 * Central constants: the base URL, the preferences file name, and nested holders for endpoint
 * paths, request field names, SharedPreferences keys and request codes. APIInterface reads Service
 * and Params inside annotations, so those must stay static final compile-time Strings.
 * PreferenceHelper reads PREFERENCE_NAME and SharedPreferenceKeys. BarcodeResult is the only
 * mutable member, a process-wide static that PreferenceHelper.onLogOut resets.
 */
package com.alrafen.utils;

public class AndyConstants {

    /**
     * The Service paths have no leading slash, so they resolve under the apis/ folder. If this is
     * used as a Retrofit base URL, it must keep its trailing slash, which Retrofit requires.
     */
    public static final String BASE_URL = "https://stockcounter.example/apis/";
    /**
     * Changing this name makes PreferenceHelper open a different file, so values saved under the
     * old name are no longer read.
     */
    public static  final String PREFERENCE_NAME = "WBStockCounterV3";
    /**
     * These are inner classes, but their fields are still valid static members and annotation
     * values because each one is a compile-time constant.
     */
    public class Service{
        public static final String SIGN_UP = "sign_up.php";
        public static final String LOGIN = "login.php";
        public static final String CHECK_USERNAME = "check_username.php";
        public static final String SCANNER = "scanner.php";
        /**
         * The upload endpoint posts to send_mail.php; nothing else in this class shares that path.
         */
        public static final String UPLOAD_FILE = "send_mail.php";
    }

    /**
     * A mutable static held only in memory, shared across the process and not persisted. onLogOut
     * sets it back to "".
     */
    public  static  String BarcodeResult = "";

    /**
     * These values are the literal form and part names sent on the wire, so each must match what
     * the server expects.
     */
    public class Params{


        /**
         * for SignUp
         * */
        public static final String FULL_NAME = "full_name";
        public static final String USERNAME = "username";
        public static final String PASSWORD = "password";
        public static final String BRANCH_NUMBER = "branch_number";
        public static final String HOME_TOWN = "home_town";
        public static final String GOVERNMENT_ID_NUMBER = "government_id_number";
        public static final String PHONE_NUMBER = "phone_number";
        public static final String GOVERNMENT_ID_PICTURE = "government_id_picture";

        /**
         * for scanner screen
         * */
        public static final String QR_CODE = "qr_code";
        public static final String FULL_QR_CODE = "full_qr_code";


        /**
         * for file upload
         * */
        public static final String USER_ID = "user_id";
        /**
         * Spelled with capitals, unlike USERNAME, so the upload request sends "Username" while
         * sign-up and login send "username".
         */
        public static final String USERNAME_TEXT = "Username";
        public static final String BRANCH_NUMBER_TEXT = "BranchNumber";
        public static final String SHELF_NUMBER = "ShelfNumber";
        public static final String BARCODE = "Barcode";
        public static final String QUANTITY = "Quantity";
        public static final String DATE_AND_TIME_STAMP = "DateAndTimeStamp";
        public static final String START_TIME_MILLIS = "start_time_millis";
        public static final String END_TIME_MILLIS = "end_time_millis";
        public static final String FILE = "file";
        public static final String TOTAL_TIME = "total_time";
        public static final String PRICE = "Price";
        public static final String TYPE = "Type";

    }

    /**
     * Keys inside the PREFERENCE_NAME file, each paired with a put/get method in PreferenceHelper.
     * Each string must be unique; if two constants shared a value, their settings would overwrite
     * each other.
     */
    public class SharedPreferenceKeys {
        public static final String PROFILE_DATA = "profile_data";
        public static final String BRANCH_CODE = "branch_code";
        public static final String BARCODE = "barcode";
        public static final String SHELF_NO = "shelf_no";
        public static final String QUANTITY_NO = "quantity_no";
        public static final String FILEPATH = "file_path";
        public static final String AREA = "area";
        public static final String LOGIN_TIME_IN_MILLIS = "login_time_in_millis";
        public static final String RANDOM_CODE = "random_code";
        public static final String BARCODE_DATA = "barcode_data";
        public static final String SHELF_START_TIME_IN_MILLIS = "shelf_start_time_in_millis";
        public static final String IS_FIRST_TIME_SCANNER_CLICK = "is_first_time_scanner_click";
        public static final String SHELF_START_CURRENT_TIME = "shelf_start_current_time";
        public static final String IS_VERIFY_CODE = "is_verify_code";
        public static final String DATE_AND_TIME_STAMP = "date_and_time_stamp";
        public static final String QUANTITY_DATA = "quantity_data";
        public static final String SHELF_NO_DATA = "shelf_no_data";
        public static final String START_TIME = "start_time";
        public static final String IS_WEIGHTED_ITEMS = "is_weighted_items";
        public static final String IS_INDIVIDUAL_ITEMS = "is_individual_items";
        public static final String PRICE_DATA = "price_data";
        public static final String PRODUCT_PRICE = "product_price";
    }
    /**
     * Request codes that tell apart the two photo sources. They must differ from each other so a
     * result can be matched to its request.
     */
    public class ServiceCode{
        public static final int CHOOSE_PHOTO = 101;
        public static final int TAKE_PHOTO = 102;
    }
}
