/*
 * Tests the sign-up screen end to end against the local shop server. Two helpers supply the
 * identity picture, one through the gallery pick and one through the camera capture, each
 * answering the activity's for-result request with a small PNG. The tests then check the live
 * username check and the order of the form's checks. They also check the stored session and
 * four-digit verification code, the notification that carries the code, and the picture the server
 * keeps.
 */
package com.alrafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.alrafen.activity.RegisterActivity;
import com.alrafen.activity.VerificationCodeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

public class RegisterActivityTest extends ShopServerTest {

    // a 1x1 PNG, the picture that the gallery hands back
    private static final byte[] PICTURE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    private RegisterActivity start() {
        return Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    /**
     * Fills every text field with a value that passes its check, which leaves only the picture and
     * the username check to settle.
     */
    private void fill(RegisterActivity activity, String username) {
        type(activity, R.id.mEdtFullName, "Sam Counter");
        type(activity, R.id.mEdtUsernameRegister, username);
        type(activity, R.id.mEdtPasswordRegister, "secret1");
        type(activity, R.id.mEdtMobileNumber, "0501234567");
        type(activity, R.id.mEdtBranchNumber, "101");
        type(activity, R.id.mEdtHomeTown, "Town");
        type(activity, R.id.mEdtGovernmentIDNumber, "ID-9");
    }

    /**
     * Gallery path: dialog item 0 starts a pick for result. The test writes the PNG to a temporary
     * file and returns that file's Uri as the result data.
     */
    private void pickPicture(RegisterActivity activity) throws Exception {
        click(activity, R.id.mIvGovPicture);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, nextStarted().getAction()); // the host's list of started screens holds the picker too
        File picture = File.createTempFile("government_id", ".png");
        Files.write(picture.toPath(), PICTURE);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /**
     * Camera path: dialog item 1 starts a capture whose output Uri comes from the app's file
     * provider. The camera's return carries no data, only the file written at that Uri.
     */
    private void takePicture(RegisterActivity activity) throws Exception {
        click(activity, R.id.mIvGovPicture);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.alrafen.provider", output.getAuthority());
        // the camera writes the picture into the file shared through GenericFileProvider
        Files.write(new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()).toPath(), PICTURE);
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
    }

    @Test
    public void registersWithAPictureAndNotifiesTheVerificationCode() throws Exception {
        // The permission is granted beforehand, so registering posts the notification without
        // asking.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        RegisterActivity activity = start();
        fill(activity, "sam");
        pickPicture(activity);
        // The picture appears later, so the test waits until the view holds a bitmap; the delete
        // icon then shows.
        waitFor(() -> ((ImageView) activity.findViewById(R.id.mIvGovPicture)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mIvDeleteGovPicture).getVisibility());
        // Waits until the username check has settled with its warning hidden before clicking
        // register.
        waitFor(() -> activity.findViewById(R.id.mTvCheckUsername).getVisibility() == View.GONE);
        click(activity, R.id.mBtnRegister);

        assertEquals(VerificationCodeActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertEquals("sam", preferenceHelper.getProfileData().getUsername());
        assertEquals("101", preferenceHelper.getBranchCode());
        // More than 71 hours left means a new 72-hour session was stored.
        assertTrue(preferenceHelper.getLogInTimeInMillis() - System.currentTimeMillis() > TimeUnit.HOURS.toMillis(71));
        // The verification code is four digits, and the notification text starts with that code.
        assertTrue(preferenceHelper.getRandomCode().matches("\\d{4}"));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertTrue(notification.extras.getString(Notification.EXTRA_TEXT).startsWith(preferenceHelper.getRandomCode() + " is verification code"));
        // The channel's private lock-screen visibility keeps the notification's content hidden on
        // a locked screen.
        assertEquals(Notification.VISIBILITY_PRIVATE, notifications.getNotificationChannel(RegisterActivity.NOTIFICATION_CHANNEL_ID).getLockscreenVisibility());
        // The server kept exactly one picture with the sign-up.
        assertEquals(1, new File(outbox, "pictures").list().length);
    }

    @Test
    public void aRefusedNotificationStillRegisters() throws Exception {
        // No notification permission is granted, so register asks for it. The test answers with a
        // refusal and expects the sign-up to finish anyway.
        RegisterActivity activity = start();
        fill(activity, "sam");
        pickPicture(activity);
        waitFor(() -> activity.findViewById(R.id.mTvCheckUsername).getVisibility() == View.GONE);
        click(activity, R.id.mBtnRegister);
        answerPermissionRequest(activity, PackageManager.PERMISSION_DENIED);
        waitFor(() -> new ComponentName(app, VerificationCodeActivity.class).equals(shadowOf(app).peekNextStartedActivity().getComponent()));
        assertEquals("sam", preferenceHelper.getProfileData().getUsername());
    }

    @Test
    public void usernameLineShowsWhileTheNameIsTaken() throws Exception {
        // The warning line follows the name as typed: visible for the taken "sam", hidden again
        // for the free "samuel".
        register("sam", "secret1");
        RegisterActivity activity = start();
        type(activity, R.id.mEdtUsernameRegister, "sam");
        waitFor(() -> activity.findViewById(R.id.mTvCheckUsername).getVisibility() == View.VISIBLE);
        type(activity, R.id.mEdtUsernameRegister, "samuel");
        waitFor(() -> activity.findViewById(R.id.mTvCheckUsername).getVisibility() == View.GONE);
    }

    @Test
    public void registerChecksComeInOrder() throws Exception {
        RegisterActivity activity = start();
        // Each row gives the field's R.id name, the value to type and the R.string name of the
        // toast expected after clicking register. Fields stay filled from earlier rows, so each
        // click fails at the next check only; for example, "12345" fails the six-character rule
        // and "123456" moves on to the mobile number.
        String[][] steps = {
                {null, null, "please_enter_full_name"},
                {"mEdtFullName", "Sam", "please_enter_username"},
                {"mEdtUsernameRegister", "sam", "please_enter_password"},
                {"mEdtPasswordRegister", "12345", "please_enter_more_than_should_be_six_character"},
                {"mEdtPasswordRegister", "123456", "please_enter_mobile_number"},
                {"mEdtMobileNumber", "12", "please_enter_valid_mobile_number"},
                {"mEdtMobileNumber", "0501234567", "please_enter_branch_number"},
                {"mEdtBranchNumber", "abc", "please_enter_valid_branch_number"},
                {"mEdtBranchNumber", "1a", "please_enter_minimum_three_number_of_branch_code"},
                {"mEdtBranchNumber", "101", "please_enter_home_town"},
                {"mEdtHomeTown", "Town", "please_enter_government_id_number"},
                {"mEdtGovernmentIDNumber", "ID-9", "please_select_government_id_picture"},
        };
        for (String[] step : steps) {
            if (step[0] != null) {
                // Resolves the R.id field by its name through reflection.
                type(activity, R.id.class.getField(step[0]).getInt(null), step[1]);
                // Waits for the username warning to be hidden, so the username check does not
                // decide the toast.
                waitFor(() -> activity.findViewById(R.id.mTvCheckUsername).getVisibility() == View.GONE);
            }
            click(activity, R.id.mBtnRegister);
            // The resource name serves as the assertion message, which names the step that failed.
            assertEquals(step[2], app.getString(R.string.class.getField(step[2]).getInt(null)), ShadowToast.getTextOfLatestToast());
        }
        // With the picture still missing, a taken username gets its own message instead of the
        // picture one.
        register("taken", "secret1");
        type(activity, R.id.mEdtUsernameRegister, "taken");
        waitFor(() -> activity.findViewById(R.id.mTvCheckUsername).getVisibility() == View.VISIBLE);
        click(activity, R.id.mBtnRegister);
        assertEquals(app.getString(R.string.this_username_already_exist), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingTheCameraPictureAsksForItAgain() throws Exception {
        RegisterActivity activity = start();
        fill(activity, "sam");
        takePicture(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mIvDeleteGovPicture).getVisibility());
        click(activity, R.id.mIvDeleteGovPicture);
        assertEquals(View.GONE, activity.findViewById(R.id.mIvDeleteGovPicture).getVisibility());
        waitFor(() -> activity.findViewById(R.id.mTvCheckUsername).getVisibility() == View.GONE);
        click(activity, R.id.mBtnRegister);
        assertEquals(app.getString(R.string.please_select_government_id_picture), ShadowToast.getTextOfLatestToast());
    }
}
