/*
 * Checks that the item type screen shows the version "1.0". Each of its two buttons stores the
 * chosen mode as a pair of opposite preference flags and then opens its counting screen.
 */
package com.alrafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alrafen.activity.CompleteShelfCountActivity;
import com.alrafen.activity.ItemTypeActivity;
import com.alrafen.activity.OtherItemsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ItemTypeActivityTest extends ShopServerTest {

    @Test
    public void showsTheVersionAndOpensTheChosenCountingScreen() throws Exception {
        logIn(false);
        ItemTypeActivity activity = Robolectric.buildActivity(ItemTypeActivity.class).setup().get();
        assertEquals("1.0", text(activity, R.id.mTvVersion));

        click(activity, R.id.mBtnWeightedItems);
        assertEquals(OtherItemsActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(preferenceHelper.getIsWeightedItems());
        assertFalse(preferenceHelper.getIsIndividualItems());

        // Clicking the other button on the same instance flips both flags, so a later choice
        // replaces the earlier one.
        click(activity, R.id.mBtnIndividualItems);
        assertEquals(CompleteShelfCountActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(preferenceHelper.getIsWeightedItems());
        assertTrue(preferenceHelper.getIsIndividualItems());
    }
}
