/*
 * Update and feature settings from the server, with helpers to decide on an upgrade and to find
 * the downloaded package. needUpdate compares these settings against the installed app.
 * getSaveName and getSavePath build the file location, and isApkExists checks that file on disk,
 * so a caller can tell whether this version is already downloaded. Int switches count as on only
 * when they equal 1.
 */
package com.prilavex.peiyin.model;

import com.welvonor.publicutils.SystemUtils;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.Constants;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.Serializable;

import refactor.common.base.FZBean;

/**
 * 
 * 版本信息
 *
 */
public class Version implements Serializable, FZBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = 1L;

    public int versioncode;//版本号
    public String version;//显示用的版本号
    public String info;//更新文本
    public String download;//下载地址
    public String assignver;//指定升级版本
    public String retry_domain;
    public int keyupdate;
    private int open_vip;
    public int free_score_times; // 个人免费打分时长（秒）
    public int jpfree_score_times; // 九派免费打分时长（秒）
    public int open_hlpcdn; // 使用新的限制同步CDN判断
    public int show_views; // 推荐秀场-个人秀场
    public int classic_show_views; // 推荐秀场-经典秀场美文配音
    public int advert_second; // 闪屏倒计时
    public int show_share_plan;//是否展示分享攻略
    public int day_pop_ups_number;//tab弹窗显示次数
    public String client_ip;
    public long timestamp;

    public String getDownloadUrl() {
        return download;
    }

    public String getRetryDomain() {
        return retry_domain;
    }

    public boolean isApkExists() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25691, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The path is a plain concatenation, so it points inside the cache directory only if
        // Constants.cacheDir ends with a separator.
        return new File(getSavePath() + getSaveName()).exists();
    }

    public boolean showClassicViews() {
        return classic_show_views == 1;
    }

    public String getSaveName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25692, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The name depends only on versioncode, so versioncode 120 gives qupeiyin_120.apk and each
        // version gets its own file.
        return "qupeiyin_" + versioncode + ".apk";
    }

    public String getSavePath() {
        return Constants.cacheDir;
    }

    public boolean isForce() {
        return keyupdate == 1;
    }

    public boolean isOpenVip() {
        return open_vip == 1;
    }

    public boolean needUpdate() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25690, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // A non-empty assignver replaces the version code test. The installed version name only
        // has to occur in it as a substring, so assignver "5.1.0,5.2.0" with "5.2.0" installed
        // gives true.
        if (!FZUtils.isNullOrEmpty(assignver)) {
            return assignver.contains(SystemUtils.getVersionName(IShowDubbingApplication.getInstance()));
        }
        // Only a strictly larger code counts: server 120 against installed 118 is true, and equal
        // codes give false.
        return versioncode > SystemUtils.getVersionCode(IShowDubbingApplication.getInstance());
    }
}
