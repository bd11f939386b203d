/*
 * Concrete binding that copies LiveData values from the view model into the views and forwards
 * clicks from two of them to a supplied listener. Several events set bits in dirtyFlags and
 * request a rebind: setting the view model or the listener, invalidating, or a value change in any
 * of five observed LiveData sources. executeBindings later takes and clears those bits under the
 * lock and recomputes only the views whose mask contains a set bit. While reading each LiveData it
 * re-registers that source in a numbered slot, and onFieldChange maps the same slot number back to
 * a dirty bit, so slot numbers must agree between the two methods.
 */
package com.prilavex.peiyin.databinding;

import com.prilavex.peiyin.BR;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import refactor.business.me.model.bean.FZPersonSpace;
import refactor.business.me.myCenter.LoadingState;
import refactor.business.me.myCenter.MyCenterBindingAdapter;
import refactor.business.me.myCenter.MyCenterViewModel;
import com.fz.module.dub.common.ui.MySwipeRefreshRecyclerView;

public class FragmentMyCenterBindingImpl extends FragmentMyCenterBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids that carry no binding expressions to their slot in the bindings array. This
     * lets mapBindings locate them by id so the constructor can still expose them as fields.
     */
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    /**
     * Created on the first bind with a non-null listener and reused afterwards; only the listener
     * it wraps changes.
     */
    private FragmentMyCenterBindingImpl.OnClickListenerImpl clickListenerImpl;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    static {
        // Views without bindings, mapped to their index in the bindings array
        viewIdsMap.put(2131297891, 6);
        viewIdsMap.put(2131302794, 7);
        viewIdsMap.put(2131302369, 8);
    }

    public FragmentMyCenterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0, five bound views at 1 to 5, and the three id-mapped views at
        // 6 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdsMap));
    }

    private FragmentMyCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as localFieldCount, one for each LiveData slot used in executeBindings. Slot 6
        // becomes bannerImage, 7 headerView and 8 subtitleText.
        super(bindingComponent, root, 5, (ImageView)bindings[5], (ImageView)bindings[2], (ImageView)bindings[4], (ImageView)bindings[6], (MySwipeRefreshRecyclerView)bindings[1], (TextView)bindings[3], (TextView)bindings[8], (View)bindings[7]);
        // The tags that mapBindings used to find the bound views are cleared once the views are
        // captured.
        this.avatarButton.setTag((Object)null);
        this.msgCountIcon.setTag((Object)null);
        this.talentStatusIcon.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.refreshRecyclerView.setTag((Object)null);
        this.msgCountText.setTag((Object)null);
        // setRootTag ties the root view to this binding, and invalidateAll queues the first full
        // bind.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19817, new Class[0], Void.TYPE).isSupported) {
            synchronized(this) {
                // Assigns rather than ORs. Bit 256 alone is enough because every view mask in
                // executeBindings includes it, so it forces every view to be recomputed.
                this.dirtyFlags = 256L;
            }

            this.requestRebind();
        }
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true only for the two variable ids this layout declares. Any other id leaves the
    // binding untouched and returns false.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
        setViewModel((refactor.business.me.myCenter.MyCenterViewModel) variable);
    }
    else if (BR.clickListener == variableId) {
        setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        Object[] args = new Object[]{localFieldId, object, fieldId};
        PatchProxyResult proxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 19821, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean)proxyResult.result;
        } else {
            // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 person
            // space, 1 loading state, 2 data list, 3 message count, 4 show-message-count flag. A
            // true return tells the runtime to schedule a rebind.
            switch(localFieldId) {
                case 0:
                    return this.onChangePersonSpace((MutableLiveData)object, fieldId);
                case 1:
                    return this.onChangeLoadingState((MutableLiveData)object, fieldId);
                case 2:
                    return this.onChangeDataList((MutableLiveData)object, fieldId);
                case 3:
                    return this.onChangeMsgCount((MutableLiveData)object, fieldId);
                case 4:
                    return this.onChangeShowMsgCount((MutableLiveData)object, fieldId);
                default:
                    return false;
            }
        }
    }

    /**
     * Each onChange handler accepts only fieldId 0, which is how a LiveData value change arrives.
     * It ORs in its own bit, so several changes before one rebind merge into a single pass.
     */
    private boolean onChangePersonSpace(MutableLiveData<FZPersonSpace> localFieldId, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
    }

    private boolean onChangeLoadingState(MutableLiveData<LoadingState> localFieldId, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
    }

    private boolean onChangeDataList(MutableLiveData<List<Object>> localFieldId, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
    }

    private boolean onChangeMsgCount(MutableLiveData<Integer> localFieldId, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
    }

    private boolean onChangeShowMsgCount(MutableLiveData<Boolean> localFieldId, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        }
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // Stores the listener and sets bit 64, so only the click wiring (mask 320 = 256 + 64) is
        // redone. It then notifies observers of this variable before requesting a rebind.
        if (!PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 19819, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE).isSupported) {
            this.clickListener = ClickListener;
            synchronized(this) {
                this.dirtyFlags |= 64L;
            }

            this.notifyPropertyChanged(6);
            super.requestRebind();
        }
    }

    @Override
    public void setViewModel(MyCenterViewModel ViewModel) {
        // Bit 128 is in every view model mask, so replacing the view model re-reads and
        // re-registers all five LiveData sources. With a null view model every source is null, and
        // the LiveData values fall back to null, 0 or false.
        if (!PatchProxy.proxy(new Object[]{ViewModel}, this, changeQuickRedirect, false, 19820, new Class[]{MyCenterViewModel.class}, Void.TYPE).isSupported) {
            this.viewModel = ViewModel;
            synchronized(this) {
                this.dirtyFlags |= 128L;
            }

            this.notifyPropertyChanged(84);
            super.requestRebind();
        }
    }

    @Override
    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19822, new Class[0], Void.TYPE).isSupported) {
            long dirtyFlags = 0L;
            synchronized(this) {
                // Snapshot and clear under the lock. Changes arriving during this pass then set
                // fresh bits and cause another rebind instead of being lost.
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0L;
            }

            // Dirty bits: 1 person space, 2 loading state, 4 data list, 8 message count,
            // 16 message count flag, 64 click listener, 128 view model
            android.view.View.OnClickListener clickListener = this.clickListener;
            MyCenterViewModel viewModel = this.viewModel;
            FragmentMyCenterBindingImpl.OnClickListenerImpl clickListenerValue = null;
            FZPersonSpace personSpaceLiveDataValue = null;
            String personSpaceDav = null;
            LoadingState loadingStateLiveDataValue = null;
            List<Object> dataListLiveDataValue = null;
            LiveData<FZPersonSpace> personSpace = null;
            LiveData<LoadingState> loadingState = null;
            LiveData<List<Object>> dataList = null;
            boolean personSpaceIsNotNullOrEmpty = false;
            int personSpaceDvType = 0;
            int personSpaceTalentStatus = 0;
            LiveData<Integer> msgCountLiveData = null;
            LiveData<Boolean> showMsgCount = null;
            boolean showMsgCountLiveDataValue = false;
            int msgCountLiveDataValue = 0;
            int showMsgCountVis = 0;
            // 415 is the union of bits 1, 2, 4, 8, 16, 128 and 256. Each inner block reads one
            // LiveData when its own bit, the view model bit or the invalidate bit is set; for
            // example, person space uses 385 = 256 + 128 + 1.
            if ((dirtyFlags & 415L) != 0L) {
                if ((dirtyFlags & 385L) != 0L) {
                    if (viewModel != null) {
                        personSpace = viewModel.getPersonSpace();
                    }

                    // Registering even when personSpace is null drops any observer left on a
                    // previous view model's LiveData, so that old source no longer marks this
                    // binding dirty.
                    this.updateLiveDataRegistration(0, personSpace);
                    if (personSpace != null) {
                        personSpaceLiveDataValue = (FZPersonSpace)personSpace.getValue();
                    }

                    if (personSpaceLiveDataValue != null) {
                        personSpaceDvType = personSpaceLiveDataValue.dv_type;
                        personSpaceTalentStatus = personSpaceLiveDataValue.talent_status;
                        personSpaceDav = personSpaceLiveDataValue.dav;
                    }

                    // With no person space loaded, personSpaceDav stays null, dvType and
                    // talentStatus stay 0, and the flag is computed from that null.
                    personSpaceIsNotNullOrEmpty = !FZUtils.isNullOrEmpty(personSpaceDav);
                }

                if ((dirtyFlags & 386L) != 0L) {
                    if (viewModel != null) {
                        loadingState = viewModel.getLoadingState();
                    }

                    this.updateLiveDataRegistration(1, loadingState);
                    if (loadingState != null) {
                        loadingStateLiveDataValue = (LoadingState)loadingState.getValue();
                    }
                }

                if ((dirtyFlags & 388L) != 0L) {
                    if (viewModel != null) {
                        dataList = viewModel.getDataList();
                    }

                    this.updateLiveDataRegistration(2, dataList);
                    if (dataList != null) {
                        dataListLiveDataValue = (List)dataList.getValue();
                    }
                }

                if ((dirtyFlags & 392L) != 0L) {
                    if (viewModel != null) {
                        msgCountLiveData = viewModel.getMsgCount();
                    }

                    this.updateLiveDataRegistration(3, msgCountLiveData);
                    if (msgCountLiveData != null) {
                        Integer msgCountLiveDataValueTemp = (Integer)msgCountLiveData.getValue();
                        // safeUnbox turns a null Integer into 0, so an unset count reads as zero.
                        msgCountLiveDataValue = safeUnbox(msgCountLiveDataValueTemp);
                    }
                }

                // Mask 408 covers both the flag bit 16 and the count bit 8, because the talent
                // status icon's visibility depends on both values. The text visibility below uses
                // the narrower mask 400 and ignores count changes.
                if ((dirtyFlags & 408L) != 0L) {
                    if (viewModel != null) {
                        showMsgCount = viewModel.getIsShowMsgCount();
                    }

                    this.updateLiveDataRegistration(4, showMsgCount);
                    if (showMsgCount != null) {
                        Boolean showMsgCountValue = (Boolean)showMsgCount.getValue();
                        showMsgCountLiveDataValue = safeUnbox(showMsgCountValue);
                    }

                    if ((dirtyFlags & 400L) != 0L) {
                        if (showMsgCountLiveDataValue) {
                            dirtyFlags |= 1024L;
                        } else {
                            dirtyFlags |= 512L;
                        }
                    }

                    // Bit 8192 marks the case where the flag is false, and the next block uses it
                    // to decide whether the count must be read. Bit 16384 marks the opposite case.
                    if ((dirtyFlags & 408L) != 0L) {
                        if (showMsgCountLiveDataValue) {
                            dirtyFlags |= 16384L;
                        } else {
                            dirtyFlags |= 8192L;
                        }
                    }

                    if ((dirtyFlags & 400L) != 0L) {
                        // 0 and 8 are View.VISIBLE and View.GONE. The count text shows only while
                        // the flag is true, and a null flag unboxes to false and hides it.
                        showMsgCountVis = showMsgCountLiveDataValue ? 0 : 8;
                    }
                }
            }

            // Only evaluated while the message count itself is not shown
            boolean hideMsgCountIcon = false;
            // Reads the count again because the earlier read runs only under mask 392. Without it,
            // a change to the flag alone (bit 16) would leave the count at its default of 0 here.
            if ((dirtyFlags & 8192L) != 0L) {
                if (viewModel != null) {
                    msgCountLiveData = viewModel.getMsgCount();
                }

                this.updateLiveDataRegistration(3, msgCountLiveData);
                if (msgCountLiveData != null) {
                    Integer msgCountLiveDataValueTemp = (Integer)msgCountLiveData.getValue();
                    msgCountLiveDataValue = safeUnbox(msgCountLiveDataValueTemp);
                }

                hideMsgCountIcon = msgCountLiveDataValue == 0;
            }

            int msgCountIconVis = 0;
            if ((dirtyFlags & 408L) != 0L) {
                // The talent status icon is hidden when the flag is true or the count is 0. With
                // the flag false and count 3 the result is false, so the icon is VISIBLE. With the
                // flag false and count 0 it is GONE, and with the flag true it is GONE without the
                // count being read.
                hideMsgCountIcon = showMsgCountLiveDataValue || hideMsgCountIcon;
                if ((dirtyFlags & 408L) != 0L) {
                    if (hideMsgCountIcon) {
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }

                msgCountIconVis = hideMsgCountIcon ? 8 : 0;
            }

            // Runs on a new listener (64) or a full invalidate (256). The shared wrapper yields
            // null for a null listener, so both views lose their click handler rather than keeping
            // the old one.
            if ((dirtyFlags & 320L) != 0L) {
                if (clickListener != null) {
                    if (this.clickListenerImpl == null) {
                        this.clickListenerImpl = new FragmentMyCenterBindingImpl.OnClickListenerImpl();
                    }

                    clickListenerValue = this.clickListenerImpl.setListener(clickListener);
                }

                this.avatarButton.setOnClickListener(clickListenerValue);
                this.msgCountIcon.setOnClickListener(clickListenerValue);
            }

            if ((dirtyFlags & 385L) != 0L) {
                // Recomputed only on person space, view model or invalidate bits. When no person
                // space is loaded, the adapter receives 0 for both the type and the talent status.
                MyCenterBindingAdapter.setIconResource(this.avatarButton, personSpaceIsNotNullOrEmpty, personSpaceDvType, personSpaceTalentStatus);
            }

            if ((dirtyFlags & 408L) != 0L) {
                this.talentStatusIcon.setVisibility(msgCountIconVis);
            }

            if ((dirtyFlags & 388L) != 0L) {
                // The list and the loading state have separate bits, so a new list does not
                // reapply the loading state to the same recycler view, and the reverse also holds.
                MyCenterBindingAdapter.setRefreshItems(this.refreshRecyclerView, dataListLiveDataValue);
            }

            if ((dirtyFlags & 386L) != 0L) {
                MyCenterBindingAdapter.setLoadingState(this.refreshRecyclerView, loadingStateLiveDataValue);
            }

            if ((dirtyFlags & 400L) != 0L) {
                this.msgCountText.setVisibility(showMsgCountVis);
            }

            if ((dirtyFlags & 392L) != 0L) {
                // The badge text is refreshed on count changes even while the text is GONE, so it
                // is already current when the flag turns true.
                MyCenterBindingAdapter.setBadgeCount(this.msgCountText, msgCountLiveDataValue);
            }

        }
    }

    /**
     * Wrapper installed as the click listener on the avatar button and the message icon. Keeping
     * one instance lets a new listener be swapped in without creating another wrapper on each
     * rebind.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private android.view.View.OnClickListener listener;

        public FragmentMyCenterBindingImpl.OnClickListenerImpl setListener(android.view.View.OnClickListener ClickListener) {
            this.listener = ClickListener;
            // Returning null for a null listener makes executeBindings clear the views' click
            // handlers instead of installing a wrapper that would forward to null.
            return ClickListener == null ? null : this;
        }

        @SensorsDataInstrumented
        @Override
        public void onClick(View view) {
            // Forwards the click to the wrapped listener unless PatchProxy takes over. In either
            // case the click is then reported to SensorsDataAutoTrackHelper.
            if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19823, new Class[]{View.class}, Void.TYPE).isSupported) {
                this.listener.onClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            } else {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        }
    }
}
