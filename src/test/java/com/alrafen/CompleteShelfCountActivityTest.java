/*
 * Tests CompleteShelfCountActivity under Robolectric. Each test first logs in for individual
 * items, grants camera permission and mounts external storage. The helpers open the screen with
 * one barcode in both extras, and countOneRow enters shelf 5 and quantity 3, then presses Next to
 * save one row for later tests. The tests cover Next's validation and time warning, the camera
 * permission request, the scanner button, and the Complete flow that exports rows to CSV, uploads
 * them, retries once on failure and resets on success.
 */
package com.alrafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.alrafen.activity.CompleteShelfCountActivity;
import com.alrafen.activity.ScanBarcodeActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

public class CompleteShelfCountActivityTest extends ShopServerTest {

    @Before
    public void logInForIndividualItems() throws Exception {
        // Passing false selects the individual-item flow, which the upload's Type field later
        // confirms.
        logIn(false);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** The screen as EnterBarcodeActivity opens it with a barcode. */
    private ActivityController<CompleteShelfCountActivity> open(String barcode) {
        Intent intent = new Intent(app, CompleteShelfCountActivity.class)
                .putExtra("barcodevalue", barcode).putExtra("barcode", barcode);
        return Robolectric.buildActivity(CompleteShelfCountActivity.class, intent).setup();
    }

    private CompleteShelfCountActivity start(String barcode) {
        return open(barcode).get();
    }

    /**
     * Saves one row with shelf 5, barcode 5012345678900 and quantity 3; the later export and
     * upload tests check these exact values.
     */
    private CompleteShelfCountActivity countOneRow() {
        CompleteShelfCountActivity activity = start("5012345678900");
        type(activity, R.id.mEdtShelfNo, "5");
        type(activity, R.id.mEdtQuantity, "3");
        click(activity, R.id.mTvNext);
        return activity;
    }

    @Test
    public void nextSavesTheRowAndClearsBarcodeAndQuantity() {
        CompleteShelfCountActivity activity = countOneRow();
        // The label reads 101, while the exported file name and the upload field carry 101F.
        assertEquals("101", text(activity, R.id.mTvBranchNo));
        assertEquals(1, database.getCountOfTable());
        assertEquals("5", preferenceHelper.getShelfNoData());
        assertEquals("5012345678900", preferenceHelper.getBarCodeData());
        assertEquals("3", preferenceHelper.getQuantityData());
        // After Next, the barcode and quantity fields hold a single space rather than nothing,
        // while the shelf number stays for the next item.
        assertEquals(" ", text(activity, R.id.mEdtBarcode));
        assertEquals(" ", text(activity, R.id.mEdtQuantity));
        assertEquals("5", text(activity, R.id.mEdtShelfNo));
    }

    @Test
    public void nextChecksShelfBarcodeAndQuantity() {
        // Each click fixes one missing field, which shows the order of the checks: shelf, then
        // barcode, then quantity.
        CompleteShelfCountActivity activity = start("");
        click(activity, R.id.mTvNext);
        assertEquals(app.getString(R.string.please_enter_shelf_number), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.mEdtShelfNo, "5");
        click(activity, R.id.mTvNext);
        assertEquals(app.getString(R.string.please_enter_barcode), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.mEdtBarcode, "5012345678900");
        click(activity, R.id.mTvNext);
        assertEquals(app.getString(R.string.please_enter_quantity), ShadowToast.getTextOfLatestToast());
        assertEquals(0, database.getCountOfTable());
    }

    @Test
    public void warnsWhenAnItemTookThreeMinutes() {
        CompleteShelfCountActivity activity = start("5012345678900");
        type(activity, R.id.mEdtShelfNo, "5");
        type(activity, R.id.mEdtQuantity, "3");
        // Backdates the stored start time by four minutes, past the three-minute limit, so Next
        // raises the warning dialog.
        preferenceHelper.putStartTime(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 4 * 60_000)));
        click(activity, R.id.mTvNext);
        assertEquals(app.getString(R.string.three_minute_msg), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aCameraRefusedForGoodIsNotAskedForAgain() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        ActivityController<CompleteShelfCountActivity> screen = open("");
        CompleteShelfCountActivity activity = screen.get();
        // Keeps the request made when the screen opened, so later checks can prove that no second
        // request replaced it.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        answerPermissionRequest(activity, PackageManager.PERMISSION_DENIED);
        assertSame(request, shadowOf(activity).getLastRequestedPermission());
        // on a phone the system's answer pauses and resumes the screen
        screen.pause().resume();
        // assertSame compares identity, so any new request after resume, even for the same
        // permission, would fail here.
        assertSame(request, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void scannerButtonOpensTheScanner() {
        click(start(""), R.id.mTvScanner);
        assertEquals(ScanBarcodeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Pressing the scanner button stores a shelf start time, so the value must be above zero
        // afterwards.
        assertTrue(preferenceHelper.getShelfStartTimeInMillis() > 0);
    }

    @Test
    public void completeShelfCountWithoutRowsSaysThereIsNoCsv() {
        click(start(""), R.id.mTvCompleteShelfCount);
        assertEquals(app.getString(R.string.csv_file_does_not_exist), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void completeShelfCountExportsAndUploadsTheCsvThenResets() throws Exception {
        CompleteShelfCountActivity activity = countOneRow();
        click(activity, R.id.mTvCompleteShelfCount);
        // The upload answers asynchronously, so the test waits for the success toast before it
        // inspects any files.
        waitFor(() -> "File sent successfully".equals(ShadowToast.getTextOfLatestToast()));

        String[] sent = outbox.list((dir, name) -> name.endsWith(".csv"));
        assertEquals(1, sent.length);
        assertTrue(sent[0].startsWith("1_STC_101F_"));
        String rows = new String(Files.readAllBytes(new File(outbox, sent[0]).toPath()));
        assertTrue(rows.contains("\"5\",\"5012345678900\",\"3\""));
        // substring(2) drops the 1_ prefix, so an outbox file named 1_STC_101F_x.csv must appear
        // in Downloads as STC_101F_x.csv.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), sent[0].substring(2)).exists());
        JsonObject fields = firstUploadFields();
        assertEquals("individual", fields.get("Type").getAsString());
        assertEquals("101F", fields.get("BranchNumber").getAsString());
        assertEquals("sam", fields.get("Username").getAsString());
        assertEquals("5012345678900", fields.get("Barcode").getAsString());
        assertEquals("3", fields.get("Quantity").getAsString());

        // A successful upload empties the table, the shelf field and the stored file path, and
        // sets the first-scanner-click flag back to true.
        assertEquals(0, database.getCountOfTable());
        assertEquals("", text(activity, R.id.mEdtShelfNo));
        assertEquals("", preferenceHelper.getFilePath());
        assertTrue(preferenceHelper.getIsFirstTimeScannerClick());
    }

    @Test
    public void anUploadRefusedWithAnHttpErrorSaysSo() throws Exception {
        // A 500 answer leads to the generic error toast and leaves the saved row in place.
        pointAtAServerAnswering(500, "");
        click(countOneRow(), R.id.mTvCompleteShelfCount);
        waitFor(() -> app.getString(R.string.please_try_again_something_went_wrong).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, database.getCountOfTable());
    }

    @Test
    public void anExportWhoseQueryFailsSaysSo() {
        // Dropping the table makes the export's query fail, so exportDatabase returns false and
        // records no file path.
        database.getWritableDatabase().execSQL("DROP TABLE StockCounter");
        assertFalse(database.exportDatabase());
        assertEquals("", preferenceHelper.getFilePath());
    }

    @Test
    public void aFailedUploadIsTriedOnceMore() throws Exception {
        countOneRow();
        // A 200 answer whose body is not JSON is treated as a failure. The counter shows the
        // upload ran twice: the first try and a single retry.
        AtomicInteger uploads = pointAtAServerAnswering(200, "not json");
        // A second, new screen completes the count, which shows that the saved row outlives the
        // screen that created it.
        click(start(""), R.id.mTvCompleteShelfCount);
        waitFor(() -> app.getString(R.string.please_try_again_something_went_wrong).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, uploads.get());
        assertEquals(1, database.getCountOfTable());
    }
}
