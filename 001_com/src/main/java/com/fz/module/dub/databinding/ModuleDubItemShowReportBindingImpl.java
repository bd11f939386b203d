/*
 * Binds a ShowReport to the report item. Whether the report passed picks which of two sets of
 * views is shown, the score text drives the standard text's content, color and background, and an
 * empty extra list shows the group view. Setters and invalidateAll set bits in mDirtyFlags and
 * request a rebind; executeBindings takes and clears the bits and updates only the groups whose
 * mask matches. Bit 0x1 marks a new report, 0x2 a listener change and 0x4 a full invalidation. The
 * report is not observed, so edits inside a ShowReport reach the screen only after setReport or
 * invalidateAll.
 */
package com.fz.module.dub.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.BR;
import com.fz.module.dub.R;
import com.fz.module.dub.showDetail.bean.ShowReport;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Concrete report binding adding the dirty-bit bookkeeping and the binding pass to the inherited
 * views and variables.
 */
@SuppressWarnings("unchecked")
public class ModuleDubItemShowReportBindingImpl extends ModuleDubItemShowReportBinding  {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id-only views go to slots 8 to 23, after the root and the seven bound views in slots 0
        // to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_line_left, 8);
        sViewsWithIds.put(R.id.tv_dub_report, 9);
        sViewsWithIds.put(R.id.view_line_right, 10);
        sViewsWithIds.put(R.id.tv_example, 11);
        sViewsWithIds.put(R.id.tv_need_improve, 12);
        sViewsWithIds.put(R.id.tv_word, 13);
        sViewsWithIds.put(R.id.tv_start_ai, 14);
        sViewsWithIds.put(R.id.tv_phonetic, 15);
        sViewsWithIds.put(R.id.tv_standard, 16);
        sViewsWithIds.put(R.id.img_standard, 17);
        sViewsWithIds.put(R.id.tv_my, 18);
        sViewsWithIds.put(R.id.img_my, 19);
        sViewsWithIds.put(R.id.tv_open_vip_see_report, 20);
        sViewsWithIds.put(R.id.guide_line_center, 21);
        sViewsWithIds.put(R.id.tv_need_improve_title, 22);
        sViewsWithIds.put(R.id.rv_improve, 23);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mClickListenerImpl;
    /**
     * -1L sets every bit, so hasPendingBindings is true from construction until the first pass.
     */
    private long mDirtyFlags = -1L;


    public ModuleDubItemShowReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots in all: root, 7 bound views and 16 id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ModuleDubItemShowReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is registered for observation.
        super(bindingComponent, root, 0
            , (Group) bindings[6]
            , (Guideline) bindings[21]
            , (ImageView) bindings[19]
            , (ImageView) bindings[17]
            , (ConstraintLayout) bindings[5]
            , (RecyclerView) bindings[23]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[18]
            , (TextView) bindings[12]
            , (TextView) bindings[22]
            , (TextView) bindings[20]
            , (TextView) bindings[15]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[16]
            , (TextView) bindings[14]
            , (TextView) bindings[2]
            , (TextView) bindings[13]
            , (View) bindings[8]
            , (View) bindings[10]
            );
        // Clears the binding tags the layout gives to bound views, now that they have been
        // located.
        this.groupView.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reportTitleText.setTag(null);
        this.exampleText.setTag(null);
        this.standardText.setTag(null);
        this.openVipText.setTag(null);
        this.improveTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces pending bits with 4, which matches both masks 0x5 and 0x6, so the next pass rebinds
     * every group.
     */
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4588, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setReport(@Nullable ShowReport Report) {
        if (PatchProxy.proxy(new Object[]{Report}, this, changeQuickRedirect, false, 4590, new Class[]{ShowReport.class}, Void.TYPE).isSupported) {
            return;
        }
        this.report = Report;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.report);
        super.requestRebind();
    }

    /**
     * With no observed fields, no property change ever leads to a rebind here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4592, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Taking and zeroing the bits under one lock keeps changes made during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable textViewAdapterDrawableLayout = null;
        int reportListIsEmptyViewVISIBLEViewGONE = 0;
        String reportScoreText = null;
        boolean reportPassed = false;

        ShowReport report = this.report;
        View.OnClickListener clickListener = this.clickListener;
        List<Object> reportExtraObjectList = null;
        int reportScoreColor = 0;
        int reportPassedViewVISIBLEViewGONE = 0;
        boolean fZUtilsIsNullOrEmptyReportScoreText = false;
        int reportPassedViewGONEViewVISIBLE = 0;
        boolean fZUtilsIsEmptyReportExtraObjectList = false;

        OnClickListenerImpl clickListenerImpl = null;

        // Mask 0x5 selects a new report or a full invalidation.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null report every value keeps its default: passed is false, score text
                // null and color 0, so the content layout shows and the passed-only views hide.
                if (report != null) {
                    reportScoreText = report.getScoreText();
                    reportScoreColor = report.getScoreColor();
                    reportExtraObjectList = report.getExtraObjectList();
                    reportPassed = report.isPassed();
                }

            if((dirtyFlags & 0x5L) != 0) {
                if(reportPassed) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            fZUtilsIsNullOrEmptyReportScoreText = FZUtils.isNullOrEmpty(reportScoreText);
            fZUtilsIsEmptyReportExtraObjectList = FZUtils.isEmpty(reportExtraObjectList);
                // Passed: title, example, standard, open-VIP and improve-title views VISIBLE and
                // the content layout GONE; not passed: the reverse.
                reportPassedViewVISIBLEViewGONE = (reportPassed) ? (View.VISIBLE) : (View.GONE);
                reportPassedViewGONEViewVISIBLE = (reportPassed) ? (View.GONE) : (View.VISIBLE);

            if((dirtyFlags & 0x5L) != 0) {
                if(fZUtilsIsNullOrEmptyReportScoreText) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(fZUtilsIsEmptyReportExtraObjectList) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // An empty or null score text gives the qu_icon_guli background and any other text
            // gives share_img_fraction_bg, both loaded through standardText's resources.
            textViewAdapterDrawableLayout = fZUtilsIsNullOrEmptyReportScoreText ? getDrawableFromResource(this.standardText, R.drawable.qu_icon_guli) : getDrawableFromResource(this.standardText, R.drawable.share_img_fraction_bg);
            // The group shows only when FZUtils.isEmpty reports the extra list empty: an empty
            // list gives VISIBLE, a list with two entries gives GONE.
            reportListIsEmptyViewVISIBLEViewGONE = (fZUtilsIsEmptyReportExtraObjectList) ? (View.VISIBLE) : (View.GONE);
        }

        // When the listener is null clickListenerImpl stays null, so openVipText loses its
        // listener instead of keeping the old one.
        if ((dirtyFlags & 0x6L) != 0 && clickListener != null) {
            if (mClickListenerImpl == null) {
                mClickListenerImpl = new OnClickListenerImpl();
            }
            clickListenerImpl = mClickListenerImpl.setValue(clickListener);
        }
        // The passed-dependent views all take one of the two visibility values computed above, so
        // they always switch together.
        if ((dirtyFlags & 0x5L) != 0) {
            this.groupView.setVisibility(reportListIsEmptyViewVISIBLEViewGONE);
            this.contentLayout.setVisibility(reportPassedViewGONEViewVISIBLE);
            this.reportTitleText.setVisibility(reportPassedViewVISIBLEViewGONE);
            this.exampleText.setVisibility(reportPassedViewVISIBLEViewGONE);
            ViewBindingAdapter.setBackground(this.standardText, textViewAdapterDrawableLayout);
            // The report supplies the score color as a color int that is applied directly as the
            // text color.
            this.standardText.setTextColor(reportScoreColor);
            TextViewBindingAdapter.setText(this.standardText, reportScoreText);
            this.standardText.setVisibility(reportPassedViewVISIBLEViewGONE);
            this.openVipText.setVisibility(reportPassedViewVISIBLEViewGONE);
            this.improveTitleText.setVisibility(reportPassedViewVISIBLEViewGONE);
        }
        // openVipText is the only view in this item that takes clicks.
        if ((dirtyFlags & 0x6L) != 0) {
            this.openVipText.setOnClickListener(clickListenerImpl);
        }
    }

    /**
     * Wrapper that keeps one listener object on the view while setValue changes the target behind
     * it.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private View.OnClickListener value;
        /**
         * Returns null for a null target, so no wrapper around a null value gets attached.
         */
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * The click is reported to SensorsDataAutoTrackHelper on both paths, after either the
         * proxied body or the stored listener has handled it.
         */
        @SensorsDataInstrumented
        @Override
        public void onClick(View arg0) {
            if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 4593, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;
            }
            this.value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
}
