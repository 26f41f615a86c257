/*
 * Lets the user choose between individual and weighted counting. The choice is saved as two
 * opposite flags in PreferenceHelper, which MainActivity uses to route a returning user and
 * EnterBarcodeActivity uses to pick its mode. Weighted opens OtherItemsActivity and individual
 * opens CompleteShelfCountActivity. Each resume runs the same session-expiry logout as the other
 * screens.
 */
package com.alrafen.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alrafen.R;
import com.alrafen.database.StockCounterDatabase;
import com.alrafen.databinding.ActivityItemTypeBinding;
import com.alrafen.utils.AndyUtils;
import com.alrafen.utils.PreferenceHelper;

public class ItemTypeActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityItemTypeBinding binding;
    private PreferenceHelper preferenceHelper;
    private StockCounterDatabase stockCounterDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_item_type);
        initializeWidgets();
    }

    private void initializeWidgets() {
        preferenceHelper = new PreferenceHelper(this);
        stockCounterDatabase = new StockCounterDatabase(this);
        // Shows the app version string from AndyUtils in the footer label.
        binding.mTvVersion.setText(AndyUtils.getAppVersion(this));
        onClickListener();
    }


    private void onClickListener() {
        binding.mBtnIndividualItems.setOnClickListener(this);
        binding.mBtnWeightedItems.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the session has expired, the profile is cleared and the local database emptied
        // before going back to login.
        if (AndyUtils.isCheckLogOut(preferenceHelper)) {
            preferenceHelper.onLogOut();
            stockCounterDatabase.truncateDB();
            AndyUtils.openActivity(this, MainActivity.class);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mBtnIndividualItems:
                // Marks the tapped button as selected before leaving the screen.
                binding.mBtnIndividualItems.setBackground(getResources().getDrawable(R.drawable.selected_effect));
                // Both flags are written on each tap, so exactly one of them is true afterwards,
                // whatever an earlier choice set.
                preferenceHelper.putIsWeightedItems(false);
                preferenceHelper.putIsIndividualItems(true);
                AndyUtils.openActivity(this, CompleteShelfCountActivity.class);
                break;
            case R.id.mBtnWeightedItems:
                preferenceHelper.putIsWeightedItems(true);
                preferenceHelper.putIsIndividualItems(false);
                binding.mBtnWeightedItems.setBackground(getResources().getDrawable(R.drawable.selected_effect));
                AndyUtils.openActivity(this, OtherItemsActivity.class);
                break;
        }
    }

}
