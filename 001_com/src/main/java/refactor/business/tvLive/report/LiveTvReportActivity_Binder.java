/*
 * Copies the "extra" intent extra into the activity's lessonInfo field. If there are no extras, or
 * the key is absent, the field is left untouched.
 */
package refactor.business.tvLive.report;

import android.os.Bundle;

import aptintent.lib.Binder;

import refactor.business.tvLive.myLearn.MyLessonInfo;

public final class LiveTvReportActivity_Binder implements Binder<LiveTvReportActivity> {
    @Override
    public void bind(LiveTvReportActivity object) {

        Bundle sourceBundle = object.getIntent().getExtras();
        if (sourceBundle == null) return;
        String key;
        key= "extra";
        if(sourceBundle.containsKey(key)) {
            // The cast requires the stored value to be a MyLessonInfo.
            object.lessonInfo = (MyLessonInfo)sourceBundle.get( key);
        }
    }
}
