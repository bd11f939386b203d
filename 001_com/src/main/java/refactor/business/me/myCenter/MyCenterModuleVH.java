/*
 * Shows one module card of the personal center page as a view holder with a nested list of
 * entries, each of which opens the feature its type names. initView sets up the data binding,
 * takes the activity-scoped MyCenterViewModel and wires a list adapter. That adapter's click
 * listener turns an entry's type string into an action number, then runs that action. bind later
 * puts a MyCenterModule into the binding. Each click first records a tracking event, and most
 * actions run only when the login manager's guest check returns false. Most methods, the nested
 * factory and listener included, first call PatchProxy and return early when it reports the call
 * as supported.
 */
package refactor.business.me.myCenter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import aptintent.lib.AptIntent;

import com.welvonor.publicutils.ToastUtils;
import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.MainCourseRouter;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.ItemMyCenterModuleBinding;
import com.prilavex.peiyin.me.ActivitysActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.qiyukf.unicorn.api.pop.POPManager;
import com.qiyukf.unicorn.api.pop.Session;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;

import refactor.business.EvaluationHelp;
import refactor.business.FZIntentCreator;
import refactor.business.FZPreferenceHelper;
import refactor.business.contest.ui.FZContestHomeActivity;
import refactor.business.homeGuide.HomeGuideSelectActivity;
import refactor.business.learn.collation.myCollation.FZMyCollationActivity;
import refactor.business.main.dialog.vipbirthgift.VipBirthGifDialogActivity;
import refactor.business.main.publishingHome.activity.FZPressListActivity;
import refactor.business.me.cdkey.FZCdKeyActivateActivity;
import refactor.business.me.coupon.FZCouponActivity;
import refactor.business.me.myWallet.MyWalletActivity;
import refactor.business.nwords.NewWordsActivity;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.baseUi.FZToast;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.FZUmengEvent;
import refactor.thirdParty.qiyukf.QiyuServiceActivity;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class MyCenterModuleVH<D extends MyCenterModule> extends BaseViewHolder {
    /**
     * Static hook passed to the PatchProxy calls of this class; the nested adapter declares its
     * own field of the same name, which shadows this one inside that class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in initView and used by bind, so bind depends on initView having run first on this
     * holder.
     */
    private ItemMyCenterModuleBinding binding;
    /**
     * Activity-scoped view model; only the subtitle action reads it, for the UGC page URL and
     * title.
     */
    private MyCenterViewModel viewModel;

    /**
     * Sends personal_center_click with the entry title as click_location and page_status labelled
     * not logged in or logged in, from the login manager's guest flag.
     */
    private void trackClick(String title) {
        // Whenever the proxy reports the call as supported, the body is skipped; the same early
        // return guards the other patched methods here.
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 40810, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("page_status", FZLoginManager.getInstance().isGuest() ? "未登录" : "已登陆");
        hashMap.put("click_location", title);
        FZSensorsTrack.trackEventMap("personal_center_click", hashMap);
    }

    /**
     * Entry point from the common adapter; it passes the untyped item and its position to bind
     * after an unchecked cast to D.
     */
    @Override
    public void bindData(Object obj, int i) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 40811, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bind((D) obj, i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_center_module;
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 40808, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Binds to the row view already inflated from getLayoutId instead of inflating a new one.
        this.binding = ItemMyCenterModuleBinding.bind(view);
        // The cast requires the holder's context to be a FragmentActivity. The provider then
        // returns the single MyCenterViewModel kept for that activity, so state is shared with
        // everything else using the same activity scope.
        this.viewModel = new ViewModelProvider((FragmentActivity) this.context).get(MyCenterViewModel.class);
        // Nested adapter for the module's entries; it creates a new MyCenterModuleItemVH for each
        // row unless the proxy supplies the holder.
        final CommonRecyclerAdapter<MyCenterModuleItem> commonRecyclerAdapter = new CommonRecyclerAdapter<MyCenterModuleItem>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<MyCenterModuleItem> createItemViewHolder(int i) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 40813, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                return proxy.isSupported ? (BaseViewHolder) proxy.result : new MyCenterModuleItemVH();
            }
        };
        // Click handling works in two passes: the type string is mapped to an action number, then
        // a second switch runs that action. Every branch returns, so at most one action runs per
        // click.
        commonRecyclerAdapter.setOnItemClickListener((clickedView, i) -> {
            String url;
            int action;
            // Inside the lambda, this and changeQuickRedirect refer to the outer holder and its
            // static field, not to the adapter.
            if (PatchProxy.proxy(new Object[]{commonRecyclerAdapter, clickedView, new Integer(i)}, this, changeQuickRedirect, false, 40812, new Class[]{CommonRecyclerAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            MyCenterModuleItem myCenterModuleItem = commonRecyclerAdapter.getItem(i);
            // If the adapter returns null for the position, the click does nothing, not even
            // tracking.
            if (myCenterModuleItem != null) {
                // Tracking runs before the action and before any guest check, so clicks by guests
                // and clicks on unknown types are recorded too.
                MyCenterModuleVH.this.trackClick(myCenterModuleItem.getTitle());
                // Example: type wallet gives action 6, which opens the wallet page. The numbers
                // are only used to link this switch to the next one.
                switch (myCenterModuleItem.getType()) {
                    case "activity":
                        action = 21;
                        break;
                    case "birthday_gift":
                        action = 24;
                        break;
                    case "buy":
                        action = 7;
                        break;
                    case "collage":
                        action = 8;
                        break;
                    case "custom":
                        action = 14;
                        break;
                    case "evaluate":
                        action = 23;
                        break;
                    case "fun_reading":
                        action = 2;
                        break;
                    case "h5entrance":
                        action = 11;
                        break;
                    case "invite":
                        action = 12;
                        break;
                    case "leap":
                        action = 3;
                        break;
                    case "match":
                        action = 15;
                        break;
                    case "message":
                        action = 10;
                        break;
                    case "my_album":
                        action = 20;
                        break;
                    case "my_coupon":
                        action = 18;
                        break;
                    case "plan":
                        action = 5;
                        break;
                    case "redeem":
                        action = 19;
                        break;
                    case "scheme":
                        action = 13;
                        break;
                    case "set":
                        action = 17;
                        break;
                    case "shop":
                        action = 9;
                        break;
                    case "study_report":
                        action = 0;
                        break;
                    case "subtitle":
                        action = 16;
                        break;
                    case "support":
                        action = 25;
                        break;
                    case "sylanix_book":
                        action = 22;
                        break;
                    case "wallet":
                        action = 6;
                        break;
                    case "words":
                        action = 1;
                        break;
                    case "click":
                        action = 4;
                        break;
                    case "recommend_preference":
                        action = 26;
                        break;
                    // Any type not listed becomes -1, which falls to the default of the next
                    // switch, so the entry is tracked but opens nothing.
                    default:
                        action = -1;
                        break;
                }
                switch (action) {
                    case 0:
                        // This is the guest check most actions use: the target opens only when
                        // checkGuestLogin returns false, and on true the click ends there.
                        if (!FZLoginManager.getInstance().checkGuestLogin()) {
                            MyCenterModuleVH.this.context.startActivity(AptIntent.create(FZIntentCreator.class).learnReportActivity(MyCenterModuleVH.this.context));
                        }
                        // Unlike the other actions, this report event is sent whatever the guest
                        // check returned.
                        FZSensorsTrack.trackEventWithPairs("learning_total_report", "learning_total_report_entrance", "学习百宝箱");
                        return;
                    case 1:
                        if (!FZLoginManager.getInstance().checkGuestLogin()) {
                            MyCenterModuleVH.this.context.startActivity(NewWordsActivity.createIntent(MyCenterModuleVH.this.context, "我的"));
                            return;
                        }
                        return;
                    case 2:
                        if (!FZLoginManager.getInstance().checkGuestLogin()) {
                            // Opens a WeChat mini program. The entry's mini id becomes the program
                            // user name, and its URL becomes the page path inside that program.
                            IWXAPI createWXAPI = WXAPIFactory.createWXAPI(MyCenterModuleVH.this.context, "YOUR_WECHAT_APP_ID");
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = myCenterModuleItem.getMiniId();
                            req.path = myCenterModuleItem.getUrl();
                            req.miniprogramType = 0;
                            createWXAPI.sendReq(req);
                            return;
                        }
                        return;
                    case 3:
                        if (!FZLoginManager.getInstance().checkGuestLogin()) {
                            // Logged-in users only get a toast saying the feature is not
                            // supported; nothing opens.
                            FZToast.show(MyCenterModuleVH.this.context, "liveTv不支持");
                            return;
                        }
                        return;
                    case 4:
                        if (!FZLoginManager.getInstance().checkGuestLogin()) {
                            MyCenterModuleVH.this.context.startActivity(new Intent(MyCenterModuleVH.this.context, FZMyCollationActivity.class));
                            return;
                        }
                        return;
                    case 5:
                        if (!FZLoginManager.getInstance().checkGuestLogin()) {
                            MyCenterModuleVH.this.context.startActivity(AptIntent.create(FZIntentCreator.class).learnPlanHomeActivity(MyCenterModuleVH.this.context));
                            return;
                        }
                        return;
                    case 6:
                        if (!FZLoginManager.getInstance().checkGuestLogin()) {
                            MyCenterModuleVH.this.context.startActivity(MyWalletActivity.createIntent(MyCenterModuleVH.this.context, "我的页面"));
                            return;
                        }
                        return;
                    case 7:
                        if (!FZLoginManager.getInstance().checkGuestLogin()) {
                            MyCenterModuleVH.this.context.startActivity(AptIntent.create(FZIntentCreator.class).myCourseActivity(MyCenterModuleVH.this.context));
                            return;
                        }
                        return;
                    case 8:
                        if (!FZLoginManager.getInstance().checkGuestLogin()) {
                            MainCourseRouter.openMyGroupBooking();
                            return;
                        }
                        return;
                    case 9:
                        // The shop opens without a guest check. The same goes for custom service,
                        // settings, the birthday gift and the store rating.
                        MyCenterModuleVH.this.context.startActivity(AptIntent.create(FZIntentCreator.class).shopActivity(MyCenterModuleVH.this.context));
                        return;
                    case 10:
                        if (!FZLoginManager.getInstance().checkGuestLogin()) {
                            MyCenterModuleVH.this.context.startActivity(AptIntent.create(FZIntentCreator.class).msgCenterActivity(MyCenterModuleVH.this.context, "我的"));
                            return;
                        }
                        return;
                    // The h5entrance, invite and scheme types share one path that opens the
                    // entry's URL in the web view.
                    case 11:
                    case 12:
                    case 13:
                        String url2 = myCenterModuleItem.getUrl();
                        // A null or empty URL ends the click before the guest check, so nothing
                        // happens at all.
                        if (FZUtils.isNullOrEmpty(url2)) {
                            return;
                        }
                        if (!FZLoginManager.getInstance().checkGuestLogin()) {
                            // For custom entries, the unread count of the first customer service
                            // session is appended to the URL as a message parameter.
                            if (myCenterModuleItem.isCustom()) {
                                try {
                                    // A null or empty session list leaves the URL unchanged. Any
                                    // exception from the lookup is swallowed, so the page still
                                    // opens.
                                    List<Session> sessionList = POPManager.getSessionList();
                                    if (sessionList != null && sessionList.size() > 0) {
                                        int unreadCount = sessionList.get(0).getUnreadCount();
                                        // The separator depends on whether the URL already has a
                                        // query. With 3 unread, page becomes page?message=3, and
                                        // page?a=1 becomes page?a=1&message=3.
                                        if (!url2.contains("?")) {
                                            url = url2 + "?message=" + unreadCount;
                                        } else {
                                            url = url2 + "&message=" + unreadCount;
                                        }
                                        url2 = url;
                                    }
                                } catch (Exception ignored) {
                                    // open the URL without the unread count
                                }
                            }
                            // Opens either the original URL or the one carrying the unread count.
                            FZWebViewActivity.intentForUrl(MyCenterModuleVH.this.context, url2).start();
                            return;
                        }
                        return;
                    case 14:
                        MyCenterModuleVH.this.context.startActivity(QiyuServiceActivity.createIntent(MyCenterModuleVH.this.context));
                        return;
                    case 15:
                        if (!FZLoginManager.getInstance().checkGuestLogin()) {
                            // Sets the show-game-new preference to false before the contest home
                            // opens, for logged-in users only.
                            FZPreferenceHelper.getInstance().setKeyShowGameNew(false);
                            MyCenterModuleVH.this.context.startActivity(new Intent(MyCenterModuleVH.this.context, FZContestHomeActivity.class));
                            return;
                        }
                        return;
                    case 16:
                        // If the view model has no UGC info, a logged-in click does nothing as
                        // well.
                        if (!FZLoginManager.getInstance().checkGuestLogin() && MyCenterModuleVH.this.viewModel.getUgcInfo() != null) {
                            FZWebViewActivity.intentForUrlAndTitle(MyCenterModuleVH.this.context, MyCenterModuleVH.this.viewModel.getUgcInfo().url, MyCenterModuleVH.this.viewModel.getUgcInfo().title).start();
                            return;
                        }
                        return;
                    case 17:
                        MyCenterModuleVH.this.context.startActivity(AptIntent.create(FZIntentCreator.class).FZSettingsActivity(MyCenterModuleVH.this.context));
                        return;
                    case 18:
                        if (!FZLoginManager.getInstance().checkGuestLogin()) {
                            MyCenterModuleVH.this.context.startActivity(FZCouponActivity.createIntent(MyCenterModuleVH.this.context));
                            return;
                        }
                        return;
                    case 19:
                        if (!FZLoginManager.getInstance().checkGuestLogin()) {
                            MyCenterModuleVH.this.context.startActivity(FZCdKeyActivateActivity.newIntent(MyCenterModuleVH.this.context));
                            return;
                        }
                        return;
                    case 20:
                        if (!FZLoginManager.getInstance().checkGuestLogin()) {
                            FZPressListActivity.buildJumpFrom(MyCenterModuleVH.this.context, "我的").start();
                            return;
                        }
                        return;
                    case 21:
                        if (!FZLoginManager.getInstance().checkGuestLogin()) {
                            MyCenterModuleVH.this.context.startActivity(ActivitysActivity.newIntent(MyCenterModuleVH.this.context));
                            return;
                        }
                        return;
                    case 22:
                        if (!FZLoginManager.getInstance().checkGuestLogin()) {
                            // For logged-in users it records the RAZ click with its source, then
                            // shows a toast saying the feature is not supported.
                            FZSensorsTrack.trackEventWithPairs("RAZ_click", "RAZ_click_source", "学习百宝箱");
                            FZToast.show(MyCenterModuleVH.this.context, "abcTime不支持");
                            return;
                        }
                        return;
                    case 23:
                        // The web view opens only when the status is empty and the URL is not. A
                        // non-empty status, or a missing URL, goes to EvaluationHelp instead.
                        if (FZUtils.isNullOrEmpty(myCenterModuleItem.getStatus()) && !FZUtils.isNullOrEmpty(myCenterModuleItem.getUrl())) {
                            FZWebViewActivity.intentForUrl(MyCenterModuleVH.this.context, myCenterModuleItem.getUrl()).start();
                            return;
                        } else {
                            EvaluationHelp.showEvaluation(null);
                            return;
                        }
                    case 24:
                        MyCenterModuleVH.this.context.startActivity(new Intent(MyCenterModuleVH.this.context, VipBirthGifDialogActivity.class));
                        return;
                    case 25:
                        // Builds a market details URI for this app's own package name, so the
                        // store is asked to show the installed app's page.
                        Uri uri = Uri.parse("market://details?id=" + MyCenterModuleVH.this.context.getPackageName());
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        // This lets the start succeed even if the context is not an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The praise event is logged before the start attempt, so it counts even
                        // when no app can handle the intent.
                        FZUmengEvent.onEvent("praise_determine");
                        try {
                            MyCenterModuleVH.this.context.startActivity(intent);
                            return;
                        } catch (Exception ignored) {
                            // A failed start, such as no app handling market URIs, is caught and
                            // answered with a toast from a string resource instead of a crash.
                            ToastUtils.show(MyCenterModuleVH.this.context, 2131824103);
                            return;
                        }
                    case 26:
                        if (!FZLoginManager.getInstance().checkGuestLogin()) {
                            // Opens the home guide selection with center as its jump source, for
                            // logged-in users only.
                            HomeGuideSelectActivity.createJump(MyCenterModuleVH.this.context, "center").start();
                            return;
                        }
                        return;
                    // Reached by -1 from unknown types; the click ends with no action.
                    default:
                        return;
                }
            }
        });
        // The adapter and its click listener are created once per holder here, not on each bind.
        this.binding.recyclerView.setAdapter(commonRecyclerAdapter);
    }

    /**
     * Stores the module in the data binding; binding must already have been set by initView.
     */
    public void bind(D module, int i) {
        if (PatchProxy.proxy(new Object[]{module, new Integer(i)}, this, changeQuickRedirect, false, 40809, new Class[]{MyCenterModule.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.binding.setModule(module);
        // Applies the pending binding at once instead of on the next frame, so a recycled row does
        // not briefly show the previous module.
        this.binding.executePendingBindings();
    }
}
