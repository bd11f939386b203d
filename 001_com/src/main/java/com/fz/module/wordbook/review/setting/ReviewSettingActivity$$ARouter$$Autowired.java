/*
 * Copies launch arguments onto a ReviewSettingActivity. inject looks up the serialization service
 * and uses it to parse the "typeList" intent extra from a string into a List<WordTestType>. It
 * reads the "bookId" extra directly. If no serialization service is available, typeList keeps its
 * current value and an error is logged.
 */
package com.fz.module.wordbook.review.setting;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.wordbook.test.WordTestType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ReviewSettingActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When a patch is installed for this method and reports isSupported, the patched code
        // replaces the body and injection is skipped.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 17956, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }

        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ReviewSettingActivity substitute = (ReviewSettingActivity) target;
        if (null != serializationService) {
            substitute.typeList = serializationService.parseObject(substitute.getIntent().getStringExtra("typeList"), new TypeWrapper<List<WordTestType>>(){}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'typeList' in class 'ReviewSettingActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
        substitute.bookId = substitute.getIntent().getStringExtra("bookId");
    }
}
