/*
 * Handles actions from GlossaryDialog for a translated word on the dubbing screen. It reaches
 * DubActivity through the outer TranslateResultListener. Adding the word to the word book is
 * skipped for guest users. AI pronunciation correction is started for any user, with the word's UK
 * and US pronunciation data.
 */
package refactor.business.dub.dub;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.dub.dubbing.AiCorrectionHelper;
import refactor.business.dub.dubbing.GlossaryDialog;
import refactor.common.login.FZLoginManager;
import refactor.common.translate.FZMyTranslateBean;

public class WordBookGlossaryListener implements GlossaryDialog.GlossaryDialogListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FZMyTranslateBean translateBean;
    /**
     * The chain outer.activity.presenter hangs off this reference, so it must be non-null before
     * either callback runs.
     */
    final TranslateResultListener outerListener;

    WordBookGlossaryListener(TranslateResultListener outerAnonymousListener, FZMyTranslateBean translateBean) {
        this.outerListener = outerAnonymousListener;
        this.translateBean = translateBean;
    }

    @Override
    public void onAddWord() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30601, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Guests are excluded, so the presenter is asked to add the word only for a logged-in
        // user.
        if (!FZLoginManager.getInstance().isGuest()) {
            outerListener.outer.activity.presenter.addWordBook(translateBean);
        }
    }

    @Override
    public void onAiCorrection(String word, String ukMpg, String usMpg, String accurateEn) {
        if (PatchProxy.proxy(new Object[]{word, ukMpg, usMpg, accurateEn}, this, changeQuickRedirect, false, 30602, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passes the word, both pronunciations and the accurate English text, plus fixed labels
        // naming the dubbing page and the reminder as the entry source. The false flag is passed
        // through to AiCorrectionHelper unchanged.
        AiCorrectionHelper.getInstance().startSoundRectify(outerListener.outer.activity, word, ukMpg, usMpg, accurateEn, "配音页", false, "ai纠音提醒");
    }
}
