/*
 * Login screen that also routes users on launch. A user with stored profile data is sent straight
 * to the screen for their saved item type. Otherwise a pending verification flag sends the user to
 * VerificationCodeActivity. Login checks the form fields, stores the branch code and calls the
 * Retrofit login API; on success it sets the session expiry, stores the profile and opens
 * ItemTypeActivity. The area code picked in a popup is kept in selectedArea, in preferences and in
 * the area label, and it defaults to "F" each time the screen is created.
 */
package com.alrafen.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;

import com.alrafen.R;
import com.alrafen.databinding.ActivityMainBinding;
import com.alrafen.retrofit.APIClient;
import com.alrafen.retrofit.APIInterface;
import com.alrafen.retrofitmodel.SignUpResponse.SignUpResponse;
import com.alrafen.utils.AndyUtils;
import com.alrafen.utils.PreferenceHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {


    private static final String TAG = "MainActivity";
    private ActivityMainBinding activityMainBinding;
    private PreferenceHelper preferenceHelper;
    private APIInterface apiInterface;
    /**
     * Starts as a single space and is set to "F" in initializeWidgets, so the blank-area check in
     * onClick passes unless this value changes.
     */
    private String selectedArea = " ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces the light theme for the app, whatever the system night mode is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        activityMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // finish when started with the finishActivity flag
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getBoolean returns false when the extra is absent. Only an explicit true ends the
            // activity, and the return skips all setup, so no redirect, API client or listeners
            // are created.
            boolean activity_finish = bundle.getBoolean("finishActivity");
            if (activity_finish) {
                finish();
                return;
            }
        }
        initializeWidgets();
        onClickListener();
    }

    private void initializeWidgets() {
        // The Retrofit service is created before any click handler can call callLoginAPI.
        apiInterface = APIClient.getClient().create(APIInterface.class);
        preferenceHelper = new PreferenceHelper(this);

        //user already logged in: redirect to the screen for the chosen item type
        if (preferenceHelper.getProfileData() != null) {

            // The weighted flag is checked before the individual flag. When neither is set, the
            // user is asked to pick a type again.
            if (preferenceHelper.getIsWeightedItems()) {
                AndyUtils.openActivityAndClearPreviousStack(this, OtherItemsActivity.class);
            } else if (preferenceHelper.getIsIndividualItems()) {
                AndyUtils.openActivityAndClearPreviousStack(this, CompleteShelfCountActivity.class);
            } else {
                AndyUtils.openActivityAndClearPreviousStack(this, ItemTypeActivity.class);
            }

        } else if (preferenceHelper.getIsVerifyCode()) {
            //verification code still pending
            preferenceHelper.putIsVerifyCode(false);
            AndyUtils.openActivityAndClearPreviousStack(this, VerificationCodeActivity.class);
        }

        //Default Area select
        selectedArea = "F";
        preferenceHelper.putArea(selectedArea);
        activityMainBinding.mTvArea.setText(selectedArea);
    }

    private void onClickListener() {
        activityMainBinding.mTvArea.setOnClickListener(this);
        activityMainBinding.mBtnLogin.setOnClickListener(this);
        activityMainBinding.mBtnRegister.setOnClickListener(this);


    }


    @Override
    public void onBackPressed() {
        // Back press asks for confirmation instead of leaving at once.
        showAlertDialog();
    }

    //Show Alert Dialog
    private void showAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to exit ?")
                .setCancelable(false)
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        // Showing a dialog on an activity that is finishing can fail with a bad window token, so
        // it is shown only while the activity is alive.
        if (!isFinishing() && alert != null) {
            alert.show();
        }

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.mBtnLogin:
                activityMainBinding.mBtnLogin.setBackground(getResources().getDrawable(R.drawable.selected_effect));

                // Only the first failing check shows its toast. For example, a branch number of
                // "12" that passes isStringContainsNumber is still refused for being shorter than
                // three characters, while "123" passes.
                if (TextUtils.isEmpty(activityMainBinding.mEdtUsername.getText().toString().trim())) {
                    AndyUtils.showToast(getResources().getString(R.string.please_enter_username), this);
                } else if (TextUtils.isEmpty(activityMainBinding.mEdtPassword.getText().toString().trim())) {
                    AndyUtils.showToast(getResources().getString(R.string.please_enter_password), this);
                } else if (TextUtils.isEmpty(activityMainBinding.mEdtBranchNo.getText().toString().trim())) {
                    AndyUtils.showToast(getResources().getString(R.string.please_enter_branch_number), this);
                } else if (!AndyUtils.isStringContainsNumber(activityMainBinding.mEdtBranchNo.getText().toString().trim())) {
                    AndyUtils.showToast(getResources().getString(R.string.please_enter_valid_branch_number), this);
                } else if (activityMainBinding.mEdtBranchNo.getText().toString().trim().length() < 3) {
                    AndyUtils.showToast(getResources().getString(R.string.please_enter_minimum_three_number_of_branch_code), this);
                } else if (TextUtils.isEmpty(selectedArea.trim())) {
                    AndyUtils.showToast(getResources().getString(R.string.please_select_area), this);
                } else {
                    // The branch code is saved before the request is sent, so it stays stored even
                    // when login fails.
                    preferenceHelper.putBranchCode(activityMainBinding.mEdtBranchNo.getText().toString().trim());
                    callLoginAPI(activityMainBinding.mEdtUsername.getText().toString().trim(), activityMainBinding.mEdtPassword.getText().toString().trim());
                }

                break;
            case R.id.mBtnRegister:
                AndyUtils.openActivity(this, RegisterActivity.class);
                break;
            case R.id.mTvArea:
                // The keyboard is hidden so it does not cover the area popup.
                AndyUtils.hideKeyBoard(view, this);
                ShowPopupWindowDialog(view);
                break;

        }
    }

    private void callLoginAPI(String username, String password) {
        // The progress dialog is removed on every path: response, failure and no network.
        AndyUtils.showSimpleProgressDialog(this);
        if (AndyUtils.isNetworkAvailable(this)) {
            Call<SignUpResponse> loginResponseCall = apiInterface.callLoginAPI(username, password);
            loginResponseCall.enqueue(new Callback<SignUpResponse>() {
                @Override
                public void onResponse(Call<SignUpResponse> call, Response<SignUpResponse> response) {
                    AndyUtils.removeSimpleProgressDialog();
                    // Retrofit gives a null body for non-success HTTP responses, which falls
                    // through to the generic error toast.
                    SignUpResponse loginResponse = response.body();
                    if (loginResponse != null) {
                        if (loginResponse.isStatus()) {
                            // here set the session expiry time
                            AndyUtils.getTimeAfter72Hours(preferenceHelper);

                            preferenceHelper.putProfileData(loginResponse.getData());
                            AndyUtils.showToast(loginResponse.getMessage(), MainActivity.this);
                            AndyUtils.openActivityAndClearPreviousStack(MainActivity.this, ItemTypeActivity.class);

                        } else {
                            // On a status of false, the server's own message explains the refusal.
                            AndyUtils.showToast(loginResponse.getMessage(), MainActivity.this);
                        }
                    } else {
                        AndyUtils.showToast(getResources().getString(R.string.please_try_again_something_went_wrong), MainActivity.this);
                    }
                }

                @Override
                public void onFailure(Call<SignUpResponse> call, Throwable t) {
                    AndyUtils.removeSimpleProgressDialog();
                    AndyUtils.showToast(getResources().getString(R.string.please_try_again_something_went_wrong), MainActivity.this);
                }
            });
        } else {
            AndyUtils.removeSimpleProgressDialog();
            AndyUtils.DialogForNoInternetConnection(this);
        }
    }


    //===============================Show Area popup Window===================================
    public void ShowPopupWindowDialog(View v) {

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the popup takes its size from the WRAP_CONTENT values below.
        View popupView = inflater.inflate(R.layout.popup_window, null);
        TextView mTvFloor = popupView.findViewById(R.id.mTvFloor);
        TextView mTvBakery = popupView.findViewById(R.id.mTvBakery);
        TextView mTvButchery = popupView.findViewById(R.id.mTvButchery);
        TextView mTvTakeaway = popupView.findViewById(R.id.mTvTakeaway);
        TextView mTvChicki = popupView.findViewById(R.id.mTvChicki);
        TextView mTvTransit = popupView.findViewById(R.id.mTvTransit);
        // create the popup window
        int width = LinearLayout.LayoutParams.WRAP_CONTENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        boolean focusable = true; // lets taps outside the popup also dismiss it
        final PopupWindow popupWindow = new PopupWindow(popupView, width, height, focusable);
        // show the popup window
        // which view you pass in doesn't matter, it is only used for the window token
        popupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.END, 0, 0);


        // Each option sets the same three places, the field, preferences and the label, then
        // closes the popup. The codes are F, A, U, W, C and T for floor, bakery, butchery,
        // takeaway, chicki and transit.
        mTvFloor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedArea = "F";
                preferenceHelper.putArea(selectedArea);
                activityMainBinding.mTvArea.setText(selectedArea);
                popupWindow.dismiss();
            }
        });

        mTvBakery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedArea = "A";
                preferenceHelper.putArea(selectedArea);
                activityMainBinding.mTvArea.setText(selectedArea);
                popupWindow.dismiss();
            }
        });

        mTvButchery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedArea = "U";
                preferenceHelper.putArea(selectedArea);
                activityMainBinding.mTvArea.setText(selectedArea);
                popupWindow.dismiss();
            }
        });

        mTvTakeaway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedArea = "W";
                preferenceHelper.putArea(selectedArea);
                activityMainBinding.mTvArea.setText(selectedArea);
                popupWindow.dismiss();
            }
        });

        mTvChicki.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedArea = "C";
                preferenceHelper.putArea(selectedArea);
                activityMainBinding.mTvArea.setText(selectedArea);
                popupWindow.dismiss();
            }
        });

        // The transit option stores "T" as the area, which the login check accepts like any other
        // non-blank code.
        mTvTransit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedArea = "T";
                preferenceHelper.putArea(selectedArea);
                activityMainBinding.mTvArea.setText(selectedArea);
                popupWindow.dismiss();
            }
        });
    }
}
