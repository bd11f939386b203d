/*
 * Implements the vocabulary row binding. Two setters store the item or click listener, and each
 * raises its own dirty bit: 0x1 for the item and 0x2 for the listener. invalidateAll raises 0x4,
 * and it runs once from the constructor. executeBindings takes and clears the bits under the lock.
 * It then refreshes only what changed: item fields and visibilities under mask 0x5, and the button
 * listeners under mask 0x6. Clicks go through a reused OnClickListenerImpl, which calls the
 * supplied listener and then reports the click to SensorsDataAutoTrackHelper.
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

import com.fz.lib.ui.widget.GradientTextView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.wordbook.BR;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.vocabulary.VocabularyItem;
import com.fz.module.wordbook.vocabulary.VocabularyStatus;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleWordbookItemVocabularyBindingImpl extends ModuleWordbookItemVocabularyBinding  {

     public static ChangeQuickRedirect changeQuickRedirect;

         private static final ViewDataBinding.IncludedLayouts sIncludes = null;
                private static final SparseIntArray sViewsWithIds;
                static {
                        sViewsWithIds = new SparseIntArray();
                                // Places the divider found by R.id.viewLine into slot 7 of the
                                // bindings array read by the constructor.
                                sViewsWithIds.put(R.id.viewLine, 7);
                                        }
                @NonNull

                private final ConstraintLayout rootLayout;
                // cached wrapper around the click listener
                private OnClickListenerImpl clickListenerImpl;

                public ModuleWordbookItemVocabularyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
                            // Eight slots: the root at 0, then the word, phonetic and translation
                            // texts, the review and learn buttons, the mastery text and the
                            // divider.
                            this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
                                    }
                private ModuleWordbookItemVocabularyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
                            // bindings[5] becomes learnButton and bindings[4] becomes
                            // reviewButton; swapping these indexes would swap which button each
                            // status shows.
                            super(bindingComponent, root, 0
                                            , (GradientTextView) bindings[5]
                                            , (GradientTextView) bindings[4]
                                            , (TextView) bindings[6]
                                            , (TextView) bindings[2]
                                            , (TextView) bindings[3]
                                            , (TextView) bindings[1]
                                            , (View) bindings[7]
                        );
                                    // initialize components
                        this.rootLayout = (ConstraintLayout) bindings[0];
                                // Clears the tags on every bound view now held in a field; the
                                // divider's tag is left as is.
                                this.rootLayout.setTag(null);
                                        this.learnButton.setTag(null);
                                        this.reviewButton.setTag(null);
                                        this.masteryText.setTag(null);
                                        this.phoneticText.setTag(null);
                                        this.translateText.setTag(null);
                                        this.wordText.setTag(null);
    
                                setRootTag(root);
                                // Forces the first bind, so visibilities and listeners are set
                                // even before setItem or setClickListener is called.
                                invalidateAll();
                                    }

                public void invalidateAll() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17662, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    synchronized(this) {
                                // Assigns rather than ORs. 0x4 lies in both masks, 0x5 and 0x6, so
                                // the next executeBindings refreshes the item views and the
                                // listeners.
                                dirtyFlags = 0x4L;
                            }         requestRebind();
                                    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Two variable ids are accepted; any other id returns false, and no state changes.
        if (BR.item == variableId) {
            setItem((VocabularyItem) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


                    @Override
                public boolean hasPendingBindings() {
                    synchronized(this) {
                                if (dirtyFlags != 0) {
                                            return true;
                                                }
                                    }         return false;
                                    }

    @Override
    public void setItem(@Nullable VocabularyItem Item) {
        if (PatchProxy.proxy(new Object[]{Item}, this, changeQuickRedirect, false, 17664, new Class[]{VocabularyItem.class}, Void.TYPE).isSupported) {
            return;
        }

        this.item = Item;
                synchronized(this) {
                        // Bit 0x1 belongs only to mask 0x5, so a new item refreshes the texts and
                        // visibilities but leaves the button listeners as they are.
                        dirtyFlags |= 0x1L;
                            }
        notifyPropertyChanged(BR.item);
                super.requestRebind();
            }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 17665, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }

        this.clickListener = ClickListener;
                synchronized(this) {
                        // Bit 0x2 belongs only to mask 0x6, so a new listener rebinds the buttons
                        // without reformatting any text.
                        dirtyFlags |= 0x2L;
                            }
        notifyPropertyChanged(BR.clickListener);
                super.requestRebind();
            }

                @Override
                public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                            return false;
                                }

                @Override
                public void executeBindings() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17666, new Class[0], Void.TYPE).isSupported) {
                return;
            }
        long dirtyFlags = 0;
                // Copying and zeroing under the lock keeps a concurrent setter's bit for the next
                // pass, so it is not cleared by this one.
                synchronized(this) {
                                                            dirtyFlags = this.dirtyFlags;
                                                                    this.dirtyFlags = 0;
                                        }
                VocabularyItem item = this.item;
                                View.OnClickListener clickListener = this.clickListener;
                            String itemGetWord = null;
                String phoneticTextAndroidStringModuleWordbookPhoneticPhoneticText = null;
                int learnButtonAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
                String itemGetTranslate = null;
                String itemGetPhonetic = null;
                int itemGetMastery = 0;
                int reviewButtonAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
                int phoneticTextAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
                String masteryTextAndroidStringModuleWordbookMasteryItemGetMastery = null;
                int masteryTextAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
                VocabularyStatus itemGetStatus = null;
                boolean itemGetPhoneticEmpty = false;
                OnClickListenerImpl clickListenerOnClick = null;

        // With a null item, every read below is skipped: the strings stay null, mastery stays 0
        // and status stays null.
        if ((dirtyFlags & 0x5L) != 0) {
                                    if (item != null) {
                                    // read item.word
                        itemGetWord = item.getWord();
                                    // read item.translate
                        itemGetTranslate = item.getTranslate();
                                    // read item.phonetic
                        itemGetPhonetic = item.getPhonetic();
                                    // read item.mastery
                        itemGetMastery = item.getMastery();
                                    // read item.status
                        itemGetStatus = item.getStatus();
                                    }
                            // The phonetic text's visibility depends only on this check, not on
                            // whether the item is null.
                            itemGetPhoneticEmpty = FZUtils.isEmpty(itemGetPhonetic);
                            // Both strings are formatted from resources on every item refresh,
                            // including when the phonetic line ends up hidden.
                            phoneticTextAndroidStringModuleWordbookPhoneticPhoneticText = this.phoneticText.getResources().getString(R.string.module_wordbook_phonetic, itemGetPhonetic);
                                    masteryTextAndroidStringModuleWordbookMasteryItemGetMastery = this.masteryText.getResources().getString(R.string.module_wordbook_mastery, itemGetMastery);
                                    // Only these two status comparisons drive the layout. A null
                                    // status matches neither.
                                    boolean reviewButtonAndroidViewViewVISIBLEAndroidViewViewGONEItemGetStatusMASTER = itemGetStatus == VocabularyStatus.MASTER;
                                    boolean itemGetStatusLEARNING = itemGetStatus == VocabularyStatus.LEARNING;
                                    if ((dirtyFlags & 0x5L) != 0) {
                            // These bits are ORed into the local copy only. The checks later in
                            // this method test masks 0x5 and 0x6, which these bits do not reach.
                            dirtyFlags |= reviewButtonAndroidViewViewVISIBLEAndroidViewViewGONEItemGetStatusMASTER ? (0x100L | 0x400L) : (0x80L | 0x200L);
                        }
                    if ((dirtyFlags & 0x5L) != 0) {
                            dirtyFlags |= itemGetPhoneticEmpty ? 0x10L : 0x8L;
                        }
                    if ((dirtyFlags & 0x5L) != 0) {
                            dirtyFlags |= itemGetStatusLEARNING ? 0x40L : 0x20L;
                        }

                            // 0 is View.VISIBLE and 0x8 is View.GONE. For a MASTER item the learn
                            // button shows and the review button is hidden. Any other status, null
                            // included, gives the reverse.
                            learnButtonAndroidViewViewVISIBLEAndroidViewViewGONE = (reviewButtonAndroidViewViewVISIBLEAndroidViewViewGONEItemGetStatusMASTER) ? 0 : 0x8;
                                                reviewButtonAndroidViewViewGONEAndroidViewViewVISIBLE = (reviewButtonAndroidViewViewVISIBLEAndroidViewViewGONEItemGetStatusMASTER) ? 0x8 : 0;
                                // Hides the phonetic line when FZUtils.isEmpty reports the
                                // phonetic empty; otherwise it shows the formatted string.
                                phoneticTextAndroidViewViewVISIBLEAndroidViewViewGONE = (itemGetPhoneticEmpty) ? 0x8 : 0;
                                                // The mastery line shows only for LEARNING items.
                                                // MASTER, other statuses and a null item hide it.
                                                masteryTextAndroidViewViewVISIBLEAndroidViewViewGONE = (itemGetStatusLEARNING) ? 0 : 0x8;
                                }
                // Mask 0x6 means the listener changed or everything was invalidated. A null
                // listener leaves clickListenerOnClick null, so both buttons lose their listener.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (clickListener != null) {
                        // wrap the listener so that clicks are also tracked
                        if (clickListenerImpl == null) {
                            clickListenerImpl = new OnClickListenerImpl();
                        }
                        // One wrapper instance is created lazily and then reused. Each pass swaps
                        // the listener inside it instead of allocating a new wrapper.
                        clickListenerOnClick = clickListenerImpl.setListener(clickListener);
                    }
                }
                // Both buttons get the same wrapper, so one listener handles learn and review
                // clicks and has to tell them apart by the view it receives.
                if ((dirtyFlags & 0x6L) != 0) {
                            this.learnButton.setOnClickListener(clickListenerOnClick);
                                    this.reviewButton.setOnClickListener(clickListenerOnClick);
                            }
        // Every item-derived view is set in one block, so a refresh for a new item never leaves
        // texts and visibilities out of step.
        if ((dirtyFlags & 0x5L) != 0) {
                            this.learnButton.setVisibility(learnButtonAndroidViewViewVISIBLEAndroidViewViewGONE);
                                    this.reviewButton.setVisibility(reviewButtonAndroidViewViewGONEAndroidViewViewVISIBLE);
                                    this.masteryText.setVisibility(masteryTextAndroidViewViewVISIBLEAndroidViewViewGONE);
                                    TextViewBindingAdapter.setText(this.masteryText, masteryTextAndroidStringModuleWordbookMasteryItemGetMastery);
                                    TextViewBindingAdapter.setText(this.phoneticText, phoneticTextAndroidStringModuleWordbookPhoneticPhoneticText);
                                    this.phoneticText.setVisibility(phoneticTextAndroidViewViewVISIBLEAndroidViewViewGONE);
                                    TextViewBindingAdapter.setText(this.translateText, itemGetTranslate);
                                    TextViewBindingAdapter.setText(this.wordText, itemGetWord);
                            }
            }
                /**
                 * Forwards each click to the listener it currently holds. The binding keeps one
                 * instance of it and reuses it across rebinds.
                 */
                public static class OnClickListenerImpl implements View.OnClickListener{
                    public static ChangeQuickRedirect changeQuickRedirect;
                    private View.OnClickListener listener;
                        public OnClickListenerImpl setListener(View.OnClickListener value){
                            this.listener = value;
                                    // A null value yields null, so the caller installs no listener
                                    // rather than a wrapper that would call a null one.
                                    return value == null ? null : this;
                                        }

                    @Override

                @SensorsDataInstrumented
                public void onClick(View view) {
                    // When PatchProxy handles the call, the click is still reported to the
                    // tracker, but the wrapped listener is not called.
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17667, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            // The supplied listener runs before the tracker is told of the click.
            listener.onClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }     }
    // dirty flag
                private  long dirtyFlags = 0xffffffffffffffffL;
                /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
    }
