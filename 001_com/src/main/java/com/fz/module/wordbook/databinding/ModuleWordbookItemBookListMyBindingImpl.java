/*
 * Fills one book row of the layout declared by ModuleWordbookItemBookListMyBinding from
 * image-loader options, a BookListItem and a click listener, tracking in a bit mask which inputs
 * changed. Setters store their value, set their bit and request a rebind. executeBindings reads
 * and clears the mask under the lock, then reloads the cover, sets a ProgressBar to learned words
 * out of total words, writes texts and visibilities, and attaches one reused click wrapper to
 * three views. Every public method with a PatchProxy check first lets Robust take the call and
 * returns early when a patch handled it.
 */
package com.fz.module.wordbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

public class ModuleWordbookItemBookListMyBindingImpl extends ModuleWordbookItemBookListMyBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Assigns the three id-only views to slots 12 to 14 of the 15-slot array; slots 0 to 11
        // hold views found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvLearning, 12);
        sViewsWithIds.put(R.id.tvWord, 13);
        sViewsWithIds.put(R.id.tvAdd, 14);
    }

    private final ConstraintLayout mboundView0;
    /**
     * Allocated once, on the first rebind with a non-null listener; later rebinds only replace its
     * delegate.
     */
    private OnClickListenerImpl mOnClickListener;

    // bit 1: options, bit 2: item, bit 4: click listener, bit 8: full rebind
    private long mDirtyFlags = -1L;

    public ModuleWordbookItemBookListMyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The private constructor casts slots in the order of the superclass parameters, e.g. slot
        // 9 becomes the ProgressBar and slot 11 the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ModuleWordbookItemBookListMyBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0
            , (ImageView) objects[3]
            , (ProgressBar) objects[9]
            , (TextView) objects[14]
            , (TextView) objects[2]
            , (TextView) objects[5]
            , (TextView) objects[1]
            , (TextView) objects[8]
            , (TextView) objects[12]
            , (TextView) objects[4]
            , (GradientTextView) objects[7]
            , (TextView) objects[6]
            , (TextView) objects[13]
            , (TextView) objects[10]
            , (View) objects[11]
            );
        // Clearing these tags removes the markers mapBindings used to locate the views; setRootTag
        // links the root view to this binding.
        this.image.setTag(null);
        this.mboundView0 = (ConstraintLayout) objects[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.textName.setTag(null);
        this.textCount.setTag(null);
        this.textSubtitle.setTag(null);
        this.textDetail.setTag(null);
        this.textStatus.setTag(null);
        this.textTitle.setTag(null);
        this.textDescription.setTag(null);
        this.textWordCount.setTag(null);
        this.divider.setTag(null);
        setRootTag(view);
        // Resets the mask to the full-rebind bit, so the first pass writes every view, using
        // blanks and zeros while item is still null.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for variable ids this layout does not declare, so the caller learns the
        // value was not applied.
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
        // True while any bit is set, i.e. from a setter call until executeBindings takes and
        // clears the mask.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17599, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Bit 8 is contained in 0xb, 0xa and 0xc, so this single value makes the next pass
                // rewrite the image, the item views and the listeners.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered for this binding.
        return false;
    }
    @Override
    public void setOptions(LoaderOptions Options) {
        if (PatchProxy.proxy(new Object[]{Options}, this, changeQuickRedirect, false, 17601, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        // Storing before setting the bit means the scheduled pass sees the new value; calls made
        // before that pass accumulate, e.g. setOptions then setItem leaves 0x3.
        this.options = Options;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.options);
        super.requestRebind();
    }
    @Override
    public void setItem(BookListItem Item) {
        if (PatchProxy.proxy(new Object[]{Item}, this, changeQuickRedirect, false, 17602, new Class[]{BookListItem.class}, Void.TYPE).isSupported) {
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
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 17603, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored in the superclass's protected clickListener field and attached to views only
        // during executeBindings.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Starts as 0 (View.VISIBLE), but it is applied only when the item group is dirty, and
        // that path always recomputes it.
        int nameVisibility = 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17604, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing together under the lock ensures a concurrent setter's bit is
            // either handled in this pass or left for a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoaderOptions options = this.options;
        BookListItem item = this.item;
        View.OnClickListener clickListener = this.clickListener;
        String progressText;
        String imageUrl;
        String name;
        String subtitle;
        String tag;
        int knowVisibility;
        int count;
        int wordCount;
        String countText;
        int tagVisibility;
        int joinVisibility;

        // 0xb means options, item or full rebind changed, which requires the cover to be reloaded;
        // 0xa is the item-or-full subset that drives the progress bar and the texts. An
        // options-only mask of 0x1 therefore reloads just the image.
        if ((dirtyFlags & 0xbL) != 0) {
            long itemDirtyFlags = dirtyFlags & 0xaL;
            if (itemDirtyFlags != 0) {
                boolean isJoin;
                boolean isKnow;
                // A null item yields null texts, false flags and 0 for both counts, which empties
                // the bar and hides the joined and finished markers.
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
                // When FZUtils.isEmpty reports the title or the label empty, that view is set to
                // GONE so the row collapses instead of keeping blank space.
                boolean nameEmpty = FZUtils.isEmpty(name);
                joinVisibility = isJoin ? View.VISIBLE : View.GONE;
                boolean tagEmpty = FZUtils.isEmpty(tag);
                if (isKnow) {
                    knowVisibility = View.VISIBLE;
                } else {
                    knowVisibility = View.GONE;
                }
                // The learn count becomes plain text for textDetail, e.g. 37 becomes "37".
                countText = String.valueOf(count);
                // Formats learned and total counts as the two arguments of
                // module_wordbook_double_s, e.g. 37 and 120, using textWordCount's Resources; the
                // result is shown in that same view.
                progressText = textWordCount.getResources()
                        .getString(R.string.module_wordbook_double_s, Integer.valueOf(count), Integer.valueOf(wordCount));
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
                progressText = null;
                name = null;
                subtitle = null;
                joinVisibility = 0;
                tag = null;
                knowVisibility = 0;
                count = 0;
                wordCount = 0;
                countText = null;
            }
            // The URL is read for option changes too, because loadImage is always called with both
            // the URL and the options.
            if (item != null) {
                imageUrl = item.getImage();
            } else {
                imageUrl = null;
            }
        } else {
            joinVisibility = 0;
            tagVisibility = 0;
            count = 0;
            knowVisibility = 0;
            wordCount = 0;
            imageUrl = null;
            name = null;
            progressText = null;
            subtitle = null;
            tag = null;
            countText = null;
        }
        // 0xc is a listener change or a full rebind; the listeners on textName, textTitle and
        // divider change only then.
        long listenerDirtyFlags = dirtyFlags & 0xcL;
        OnClickListenerImpl onClickListener;
        // A null listener leaves onClickListener null, which clears the views' listeners;
        // otherwise the cached wrapper takes the new delegate.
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
            // Runs even when only the options changed, since they can affect how the same URL is
            // loaded.
            ImageViewBindingAdapter.loadImage(this.image, imageUrl, options);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // ProgressBar clamps progress to the current max, so max must be set first. With an
            // old max of 100, a new total of 300 and 250 learned, setting progress first would
            // clamp it to 100, and setMax(300) would leave it there.
            this.progress.setMax(wordCount);
            this.progress.setProgress(count);
            TextViewBindingAdapter.setText(this.textName, name);
            this.textName.setVisibility(nameVisibility);
            this.textCount.setVisibility(knowVisibility);
            // Mapping as written: the label goes to textSubtitle, the sublabel to textDescription
            // and the learn count to textDetail; the finished flag shows textCount and the joined
            // flag shows textStatus.
            TextViewBindingAdapter.setText(this.textSubtitle, tag);
            this.textSubtitle.setVisibility(tagVisibility);
            TextViewBindingAdapter.setText(this.textDetail, countText);
            this.textStatus.setVisibility(joinVisibility);
            TextViewBindingAdapter.setText(this.textDescription, subtitle);
            TextViewBindingAdapter.setText(this.textWordCount, progressText);
        }
        if (listenerDirtyFlags != 0) {
            this.textName.setOnClickListener(onClickListener);
            this.textTitle.setOnClickListener(onClickListener);
            this.divider.setOnClickListener(onClickListener);
        }
    }

    /**
     * Forwards clicks to the caller's listener and reports each one to Sensors Data through
     * trackViewOnClick.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private View.OnClickListener value;
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // If a patch takes the click, the delegate is not called, but the click is still
            // tracked.
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17605, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            value.onClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // Returns null for a null delegate so the result can be passed straight to
            // setOnClickListener to remove the listener.
            return value == null ? null : this;
        }
    }
}
