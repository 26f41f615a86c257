/*
 * Runs one shelf-counting session: the user picks a shelf number, then repeatedly enters a barcode
 * and quantity and presses next, and finally completes the shelf to upload everything. Each next
 * press appends the entry to comma-joined strings kept in PreferenceHelper and inserts the same
 * entry into StockCounterDatabase, then blanks the barcode and quantity fields. Completing the
 * shelf calls exportDatabase, reads the stored file path and sends it with the joined strings,
 * user, branch plus area and timing values in one multipart request; a successful reply wipes the
 * database and the preference state. Per-item and per-shelf start times are written when the
 * barcode changes or the scanner is opened. Because all of this state lives in preferences, it
 * survives leaving for ScanBarcodeActivity and coming back.
 */
package com.alrafen.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alrafen.R;
import com.alrafen.database.StockCounterDatabase;
import com.alrafen.databinding.ActivityCompleteShelfCountBinding;
import com.alrafen.retrofit.APIClient;
import com.alrafen.retrofit.APIInterface;
import com.alrafen.retrofitmodel.uploadFileResponse.UploadFileResponse;
import com.alrafen.utils.AndyUtils;
import com.alrafen.utils.PreferenceHelper;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompleteShelfCountActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityCompleteShelfCountBinding activityCompleteShelfCountBinding;
    /**
     * Barcode text taken from the "barcodevalue" extra and shown in the barcode field; it is not
     * read again after initializeWidgets.
     */
    private String barcodeText;

    private PreferenceHelper preferenceHelper;
    private APIInterface apiInterface;
    /**
     * Reset to true on each complete press; the first onFailure clears it, so each press gets at
     * most one automatic retry.
     */
    private boolean isFirstUploadAttempt = true;
    /**
     * Set once a denial can no longer be asked again; it is a plain field, so a recreated activity
     * starts asking again.
     */
    private boolean isPermissionRefused = false;
    private StockCounterDatabase stockCounterDatabase;
    /**
     * Value of the "barcode" extra, stored through putBarCode; insertData saves that stored value,
     * not the barcode field's text.
     */
    private String barcodeData = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityCompleteShelfCountBinding = DataBindingUtil.setContentView(this,
                R.layout.activity_complete_shelf_count);
        // Widgets are filled before the watchers are attached, so restoring the shelf, quantity
        // and barcode text does not write preferences back or restart the item timer.
        initializeWidgets();
        onClickListener();
    }

    /**
     * Restores the screen from preferences and intent extras and creates the helper, API and
     * database objects that the rest of the class uses.
     */
    private void initializeWidgets() {

        preferenceHelper = new PreferenceHelper(this);
        apiInterface = APIClient.getClient().create(APIInterface.class);
        stockCounterDatabase = new StockCounterDatabase(CompleteShelfCountActivity.this);
        preferenceHelper.putIsVerifyCode(false);

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            barcodeText = bundle.getString("barcodevalue");
            barcodeData = bundle.getString("barcode");
            activityCompleteShelfCountBinding.mEdtBarcode.setText(barcodeText);
        }

        // Runs even without extras, so a plain start stores the empty default and overwrites any
        // earlier barcode.
        preferenceHelper.putBarCode(barcodeData);


        activityCompleteShelfCountBinding.mTvBranchNo.setText(preferenceHelper.getBranchCode());
        activityCompleteShelfCountBinding.mEdtShelfNo.setText(preferenceHelper.getShelfNo());

        activityCompleteShelfCountBinding.mEdtQuantity.setText(preferenceHelper.getQuantityNo());

        // A stored shelf number means the shelf is already in progress. The field is locked so
        // every entry in the session is saved under the same shelf, and focus moves to quantity.
        if (!TextUtils.isEmpty(preferenceHelper.getShelfNo())) {
            activityCompleteShelfCountBinding.mEdtShelfNo.setEnabled(false);

            activityCompleteShelfCountBinding.mEdtQuantity.requestFocus();

            // After clearData the stored quantity is " ", which trims to empty, so the cursor is
            // only moved when a real quantity was restored.
            if (!TextUtils.isEmpty(activityCompleteShelfCountBinding.mEdtQuantity.getText().toString().trim())) {
                activityCompleteShelfCountBinding.mEdtQuantity.setSelection(activityCompleteShelfCountBinding.mEdtQuantity.getText().toString().trim().length());
            }


        } else {
            // No shelf stored, which happens on first use or after clearDataAll: the shelf field
            // must be filled first.
            activityCompleteShelfCountBinding.mEdtShelfNo.setEnabled(true);
            activityCompleteShelfCountBinding.mEdtShelfNo.requestFocus();
        }


    }

    /**
     * Both checks run on every resume, including the return from the scanner screen.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // a refusal for good is not asked again on each resume
        if (!isPermissionRefused) {
            callPermission(this);
        }

        // When AndyUtils reports a forced logout, preferences are cleared and the local table is
        // truncated before MainActivity opens, so no counts carry over to the next login.
        if (AndyUtils.isCheckLogOut(preferenceHelper)) {
            preferenceHelper.onLogOut();

            stockCounterDatabase.truncateDB();
            AndyUtils.openActivity(this, MainActivity.class);

        }
    }


    /**
     * On Android 13 and later only CAMERA is requested; on older versions the two external-storage
     * permissions are requested as well.
     */
    private void callPermission(Activity mActivity) {

        String[] permissionsCamera;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            permissionsCamera = new String[]{Manifest.permission.CAMERA};

        } else {

            permissionsCamera = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

        }

        // No rationale text or options are passed, and granting needs no action.
        Permissions.check(mActivity, permissionsCamera, null, null, new PermissionHandler() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {

                // ask again only while the system can still show the request
                for (String permission : deniedPermissions) {
                    if (mActivity.shouldShowRequestPermissionRationale(permission)) {
                        // The request is repeated by recursion, and the loop stops at the first
                        // permission that can still be shown.
                        callPermission(mActivity);
                        return;
                    }
                }
                // Reached only when no denied permission can be asked again; onResume then stops
                // calling this method.
                isPermissionRefused = true;

            }
        });

    }

    /**
     * Routes the four buttons to onClick and attaches the text watchers.
     */
    private void onClickListener() {
        activityCompleteShelfCountBinding.mTvCompleteShelfCount.setOnClickListener(this);
        activityCompleteShelfCountBinding.mTvNext.setOnClickListener(this);
        activityCompleteShelfCountBinding.mTvScanner.setOnClickListener(this);
        activityCompleteShelfCountBinding.mIvLogout.setOnClickListener(this);
        editTextClickEvent();
    }

    private void editTextClickEvent() {

        // Every keystroke writes the whole shelf text to preferences; initializeWidgets reads it
        // back after the activity is recreated.
        activityCompleteShelfCountBinding.mEdtShelfNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // clearDataAll's setText("") also passes through here, so the stored shelf becomes
                // "" before its explicit putShelfNo("").
                preferenceHelper.putShelfNo(String.valueOf(charSequence));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        activityCompleteShelfCountBinding.mEdtQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // insertData saves this stored value exactly as typed, without trimming, although
                // the validation in onClick trims.
                preferenceHelper.putQuantityNo(String.valueOf(charSequence));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        activityCompleteShelfCountBinding.mEdtBarcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            // Each barcode change restarts the per-item timer
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // clearData's setText(" ") also fires this watcher, so saving an entry starts the
                // timer for the next item.
                preferenceHelper.putStartTime(AndyUtils.getCurrentDate());

                // For Complete Shelf
                if (preferenceHelper.getIsFirstTimeScannerClick()) {
                    // The flag is cleared so only the first barcode change after a reset fixes the
                    // shelf start; clearDataAll sets it back to true.
                    preferenceHelper.putShelfStartTimeInMillis(System.currentTimeMillis());
                    preferenceHelper.putShelfStartCurrentTime(AndyUtils.getCurrentDate());
                    preferenceHelper.putIsFirstTimeScannerClick(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; ids that are not listed are ignored.
        switch (view.getId()) {
            case R.id.mIvLogout:
                AndyUtils.showAlertDialogLogOut(CompleteShelfCountActivity.this, preferenceHelper, stockCounterDatabase);
                break;

            case R.id.mTvCompleteShelfCount:
                activityCompleteShelfCountBinding.mTvCompleteShelfCount.setBackground(getDrawable(R.drawable.selected_effect_green));

                // An empty table means nothing was saved since the last reset, so no export or
                // upload is attempted.
                if (stockCounterDatabase.getCountOfTable() == 0) {
                    AndyUtils.showToast(getResources().getString(R.string.csv_file_does_not_exist), this);

                } else {
                    stockCounterDatabase.exportDatabase();

                    // Computed before the request is built, so total_time covers the shelf start
                    // up to this press.
                    String totalTime = getTotalTime();

                    if (!TextUtils.isEmpty(preferenceHelper.getFilePath().trim())) {
                        // A fresh press re-arms the single retry even if an earlier press used it
                        // up.
                        isFirstUploadAttempt = true;
                        // Argument order must match callUploadFile: the file part named "file",
                        // user id, username, branch code followed by area, the four comma-joined
                        // lists, shelf start millis, the current millis as end, mm:ss total, an
                        // empty price and the type "individual".
                        callUploadFileAPI(AndyUtils.makeImageMultipartParam(preferenceHelper.getFilePath().trim(), "file"), AndyUtils.makeTextRequestBody(preferenceHelper.getProfileData().getUserId()),
                                AndyUtils.makeTextRequestBody(preferenceHelper.getProfileData().getUsername()),
                                AndyUtils.makeTextRequestBody(preferenceHelper.getBranchCode() + preferenceHelper.getArea()),
                                AndyUtils.makeTextRequestBody(preferenceHelper.getShelfNoData()),
                                AndyUtils.makeTextRequestBody(preferenceHelper.getBarCodeData()),
                                AndyUtils.makeTextRequestBody(preferenceHelper.getQuantityData()),
                                AndyUtils.makeTextRequestBody(preferenceHelper.getDateAndTimeStamp()),
                                AndyUtils.makeTextRequestBody(String.valueOf(preferenceHelper.getShelfStartTimeInMillis())),
                                AndyUtils.makeTextRequestBody(String.valueOf(System.currentTimeMillis())),
                                AndyUtils.makeTextRequestBody(totalTime),
                                AndyUtils.makeTextRequestBody(""),
                                AndyUtils.makeTextRequestBody("individual")
                        );
                    } else {
                        AndyUtils.showToast(getResources().getString(R.string.csv_file_does_not_exist), this);
                    }
                }
                break;

            case R.id.mTvNext:
                activityCompleteShelfCountBinding.mTvNext.setBackground(getDrawable(R.drawable.selected_effect));
                // Checks run in the order shelf, barcode, quantity, and only the first empty one
                // is reported. After a save, clearData leaves " " in barcode and quantity, which
                // trims to empty, so both must be entered again.
                if (TextUtils.isEmpty(activityCompleteShelfCountBinding.mEdtShelfNo.getText().toString().trim())) {
                    AndyUtils.showToast(getResources().getString(R.string.please_enter_shelf_number), this);
                } else if (TextUtils.isEmpty(activityCompleteShelfCountBinding.mEdtBarcode.getText().toString().trim())) {
                    AndyUtils.showToast(getResources().getString(R.string.please_enter_barcode), this);
                } else if (TextUtils.isEmpty(activityCompleteShelfCountBinding.mEdtQuantity.getText().toString().trim())) {
                    AndyUtils.showToast(getResources().getString(R.string.please_enter_quantity), this);
                } else {
                    AndyUtils.hideKeyBoard(view, CompleteShelfCountActivity.this);
                    // Reached only when all three fields have non-blank text.
                    insertData();
                }
                break;

            case R.id.mTvScanner:
                // Same timer logic as the barcode watcher, so opening the scanner counts as
                // starting the item even before a barcode arrives.
                preferenceHelper.putStartTime(AndyUtils.getCurrentDate());

                // For Complete Shelf
                if (preferenceHelper.getIsFirstTimeScannerClick()) {
                    preferenceHelper.putShelfStartTimeInMillis(System.currentTimeMillis());
                    preferenceHelper.putShelfStartCurrentTime(AndyUtils.getCurrentDate());
                    preferenceHelper.putIsFirstTimeScannerClick(false);
                }

                activityCompleteShelfCountBinding.mTvNext.setBackground(getDrawable(R.drawable.selected_effect));
                AndyUtils.openActivity(CompleteShelfCountActivity.this, ScanBarcodeActivity.class);
                break;
        }
    }

    /**
     * Only warns; the entry is saved whatever the result. Both times are parsed as "yyyy/MM/dd
     * HH:mm:ss". If the start is " ", as clearDataAll leaves it, parse throws, the exception is
     * printed and no dialog appears.
     */
    private void calculateTime() {
        try {
            String dateStart = preferenceHelper.getStartTime();
            String dateStop = AndyUtils.getCurrentDate();

            //HH converts hour in 24 hours format (0-23)
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

            Date d1 = format.parse(dateStart);
            Date d2 = format.parse(dateStop);

            // Elapsed minutes
            if ((d2.getTime() - d1.getTime()) / 60000L >= 3) {
                showMessageDialog();
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * A plain message dialog with no title and one OK button that only dismisses it.
     */
    private void showMessageDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(CompleteShelfCountActivity.this);
        builder.setTitle(null);
        builder.setMessage(getResources().getString(R.string.three_minute_msg));
        builder.setPositiveButton(
                "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });


        AlertDialog alert = builder.create();

        // Not shown while the activity is finishing.
        if (!isFinishing()) {
            if (alert != null) {
                alert.show();
            }
        }
    }

    /**
     * Appends one entry to each of four comma-joined preference strings, so the lists stay aligned
     * by position. A value that trims to empty counts as no data, so the " " left by clearDataAll
     * is replaced instead of producing " ,x". For example, "A1" followed by "A2" gives "A1,A2".
     */
    private void addData(String shelfNo, String barcodeData, String quantity, String timeStamp) {

        if (!TextUtils.isEmpty(preferenceHelper.getShelfNoData().trim())) {
            preferenceHelper.putShelfNoData(preferenceHelper.getShelfNoData() + "," + shelfNo);
        } else {
            preferenceHelper.putShelfNoData(shelfNo);
        }

        if (!TextUtils.isEmpty(preferenceHelper.getBarCodeData().trim())) {
            preferenceHelper.putBarCodeData(preferenceHelper.getBarCodeData() + "," + barcodeData);
        } else {
            preferenceHelper.putBarCodeData(barcodeData);
        }

        if (!TextUtils.isEmpty(preferenceHelper.getQuantityData().trim())) {
            preferenceHelper.putQuantityData(preferenceHelper.getQuantityData() + "," + quantity);
        } else {
            preferenceHelper.putQuantityData(quantity);
        }

        if (!TextUtils.isEmpty(preferenceHelper.getDateAndTimeStamp().trim())) {
            preferenceHelper.putDateAndTimeStamp(preferenceHelper.getDateAndTimeStamp() + "," + timeStamp);
        } else {
            preferenceHelper.putDateAndTimeStamp(timeStamp);
        }

    }

    // Clear data by after click on next button
    private void clearData() {
        // Blanks are set as " " rather than "". The watchers fire, the stored quantity becomes "
        // ", and the item timer restarts. The shelf field is left alone so the next entry keeps
        // the same shelf.
        activityCompleteShelfCountBinding.mEdtBarcode.setText(" ");
        activityCompleteShelfCountBinding.mEdtQuantity.setText(" ");


        // The barcode has no watcher writing it, so it is cleared in preferences here explicitly.
        preferenceHelper.putBarCode(" ");
        preferenceHelper.putQuantityNo(" ");
    }

    /**
     * Per-entry timestamp with dashes; this differs from the slash format that the timer code
     * parses.
     */
    public String GetToday() {
        //get the current date and time
        Date presentTime_Date = Calendar.getInstance().getTime();

        //create date format object
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        //get the current date using the format() method
        return dateFormat.format(presentTime_Date);
    }

    /**
     * The progress dialog opens before the network check, so every path below has to remove it.
     * With no network, nothing is enqueued and the no-connection dialog is shown instead.
     */
    private void callUploadFileAPI(MultipartBody.Part multipartImage, RequestBody user_id, RequestBody Username, RequestBody BranchNumber, RequestBody ShelfNumber, RequestBody Barcode, RequestBody Quantity, RequestBody DateAndTimeStamp, RequestBody start_time_millis, RequestBody end_time_millis, RequestBody total_time, RequestBody Price, RequestBody Type) {
        AndyUtils.showSimpleProgressDialog(this);
        if (AndyUtils.isNetworkAvailable(this)) {

            Call<UploadFileResponse> commonResponseCall = apiInterface.callUploadFile(multipartImage, user_id, Username, BranchNumber, ShelfNumber, Barcode, Quantity, DateAndTimeStamp, start_time_millis, end_time_millis, total_time, Price, Type);
            commonResponseCall.enqueue(new Callback<UploadFileResponse>() {
                @Override
                public void onResponse(Call<UploadFileResponse> call, Response<UploadFileResponse> response) {
                    AndyUtils.removeSimpleProgressDialog();

                    // Retrofit gives a null body for a non-success HTTP reply, and that case shows
                    // the generic retry message.
                    UploadFileResponse uploadFileResponse = response.body();

                    if (uploadFileResponse != null) {
                        if (uploadFileResponse.isStatus()) {

                            AndyUtils.showToast(uploadFileResponse.getMessage(), CompleteShelfCountActivity.this);

                            // Only a true status resets the session. A false status shows the
                            // server message and keeps all data, so the user can complete again.
                            clearDataAll();
                        } else {
                            AndyUtils.showToast(uploadFileResponse.getMessage(), CompleteShelfCountActivity.this);
                        }
                    } else {
                        AndyUtils.showToast(getResources().getString(R.string.please_try_again_something_went_wrong), CompleteShelfCountActivity.this);
                    }
                }

                @Override
                public void onFailure(Call<UploadFileResponse> call, Throwable t) {
                    // Retry the upload once
                    if (isFirstUploadAttempt) {
                        // Cleared before the retry, so a failure of the retried call falls to the
                        // else branch and stops.
                        isFirstUploadAttempt = false;
                        if (!TextUtils.isEmpty(preferenceHelper.getFilePath().trim())) {
                            // The retry rebuilds every part from preferences, so the end time and
                            // total time are recomputed at retry time.
                            String totalTime = getTotalTime();

                            callUploadFileAPI(AndyUtils.makeImageMultipartParam(preferenceHelper.getFilePath().trim(), "file"), AndyUtils.makeTextRequestBody(preferenceHelper.getProfileData().getUserId()),
                                    AndyUtils.makeTextRequestBody(preferenceHelper.getProfileData().getUsername()),
                                    AndyUtils.makeTextRequestBody(preferenceHelper.getBranchCode() + preferenceHelper.getArea()),
                                    AndyUtils.makeTextRequestBody(preferenceHelper.getShelfNoData()),
                                    AndyUtils.makeTextRequestBody(preferenceHelper.getBarCodeData()),
                                    AndyUtils.makeTextRequestBody(preferenceHelper.getQuantityData()),
                                    AndyUtils.makeTextRequestBody(preferenceHelper.getDateAndTimeStamp()),
                                    AndyUtils.makeTextRequestBody(String.valueOf(preferenceHelper.getShelfStartTimeInMillis())),
                                    AndyUtils.makeTextRequestBody(String.valueOf(System.currentTimeMillis())),
                                    AndyUtils.makeTextRequestBody(totalTime),
                                    AndyUtils.makeTextRequestBody(""),
                                    AndyUtils.makeTextRequestBody("individual")
                            );
                        } else {
                            // The path was cleared while the first request was in flight, so there
                            // is no file to resend.
                            AndyUtils.removeSimpleProgressDialog();
                            AndyUtils.showToast(getResources().getString(R.string.please_try_again_something_went_wrong), CompleteShelfCountActivity.this);
                        }
                    } else {
                        AndyUtils.removeSimpleProgressDialog();
                        AndyUtils.showToast(getResources().getString(R.string.please_try_again_something_went_wrong), CompleteShelfCountActivity.this);
                    }
                }
            });
        } else {
            AndyUtils.removeSimpleProgressDialog();
            AndyUtils.DialogForNoInternetConnection(this);
        }
    }

    /**
     * Order matters: the three-minute check uses the item start time before clearData's watcher
     * resets it. The same timestamp goes to both the preference lists and the database row.
     * Barcode and quantity come from preferences, not from the fields.
     */
    private void insertData() {
        calculateTime();
        String timeStamp = GetToday();

        addData(activityCompleteShelfCountBinding.mEdtShelfNo.getText().toString().trim(), preferenceHelper.getBarCode(), preferenceHelper.getQuantityNo(), timeStamp);

        // Branch code and area are concatenated as one value, matching the branch field of the
        // upload. The last argument is an empty string.
        stockCounterDatabase.addData(preferenceHelper.getProfileData().getUserId(), preferenceHelper.getProfileData().getUsername(), preferenceHelper.getBranchCode() + preferenceHelper.getArea(), activityCompleteShelfCountBinding.mEdtShelfNo.getText().toString().trim(), preferenceHelper.getBarCode(), preferenceHelper.getQuantityNo(), timeStamp, "");

        clearData();
    }

    /**
     * Resets the session for a new shelf after a successful upload: truncates the table, clears
     * and unlocks the shelf field, and resets the timers and lists.
     */
    private void clearDataAll() {
        stockCounterDatabase.truncateDB();
        activityCompleteShelfCountBinding.mEdtShelfNo.setText("");
        activityCompleteShelfCountBinding.mEdtQuantity.setText("");

        activityCompleteShelfCountBinding.mEdtShelfNo.setEnabled(true);
        activityCompleteShelfCountBinding.mEdtShelfNo.requestFocus();

        // " " makes calculateTime's parse fail, so no warning appears until the next barcode
        // change or scanner press stores a real time.
        preferenceHelper.putStartTime(" ");

        preferenceHelper.putShelfStartTimeInMillis(0);
        preferenceHelper.putShelfStartCurrentTime(" ");
        // Re-arms the shelf timer so the next barcode change or scanner press starts a new shelf.
        preferenceHelper.putIsFirstTimeScannerClick(true);

        preferenceHelper.putShelfNoData(" ");
        preferenceHelper.putBarCodeData(" ");
        preferenceHelper.putQuantityData(" ");
        preferenceHelper.putDateAndTimeStamp(" ");


        preferenceHelper.putProductPrice("");
        preferenceHelper.putPriceData("");
        // Clearing the path means the next complete press depends on exportDatabase storing a path
        // again.
        preferenceHelper.putFilePath("");
        preferenceHelper.putShelfNo("");
    }

    /**
     * Formats the time from the shelf's first scan until now as minutes:seconds. If the shelf
     * start cannot be parsed, for example the " " left by clearDataAll, it returns "00:00".
     */
    private String getTotalTime() {
        try {
            String dateStart = preferenceHelper.getShelfStartCurrentTime();
            String dateStop = AndyUtils.getCurrentDate();

            //HH converts hour in 24 hours format (0-23)
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

            Date d1 = format.parse(dateStart);
            Date d2 = format.parse(dateStop);


            //in milliseconds
            long diff = d2.getTime() - d1.getTime();

            // For a start of 10:00:00 and a stop of 10:12:07, diff is 727000 ms, so seconds = 727
            // % 60 = 7, minutes = 12, and the result is "12:07". Minutes are not wrapped at 60, so
            // 75 minutes gives "75:00".
            long diffSeconds = diff / 1000 % 60;

            long minute = TimeUnit.MILLISECONDS.toMinutes(diff);

            return String.format("%02d:%02d", minute, diffSeconds);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return "00:00";
    }

}
