/*
 * Collects the sign-up form, checks it field by field, and submits it as a multipart request that
 * includes the chosen government ID picture. While the username is typed, each change asks the
 * server whether that name is taken. The answer is kept only as the visibility of
 * mTvCheckUsername, and the register button reads that visibility as the taken flag. A valid tap
 * runs askPermissionNotification, then callRegisterDataAPI, then callRegisterAPI. A successful
 * sign-up posts a local notification with the verification code, saves the profile and opens
 * VerificationCodeActivity. imagePath is shared by onActivityResult, the delete button and
 * validation.
 */
package com.alrafen.activity;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.alrafen.R;
import com.alrafen.databinding.ActivityRegisterBinding;
import com.alrafen.retrofit.APIClient;
import com.alrafen.retrofit.APIInterface;
import com.alrafen.retrofitmodel.CommonResponse;
import com.alrafen.retrofitmodel.SignUpResponse.SignUpResponse;
import com.alrafen.utils.AndyUtils;
import com.alrafen.utils.ImageUploadManager;
import com.alrafen.utils.PreferenceHelper;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityRegisterBinding binding;
    private APIInterface apiInterface;
    private PreferenceHelper preferenceHelper;
    /**
     * Id of the channel the verification notification is posted on; createNotification moves the
     * builder from the default id below onto this one before posting.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10001";
    private static final String default_notification_channel_id = "default";
    /**
     * A single space means no picture is chosen; validation trims it to empty, so both this
     * starting value and the delete button keep the form invalid until a picture is picked.
     */
    private String imagePath = " ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(RegisterActivity.this, R.layout.activity_register);
        // initializeWidgets creates apiInterface and preferenceHelper, which the click handler and
        // the username watcher both use.
        initializeWidgets();
        onClickListener();
    }

    private void onClickListener() {
        binding.mIvGovPicture.setOnClickListener(this);
        binding.mIvDeleteGovPicture.setOnClickListener(this);
        binding.mBtnRegister.setOnClickListener(this);
        binding.mIvBack.setOnClickListener(this);
    }

    private void initializeWidgets() {
        apiInterface = APIClient.getClient().create(APIInterface.class);
        preferenceHelper = new PreferenceHelper(this);

        binding.mEdtUsernameRegister.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every character change, so each keystroke sends one request; the reply
                // handler ignores answers for text that is no longer in the field.
                callCheckUsernameAPI(binding.mEdtUsernameRegister.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mIvBack:
                onBackPressed();
                break;
            // Checks run top to bottom and stop at the first failure, showing only that message;
            // e.g. a password "abc12" passes the empty check but fails the minimum of 6, and the
            // fields below it are not checked.
            case R.id.mBtnRegister:
                if (TextUtils.isEmpty(binding.mEdtFullName.getText().toString().trim())) {
                    AndyUtils.showToast(getResources().getString(R.string.please_enter_full_name), RegisterActivity.this);
                } else if (TextUtils.isEmpty(binding.mEdtUsernameRegister.getText().toString().trim())) {
                    AndyUtils.showToast(getResources().getString(R.string.please_enter_username), RegisterActivity.this);
                } else if (binding.mTvCheckUsername.getVisibility() == View.VISIBLE) {
                    AndyUtils.showToast(getResources().getString(R.string.this_username_already_exist), RegisterActivity.this);
                } else if (TextUtils.isEmpty(binding.mEdtPasswordRegister.getText().toString().trim())) {
                    AndyUtils.showToast(getResources().getString(R.string.please_enter_password), RegisterActivity.this);
                } else if (binding.mEdtPasswordRegister.getText().toString().trim().length() < 6) {
                    AndyUtils.showToast(getResources().getString(R.string.please_enter_more_than_should_be_six_character), RegisterActivity.this);
                } else if (TextUtils.isEmpty(binding.mEdtMobileNumber.getText().toString().trim())) {
                    AndyUtils.showToast(getResources().getString(R.string.please_enter_mobile_number), RegisterActivity.this);
                } else if (!AndyUtils.isValidMobileNumber(binding.mEdtMobileNumber.getText().toString().trim())) {
                    AndyUtils.showToast(getResources().getString(R.string.please_enter_valid_mobile_number), RegisterActivity.this);
                } else if (TextUtils.isEmpty(binding.mEdtBranchNumber.getText().toString().trim())) {
                    AndyUtils.showToast(getResources().getString(R.string.please_enter_branch_number), RegisterActivity.this);
                } else if (!AndyUtils.isStringContainsNumber(binding.mEdtBranchNumber.getText().toString().trim())) {
                    AndyUtils.showToast(getResources().getString(R.string.please_enter_valid_branch_number), RegisterActivity.this);
                } else if (binding.mEdtBranchNumber.getText().toString().trim().length() < 3) {
                    AndyUtils.showToast(getResources().getString(R.string.please_enter_minimum_three_number_of_branch_code), RegisterActivity.this);
                } else if (TextUtils.isEmpty(binding.mEdtHomeTown.getText().toString().trim())) {
                    AndyUtils.showToast(getResources().getString(R.string.please_enter_home_town), RegisterActivity.this);
                } else if (TextUtils.isEmpty(binding.mEdtGovernmentIDNumber.getText().toString().trim())) {
                    AndyUtils.showToast(getResources().getString(R.string.please_enter_government_id_number), RegisterActivity.this);
                } else if (TextUtils.isEmpty(imagePath.trim())) {
                    AndyUtils.showToast(getResources().getString(R.string.please_select_government_id_picture), RegisterActivity.this);
                } else {
                    // Every field passed; submission goes on through the notification permission
                    // step.
                    askPermissionNotification();
                }
                break;
            case R.id.mIvGovPicture:
                ImageUploadManager.showPictureDialog(this);
                break;
            case R.id.mIvDeleteGovPicture:
                // Restores the no-picture marker, hides the delete button and puts the camera icon
                // back into the preview.
                imagePath = " ";
                binding.mIvDeleteGovPicture.setVisibility(View.GONE);
                Glide.with(this).load(getResources().getDrawable(R.drawable.icon_camrea_theme)).into(binding.mIvGovPicture);
                break;
            default:
                break;
        }
    }

    private void askPermissionNotification() {
        // On Android 13 and later the notification permission is requested first; the register
        // call is made whether it is granted or denied, so registration never waits on the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] permissionsNotification = new String[]{Manifest.permission.POST_NOTIFICATIONS};
            Permissions.check(this, permissionsNotification, null, null, new PermissionHandler() {
                @Override
                public void onGranted() {
                    callRegisterDataAPI();
                }

                @Override
                public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                    callRegisterDataAPI();
                }
            });
        } else {
            callRegisterDataAPI();
        }
    }

    private void callRegisterDataAPI() {
        // The branch code is saved before the request is sent, so it stays stored even if
        // registration then fails.
        preferenceHelper.putBranchCode(binding.mEdtBranchNumber.getText().toString().trim());
        // Each trimmed field becomes a text part and the picture path becomes a file part named
        // government_id_picture, in the order callRegisterAPI takes them.
        callRegisterAPI(AndyUtils.makeTextRequestBody(binding.mEdtFullName.getText().toString().trim()),
                AndyUtils.makeTextRequestBody(binding.mEdtUsernameRegister.getText().toString().trim()),
                AndyUtils.makeTextRequestBody(binding.mEdtPasswordRegister.getText().toString().trim()),
                AndyUtils.makeTextRequestBody(binding.mEdtBranchNumber.getText().toString().trim()),
                AndyUtils.makeTextRequestBody(binding.mEdtHomeTown.getText().toString().trim()),
                AndyUtils.makeTextRequestBody(binding.mEdtGovernmentIDNumber.getText().toString().trim()),
                AndyUtils.makeTextRequestBody(binding.mEdtMobileNumber.getText().toString().trim()),
                AndyUtils.makeImageMultipartParam(imagePath, "government_id_picture"));
    }

    /**
     * Asks the server whether username is free; status true hides the taken notice and status
     * false shows it. With no network it shows a toast on each keystroke.
     */
    private void callCheckUsernameAPI(String username) {
        if (AndyUtils.isNetworkAvailable(this)) {
            Call<CommonResponse> commonResponseCallAPI = apiInterface.callCheckUsernameAPI(username);
            commonResponseCallAPI.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    AndyUtils.removeSimpleProgressDialog();
                    // Drops stale replies: the field may have changed since this request was sent,
                    // and an answer for older text must not set the notice for newer text.
                    if (response.isSuccessful() && username.equals(binding.mEdtUsernameRegister.getText().toString().trim())) {
                        final CommonResponse commonResponse = response.body();
                        if (commonResponse != null) {
                            if (commonResponse.isStatus()) {
                                binding.mTvCheckUsername.setVisibility(View.GONE);
                            } else {
                                binding.mTvCheckUsername.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    // A network failure leaves the notice as it was.
                    AndyUtils.removeSimpleProgressDialog();
                }
            });
        } else {
            AndyUtils.removeSimpleProgressDialog();
            AndyUtils.showToast(getResources().getString(R.string.internet_not_connected), this);
        }
    }

    /**
     * Call Register API
     *
     * @param full_name,         username,         password;
     * @param branch_number,     home_town,     government_id_number,    phone_number;
     * @param government_id_picture;
     */
    private void callRegisterAPI(RequestBody full_name,
                                 RequestBody username,
                                 RequestBody password,
                                 RequestBody branch_number,
                                 RequestBody home_town,
                                 RequestBody government_id_number,
                                 RequestBody phone_number,
                                 MultipartBody.Part government_id_picture) {

        if (AndyUtils.isNetworkAvailable(this)) {
            // The progress dialog stays up until one of the callbacks removes it.
            AndyUtils.showSimpleProgressDialog(this);
            Call<SignUpResponse> registerResponseCallAPI = apiInterface.callSignUpAPI(full_name, username, password,
                    branch_number, home_town, government_id_number, phone_number, government_id_picture);
            registerResponseCallAPI.enqueue(new Callback<SignUpResponse>() {
                @Override
                public void onResponse(Call<SignUpResponse> call, Response<SignUpResponse> response) {
                    AndyUtils.removeSimpleProgressDialog();
                    if (response.isSuccessful()) {
                        final SignUpResponse signUpResponse = response.body();
                        if (signUpResponse != null) {
                            // On success the order is fixed: AndyUtils.getTimeAfter72Hours is
                            // given the preference helper, the code notification is posted, the
                            // profile is saved, and the back stack is cleared so Back cannot
                            // return to the form.
                            if (signUpResponse.isStatus()) {
                                AndyUtils.getTimeAfter72Hours(preferenceHelper);
                                createNotification();
                                preferenceHelper.putProfileData(signUpResponse.getData());
                                AndyUtils.openActivityAndClearPreviousStack(RegisterActivity.this, VerificationCodeActivity.class);
                            } else {
                                // The server turned the sign-up down; its message is shown as it
                                // came.
                                AndyUtils.showToast(signUpResponse.getMessage(), RegisterActivity.this);
                            }
                        } else {
                            // A successful HTTP status with an empty body is treated as an error.
                            AndyUtils.showToast(getResources().getString(R.string.please_try_again_something_went_wrong), RegisterActivity.this);
                        }
                    } else {
                        AndyUtils.showToast(getResources().getString(R.string.please_try_again_something_went_wrong), RegisterActivity.this);
                    }
                }

                @Override
                public void onFailure(Call<SignUpResponse> call, Throwable t) {
                    AndyUtils.removeSimpleProgressDialog();
                    AndyUtils.showToast(getResources().getString(R.string.please_try_again_something_went_wrong), RegisterActivity.this);
                }
            });
        } else {
            AndyUtils.removeSimpleProgressDialog();
            AndyUtils.DialogForNoInternetConnection(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result from the picture chooser that showPictureDialog started; imagePath is
        // replaced whatever the request code, and the preview and delete button change only when
        // the new path is not blank.
        imagePath = ImageUploadManager.OnActivityResult(requestCode, resultCode, data, this, this);
        if (imagePath != null && !TextUtils.isEmpty(imagePath.trim())) {
            Glide.with(this).load(imagePath).into(binding.mIvGovPicture);
            binding.mIvDeleteGovPicture.setVisibility(View.VISIBLE);
        }
    }

    //Create Notification for Verification Code
    public void createNotification() {
        // Tapping the notification opens the verification screen; CLEAR_TOP with SINGLE_TOP reuses
        // an open instance instead of stacking a new one.
        Intent notificationIntent = new Intent(this, VerificationCodeActivity.class);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_MUTABLE gives the explicit mutability flag that newer Android versions require on a
        // PendingIntent.
        PendingIntent resultIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, PendingIntent.FLAG_MUTABLE);

        // The text carries the code from AndyUtils.getRandomFourDigitNumber, given
        // preferenceHelper; VerificationCodeActivity later compares the input with
        // preferenceHelper.getRandomCode().
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, default_notification_channel_id)
                .setSmallIcon(R.drawable.icon_notification)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(AndyUtils.getRandomFourDigitNumber(preferenceHelper) + " is verification code for register " + getResources().getString(R.string.app_name)).setContentIntent(resultIntent)
                .setAutoCancel(true)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setDefaults(Notification.DEFAULT_ALL)
                .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

        NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        int importance = NotificationManager.IMPORTANCE_HIGH;
        // Runs on each notification; creating a channel that already exists does not change its
        // importance. The name is the package name plus V2, and high importance lets the code show
        // as a heads-up.
        NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, this.getPackageName() + "V2", importance);
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ALARM)
                .build();
        notificationChannel.setShowBadge(true);
        notificationChannel.enableVibration(true);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        notificationChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, audioAttributes);
        // Moves the builder off the default channel id and onto the channel created below.
        mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
        assert mNotificationManager != null;
        mNotificationManager.createNotificationChannel(notificationChannel);
        // Casting the millisecond clock to int usually gives each notification a different id, so
        // a newer code does not replace an earlier one in the shade.
        mNotificationManager.notify((int) System.currentTimeMillis(), mBuilder.build());
    }

}
