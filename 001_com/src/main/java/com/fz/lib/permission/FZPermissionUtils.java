/*
 * Checks Android runtime permissions and either reports the outcome at once or starts a request
 * for those still missing. Every method first hands its arguments to PatchProxy.proxy. When the
 * result says isSupported, the method returns that result instead of running its body. The
 * single-item requestPermission overloads wrap their item in a list and pass it to
 * requestPermissions. requestPermissions drops granted items, checks the rest with
 * isRecentlyDenied against deny times from FZPermissionPrefreHelper and the interval from
 * FZPermission.sdk, and otherwise builds an FZPermissionRequest. The caller's
 * FZSimplePermissionListener gets onGranted or onDenied for the immediate outcomes; for a started
 * request it is handed to the request.
 */
package com.fz.lib.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class FZPermissionUtils {

    /**
     * Hook passed to PatchProxy.proxy at the top of each method; the proxy result's isSupported
     * decides whether the method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily by getInstance; the constructor is private, so getInstance is the only way to
     * get one.
     */
    private static FZPermissionUtils instance;

    private FZPermissionUtils() {
    }

    public static FZPermissionUtils getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1145, new Class[0], FZPermissionUtils.class);
        if (result.isSupported) {
            return (FZPermissionUtils) result.result;
        } else {
            // The null check is repeated inside the lock, so two threads racing here build only
            // one instance.
            if (instance == null) {
                synchronized (FZPermissionUtils.class) {
                    if (instance == null) {
                        instance = new FZPermissionUtils();
                    }
                }
            }
            return instance;
        }
    }

    /**
     * 申请权限
     *
     * <p>
     *     此方法只能申请单个权限
     * </p>
     * @return true已发起申请或近期被拒绝，false权限已授予或无需申请
     */
    public boolean requestPermission(Context context, FZPermissionItem permissionItem) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, permissionItem}, this, changeQuickRedirect, false, 1146, new Class[]{Context.class, FZPermissionItem.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            // Passes a new logging listener from createDefaultListener as the outcome callback, so
            // requestPermissions has a listener to call.
            return requestPermission(context, permissionItem, createDefaultListener());
        }
    }

    /**
     * 申请权限
     *
     * <p>
     *     此方法只能申请单个权限
     * </p>
     * @param simplePermissionListener 接收申请的回调
     * @return true已发起申请或近期被拒绝，false权限已授予或无需申请
     */
    public boolean requestPermission(Context context, FZPermissionItem permissionItem, FZSimplePermissionListener simplePermissionListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, permissionItem, simplePermissionListener}, this, changeQuickRedirect, false, 1147, new Class[]{Context.class, FZPermissionItem.class, FZSimplePermissionListener.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            // A one-element list lets requestPermissions apply the same granted, recently-denied
            // and request steps to a single item.
            List<FZPermissionItem> list = new ArrayList<>();
            list.add(permissionItem);
            return requestPermissions(context, list, simplePermissionListener);
        }
    }

    /**
     * 主要申请权限的方法
     * 用户近期拒绝的权限，不再弹窗申请；
     *
     * <p>
     *     如果只有1个权限需要申请，尽量使用{@link #requestPermission(Context, FZPermissionItem, FZSimplePermissionListener)}
     * </p>
     * @return true已发起申请或近期被拒绝，false权限已授予或无需申请
     */
    public boolean requestPermissions(Context context, List<FZPermissionItem> permissionItems, FZSimplePermissionListener simplePermissionListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, permissionItems, simplePermissionListener}, this, changeQuickRedirect, false, 1148, new Class[]{Context.class, List.class, FZSimplePermissionListener.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (!isEmpty(permissionItems) && Build.VERSION.SDK_INT >= 23) {
            // Only items not yet granted are kept, so the denial check, the tip and the request
            // below cover just those; with A granted and B missing, only B goes on.
            List<FZPermissionItem> permissionItemsTemp = new ArrayList<>();
            for (FZPermissionItem permissionItem : permissionItems) {
                if (context.checkSelfPermission(permissionItem.getPermissionValue()) != PackageManager.PERMISSION_GRANTED) {
                    permissionItemsTemp.add(permissionItem);
                }
            }

            if (isEmpty(permissionItemsTemp)) {     //这些权限项都已经申请到了
                // The granted outcome is reported synchronously, and false tells the caller that
                // nothing was requested.
                simplePermissionListener.onGranted();
                return false;
            } else if (isRecentlyDenied(permissionItemsTemp)) {     //已经有拒绝了
                // One recently denied item blocks the whole batch: no dialog is shown for the
                // others, and true is returned although nothing was requested.
                simplePermissionListener.onDenied();
                return true;
            } else {    //开始申请权限

                // The tip text is built only from the missing items gathered above.
                String tip = FZPermissionConstant.joinPermissionTips(permissionItemsTemp);

                FZPermissionRequest.Builder requestBuilder = new FZPermissionRequest.Builder(context);

                requestBuilder.setTip(tip);
                FZPermissionRequest.Builder permissionsBuilder = requestBuilder.addPermissions(permissionItemsTemp);

                // Two listeners are attached: the logging listener and the caller's simple
                // listener, which this method does not call itself on this path.
                permissionsBuilder.setPermissionListener(createDefaultListener());
                permissionsBuilder.setSimplePermissionListener(simplePermissionListener);

                // The request goes on outside this call; true here means a request was started,
                // not that permission was granted.
                permissionsBuilder.build().request();

                return true;
            }
        } else {
            simplePermissionListener.onGranted();
            return false;
        }
    }

    private boolean isEmpty(List list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 1152, new Class[]{List.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            return list == null || list.size() == 0;
        }
    }

    /**
     * Returns true at the first item denied less than the SDK's interval ago, after telling the
     * SDK's DeniedRequestListener, if one is set, about that item only; later items are neither
     * checked nor reported.
     */
    private boolean isRecentlyDenied(List<FZPermissionItem> permissionItems) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{permissionItems}, this, changeQuickRedirect, false, 1150, new Class[]{List.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (FZPermission.sdk.getDeniedInterval() > 0) {
            FZPermissionSDK.DeniedRequestListener deniedRequestListener;

            for (FZPermissionItem permissionItem : permissionItems) {
                long recentlyDenied = FZPermissionPrefreHelper.getInstance().getDeniedTime(permissionItem.mPermissionValue);
                // A stored time of 0 is treated as never denied and skipped.
                if (recentlyDenied != 0) {
                    // Now is taken in whole seconds, so the stored deny time and the interval are
                    // compared as seconds.
                    long NowTime = System.currentTimeMillis() / 1000;

                    //如果在拒绝间隔内，返回true，提示；
                    long diff = NowTime - recentlyDenied;
                    // Example: interval 3600, denied at 1000, now 1600 gives diff 600, which is
                    // below 3600, so true is returned and the listener is told 3000 remain.
                    if (diff < FZPermission.sdk.getDeniedInterval()) {
                        deniedRequestListener = FZPermission.sdk.getDeniedListener();
                        if (deniedRequestListener != null) {
                            deniedRequestListener.onRequestDenied(permissionItem.getPermissionValue(), true, FZPermission.sdk.getDeniedInterval() - diff);
                        }
                        return true;
                    }
                }
            }

            return false;
        } else {
            return false;
        }
    }

    /**
     * Returns a new anonymous listener on each call; its callbacks only write Log.i lines, and
     * only while FZPermission.sdk.isDebug() is true.
     */
    private FZPermissionListener createDefaultListener() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1151, new Class[0], FZPermissionListener.class);
        if (result.isSupported) {
            return (FZPermissionListener) result.result;
        } else {
            return new FZPermissionListener() {
                // The anonymous class keeps its own patch hook, separate from the outer class's
                // field.
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFinish() {
                    // Each callback returns early when a patch handles it, which skips the log
                    // line.
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1154, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    if (FZPermission.sdk.isDebug()) {
                        Log.i(FZPermissionUtils.class.getSimpleName(), "权限授予完毕");
                    }

                }

                @Override
                public void onCancel() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1153, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    if (FZPermission.sdk.isDebug()) {
                        Log.i(FZPermissionUtils.class.getSimpleName(), "申请权限是发生错误/取消");
                    }

                }

                @Override
                public void onGranted(FZPermissionItem permissionItem) {
                    if (PatchProxy.proxy(new Object[]{permissionItem}, this, changeQuickRedirect, false, 1156, new Class[]{FZPermissionItem.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (FZPermission.sdk.isDebug()) {
                        String permissionName = permissionItem.getPermissionName();
                        String info = "用户了通过了：" + permissionName + " 的权限申请";
                        Log.i(FZPermissionUtils.class.getSimpleName(), info);
                    }

                }

                @Override
                public void onDenied(FZPermissionItem permissionItem) {
                    if (PatchProxy.proxy(new Object[]{permissionItem}, this, changeQuickRedirect, false, 1155, new Class[]{FZPermissionItem.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (FZPermission.sdk.isDebug()) {
                        String permissionName = permissionItem.getPermissionName();
                        String info = "用户拒绝了：" + permissionName + " 的权限申请";
                        Log.i(FZPermissionUtils.class.getSimpleName(), info);
                    }

                }
            };
        }
    }

}
