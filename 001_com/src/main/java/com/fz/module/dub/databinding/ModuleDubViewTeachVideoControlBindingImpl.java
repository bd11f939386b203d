/*
 * Binds the teach video control layout to a TeachVideoViewModel and a click listener, using a bit
 * mask of pending work. Three LiveData sources (language, mode and playing) report changes through
 * onFieldChange, and the two variable setters and invalidateAll each set their own bit and request
 * a rebind. executeBindings then takes and clears the mask under the lock and re-registers the
 * LiveData it needs. It writes texts, top drawables, visibilities and click listeners only for the
 * groups whose bits are set. Clicks pass through one reusable OnClickListenerImpl wrapper.
 */
package com.fz.module.dub.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fz.module.dub.BR;
import com.fz.module.dub.R;
import com.fz.module.dub.originalVideo.teach.TeachLanguage;
import com.fz.module.dub.originalVideo.teach.TeachMode;
import com.fz.module.dub.originalVideo.teach.TeachVideoViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleDubViewTeachVideoControlBindingImpl extends ModuleDubViewTeachVideoControlBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts includes = null;
    // Bit flags of the bindings that still have to be executed
    private long mDirtyFlags;

    private static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Created the first time it is needed in executeBindings and then reused, so every rebind sets
     * the same wrapper object on the views.
     */
    private OnClickListenerImpl clickListenerImpl;

    static {
        // Slots 10 to 18 are located by these ids; slots 0 to 9 are not listed, so mapBindings
        // places those views from their tags.
        viewIds.put(R.id.space_top, 10);
        viewIds.put(R.id.view_mask_top, 11);
        viewIds.put(R.id.tv_exit, 12);
        viewIds.put(R.id.view_mask_bottom, 13);
        viewIds.put(R.id.exo_play, 14);
        viewIds.put(R.id.exo_pause, 15);
        viewIds.put(R.id.exo_position, 16);
        viewIds.put(R.id.exo_progress, 17);
        viewIds.put(R.id.exo_duration, 18);
    }

    public ModuleDubViewTeachVideoControlBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewIds));
    }

    private ModuleDubViewTeachVideoControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the three LiveData registration indices 0, 1 and 2
        // used in executeBindings and dispatched in onFieldChange.
        super(bindingComponent, root, 3,
                (android.widget.TextView) bindings[18],
                (android.widget.ImageButton) bindings[15],
                (android.widget.ImageButton) bindings[14],
                (android.widget.TextView) bindings[16],
                (com.google.android.exoplayer2.ui.DefaultTimeBar) bindings[17],
                (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[9],
                (android.widget.ImageView) bindings[8],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[7],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.Space) bindings[10],
                (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[3],
                (android.view.View) bindings[6],
                (android.view.View) bindings[4],
                (android.view.View) bindings[2],
                (android.view.View) bindings[13],
                (android.view.View) bindings[11]);
        this.mDirtyFlags = -1;
        // Clears the tags on slots 0 to 9 (imgBack is slot 1, exitMask is slot 2, and so on) after
        // mapBindings has used them to place the views.
        this.imgBack.setTag(null);
        this.playButton.setTag(null);
        this.pauseButton.setTag(null);
        this.teachModeContainer.setTag(null);
        this.rootLayout.setTag(null);
        this.languageText.setTag(null);
        this.modeText.setTag(null);
        this.maskTop.setTag(null);
        this.maskBottom.setTag(null);
        this.exitMask.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4693, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
            // Assigning 32 replaces every other bit, including the -1 set by the constructor;
            // since 32 belongs to all four masks, the next executeBindings refreshes every group.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids leave both variables unchanged and return false; a value of the wrong type
        // for a known id fails with ClassCastException.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((TeachVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (long)this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        Object[] objects = {new Integer(localFieldId), variable, new Integer(fieldId)};
        ChangeQuickRedirect changeQuickRedirect = ModuleDubViewTeachVideoControlBindingImpl.changeQuickRedirect;
        Class[] clsArr = new Class[3];
        clsArr[0] = Integer.TYPE;
        clsArr[1] = Object.class;
        clsArr[2] = Integer.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(objects, this, changeQuickRedirect, false, 4697, clsArr, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // The indices match updateLiveDataRegistration in executeBindings: 0 is teachLanguage, 1
        // is teachMode and 2 is isPlaying; any other index returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onPlayingChanged((MutableLiveData) variable, fieldId);
            }
            return onModeChanged((MutableLiveData) variable, fieldId);
        }
        return onLanguageChanged((MutableLiveData) variable, fieldId);
    }

    private boolean onLanguageChanged(MutableLiveData<TeachLanguage> teachLanguage, int fieldId) {
        // A true result marks the binding as needing a rebind; any other field id leaves the mask
        // untouched.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onModeChanged(MutableLiveData<TeachMode> teachMode, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onPlayingChanged(MutableLiveData<Boolean> isPlaying, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 4695, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // The field is written before the bit is set, so the executeBindings triggered by the
        // rebind sees the new listener; bit 8 selects only the click-listener group.
        this.clickListener = clickListener;
        synchronized(this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TeachVideoViewModel viewModel) {
        if (PatchProxy.proxy(new Object[]{viewModel}, this, changeQuickRedirect, false, 4696, new Class[]{TeachVideoViewModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Bit 16 is part of the language, mode and playing masks but not of 0x28, so a new view
        // model refreshes all texts and visibilities while the listeners stay as they are.
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4698, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the mask in one locked step means that bits set while this pass
            // runs stay for a later pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass uses one consistent pair
        // even if a setter runs meanwhile.
        View.OnClickListener previousClickListener = this.clickListener;
        TeachVideoViewModel viewModel = this.viewModel;
        OnClickListenerImpl clickListener;
        // With bit 8 or 32 set and a non-null listener, the shared wrapper is reused; a null
        // listener yields null, which the later block sets on the views to remove their listeners.
        if ((dirtyFlags & 0x28L) != 0L && previousClickListener != null) {
            OnClickListenerImpl listenerImpl = this.clickListenerImpl;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                this.clickListenerImpl = listenerImpl;
            }
            clickListener = listenerImpl.setListener(previousClickListener);
        } else {
            clickListener = null;
        }
        String languageString;
        String modeString;
        Drawable modeDrawable;
        int modeContainerVisibility;
        int playVisibility;
        Drawable languageDrawable;
        int pauseVisibility;
        // 0x37 is every LiveData bit plus 16 and 32. When only bit 8 is dirty, this whole block is
        // skipped, and the defaults below are never written because none of the output masks
        // match.
        if ((dirtyFlags & 0x37L) != 0L) {
            long languageFlags = dirtyFlags & 0x31L;
            if (languageFlags != 0L) {
                LiveData teachLanguage;
                if (viewModel != null) {
                    teachLanguage = viewModel.teachLanguage;
                } else {
                    teachLanguage = null;
                }
                // Registering with index 0 makes onFieldChange route teachLanguage changes to
                // onLanguageChanged; passing null drops the previous observation when there is no
                // view model.
                updateLiveDataRegistration(0, teachLanguage);
                // A null view model, a null LiveData and a null value all count as not English, so
                // the all-language text and icon are shown.
                boolean isEnglish = (teachLanguage != null ? (TeachLanguage) teachLanguage.getValue() : null) == TeachLanguage.ENGLISH;
                if (languageFlags != 0L) {
                    if (isEnglish) {
                        dirtyFlags = dirtyFlags | 0x200L | 32768L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100L | 16384L;
                    }
                }
                languageString = this.languageText.getResources().getString(isEnglish ? R.string.module_dub_language_english : R.string.module_dub_language_all);
                languageDrawable = ViewDataBinding.getDrawableFromResource(this.languageText, isEnglish ? R.drawable.module_dub_ic_language_english : R.drawable.module_dub_ic_language_all);
            } else {
                languageDrawable = null;
                languageString = null;
            }
            long modeFlags = dirtyFlags & 0x32L;
            if (modeFlags != 0L) {
                LiveData teachMode;
                if (viewModel != null) {
                    teachMode = viewModel.teachMode;
                } else {
                    teachMode = null;
                }
                updateLiveDataRegistration(1, teachMode);
                // Worked case: a null mode makes isFullMode and isOneSentence both false, so the
                // one-sentence text and icon are shown while the container stays visible.
                TeachMode mode = teachMode != null ? (TeachMode) teachMode.getValue() : null;
                boolean isFullMode = mode == TeachMode.FULL;
                boolean isOneSentence = mode == TeachMode.ONE;
                if (modeFlags != 0L) {
                    if (isFullMode) {
                        dirtyFlags = dirtyFlags | 0x800L | 131072L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x400L | 65536L;
                    }
                }
                if ((dirtyFlags & 0x32L) != 0L) {
                    dirtyFlags |= isOneSentence ? 524288L : 262144L;
                }
                modeString = this.modeText.getResources().getString(isFullMode ? R.string.module_dub_full_video : R.string.module_dub_one_sentence);
                modeDrawable = ViewDataBinding.getDrawableFromResource(this.modeText, isFullMode ? R.drawable.module_dub_ic_full_video : R.drawable.module_dub_ic_one_sentence);
                // 8 is View.GONE and 0 is View.VISIBLE, so the mode container is hidden only in
                // TeachMode.ONE.
                modeContainerVisibility = isOneSentence ? 8 : 0;
            } else {
                modeDrawable = null;
                modeString = null;
                modeContainerVisibility = 0;
            }
            long playingFlags = dirtyFlags & 0x34L;
            if (playingFlags != 0L) {
                LiveData isPlaying;
                if (viewModel != null) {
                    isPlaying = viewModel.isPlaying;
                } else {
                    isPlaying = null;
                }
                updateLiveDataRegistration(2, isPlaying);
                // safeUnbox turns a null Boolean into false, so an unset isPlaying shows play and
                // hides pause.
                boolean playing = ViewDataBinding.safeUnbox(isPlaying != null ? (Boolean) isPlaying.getValue() : null);
                if (playingFlags != 0L) {
                    if (playing) {
                        dirtyFlags = dirtyFlags | 0x80L | 8192L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40L | 4096L;
                    }
                }
                // Play and pause always take opposite visibilities: playing true gives play GONE
                // (8) and pause VISIBLE (0).
                playVisibility = playing ? 8 : 0;
                pauseVisibility = playing ? 0 : 8;
            } else {
                pauseVisibility = 0;
                playVisibility = 0;
            }
        } else {
            pauseVisibility = 0;
            languageDrawable = null;
            modeDrawable = null;
            languageString = null;
            modeString = null;
            playVisibility = 0;
            modeContainerVisibility = 0;
        }
        // Each write block checks its own mask, so a mask of 4 from isPlaying alone touches only
        // the two button visibilities.
        if ((dirtyFlags & 0x28L) != 0L) {
            this.imgBack.setOnClickListener(clickListener);
            this.pauseButton.setOnClickListener(clickListener);
            this.playButton.setOnClickListener(clickListener);
            this.maskBottom.setOnClickListener(clickListener);
            this.maskTop.setOnClickListener(clickListener);
            this.exitMask.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            this.pauseButton.setVisibility(pauseVisibility);
            this.playButton.setVisibility(playVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            this.teachModeContainer.setVisibility(modeContainerVisibility);
            TextViewBindingAdapter.setDrawableTop(this.modeText, modeDrawable);
            TextViewBindingAdapter.setText(this.modeText, modeString);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            TextViewBindingAdapter.setDrawableTop(this.languageText, languageDrawable);
            TextViewBindingAdapter.setText(this.languageText, languageString);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private View.OnClickListener listener;

        /**
         * Returns this wrapper for a non-null listener and null otherwise; each call replaces the
         * stored listener, so the reused wrapper forwards to the latest one.
         */
        public OnClickListenerImpl setListener(View.OnClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // When PatchProxy reports isSupported, the forward is skipped, but the click still
            // goes to trackViewOnClick before returning.
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4699, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Forwarding comes before tracking, so an exception thrown by the listener skips
            // trackViewOnClick.
            this.listener.onClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
