/*
 * Exercises the login screen: its hints and default area, the order of its input checks, a sign-in
 * against the local shop server, the area popup, and the cases where a session or a finish request
 * is already present. Logged-in state is prepared directly in preferences by the shared helper.
 * Screens started by the activity are read back in order from the application's started-activity
 * list.
 */
package com.alrafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.PopupWindow;

import com.alrafen.activity.ItemTypeActivity;
import com.alrafen.activity.MainActivity;
import com.alrafen.activity.OtherItemsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

public class MainActivityTest extends ShopServerTest {

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void showsTheLoginScreenWithAreaF() {
        MainActivity activity = start();
        assertEquals(app.getString(R.string.username), ((android.widget.EditText) activity.findViewById(R.id.mEdtUsername)).getHint());
        assertEquals(app.getString(R.string.password), ((android.widget.EditText) activity.findViewById(R.id.mEdtPassword)).getHint());
        assertEquals(app.getString(R.string.branch_number), ((android.widget.EditText) activity.findViewById(R.id.mEdtBranchNo)).getHint());
        // With nothing stored yet, the screen shows area "F" and saves it as well.
        assertEquals("F", text(activity, R.id.mTvArea));
        assertEquals("F", preferenceHelper.getArea());
    }

    @Test
    public void logsInAndOpensTheItemTypeScreenFor72Hours() throws Exception {
        // The account must exist on the server before the login call can succeed.
        register("sam", "secret1");
        MainActivity activity = start();
        type(activity, R.id.mEdtUsername, "sam");
        type(activity, R.id.mEdtPassword, "secret1");
        type(activity, R.id.mEdtBranchNo, "101");
        click(activity, R.id.mBtnLogin);

        // The login answer arrives through the looper, so the test waits for the next screen
        // instead of reading it at once.
        assertEquals(ItemTypeActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertEquals("sam", preferenceHelper.getProfileData().getUsername());
        assertEquals("101", preferenceHelper.getBranchCode());
        // The stored time is the session's end, so end minus now should be 72 hours, within one
        // minute of slack for the test's own run time.
        long sessionLeft = preferenceHelper.getLogInTimeInMillis() - System.currentTimeMillis();
        assertTrue(Math.abs(sessionLeft - TimeUnit.HOURS.toMillis(72)) < 60_000);
    }

    @Test
    public void loginChecksComeInOrderAndTheServerRefusesAWrongPassword() throws Exception {
        register("sam", "secret1");
        MainActivity activity = start();
        // Each click fills one more field, which shows the order: username, password, branch
        // number, then the branch number's form, where "abc" and "1a" get different messages. Only
        // the server checks the password.
        click(activity, R.id.mBtnLogin);
        assertEquals(app.getString(R.string.please_enter_username), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.mEdtUsername, "sam");
        click(activity, R.id.mBtnLogin);
        assertEquals(app.getString(R.string.please_enter_password), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.mEdtPassword, "wrong1");
        click(activity, R.id.mBtnLogin);
        assertEquals(app.getString(R.string.please_enter_branch_number), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.mEdtBranchNo, "abc");
        click(activity, R.id.mBtnLogin);
        assertEquals(app.getString(R.string.please_enter_valid_branch_number), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.mEdtBranchNo, "1a");
        click(activity, R.id.mBtnLogin);
        assertEquals(app.getString(R.string.please_enter_minimum_three_number_of_branch_code), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.mEdtBranchNo, "101");
        click(activity, R.id.mBtnLogin);
        // The refusal comes from the server, so no profile is saved and no screen opens.
        waitFor(() -> "Invalid username or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(preferenceHelper.getProfileData());
        assertNull(nextStarted());
    }

    @Test
    public void areaPopupSavesTheChosenArea() {
        MainActivity activity = start();
        // The area label opens a popup; picking the bakery entry shows and stores "A" and closes
        // the popup.
        click(activity, R.id.mTvArea);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.mTvBakery).performClick();
        assertEquals("A", text(activity, R.id.mTvArea));
        assertEquals("A", preferenceHelper.getArea());
        assertTrue(!popup.isShowing());
    }

    @Test
    public void loggedInUserGoesStraightToTheSavedItemTypeScreen() throws Exception {
        // A weighted session in preferences skips the form: the activity opens the weighted
        // counting screen at once and finishes itself.
        logIn(true);
        MainActivity activity = start();
        assertEquals(OtherItemsActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startedToFinishItOpensNothingElse() throws Exception {
        logIn(true);
        // The "finishActivity" extra makes the activity close itself even when a session exists,
        // and it starts nothing.
        Intent finishIntent = new Intent(app, MainActivity.class).putExtra("finishActivity", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, finishIntent).setup().get();
        assertTrue(activity.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void backAsksBeforeExit() {
        MainActivity activity = start();
        // Back only shows a confirm dialog. The positive button finishes the activity, and the
        // test waits for this through the looper.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit ?", shadowOf(dialog).getMessage().toString());
        assertTrue(!activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);
    }
}
