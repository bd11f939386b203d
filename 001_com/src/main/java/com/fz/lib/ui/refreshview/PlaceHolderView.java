/*
 * Inflates a full-size placeholder layout at construction, then switches its progress bar, image
 * and text to show loading, error or empty, or hides the whole root. In the error state, tapping
 * the root retries: if a retry listener is set, the view switches to loading and then calls that
 * listener. Setters return this and only store values; texts and images take effect on the next
 * show call. Default texts come from string resources.
 */
package com.fz.lib.ui.refreshview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fz.lib.ui.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PlaceHolderView implements IPlaceHolderView {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected Context context;
    protected ImageView imageView;
    protected LayoutInflater inflater;
    protected TextView textView;
    protected TextView button;
    protected ProgressBar progressBar;
    protected View rootView;
    /**
     * Drawable resource for the error state; 0 hides the image.
     */
    protected int errorImageRes;
    protected String errorText;
    protected View.OnClickListener retryListener;
    /**
     * True only after showError and until the next show or hide; it gates the retry tap.
     */
    protected boolean showingError;
    /**
     * Drawable resource for the empty state; 0 hides the image.
     */
    protected int emptyImageRes;
    protected String emptyText;
    protected String loadingText;

    /**
     * inflateView runs during construction, so a subclass override runs before that subclass's own
     * field initializers.
     */
    public PlaceHolderView(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        inflateView();
    }

    /**
     * Returns the same root instance each time, ready to add to a container.
     */
    public View getView() {
        return this.rootView;
    }

    public void showError() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1519, new Class[0], Void.TYPE).isSupported) {
            this.rootView.setVisibility(View.VISIBLE);
            this.progressBar.setVisibility(View.GONE);
            this.imageView.setVisibility(View.VISIBLE);
            if (this.errorImageRes == 0) {
                this.imageView.setVisibility(View.GONE);
            } else {
                this.imageView.setVisibility(View.VISIBLE);
                this.imageView.setImageResource(this.errorImageRes);
            }
            // Reads errorText now, so a setErrorText call only shows on the next showError.
            this.textView.setText(this.errorText);
            // Enables tap-to-retry.
            this.showingError = true;
        }
    }

    public void showLoading() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1518, new Class[0], Void.TYPE).isSupported) {
            this.rootView.setVisibility(View.VISIBLE);
            this.progressBar.setVisibility(View.VISIBLE);
            this.imageView.setVisibility(View.GONE);
            // The progress bar and the loading text show together, with no image.
            this.textView.setText(this.loadingText);
            // Taps while loading do nothing.
            this.showingError = false;
        }
    }

    public void showEmpty() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1520, new Class[0], Void.TYPE).isSupported) {
            this.rootView.setVisibility(View.VISIBLE);
            this.progressBar.setVisibility(View.GONE);
            this.imageView.setVisibility(View.VISIBLE);
            if (this.emptyImageRes == 0) {
                this.imageView.setVisibility(View.GONE);
            } else {
                this.imageView.setVisibility(View.VISIBLE);
                this.imageView.setImageResource(this.emptyImageRes);
            }
            // Empty text is shown as stored at the time of this call.
            this.textView.setText(this.emptyText);
            // The empty state does not retry on tap.
            this.showingError = false;
        }
    }

    public void hide() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1521, new Class[0], Void.TYPE).isSupported) {
            // GONE removes the placeholder from layout entirely, not just from sight.
            this.rootView.setVisibility(View.GONE);
            this.showingError = false;
        }
    }

    public void inflateView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1517, new Class[0], Void.TYPE).isSupported) {
            this.rootView = this.inflater.inflate(R.layout.lib_ui_place_holder_view, null, false);
            this.rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            this.imageView = this.rootView.findViewById(R.id.img);
            this.textView = this.rootView.findViewById(R.id.tv_text);
            this.button = this.rootView.findViewById(R.id.mBtnEmpty);
            this.progressBar = this.rootView.findViewById(R.id.pb_loading);
            // Default texts, replaced by setErrorText and setEmptyText when those are called.
            this.errorText = this.context.getString(R.string.lib_ui_place_hold_error);
            this.emptyText = this.context.getString(R.string.lib_ui_place_hold_empty);
            this.loadingText = this.context.getString(R.string.lib_ui_place_hold_load);
            this.rootView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1523, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // When a patch handles the click, only the analytics tracking runs.
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    if (PlaceHolderView.this.showingError && PlaceHolderView.this.retryListener != null) {
                        // Switching to loading first clears showingError, so a second tap before
                        // the reload reports back does not retry again.
                        PlaceHolderView.this.showLoading();
                        PlaceHolderView.this.retryListener.onClick(view);
                    }
                    // Records the click with the analytics helper on every path.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    public PlaceHolderView setErrorImage(int i) {
        this.errorImageRes = i;
        return this;
    }

    public PlaceHolderView setErrorText(String str) {
        this.errorText = str;
        return this;
    }

    /**
     * A null listener turns tap-to-retry off.
     */
    public PlaceHolderView setOnRetryListener(View.OnClickListener onClickListener) {
        this.retryListener = onClickListener;
        return this;
    }

    public PlaceHolderView setEmptyImage(int i) {
        this.emptyImageRes = i;
        return this;
    }

    public PlaceHolderView setEmptyText(String str) {
        this.emptyText = str;
        return this;
    }
}
