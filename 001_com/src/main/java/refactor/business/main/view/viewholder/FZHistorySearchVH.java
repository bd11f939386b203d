/*
 * Shows a saved search history as tappable tags in a TagFlowLayout, capped at three rows, with a
 * clear-all button. bindData casts its argument to FZSearch and calls bindSearch. bindSearch
 * registers a one-shot layout listener for the height cap, then sets an adapter over
 * search.searchWords and a tag click handler. Tag taps and the clear-all tap both go to the
 * OnHistoryListener given to the constructor.
 */
package refactor.business.main.view.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import refactor.business.main.model.bean.FZSearch;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;

public class FZHistorySearchVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.flow_layout)
    TagFlowLayout mFlowLayout;

    /**
     * Set once by the constructor. onClick calls it without a null check, so a holder built with
     * null throws on a clear-all tap. onTagClick does check for null.
     */
    private OnHistoryListener listener;

    public FZHistorySearchVH(OnHistoryListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.clear_all)
    public void onClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39598, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        listener.onHistoryClick();
    }

    public void bindSearch(final FZSearch search, int position) {
        if (PatchProxy.proxy(new Object[]{search, new Integer(position)}, this, changeQuickRedirect, false, 39597, new Class[]{FZSearch.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null search leaves the flow layout as an earlier bind left it.
        if (search != null) {
            this.mFlowLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Limits the tag area to at most three rows.
                @Override
                public void onGlobalLayout() {
                    // With no children yet, the listener returns without removing itself, so it
                    // keeps running on later layout passes until tags exist.
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39600, new Class[0], Void.TYPE).isSupported || FZHistorySearchVH.this.mFlowLayout.getChildCount() <= 0) {
                        return;
                    }
                    int totalHeight = FZHistorySearchVH.this.mFlowLayout.getMeasuredHeight();
                    // One row is the first tag's measured height plus 8 dp of spacing. For
                    // example, a 30 px tag plus 8 dp = 24 px at density 3 gives 54 px per row and
                    // a 162 px cap. A 250 px layout is cut to 162 px, while a 150 px one keeps its
                    // params.
                    int lineHeight = FZHistorySearchVH.this.mFlowLayout.getChildAt(0).getMeasuredHeight() + FZScreenUtils.dp2px(FZHistorySearchVH.this.context, 8);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) FZHistorySearchVH.this.mFlowLayout.getLayoutParams();
                    int maxHeight = lineHeight * 3;
                    if (totalHeight > maxHeight) {
                        params.height = maxHeight;
                        FZHistorySearchVH.this.mFlowLayout.setLayoutParams(params);
                    }
                    // Removed after one measurement, so each registration applies the cap once.
                    FZHistorySearchVH.this.mFlowLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
            if (this.mFlowLayout != null) {
                this.mFlowLayout.setAdapter(new TagAdapter<String>(search.searchWords) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public View getView(FlowLayout parent, int position, String str) {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(position), str}, this, changeQuickRedirect, false, 39601, new Class[]{FlowLayout.class, Integer.TYPE, Object.class}, View.class);
                        if (proxyResult.isSupported) {
                            return (View) proxyResult.result;
                        }
                        // Each tag is inflated from rv_item_tv_ok_btn using the flow layout for
                        // layout params, without attaching it. TagFlowLayout adds the returned
                        // view.
                        TextView tv = (TextView) LayoutInflater.from(FZHistorySearchVH.this.context).inflate(R.layout.rv_item_tv_ok_btn, FZHistorySearchVH.this.mFlowLayout, false);
                        // Only the part before the first ",#," is shown, so "cat,#,12" displays as
                        // "cat". A null or empty entry keeps the layout's default text.
                        if (!TextUtils.isEmpty(search.searchWords.get(position))) {
                            tv.setText(search.searchWords.get(position).split(",#,")[0]);
                        }
                        return tv;
                    }
                });
            }
            this.mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, new Integer(position), parent}, this, changeQuickRedirect, false, 39602, new Class[]{View.class, Integer.TYPE, FlowLayout.class}, Boolean.TYPE);
                    if (proxyResult.isSupported) {
                        return ((Boolean) proxyResult.result).booleanValue();
                    }
                    // The listener gets the full stored entry, including anything after ",#,", not
                    // the shortened label. The handler returns true in every case.
                    if (search.searchWords != null && search.searchWords.size() > 0 && FZHistorySearchVH.this.listener != null) {
                        FZHistorySearchVH.this.listener.onWordClick(search.searchWords.get(position));
                    }
                    return true;
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.rv_item_history_search;
    }

    @Override
    public void bindData(Object data, int position) {
        // The cast is unchecked: non-FZSearch data throws ClassCastException, while null passes
        // through and bindSearch skips it.
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 39599, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindSearch((FZSearch) data, position);
    }
}
