/*
 * Value object for one warm-up paragraph, holding video, picture, audio, text and translation
 * strings that are set once by the constructor. getPic returns the picture only when there is no
 * video, so a paragraph with a video exposes no still image.
 */
package com.fz.module.lightlesson.lessonWarmUp.data;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class WarmUpParagraph {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String video, pic, audio, text, translation;

    public WarmUpParagraph(String video, String pic, String audio, String text, String translation) {
        this.video = video;
        this.pic = pic;
        this.audio = audio;
        this.text = text;
        this.translation = translation;
    }

    public String getAudio() {
        return audio;
    }

    public String getPic() {
        // A supported proxy call returns its result instead of the rule below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10354, new Class[0], String.class);
        if (result.isSupported)
            return (String) result.result;
        // Examples: video null or empty and pic "a.jpg" gives "a.jpg"; any non-empty video gives
        // null whatever pic holds.
        return FZUtils.isNullOrEmpty(video) ? pic : null;
    }

    public String getText() {
        return text;
    }

    public String getVideo() {
        return video;
    }

    public String getTranslation() {
        return translation;
    }
}
