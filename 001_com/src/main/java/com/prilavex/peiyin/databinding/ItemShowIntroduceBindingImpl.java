/*
 * Concrete binding for the same item layout. The constructor maps the inflated views into an
 * array, hands them to the abstract parent by fixed index, clears their tags and marks everything
 * dirty. Each setter stores its variable, sets its dirty bit, notifies observers and requests a
 * rebind. executeBindings later takes and clears the dirty mask under the object's lock. It
 * recomputes texts and visibilities from the DubbingArt when bit 0x1 or 0x4 is set, and
 * re-attaches the wrapped click listener when bit 0x2 or 0x4 is set.
 */
package com.prilavex.peiyin.databinding;

import com.prilavex.peiyin.BR;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ItemShowIntroduceBindingImpl extends ItemShowIntroduceBinding  {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids to slots 13 to 21 of the bindings array, so mapBindings can place views that
     * are looked up by id.
     */
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Created on the first non-null listener and reused afterwards, so a rebind only swaps the
     * wrapped listener instead of allocating a new wrapper.
     */
    private OnClickListenerImpl clickListenerImpl;
    // 0x1: dubbingArt changed, 0x2: clickListener changed, 0x4: rebind everything
    private long dirtyFlags = -1L;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131298579, 13);
        viewsWithIds.put(2131301525, 14);
        viewsWithIds.put(2131301044, 15);
        viewsWithIds.put(2131301991, 16);
        viewsWithIds.put(2131302795, 17);
        viewsWithIds.put(2131301475, 18);
        viewsWithIds.put(2131301476, 19);
        viewsWithIds.put(2131302796, 20);
        viewsWithIds.put(2131298816, 21);
    }
    public ItemShowIntroduceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 22 is the size of the bindings array: slot 0 for the root and one slot for each view
        // index up to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includedLayouts, viewsWithIds));
    }
    private ItemShowIntroduceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fz.lib.ui.widget.AvatarView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (pl.droidsonroids.gif.GifTextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[20]
            );
        // Each view taken from the mapped array has its tag cleared, so the layout's binding tags
        // do not stay on the views.
        this.avatarView.setTag(null);
        this.cover.setTag(null);
        this.clickArea.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cooperationTag.setTag(null);
        this.levelText.setTag(null);
        this.communityLevelText.setTag(null);
        this.nicknameView.setTag(null);
        this.scoreText.setTag(null);
        this.infoText.setTag(null);
        this.tagText.setTag(null);
        this.createTimeText.setTag(null);
        this.courseTitleText.setTag(null);
        // setRootTag links the root view back to this binding; invalidateAll then sets the
        // full-rebind bit, so the first executeBindings fills every bound view.
        setRootTag(root);
        invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Dispatches on the generated BR ids; any other id changes nothing and returns false, so a
    // caller can tell the variable does not belong to this layout.
    boolean variableSet = true;
    if (BR.dubbingArt == variableId) {
        setDubbingArt((com.prilavex.peiyin.database.dubbingArt.DubbingArt) variable);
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
                // Any non-zero mask counts as pending work, including the initial -1 before
                // invalidateAll runs.
                return dirtyFlags != 0;
        }
    }
    public void invalidateAll() {
        if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 23321, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone already makes both the 0x5 test and the 0x6
                // test in executeBindings true, so any earlier bits are redundant.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // field change to react to.
        return false;
    }
    @Override
    public void setDubbingArt(DubbingArt dubbingArt) {
        if (PatchProxy.proxy(new Object[]{dubbingArt}, this, changeQuickRedirect, false, 23323, new Class[]{DubbingArt.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null DubbingArt is accepted: executeBindings then passes null for every text and sets
        // the cooperation tag and the score text to GONE.
        this.dubbingArt = dubbingArt;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that the variable changed, then asks for a rebind,
        // which runs executeBindings later rather than at once.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 23324, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only bit 0x2 is set, so changing the listener re-attaches the clicks without recomputing
        // any text derived from the DubbingArt.
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 23325, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Copying and zeroing the mask inside the lock means a setter called during the rest of
        // this method marks new work instead of having its bit lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String dubbingArtInfo = null;
        java.lang.String dubbingArtShowTag = null;
        int infoVisibility = 0;
        int tagTextVisibility = 0;
        boolean dubbingArtInfoBooleanIsNullOrEmpty = false;
        int cooperationTagVisibility = 0;
        boolean dubbingArtShowTagBooleanIsNullOrEmpty = false;
        int dubbingArtCommunityLevel = 0;
        com.prilavex.peiyin.database.dubbingArt.DubbingArt dubbingArt = this.dubbingArt;
        boolean dubbingArtIsCooperation = false;
        java.lang.String dubbingArtLevel = null;
        boolean dubbingArtIsShowScore = false;
        java.lang.String dubbingArtCreateTime = null;
        java.lang.String dubbingArtCourseTitle = null;
        java.lang.String dubbingArtNickname = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        int scoreTextVisibility = 0;
        com.prilavex.peiyin.databinding.ItemShowIntroduceBindingImpl.OnClickListenerImpl clickListenerImpl = null;

        // Bit 0x1 (variable set) or bit 0x4 (full rebind) selects this branch. For example, after
        // only setClickListener the mask is 0x2, 0x2 & 0x5 is 0, and no DubbingArt getter is
        // called.
        if ((dirtyFlags & 0x5L) != 0) {
            if(dubbingArt!= null) {
                // read dubbingArt.create_time
                dubbingArtCreateTime = dubbingArt.getCreate_time();
                // read dubbingArt.course_title
                dubbingArtCourseTitle = dubbingArt.getCourse_title();
                // read dubbingArt.isCooperation()
                dubbingArtIsCooperation = dubbingArt.isCooperation();
                // read dubbingArt.community_level
                dubbingArtCommunityLevel = dubbingArt.community_level;
                // read dubbingArt.level
                dubbingArtLevel = dubbingArt.getLevel();
                // read dubbingArt.isShowScore()
                dubbingArtIsShowScore = dubbingArt.isShowScore();
                // read dubbingArt.nickname
                dubbingArtNickname = dubbingArt.getNickname();
                // read dubbingArt.info
                dubbingArtInfo = dubbingArt.info;
                // read dubbingArt.getShowTag()
                dubbingArtShowTag = dubbingArt.getShowTag();
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dubbingArtIsCooperation) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dubbingArtIsShowScore) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // With a null DubbingArt both flags stay false, so both views become GONE; a true flag
            // shows its view.
            cooperationTagVisibility = dubbingArtIsCooperation ? android.view.View.VISIBLE : android.view.View.GONE;
            scoreTextVisibility = dubbingArtIsShowScore ? android.view.View.VISIBLE : android.view.View.GONE;

            // read FZUtils.isNullOrEmpty(dubbingArt.info)
            dubbingArtInfoBooleanIsNullOrEmpty = FZUtils.isNullOrEmpty(dubbingArtInfo);
            // read FZUtils.isNullOrEmpty(dubbingArt.getShowTag())
            dubbingArtShowTagBooleanIsNullOrEmpty = FZUtils.isNullOrEmpty(dubbingArtShowTag);
            if((dirtyFlags & 0x5L) != 0) {
                if(dubbingArtInfoBooleanIsNullOrEmpty) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dubbingArtShowTagBooleanIsNullOrEmpty) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            // empty info or tag hides the matching views
            tagTextVisibility = dubbingArtShowTagBooleanIsNullOrEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            infoVisibility = dubbingArtInfoBooleanIsNullOrEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // The wrapper is used only for a non-null listener; with a null listener clickListenerImpl
        // stays null, and the views below lose their click handlers.
        if ((dirtyFlags & 0x6L) != 0) {

                if(clickListener != null) {
                    // setListener returns the wrapper itself for a non-null listener, so the
                    // shared instance is both kept in the field and used for this pass.
                    clickListenerImpl = ((this.clickListenerImpl == null) ? (this.clickListenerImpl = new OnClickListenerImpl()) : this.clickListenerImpl).setListener(clickListener);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // All four views share the same wrapper, so the one listener must tell them apart by
            // the View passed to onClick.
            this.avatarView.setOnClickListener(clickListenerImpl);
            this.clickArea.setOnClickListener(clickListenerImpl);
            this.levelText.setOnClickListener(clickListenerImpl);
            this.infoText.setOnClickListener(clickListenerImpl);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The cover shares infoVisibility, so it is shown or hidden together with infoText.
            this.cover.setVisibility(infoVisibility);
            this.cooperationTag.setVisibility(cooperationTagVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.communityLevelText, dubbingArtLevel);
            // communityLevelText gets the level string as its text and a style that the app's
            // binding adapter picks from community_level.
            refactor.business.me.myCenter.MyCenterBindingAdapter.setTagStyle(this.communityLevelText, dubbingArtCommunityLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, dubbingArtNickname);
            this.scoreText.setVisibility(scoreTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, dubbingArtInfo);
            this.infoText.setVisibility(infoVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, dubbingArtShowTag);
            this.tagText.setVisibility(tagTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, dubbingArtCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseTitleText, dubbingArtCourseTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The listener that clicks are forwarded to; it is replaced on every rebind that has bit
         * 0x2 or bit 0x4 set.
         */
        private View.OnClickListener value;
        /**
         * Returning null for a null value lets the caller clear click handlers with the same
         * expression that installs them.
         */
        public OnClickListenerImpl setListener(android.view.View.OnClickListener value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // On both the patched and the normal path, the click is reported to
            // SensorsDataAutoTrackHelper after it is handled, so tracking fires once per click.
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23326, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // value is non-null here when the click comes from a bound view, because a wrapper is
            // attached to views only when setListener returned it for a non-null listener.
            this.value.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
