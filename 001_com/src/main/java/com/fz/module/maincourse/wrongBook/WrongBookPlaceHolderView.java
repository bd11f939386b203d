/*
 * Placeholder for the wrong-answer screen that restyles the base empty state. It uses white text,
 * its own empty image and message, and turns the message into a padded button on an oval
 * background that closes the host activity.
 */
package com.fz.module.maincourse.wrongBook;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.R;

public class WrongBookPlaceHolderView extends PlaceHolderView {
    WrongBookPlaceHolderView(Context context) {
        super(context);
    }

    @Override
    public void inflateView() {
        super.inflateView();
        // Runs after the base inflation, so textView already exists here.
        textView.setTextColor(Color.WHITE);
        emptyImageRes = R.drawable.ic_empty_wrong_book;
        emptyText = context.getString(R.string.module_maincourse_wrong_book_back);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // Styling is reapplied on every showEmpty call, after the base method, so it overrides
        // whatever the base sets on textView.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.f2));
        textView.setBackgroundResource(R.drawable.module_maincourse_bg_oval_white_alpha20);
        textView.setPadding(FZUtils.dpToPx(context, 28), FZUtils.dpToPx(context, 12), FZUtils.dpToPx(context, 28), FZUtils.dpToPx(context, 12));
        // The cast requires textView to sit inside a LinearLayout; otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
        params.topMargin = FZUtils.dpToPx(context, 50);
        textView.setLayoutParams(params);
        // The click handler casts context to Activity, so this view must be created with an
        // Activity context.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });
    }
}
