/*
 * Binds the base pay dialog's three variables to its views. Each setter stores the value, sets its
 * dirty bit under the object lock and requests a rebind. executeBindings later takes and clears
 * the bits, then shows or hides the icon by the image url, loads the image with the loader
 * options, and installs one shared click wrapper on seven views. The constructor locates all 29
 * views once, clears their lookup tags and marks everything dirty, so the first rebind applies
 * every variable.
 */
package com.fz.module.common.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.ImageViewBindingAdapter;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.pay.BR;
import com.fz.module.common.pay.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleCommonPayDialogBasePayBindingImpl extends ModuleCommonPayDialogBasePayBinding  {
    /**
     * There are no included layouts, so mapBindings has none to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps view ids to slots 8 to 28 of the bindings array; slots 0 to 7 are the root and the
     * views that carry binding expressions, which are found by tag instead of by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.space_top, 9);
        sViewsWithIds.put(R.id.tv_discount_ticket_title, 10);
        sViewsWithIds.put(R.id.tv_discount_ticket, 11);
        sViewsWithIds.put(R.id.img_arrow_right, 12);
        sViewsWithIds.put(R.id.group_discount, 13);
        sViewsWithIds.put(R.id.tv_use_balance_title, 14);
        sViewsWithIds.put(R.id.tv_use_balance, 15);
        sViewsWithIds.put(R.id.img_check_use_balance, 16);
        sViewsWithIds.put(R.id.group_balance, 17);
        sViewsWithIds.put(R.id.view_line, 18);
        sViewsWithIds.put(R.id.space_wait_pay, 19);
        sViewsWithIds.put(R.id.tv_wait_pay_title, 20);
        sViewsWithIds.put(R.id.tv_wait_pay, 21);
        sViewsWithIds.put(R.id.pb_loading, 22);
        sViewsWithIds.put(R.id.tv_wechat_pay_title, 23);
        sViewsWithIds.put(R.id.img_check_wechat_pay, 24);
        sViewsWithIds.put(R.id.group_wechat_pay, 25);
        sViewsWithIds.put(R.id.tv_alipay_title, 26);
        sViewsWithIds.put(R.id.img_check_alipay, 27);
        sViewsWithIds.put(R.id.group_alipay, 28);
    }
    /**
     * One wrapper is reused across rebinds; each rebind points it at the current listener instead
     * of allocating a new one.
     */
    private OnClickListenerImpl mclickListenerOnImgBackAndroi;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the setters use, so a bit set on another thread
            // is seen.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Stays 0, which equals View.VISIBLE, when the url is unchanged; it is applied only under
        // the same 0xa condition that computes it.
        int viewImageUrlInt = 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2535, new Class[0],
                void.class).isSupported) {
            return;
        }
        long dirtyFlags;
        // Copying and clearing under the lock means a setter that runs during this pass sets a
        // fresh bit and triggers a later rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoaderOptions loaderOptions = this.mLoaderOptions;
        OnClickListenerImpl clickListenerImpl = null;
        java.lang.String imageUrl = this.mImageUrl;
        android.view.View.OnClickListener clickListener = this.mClickListener;

        // 0xb covers loaderOptions, imageUrl and invalidate-all; 0xa covers imageUrl and
        // invalidate-all; 0xc covers clickListener and invalidate-all. Each section below runs
        // only when one of its inputs changed.
        if ((dirtyFlags & 0xbL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                // For example, when setImageUrl has just set 0x2 and FZUtils.isEmpty reports the
                // url empty, the icon becomes GONE; loadImage at the end still runs with that url
                // because 0x2 is inside 0xb.
                boolean imageUrlEmpty = FZUtils.isEmpty(imageUrl);

                if((dirtyFlags & 0xaL) != 0) {
                    if(imageUrlEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // hide the icon when there is no image url
                viewImageUrlInt = ((!imageUrlEmpty) ? View.VISIBLE : View.GONE);
            }
        }
        // When the listener was set to null, clickListenerImpl stays null and the views below have
        // their listeners cleared.
        if ((dirtyFlags & 0xcL) != 0 && clickListener != null) {
            OnClickListenerImpl listenerImpl = this.mclickListenerOnImgBackAndroi;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                this.mclickListenerOnImgBackAndroi = listenerImpl;
            }
            clickListenerImpl = listenerImpl.setValue(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.imgIcon.setVisibility(viewImageUrlInt);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.imgIcon.setOnClickListener(clickListenerImpl);
            this.imgBack.setOnClickListener(clickListenerImpl);
            this.tvPayAction.setOnClickListener(clickListenerImpl);
            this.viewDiscount.setOnClickListener(clickListenerImpl);
            this.viewBalance.setOnClickListener(clickListenerImpl);
            this.viewWechatPay.setOnClickListener(clickListenerImpl);
            this.viewAlipay.setOnClickListener(clickListenerImpl);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Runs when loaderOptions, imageUrl or invalidate-all is dirty, so changing only the
            // options reloads the image with the current url.
            ImageViewBindingAdapter.loadImage(this.imgIcon, imageUrl, loaderOptions);
        }
    }

    // 0x1: loaderOptions, 0x2: imageUrl, 0x4: clickListener, 0x8: invalidate all
    private long dirtyFlags = 0xffffffffffffffffL;

    public ModuleCommonPayDialogBasePayBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 29 is the number of binding slots, 0 to 28, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ModuleCommonPayDialogBasePayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[28]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[22]
            , (android.widget.Space) bindings[9]
            , (android.widget.Space) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[5]
            );
        // Clears the lookup tags of the eight views found by tag, slots 0 to 7.
        this.imgIcon.setTag(null);
        this.imgBack.setTag(null);
        this.layoutRoot.setTag(null);
        this.tvPayAction.setTag(null);
        this.viewDiscount.setTag(null);
        this.viewBalance.setTag(null);
        this.viewWechatPay.setTag(null);
        this.viewAlipay.setTag(null);
        // setRootTag associates this binding with the root view; invalidateAll then replaces the
        // all-ones initial flags with the invalidate-all bit and schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2530, new Class[0],
                void.class).isSupported) {
            return;
        }
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone is enough because every section of
                // executeBindings tests a mask that includes it.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no field change ever needs a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for a variable id this layout does not declare, leaving the binding
        // unchanged.
        boolean variableSet = true;
        if (BR.loaderOptions == variableId) {
            setLoaderOptions((LoaderOptions) variable);
        } else if (BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoaderOptions(LoaderOptions LoaderOptions) {
        if (PatchProxy.proxy(new Object[]{LoaderOptions}, this, changeQuickRedirect, false, 2532,
                new Class[]{LoaderOptions.class}, void.class).isSupported) {
            return;
        }
        this.mLoaderOptions = LoaderOptions;
        synchronized(this) {
            // Sets bit 0x1 under the lock. notifyPropertyChanged tells observers of this binding,
            // and requestRebind schedules executeBindings rather than running it now.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loaderOptions);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(String ImageUrl) {
        if (PatchProxy.proxy(new Object[]{ImageUrl}, this, changeQuickRedirect, false, 2533,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 2534,
                new Class[]{View.OnClickListener.class}, void.class).isSupported) {
            return;
        }
        this.mClickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null listener so the caller can pass the result straight to
         * setOnClickListener and clear it.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2536,
                    new Class[]{View.class}, void.class).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Forwards to the listener from the latest setValue, then reports the click to the
            // tracking helper; a patched call is tracked too.
            this.value.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
