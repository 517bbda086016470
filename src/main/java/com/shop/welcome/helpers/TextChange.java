package com.shop.welcome.helpers;

import android.text.TextWatcher;

/** A TextWatcher that acts only after the text changed. */
public interface TextChange extends TextWatcher {

    @Override
    default void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    default void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
