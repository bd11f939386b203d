/*
 * Load-more footer for AbsListView lists. It inflates one footer row at full width and fixed
 * height, then shows a progress bar, a no-more text, an error text, or nothing. Only the error
 * state lets a tap on the row reach clickListener. Every state method writes the root's
 * visibility, so any show call undoes a hide.
 */
package com.fz.lib.ui.refreshview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fz.lib.ui.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VerticalLoadMoreView implements ILoadMoreView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Called on a row tap only while retryEnabled is true; it may be null.
     */
    private View.OnClickListener clickListener;
    private String errorText;
    private ProgressBar progressBar;
    /**
     * Set by showError and cleared by every other state.
     */
    private boolean retryEnabled;
    private View rootView;
    private TextView textView;
    private String emptyText;

    public VerticalLoadMoreView(Context context) {
        // The empty placeholder string is the no-more text and the error placeholder string is the
        // error text.
        initView(context, context.getString(R.string.lib_ui_place_hold_empty), context.getString(R.string.lib_ui_place_hold_error));
    }

    public void showError() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1534, new Class[0], Void.TYPE).isSupported) {
            this.rootView.setVisibility(View.VISIBLE);
            this.progressBar.setVisibility(View.GONE);
            this.textView.setVisibility(View.VISIBLE);
            this.textView.setText(this.errorText);
            this.retryEnabled = true;
        }
    }

    public void showLoading() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1532, new Class[0], Void.TYPE).isSupported) {
            this.rootView.setVisibility(View.VISIBLE);
            this.progressBar.setVisibility(View.VISIBLE);
            // The text is hidden while loading, leaving only the progress bar.
            this.textView.setVisibility(View.GONE);
            this.retryEnabled = false;
        }
    }

    public void showNoMore() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1533, new Class[0], Void.TYPE).isSupported) {
            this.rootView.setVisibility(View.VISIBLE);
            this.progressBar.setVisibility(View.GONE);
            this.textView.setVisibility(View.VISIBLE);
            // The no-more state reuses the empty placeholder text.
            this.textView.setText(this.emptyText);
            this.retryEnabled = false;
        }
    }

    private void initView(Context context, String str, String str2) {
        if (!PatchProxy.proxy(new Object[]{context, str, str2}, this, changeQuickRedirect, false, 1531, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            // Inflated without a parent, so the layout params are set by hand on the next line.
            this.rootView = LayoutInflater.from(context).inflate(R.layout.lib_ui_view_more_vertical, null);
            // -1 is MATCH_PARENT width; the height comes from a fixed dimension.
            // AbsListView.LayoutParams is the type a ListView uses for its rows.
            this.rootView.setLayoutParams(new AbsListView.LayoutParams(-1, context.getResources().getDimensionPixelSize(R.dimen.lib_ui_height_load_more)));
            this.progressBar = (ProgressBar) this.rootView.findViewById(R.id.progress_bar);
            this.textView = (TextView) this.rootView.findViewById(R.id.tv_no_more);
            this.emptyText = str;
            this.errorText = str2;
            this.rootView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1536, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // Unlike PlaceHolderView, this does not switch to loading before calling the
                    // listener, so repeated taps keep calling it until showLoading is called.
                    if (VerticalLoadMoreView.this.retryEnabled && VerticalLoadMoreView.this.clickListener != null) {
                        VerticalLoadMoreView.this.clickListener.onClick(view);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    public void hide() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1535, new Class[0], Void.TYPE).isSupported) {
            this.rootView.setVisibility(View.GONE);
            // Hiding also turns retry off.
            this.retryEnabled = false;
        }
    }
}
