/*
 * Looks up the settings screen's views inside a given root view, stores them in the fragment's
 * fields, and sends taps on the clickable ones to the fragment's single onClick(View) method. The
 * constructor does every lookup in one pass. It also keeps its own reference to each view that got
 * a listener, because unbind() needs those references later to detach the listeners. unbind()
 * undoes all of this: it clears the fragment's view fields and this object's view fields, removes
 * every listener it set, and may run only once per instance. Each method and each listener first
 * offers its call to PatchProxy, which can replace that body at run time through the matching
 * static changeQuickRedirect field.
 */
package refactor.business.settings.view;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.view.SlipButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * One instance serves one fragment and one view tree; after unbind() there is no way to bind it
 * again, so a new view tree needs a new instance.
 */
public class FZSettingsFragment_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind(); unbind() treats a null value here as proof
     * that it has already run.
     */
    private FZSettingsFragment fragment;

    /**
     * PatchProxy reads this hook to decide whether unbind() runs its own body or a patched one;
     * nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Views that got a click listener in the constructor, kept so unbind() can remove exactly
     * those listeners. Each one is the same object as the matching fragment field where one
     * exists, but these stay set even if the fragment later overwrites its own field.
     */
    private View accountView;
    private View messagePushView;
    private View disclaimerView;
    private View givePraiseView;
    private View versionUpdateView;
    private View joinUsView;
    private View clearCacheView;
    private View exitView;
    private View moveDbView;
    private View aboutUsView;
    private View devLayout;
    private View protectEyesImageView;
    private View userInfoLayout;
    private View blackListLayout;
    private View teenagerSettingLayout;
    private View logLayout;
    private View teachModeImageView;
    /**
     * These four views have no fragment field; they are looked up only to receive click listeners,
     * so these references are unbind()'s only handle on them.
     */
    private View clickViewOne;
    private View clickViewTwo;
    private View clickViewThree;
    private View clickViewFour;

    /**
     * source must contain every id below. Lookups run top to bottom, and the first missing id or
     * wrong type throws, which leaves the fragment partly bound. Every listener captures the
     * fragment parameter, not the field, so the fragment stays reachable from the views until
     * unbind() detaches the listeners.
     */
    public FZSettingsFragment_ViewBinding(final FZSettingsFragment fragment, View source) {
        this.fragment = fragment;

        // Reused for each lookup that also needs a listener: findRequiredView returns the raw
        // view, castView checks its type for the fragment field, and the raw reference is the one
        // that gets the listener.
        View view;
        // If rl_account is absent from source, findRequiredView throws IllegalStateException, and
        // the quoted text names what was wanted, here field 'rlAccount' and method 'onClick'.
        view = Utils.findRequiredView(source, R.id.rl_account, "field 'rlAccount' and method 'onClick'");
        // castView throws if the view under rl_account is not a RelativeLayout, for example if the
        // layout holds a plain TextView there.
        fragment.rlAccount = Utils.castView(view, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);
        accountView = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances and
        // re-enables it on the next main-thread post, so a second tap on this or any other bound
        // view before then is dropped.
        accountView.setOnClickListener(new DebouncingOnClickListener() {
            // Each anonymous listener has its own static patch hook, so a patch can replace one
            // listener's behaviour without affecting the others.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // When a patch handles the click, isSupported is true and the forwarding below is
                // skipped; with no patch, control falls through to the fragment.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45341, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Every listener forwards to the same onClick, so the fragment has to tell taps
                // apart by v's id; v is the tapped view itself.
                fragment.onClick(v);
            }
        });
        // Looked up and cast in one step because it needs no listener; a missing id or a view that
        // is not a SlipButton throws just as the two-step form does.
        fragment.recommend = Utils.findRequiredViewAsType(source, R.id.sb_recommend, "field 'recommend'", SlipButton.class);
        view = Utils.findRequiredView(source, R.id.rl_message_push, "field 'rlMessagePush' and method 'onClick'");
        fragment.rlMessagePush = Utils.castView(view, R.id.rl_message_push, "field 'rlMessagePush'", RelativeLayout.class);
        messagePushView = view;
        messagePushView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45352, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_disclaimer, "field 'rlDisclaimer' and method 'onClick'");
        fragment.rlDisclaimer = Utils.castView(view, R.id.rl_disclaimer, "field 'rlDisclaimer'", RelativeLayout.class);
        disclaimerView = view;
        disclaimerView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45355, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_give_praise, "field 'rlGivePraise' and method 'onClick'");
        fragment.rlGivePraise = Utils.castView(view, R.id.rl_give_praise, "field 'rlGivePraise'", RelativeLayout.class);
        givePraiseView = view;
        givePraiseView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45356, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(v);
            }
        });
        // versionName is only stored for display; no listener is attached to tv_version_name.
        fragment.versionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'versionName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_version_update, "field 'rlVersionUpdate' and method 'onClick'");
        fragment.rlVersionUpdate = Utils.castView(view, R.id.rl_version_update, "field 'rlVersionUpdate'", RelativeLayout.class);
        versionUpdateView = view;
        versionUpdateView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45357, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(v);
            }
        });
        // rlFeedback is bound as a field only; this class sets no click handling for rl_feedback.
        fragment.rlFeedback = Utils.findRequiredViewAsType(source, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_join_us, "field 'layoutJoinUs' and method 'onClick'");
        fragment.layoutJoinUs = Utils.castView(view, R.id.rl_join_us, "field 'layoutJoinUs'", RelativeLayout.class);
        joinUsView = view;
        joinUsView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45358, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(v);
            }
        });
        // These are direct writes to the fragment's fields from the same package, so every field
        // named here must exist on FZSettingsFragment with that exact name and must not be
        // private.
        fragment.tcacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tcacheSize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_clear_cache, "field 'rlClearCache' and method 'onClick'");
        fragment.rlClearCache = Utils.castView(view, R.id.rl_clear_cache, "field 'rlClearCache'", RelativeLayout.class);
        clearCacheView = view;
        clearCacheView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45359, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_exit, "field 'rlExit' and method 'onClick'");
        // Unlike its neighbours, rl_exit is cast to TextView, so the layout must hold a TextView
        // or a subclass under that id.
        fragment.rlExit = Utils.castView(view, R.id.rl_exit, "field 'rlExit'", TextView.class);
        exitView = view;
        exitView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45360, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_moveDB, "field 'rlMoveDB' and method 'onClick'");
        fragment.rlMoveDB = Utils.castView(view, R.id.rl_moveDB, "field 'rlMoveDB'", RelativeLayout.class);
        moveDbView = view;
        moveDbView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45361, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_aboutus, "field 'layoutMyAboutUs' and method 'onClick'");
        fragment.layoutMyAboutUs = Utils.castView(view, R.id.rl_my_aboutus, "field 'layoutMyAboutUs'", RelativeLayout.class);
        aboutUsView = view;
        aboutUsView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45342, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(v);
            }
        });
        // The invite views, from rl_invitale through tv_my_invitale_code, are display-only here;
        // none of them gets a listener.
        fragment.layout_my_invitale = Utils.findRequiredViewAsType(source, R.id.rl_invitale, "field 'layout_my_invitale'", RelativeLayout.class);
        fragment.tv_my_invitale = Utils.findRequiredViewAsType(source, R.id.tv_my_invitale, "field 'tv_my_invitale'", TextView.class);
        // A field name need not match its id: the view under tv_tips is stored in
        // tvGradeSwitchTip.
        fragment.tvGradeSwitchTip = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvGradeSwitchTip'", TextView.class);
        fragment.img_my_invite_arrow = Utils.findRequiredViewAsType(source, R.id.img_my_invite_arrow, "field 'img_my_invite_arrow'", ImageView.class);
        fragment.tv_my_invitale_code = Utils.findRequiredViewAsType(source, R.id.tv_my_invitale_code, "field 'tv_my_invitale_code'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_dev, "field 'mLayoutDev' and method 'onClick'");
        // mLayoutDev takes the uncast View, so any view type is accepted under rl_dev;
        // ll_user_info, ll_black_list and rl_upload_log below are stored the same way.
        fragment.mLayoutDev = view;
        devLayout = view;
        devLayout.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45343, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(v);
            }
        });
        // mSbWifiChangeNotify, like recommend, mSbGrade and mSbTeachMode, gets no listener from
        // this class; toggle handling for these switches is not set up here.
        fragment.mSbWifiChangeNotify = Utils.findRequiredViewAsType(source, R.id.sb_wifi_change_notify, "field 'mSbWifiChangeNotify'", SlipButton.class);
        fragment.mTvProtectEyes = Utils.findRequiredViewAsType(source, R.id.tv_protect_eyes, "field 'mTvProtectEyes'", TextView.class);
        // iv_protect_eyes gets its own listener here, and rl_protect_eyes gets a separate one
        // further down; both forward to the same onClick, each passing its own view.
        view = Utils.findRequiredView(source, R.id.iv_protect_eyes, "field 'mImgProtectEyes' and method 'onClick'");
        fragment.mImgProtectEyes = Utils.castView(view, R.id.iv_protect_eyes, "field 'mImgProtectEyes'", ImageView.class);
        protectEyesImageView = view;
        protectEyesImageView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45344, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_info, "field 'mLayoutUserInfo' and method 'onClick'");
        fragment.mLayoutUserInfo = view;
        userInfoLayout = view;
        userInfoLayout.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45345, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_black_list, "field 'mLayoutBlackList' and method 'onClick'");
        fragment.mLayoutBlackList = view;
        blackListLayout = view;
        blackListLayout.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45346, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(v);
            }
        });
        // The teenager row is cast to RelativeLayout and clickable, while mTvTeenagerStatus, bound
        // next, is display-only.
        view = Utils.findRequiredView(source, R.id.rl_teenager_setting, "field 'mLayoutTeenagerSetting' and method 'onClick'");
        fragment.mLayoutTeenagerSetting = Utils.castView(view, R.id.rl_teenager_setting, "field 'mLayoutTeenagerSetting'", RelativeLayout.class);
        teenagerSettingLayout = view;
        teenagerSettingLayout.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45347, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(v);
            }
        });
        fragment.mTvTeenagerStatus = Utils.findRequiredViewAsType(source, R.id.tv_teenager_status, "field 'mTvTeenagerStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_upload_log, "field 'mLayoutLog' and method 'onClick'");
        fragment.mLayoutLog = view;
        logLayout = view;
        logLayout.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45348, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(v);
            }
        });
        fragment.mSbGrade = Utils.findRequiredViewAsType(source, R.id.sb_grade, "field 'mSbGrade'", SlipButton.class);
        fragment.mSbTeachMode = Utils.findRequiredViewAsType(source, R.id.sb_teach_mode, "field 'mSbTeachMode'", SlipButton.class);
        // iv_teach_mode follows the same pattern as iv_protect_eyes: an ImageView with its own
        // listener, with rl_teach_mode bound separately at the end.
        view = Utils.findRequiredView(source, R.id.iv_teach_mode, "field 'mImgTeachMode' and method 'onClick'");
        fragment.mImgTeachMode = Utils.castView(view, R.id.iv_teach_mode, "field 'mImgTeachMode'", ImageView.class);
        teachModeImageView = view;
        teachModeImageView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45349, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(v);
            }
        });
        // The text names only method 'onClick' because no fragment field takes this view; a
        // missing rl_learn_privacy still throws IllegalStateException.
        view = Utils.findRequiredView(source, R.id.rl_learn_privacy, "method 'onClick'");
        clickViewOne = view;
        clickViewOne.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45350, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_privacy, "method 'onClick'");
        clickViewTwo = view;
        clickViewTwo.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45351, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_protect_eyes, "method 'onClick'");
        clickViewThree = view;
        clickViewThree.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45353, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(v);
            }
        });
        // Last lookup; only when this succeeds has the constructor finished and set every listener
        // reference that unbind() later dereferences.
        view = Utils.findRequiredView(source, R.id.rl_teach_mode, "method 'onClick'");
        clickViewFour = view;
        clickViewFour.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45354, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(v);
            }
        });
    }

    /**
     * Must run at most once per instance and only after the constructor has completed; the
     * fragment's view fields are null afterwards, so the fragment must not use them once this
     * returns.
     */
    @Override
    public void unbind() {
        // If a patch handles this call, none of the clearing below runs here.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45340, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A local copy lets the field be cleared first while the fragment's own fields are still
        // reachable for nulling below.
        FZSettingsFragment target = this.fragment;
        // A second call finds fragment already null and throws, e.g. unbind(); unbind(); fails on
        // the second call with "Bindings already cleared.".
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before anything else, so once this line runs, any later call fails the check
        // above, even if a step below throws.
        this.fragment = null;

        // Only references are dropped; the views and their state are left as they are. This list
        // covers every fragment field written in the constructor, including the display-only ones
        // such as recommend and versionName.
        target.rlAccount = null;
        target.recommend = null;
        target.rlMessagePush = null;
        target.rlDisclaimer = null;
        target.rlGivePraise = null;
        target.versionName = null;
        target.rlVersionUpdate = null;
        target.rlFeedback = null;
        target.layoutJoinUs = null;
        target.tcacheSize = null;
        target.rlClearCache = null;
        target.rlExit = null;
        target.rlMoveDB = null;
        target.layoutMyAboutUs = null;
        target.layout_my_invitale = null;
        target.tv_my_invitale = null;
        target.tvGradeSwitchTip = null;
        target.img_my_invite_arrow = null;
        target.tv_my_invitale_code = null;
        target.mLayoutDev = null;
        target.mSbWifiChangeNotify = null;
        target.mTvProtectEyes = null;
        target.mImgProtectEyes = null;
        target.mLayoutUserInfo = null;
        target.mLayoutBlackList = null;
        target.mLayoutTeenagerSetting = null;
        target.mTvTeenagerStatus = null;
        target.mLayoutLog = null;
        target.mSbGrade = null;
        target.mSbTeachMode = null;
        target.mImgTeachMode = null;

        // Listeners are removed through this object's references because the fragment's fields
        // were nulled above. Removing them ends each view's hold on the fragment captured by its
        // listener. These references are non-null only if the constructor finished.
        accountView.setOnClickListener(null);
        accountView = null;
        messagePushView.setOnClickListener(null);
        messagePushView = null;
        disclaimerView.setOnClickListener(null);
        disclaimerView = null;
        givePraiseView.setOnClickListener(null);
        givePraiseView = null;
        versionUpdateView.setOnClickListener(null);
        versionUpdateView = null;
        joinUsView.setOnClickListener(null);
        joinUsView = null;
        clearCacheView.setOnClickListener(null);
        clearCacheView = null;
        exitView.setOnClickListener(null);
        exitView = null;
        moveDbView.setOnClickListener(null);
        moveDbView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
        devLayout.setOnClickListener(null);
        devLayout = null;
        protectEyesImageView.setOnClickListener(null);
        protectEyesImageView = null;
        userInfoLayout.setOnClickListener(null);
        userInfoLayout = null;
        blackListLayout.setOnClickListener(null);
        blackListLayout = null;
        teenagerSettingLayout.setOnClickListener(null);
        teenagerSettingLayout = null;
        logLayout.setOnClickListener(null);
        logLayout = null;
        teachModeImageView.setOnClickListener(null);
        teachModeImageView = null;
        // The four views with no fragment field are detached too; without this step their
        // listeners would keep forwarding taps to the fragment after unbind().
        clickViewOne.setOnClickListener(null);
        clickViewOne = null;
        clickViewTwo.setOnClickListener(null);
        clickViewTwo = null;
        clickViewThree.setOnClickListener(null);
        clickViewThree = null;
        clickViewFour.setOnClickListener(null);
        clickViewFour = null;
    }
}
