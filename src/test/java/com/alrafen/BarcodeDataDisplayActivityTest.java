/*
 * Tests BarcodeDataDisplayActivity under Robolectric by opening it with the extras its caller
 * supplies and then pressing Yes or No. In the weighted case, a six-digit price string must appear
 * with two decimals, and Yes must save one row and put its shelf, barcode and price into
 * preferences. In the individual case, Yes must forward the barcode and description to
 * CompleteShelfCountActivity without saving, and No must open EnterBarcodeActivity.
 */
package com.alrafen;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alrafen.activity.BarcodeDataDisplayActivity;
import com.alrafen.activity.CompleteShelfCountActivity;
import com.alrafen.activity.EnterBarcodeActivity;
import com.alrafen.activity.OtherItemsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BarcodeDataDisplayActivityTest extends ShopServerTest {

    /** The screen as ScanBarcodeActivity opens it for a found item. */
    private BarcodeDataDisplayActivity start(String product, String description, String price) {
        // The extras carry the product code under barcode, the description under barcodevalue and
        // the raw price under barcodePrice.
        Intent intent = new Intent(app, BarcodeDataDisplayActivity.class)
                .putExtra("barcode", product).putExtra("barcodevalue", description).putExtra("barcodePrice", price);
        return Robolectric.buildActivity(BarcodeDataDisplayActivity.class, intent).setup().get();
    }

    @Test
    public void weightedItemShowsItsPriceWithTwoDecimalsAndYesSavesTheRow() throws Exception {
        logIn(true);
        // Shelf 7 is set before the screen opens, so the saved shelf can be checked against it.
        preferenceHelper.putShelfNo("7");
        // Worked example: the price extra 012345 is expected on screen as 123.45.
        BarcodeDataDisplayActivity activity = start("1234", "Beef mince per kg", "012345");
        assertEquals("Beef mince per kg", text(activity, R.id.mTvBarcodeDataOne));
        assertEquals("123.45", text(activity, R.id.mTvBarcodePrice));
        assertEquals(app.getString(R.string.scanned_information), text(activity, R.id.mTvText));

        click(activity, R.id.mBtnYes);
        assertEquals(OtherItemsActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(1, database.getCountOfTable());
        assertEquals("7", preferenceHelper.getShelfNoData());
        assertEquals("1234", preferenceHelper.getBarCodeData());
        assertEquals("123.45", preferenceHelper.getPriceData());
    }

    @Test
    public void individualItemIsPassedToTheShelfCountAndNoAsksForTheBarcode() throws Exception {
        logIn(false);
        BarcodeDataDisplayActivity activity = start("5000112637922", "Cola 330 ml can", "");
        assertEquals(app.getString(R.string.scanned_information_text), text(activity, R.id.mTvText));
        click(activity, R.id.mBtnYes);
        Intent count = nextStarted();
        assertEquals(CompleteShelfCountActivity.class.getName(), count.getComponent().getClassName());
        assertEquals("5000112637922", count.getStringExtra("barcode"));
        assertEquals("Cola 330 ml can", count.getStringExtra("barcodevalue"));
        // Individual items are not saved by this screen, so the table is still empty after Yes.
        assertEquals(0, database.getCountOfTable());

        click(activity, R.id.mBtnNo);
        assertEquals(EnterBarcodeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
