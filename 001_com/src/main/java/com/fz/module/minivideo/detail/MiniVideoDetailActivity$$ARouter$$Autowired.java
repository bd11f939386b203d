/*
 * Copies launch parameters from the intent of a MiniVideoDetailActivity into its fields and looks
 * up three services by route path. Numeric and boolean extras fall back to the value the field
 * already holds, while string extras are read with no default. The activity reads these fields
 * during onCreate, so inject must run before any of them is used.
 */
package com.fz.module.minivideo.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MiniVideoDetailActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 13189, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MiniVideoDetailActivity substitute = (MiniVideoDetailActivity)target;
        // getIntExtra returns its second argument when the key is absent, so a launch that omits
        // an extra keeps the field's current value.
        substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
substitute.from = substitute.getIntent().getIntExtra("from", substitute.from);
substitute.sort = substitute.getIntent().getIntExtra("sort", substitute.sort);
substitute.row = substitute.getIntent().getIntExtra("row", substitute.row);
// getStringExtra is given no default here, so a missing key leaves the field null.
substitute.commentId = substitute.getIntent().getStringExtra("commentId");
substitute.categoryId = substitute.getIntent().getStringExtra("categoryId");
substitute.miniVideoId = substitute.getIntent().getStringExtra("miniVideoId");
substitute.pageFrom = substitute.getIntent().getStringExtra("pageFrom");
substitute.memberId = substitute.getIntent().getStringExtra("memberId");
substitute.hasList = substitute.getIntent().getBooleanExtra("hasList", substitute.hasList);
substitute.mCompatService = (com.fz.module.service.service.CompatService) ARouter.getInstance().build("/serviceCompat/compat").navigation();
substitute.mTrackService = (com.fz.module.service.service.TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
substitute.mDependence = (com.fz.module.minivideo.MiniVideoDependence) ARouter.getInstance().build("/dependenceMiniVideo/minivideo").navigation();
    }
}
