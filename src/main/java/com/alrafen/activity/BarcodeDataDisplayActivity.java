/*
 * Shows a scanned barcode, and in weighted-item mode its price, and asks the user to confirm it.
 * Extras from the launching intent fill the views in initializeWidgets. Yes either saves the item
 * or forwards the barcode to CompleteShelfCountActivity, while No returns to barcode entry. In
 * weighted mode a confirmed item is recorded twice: addData appends it to comma-separated
 * preference lists, and it is also inserted as a StockCounterDatabase row. clearData then moves on
 * to OtherItemsActivity. onResume checks for a due logout each time the screen comes forward.
 */
package com.alrafen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alrafen.R;
import com.alrafen.database.StockCounterDatabase;
import com.alrafen.databinding.ActivityBarcodeDataDiaplayBinding;
import com.alrafen.utils.AndyUtils;
import com.alrafen.utils.PreferenceHelper;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BarcodeDataDisplayActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * barcodeData holds the raw barcode that is stored and forwarded; barcodeText holds the form
     * shown on screen.
     */
    private String barcodeData = "";
    private String barcodePrice = "";
    private String barcodeText = "";
    private ActivityBarcodeDataDiaplayBinding binding;
    private PreferenceHelper preferenceHelper;
    private StockCounterDatabase stockCounterDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be set before initializeWidgets, which reads its views.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_barcode_data_diaplay);
        initializeWidgets();
    }

    private void initializeWidgets() {
        // Both helpers are created in onCreate, which runs before onResume, where both are used.
        this.preferenceHelper = new PreferenceHelper(this);
        this.stockCounterDatabase = new StockCounterDatabase(this);
        onClickListener();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The price view starts hidden and is shown again only in weighted-item mode.
            this.binding.mTvBarcodePrice.setVisibility(View.GONE);
            this.barcodeText = bundle.getString("barcodevalue");
            this.barcodeData = bundle.getString("barcode");
            if (this.preferenceHelper.getIsWeightedItems()) {
                this.binding.mTvBarcodePrice.setVisibility(View.VISIBLE);
                this.binding.mTvText.setText(getResources().getText(R.string.scanned_information));
                this.barcodePrice = bundle.getString("barcodePrice");
                if (!TextUtils.isEmpty(this.barcodePrice.trim())) {
                    // Stays null if parsing fails, for example on a non-digit price. The view then
                    // shows an empty string, and Yes later refuses to save because the price text
                    // is empty.
                    BigDecimal finalPrice = null;
                    try {
                        // The scanned price carries two implied decimal places
                        finalPrice = new BigDecimal(new BigInteger(this.barcodePrice), 2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // With scale 2, a barcodePrice of "1250" prints as 12.50 and "005" as 0.05.
                    this.binding.mTvBarcodePrice.setText(finalPrice == null ? "" : "" + finalPrice);
                    this.binding.mTvBarcodeDataOne.setText(this.barcodeText);
                } else {
                    this.binding.mTvBarcodeDataOne.setText("");
                    this.binding.mTvBarcodePrice.setText("");
                }
            } else {
                this.binding.mTvText.setText(getResources().getText(R.string.scanned_information_text));
                this.binding.mTvBarcodeDataOne.setText(this.barcodeText);
            }
        } else {
            // With no extras both fields are blank, so a weighted-mode Yes press shows the
            // required-fields toast.
            this.binding.mTvBarcodeDataOne.setText("");
            this.binding.mTvBarcodePrice.setText("");
        }
    }

    private void onClickListener() {
        this.binding.mBtnYes.setOnClickListener(this);
        this.binding.mBtnNo.setOnClickListener(this);
        this.binding.mIvLogout.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the helper reports that a logout is due, preferences and the local database are
        // both cleared before MainActivity opens.
        if (AndyUtils.isCheckLogOut(this.preferenceHelper)) {
            this.preferenceHelper.onLogOut();
            this.stockCounterDatabase.truncateDB();
            AndyUtils.openActivity(this, MainActivity.class);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mBtnNo:
                this.binding.mBtnNo.setBackground(getResources().getDrawable(R.drawable.selected_effect));
                AndyUtils.openActivity(this, EnterBarcodeActivity.class);
                return;
            case R.id.mBtnYes:
                this.binding.mBtnYes.setBackground(getDrawable(R.drawable.selected_effect));
                if (this.preferenceHelper.getIsWeightedItems()) {
                    // The displayed barcode and price must both be non-blank after trimming.
                    // clearData leaves the price as a single space, which trims to empty and fails
                    // this check.
                    if (!TextUtils.isEmpty(this.binding.mTvBarcodeDataOne.getText().toString().trim()) && !TextUtils.isEmpty(this.binding.mTvBarcodePrice.getText().toString().trim())) {
                        // One timestamp is shared by the preference lists and the database row, so
                        // both records carry the same time.
                        String timeStamp = GetToday();
                        addData(this.preferenceHelper.getShelfNo(), this.barcodeData, this.binding.mTvBarcodePrice.getText().toString().trim(), timeStamp);
                        // Branch code and area are joined into one field. The stored price is the
                        // displayed, scaled value, not the raw barcodePrice.
                        this.stockCounterDatabase.addData(this.preferenceHelper.getProfileData().getUserId(), this.preferenceHelper.getProfileData().getUsername(), this.preferenceHelper.getBranchCode() + this.preferenceHelper.getArea(), this.preferenceHelper.getShelfNo(), this.barcodeData, "", timeStamp, this.binding.mTvBarcodePrice.getText().toString().trim());
                        clearData();
                        return;
                    }
                    AndyUtils.showToast("barcode and product price required", this);
                    return;
                }
                // Non-weighted mode saves nothing here and passes the barcode extras on under the
                // same keys this screen read.
                Intent in = new Intent(this, CompleteShelfCountActivity.class);
                in.putExtra("barcodevalue", this.barcodeText);
                in.putExtra("barcode", this.barcodeData);
                startActivity(in);
                return;
            case R.id.mIvLogout:
                AndyUtils.showAlertDialogLogOut(this, this.preferenceHelper, this.stockCounterDatabase);
                return;
            default:
                return;
        }
    }

    /**
     * Each of the four preferences is a comma-separated list that is appended to, or started if
     * blank, so entries at the same position belong to one item. For example, shelf data "S1" plus
     * shelf "S2" becomes "S1,S2".
     */
    private void addData(String shelfNo, String barcodeData, String price, String dateAndTimeStamp) {
        if (!TextUtils.isEmpty(this.preferenceHelper.getShelfNoData().trim())) {
            this.preferenceHelper.putShelfNoData(this.preferenceHelper.getShelfNoData() + "," + shelfNo);
        } else {
            this.preferenceHelper.putShelfNoData(shelfNo);
        }
        if (!TextUtils.isEmpty(this.preferenceHelper.getBarCodeData().trim())) {
            this.preferenceHelper.putBarCodeData(this.preferenceHelper.getBarCodeData() + "," + barcodeData);
        } else {
            this.preferenceHelper.putBarCodeData(barcodeData);
        }
        if (!TextUtils.isEmpty(this.preferenceHelper.getPriceData().trim())) {
            this.preferenceHelper.putPriceData(this.preferenceHelper.getPriceData() + "," + price);
        } else {
            this.preferenceHelper.putPriceData(price);
        }
        if (!TextUtils.isEmpty(this.preferenceHelper.getDateAndTimeStamp().trim())) {
            this.preferenceHelper.putDateAndTimeStamp(this.preferenceHelper.getDateAndTimeStamp() + "," + dateAndTimeStamp);
        } else {
            this.preferenceHelper.putDateAndTimeStamp(dateAndTimeStamp);
        }
    }

    /**
     * Formats the current time in the device's default time zone as yyyy-MM-dd HH:mm:ss.
     */
    public String GetToday() {
        Date presentTime_Date = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(presentTime_Date);
    }

    /**
     * Resets the views and the stored current barcode and price, then opens OtherItemsActivity.
     */
    private void clearData() {
        this.binding.mTvBarcodeDataOne.setText("");
        this.binding.mTvBarcodePrice.setText(" ");
        this.preferenceHelper.putBarCode(" ");
        this.preferenceHelper.putProductPrice("");
        AndyUtils.openActivity(this, OtherItemsActivity.class);
    }
}
