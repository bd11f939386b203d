/*
 * Fills a warm-up paragraph item from three variables. The WarmUpParagraph supplies the title,
 * translation and image URL, plus the strings that decide which media views show; the hidden flag
 * can force the play icon off; the loader options steer the image load. Each setter stores its
 * value, sets its own bit in mDirtyFlags (1 paragraph, 2 hidden, 4 loader options, with 8 set by
 * invalidateAll) and requests a rebind. executeBindings takes and clears those bits under the
 * lock, then updates only the views whose inputs are covered by the set bits.
 */
package com.fz.module.lightlesson.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.lib.imageloader.ImageViewBindingAdapter;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.BR;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.ui.RoundPlayerView;
import com.fz.module.lightlesson.lessonWarmUp.data.WarmUpParagraph;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ModuleLightlessonItemWarmUpParagraphBindingImpl extends ModuleLightlessonItemWarmUpParagraphBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    /**
     * Pending-change bits, touched only inside synchronized(this).
     */
    private long mDirtyFlags;

    static {
        // Lists views that have no binding expression: the scroll view lands in slot 8 of the
        // 9-slot array from mapBindings, which the private constructor reads.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.sv_content, 8);
    }

    public ModuleLightlessonItemWarmUpParagraphBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override // com.fz.module.lightlesson.databinding.ModuleLightlessonItemWarmUpParagraphBinding
    public void setWarmUpParagraph(WarmUpParagraph warmUpParagraph) {
        if (PatchProxy.proxy(new Object[]{warmUpParagraph}, this, changeQuickRedirect, false, 8454, new Class[]{WarmUpParagraph.class}, Void.TYPE).isSupported) {
            return;
        }
        this.warmUpParagraph = warmUpParagraph;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.warmUpParagraph);
        super.requestRebind();
    }

    @Override // com.fz.module.lightlesson.databinding.ModuleLightlessonItemWarmUpParagraphBinding
    public void setHidden(Boolean hidden) {
        if (PatchProxy.proxy(new Object[]{hidden}, this, changeQuickRedirect, false, 8455, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mHidden = hidden;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.hidden);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8452, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Overwrites the flags with bit 8, which every mask in executeBindings (13, 11, 9)
            // includes, so all views are refreshed.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    private ModuleLightlessonItemWarmUpParagraphBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order from mapBindings: 0 root, 1 playerView, 2 viewDivider, 3 ivImage, 4 ivIcon, 5
        // ivIconTop, 6 title, 7 subtitle, 8 scroll view.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (ImageView) bindings[3], (ImageView) bindings[4], (RoundPlayerView) bindings[1], (ScrollView) bindings[8], (TextView) bindings[6], (TextView) bindings[7], (View) bindings[2]);
        // All bits stay set until invalidateAll below leaves only bit 8.
        this.mDirtyFlags = -1L;
        this.ivIconTop.setTag(null);
        this.ivImage.setTag(null);
        this.ivIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playerView.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.viewDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // com.fz.module.lightlesson.databinding.ModuleLightlessonItemWarmUpParagraphBinding
    public void setLoaderOptions(LoaderOptions loaderOptions) {
        if (PatchProxy.proxy(new Object[]{loaderOptions}, this, changeQuickRedirect, false, 8456, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        this.loaderOptions = loaderOptions;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.loaderOptions);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8457, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        WarmUpParagraph warmUpParagraph = this.warmUpParagraph;
        Boolean bool = this.mHidden;
        LoaderOptions loaderOptions = this.loaderOptions;
        String audio = null;
        String imageUrl = null;
        String title = null;
        String subtitle = null;
        int ivIconTopVisibility = 0;
        int playerViewVisibility = 0;
        int ivImageVisibility = 0;
        boolean hasAudio = false;
        boolean audioEmpty = false;
        boolean hasImage = false;
        // dirty flags: 1 = paragraph, 2 = hidden, 4 = loader options, 8 = invalidate all
        if ((j & 13) != 0) {
            // Mask 9 means the paragraph changed or everything is invalidated; a loader-options
            // change alone (bit 4) passes the outer mask 13 only so that the image load reruns.
            if ((j & 9) != 0) {
                String icon = null;
                if (warmUpParagraph != null) {
                    // ivIconTop is the audio button; the player view and its play icon belong to the video
                    icon = warmUpParagraph.getAudio();
                    title = warmUpParagraph.getText();
                    audio = warmUpParagraph.getVideo();
                    subtitle = warmUpParagraph.getTranslation();
                }
                // Null or empty strings count as absent, giving visibility 8 (GONE) instead of 0
                // (VISIBLE). For example, an empty getAudio() and a non-empty getVideo() hide
                // ivIconTop and show playerView.
                boolean hasIcon = !FZUtils.isNullOrEmpty(icon);
                audioEmpty = FZUtils.isNullOrEmpty(audio);
                hasAudio = !audioEmpty;
                if ((j & 9) != 0) {
                    j = hasIcon ? j | 32 : j | 16;
                }
                if ((j & 9) != 0) {
                    j = hasAudio ? j | 128 | 8192 : j | 64 | 4096;
                }
                ivIconTopVisibility = hasIcon ? 0 : 8;
                playerViewVisibility = hasAudio ? 0 : 8;
            }
            // The URL is read whenever bit 1, 4 or 8 is set, because the image load below also
            // reruns when only the loader options change; a null paragraph gives a null URL.
            if (warmUpParagraph != null) {
                imageUrl = warmUpParagraph.getPic();
            }
            if ((j & 9) != 0) {
                hasImage = !FZUtils.isNullOrEmpty(imageUrl);
                if ((j & 9) != 0) {
                    j = hasImage ? j | 512 : j | 256;
                }
                ivImageVisibility = hasImage ? 0 : 8;
            }
        }
        boolean hidden = false;
        // Mask 11 covers the paragraph, hidden and invalidate-all bits; a null hidden flag unboxes
        // to false.
        if ((j & 11) != 0) {
            hidden = ViewDataBinding.safeUnbox(bool);
            if ((j & 11) != 0) {
                j = hidden ? j | 32768 : j | 16384;
            }
        }
        // Bit 16384 is set only when hidden is false. In that case audioEmpty must reflect the
        // current video even when only the hidden flag changed and the paragraph block above was
        // skipped. When hidden is true the check is not needed, because the icon is hidden anyway.
        if ((j & 16384) != 0) {
            audioEmpty = FZUtils.isNullOrEmpty(warmUpParagraph != null ? warmUpParagraph.getVideo() : audio);
        }
        int viewDividerVisibility = 0;
        if ((j & 9) != 0) {
            // The divider shows when there is a video or an image: for example, no video and a
            // non-empty pic gives VISIBLE, while neither gives GONE.
            boolean hasAudioOrImage = hasImage;
            if (hasAudio) {
                hasAudioOrImage = true;
            }
            if ((j & 9) != 0) {
                j = hasAudioOrImage ? j | 2048 : j | 1024;
            }
            viewDividerVisibility = hasAudioOrImage ? 0 : 8;
        }
        int ivIconVisibility = 0;
        if ((j & 11) != 0) {
            // ivIcon is GONE when hidden is true or the video string is empty, so hidden false
            // with a non-empty video is the only case that shows it.
            boolean iconHidden = audioEmpty;
            if (hidden) {
                iconHidden = true;
            }
            ivIconVisibility = iconHidden ? 8 : 0;
            if ((j & 11) != 0) {
                j = iconHidden ? j | 131072 : j | 65536;
            }
        }
        if ((j & 9) != 0) {
            this.ivIconTop.setVisibility(ivIconTopVisibility);
            this.ivImage.setVisibility(ivImageVisibility);
            this.playerView.setVisibility(playerViewVisibility);
            TextViewBindingAdapter.setText(this.tvTitle, title);
            TextViewBindingAdapter.setText(this.tvSubtitle, subtitle);
            this.viewDivider.setVisibility(viewDividerVisibility);
        }
        if ((j & 13) != 0) {
            // Reloads whenever the URL's source or the loader options changed, passing both
            // current values.
            ImageViewBindingAdapter.loadImage(this.ivImage, imageUrl, loaderOptions);
        }
        if ((j & 11) != 0) {
            this.ivIcon.setVisibility(ivIconVisibility);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        // Nothing observable is registered (the constructor passes 0), so field changes never
        // force a rebind.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.warmUpParagraph == variableId) {
            setWarmUpParagraph((WarmUpParagraph) variable);
        } else if (BR.hidden == variableId) {
            setHidden((Boolean) variable);
        } else if (BR.loaderOptions == variableId) {
            setLoaderOptions((LoaderOptions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
