/*
 * Holds what one video item shows, as an observable bean for data binding. The five-argument
 * constructor leaves type, praise count, comment count and loading at their defaults, and leaves
 * head, source and order unset. The longer constructor chains to it and then overwrites those
 * fields. Only enabled and playing have setters, and both notify binding after writing, so they
 * are the fields a bound view sees change.
 */
package com.fz.module.dub.showDetail.bean;

import androidx.databinding.BaseObservable;

import com.fz.module.dub.BR;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 单个视频需要展示的内容
 */

public class VideoData extends BaseObservable{

    public static ChangeQuickRedirect changeQuickRedirect;
    /** 标题 */
    private String title;
    /** 封面图 */
    private String cover;
    private String subtitle;
    /** 音频链接 */
    private String audioUrl;
    /**
     * Set by both constructors; any later change goes through setEnabled, so bound views are
     * notified.
     */
    private boolean enabled;
    /** 是否正在播放 */
    private boolean playing;
    /** 视频类型，常量 */
    private String type = "type_show_recommend";
    /** 点赞数 */
    private String praiseNum = "0";
    /** 评论数 */
    private String commentNum = "0";
    /** 头像 */
    private String head;
    /** 是否是 loading */
    private boolean loading = false;
    /**
     * source and order are set only by the longer constructor, so the short one leaves them at
     * null and 0.
     */
    private String source;
    private int order;

    public VideoData(String cover, String subtitle, String audioUrl, String title, boolean enabled) {
        this.cover = cover;
        this.subtitle = subtitle;
        this.audioUrl = audioUrl;
        this.enabled = enabled;
        this.title = title;
    }

    /**
     * All overrides are unconditional, so passing null for type replaces the default
     * "type_show_recommend" with null, and null counts replace "0".
     */
    public VideoData(String cover, String subtitle, String audioUrl, String title, boolean enabled, String type,
                     String praiseNum, String commentNum, String head, boolean loading, String source, int order) {
        this(cover, subtitle, audioUrl, title, enabled);
        this.type = type;
        this.praiseNum = praiseNum;
        this.commentNum = commentNum;
        this.head = head;
        this.loading = loading;
        this.source = source;
        this.order = order;
    }

    public String getType() {
        return type;
    }

    public int getOrder() {
        return order;
    }

    public String getSource() {
        return source;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Patch check first, then the write, then notify BR.playing, so bound views see the new value.
     */
    public void setPlaying(boolean playing) {
        if (PatchProxy.proxy(new Object[]{new Byte(playing ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5677, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.playing = playing;
        notifyPropertyChanged(BR.playing);
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getCover() {
        return cover;
    }

    public String getHead() {
        return head;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Same pattern as setPlaying: the boolean is boxed as a Byte of 1 or 0 for the proxy, and
     * BR.enabled is notified after the write.
     */
    public void setEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5676, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.enabled = enabled;
        notifyPropertyChanged(BR.enabled);
    }

    public boolean isLoading() {
        return loading;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public String getCommentNum() {
        return commentNum;
    }
}
