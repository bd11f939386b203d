/*
 * Binds one learning-video list item: it holds a LoaderOptions and a LearningVideo, and shows the
 * video's picture in ivCover and its title in tvTitle. Each setter stores its value, sets a dirty
 * bit and requests a rebind. executeBindings later takes and clears the bits under the instance
 * lock and writes only the views those bits touch. Bit 0x1 marks new loader options, 0x2 a new
 * video and 0x4 a full invalidation, which the constructor triggers so the first pass fills both
 * views.
 */
package com.fz.module.customlearn.databinding;

import com.fz.module.customlearn.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.customlearn.learnhome.LearningVideo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ModuleCustomlearnItemLearningVideoBindingImpl extends ModuleCustomlearnItemLearningVideoBinding {
    /**
     * When a patch installs a redirect here, PatchProxy.proxy may report isSupported, and each
     * guarded method then returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = null;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x4; it is read and written only inside synchronized (this)
     * blocks.
     */
    private long dirtyFlags = -1L;
    public ModuleCustomlearnItemLearningVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 is the root layout, and slots 1 and 2 hold
        // the image and text views that the private constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    @Override
    public void setLoaderOptions(LoaderOptions loaderOptions) {
        if (PatchProxy.proxy(new Object[]{loaderOptions}, this, changeQuickRedirect, false, 3121, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        this.loaderOptions = loaderOptions;
        // The bit is ORed in, so a pending video change (0x2) survives a later options change
        // until the next pass.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.fz.module.customlearn.BR.loaderOptions);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare, leaving the variable unset.
        if (BR.loaderOptions == variableId) {
            setLoaderOptions((LoaderOptions) variable);
        } else if (BR.learningVideo == variableId) {
            setLearningVideo((LearningVideo) variable);
        } else {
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3119, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
                // This is an assignment, not an OR: 0x4 alone falls inside both masks used in
                // executeBindings, so every view is rewritten on the next pass.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private ModuleCustomlearnItemLearningVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.ivCover.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes both views even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void setLearningVideo(LearningVideo learningVideo) {
        if (PatchProxy.proxy(new Object[]{learningVideo}, this, changeQuickRedirect, false, 3122, new Class[]{LearningVideo.class}, Void.TYPE).isSupported) {
            return;
        }
        this.learningVideo = learningVideo;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.fz.module.customlearn.BR.learningVideo);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3123, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setter that runs after this point sets fresh bits
        // and schedules another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.fz.lib.imageloader.LoaderOptions loaderOptions = this.loaderOptions;
        java.lang.String learningVideoPic = null;
        com.fz.module.customlearn.learnhome.LearningVideo learningVideo = this.learningVideo;
        java.lang.String learningVideoTitle = null;

        // Mask 0x7 means any change. The cover depends on both the options and the video, so it is
        // reloaded on each. Example: calling only setLoaderOptions (flags 0x1) reloads the image
        // with the current pic but skips the title read and leaves tvTitle alone.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null video both strings stay null, so loadImage gets a null pic and
                // tvTitle is given null text.
                if (learningVideo != null) {
                    if ((dirtyFlags & 0x6L) != 0) {
                        // read learningVideo.title
                        learningVideoTitle = learningVideo.getTitle();
                    }
                    // read learningVideo.pic
                    learningVideoPic = learningVideo.getPic();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            com.fz.lib.imageloader.ImageViewBindingAdapter.loadImage(this.ivCover, learningVideoPic, loaderOptions);
        }
        // Only a video change or a full invalidation (0x2 or 0x4) touches the title, matching the
        // guarded read above.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, learningVideoTitle);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
