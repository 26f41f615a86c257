/*
 * Runs the "other items" counting screen, where the user enters a shelf number, opens the barcode
 * scanner once permissions are granted, and on finish exports the local stock table and uploads it
 * to the server. The shelf field is saved to PreferenceHelper on every keystroke and is locked
 * whenever a shelf number is already stored. The upload reads its file path and session values
 * from preferences and retries once on a network failure. A successful upload clears the database
 * and preferences and restarts MainActivity in a fresh task. onResume also logs the user out
 * whenever AndyUtils.isCheckLogOut returns true.
 */
package com.alrafen.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.alrafen.databinding.ActivityOtherItemsBinding;
import com.alrafen.retrofit.APIClient;
import com.alrafen.retrofit.APIInterface;
import com.alrafen.retrofitmodel.uploadFileResponse.UploadFileResponse;
import com.alrafen.utils.AndyUtils;
import com.alrafen.utils.PreferenceHelper;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtherItemsActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityOtherItemsBinding binding;
    private PreferenceHelper preferenceHelper;
    private StockCounterDatabase stockCounterDatabase;
    /**
     * Retry budget for the upload: set back to true on each Finish press and set to false by the
     * first onFailure, so one press makes at most two network attempts.
     */
    private boolean isFirstUploadAttempt = true;
    private APIInterface apiInterface;

    //On CreateActivity
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_other_items);
        initializeWidgets();
    }

    //this method is for initialize widget
    private void initializeWidgets() {
        preferenceHelper = new PreferenceHelper(this);
        stockCounterDatabase = new StockCounterDatabase(this);
        apiInterface = APIClient.getClient().create(APIInterface.class);

        onClickListener();

        binding.mTvBranchNo.setText(preferenceHelper.getBranchCode());

        // A non-blank stored shelf number means a shelf session is in progress, so the field is
        // locked until clearDataAll enables it again.
        if (!TextUtils.isEmpty(preferenceHelper.getShelfNo().trim())) {
            binding.mEdtShelfNo.setEnabled(false);
        } else {
            binding.mEdtShelfNo.setEnabled(true);
        }

        // The stored value is restored before editTextClickEvent attaches the watcher, so this
        // setText does not write the same value back to preferences; the next line moves the
        // cursor to the end of the text.
        binding.mEdtShelfNo.setText(preferenceHelper.getShelfNo());
        binding.mEdtShelfNo.setSelection(binding.mEdtShelfNo.getText().length());
        editTextClickEvent();
    }

    private void editTextClickEvent() {
        binding.mEdtShelfNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change, including deleting everything, overwrites the stored shelf number,
                // so preferences always match the field text.
                preferenceHelper.putShelfNo(String.valueOf(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //this method sets the click listeners
    private void onClickListener() {
        binding.mBtnFinishAndExit.setOnClickListener(this);
        binding.mBtnClickToScan.setOnClickListener(this);
        binding.mIvLogout.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On logout the preferences and the local stock table are both wiped before MainActivity
        // opens, so no counted data outlives the session.
        if (AndyUtils.isCheckLogOut(preferenceHelper)) {
            preferenceHelper.onLogOut();
            stockCounterDatabase.truncateDB();
            AndyUtils.openActivity(OtherItemsActivity.this, MainActivity.class);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.mBtnFinishAndExit:
                // Changes the scan button's background drawable, while the scan case below changes
                // this button's background.
                binding.mBtnClickToScan.setBackground(getResources().getDrawable(R.drawable.selected_effect));
                // An empty table means there is nothing to export, so no upload is attempted.
                if (stockCounterDatabase.getCountOfTable() == 0) {
                    AndyUtils.showToast(getResources().getString(R.string.csv_file_does_not_exist), this);
                } else {
                    stockCounterDatabase.exportDatabase();
                    String totalTime = getTotalTime();
                    // The upload needs a stored file path; if it is blank the same "file does not
                    // exist" toast is shown and nothing is sent.
                    if (!TextUtils.isEmpty(preferenceHelper.getFilePath().trim())) {
                        // Resets the retry budget so that every press of Finish gets its own
                        // single retry.
                        isFirstUploadAttempt = true;
                        // Quantity is sent empty and Type is always "weighted". The branch field
                        // joins branch code and area, so code "12" with area "A" is sent as "12A".
                        // The end time is the current millis and total_time is the mm:ss string
                        // computed just above.
                        callUploadFileAPI(AndyUtils.makeImageMultipartParam(preferenceHelper.getFilePath(), "file")
                                , AndyUtils.makeTextRequestBody(preferenceHelper.getProfileData().getUserId())
                                , AndyUtils.makeTextRequestBody(preferenceHelper.getProfileData().getUsername())
                                , AndyUtils.makeTextRequestBody(preferenceHelper.getBranchCode() + preferenceHelper.getArea())
                                , AndyUtils.makeTextRequestBody(preferenceHelper.getShelfNoData())
                                , AndyUtils.makeTextRequestBody(preferenceHelper.getBarCodeData())
                                , AndyUtils.makeTextRequestBody("")
                                , AndyUtils.makeTextRequestBody(preferenceHelper.getDateAndTimeStamp())
                                , AndyUtils.makeTextRequestBody(String.valueOf(preferenceHelper.getShelfStartTimeInMillis()))
                                , AndyUtils.makeTextRequestBody(String.valueOf(System.currentTimeMillis()))
                                , AndyUtils.makeTextRequestBody(totalTime)
                                , AndyUtils.makeTextRequestBody(preferenceHelper.getPriceData())
                                , AndyUtils.makeTextRequestBody("weighted"));
                    } else {
                        AndyUtils.showToast(getResources().getString(R.string.csv_file_does_not_exist), this);
                    }
                }
                break;

            case R.id.mBtnClickToScan:
                binding.mBtnFinishAndExit.setBackground(getResources().getDrawable(R.drawable.selected_effect_gry));
                // The text is not trimmed, so a shelf number made only of spaces still opens the
                // scanner.
                if (TextUtils.isEmpty(binding.mEdtShelfNo.getText().toString())) {
                    AndyUtils.showToast(getResources().getString(R.string.please_enter_shelf_number), this);
                } else {
                    callPermission(this);
                }
                break;

            case R.id.mIvLogout:
                AndyUtils.showAlertDialogLogOut(this, preferenceHelper, stockCounterDatabase);
                break;
        }
    }

    //This method requests the permissions, asking again while the system can still show the request
    private void callPermission(final Activity mActivity) {
        String[] PERMISSIONS;
        // From API 33 only the camera is requested, and below it storage read and write are
        // requested along with the camera.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PERMISSIONS = new String[]{Manifest.permission.CAMERA};
        } else {
            PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        }

        Permissions.check(mActivity, PERMISSIONS, null, null, new PermissionHandler() {
            @Override
            public void onGranted() {
                // The start time is overwritten on every grant, even when the shelf start values
                // below are kept.
                preferenceHelper.putStartTime(AndyUtils.getCurrentDate());

                // The shelf start time is recorded only on the first scanner opening of a session.
                // clearDataAll sets the flag back to true, so getTotalTime measures from the first
                // scan until Finish.
                if (preferenceHelper.getIsFirstTimeScannerClick()) {
                    preferenceHelper.putShelfStartTimeInMillis(System.currentTimeMillis());
                    preferenceHelper.putShelfStartCurrentTime(AndyUtils.getCurrentDate());
                    preferenceHelper.putIsFirstTimeScannerClick(false);
                }
                AndyUtils.openActivity(mActivity, ScanBarcodeActivity.class);
            }

            @Override
            public void onDenied(final Context context, ArrayList<String> deniedPermissions) {
                // If any denied permission can still show the system prompt, the whole request is
                // asked again. Once every denied permission returns false here, the loop ends
                // without action and the scanner does not open.
                for (String permission : deniedPermissions) {
                    if (mActivity.shouldShowRequestPermissionRationale(permission)) {
                        callPermission(mActivity);
                        return;
                    }
                }
            }
        });
    }

    /*--------------------------------------------------------------UploadFile_API-------------------------------------------------------------*/
    private void callUploadFileAPI(MultipartBody.Part file, RequestBody user_id, RequestBody Username, RequestBody BranchNumber,
                                   RequestBody ShelfNumber, RequestBody Barcode, RequestBody Quantity, RequestBody DateAndTimeStamp,
                                   RequestBody start_time_millis, RequestBody end_time_millis, RequestBody total_time, RequestBody Price, RequestBody Type) {
        // The dialog is shown before the network check. The offline branch, the response and the
        // final failure each remove it, while a retry leaves it to the recursive call.
        AndyUtils.showSimpleProgressDialog(this);
        if (AndyUtils.isNetworkAvailable(this)) {
            Call<UploadFileResponse> uploadFileResponseCall = apiInterface.callUploadFile(file, user_id, Username, BranchNumber, ShelfNumber,
                    Barcode, Quantity, DateAndTimeStamp, start_time_millis, end_time_millis, total_time, Price, Type);
            uploadFileResponseCall.enqueue(new Callback<UploadFileResponse>() {
                @Override
                public void onResponse(Call<UploadFileResponse> call, Response<UploadFileResponse> response) {
                    AndyUtils.removeSimpleProgressDialog();
                    // Retrofit gives a null body for a non-2xx reply or an empty body, which is
                    // reported as a generic error.
                    UploadFileResponse uploadFileResponse = response.body();
                    if (uploadFileResponse != null) {
                        // Only a true status clears the data. With a false status just the server
                        // message is shown and all local data stays, so Finish can be pressed
                        // again.
                        if (uploadFileResponse.isStatus()) {
                            AndyUtils.showToast(uploadFileResponse.getMessage(), OtherItemsActivity.this);
                            clearDataAll();
                        } else {
                            AndyUtils.showToast(uploadFileResponse.getMessage(), OtherItemsActivity.this);
                        }
                    } else {
                        AndyUtils.showToast(getResources().getString(R.string.please_try_again_something_went_wrong), OtherItemsActivity.this);
                    }
                }

                @Override
                public void onFailure(Call<UploadFileResponse> call, Throwable t) {
                    // The first failure rebuilds every part from preferences instead of reusing
                    // the old ones, so the end time and total time are recomputed for the retry.
                    // Because the flag is now false, a second failure reaches the error branch
                    // below.
                    if (isFirstUploadAttempt) {
                        isFirstUploadAttempt = false;
                        String totalTime = getTotalTime();
                        if (!TextUtils.isEmpty(preferenceHelper.getFilePath().trim())) {
                            callUploadFileAPI(AndyUtils.makeImageMultipartParam(preferenceHelper.getFilePath(), "file")
                                    , AndyUtils.makeTextRequestBody(preferenceHelper.getProfileData().getUserId())
                                    , AndyUtils.makeTextRequestBody(preferenceHelper.getProfileData().getUsername())
                                    , AndyUtils.makeTextRequestBody(preferenceHelper.getBranchCode() + preferenceHelper.getArea())
                                    , AndyUtils.makeTextRequestBody(preferenceHelper.getShelfNoData())
                                    , AndyUtils.makeTextRequestBody(preferenceHelper.getBarCodeData())
                                    , AndyUtils.makeTextRequestBody("")
                                    , AndyUtils.makeTextRequestBody(preferenceHelper.getDateAndTimeStamp())
                                    , AndyUtils.makeTextRequestBody(String.valueOf(preferenceHelper.getShelfStartTimeInMillis()))
                                    , AndyUtils.makeTextRequestBody(String.valueOf(System.currentTimeMillis()))
                                    , AndyUtils.makeTextRequestBody(totalTime)
                                    , AndyUtils.makeTextRequestBody(preferenceHelper.getPriceData())
                                    , AndyUtils.makeTextRequestBody("weighted"));
                        } else {
                            AndyUtils.removeSimpleProgressDialog();
                            AndyUtils.showToast(getResources().getString(R.string.please_try_again_something_went_wrong), OtherItemsActivity.this);
                        }
                    } else {
                        AndyUtils.removeSimpleProgressDialog();
                        AndyUtils.showToast(getResources().getString(R.string.please_try_again_something_went_wrong), OtherItemsActivity.this);
                    }
                }
            });
        } else {
            // When offline no call is made and the retry budget is left untouched.
            AndyUtils.removeSimpleProgressDialog();
            AndyUtils.DialogForNoInternetConnection(OtherItemsActivity.this);
        }
    }

    /**
     * Ends a completed upload by emptying the stock table, resetting the session preferences to
     * blank or initial values (the first-scan flag back to true, the start millis to 0) and
     * logging out. Clearing the field also fires the shelf watcher, which stores "" before
     * putShelfNo does the same.
     */
    private void clearDataAll() {
        stockCounterDatabase.truncateDB();
        binding.mEdtShelfNo.setText("");
        binding.mEdtShelfNo.setEnabled(true);
        preferenceHelper.putStartTime(" ");
        preferenceHelper.putShelfStartTimeInMillis(0L);
        preferenceHelper.putShelfStartCurrentTime(" ");
        preferenceHelper.putIsFirstTimeScannerClick(true);
        preferenceHelper.putShelfNoData(" ");
        preferenceHelper.putBarCodeData(" ");
        preferenceHelper.putQuantityData(" ");
        preferenceHelper.putDateAndTimeStamp(" ");
        preferenceHelper.putProductPrice("");
        preferenceHelper.putPriceData("");
        preferenceHelper.putFilePath("");
        preferenceHelper.putShelfNo("");
        stockCounterDatabase.truncateDB();
        preferenceHelper.onLogOut();
        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.putExtra("finishActivity", true);
        // NEW_TASK together with CLEAR_TASK removes this screen and the rest of the back stack, so
        // Back cannot return to the finished session.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mainIntent);
    }

    //this method is used for get total time
    private String getTotalTime() {
        // This fallback is returned whenever either date fails to parse with the pattern below,
        // for example after clearDataAll has stored " " as the shelf start time.
        String time = "00:00";
        try {
            String dateStart = preferenceHelper.getShelfStartCurrentTime();
            String dateStop = AndyUtils.getCurrentDate();
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            Date d1 = format.parse(dateStart);
            Date d2 = format.parse(dateStop);
            long difference = d2.getTime() - d1.getTime();
            // Seconds are the remainder within the current minute, while minutes are the full
            // count and not limited to 59. For example 125000 ms gives 2 min and 5 s, shown as
            // "02:05", and 3725000 ms gives 62 min and 5 s, shown as "62:05".
            long diffSeconds = difference / 1000 % 60;

            long min = TimeUnit.MILLISECONDS.toMinutes(difference);

            // %02d only pads to two digits, so 100 or more minutes print with three digits, for
            // example "100:00".
            time = String.format("%02d:%02d", min, diffSeconds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

}
