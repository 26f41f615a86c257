/*
 * A TextWatcher that rewrites the watched field after each edit, keeping digits and the first
 * decimal point and dropping any later point or extra decimal digit. It writes the result back
 * only when it differs, and detaches itself during the write.
 */
package com.alrafen.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

// Keeps a typed price a plain decimal number with at most two digits after the point.
public class NumberFormatter implements TextWatcher {

    private final EditText editText;

    public NumberFormatter(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        StringBuilder price = new StringBuilder();
        // -1 until a point is kept, then counts digits after it. Example: "12.345a.6" keeps 1, 2,
        // the point, 3 and 4; the 5, the letter, the second point and the 6 are dropped, giving
        // "12.34".
        int decimals = -1;
        for (char c : s.toString().toCharArray()) {
            if (Character.isDigit(c) && decimals < 2) {
                price.append(c);
                if (decimals >= 0) {
                    decimals++;
                }
            } else if (c == '.' && decimals < 0) {
                price.append(c);
                decimals = 0;
            }
        }
        // setText fires the watchers again, so the watcher is removed around the write to avoid
        // re-entering. The cursor is moved to the end of the filtered text.
        if (!price.toString().equals(s.toString())) {
            editText.removeTextChangedListener(this);
            editText.setText(price);
            editText.setSelection(price.length());
            editText.addTextChangedListener(this);
        }
    }
}
