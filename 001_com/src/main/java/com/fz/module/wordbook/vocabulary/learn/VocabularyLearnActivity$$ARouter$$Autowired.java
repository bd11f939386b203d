/*
 * Fills the @Autowired fields of a VocabularyLearnActivity from its launch Intent and from
 * ARouter. vocabulary is parsed from the "vocabulary" string extra through ARouter's
 * SerializationService, bookId is copied from the "bookId" extra, and mWordBookDependence is
 * obtained by navigating to "/dependenceWordBook/wordbook". inject must run before any of those
 * fields is read.
 */
package com.fz.module.wordbook.vocabulary.learn;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.wordbook.WordBookDependence;
import com.fz.module.wordbook.common.bean.Vocabulary;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VocabularyLearnActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When PatchProxy reports the call as supported, inject returns at once and sets none of
        // the fields.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 18218, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        VocabularyLearnActivity vocabularyLearnActivity = (VocabularyLearnActivity) target;
        // Without a SerializationService, vocabulary keeps its current value and only an error is
        // logged; bookId and mWordBookDependence are still set below.
        if (this.serializationService != null) {
            vocabularyLearnActivity.vocabulary = (Vocabulary) this.serializationService.parseObject(vocabularyLearnActivity.getIntent().getStringExtra("vocabulary"), new TypeWrapper<Vocabulary>() {
            }.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'vocabulary' in class 'VocabularyLearnActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
        vocabularyLearnActivity.bookId = vocabularyLearnActivity.getIntent().getStringExtra("bookId");
        vocabularyLearnActivity.mWordBookDependence = (WordBookDependence) ARouter.getInstance().build("/dependenceWordBook/wordbook").navigation();
    }
}
