/*
 * Copies Intent extras into the @Autowired fields of a LightLessonVideoPreviewActivity, each extra
 * keyed by its field's name. inject casts its argument to that activity, so passing any other
 * object throws ClassCastException.
 */
package refactor.business.classTask.preview.ligthLessonPreview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LightLessonVideoPreviewActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    public void inject(Object obj) {
        // Skipped entirely when PatchProxy reports the call as supported, which leaves every field
        // as it was.
        if (!PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 28793, new Class[]{Object.class}, Void.TYPE).isSupported) {
            this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
            LightLessonVideoPreviewActivity lightLessonVideoPreviewActivity = (LightLessonVideoPreviewActivity) obj;
            // getStringExtra returns null for an absent extra, so each String field becomes null
            // when its extra is missing.
            lightLessonVideoPreviewActivity.videoId = lightLessonVideoPreviewActivity.getIntent().getStringExtra("videoId");
            lightLessonVideoPreviewActivity.lightLessonCourseId = lightLessonVideoPreviewActivity.getIntent().getStringExtra("lightLessonCourseId");
            lightLessonVideoPreviewActivity.lightLessonDetailId = lightLessonVideoPreviewActivity.getIntent().getStringExtra("lightLessonDetailId");
            lightLessonVideoPreviewActivity.lightLessonId = lightLessonVideoPreviewActivity.getIntent().getStringExtra("lightLessonId");
            lightLessonVideoPreviewActivity.videoUrl = lightLessonVideoPreviewActivity.getIntent().getStringExtra("videoUrl");
            lightLessonVideoPreviewActivity.audioUrl = lightLessonVideoPreviewActivity.getIntent().getStringExtra("audioUrl");
            // Each int field passes its current value as the default, so a missing extra leaves it
            // unchanged. For a field never set before, that value is 0, Java's default for int.
            lightLessonVideoPreviewActivity.lightLessonHighestScore = lightLessonVideoPreviewActivity.getIntent().getIntExtra("lightLessonHighestScore", lightLessonVideoPreviewActivity.lightLessonHighestScore);
            lightLessonVideoPreviewActivity.accuracy = lightLessonVideoPreviewActivity.getIntent().getIntExtra("accuracy", lightLessonVideoPreviewActivity.accuracy);
            lightLessonVideoPreviewActivity.fluency = lightLessonVideoPreviewActivity.getIntent().getIntExtra("fluency", lightLessonVideoPreviewActivity.fluency);
            lightLessonVideoPreviewActivity.integrity = lightLessonVideoPreviewActivity.getIntent().getIntExtra("integrity", lightLessonVideoPreviewActivity.integrity);
        }
    }
}
