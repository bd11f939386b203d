/*
 * Shows a list of special columns filtered either by category or by member. The static builders
 * put categoryId, or member_id and title, into an Intent, and onCreate copies those extras into
 * fields before it builds the toolbar and a FZSpecialColPresenter around the list fragment. With
 * no member id, initView adds a status-bar spacer and a right-hand button that lazily opens a
 * filter-tag panel fed from the presenter's tags. Activity results, new intents and destruction
 * are relayed to the ShareProxy singleton. Each method first checks PatchProxy and skips its body
 * when the call is redirected.
 */
package refactor.business.specialColumn.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.fz.lib.loginshare.share.ShareProxy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.specialColumn.contract.FZSpecialColListContract;
import refactor.business.specialColumn.presenter.FZSpecialColPresenter;
import refactor.business.specialColumn.view.FZSpecialColListFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.baseUi.filterTag.FZFilterTagVH;
import refactor.common.utils.FZResourceUtils;
import refactor.common.utils.FZSystemBarHelper;

@SensorsDataIgnoreTrackAppViewScreen
public class FZSpecialColListActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read from the categoryId extra and passed to the presenter along with memberId; it is null
     * for member and plain starts.
     */
    String categoryId;
    String title;
    /**
     * Created on the first showFilterTags call and reused afterwards, so the panel is added to
     * rootLayout only once.
     */
    FZFilterTagVH filterTagVH;
    /**
     * Decides initView's mode: null or empty means category browsing with the filter button.
     */
    String memberId;
    /**
     * Assigned at the end of onCreate, after initView. showFilterTags reads its tags, and that
     * method is reached only from the click listener that initView installs.
     */
    FZSpecialColPresenter presenter;

    /**
     * Stores only category_id. With no title extra, initView falls back to the default title
     * string.
     */
    public static Intent getCategoryIntent(Context context, String category_id, String category_name) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, category_id, category_name}, null, changeQuickRedirect, true, 45669, new Class[]{Context.class, String.class, String.class}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        Intent intent = new Intent(context, FZSpecialColListActivity.class);
        intent.putExtra("categoryId", category_id);
        return intent;
    }

    /**
     * Member mode: a non-empty member_id keeps the filter button hidden in initView, and
     * member_name becomes the toolbar title.
     */
    public static Intent getMemberIntent(Context context, String member_id, String member_name) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, member_id, member_name}, null, changeQuickRedirect, true, 45671, new Class[]{Context.class, String.class, String.class}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        Intent intent = new Intent(context, FZSpecialColListActivity.class);
        intent.putExtra("member_id", member_id);
        intent.putExtra("title", member_name);
        return intent;
    }

    /**
     * Carries no extras, so categoryId, memberId and title are all null, and the list opens in
     * category mode with the filter button and the default title.
     */
    public static Intent getStartIntent(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 45670, new Class[]{Context.class}, Intent.class);
        return proxy.isSupported ? (Intent) proxy.result : new Intent(context, FZSpecialColListActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to the base class first and then to ShareProxy, so the share handler
        // sees the same request and result codes.
        if (!PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 45674, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            super.onActivityResult(requestCode, resultCode, data);
            ShareProxy.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 45672, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // These fields must be filled before initView, which branches on memberId and title, and
        // before the presenter is built from categoryId and memberId.
        this.categoryId = getIntent().getStringExtra("categoryId");
        this.title = getIntent().getStringExtra("title");
        this.memberId = getIntent().getStringExtra("member_id");
        initView();
        // The cast requires the fragment from createFragment to implement
        // FZSpecialColListContract.IView.
        this.presenter = new FZSpecialColPresenter((FZSpecialColListContract.IView) this.fragment, this.categoryId, this.memberId);
    }

    private void initView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45676, new Class[0], Void.TYPE).isSupported) {
            // Without a member, the list is browsed by category: immersive status bar plus a filter button
            if (TextUtils.isEmpty(this.memberId)) {
                // Category mode makes the status bar fully opaque, then sets colour 0 with alpha 0
                // only where light status-bar mode is supported.
                FZSystemBarHelper.applyStatusBarAlpha(this, 1.0f);
                if (FZSystemBarHelper.isStatusBarLightModeSupported()) {
                    FZSystemBarHelper.applyStatusBarColor(this, 0, 0.0f);
                }
                // From API 19, a spacer as tall as the status bar is added to rootLayout, and the
                // content container's top margin is set to the same height. For example, a 24 px
                // status bar gives a 24 px spacer and a 24 px margin, so the content starts below
                // the bar instead of under it.
                if (Build.VERSION.SDK_INT >= 19) {
                    View mStatusBarView = new View(this);
                    mStatusBarView.setBackgroundResource(2131100200);
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The wrap height is then
                    // overwritten with the status bar height.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
                    params.height = FZSystemBarHelper.getStatusBarHeight(this.activity);
                    mStatusBarView.setLayoutParams(params);
                    this.rootLayout.addView(mStatusBarView);
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.contentContainer.getLayoutParams();
                    lp.topMargin = params.height;
                    this.contentContainer.setLayoutParams(lp);
                }
                // The right-hand text button appears only in category mode, and its click opens
                // the filter panel.
                this.mTvRight.setVisibility(View.VISIBLE);
                this.mTvRight.setText(getResources().getString(2131821216));
                this.mTvRight.setTextColor(getResources().getColor(2131099714));
                this.mTvRight.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The click is reported to SensorsData on both branches, whether or not
                        // PatchProxy took the call over.
                        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45680, new Class[]{View.class}, Void.TYPE).isSupported) {
                            FZSpecialColListActivity.this.showFilterTags();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        } else {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }
                });
            }
            // A non-empty title extra, as set by getMemberIntent, wins; otherwise the default
            // resource string is shown.
            if (!TextUtils.isEmpty(this.title)) {
                this.mTvTitle.setText("" + this.title);
            } else {
                this.mTvTitle.setText(FZResourceUtils.getString(2131820881));
            }
        }
    }

    public void showFilterTags() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45677, new Class[0], Void.TYPE).isSupported) {
            // The first call builds the panel: expanded, attached to rootLayout, hidden, then
            // bound to the presenter's tags. Later calls only show it again, so tags bound once
            // are not reloaded. The fragment is cast to FilterTagListener, so the list fragment
            // must implement it to act as the panel's listener.
            if (this.filterTagVH == null) {
                this.filterTagVH = new FZFilterTagVH((FZFilterTagVH.FilterTagListener) this.fragment);
                this.filterTagVH.setExpanded(true);
                this.filterTagVH.addToGroup(this.rootLayout);
                this.filterTagVH.hide();
                this.filterTagVH.bindData(this.presenter.getFilterTags(), 0);
            }
            this.filterTagVH.show();
        }
    }

    public FZSpecialColListFragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45678, new Class[0], FZSpecialColListFragment.class);
        return proxy.isSupported ? (FZSpecialColListFragment) proxy.result : new FZSpecialColListFragment();
    }

    /**
     * Returns createFragment's result typed as a Fragment, so each call that is not redirected
     * builds a new list fragment.
     */
    public Fragment createContentFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45679, new Class[0], Fragment.class);
        return proxy.isSupported ? (Fragment) proxy.result : createFragment();
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs before ShareProxy.detach is called.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45675, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            ShareProxy.getInstance().detach();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // A new intent is relayed to ShareProxy through its onActivityResult, with both request
        // and result codes set to 0.
        if (!PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 45673, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            super.onNewIntent(intent);
            ShareProxy.getInstance().onActivityResult(0, 0, intent);
        }
    }
}
