/*
 * Shows the dictionary entry for a routed word and can save it to the user's word book. On create
 * it shows a wait dialog, registers a callback on the shared FZMyTranslateRequest and then asks it
 * to translate the word. When the result arrives, the wait dialog closes and a GlossaryDialog
 * shows it. Adding from that dialog stores the word in the local database if this user lacks it,
 * and also posts it to the server. Closing the dialog finishes the activity, and onDestroy clears
 * the wait dialog and any pending request.
 */
package refactor.business.dub.dubbing;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.module.service.router.Router;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.database.DataBaseHelper;
import com.prilavex.peiyin.database.word.Word;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import refactor.common.login.FZLoginManager;
import refactor.common.translate.FZMyTranslateBean;
import refactor.common.translate.FZMyTranslateRequest;
import refactor.common.utils.FZSystemBarHelper;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

/**
 * 添加生词本
 */
@Route(path = "/AppRouter/addNewWordBook")
public class AddNewWordBookActivity extends BaseActivity {
    /**
     * Robust hot-patch redirect read by PatchProxy.proxy in this activity's methods and lambdas; a
     * supported patch result skips the original body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by Router.inject in onCreate from the intent extra; an empty value makes onCreate
     * finish at once.
     */
    @Autowired
    String word;
    private WaitDialog waitDialog;
    /**
     * Holds the upload request made in addWord, so onDestroy can unsubscribe it before it calls
     * back into a finished activity.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31062, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        FZSystemBarHelper.applyStatusBarColor(this, Color.TRANSPARENT, 0f);

        // Injection must run before the emptiness check below, because word is only set here.
        Router.getInstance().inject(this);
        // The dialog is created before the early finish so that onDestroy, which always dismisses
        // it, never finds it null.
        waitDialog = new WaitDialog(this);
        if (FZUtils.isStringEmpty(word)) {
            finish();
            return;
        }
        waitDialog.show();
        // The callback is registered before translate is called so that it is in place when the
        // result arrives; bean is handed unchanged to the dialog.
        FZMyTranslateRequest.getInstance().setCallBack((bean, error) -> {
            if (PatchProxy.proxy(new Object[]{bean, error}, this, changeQuickRedirect, false, 31065, new Class[]{FZMyTranslateBean.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            waitDialog.dismiss();
            // Only the add-word action does anything here; the AI correction action is left empty.
            Dialog dialog = new GlossaryDialog(this, new GlossaryDialog.GlossaryDialogListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAddWord() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31069, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    addWord(bean);
                }

                @Override
                public void onAiCorrection(String bookName, String sentence, String youdaoSentence, String scoreId) {
                    // do nothing
                }
            }, bean, null);
            // Tying finish to the dismissal means the activity lasts only as long as the glossary
            // dialog.
            dialog.setOnDismissListener(dialog1 -> {
                if (PatchProxy.proxy(new Object[]{dialog1}, this, changeQuickRedirect, false, 31066, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                    return;
                }
                finish();
            });
            dialog.show();
        });
        FZMyTranslateRequest.getInstance().translate(word);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31063, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Dismissed here so the dialog is not left attached to a destroyed window.
        waitDialog.dismiss();
        subscriptions.unsubscribe();
    }

    /**
     * Saves bean for the logged-in user only when the database has no entry with the same uid and
     * word; that new entry is then sent to the server as a JSON array.
     */
    private void addWord(FZMyTranslateBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 31064, new Class[]{FZMyTranslateBean.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastUtils.show("已添加");
        waitDialog.show();
        List<Word> list = new ArrayList<>();
        if (com.fz.lib.utils.FZUtils.isEmpty(DataBaseHelper.getInstance().findAllWordListByWordName(FZLoginManager.getInstance().getUser().getStringUid(), bean.word))) {
            Word localWord = new Word();
            localWord.word = bean.word;
            localWord.uid = FZLoginManager.getInstance().getUser().uid;
            localWord.meaning = bean.meaning;
            localWord.usphonetic = bean.usphonetic;
            DataBaseHelper.getInstance().saveOrUpdateWord(localWord);
            list.add(localWord);

            // Builds the request body by hand: with the single entry here the text is "[" then
            // that word's JSON then "]"; if getWordJson throws, the element is skipped but its
            // bracket or comma is still appended.
            StringBuffer wordBuffer = new StringBuffer();
            wordBuffer.append("[");
            for (int i = 0; i < list.size(); i++) {
                try {
                    wordBuffer.append(list.get(i).getWordJson());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (i == list.size() - 1) {
                    wordBuffer.append("]");
                } else {
                    wordBuffer.append(",");
                }
            }
            // The subscription is added to subscriptions for cleanup; the wait dialog shown
            // earlier is dismissed in the success callback.
            subscriptions.add(FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().wordsAddSingleWord(wordBuffer.toString()),
                    new FZNetBaseSubscriber<FZResponse<?>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void showMiniToastDialog(FZResponse<?> response) {
                            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 31070, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.showMiniToastDialog(response);
                            waitDialog.dismiss();
                            ToastUtils.show("已添加");
                        }
                    }));
        }
    }

}
