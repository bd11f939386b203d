/*
 * Routes the audio_lesson_detail host to one of two screens. A course page opens when no positive
 * lesson number is given, and an audio page opens for that lesson otherwise. Both intents come
 * from FZIntentCreator through AptIntent.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import aptintent.lib.AptIntent;

import com.fz.lib.web.imp.INativeIntercept;
import com.welvonor.publicutils.StringUtil;

import java.util.Map;

import refactor.business.FZIntentCreator;
import refactor.business.learn.model.bean.FZFmCourseAudioDetail;

/**
 * 听力课程跳转详情
 */

public class AudioLessonDetailIntercept implements INativeIntercept {
    @Override
    public String getHost() {
        return "audio_lesson_detail";
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public boolean intercept(Context context, String url, Map<String, String> params) {
        String lessonId = params.get("lessonId");
        String id = params.get("id");
        // For example, lessonId=3 gives 3 and takes the audio branch, while any lessonId that
        // parses to 0 or below takes the course branch.
        int lessonNo = StringUtil.parseIntOrZero(lessonId);
        if (lessonNo <= 0) {
            context.startActivity(AptIntent.create(FZIntentCreator.class).fmCourseDetailActivity(context, id + ""));
        } else {
            FZFmCourseAudioDetail audio = new FZFmCourseAudioDetail();
            // Appending an empty string turns a missing id into the text "null" in both branches.
            audio.fmCourseId = id + "";
            audio.audioId = lessonNo;
            audio.isNeedSeek = true;
            context.startActivity(AptIntent.create(FZIntentCreator.class).fmCourseAudioDetailActivity(context, audio));
        }
        return true;
    }
}
