/*
 * Hosts the sentence follow-up screen: an activity holding one SentenceFollowUpFragment, wired to
 * a SentenceFollowUpPresenter that receives the book, unit, lesson and part identifiers and titles
 * from the launch Intent. initViews fills those fields through Router injection, and onCreate
 * builds the presenter from them. Activity results and back presses are forwarded to the fragment.
 */
package com.fz.module.syncpractice.followUp.sentence;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.service.router.Router;
import com.fz.module.syncpractice.DataInjection;
import com.fz.module.syncpractice.followUp.FollowUpContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 句型巩固
 */
@Route(path = "/syncPractice/sentenceFollowUp", extras = 1)
public class SentenceFollowUpActivity extends SingleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each of these fields is set from the Intent extra of the same name. Any that are not set
     * stay null, or false for isReview.
     */
    @Autowired
    String bookId;
    @Autowired
    String unitId;
    @Autowired
    String lessonId;
    @Autowired
    String partId;
    @Autowired
    boolean isReview;
    @Autowired
    String bookTitle;
    @Autowired
    String unitTitle;
    @Autowired
    String lessonTitle;

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14808, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initViews();
        // Injection runs after super.initViews. The presenter built in onCreate reads these
        // fields, so they must be filled by then or it receives nulls and false.
        Router.getInstance().inject(this);
    }

    @Override
    public SentenceFollowUpFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14810, new Class[0], SentenceFollowUpFragment.class);
        if (result.isSupported) {
            return (SentenceFollowUpFragment) result.result;
        }
        return new SentenceFollowUpFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14809, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        SystemBarHelper.setStatusBarDarkMode(this);
        // 0xFFFFFFFF is opaque white in ARGB.
        SystemBarHelper.tintStatusBar(this, 0xFFFFFFFF, 0.0F);
        // The presenter is not stored here. It gets the hosted fragment as its view, plus a
        // repository and schedulers from DataInjection. partId goes in the courseId position of
        // its constructor.
        new SentenceFollowUpPresenter((FollowUpContract.View) fragment, DataInjection.provideRepository(), DataInjection.provideSchedulerProvider(), bookId, unitId, lessonId, partId, isReview, bookTitle, unitTitle, lessonTitle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 14811, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // After the activity's own handling, the result goes to the fragment. This relies on
        // fragment holding the SentenceFollowUpFragment that createFragment returns.
        super.onActivityResult(requestCode, resultCode, data);
        ((SentenceFollowUpFragment) fragment).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back does not call super; it opens the fragment's finish dialog instead, so leaving the
     * screen is up to that dialog.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14812, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((SentenceFollowUpFragment) fragment).showFinishDialog();
    }
}
