/*
 * Binds one book row of the word-book list from three inputs: image-loader options, a BookListItem
 * and a click listener. Each setter stores its value, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then reads and clears that mask under the object lock and writes only
 * the views whose inputs changed: the cover image, the texts and visibilities taken from the item,
 * and one reused click wrapper on three views. Every public method with a PatchProxy check first
 * offers the call to Robust and skips its own body when a patch reports it handled it.
 */
package com.fz.module.wordbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.lib.imageloader.ImageViewBindingAdapter;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.widget.GradientTextView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.wordbook.BR;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.book.list.BookListItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleWordbookItemBookListBindingImpl extends ModuleWordbookItemBookListBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the three views that have only an id their slots 11 to 13 in the array mapBindings
     * fills; the other bound views are located through their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvLearning, 11);
        sViewsWithIds.put(R.id.tvWord, 12);
        sViewsWithIds.put(R.id.tvAdd, 13);
    }

    private final ConstraintLayout mboundView0;
    /**
     * Created on the first rebind that has a non-null listener, then reused, so later rebinds only
     * swap the delegate inside it.
     */
    private OnClickListenerImpl mOnClickListener;

    // bit 1: options, bit 2: item, bit 4: click listener, bit 8: full rebind
    private long mDirtyFlags = -1L;

    public ModuleWordbookItemBookListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and returns 15 view slots; the private constructor casts each
        // slot to the type its superclass parameter expects, so slot order must match that
        // parameter list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ModuleWordbookItemBookListBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0
            , (ImageView) objects[3]
            , (TextView) objects[13]
            , (TextView) objects[2]
            , (TextView) objects[5]
            , (TextView) objects[1]
            , (TextView) objects[8]
            , (TextView) objects[11]
            , (TextView) objects[4]
            , (GradientTextView) objects[7]
            , (TextView) objects[6]
            , (TextView) objects[12]
            , (TextView) objects[9]
            , (View) objects[10]
            , (TextView) objects[14]
            );
        // Clearing these tags drops the markers mapBindings used to find the views, while
        // setRootTag ties the root view back to this binding.
        this.imgCover.setTag(null);
        this.mboundView0 = (ConstraintLayout) objects[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvWordCount.setTag(null);
        this.tvProgress.setTag(null);
        this.tvStatus.setTag(null);
        this.tvDesc.setTag(null);
        this.tvTag.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvDate.setTag(null);
        this.viewDivider.setTag(null);
        setRootTag(view);
        // Leaves only the full-rebind bit set, so the first executeBindings writes every view even
        // if no setter has run yet.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable id this row does not declare, telling the caller the
        // value was ignored.
        boolean variableSet = true;
        if (BR.options == variableId) {
            setOptions((LoaderOptions) variable);
        } else if (BR.item == variableId) {
            setItem((BookListItem) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock that executeBindings uses to take and clear it, so a
        // bit set by a setter is either still seen here or already consumed.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17589, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Assigns rather than ORs; bit 8 alone falls inside every mask executeBindings
                // tests (0xb, 0xa and 0xc), so it forces all three groups to be rewritten.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (the local field count passed up is 0), so there is
        // never a field change to handle.
        return false;
    }
    @Override
    public void setOptions(LoaderOptions Options) {
        if (PatchProxy.proxy(new Object[]{Options}, this, changeQuickRedirect, false, 17591, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        // The value is stored before its bit is set, so the rebind that follows reads the new
        // options; setters called before the next frame merge into one pass, e.g. setItem then
        // setClickListener leaves 0x6.
        this.options = Options;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.options);
        super.requestRebind();
    }
    @Override
    public void setItem(BookListItem Item) {
        if (PatchProxy.proxy(new Object[]{Item}, this, changeQuickRedirect, false, 17592, new Class[]{BookListItem.class}, Void.TYPE).isSupported) {
            return;
        }
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 17593, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Kept in the superclass field listener; it is wrapped and attached to views only during
        // executeBindings.
        this.listener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Defaults to 0 (View.VISIBLE), but it is written to tvName only when the item group (bit
        // 2 or 8) is dirty, and in that case it is always recomputed first.
        int nameVisibility = 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17594, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags;
        synchronized(this) {
            // Taking and zeroing the mask in one locked step means a setter running during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoaderOptions options = this.options;
        BookListItem item = this.item;
        View.OnClickListener clickListener = this.listener;
        String wordCountText;
        String imageUrl;
        String name;
        String subtitle;
        String tag;
        int knowVisibility;
        String countText;
        int tagVisibility;
        int joinVisibility;

        // 0xb means options, item or full rebind changed, and any of these requires reloading the
        // cover. 0xa narrows that to item changes, which need the texts. Example: after only
        // setOptions the mask is 0x1, so this block runs, skips the item branch and only reloads
        // the image.
        if ((dirtyFlags & 0xbL) != 0) {
            long itemDirtyFlags = dirtyFlags & 0xaL;
            if (itemDirtyFlags != 0) {
                boolean isJoin;
                boolean isKnow;
                int count;
                int wordCount;
                // A null item gives null texts, false flags and zero counts, so the row shows
                // blanks, hides the joined and finished markers, and formats 0 words.
                if (item != null) {
                    name = item.getTitle();
                    subtitle = item.getSublabel();
                    isJoin = item.isJoined();
                    tag = item.getLabel();
                    isKnow = item.isFinished();
                    count = item.getLearnCount();
                    wordCount = item.getWordCount();
                } else {
                    name = null;
                    subtitle = null;
                    isJoin = false;
                    tag = null;
                    isKnow = false;
                    count = 0;
                    wordCount = 0;
                }
                if (itemDirtyFlags != 0) {
                    dirtyFlags |= isJoin ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    dirtyFlags |= isKnow ? 0x800L : 0x400L;
                }
                // The title and label use GONE rather than an empty text when FZUtils.isEmpty
                // reports them empty, so the row closes up around them.
                boolean nameEmpty = FZUtils.isEmpty(name);
                joinVisibility = isJoin ? View.VISIBLE : View.GONE;
                boolean tagEmpty = FZUtils.isEmpty(tag);
                if (isKnow) {
                    knowVisibility = View.VISIBLE;
                } else {
                    knowVisibility = View.GONE;
                }
                // The learn count is shown as a plain number (37 becomes "37"), while the word
                // count is the single argument of the module_wordbook_d_ge format, e.g. 120.
                countText = String.valueOf(count);
                // tvDate supplies the Resources for the format, and the same view later receives
                // the formatted text.
                wordCountText = tvDate.getResources().getString(R.string.module_wordbook_d_ge, Integer.valueOf(wordCount));
                if ((dirtyFlags & 0xaL) != 0) {
                    dirtyFlags |= nameEmpty ? 0x20L : 0x10L;
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    dirtyFlags |= tagEmpty ? 0x200L : 0x100L;
                }
                nameVisibility = nameEmpty ? View.GONE : View.VISIBLE;
                tagVisibility = tagEmpty ? View.GONE : View.VISIBLE;
            } else {
                tagVisibility = 0;
                wordCountText = null;
                name = null;
                subtitle = null;
                joinVisibility = 0;
                tag = null;
                knowVisibility = 0;
                countText = null;
            }
            // The URL is read whenever options or the item changed, not only the item, because
            // loadImage needs both values together.
            if (item != null) {
                imageUrl = item.getImage();
            } else {
                imageUrl = null;
            }
        } else {
            joinVisibility = 0;
            tagVisibility = 0;
            knowVisibility = 0;
            wordCountText = null;
            imageUrl = null;
            name = null;
            subtitle = null;
            tag = null;
            countText = null;
        }
        // 0xc selects a click-listener change or a full rebind; the three views' listeners are
        // replaced only then.
        long listenerDirtyFlags = dirtyFlags & 0xcL;
        OnClickListenerImpl onClickListener;
        // With a null listener the views receive null, which removes any earlier listener;
        // otherwise the single cached wrapper is pointed at the new delegate.
        if (listenerDirtyFlags != 0 && clickListener != null) {
            OnClickListenerImpl listenerImpl = mOnClickListener;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                mOnClickListener = listenerImpl;
            }
            onClickListener = listenerImpl.setValue(clickListener);
        } else {
            onClickListener = null;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Also runs for an options-only change, since new options can change how the same URL
            // is loaded.
            ImageViewBindingAdapter.loadImage(this.imgCover, imageUrl, options);
        }
        if (listenerDirtyFlags != 0) {
            this.tvName.setOnClickListener(onClickListener);
            this.tvTag.setOnClickListener(onClickListener);
            this.viewDivider.setOnClickListener(onClickListener);
        }
        // The mapping comes from the code itself: title to tvName, label to tvProgress, learn
        // count to tvStatus, sublabel to tvSubtitle and formatted word count to tvDate, while the
        // finished flag drives tvWordCount's visibility and the joined flag drives tvDesc's.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.tvName, name);
            this.tvName.setVisibility(nameVisibility);
            this.tvWordCount.setVisibility(knowVisibility);
            TextViewBindingAdapter.setText(this.tvProgress, tag);
            this.tvProgress.setVisibility(tagVisibility);
            TextViewBindingAdapter.setText(this.tvStatus, countText);
            this.tvDesc.setVisibility(joinVisibility);
            TextViewBindingAdapter.setText(this.tvSubtitle, subtitle);
            TextViewBindingAdapter.setText(this.tvDate, wordCountText);
        }
    }

    /**
     * Wraps the caller's listener so that every click is also reported to Sensors Data through
     * trackViewOnClick.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private View.OnClickListener value;
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // When a patch handles the click, the delegate is skipped but the click is still
            // tracked.
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17595, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            value.onClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // Returning null for a null delegate lets the caller pass the result straight to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }
    }
}
