/*
 * For englishtalk links with host my_words, starts the new-words screen and passes along the from
 * parameter, which is null when the link lacks it.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

import refactor.business.nwords.NewWordsActivity;

public class NewWordsIntercept implements INativeIntercept {
    @Override
    public boolean intercept(Context context, String path, Map<String, String> paramMap) {
        context.startActivity(NewWordsActivity.createIntent(context, paramMap.get("from")));
        return true;
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public String getHost() {
        return "my_words";
    }
}
