/*
 * Copies three string extras from the activity's intent, keyed categoryId, title and
 * secondCategoryId, into the matching fields of a MoreMainCourseActivity.
 */
package com.fz.module.maincourse.moreMainCourse;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MoreMainCourseActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 12189, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a MoreMainCourseActivity, or this cast throws a ClassCastException.
        MoreMainCourseActivity substitute = (MoreMainCourseActivity)target;
        // An absent extra leaves its field null; no default value is applied.
        substitute.categoryId = substitute.getIntent().getStringExtra("categoryId");
        substitute.title = substitute.getIntent().getStringExtra("title");
        substitute.secondCategoryId = substitute.getIntent().getStringExtra("secondCategoryId");
    }
}
