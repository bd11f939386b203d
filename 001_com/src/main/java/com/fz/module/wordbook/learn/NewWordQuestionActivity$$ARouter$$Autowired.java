/*
 * Fills NewWordQuestionActivity's route arguments from the extras of its launching Intent.
 * wordList is parsed from a string extra through ARouter's SerializationService into a
 * List<NewWord>. bookId, learnCount and learnTotal are read directly.
 */
package com.fz.module.wordbook.learn;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class NewWordQuestionActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {

        if (!PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 17893, new Class[]{Object.class}, Void.TYPE).isSupported) {
            this.serializationService = (SerializationService)ARouter.getInstance().navigation(SerializationService.class);
            NewWordQuestionActivity substitute = (NewWordQuestionActivity)target;
            // Without a registered SerializationService only an error is logged, and wordList
            // keeps its prior value, which is null for a new activity.
            if (this.serializationService != null) {
                substitute.wordList = (List)this.serializationService.parseObject(substitute.getIntent().getStringExtra("wordList"), (new TypeWrapper<List<NewWord>>() {
                }).getType());
            } else {
                Log.e("ARouter::", "You want automatic inject the field 'wordList' in class 'NewWordQuestionActivity' , then you should implement 'SerializationService' to support object auto inject!");
            }

            substitute.bookId = substitute.getIntent().getStringExtra("bookId");
            // Int extras fall back to the field's current value, so an absent learnCount or
            // learnTotal leaves the default 0 of a new activity.
            substitute.learnCount = substitute.getIntent().getIntExtra("learnCount", substitute.learnCount);
            substitute.learnTotal = substitute.getIntent().getIntExtra("learnTotal", substitute.learnTotal);
        }
    }
}
