/*
 * Shows a grid bottom sheet of share targets, turns the picked item into a platform number or an
 * in-app action, and hands platform shares to ShareProxy along with per-platform analytics.
 * showShareDialog builds the sheet and keeps its builder. The sheet's item handler tags the
 * entity's target URL with a fromType query parameter and calls shareToPlatform, whose error
 * callback can reopen the sheet from that kept builder. The ShareEntity is changed in place (the
 * target URL, and the summary on QZone), so the same instance carries those changes into later
 * shares. shareViaSystemChooser and the static shareText send plain text through the Android
 * chooser instead. Every method or callback that does more than set a field first asks PatchProxy
 * and, when it reports support, returns without running its own body.
 */
package com.prilavex.peiyin.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import aptintent.lib.AptIntent;

import com.welvonor.publicutils.CacheUtils;
import com.welvonor.publicutils.ToastUtils;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.Room.Share.weiboshare.SuggestArtTask;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.group.shareToGroup.GroupListShareActivity;
import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.kennyc.bottomsheet.BottomSheet;
import com.kennyc.bottomsheet.BottomSheetListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import refactor.business.FZIntentCreator;
import refactor.business.group.model.bean.FZGroupShareInfo;
import refactor.common.ToastShareCallback;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class ShareUtils {
    /**
     * Passed to every PatchProxy.proxy call in this class, including the one in the static
     * shareText, so one value serves all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Activity activity;
    private ShareEntity shareEntity;
    private ShareListener shareListener;
    /**
     * When this is set and owned by the logged-in user, showShareDialog picks a talent menu. It
     * also decides whether the group and attention items open screens and whether the recommend
     * item sends a request.
     */
    private DubbingArt dubbingArt;
    /**
     * Set only by showShareDialog. onError reuses it to show the sheet again, so a share started
     * by calling shareToPlatform directly, before any dialog, reopens nothing on error.
     */
    private BottomSheet.Builder bottomSheetBuilder;
    private boolean isGroupShare;
    private FZGroupShareInfo groupShareInfo;

    /**
     * Given the platform number before every platform share, and 100 or 102 when the download or
     * attention item is picked.
     */
    private OnShareClickListener shareClickListener;
    private boolean compactMenu;
    private boolean isPublic;
    private boolean restricted;
    private boolean showHighlight;
    /**
     * This and eventName must both be non-empty for the extra per-event tracking call. If either
     * is empty, that call is skipped, while share_total tracking still runs.
     */
    private String eventId;
    private String eventName;
    private boolean includeAppName;
    /**
     * Guards the QZone summary change so it happens at most once for this instance.
     */
    private boolean appNameAppended;
    /**
     * The target URL as first seen by the sheet handler. Each fromType is appended to this value
     * and not to the already tagged URL, so repeated picks do not pile up parameters.
     */
    private String originalTargetUrl;
    /**
     * Plays the same role for the group share URL, captured the first time the group-chat item is
     * used with group info.
     */
    private String originalGroupUrl;
    /**
     * Per-instance success hook. It runs after the toast callback's own success handling.
     */
    public interface ShareListener {
        void onSuccess();
    }

    public interface SharSuccess {
        void onShareSuccess();
    }

    public interface OnShareClickListener {
        void onClick(int type);
    }

    /**
     * Static, so one registration applies to every ShareUtils instance and stays until replaced.
     * It runs after the instance's ShareListener on each successful platform share.
     */
    public static SharSuccess successCallback;

    /**
     * Plain share with no highlight and no group info, so isGroupShare stays false.
     */
    public ShareUtils(Activity activity, ShareEntity shareEntity) {
        this.activity = activity;
        this.shareEntity = shareEntity;
    }

    /**
     * The same as the plain constructor, but it also lets showShareDialog show the highlight line
     * in the header if the per-user cache flag is still false.
     */
    public ShareUtils(Activity activity, ShareEntity shareEntity, boolean showHighlight) {
        this.activity = activity;
        this.shareEntity = shareEntity;
        this.showHighlight = showHighlight;
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setShareClickListener(OnShareClickListener listener) {
        this.shareClickListener = listener;
    }

    /**
     * Notifies the click listener, records analytics for types 1 to 5, then always hands the
     * entity to ShareProxy. Any other number, such as 101 from the sheet's download-go item, skips
     * the switch but is still passed to ShareProxy with the same callback.
     */
    public void shareToPlatform(int type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 26785, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (shareClickListener != null) {
            shareClickListener.onClick(type);
        }
        // 1 QQ, 2 QZone, 3 WeChat, 4 WeChat moments, 5 Weibo
        switch (type) {
            case 1:
                // Analytics failures are swallowed so tracking cannot stop the share. The title
                // sent is empty unless group share info was given.
                try {
                    FZSensorsTrack.trackEventWithPairs("share_total", "share_manner", "QQ", "share_title", groupShareInfo != null ? groupShareInfo.title : "");
                } catch (Exception e) {
                }
                if (!TextUtils.isEmpty(eventId) && !TextUtils.isEmpty(eventName)) {
                    YouMengEvent.trackEventWithParam(eventId, eventName, "qq");
                }
                YouMengEvent.trackEventWithParam("share_total", "S", "QQ");
                break;

            case 2:
                try {
                    FZSensorsTrack.trackEventWithPairs("share_total", "share_manner", "QQ空间", "share_title", groupShareInfo != null ? groupShareInfo.title : "");
                } catch (Exception e) {
                }
                // This appends to the shared entity itself, not to a copy, and only on QZone. Each
                // QZone share with the flag set adds the app name, once per instance.
                if (includeAppName && !appNameAppended) {
                    shareEntity.summary = shareEntity.summary + activity.getString(R.string.app_name_fzmob);
                    appNameAppended = true;
                }
                if (!TextUtils.isEmpty(eventId) && !TextUtils.isEmpty(eventName)) {
                    YouMengEvent.trackEventWithParam(eventId, eventName, "qqzone");
                }
                YouMengEvent.trackEventWithParam("share_total", "S", "Qqzone");
                break;

            case 3:
                try {
                    FZSensorsTrack.trackEventWithPairs("share_total", "share_manner", "微信", "share_title", groupShareInfo != null ? groupShareInfo.title : "");
                } catch (Exception e) {
                }
                if (!TextUtils.isEmpty(eventId) && !TextUtils.isEmpty(eventName)) {
                    YouMengEvent.trackEventWithParam(eventId, eventName, "wechat");
                }
                YouMengEvent.trackEventWithParam("share_total", "S", "wechat");
                break;

            case 4:
                try {
                    FZSensorsTrack.trackEventWithPairs("share_total", "share_manner", "朋友圈", "share_title", groupShareInfo != null ? groupShareInfo.title : "");
                } catch (Exception e) {
                }
                if (!TextUtils.isEmpty(eventId) && !TextUtils.isEmpty(eventName)) {
                    YouMengEvent.trackEventWithParam(eventId, eventName, "friendgroup");
                }
                YouMengEvent.trackEventWithParam("share_total", "S", "friendgroup");
                break;

            case 5:
                try {
                    FZSensorsTrack.trackEventWithPairs("share_total", "share_manner", "微博", "share_title", groupShareInfo != null ? groupShareInfo.title : "");
                } catch (Exception e) {
                }
                if (!TextUtils.isEmpty(eventId) && !TextUtils.isEmpty(eventName)) {
                    YouMengEvent.trackEventWithParam(eventId, eventName, "weibo");
                }
                YouMengEvent.trackEventWithParam("share_total", "S", "weibo");
                break;
        }

        // On success, the toast callback's own handling runs first, then the instance listener,
        // then the static successCallback.
        ShareProxy.getInstance().share(activity, type, shareEntity, new ToastShareCallback(activity) {
            @Override
            public void onSuccess() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 26794, new Class[]{}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess();
                if (shareListener != null) {
                    shareListener.onSuccess();
                }
                if (successCallback != null)
                    successCallback.onShareSuccess();
            }

            @Override
            public void onError(String message, String platformApiErrorDetail) {
                if (PatchProxy.proxy(new Object[]{message, platformApiErrorDetail}, this, changeQuickRedirect, false, 26793, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onError(message, platformApiErrorDetail);
                // The error callback may not come on the main thread. Showing the sheet again and
                // showing a toast touch views, so both are posted to the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26795, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        Log.e("ShareUtils", message);
                        if (bottomSheetBuilder != null) {
                            bottomSheetBuilder.show();
                        }

                        // The error toast text depends on whether FZUtils reports the device as
                        // rooted.
                        if (FZUtils.isRooted(activity)) {
                            ToastUtils.show(activity, R.string.fz_share_error_root);
                        } else {
                            ToastUtils.show(activity, R.string.fz_share_error);
                        }
                    }
                });
            }
        });
    }

    /**
     * Sets isGroupShare so showShareDialog starts from the group menu. It keeps shareInfo for
     * tracking titles and for the group-chat item.
     */
    public ShareUtils(Activity activity, ShareEntity shareEntity, FZGroupShareInfo shareInfo) {
        this.activity = activity;
        this.shareEntity = shareEntity;
        isGroupShare = true;
        groupShareInfo = shareInfo;
    }

    public void setRestricted(boolean restricted) {
        this.restricted = restricted;
    }

    /**
     * Picks one menu resource, inflates a header, builds the sheet and shows it. Each picked item
     * either performs an in-app action or sets a platform number and tags the URL before calling
     * shareToPlatform.
     */
    public void showShareDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26786, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View header = View.inflate(activity, R.layout.layout_bottom_sheet_share_header, null);
        int menuId = R.menu.menu_bottom_sheet_share;
        // Cached per user: the key joins a fixed prefix and the logged-in uid. It defaults to
        // false, in which case the highlight line shows when it was requested.
        boolean zShared =
                CacheUtils.getBoolean(IShowDubbingApplication.getInstance(), "file_common", "key_is_talent_shared" + ":" + FZLoginManager.getInstance().getUser().uid, false);
        // Each later check overrides the earlier ones, so teacher beats everything, then
        // restricted, then own-art or public, then compact, then group. Example: a restricted
        // group share by a non-teacher gets the restricted menu, and the same share by a teacher
        // gets the teacher menu.
        if (isGroupShare) {
            menuId = R.menu.menu_bottom_sheet_share_group;
        }
        if (compactMenu) {
            menuId = R.menu.menu_bottom_sheet_share_compact;
        }
        if (dubbingArt != null && dubbingArt.getUid() == FZLoginManager.getInstance().getUser().uid) {
            menuId = isPublic ? R.menu.menu_bottom_sheet_share_compact_talent_done
                    : R.menu.menu_bottom_sheet_share_compact_talent_todo;
        } else if (isPublic) {
            menuId = R.menu.menu_bottom_sheet_share_compact_aceshow;
        }
        if (restricted) {
            menuId = R.menu.menu_bottom_sheet_share_compact_restricted;
        }
        if (showHighlight && !zShared) {
            header.findViewById(R.id.tv_share_highlight).setVisibility(View.VISIBLE);
        }
        if (FZLoginManager.getInstance().isTeacher()) {
            menuId = R.menu.menu_bottom_sheet_share_teacher;
        }
        // The builder is stored in the field before create(), so the error path in shareToPlatform
        // can show it again.
        bottomSheetBuilder = new BottomSheet.Builder(activity);
        final BottomSheet bottomSheet =
                bottomSheetBuilder.setSheet(menuId).grid().setView(header).setListener(new BottomSheetListener() {
                    @Override
                    public void onSheetShown() {
                    }

                    @Override
                    public void onSheetDismissed(int i) {
                    }

                    @Override
                    public void onSheetItemSelected(MenuItem item) {
                        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 26796, new Class[]{MenuItem.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // -1 means the item does not share to a platform
                        int platform = -1;
                        // Captured on the first pick only, from the entity as the caller passed it
                        // in.
                        if (originalTargetUrl == null) {
                            originalTargetUrl = shareEntity.targetUrl;
                        }
                        switch (item.getItemId()) {
                            case R.id.menu_share_group_chat:
                                if (dubbingArt != null) {
                                    activity.startActivity(GroupListShareActivity.newIntent(activity,
                                            dubbingArt));
                                } else if (groupShareInfo != null) {
                                    if (originalGroupUrl == null) {
                                        originalGroupUrl = groupShareInfo.url;
                                    }
                                    groupShareInfo.url = appendFromType(originalGroupUrl, "group");
                                    activity.startActivity(GroupListShareActivity.newIntent(activity, groupShareInfo));
                                }
                                if (!TextUtils.isEmpty(eventId) && !TextUtils.isEmpty(eventName)) {
                                    YouMengEvent.trackEventWithParam(eventId, eventName, "sharetogroup");
                                }
                                try {
                                    FZSensorsTrack.trackEventWithPairs("share_total", "share_manner", "小组", "share_title", groupShareInfo != null ? groupShareInfo.title : "");
                                } catch (Exception e) {
                                }
                                break;
                            case R.id.menu_go_download:
                                // 101 is not a case in shareToPlatform's switch, so it reaches
                                // ShareProxy with no analytics.
                                platform = 101;
                                break;
                            case R.id.menu_more_attention:
                                if (shareClickListener != null) {
                                    // The listener is told 102 even without art. The attention
                                    // screen opens only when art is set.
                                    shareClickListener.onClick(102);
                                }
                                if (dubbingArt != null) {
                                    activity.startActivity(
                                            AptIntent.create(FZIntentCreator.class).myAttentionActivity(activity,
                                            FZLoginManager.getInstance().getUser().getStringUid(), dubbingArt));
                                }
                                break;
                            case R.id.menu_download:
                                if (shareClickListener != null) {
                                    // Here the download item only notifies the listener with 100
                                    // and tracks the event. The listener has to perform the
                                    // download itself.
                                    shareClickListener.onClick(100);
                                }
                                if (!TextUtils.isEmpty(eventId) && !TextUtils.isEmpty(eventName)) {
                                    YouMengEvent.trackEventWithParam(eventId, eventName,
                                            "downloadvideo");
                                }
                                break;
                            case R.id.menu_lzs:
                                if (dubbingArt != null) {
                                    // The recommend request needs the art's id, so it only runs
                                    // with art. Tracking runs either way.
                                    suggestArt(activity, dubbingArt);
                                }
                                if (!TextUtils.isEmpty(eventId) && !TextUtils.isEmpty(eventName)) {
                                    YouMengEvent.trackEventWithParam(eventId, eventName, "aceshow");
                                }
                                try {
                                    FZSensorsTrack.trackEventWithPairs("share_total", "share_manner", "高手秀场", "share_title", groupShareInfo != null ? groupShareInfo.title : "");
                                } catch (Exception e) {
                                }
                                break;
                            case R.id.menu_share_qq:
                                platform = 1;
                                shareEntity.targetUrl = appendFromType(originalTargetUrl, "QQ");
                                break;
                            case R.id.menu_share_qzone:
                                platform = 2;
                                shareEntity.targetUrl = appendFromType(originalTargetUrl, "QQZone");
                                break;
                            case R.id.menu_share_weixin:
                                platform = 3;
                                shareEntity.targetUrl = appendFromType(originalTargetUrl, "WeChat");
                                break;
                            case R.id.menu_share_weixin_circle:
                                platform = 4;
                                shareEntity.targetUrl = appendFromType(originalTargetUrl, "circle");
                                break;
                            case R.id.menu_share_weibo:
                                platform = 5;
                                shareEntity.targetUrl = appendFromType(originalTargetUrl, "sina");
                                break;
                            case R.id.menu_share_more:
                                // Uses the entity's current targetUrl, which still carries the
                                // fromType of any earlier platform pick from this instance.
                                shareViaSystemChooser();
                                try {
                                    FZSensorsTrack.trackEventWithPairs("share_total", "share_manner", "更多", "share_title", groupShareInfo != null ? groupShareInfo.title : "");
                                } catch (Exception e) {
                                }
                                break;
                        }

                        // The group, attention, download, recommend and more items leave -1, so
                        // they never reach shareToPlatform.
                        if (platform != -1) {
                            shareToPlatform(platform);
                        }
                    }
                }).create();
        bottomSheet.show();
        // The header's ok view only dismisses the sheet. The tracking helper runs on both the
        // patched path and the normal path.
        header.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26797, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                bottomSheet.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Builds one plain-text send intent per installed handler, dropping the platforms the sheet
     * already offers, and starts a chooser over the rest.
     */
    public void shareViaSystemChooser() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26787, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The text body is the summary, a newline, then the URL.
        String summary = shareEntity.summary + "\n" + shareEntity.targetUrl;
        String url = TextUtils.isEmpty(summary) ? "" : summary;
        String title = shareEntity.title;
        final String subject = TextUtils.isEmpty(title) ? "" : title;
        Intent mainIntent = new Intent(Intent.ACTION_SEND);
        mainIntent.setType("text/plain");
        List<ResolveInfo> resInfo = activity.getPackageManager()
                .queryIntentActivities(mainIntent, PackageManager.MATCH_DEFAULT_ONLY);
        // If no app handles plain-text sends, nothing is shown.
        if (!resInfo.isEmpty()) {
            final List<Intent> targetedShareIntents = new ArrayList<Intent>();
            for (final ResolveInfo info : resInfo) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                final ActivityInfo activityInfo = info.activityInfo;
                final String packageName = activityInfo.packageName;
                // platforms with their own menu entries are left out of the chooser
                if (packageName.contains("com.tencent.mm")
                        || packageName.contains("com.tencent.mobileqq")
                        || packageName.contains("com.sina.weibo")
                        || packageName.contains("com.qzone")) {
                    continue;
                }
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_TEXT, url);
                intent.setPackage(activityInfo.packageName);
                targetedShareIntents.add(intent);
            }
            // The chooser needs one base intent, so the first remaining target is removed from the
            // list and used as the base, and the rest go into EXTRA_INITIAL_INTENTS. Example: five
            // handlers, two of them excluded platforms, leave three intents: one base and two
            // extras. If all handlers are excluded, an empty Intent is the base.
            final Intent chooserIntent =
                    Intent.createChooser(!targetedShareIntents.isEmpty() ? targetedShareIntents.remove(0)
                            : new Intent(), activity.getString(R.string.share));
            if (chooserIntent == null) {
                return;
            }
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    targetedShareIntents.toArray(new Parcelable[0]));
            activity.startActivity(chooserIntent);
        }
    }

    /**
     * Starts an async task tagged "suggestArt" with the art's id and shows a sent message when the
     * result passes the check.
     */
    private void suggestArt(final Activity activity, final DubbingArt dubbingArt) {
        if (PatchProxy.proxy(new Object[]{activity, dubbingArt}, this, changeQuickRedirect, false, 26788, new Class[]{Activity.class, DubbingArt.class}, Void.TYPE).isSupported) {
            return;
        }
        new SuggestArtTask(activity, "suggestArt", new OnLoadFinishListener() {
            @Override
            public void onLoadFinished(String tag, Object data) {
                if (PatchProxy.proxy(new Object[]{tag, data}, this, changeQuickRedirect, false, 26798, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Null data or a different tag ends silently. Result.CheckResult decides whether
                // the response counts as success before the toast.
                if (data == null) return;
                if ("suggestArt".equals(tag)) {
                    if (Result.CheckResult((Result) data, activity)) {
                        ToastUtils.show(activity, activity.getResources().getString(R.string.lzs_share_msg_sent));
                    }
                }
            }
        }, dubbingArt.id).execute();
    }

    public void setIncludeAppName(boolean includeAppName) {
        this.includeAppName = includeAppName;
    }

    /**
     * Independent of any instance state: wraps the text in a chooser titled with share_title. Any
     * exception while building or starting it is swallowed, so a failure shows nothing.
     */
    public static void shareText(Context context, String text) {
        if (PatchProxy.proxy(new Object[]{context, text}, null, changeQuickRedirect, true, 26789, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            Intent share_intent = new Intent();
            share_intent.setAction(Intent.ACTION_SEND);
            share_intent.setType("text/plain");
            share_intent.putExtra(Intent.EXTRA_TEXT, text);
            share_intent = Intent.createChooser(share_intent, context.getResources().getString(R.string.share_title));
            context.startActivity(share_intent);
        } catch (Exception e) {
        }
    }

    /**
     * Adds fromType as a query parameter, choosing "&" or "?" by whether the URL already has a
     * query marker.
     */
    private String appendFromType(String url, String fromType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url, fromType}, this, changeQuickRedirect, false, 26790, new Class[]{String.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A null or empty URL is returned as it is, so a missing URL stays missing instead of
        // becoming "?fromType=...".
        if (FZUtils.isNullOrEmpty(url)) {
            return url;
        }

        if (url.contains("?")) {
            url += "&fromType=" + fromType;
        } else {
            url += "?fromType=" + fromType;
        }
        return url;
    }
}
