/*
 * Fills a SingleOriginalVideoActivity's @Autowired fields through ARouter. The three services are
 * looked up by route path, and the remaining fields are read from the activity's launch intent
 * extras, keyed by field name.
 */
package com.fz.module.dub.originalVideo.single;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SingleOriginalVideoActivity$$ARouter$$Autowired implements ISyringe {
	public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
			if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 5312, new Class[]{Object.class}, Void.TYPE).isSupported) {
				return;
			}
			else {
				serializationService = ARouter.getInstance().navigation(SerializationService.class);
				// The target must be a SingleOriginalVideoActivity, otherwise this cast throws
				// ClassCastException.
				SingleOriginalVideoActivity substitute = (SingleOriginalVideoActivity) target;
				substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();

				substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();

				substitute.mCompatService = (CompatService) ARouter.getInstance().build("/serviceCompat/compat").navigation();

				// getStringExtra yields null when an extra is absent, so videoId, activityUrl and
				// albumId may end up null.
				substitute.videoId = substitute.getIntent().getStringExtra("videoId");
				// The boolean and int reads pass the field's current value as the default, so a
				// missing extra keeps whatever isFreeGrade or tab already held, false or 0 unless
				// set earlier.
				substitute.isFreeGrade = substitute.getIntent().getBooleanExtra("isFreeGrade",
						substitute.isFreeGrade);
				substitute.activityUrl = substitute.getIntent().getStringExtra("activityUrl");
				substitute.tab = substitute.getIntent().getIntExtra("tab", substitute.tab);
				substitute.albumId = substitute.getIntent().getStringExtra("albumId");
			}
    }
}
