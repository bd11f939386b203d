/*
 * Binds the search fragment's views and click handlers from an inflated layout, and releases them
 * again. The constructor looks up each view by id, stores it in the fragment's fields, and
 * attaches a debounced click listener to eight of them. Every one of those listeners forwards to
 * the same target.onViewClicked(v). unbind() reverses this: it clears the fragment's fields, then
 * detaches the listeners through the views kept in this object. It may be called only once per
 * binding.
 */
package refactor.business.classTask.srtSearch;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.apmem.tools.layouts.FlowLayout;

import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;
import refactor.common.baseUi.widget.FZClearEditText;

public class SrtSearchFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment that receives the views. unbind sets it to null, and a second unbind detects that
     * null and fails.
     */
    private SrtSearchFragment target;

    /**
     * Each view that gets a click listener is kept here so unbind can detach it. img_remove and
     * img_search are held only this way, because the fragment has no field for them.
     */
    private View viewTvRelevant;
    private View viewTvNewest;
    private View viewTvHottest;
    private View viewLayoutOpenFilter;
    private View viewTvSure;
    private View viewImgRemove;
    private View viewImgSearch;
    private View viewTvCancel;

    /**
     * The source must contain every id used below. findRequiredView throws, quoting the
     * description string, when an id is missing, and castView throws when the view is not of the
     * stated class. So changing the layout's ids or view types breaks binding at construction.
     */
    public SrtSearchFragment_ViewBinding(final SrtSearchFragment target, View source) {
        this.target = target;

        View view;
        target.mEtSearch = (FZClearEditText) Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", FZClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = (TextView) Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        viewTvCancel = view;
        // The PatchProxy check lets a patch registered in changeQuickRedirect handle the click
        // instead; when it reports isSupported, the fragment is not called. The same pattern
        // repeats in every listener below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28919, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // All eight listeners call this one method, so onViewClicked has to tell the views
                // apart by v's id.
                target.onViewClicked(v);
            }
        });

        target.mLayoutHistoryWord = (FlowLayout) Utils.findRequiredViewAsType(source, R.id.layout_history_word, "field 'mLayoutHistoryWord'", FlowLayout.class);
        target.mLayoutHotWord = (FlowLayout) Utils.findRequiredViewAsType(source, R.id.layout_hot_word, "field 'mLayoutHotWord'", FlowLayout.class);
        target.mLayoutHistoryHot = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.layout_history_hot, "field 'mLayoutHistoryHot'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_relevant, "field 'mTvRelevant' and method 'onViewClicked'");
        target.mTvRelevant = (TextView) Utils.castView(view, R.id.tv_relevant, "field 'mTvRelevant'", TextView.class);
        viewTvRelevant = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28920, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_newest, "field 'mTvNewest' and method 'onViewClicked'");
        target.mTvNewest = (TextView) Utils.castView(view, R.id.tv_newest, "field 'mTvNewest'", TextView.class);
        viewTvNewest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28921, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_hottest, "field 'mTvHottest' and method 'onViewClicked'");
        target.mTvHottest = (TextView) Utils.castView(view, R.id.tv_hottest, "field 'mTvHottest'", TextView.class);
        viewTvHottest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28922, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });

        target.mTvFilter = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
        target.mImgArrow = (ImageView) Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'mImgArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_open_filter, "field 'mLayoutOpenFilter' and method 'onViewClicked'");
        target.mLayoutOpenFilter = (FrameLayout) Utils.castView(view, R.id.layout_open_filter, "field 'mLayoutOpenFilter'", FrameLayout.class);
        viewLayoutOpenFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28923, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });

        target.mLayoutFilter = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'mLayoutFilter'", LinearLayout.class);
        target.mRvFilter = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'mRvFilter'", RecyclerView.class);
        target.mSrvSearchResult = (FZSwipeRefreshRecyclerView) Utils.findRequiredViewAsType(source, R.id.srv_search_result, "field 'mSrvSearchResult'", FZSwipeRefreshRecyclerView.class);
        target.mLayoutResult = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.layout_result, "field 'mLayoutResult'", LinearLayout.class);
        // mLayoutHistory is bound as a plain View with no cast, so its class in the layout does
        // not matter here.
        target.mLayoutHistory = Utils.findRequiredView(source, R.id.layout_history, "field 'mLayoutHistory'");
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onViewClicked'");
        target.mTvSure = (TextView) Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
        viewTvSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28924, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });

        // The description names only the method because no fragment field receives this view. Its
        // one reference is viewImgRemove.
        view = Utils.findRequiredView(source, R.id.img_remove, "method 'onViewClicked'");
        viewImgRemove = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28925, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });

        // Like img_remove, the search icon gets a listener but no fragment field.
        view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
        viewImgSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28926, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });

    }

    @Override
    public void unbind() {
        // A patch installed through changeQuickRedirect can take over unbind entirely, in which
        // case none of the clearing below runs.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28918, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SrtSearchFragment target = this.target;
        // Calling unbind a second time ends here with an exception, because the first call already
        // nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields so that any later unbind fails fast instead of
        // touching the fragment again.
        this.target = null;

        // Nulling the fragment's fields stops the fragment from holding views of a layout that is
        // being torn down.
        target.mEtSearch = null;
        target.mTvCancel = null;
        target.mLayoutHistoryWord = null;
        target.mLayoutHotWord = null;
        target.mLayoutHistoryHot = null;
        target.mTvRelevant = null;
        target.mTvNewest = null;
        target.mTvHottest = null;
        target.mTvFilter = null;
        target.mImgArrow = null;
        target.mLayoutOpenFilter = null;
        target.mLayoutFilter = null;
        target.mRvFilter = null;
        target.mSrvSearchResult = null;
        target.mLayoutResult = null;
        target.mLayoutHistory = null;
        target.mTvSure = null;

        // The anonymous listeners capture target, so a view that outlives the binding would still
        // keep the fragment reachable. Removing each listener cuts that link, and the view
        // references are then dropped.
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        viewTvRelevant.setOnClickListener(null);
        viewTvRelevant = null;
        viewTvNewest.setOnClickListener(null);
        viewTvNewest = null;
        viewTvHottest.setOnClickListener(null);
        viewTvHottest = null;
        viewLayoutOpenFilter.setOnClickListener(null);
        viewLayoutOpenFilter = null;
        viewTvSure.setOnClickListener(null);
        viewTvSure = null;
        viewImgRemove.setOnClickListener(null);
        viewImgRemove = null;
        viewImgSearch.setOnClickListener(null);
        viewImgSearch = null;

    }
}
