/*
 * Checks the code the user types against the one stored through PreferenceHelper; on a match it
 * marks verification as done and opens ItemTypeActivity. A text watcher puts a dash between typed
 * characters, and submission strips the dashes before comparing. Request new pin shows the stored
 * code again in a dialog.
 */
package com.alrafen.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alrafen.R;
import com.alrafen.databinding.ActivityVerificationCodeBinding;
import com.alrafen.utils.AndyUtils;
import com.alrafen.utils.PreferenceHelper;

public class VerificationCodeActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityVerificationCodeBinding binding;
    private PreferenceHelper preferenceHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(VerificationCodeActivity.this, R.layout.activity_verification_code);
        initializeWidgets();
        onClickListener();
    }

    private void onClickListener() {
        binding.mTvRequestNewPin.setOnClickListener(this);
        binding.mBtnSubmitPin.setOnClickListener(this);
        binding.mIvBack.setOnClickListener(this);
    }

    private void initializeWidgets() {
        preferenceHelper = new PreferenceHelper(this);
        otpSetFromString();
    }

    private void otpSetFromString() {
        binding.mEdtOtpPinNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // At lengths 2, 4 and 6 a dash is moved in front of the last character: "12"
                    // becomes "1-2", typing 3 makes "1-23" and then "1-2-3", and 4 ends as
                    // "1-2-3-4". setText calls this watcher again, but the new length is odd, so
                    // it stops there.
                    if (binding.mEdtOtpPinNumber.getText().length() == 2 ||
                            binding.mEdtOtpPinNumber.getText().length() == 4 ||
                            binding.mEdtOtpPinNumber.getText().length() == 6) {
                        String tempString = binding.mEdtOtpPinNumber.getText().toString() + "-";
                        char c = tempString.charAt(tempString.length() - 2);
                        // Skipped when the last character is already a dash, so deleting "1-2-3-4"
                        // down to "1-2-3-" is left as it is.
                        if (c != '-') {
                            char arr[] = tempString.toCharArray();
                            arr[tempString.length() - 2] = arr[tempString.length() - 1];
                            arr[tempString.length() - 1] = c;
                            String s1 = new String(arr);
                            binding.mEdtOtpPinNumber.setText(s1);
                            // Puts the cursor at the end, because setText moves it to the start.
                            binding.mEdtOtpPinNumber.setSelection(s1.length());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mIvBack:
                onBackPressed();
                break;
            case R.id.mBtnSubmitPin:
                if (TextUtils.isEmpty(binding.mEdtOtpPinNumber.getText().toString().trim())) {
                    AndyUtils.showToast(getResources().getString(R.string.please_enter_verification_number), VerificationCodeActivity.this);
                } else {
                    // Dashes added by the watcher are removed, so "1-2-3-4" is compared as "1234".
                    String otpText = binding.mEdtOtpPinNumber.getText().toString().trim().replaceAll("-","");
                    // A blank stored code never matches, even when the input is blank too.
                    if (!TextUtils.isEmpty(preferenceHelper.getRandomCode().trim()) && !TextUtils.isEmpty(otpText.trim()) &&
                            otpText.equals(preferenceHelper.getRandomCode())) {
                        // The verified flag is saved before the next screen opens.
                        preferenceHelper.putIsVerifyCode(true);
                        AndyUtils.openActivity(this, ItemTypeActivity.class);
                    } else {
                        AndyUtils.showToast(getResources().getString(R.string.please_enter_valid_pin), VerificationCodeActivity.this);
                    }
                }
                break;
            case R.id.mTvRequestNewPin:
                showAlertPinDialog(this, preferenceHelper);

                break;
            default:
                break;
        }
    }

    public void showAlertPinDialog(Activity activity, PreferenceHelper preferenceHelper) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(null);
        builder.setMessage("Your notification pin is " + preferenceHelper.getRandomCode());
        builder.setPositiveButton(
                "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        // The dialog is not shown while the activity is finishing.
        if (!isFinishing() && alert != null) {
            alert.show();
        }
    }
}
