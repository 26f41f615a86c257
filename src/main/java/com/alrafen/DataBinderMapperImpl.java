/*
 * Maps layout resource ids and root-view tags to generated binding classes for nine activity
 * layouts. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local constant
 * from 1 to 9. The root view's tag is then checked against the expected "layout/<name>_0" string
 * before the matching binding is constructed. getLayoutId runs in the opposite direction, from tag
 * string to resource id, through the InnerLayoutIdLookup map. All lookup tables are static and
 * filled once in static initializers, so instances hold no state of their own.
 */
package com.alrafen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alrafen.databinding.ActivityBarcodeDataDiaplayBindingImpl;
import com.alrafen.databinding.ActivityCompleteShelfCountBindingImpl;
import com.alrafen.databinding.ActivityEnterBarcodeBindingImpl;
import com.alrafen.databinding.ActivityItemTypeBindingImpl;
import com.alrafen.databinding.ActivityMainBindingImpl;
import com.alrafen.databinding.ActivityOtherItemsBindingImpl;
import com.alrafen.databinding.ActivityRegisterBindingImpl;
import com.alrafen.databinding.ActivityScanBarcodeBindingImpl;
import com.alrafen.databinding.ActivityVerificationCodeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is
     * left free to mean "not one of these layouts".
     */
    private static final int LAYOUT_ACTIVITYBARCODEDATADIAPLAY = 1;
    private static final int LAYOUT_ACTIVITYCOMPLETESHELFCOUNT = 2;
    private static final int LAYOUT_ACTIVITYENTERBARCODE = 3;
    private static final int LAYOUT_ACTIVITYITEMTYPE = 4;
    private static final int LAYOUT_ACTIVITYMAIN = 5;
    private static final int LAYOUT_ACTIVITYOTHERITEMS = 6;
    private static final int LAYOUT_ACTIVITYREGISTER = 7;
    private static final int LAYOUT_ACTIVITYSCANBARCODE = 8;
    private static final int LAYOUT_ACTIVITYVERIFICATIONCODE = 9;
    /**
     * Resource id to local constant, sized for the nine entries put below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_barcode_data_diaplay, LAYOUT_ACTIVITYBARCODEDATADIAPLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complete_shelf_count, LAYOUT_ACTIVITYCOMPLETESHELFCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enter_barcode, LAYOUT_ACTIVITYENTERBARCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_item_type, LAYOUT_ACTIVITYITEMTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_items, LAYOUT_ACTIVITYOTHERITEMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_barcode, LAYOUT_ACTIVITYSCANBARCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verification_code, LAYOUT_ACTIVITYVERIFICATIONCODE);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id yields 0 here, which skips the switch and falls through to the null
        // return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // A known layout whose root view has no tag is an error, unlike an unknown layout id,
            // which just gives null.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the tag with the _0 suffix, and any other tag for a known
            // layout throws IllegalArgumentException naming the layout and the received tag. For
            // example, R.layout.activity_main maps to 5, and a root tagged
            // "layout/activity_main_0" yields an ActivityMainBindingImpl.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYBARCODEDATADIAPLAY:
                    if ("layout/activity_barcode_data_diaplay_0".equals(tag)) {
                        return new ActivityBarcodeDataDiaplayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_barcode_data_diaplay is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYCOMPLETESHELFCOUNT:
                    if ("layout/activity_complete_shelf_count_0".equals(tag)) {
                        return new ActivityCompleteShelfCountBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_complete_shelf_count is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYENTERBARCODE:
                    if ("layout/activity_enter_barcode_0".equals(tag)) {
                        return new ActivityEnterBarcodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_enter_barcode is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYITEMTYPE:
                    if ("layout/activity_item_type_0".equals(tag)) {
                        return new ActivityItemTypeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_item_type is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYMAIN:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYOTHERITEMS:
                    if ("layout/activity_other_items_0".equals(tag)) {
                        return new ActivityOtherItemsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_other_items is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYREGISTER:
                    if ("layout/activity_register_0".equals(tag)) {
                        return new ActivityRegisterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYSCANBARCODE:
                    if ("layout/activity_scan_barcode_0".equals(tag)) {
                        return new ActivityScanBarcodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_scan_barcode is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYVERIFICATIONCODE:
                    if ("layout/activity_verification_code_0".equals(tag)) {
                        return new ActivityVerificationCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_verification_code is invalid. Received: " + tag);
            }
        }
        // Reached only when the layout id is not in the lookup, since every case in the switch
        // either returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-root variant: a null or empty array returns null before any lookup.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked. Even a known layout with a tagged view gets no
            // binding, so this overload returns null for every input that does not throw.
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // The assignment inside the condition performs the map lookup only when the tag is
        // non-null. A null tag and an unregistered tag both give 0.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        // Unboxes the stored resource id; for example, "layout/activity_register_0" gives
        // R.layout.activity_register.
        return tmpVal.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than 0, the only entry, which maps to
        // "_all".
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized for the single dependency, the data binding library's base adapters mapper, which
        // is created anew on each call.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Nested holder, so the id-to-name table is built only when the class is first used, through
     * class initialization.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Reverse table of the layouts in INTERNAL_LAYOUT_ID_LOOKUP, keyed by the same tag strings
     * that getDataBinder accepts. The two tables must be edited together when a layout is added or
     * renamed.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(9);

        static {
            sKeys.put("layout/activity_barcode_data_diaplay_0", R.layout.activity_barcode_data_diaplay);
            sKeys.put("layout/activity_complete_shelf_count_0", R.layout.activity_complete_shelf_count);
            sKeys.put("layout/activity_enter_barcode_0", R.layout.activity_enter_barcode);
            sKeys.put("layout/activity_item_type_0", R.layout.activity_item_type);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_other_items_0", R.layout.activity_other_items);
            sKeys.put("layout/activity_register_0", R.layout.activity_register);
            sKeys.put("layout/activity_scan_barcode_0", R.layout.activity_scan_barcode);
            sKeys.put("layout/activity_verification_code_0", R.layout.activity_verification_code);
        }
    }
}
