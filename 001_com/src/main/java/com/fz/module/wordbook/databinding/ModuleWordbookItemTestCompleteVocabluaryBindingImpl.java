/*
 * Implements the test-complete vocabulary row binding with a dirty-flag scheme. setVocabulary
 * stores the value, sets bit 0x1 and requests a rebind. invalidateAll sets bit 0x2, and it runs
 * once from the constructor. executeBindings takes and clears the flags under the object's lock.
 * When either bit is set, it copies the word and translation out of the current Vocabulary into
 * the two text views. hasPendingBindings reports whether any flag is still set.
 */
package com.fz.module.wordbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.module.wordbook.BR;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.common.bean.Vocabulary;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ModuleWordbookItemTestCompleteVocabluaryBindingImpl extends ModuleWordbookItemTestCompleteVocabluaryBinding  {

     public static ChangeQuickRedirect changeQuickRedirect;

         private static final ViewDataBinding.IncludedLayouts sIncludes = null;
                private static final SparseIntArray sViewsWithIds;
                static {
                        // Puts the divider, found by R.id.viewLine, into slot 3 of the array that
                        // mapBindings fills; the constructor reads the other slots by fixed index.
                        sViewsWithIds = new SparseIntArray();
                                sViewsWithIds.put(R.id.viewLine, 3);
                                        }
                @NonNull

                private final ConstraintLayout rootLayout;

                public ModuleWordbookItemTestCompleteVocabluaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
                            // Four is the size of the bindings array: the root, the word text, the
                            // translation text and the divider.
                            this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
                                    }
                private ModuleWordbookItemTestCompleteVocabluaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
                            // Slot order matters here: bindings[2] becomes translateText and
                            // bindings[1] becomes wordText, matching the base constructor's
                            // parameter order.
                            super(bindingComponent, root, 0
                                            , (TextView) bindings[2]
                                            , (TextView) bindings[1]
                                            , (View) bindings[3]
                        );
                                    // initialize components
                        this.rootLayout = (ConstraintLayout) bindings[0];
                                // Clears the tags on the bound views once they are held in fields.
                                this.rootLayout.setTag(null);
                                        this.translateText.setTag(null);
                                        this.wordText.setTag(null);
    
                                setRootTag(root);
                                // Schedules the first bind, so the views are set even if
                                // setVocabulary is never called; a null vocabulary leaves both
                                // texts empty.
                                invalidateAll();
                                    }

                public void invalidateAll() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17647, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    synchronized(this) {
                                // Assigns rather than ORs, replacing any earlier bits. 0x2 still
                                // falls inside the 0x3 mask in executeBindings, so a full refresh
                                // follows.
                                dirtyFlags = 0x2L;
                            }         requestRebind();
                                    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than BR.vocabulary is rejected with false, so the caller can tell that this
        // binding has no such variable.
        if (BR.vocabulary == variableId) {
            setVocabulary((Vocabulary) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


                    @Override
                public boolean hasPendingBindings() {
                    synchronized(this) {
                                // A non-zero value means a bind is still owed; executeBindings
                                // resets the field to 0 when it runs.
                                if (dirtyFlags != 0) {
                                            return true;
                                                }
                                    }         return false;
                                    }

    @Override
    public void setVocabulary(@Nullable Vocabulary Vocabulary) {
        if (PatchProxy.proxy(new Object[]{Vocabulary}, this, changeQuickRedirect, false, 17649, new Class[]{Vocabulary.class}, Void.TYPE).isSupported) {
            return;
        }

        // The field is written before the flag is raised, so the next executeBindings reads the
        // new value.
        this.vocabulary = Vocabulary;
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                            }
        // The notification uses BR.vocabulary, so observers see this change under
        // "vocabulary".
        notifyPropertyChanged(BR.vocabulary);
                super.requestRebind();
            }

                @Override
                public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                            // No observable fields are tracked, so a field change never triggers a
                            // rebind here.
                            return false;
                                }

                @Override
                public void executeBindings() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17650, new Class[0], Void.TYPE).isSupported) {
                return;
            }
        long dirtyFlags = 0;
                // Flags are copied and zeroed in one locked step. A setter that runs during this
                // pass marks new work for the next pass, and that work is not wiped out.
                synchronized(this) {
                                                            dirtyFlags = this.dirtyFlags;
                                                                    this.dirtyFlags = 0;
                                        }
                Vocabulary vocabulary = this.vocabulary;
                String translateTextJavaLangStringNull = null;
                                String vocabularyWordText = null;

                // Mask 0x3 covers both reasons to refresh: bit 0x1 from setVocabulary and bit 0x2
                // from invalidateAll. With a null vocabulary both strings stay null, and the two
                // text views are set to null text.
                if ((dirtyFlags & 0x3L) != 0) {
                                    if (vocabulary != null) {
                                    // read vocabulary.translate
                        translateTextJavaLangStringNull = vocabulary.getTranslate();
                                    // read vocabulary.word
                        vocabularyWordText = vocabulary.getWord();
                                    }
                } 
                if ((dirtyFlags & 0x3L) != 0) {
                            TextViewBindingAdapter.setText(this.translateText, translateTextJavaLangStringNull);
                                    TextViewBindingAdapter.setText(this.wordText, vocabularyWordText);
                            }
            }
    // dirty flag
                private  long dirtyFlags = 0xffffffffffffffffL;
                /* flag mapping
        flag 0 (0x1L): vocabulary
        flag 1 (0x2L): null
    flag mapping end*/
    }
