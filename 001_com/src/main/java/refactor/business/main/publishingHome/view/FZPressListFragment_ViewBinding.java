/*
 * Connects a fragment's view fields to views found by id in its layout, in the Butter Knife binder
 * style. The constructor looks up each required view and casts it into the matching field. unbind
 * clears those fields and the target. Construct it once the layout exists, and call unbind only
 * once, because a second call throws.
 */
package refactor.business.main.publishingHome.view;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.widget.FZObservableScrollView;

public class FZPressListFragment_ViewBinding implements Unbinder {

    /**
     * Static handle that PatchProxy.proxy is given in unbind to decide whether that call is
     * handled elsewhere.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept until unbind; null means the bindings are already cleared.
     */
    private FZPressListFragment target;

    @UiThread
    public FZPressListFragment_ViewBinding(FZPressListFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent from source or the view is of another
        // type; the quoted field name goes into that error message.
        target.imglaunch = (ImageView) Utils.findRequiredViewAsType(source, R.id.img_launch, "field 'imglaunch'", ImageView.class);
        target.publisherList = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rv_textbook_list, "field 'publisherList'", RecyclerView.class);
        target.myTextBookList = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rv_my_textBook_list, "field 'myTextBookList'", RecyclerView.class);
        target.layoutMyTextBook = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.layout_my_textbook, "field 'layoutMyTextBook'", LinearLayout.class);
        target.TextBookChoice = (TextView) Utils.findRequiredViewAsType(source, R.id.choose_textBook_text, "field 'TextBookChoice'", TextView.class);
        target.textBookEdit = (TextView) Utils.findRequiredViewAsType(source, R.id.textBook_edit, "field 'textBookEdit'", TextView.class);
        target.cancelEdit = (TextView) Utils.findRequiredViewAsType(source, R.id.cancel_edit, "field 'cancelEdit'", TextView.class);
        target.tvLaunch = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_launch, "field 'tvLaunch'", TextView.class);
        target.TextBookGrade = (TextView) Utils.findRequiredViewAsType(source, R.id.choose_textBook_grade, "field 'TextBookGrade'", TextView.class);
        target.mScrolView = (FZObservableScrollView) Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrolView'", FZObservableScrollView.class);
        target.topChoosGrade = (TextView) Utils.findRequiredViewAsType(source, R.id.fl_float_grade, "field 'topChoosGrade'", TextView.class);
        target.layoutLaunch = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.layout_launch, "field 'layoutLaunch'", RelativeLayout.class);
        target.imgLoadMore = (ImageView) Utils.findRequiredViewAsType(source, R.id.img_load_more, "field 'imgLoadMore'", ImageView.class);
        target.layoutLoadMore = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.layout_load_more, "field 'layoutLoadMore'", RelativeLayout.class);
        target.mImgAd = (ImageView) Utils.findRequiredViewAsType(source, R.id.img_ad, "field 'mImgAd'", ImageView.class);
        // Only this field stays a plain View, so it is looked up without a cast.
        target.mLayoutSyncPractice = Utils.findRequiredView(source, R.id.layout_sync_practice, "field 'mLayoutSyncPractice'");
        target.mImgSyncPractice = (ImageView) Utils.findRequiredViewAsType(source, R.id.img_sync_practice, "field 'mImgSyncPractice'", ImageView.class);
        target.mRvSyncPractice = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rv_sync_practice, "field 'mRvSyncPractice'", RecyclerView.class);
        target.mTvSyncPracticeEdit = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_sync_practice_edit, "field 'mTvSyncPracticeEdit'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // When the proxy reports the call as supported, unbind returns before clearing anything,
        // and target stays set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38464, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZPressListFragment target = this.target;
        if (target == null) {
            // Reached on a repeated unbind, since the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a later call is rejected at the check above even
        // though the fields are already null.
        this.target = null;
        // Nulling each field drops the fragment's references to the bound views.
        target.imglaunch = null;
        target.publisherList = null;
        target.myTextBookList = null;
        target.layoutMyTextBook = null;
        target.TextBookChoice = null;
        target.textBookEdit = null;
        target.cancelEdit = null;
        target.tvLaunch = null;
        target.TextBookGrade = null;
        target.mScrolView = null;
        target.topChoosGrade = null;
        target.layoutLaunch = null;
        target.imgLoadMore = null;
        target.layoutLoadMore = null;
        target.mImgAd = null;
        target.mLayoutSyncPractice = null;
        target.mImgSyncPractice = null;
        target.mRvSyncPractice = null;
        target.mTvSyncPracticeEdit = null;
    }
}
