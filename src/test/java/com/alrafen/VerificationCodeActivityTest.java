/*
 * Tests VerificationCodeActivity under Robolectric by building the activity, typing a PIN into its
 * field one digit at a time and clicking its controls. The first test expects the PIN field to
 * show dashes, and expects the code saved through preferenceHelper to open ItemTypeActivity and
 * set the verify flag. The second expects an empty or wrong PIN to raise a toast and start
 * nothing. The third expects the new-PIN link to show the saved code in a dialog.
 */
package com.alrafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.alrafen.activity.ItemTypeActivity;
import com.alrafen.activity.VerificationCodeActivity;
import com.alrafen.utils.AndyUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class VerificationCodeActivityTest extends ShopServerTest {

    private VerificationCodeActivity startWithTypedPin(String digits) {
        VerificationCodeActivity activity = Robolectric.buildActivity(VerificationCodeActivity.class).setup().get();
        EditText pin = activity.findViewById(R.id.mEdtOtpPinNumber);
        // Appending one digit at a time lets any per-keystroke formatting on the field run, as it
        // would for a user typing.
        for (char digit : digits.toCharArray()) {
            pin.append(String.valueOf(digit));
        }
        return activity;
    }

    @Test
    public void typedPinShowsDashesAndTheSavedCodeOpensItemTypes() {
        // The submit further down succeeds, so this call must also store the code it returns
        // through preferenceHelper.
        String code = AndyUtils.getRandomFourDigitNumber(preferenceHelper);
        VerificationCodeActivity activity = startWithTypedPin(code);
        // The regex puts a dash after every character except the last, so "1234" becomes
        // "1-2-3-4".
        assertEquals(code.replaceAll("(.)(?!$)", "$1-"), text(activity, R.id.mEdtOtpPinNumber));
        click(activity, R.id.mBtnSubmitPin);
        assertEquals(ItemTypeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(preferenceHelper.getIsVerifyCode());
    }

    @Test
    public void anEmptyOrWrongPinIsRefused() {
        preferenceHelper.putRandomCode("1234");
        VerificationCodeActivity activity = startWithTypedPin("");
        click(activity, R.id.mBtnSubmitPin);
        assertEquals(app.getString(R.string.please_enter_verification_number), ShadowToast.getTextOfLatestToast());
        // A fresh activity reads the same saved "1234", so "4321" is a wrong PIN that is not
        // empty.
        activity = startWithTypedPin("4321");
        click(activity, R.id.mBtnSubmitPin);
        assertEquals(app.getString(R.string.please_enter_valid_pin), ShadowToast.getTextOfLatestToast());
        // Neither refused submit may start an activity.
        assertNull(nextStarted());
    }

    @Test
    public void requestNewPinShowsTheCode() {
        preferenceHelper.putRandomCode("5678");
        VerificationCodeActivity activity = startWithTypedPin("");
        click(activity, R.id.mTvRequestNewPin);
        assertEquals("Your notification pin is 5678", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
