package com.alrafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.alrafen.activity.MainActivity;
import com.alrafen.activity.OtherItemsActivity;
import com.alrafen.activity.ScanBarcodeActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Covers the weighted counting screen. It checks the shelf-number check and the camera permission
 * asked before scanning, and the repeated request after a refusal. It also checks the
 * finish-and-exit upload, the logout icon, and the automatic logout once the session has ended. A
 * weighted login is set up before every test, and uploads are read back from the server's outbox.
 */
public class OtherItemsActivityTest extends ShopServerTest {

    @Before
    public void logInForWeightedItems() throws Exception {
        logIn(true);
    }

    private OtherItemsActivity start() {
        return Robolectric.buildActivity(OtherItemsActivity.class).setup().get();
    }

    @Test
    public void clickToScanAsksForTheCameraThenOpensTheScanner() {
        OtherItemsActivity activity = start();
        assertEquals("101", text(activity, R.id.mTvBranchNo));
        // Without a shelf number, the scan button only shows a toast and requests no permission.
        click(activity, R.id.mBtnClickToScan);
        assertEquals(app.getString(R.string.please_enter_shelf_number), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.mEdtShelfNo, "7");
        click(activity, R.id.mBtnClickToScan);
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records the permission request as a started intent with this action. It has
        // to be taken off the list before the scanner's intent can be read.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        // The grant lets the scan go ahead, which stores the shelf number and a non-zero start
        // time for the shelf.
        answerPermissionRequest(activity, PackageManager.PERMISSION_GRANTED);
        assertEquals(ScanBarcodeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("7", preferenceHelper.getShelfNo());
        assertTrue(preferenceHelper.getShelfStartTimeInMillis() > 0);
    }

    @Test
    public void aRefusedCameraIsAskedForAgainOnlyWhileItCanBeAsked() {
        OtherItemsActivity activity = start();
        type(activity, R.id.mEdtShelfNo, "7");
        // While a rationale may be shown, a refusal is followed by a fresh request. The list
        // therefore holds two permission intents, the first one and the repeat.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        click(activity, R.id.mBtnClickToScan);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        answerPermissionRequest(activity, PackageManager.PERMISSION_DENIED);
        assertTrue(shadowOf(activity).getLastRequestedPermission() != request);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        assertNull(nextStarted());
        // refused for good: the system answers at once, and asking again would never end
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        answerPermissionRequest(activity, PackageManager.PERMISSION_DENIED);
        assertNull(nextStarted());
    }

    @Test
    public void finishAndExitUploadsTheWeightedCountAndLogsOut() throws Exception {
        // External storage is reported as mounted before the upload runs.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        preferenceHelper.putShelfNoData("7");
        preferenceHelper.putBarCodeData("1234");
        preferenceHelper.putPriceData("123.45");
        // One saved count row, in this order: id, user, branch with area, shelf, barcode, an empty
        // field, time and price.
        database.addData("1", "sam", "101F", "7", "1234", "", "2026-12-10 10:00:00", "123.45");
        OtherItemsActivity activity = start();
        // Finish uploads the saved row, empties the table and clears the profile. It then returns
        // to login with "finishActivity" set, so that screen closes too.
        click(activity, R.id.mBtnFinishAndExit);

        Intent main = waitForStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("finishActivity", false));
        // The server kept the fields of its first upload. The "weighted" type follows from the
        // login done before each test.
        JsonObject fields = firstUploadFields();
        assertEquals("weighted", fields.get("Type").getAsString());
        assertEquals("123.45", fields.get("Price").getAsString());
        assertEquals("1234", fields.get("Barcode").getAsString());
        assertEquals(0, database.getCountOfTable());
        assertNull(preferenceHelper.getProfileData());
    }

    @Test
    public void logoutIconClearsEverythingAndReturnsToLogin() {
        database.addData("1", "sam", "101F", "7", "1234", "", "2026-12-10 10:00:00", "1.00");
        OtherItemsActivity activity = start();
        click(activity, R.id.mIvLogout);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent main = waitForStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Only the clear-task bit is checked, so other flags may be set as well.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertNull(preferenceHelper.getProfileData());
        assertEquals(0, database.getCountOfTable());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void countingScreensLogOutByThemselvesAfter72Hours() {
        // The stored value is the session's end time, so one millisecond in the past means the
        // session has ended. Starting the screen then clears the profile and opens login.
        preferenceHelper.putLogInTimeInMillis(System.currentTimeMillis() - 1);
        start();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(preferenceHelper.getProfileData());
    }
}
