/*
 * Static helpers for the screens: starting activities, toasts, one shared progress dialog, network
 * and input checks, and a 72-hour session deadline kept in PreferenceHelper. They also build
 * request bodies for multipart uploads and show a logout confirmation. The confirmation clears
 * preferences and the database, then restarts at MainActivity with the back stack emptied. The
 * progress dialog lives in a single static field, so at most one is tracked at a time.
 */
package com.alrafen.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.alrafen.R;
import com.alrafen.activity.MainActivity;
import com.alrafen.database.StockCounterDatabase;

import java.io.File;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AndyUtils {

    /**
     * Holds the Context the dialog was built with until removeSimpleProgressDialog sets it to
     * null.
     */
    private static ProgressDialog progressDialog;

    public static void openActivity(Activity activity, Class<?> activityClass) {
        activity.startActivity(new Intent(activity, activityClass));
    }

    public static void openActivityAndClearPreviousStack(Activity activity, Class<?> activityClass) {
        Intent intent = new Intent(activity, activityClass);
        // NEW_TASK with CLEAR_TASK removes every activity in the task before the target starts, so
        // Back cannot return to the screens left behind.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void showToast(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showSimpleProgressDialog(Context context) {
        // Dismisses any earlier dialog first, so two calls in a row leave one dialog showing.
        removeSimpleProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void removeSimpleProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so a stale reference is never kept.
        progressDialog = null;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both give null, and both count as offline.
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void DialogForNoInternetConnection(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(activity.getResources().getString(R.string.internet_not_connected))
                .setPositiveButton("OK", null)
                .show();
    }

    public static boolean isStringContainsNumber(String text) {
        // matches() needs the whole string to match, so the surrounding .* turn it into "contains
        // any digit": "Shelf 3" is true, "abc" and "" are false.
        return text.matches(".*\\d.*");
    }

    public static boolean isValidMobileNumber(String number) {
        // Only digits are counted: "+1 (555) 123-4567" has 11 and passes if Patterns.PHONE accepts
        // its form. "12345" fails with 5.
        int digits = number.replaceAll("\\D", "").length();
        return Patterns.PHONE.matcher(number).matches() && digits >= 7 && digits <= 15;
    }

    public static void hideKeyBoard(View view, Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // the session ends 72 hours after login or sign up
    public static void getTimeAfter72Hours(PreferenceHelper preferenceHelper) {
        // Stores the deadline, not the login time: now plus 259,200,000 ms.
        preferenceHelper.putLogInTimeInMillis(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(72));
    }

    public static boolean isCheckLogOut(PreferenceHelper preferenceHelper) {
        // True from the moment the stored deadline is reached.
        return System.currentTimeMillis() >= preferenceHelper.getLogInTimeInMillis();
    }

    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(new Date());
    }

    public static String getRandomFourDigitNumber(PreferenceHelper preferenceHelper) {
        // nextInt(9000) gives 0 to 8999, so the code runs from 1000 to 9999 and always has four
        // digits. It is saved before being returned so a later step can compare against it.
        String code = String.valueOf(1000 + new Random().nextInt(9000));
        preferenceHelper.putRandomCode(code);
        return code;
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An empty string signals that the package info was not found.
            return "";
        }
    }

    public static RequestBody makeTextRequestBody(String text) {
        // Uses OkHttp's content-first argument order for RequestBody.create.
        return RequestBody.create(text, MediaType.parse("text/plain"));
    }

    public static MultipartBody.Part makeImageMultipartParam(String path, String partName) {
        File file = new File(path);
        // The type is guessed from the file extension, such as image/jpeg for "photo.jpg". An
        // unknown extension falls back to application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        RequestBody requestBody = RequestBody.create(file, MediaType.parse(type != null ? type : "application/octet-stream"));
        return MultipartBody.Part.createFormData(partName, file.getName(), requestBody);
    }

    public static void showAlertDialogLogOut(final Activity activity, final PreferenceHelper preferenceHelper, final StockCounterDatabase stockCounterDatabase) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Are you sure you want to logout ?")
                .setCancelable(false)
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Preferences and database are cleared before MainActivity opens, so the
                        // new screen starts with no session data.
                        preferenceHelper.onLogOut();
                        stockCounterDatabase.truncateDB();
                        openActivityAndClearPreviousStack(activity, MainActivity.class);
                    }
                })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        // Showing a dialog on a finishing activity can fail with a BadTokenException.
        if (!activity.isFinishing()) {
            builder.create().show();
        }
    }
}
