/*
 * Fills the injected fields of SecondStudyShareActivity. It turns the "shareExtra" intent string
 * into a SecondStudyShareExtra through ARouter's SerializationService, then fetches
 * AppConstantsService by its route path.
 */
package com.fz.module.secondstudy.share;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.AppConstantsService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SecondStudyShareActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When a loaded hot-fix patch answers for this method number, the patch runs instead and no
    // injection happens here.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 14047, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SecondStudyShareActivity substitute = (SecondStudyShareActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type at runtime so the parser knows
      // which class to build; the extra arrives as a serialized string, not a Parcelable.
      substitute.shareExtra = serializationService.parseObject(substitute.getIntent().getStringExtra("shareExtra"), new TypeWrapper<SecondStudyShareExtra>(){}.getType());
    } else {
      // With no serialization service registered, shareExtra is left untouched and only an error
      // is logged.
      Log.e("ARouter::", "You want automatic inject the field 'shareExtra' in class 'SecondStudyShareActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }

    // The constants service is looked up by path on every inject call, whether or not the extra
    // was parsed.
    substitute.mAppConstantsService = (AppConstantsService) ARouter.getInstance().build("/serviceConstants/constants").navigation();
  }
}
