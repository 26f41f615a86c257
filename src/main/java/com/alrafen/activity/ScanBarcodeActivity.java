/*
 * Shows a camera barcode scanner, looks up each scanned code on the server, and opens
 * BarcodeDataDisplayActivity with the product it finds. The scanner view is created once and added
 * to the layout. onResume registers this activity as the result handler and starts the camera, and
 * onPause stops the camera. After a result the view sends no more until resumeCameraPreview is
 * called. So the failure paths resume it, and most of them also show the manual entry button that
 * leads to EnterBarcodeActivity.
 */
package com.alrafen.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alrafen.R;
import com.alrafen.databinding.ActivityScanBarcodeBinding;
import com.alrafen.retrofit.APIClient;
import com.alrafen.retrofit.APIInterface;
import com.alrafen.retrofitmodel.ScannerResponse.ScannerResponse;
import com.alrafen.utils.AndyConstants;
import com.alrafen.utils.AndyUtils;
import com.alrafen.utils.PreferenceHelper;
import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScanBarcodeActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler, View.OnClickListener {

    private ActivityScanBarcodeBinding binding;
    private ZXingScannerView mScannerView;
    private PreferenceHelper preferenceHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(ScanBarcodeActivity.this, R.layout.activity_scan_barcode);
        initializeWidgets();
    }

    private void initializeWidgets() {
        preferenceHelper = new PreferenceHelper(this);
        mScannerView = new ZXingScannerView(ScanBarcodeActivity.this);
        binding.mRvScannerView.addView(mScannerView);
        // Manual entry stays hidden until a lookup fails.
        binding.mBtnEnterBarcodeManually.setVisibility(View.GONE);
        binding.mBtnEnterBarcodeManually.setOnClickListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Hidden again on each return, e.g. when coming back from the manual entry screen.
        binding.mBtnEnterBarcodeManually.setVisibility(View.GONE);
        if (mScannerView != null) {
            mScannerView.setResultHandler(this);
            mScannerView.startCamera();
        }
    }

    @Override
    public void handleResult(Result rawResult) {
        if (!TextUtils.isEmpty(rawResult.getText())) {
            // The raw text is kept in a static field that other screens can read.
            AndyConstants.BarcodeResult = rawResult.getText();
            ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
            // The tone lasts 150 ms and the generator is released after the same delay; the media
            // player releases itself when it finishes.
            binding.getRoot().postDelayed(toneGenerator::release, 150);
            MediaPlayer mediaPlayer = MediaPlayer.create(ScanBarcodeActivity.this, R.raw.scan_new);
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            mediaPlayer.start();

            // Codes of 13 or more characters are split: characters 2 to 5 are sent as the barcode
            // and characters 7 to 12 become the price, e.g. "2012345678901" gives "1234" and
            // "678901". Shorter codes are sent whole with an empty price, and the full text is
            // sent in both cases.
            if (!TextUtils.isEmpty(rawResult.getText().trim()) && rawResult.getText().length() >= 13) {
                String subStringBarCode = rawResult.getText().substring(2, 6);
                String subStringBarCodePrice = rawResult.getText().substring(7, 13);
                callScannerAPI(subStringBarCode, subStringBarCodePrice, rawResult.getText());
            } else {
                callScannerAPI(rawResult.getText(), "", rawResult.getText());
            }
        }
    }

    private void callScannerAPI(String barcode, String price, String fullBarcodeData) {
        if (AndyUtils.isNetworkAvailable(this)) {
            AndyUtils.showSimpleProgressDialog(ScanBarcodeActivity.this);
            // A new API instance is created for each lookup.
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<ScannerResponse> scannerResponseCallAPI = apiInterface.callScannerAPI(barcode, fullBarcodeData);
            scannerResponseCallAPI.enqueue(new Callback<ScannerResponse>() {
                @Override
                public void onResponse(Call<ScannerResponse> call, Response<ScannerResponse> response) {
                    AndyUtils.removeSimpleProgressDialog();
                    if (response.isSuccessful()) {
                        final ScannerResponse scannerResponse = response.body();
                        if (scannerResponse != null) {
                            if (scannerResponse.isStatus()) {
                                if (scannerResponse.getData() != null) {
                                    Intent barcodeIntent = new Intent(ScanBarcodeActivity.this, BarcodeDataDisplayActivity.class);
                                    barcodeIntent.putExtra("barcode", scannerResponse.getData().getProduct());
                                    barcodeIntent.putExtra("barcodevalue", scannerResponse.getData().getProductDesc());
                                    // The price is not sent to the server; it only goes to the
                                    // display screen with the product fields.
                                    barcodeIntent.putExtra("barcodePrice", price);
                                    startActivity(barcodeIntent);
                                } else {
                                    // Status true with no data is handled the same as a refusal.
                                    mScannerView.resumeCameraPreview(ScanBarcodeActivity.this);
                                    binding.mBtnEnterBarcodeManually.setVisibility(View.VISIBLE);
                                    AndyUtils.showToast(scannerResponse.getMessage(), ScanBarcodeActivity.this);
                                }
                            } else {
                                mScannerView.resumeCameraPreview(ScanBarcodeActivity.this);
                                binding.mBtnEnterBarcodeManually.setVisibility(View.VISIBLE);
                                AndyUtils.showToast(scannerResponse.getMessage(), ScanBarcodeActivity.this);
                            }
                        } else {
                            mScannerView.resumeCameraPreview(ScanBarcodeActivity.this);
                            binding.mBtnEnterBarcodeManually.setVisibility(View.VISIBLE);
                            AndyUtils.showToast(getResources().getString(R.string.scanned_barcode_error_msg), ScanBarcodeActivity.this);
                        }
                    } else {
                        mScannerView.resumeCameraPreview(ScanBarcodeActivity.this);
                        binding.mBtnEnterBarcodeManually.setVisibility(View.VISIBLE);
                        AndyUtils.showToast(getResources().getString(R.string.scanned_barcode_error_msg), ScanBarcodeActivity.this);
                    }
                }

                @Override
                public void onFailure(Call<ScannerResponse> call, Throwable t) {
                    AndyUtils.removeSimpleProgressDialog();
                    AndyUtils.showToast(getResources().getString(R.string.scanned_barcode_error_msg), ScanBarcodeActivity.this);
                    mScannerView.resumeCameraPreview(ScanBarcodeActivity.this);
                    binding.mBtnEnterBarcodeManually.setVisibility(View.VISIBLE);
                }
            });
        } else {
            // When offline the preview resumes so the user can scan again, but the manual entry
            // button stays hidden.
            mScannerView.resumeCameraPreview(this);
            AndyUtils.removeSimpleProgressDialog();
            AndyUtils.showToast(getResources().getString(R.string.internet_not_connected), this);
        }


    }


    @Override
    public void onPause() {
        super.onPause();
        if (mScannerView != null) {
            // Frees the camera while this screen is in the background; onResume starts it again.
            mScannerView.stopCamera();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mBtnEnterBarcodeManually:
                // Changes the button background to show the tap.
                binding.mBtnEnterBarcodeManually.setBackground(getResources().getDrawable(R.drawable.selected_effect));
                AndyUtils.openActivity(this, EnterBarcodeActivity.class);
                break;
            default:
                break;
        }
    }
}
