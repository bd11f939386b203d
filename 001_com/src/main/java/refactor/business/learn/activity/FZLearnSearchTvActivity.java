/*
 * Acts as a route target that immediately starts the learn search screen, passing the integer 5,
 * and then closes itself, so only the search screen stays open.
 */
package refactor.business.learn.activity;

import android.os.Bundle;

import aptintent.lib.AptIntent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.FZIntentCreator;
import refactor.common.base.FZBaseActivity;

@Route(path = "/learnCompat/tvSearch")
public class FZLearnSearchTvActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If the Robust patch proxy reports a patch for this call, the patch has handled onCreate
        // and the rest of the body is skipped, including super.onCreate.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 33064,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The intent comes from the FZIntentCreator interface through AptIntent, with this
        // activity as the context.
        startActivity(AptIntent.create(FZIntentCreator.class).learnSearchActivity(this, 5));
        finish();//把该跳转页面移除，防止退出时，残留页面
    }
}
