/*
 * Builds storage paths under the app's root directory, returning null whenever external storage is
 * not mounted.
 */
package refactor.business.schoolClass.utils;

import com.prilavex.peiyin.Constants;
import com.prilavex.peiyin.util.AppUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZFilePathHelper {
    /**
     * When set, this static hook lets PatchProxy.proxy answer a call first, and a supported result
     * is returned in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 获得音频目录
     */
    public static String getAudioPath() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 44377, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
        }
        // getRootPath is called twice, so the mount state is checked again before the suffix is
        // appended. A null root yields null rather than the text "null/foreign_course/audio".
        if (getRootPath() == null) {
            return null;
        }
        return getRootPath() + "/foreign_course/audio";
    }

    /**
     * 获得存储根目录
     */
    public static String getRootPath() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 44364, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
        }
        // Constants.rootDir is handed out only while the SD card is reported as mounted.
        if (AppUtils.isSdCardMounted()) {
            return Constants.rootDir;
        } else {
            return null;
        }
    }
}
