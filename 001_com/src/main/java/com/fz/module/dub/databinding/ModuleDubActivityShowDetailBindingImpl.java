/*
 * Binds a show-detail screen's views to a ShowDetail bean, a click listener and an
 * ObservableBoolean through Android data binding. The setters and the change callbacks only set
 * bits in the shared dirtyFlags mask under the instance lock, then request a rebind.
 * executeBindings later takes and clears that mask and updates only the views whose bits are set.
 * The bean is registered in observer slot 0 and the flag in slot 1, so a change to the bean's
 * praise count, praised state or comment count, or to the flag's value, marks only its own bits.
 * The setters, invalidateAll, onFieldChange and executeBindings first ask PatchProxy whether to
 * skip their own body.
 */
package com.fz.module.dub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fz.module.dub.BR;
import com.fz.module.dub.R;
import com.fz.module.dub.common.bindingAdapter.CommentBindingAdapter;
import com.fz.module.dub.common.bindingAdapter.ViewBindingAdapter;
import com.fz.module.dub.showDetail.bean.ShowDetail;
import com.fz.module.dub.utils.DubUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleDubActivityShowDetailBindingImpl extends ModuleDubActivityShowDetailBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps the ids of views that have no binding expressions to fixed slots 11 to 16 of the
     * 17-slot array that mapBindings fills; the constructor reads those slots by number.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        includedLayouts = null;
        viewIdToIndex.put(R.id.layout_video, 11);
        viewIdToIndex.put(R.id.layout_content, 12);
        viewIdToIndex.put(R.id.view_line_title, 13);
        viewIdToIndex.put(R.id.view_line_introduction, 14);
        viewIdToIndex.put(R.id.view_line_comment, 15);
        viewIdToIndex.put(R.id.vp_detail, 16);
    }
    private OnClickListenerImpl clickListenerImpl;
    /**
     * Bit layout: 0x1 the showDetail bean was replaced, 0x2 observableFlag, 0x4 clickListener, 0x8
     * praisedCount, 0x10 praised, 0x20 commentCount, 0x40 everything. The field starts with all
     * bits set, and the constructor's invalidateAll then sets it to exactly 0x40.
     */
    private long dirtyFlags = -1L;
    public ModuleDubActivityShowDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and returns an array of 17 views, indexed by layout tag
        // or by viewIdToIndex.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, viewIdToIndex));
    }

    private ModuleDubActivityShowDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching the ids 0 and 1 passed to
        // updateRegistration; slot 0 of the array is the root ConstraintLayout.
        super(bindingComponent, root, 2
                , (ImageView) bindings[1]
                , (ImageView) bindings[10]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[12]
                , (ConstraintLayout) bindings[11]
                , (TextView) bindings[2]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (View) bindings[3]
                , (View) bindings[4]
                , (View) bindings[15]
                , (View) bindings[14]
                , (View) bindings[13]
                , (ViewPager) bindings[16]
                );
        // These views were located through their tags by mapBindings, so the tags are cleared once
        // the views sit in fields.
        this.imgCover.setTag(null);
        this.imgPlay.setTag(null);
        this.tvTitle.setTag(null);
        this.tvDesc.setTag(null);
        this.tvName.setTag(null);
        this.tvCount.setTag(null);
        this.tvTime.setTag(null);
        this.tvTag.setTag(null);
        this.lineBottom.setTag(null);
        this.lineTop.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.showDetail == variableId) {
            setShowDetail((ShowDetail) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.observableFlag == variableId) {
            setObservableFlag((ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4270,
            new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Assigns rather than ORs, because 0x40 alone already selects every branch: each mask
            // in executeBindings includes 0x40.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public void setShowDetail(ShowDetail showDetail) {
        if (PatchProxy.proxy(new Object[]{showDetail}, this, changeQuickRedirect, false, 4272,
            new Class[]{ShowDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        // Moves the change observer in slot 0 from the previous bean to this one, so later
        // property changes arrive through onFieldChange with localFieldId 0.
        updateRegistration(0, showDetail);
        this.showDetail = showDetail;
        synchronized(this) {
            // Bit 0x1 is part of the masks 0x49, 0x51 and 0x61, so a new bean refreshes the praise
            // text, the praised state and the comment count together.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showDetail);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 4273,
            new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // A listener is not observable, so nothing is registered; only bit 0x4 is set.
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setObservableFlag(ObservableBoolean observableFlag) {
        if (PatchProxy.proxy(new Object[]{observableFlag}, this, changeQuickRedirect, false, 4274,
            new Class[]{ObservableBoolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Observer slot 1 belongs to the flag; onFieldChange routes slot 1 to
        // onChangeShowControls.
        updateRegistration(1, observableFlag);
        this.observableFlag = observableFlag;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.observableFlag);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // When PatchProxy handles the call, its result carries the boolean to return.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 4275,
            new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // localFieldId is the slot number given to updateRegistration: 0 for the bean, 1 for the
        // flag.
        switch (localFieldId) {
        case 0 :
            return onChangeDetail((ShowDetail) object, fieldId);
        case 1 :
            return onChangeShowControls((ObservableBoolean) object, fieldId);
        }
        // Any other slot returns false, which requests no rebind.
        return false;
    }
    /**
     * BR._all marks the whole bean dirty with 0x1. A single property marks only its own bit, so a
     * praisedCount change sets 0x8, and only the tvCount text, whose mask is 0x49, is rebound. An
     * unrecognized property returns false and triggers nothing.
     */
    private boolean onChangeDetail(ShowDetail showDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.praisedCount) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.praised) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.commentCount) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only BR._all is handled, because ObservableBoolean reports a change to its value under that
     * id.
     */
    private boolean onChangeShowControls(ObservableBoolean showControls, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4276,
            new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The mask is copied and cleared under the lock, so a change that arrives while the views
        // are being updated sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String showDetailPraisedCountText = null;
        boolean showDetailPraised = false;
        boolean testDataFlags = false;
        ShowDetail showDetail = this.showDetail;
        View.OnClickListener clickListener = this.clickListener;
        OnClickListenerImpl clickListener1 = null;
        ObservableBoolean observableFlag = this.observableFlag;
        int showDetailCommentCount = 0;
        int vdsShowControlsViewVISIBLEViewGONE = 0;

        // 0x79 is the union of the three bean masks, so one test skips every bean read when none
        // of them applies.
        if ((dirtyFlags & 0x79L) != 0) {
            if ((dirtyFlags & 0x49L) != 0) {
                    // read showDetail.praisedCount
                    showDetailPraisedCountText = DubUtils.formatLikes(showDetail != null ? showDetail.getPraisedCount() : 0);
            }
            if ((dirtyFlags & 0x51L) != 0) {
                    // read showDetail.praised
                    showDetailPraised = showDetail != null ? showDetail.isPraised() : false;
            }
            if ((dirtyFlags & 0x61L) != 0) {
                    // read showDetail.commentCount
                    showDetailCommentCount = showDetail != null ? showDetail.getCommentCount() : 0;
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {
                // With a null listener, clickListener1 stays null and the branch below removes the
                // listeners from all eight views. A single OnClickListenerImpl is reused across
                // passes and only its target changes.
                if (clickListener != null) {
                    // read clickListener::onClick
                    clickListener1 = (((clickListenerImpl == null) ? (clickListenerImpl = new OnClickListenerImpl()) : clickListenerImpl).setListener(clickListener));
                }
        }
        // A null flag reads as false, so the controls stay visible.
        if ((dirtyFlags & 0x42L) != 0) {
                // read observableFlag.get()
                testDataFlags = observableFlag != null ? observableFlag.get() : false;
            if((dirtyFlags & 0x42L) != 0) {
                if (testDataFlags) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // hidden while the flag is set
                vdsShowControlsViewVISIBLEViewGONE = (testDataFlags) ? View.GONE : View.VISIBLE;
        }

        // The same wrapper, or null, goes to all eight clickable views.
        if ((dirtyFlags & 0x44L) != 0) {
            this.imgCover.setOnClickListener(clickListener1);
            this.imgPlay.setOnClickListener(clickListener1);
            this.tvTitle.setOnClickListener(clickListener1);
            this.tvDesc.setOnClickListener(clickListener1);
            this.tvName.setOnClickListener(clickListener1);
            this.tvCount.setOnClickListener(clickListener1);
            this.tvTime.setOnClickListener(clickListener1);
            this.tvTag.setOnClickListener(clickListener1);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The comment count goes through CommentBindingAdapter onto tvDesc.
            CommentBindingAdapter.setCommentCount(this.tvDesc, showDetailCommentCount);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.tvCount, showDetailPraisedCountText);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // The five control views always share one visibility value.
            this.tvCount.setVisibility(vdsShowControlsViewVISIBLEViewGONE);
            this.tvTime.setVisibility(vdsShowControlsViewVISIBLEViewGONE);
            this.tvTag.setVisibility(vdsShowControlsViewVISIBLEViewGONE);
            this.lineBottom.setVisibility(vdsShowControlsViewVISIBLEViewGONE);
            this.lineTop.setVisibility(vdsShowControlsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // The praised state is handed to ViewBindingAdapter.bindSelected for tvCount whenever
            // the bean or its praised property changes.
            ViewBindingAdapter.bindSelected(this.tvCount, showDetailPraised);
        }
    }
    /**
     * Forwards clicks to the current listener and records each click with
     * SensorsDataAutoTrackHelper.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private View.OnClickListener listener;

        public OnClickListenerImpl setListener(View.OnClickListener listener) {
            this.listener = listener;
            // Returning null for a null listener lets the binding clear click handlers rather than
            // install a wrapper with no target.
            return listener == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 4277,
                new Class[]{View.class}, Void.TYPE).isSupported) {
                // The click is tracked on this early-return path as well as on the normal path
                // below.
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;
            }
            // executeBindings installs this wrapper only after setListener has received a non-null
            // listener.
            this.listener.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
}
