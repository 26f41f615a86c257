/*
 * Lets the user enter a barcode and, when the weighted-items flag in PreferenceHelper is set, also
 * a shelf number and a price. The barcode field is pre-filled from AndyConstants.BarcodeResult
 * when that value is not blank. On confirm, a weighted entry is appended to comma-joined lists in
 * preferences and saved as a row in StockCounterDatabase, both with the same timestamp, and then
 * OtherItemsActivity opens. Otherwise the barcode goes to CompleteShelfCountActivity as an intent
 * extra. On every resume the screen logs out, empties the database and returns to MainActivity
 * when AndyUtils.isCheckLogOut reports so.
 */
package com.alrafen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alrafen.R;
import com.alrafen.database.StockCounterDatabase;
import com.alrafen.databinding.ActivityEnterBarcodeBinding;
import com.alrafen.utils.AndyConstants;
import com.alrafen.utils.AndyUtils;
import com.alrafen.utils.NumberFormatter;
import com.alrafen.utils.PreferenceHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class EnterBarcodeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Bound views of activity_enter_barcode, set in onCreate before any other method reads a view.
     */
    private ActivityEnterBarcodeBinding binding;
    private PreferenceHelper preferenceHelper;
    private StockCounterDatabase stockCounterDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_enter_barcode);
        initializeWidgets();
    }

    /**
     * The helpers are created first because the click handlers, the shelf watcher and onResume all
     * use preferenceHelper and stockCounterDatabase.
     */
    private void initializeWidgets() {
        preferenceHelper = new PreferenceHelper(this);
        stockCounterDatabase = new StockCounterDatabase(this);
        onClickListener();

        //Barcode Result data
        if (!TextUtils.isEmpty(AndyConstants.BarcodeResult.trim())) {
            binding.mEdtEnterBarcode.setText(AndyConstants.BarcodeResult.trim());
            // Moves the cursor to the end of the pre-filled barcode so further typing appends to
            // it.
            binding.mEdtEnterBarcode.setSelection(binding.mEdtEnterBarcode.getText().length());
        }

        // Weighted mode shows the branch row and the price field, and restores the last shelf
        // number from preferences.
        if (preferenceHelper.getIsWeightedItems()) {
            binding.mTvBranchNo.setText(preferenceHelper.getBranchCode());
            binding.mEdtShelfNo.setText(preferenceHelper.getShelfNo());
            // Stores the shelf number back trimmed, because the shelf watcher is not yet attached
            // and so did not save this setText.
            preferenceHelper.putShelfNo(binding.mEdtShelfNo.getText().toString().trim());

            binding.mLLBranch.setVisibility(View.VISIBLE);
            binding.mTvPrice.setVisibility(View.VISIBLE);
            binding.mEdtEnterPrice.setVisibility(View.VISIBLE);

            // A shelf number that is already stored locks the field, so each following barcode
            // goes to the same shelf. Without one, the user must type the shelf first.
            if (!TextUtils.isEmpty(preferenceHelper.getShelfNo().trim())) {
                binding.mEdtShelfNo.setEnabled(false);
                binding.mEdtEnterBarcode.requestFocus();
            } else {
                binding.mEdtShelfNo.setEnabled(true);
                binding.mEdtShelfNo.requestFocus();
            }
        } else {
            // In individual mode the branch row and price stay hidden, which also turns off the
            // price and shelf checks in onClick, since those test visibility.
            binding.mLLBranch.setVisibility(View.GONE);
            binding.mTvPrice.setVisibility(View.GONE);
            binding.mEdtEnterPrice.setVisibility(View.GONE);
        }
        editTextClickEvent();
    }

    /**
     * Runs after the pre-fill, so the setText calls above do not fire these watchers.
     */
    private void editTextClickEvent() {
        binding.mEdtShelfNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Saves the full untrimmed text on every keystroke, so the shelf number survives
                // leaving the screen and locks the field on the next visit once it is non-empty.
                preferenceHelper.putShelfNo(String.valueOf(charSequence));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        //format the price while typing
        NumberFormatter numberFormatter = new NumberFormatter(binding.mEdtEnterPrice);
        binding.mEdtEnterPrice.addTextChangedListener(numberFormatter);
    }

    private void onClickListener() {
        binding.mBtnConfirm.setOnClickListener(this);
        binding.mIvLogout.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Session check on every return to the screen: the profile is cleared, the local database
        // emptied and the login screen opened.
        if (AndyUtils.isCheckLogOut(preferenceHelper)) {
            preferenceHelper.onLogOut();
            stockCounterDatabase.truncateDB();
            AndyUtils.openActivity(this, MainActivity.class);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.mBtnConfirm:
                binding.mBtnConfirm.setBackground(getResources().getDrawable(R.drawable.selected_effect));

                // Only the first failing check shows a toast, and nothing is saved or opened in
                // that case.
                if (TextUtils.isEmpty(binding.mEdtEnterBarcode.getText().toString().trim())) {
                    AndyUtils.showToast(getResources().getString(R.string.please_enter_barcode), this);
                } else if (binding.mEdtEnterPrice.getVisibility() == View.VISIBLE && TextUtils.isEmpty(binding.mEdtEnterPrice.getText().toString().trim())) {
                    AndyUtils.showToast(getResources().getString(R.string.please_enter_price), this);
                } else if (binding.mEdtEnterPrice.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(binding.mEdtEnterPrice.getText().toString().trim())
                        && binding.mEdtEnterPrice.getText().toString().replaceAll("[0.]", "").isEmpty()) {
                    AndyUtils.showToast(getResources().getString(R.string.please_enter_valid_price), this);
                } else if (binding.mLLBranch.getVisibility() == View.VISIBLE && TextUtils.isEmpty(binding.mEdtShelfNo.getText().toString().trim())) {
                    AndyUtils.showToast(getResources().getString(R.string.please_enter_shelf_number), this);
                } else {

                    //data insert in database
                    if (preferenceHelper.getIsWeightedItems()) {
                        // One timestamp is shared by the preference lists and the database row, so
                        // both records of the entry match.
                        String timeStamp = GetToday();
                        //Add Data in preferences
                        addData(binding.mEdtShelfNo.getText().toString().trim(), binding.mEdtEnterBarcode.getText().toString().trim(), binding.mEdtEnterPrice.getText().toString().trim(), timeStamp);

                        // The third argument joins the branch code and area with no separator, so
                        // branch "123" and area "F" give "123F". The empty string goes in the slot
                        // after the barcode.
                        stockCounterDatabase.addData(preferenceHelper.getProfileData().getUserId(),
                                preferenceHelper.getProfileData().getUsername(),
                                (preferenceHelper.getBranchCode() + preferenceHelper.getArea()),
                                binding.mEdtShelfNo.getText().toString().trim(),
                                binding.mEdtEnterBarcode.getText().toString().trim(), "",
                                timeStamp,   //dateAndTimeStamp
                                binding.mEdtEnterPrice.getText().toString().trim());

                        // Shelf number is not cleared here, so the next weighted entry keeps the
                        // same shelf.
                        clearData();

                    } else {    //Individual Items
                        // Both extras carry the same trimmed barcode under two keys.
                        Intent intent = new Intent(EnterBarcodeActivity.this, CompleteShelfCountActivity.class);
                        intent.putExtra("barcodevalue", binding.mEdtEnterBarcode.getText().toString().trim());
                        intent.putExtra("barcode", binding.mEdtEnterBarcode.getText().toString().trim());
                        startActivity(intent);
                    }
                }

                break;
            case R.id.mIvLogout:
                //log out alert dialog
                AndyUtils.showAlertDialogLogOut(this, preferenceHelper, stockCounterDatabase);
                break;

        }
    }

    /**
     * Builds a new formatter on each call, using the device's default time zone and locale with a
     * 24-hour clock.
     */
    public String GetToday() {
        Date presentTime_Date = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(presentTime_Date);
    }

    /**
     * Keeps four parallel comma-separated lists, and each call adds one item to each list, so the
     * nth item of every list belongs to the same entry. For example a stored shelf list "S1" plus
     * shelf "S2" becomes "S1,S2". A stored value that is blank after trimming is replaced rather
     * than appended to.
     */
    private void addData(String shelf, String barcode, String price, String dateTimestamp) {
        //Add Shelf
        if (!TextUtils.isEmpty(preferenceHelper.getShelfNoData().trim())) {
            preferenceHelper.putShelfNoData(preferenceHelper.getShelfNoData() + "," + shelf);
        } else {
            preferenceHelper.putShelfNoData(shelf);
        }

        //Add Barcode
        if (!TextUtils.isEmpty(preferenceHelper.getBarCodeData().trim())) {
            preferenceHelper.putBarCodeData(preferenceHelper.getBarCodeData() + "," + barcode);
        } else {
            preferenceHelper.putBarCodeData(barcode);
        }

        //Add Price Data
        if (!TextUtils.isEmpty(preferenceHelper.getPriceData().trim())) {
            preferenceHelper.putPriceData(preferenceHelper.getPriceData() + "," + price);
        } else {
            preferenceHelper.putPriceData(price);
        }

        if (!TextUtils.isEmpty(preferenceHelper.getDateAndTimeStamp().trim())) {
            preferenceHelper.putDateAndTimeStamp(preferenceHelper.getDateAndTimeStamp() + "," + dateTimestamp);
        } else {
            preferenceHelper.putDateAndTimeStamp(dateTimestamp);
        }
    }

    /**
     * Resets the barcode and price inputs and the stored barcode and product price before moving
     * on. The shelf field and its stored value are left as they are.
     */
    private void clearData() {
        binding.mEdtEnterBarcode.setText(" ");
        binding.mEdtEnterPrice.setText("");

        preferenceHelper.putBarCode(" ");  //Clear Barcode
        preferenceHelper.putProductPrice(""); // clear price

        AndyUtils.openActivity(this, OtherItemsActivity.class);
    }
}
