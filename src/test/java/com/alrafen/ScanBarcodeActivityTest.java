/*
 * Hands decoded codes straight to the scanner activity instead of the camera, and checks the
 * lookups against the local shop server. The cases are a weighted label, a whole code, an unknown
 * code, an unreachable server and an HTTP error. It also checks that the beep player is released.
 * Each failure reveals the manual entry button, which is hidden at start.
 */
package com.alrafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alrafen.activity.BarcodeDataDisplayActivity;
import com.alrafen.activity.EnterBarcodeActivity;
import com.alrafen.activity.ScanBarcodeActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class ScanBarcodeActivityTest extends ShopServerTest {

    private ScanBarcodeActivity activity;

    @Before
    public void startScanner() throws Exception {
        // Every test runs with a weighted login.
        logIn(true);
        // the host knows the beep, as a phone's media player would
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(150, 0));
        activity = Robolectric.buildActivity(ScanBarcodeActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.mBtnEnterBarcodeManually).getVisibility());
    }

    /** The camera view hands a decoded code to the activity. */
    private void scan(String code) {
        // Only the text and the format are given; the raw bytes and result points are null.
        activity.handleResult(new Result(code, null, null, BarcodeFormat.EAN_13));
    }

    @Test
    public void aWeightedLabelIsLookedUpByItsProductCodeWithItsPrice() {
        // The product code "1234" is the third to sixth digits of the label, and "012345" is its
        // last six; the product name comes from the server.
        scan("2112340012345");
        Intent shown = waitForStarted();
        assertEquals(BarcodeDataDisplayActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("1234", shown.getStringExtra("barcode"));
        assertEquals("Beef mince per kg", shown.getStringExtra("barcodevalue"));
        assertEquals("012345", shown.getStringExtra("barcodePrice"));
    }

    @Test
    public void theBeepsPlayerIsReleasedOnceItHasPlayed() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // The beep lasts 150 ms by the provider set before each test. Idling for 200 ms lets it
        // complete, and END is the state of a released player.
        scan("5000112637922");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    @Test
    public void anIndividualItemIsLookedUpByItsWholeCode() {
        scan("5000112637922");
        Intent shown = waitForStarted();
        assertEquals("5000112637922", shown.getStringExtra("barcode"));
        assertEquals("Cola 330 ml can", shown.getStringExtra("barcodevalue"));
    }

    @Test
    public void anUnknownCodeOffersManualEntry() {
        // The server does not know "999", so the test expects a toast and the manual button, and
        // no screen.
        scan("999");
        waitFor(() -> "Product not found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mBtnEnterBarcodeManually).getVisibility());
        assertNull(nextStarted());
        click(activity, R.id.mBtnEnterBarcodeManually);
        assertEquals(EnterBarcodeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aFailedLookupOffersManualEntry() {
        // With the server stopped, the request fails outright and the app shows its own error
        // message.
        server.stop();
        scan("5000112637922");
        waitFor(() -> app.getString(R.string.scanned_barcode_error_msg).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mBtnEnterBarcodeManually).getVisibility());
    }

    @Test
    public void aLookupRefusedWithAnHttpErrorOffersManualEntry() throws Exception {
        // A 500 reply counts as a failure too, with the same message and button.
        pointAtAServerAnswering(500, "");
        scan("5000112637922");
        waitFor(() -> app.getString(R.string.scanned_barcode_error_msg).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mBtnEnterBarcodeManually).getVisibility());
    }
}
