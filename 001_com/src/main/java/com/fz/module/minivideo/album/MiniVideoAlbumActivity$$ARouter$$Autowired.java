/*
 * Copies the id string extra from the launching intent into the id field of a
 * MiniVideoAlbumActivity. Any other target type makes the cast throw.
 */
package com.fz.module.minivideo.album;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MiniVideoAlbumActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 12629, new Class[]{Object.class}, Void.TYPE).isSupported) return;
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MiniVideoAlbumActivity substitute = (MiniVideoAlbumActivity) target;
    // getStringExtra returns null when the intent has no id extra, and that null is stored in the
    // field as is.
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
