/*
 * Supplies the UGC module with the logged-in user's upload tokens and uid, a bottom menu for
 * editing drafts, and entry points to web and profile screens. Every user-related getter reads the
 * current user from FZLoginManager at call time, so nothing is cached here. init does nothing, and
 * no method depends on it.
 */
package refactor.dependence;

import android.content.Context;

import aptintent.lib.AptIntent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.ugc.ependenced.OnDraftsEdit;
import com.fz.ugc.ependenced.UGCDependence;
import com.fz.ugc.model.bean.UGCDraftsBean;

import java.util.List;

import refactor.business.FZIntentCreator;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.base.FZHtml5UrlBean;
import refactor.common.base.FZHtml5UrlRequest;
import refactor.common.baseUi.BottomOptionsDialog;
import refactor.common.login.FZLoginManager;

@Route(path = "/dependenceUgc/Ugc")
public class UGCDependenceImpl implements UGCDependence {
    @Override
    public void init(Context context) {

    }

    @Override
    public String getUploadToken() {
        return FZLoginManager.getInstance().getUser().upload_token;
    }

    @Override
    public void showDraftsMenu(final Context context, List<String> menu, final UGCDraftsBean draft, final OnDraftsEdit listener) {
        // The menu strings are displayed in the order given, and the selected position decides the
        // action. Position 0 deletes the draft and position 1 edits it; any other position does
        // nothing.
        BottomOptionsDialog dialog = new BottomOptionsDialog(context, menu, new BottomOptionsDialog.OnOptionListener() {
            @Override
            public void onOptionSelected(int position) {
                if (position == 0) {
                    listener.onDelete(draft.id);
                } else if (position == 1) {
                    // The edit callback gets the draft's video, subtitle data and id, in that
                    // order.
                    listener.onEdit(draft.video, draft.srt, draft.id);
                }
            }
        });
        dialog.show();
    }

    @Override
    public void openUgcConsult(final Context context) {
        // The consult page address is not known here. It comes from the shared HTML5 URL request
        // and is opened only when that request reports a result.
        FZHtml5UrlRequest.getInstance().requestUrls(new FZHtml5UrlRequest.Html5UrlRequestListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResult(FZHtml5UrlBean htmlBean, String selectLatestAlbumTitle) {
                // The shared request is cancelled before the page opens, in the result callback.
                FZHtml5UrlRequest.getInstance().cancel();
                FZWebViewActivity.intentForUrl(context, htmlBean.ugc_consult).start();
            }
        });
    }

    @Override
    public String getUploadPicToken() {
        return FZLoginManager.getInstance().getUser().upload_pictoken;
    }

    @Override
    public String getUid() {
        // uid is converted to text with String.valueOf.
        return String.valueOf(FZLoginManager.getInstance().getUser().uid);
    }

    @Override
    public void openAgreement(Context context) {
        // The agreement page is always opened at a fixed address.
        FZWebViewActivity.intentForUrl(context, "https://wap.dubbing.example/activity/Feedback/agreement/from/1").start();
    }

    @Override
    public void openWebView(Context context, String url, String title) {
        FZWebViewActivity.intentForUrlAndTitle(context, url, title).start();
    }

    @Override
    public void openPersonHome(Context context, String uid) {
        context.startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(context, uid));
    }
}
