/*
 * RecyclerView footer holder that draws the MoreViewHolder state codes using the same layout as
 * VerticalLoadMoreView. initView finds the progress bar and text, fills any missing texts from
 * resources, makes the item span all columns in a staggered grid, and attaches the retry tap to
 * the text. bindData reads the shared LoadMore state and sets view visibility and text; only the
 * error state enables retry.
 */
package com.fz.lib.ui.refreshview;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fz.lib.ui.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VerticalMoreViewHolder extends MoreViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Called on a text tap only while retryEnabled is true; it may be null.
     */
    private View.OnClickListener clickListener;
    private String emptyText;
    private String errorText;
    private ProgressBar progressBar;
    /**
     * True only after binding state 3.
     */
    private boolean retryEnabled;
    private TextView noMoreText;

    @Override
    public int getLayoutId() {
        // Same layout as VerticalLoadMoreView, using the progress_bar and tv_no_more ids.
        return R.layout.lib_ui_view_more_vertical;
    }

    /**
     * Leaves both texts null so initView loads them from resources.
     */
    public VerticalMoreViewHolder() {
    }

    @Override
    public void initView(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1537, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
            this.noMoreText = (TextView) view.findViewById(R.id.tv_no_more);
            // Fills a text only when it is null, so texts passed to the two-argument constructor
            // are kept.
            if (this.emptyText == null) {
                this.emptyText = this.context.getString(R.string.lib_ui_place_hold_empty);
            }
            if (this.errorText == null) {
                this.errorText = this.context.getString(R.string.lib_ui_place_hold_error);
            }
            // Makes the footer stretch across every column in a staggered grid; other layout
            // managers are left alone.
            if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).setFullSpan(true);
            }
            // The tap is attached to the text, not the whole item, so taps on the progress area
            // never retry.
            this.noMoreText.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1540, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    if (VerticalMoreViewHolder.this.retryEnabled && VerticalMoreViewHolder.this.clickListener != null) {
                        VerticalMoreViewHolder.this.clickListener.onClick(view);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    @Override
    public void bindData(MoreViewHolder.LoadMore loadMore, int i) {
        // Ignores both parameters and reads this.loadMore.state. Calls from MoreViewHolder pass
        // that same object, but any other LoadMore passed in is ignored.
        if (!PatchProxy.proxy(new Object[]{loadMore, new Integer(i)}, this, changeQuickRedirect, false, 1538, new Class[]{MoreViewHolder.LoadMore.class, Integer.TYPE}, Void.TYPE).isSupported) {
            View view = this.itemView;
            // Before the item view exists, the stored state is not shown.
            if (view != null) {
                // Showing the item first means any state other than 4 undoes an earlier hide.
                view.setVisibility(View.VISIBLE);
                switch (this.loadMore.state) {
                    case 1:
                        this.progressBar.setVisibility(View.VISIBLE);
                        this.noMoreText.setVisibility(View.GONE);
                        this.retryEnabled = false;
                        return;
                    case 2:
                        this.noMoreText.setVisibility(View.VISIBLE);
                        this.progressBar.setVisibility(View.GONE);
                        this.noMoreText.setText(this.emptyText);
                        this.retryEnabled = false;
                        return;
                    case 3:
                        this.progressBar.setVisibility(View.GONE);
                        this.noMoreText.setVisibility(View.VISIBLE);
                        this.noMoreText.setText(this.errorText);
                        // Only the error state enables retry.
                        this.retryEnabled = true;
                        return;
                    case 4:
                        this.itemView.setVisibility(View.GONE);
                        this.retryEnabled = false;
                        return;
                    // State 0 or any unknown code leaves the children as they were, with the item
                    // visible.
                    default:
                        return;
                }
            }
        }
    }

    /**
     * str is the no-more text and str2 is the error text; a null value falls back to the resource
     * string in initView.
     */
    public VerticalMoreViewHolder(String str, String str2) {
        this.emptyText = str;
        this.errorText = str2;
    }
}
