/*
 * Copies launch extras and routed objects into a VideoHostActivity's package-visible fields. Plain
 * extras are read straight from the Intent, and the dependence object comes from ARouter path
 * navigation. The two list extras are parsed from string extras through ARouter's
 * SerializationService. inject must receive a VideoHostActivity whose Intent is set, and it must
 * run before those fields are read.
 */
package com.fz.module.customlearn.video;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.customlearn.CustomLearnDependence;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VideoHostActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When changeQuickRedirect supplies a replacement that reports support for this call, the
        // whole injection below is skipped.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 3875, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }

        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        VideoHostActivity substitute = (VideoHostActivity)target;
        // getStringExtra yields null when the extra is absent, so routeId can be null.
        substitute.routeId = substitute.getIntent().getStringExtra("routeId");
        substitute.mCustomLearnDependence = (CustomLearnDependence) ARouter.getInstance().build("/dependenceCustomLearn/customLearn").navigation();
        // Each primitive extra takes the field's current value as its default. A missing extra
        // therefore leaves the field unchanged, which is false or 0 on a fresh activity.
        substitute.isContinue = substitute.getIntent().getBooleanExtra("isContinue", substitute.isContinue);
        substitute.isNeedReview = substitute.getIntent().getBooleanExtra("isNeedReview", substitute.isNeedReview);
        substitute.reviewCount = substitute.getIntent().getIntExtra("reviewCount", substitute.reviewCount);

        // Without a SerializationService the list fields are left untouched, null on a fresh
        // activity, and only an error is logged.
        if (null != serializationService) {
            // The target type is plain Object, so the runtime type of the result is whatever the
            // service returns. VideoHostActivity later casts it to ArrayList.
            substitute.nextList = serializationService.parseObject(((VideoHostActivity)target).getIntent().getStringExtra("nextList"), new TypeWrapper<Object>(){}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field '" + "nextList" + "' in class '" + "VideoHostActivity" + "' , then you should implement 'SerializationService' to support object auto inject!");
        }

        if (null != serializationService) {
            substitute.reviewList = serializationService.parseObject(((VideoHostActivity)target).getIntent().getStringExtra("reviewList"), new TypeWrapper<Object>(){}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field '" + "reviewList" + "' in class '" + "VideoHostActivity" + "' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
