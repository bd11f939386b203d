/*
 * Forwards the "/learnCompat/fmCourseDetail" route to the FM course detail screen. onCreate
 * injects fmCourseId, starts the activity that FZIntentCreator builds with that id, and then
 * finishes itself at once.
 */
package refactor.business.learn.activity;

import android.os.Bundle;

import aptintent.lib.AptIntent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.FZIntentCreator;
import refactor.common.base.FZBaseActivity;

@Route(path = "/learnCompat/fmCourseDetail")
public class FZFmCourseDetailActivityCompat extends FZBaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Autowired
    String fmCourseId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 33039, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Must run before the intent is built; without it, fmCourseId is still null when it is
        // passed on.
        Router.getInstance().inject(this);
        startActivity(AptIntent.create(FZIntentCreator.class)
                .fmCourseDetailActivity(this, fmCourseId));
        finish();
    }
}
