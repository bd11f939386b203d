/*
 * Shows a clear icon in the end drawable slot of an edit text only while it is focused and
 * non-empty; focus changes and text edits refresh the icon, and a release over it empties the
 * text, which in turn hides the icon again.
 */
package com.fz.lib.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit box with a clear button at its end, shown while it has focus and holds text; tapping the
 * button empties it.
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher {
    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the end slot, so a drawableEnd set in XML becomes the clear icon; otherwise a
        // platform icon is used.
        clearDrawable = getCompoundDrawablesRelative()[2];
        if (clearDrawable == null) {
            clearDrawable = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        // setCompoundDrawablesRelative uses the drawable's existing bounds, so they are set once
        // here to its intrinsic size.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        addTextChangedListener(this);
        updateClearButton();
    }

    private void updateClearButton() {
        Drawable[] drawables = getCompoundDrawablesRelative();
        boolean show = hasFocus() && length() > 0;
        // Start, top and bottom drawables are put back unchanged.
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearButton();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Counts only while the icon is shown; the hit area is the icon width inside the end
        // padding, e.g. width 300, right padding 10 and icon 24 make x >= 266 a hit in
        // left-to-right layout.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null
                && (getLayoutDirection() == LAYOUT_DIRECTION_RTL
                        ? event.getX() <= getPaddingLeft() + clearDrawable.getIntrinsicWidth()
                        : event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth())) {
            setText("");
            // Consumes the release so the base edit text does not handle it.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (clearDrawable != null) {
            updateClearButton();
        }
    }
}
