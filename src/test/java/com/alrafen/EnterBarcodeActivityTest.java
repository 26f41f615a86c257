/*
 * Drives the barcode entry screen in both counting modes against the local shop server. Each test
 * logs in through the shared helper, builds the activity and fills its fields. It then clicks
 * confirm and checks the toast, the screen started next, the rows in the local database and the
 * values kept in preferences.
 */
package com.alrafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alrafen.activity.CompleteShelfCountActivity;
import com.alrafen.activity.EnterBarcodeActivity;
import com.alrafen.activity.OtherItemsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class EnterBarcodeActivityTest extends ShopServerTest {

    private EnterBarcodeActivity start() {
        return Robolectric.buildActivity(EnterBarcodeActivity.class).setup().get();
    }

    /**
     * Appends one character at a time, so the price field's input filter sees each key as it is
     * typed. type() sets the whole text at once and would skip that per-key check.
     */
    private void typePrice(EnterBarcodeActivity activity, String keys) {
        EditText price = activity.findViewById(R.id.mEdtEnterPrice);
        for (char key : keys.toCharArray()) {
            price.append(String.valueOf(key));
        }
    }

    @Test
    public void weightedItemIsSavedWithItsTypedPrice() throws Exception {
        logIn(true);
        preferenceHelper.putShelfNo("7");
        EnterBarcodeActivity activity = start();
        assertEquals("101", text(activity, R.id.mTvBranchNo));
        assertEquals("7", text(activity, R.id.mEdtShelfNo));
        type(activity, R.id.mEdtEnterBarcode, "2112340012345");
        // The third decimal of "12.345" is refused, which leaves "12.34".
        typePrice(activity, "12.345");
        assertEquals("12.34", text(activity, R.id.mEdtEnterPrice));

        // With barcode, price and the shelf "7" read from preferences, confirm saves exactly one
        // row and keeps barcode and price in preferences for the next screen.
        click(activity, R.id.mBtnConfirm);
        assertEquals(OtherItemsActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(1, database.getCountOfTable());
        assertEquals("2112340012345", preferenceHelper.getBarCodeData());
        assertEquals("12.34", preferenceHelper.getPriceData());
    }

    @Test
    public void priceKeepsOnePointAndTwoDecimals() throws Exception {
        logIn(true);
        EnterBarcodeActivity activity = start();
        // The letter and the second point are refused key by key: 1, a (dropped), ., 2, .
        // (dropped), 5 gives "1.25".
        typePrice(activity, "1a.2.5");
        assertEquals("1.25", text(activity, R.id.mEdtEnterPrice));
    }

    @Test
    public void weightedChecksComeInOrder() throws Exception {
        logIn(true);
        EnterBarcodeActivity activity = start();
        // Each click leaves one check failing, so the toasts show the order: barcode, price, a
        // non-zero price, then shelf number, which no preference supplies in this test.
        click(activity, R.id.mBtnConfirm);
        assertEquals(app.getString(R.string.please_enter_barcode), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.mEdtEnterBarcode, "1234");
        click(activity, R.id.mBtnConfirm);
        assertEquals(app.getString(R.string.please_enter_price), ShadowToast.getTextOfLatestToast());
        typePrice(activity, "0");
        click(activity, R.id.mBtnConfirm);
        assertEquals(app.getString(R.string.please_enter_valid_price), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.mEdtEnterPrice, "4.50");
        click(activity, R.id.mBtnConfirm);
        assertEquals(app.getString(R.string.please_enter_shelf_number), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void individualBarcodeIsPassedToTheShelfCount() throws Exception {
        logIn(false);
        EnterBarcodeActivity activity = start();
        // Individual mode hides the price field. Confirm hands the barcode on as the "barcode"
        // extra and stores no row.
        assertEquals(View.GONE, activity.findViewById(R.id.mEdtEnterPrice).getVisibility());
        type(activity, R.id.mEdtEnterBarcode, "5012345678900");
        click(activity, R.id.mBtnConfirm);
        Intent count = nextStarted();
        assertEquals(CompleteShelfCountActivity.class.getName(), count.getComponent().getClassName());
        assertEquals("5012345678900", count.getStringExtra("barcode"));
        assertEquals(0, database.getCountOfTable());
    }
}
