/*
 * Concrete binding for the learned-word item: setLearnCompleteWord stores the word, sets dirty bit
 * 1 and requests a rebind, and executeBindings later copies grasp progress, word, hint and
 * mastered state into the views. A long of dirty bits, guarded by synchronizing on the binding, is
 * shared between the setter, invalidateAll and executeBindings, and bit 2 forces a full refresh.
 * The setter, invalidateAll and executeBindings first let an installed Robust patch handle the
 * call.
 */
package com.fz.module.customlearn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.module.customlearn.BR;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.learncomplete.LearnCompleteWord;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ModuleCustomlearnItemLearnCompleteWordBindingImpl extends ModuleCustomlearnItemLearnCompleteWordBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Views found by id rather than by binding tag; view_line goes into slot 5 of the array
     * mapBindings returns.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        viewsWithIds.put(R.id.view_line, 5);
    }

    public ModuleCustomlearnItemLearnCompleteWordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree into an array of 6 slots, with the root at 0 and
        // the tagged or id-mapped views at their indices, which the private constructor then
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    @Override
    public void setLearnCompleteWord(LearnCompleteWord learnCompleteWord) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{learnCompleteWord}, this, changeQuickRedirect, false, 3098, new Class[]{LearnCompleteWord.class}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        this.learnCompleteWord = learnCompleteWord;
        synchronized (this) {
            // Marking under the lock pairs with the read-and-clear in executeBindings, so a set
            // that races a running bind is not lost and gets its own pass.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.learnCompleteWord);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller learns this layout has no such variable; a
        // value of the wrong type throws ClassCastException in the cast.
        if (BR.learnCompleteWord == variableId) {
            setLearnCompleteWord((LearnCompleteWord) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3096, new Class[0], Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits with the full-refresh bit, which
            // executeBindings treats the same as a changed word.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    private ModuleCustomlearnItemLearnCompleteWordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ProgressBar) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[1], (View) bindings[5]);
        // -1 sets every bit, so the binding still reports pending work if a patch intercepts
        // invalidateAll below; otherwise invalidateAll narrows it to 2.
        this.dirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // mapBindings located these views by their binding tags; clearing the tags afterwards
        // leaves them free on the views.
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.tvStatus.setTag(null);
        this.tvWord.setTag(null);
        this.tvMeaning.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3099, new Class[0], Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        long dirty;
        synchronized (this) {
            // Snapshot and reset under the lock so changes made during this pass set fresh bits
            // and schedule another rebind.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LearnCompleteWord learnCompleteWord = this.learnCompleteWord;
        int progress = 0;
        String word = null;
        String meaning = null;
        int wordVisibility = 0;
        int statusVisibility = 0;
        // bit 1: learnCompleteWord changed, bit 2: everything invalidated
        if ((dirty & 3) != 0) {
            boolean mastered = false;
            // With a null word every view is reset: progress 0, word and meaning null, and
            // mastered false, which shows tvWord and hides tvStatus.
            if (learnCompleteWord != null) {
                progress = learnCompleteWord.getGrasp();
                word = learnCompleteWord.getWord();
                meaning = learnCompleteWord.getHint();
                mastered = learnCompleteWord.isMastered();
            }
            if (mastered) {
                dirty |= 8 | 32;
            } else {
                dirty |= 4 | 16;
            }
            // Visibility values are View constants: 8 is GONE and 0 is VISIBLE. Example: a
            // mastered word gives wordVisibility 8 and statusVisibility 0, so the status label
            // replaces the word while the meaning stays shown.
            wordVisibility = mastered ? 8 : 0;
            statusVisibility = mastered ? 0 : 8;
        }
        if ((dirty & 3) != 0) {
            this.progressBar.setProgress(progress);
            this.tvStatus.setVisibility(statusVisibility);
            TextViewBindingAdapter.setText(this.tvWord, word);
            this.tvWord.setVisibility(wordVisibility);
            TextViewBindingAdapter.setText(this.tvMeaning, meaning);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
