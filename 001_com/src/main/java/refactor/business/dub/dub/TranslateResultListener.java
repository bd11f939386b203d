package refactor.business.dub.dub;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.dub.dubbing.GlossaryDialog;
import refactor.common.translate.FZMyTranslateBean;
import refactor.common.translate.FZMyTranslateRequest;

/**
 * Receives the translation of a word tapped in a subtitle line and shows it in the glossary
 * dialog of the dub page.
 */
public class TranslateResultListener implements FZMyTranslateRequest.FZTranslateRequestCallBack {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DubActivity.SrtCallback outer;

    TranslateResultListener(DubActivity.SrtCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(FZMyTranslateBean bean, String word) {
        if (PatchProxy.proxy(new Object[]{bean, word}, this, changeQuickRedirect, false, 30600, new Class[]{FZMyTranslateBean.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A failed lookup has no bean and shows nothing.
        if (bean != null && !outer.activity.isFinishing()) {
            new GlossaryDialog(outer.activity, new WordBookGlossaryListener(this, bean), bean, null).show();
        }
    }
}
