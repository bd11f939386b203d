/*
 * Forwards the "/learnCompat/fmSearch" route to the learn search screen, passing the constant 3 as
 * the search type through FZIntentCreator, then finishes itself so only the search screen remains.
 */
package refactor.business.learn.activity;

import android.os.Bundle;

import aptintent.lib.AptIntent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.FZIntentCreator;
import refactor.common.base.FZBaseActivity;

@Route(path = "/learnCompat/fmSearch")
public class FZLearnSearchFmActivity extends FZBaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 33063, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // This route reads no extras, so every launch opens the search with the same type.
        startActivity(AptIntent.create(FZIntentCreator.class)
                .learnSearchActivity(this, 3));
        finish();
    }
}
