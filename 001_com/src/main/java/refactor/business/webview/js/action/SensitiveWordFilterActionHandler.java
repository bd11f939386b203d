/*
 * Checks text sent by a web page and reports whether it passed. After parsing the content, the
 * text goes first to SensitiveWordFilter and then, only if TextFilter.initialized is true, to
 * TextFilter. If either flags it, isHealth is 0; otherwise isHealth is 1. The response status is
 * always 1 whenever there is content to check.
 */
package refactor.business.webview.js.action;

import android.app.Activity;
import android.webkit.WebView;

import cn.zenbedex.cs.android.TextFilter;

import com.fz.lib.sensitiveword.SensitiveWordFilter;
import com.fz.lib.utils.FZUtils;

import refactor.common.base.FZBean;
import refactor.common.baseUi.webView.FZJsAction;
import refactor.service.net.FZResponse;

public class SensitiveWordFilterActionHandler extends ActionHandler {

    public SensitiveWordFilterActionHandler(FZJsAction action, WebView webView, Activity activity) {
        super(action, webView, activity);
    }

    @Override
    public void execute() {
        // Empty or null action content sends no reply at all.
        if (!FZUtils.isNullOrEmpty(action.content)) {
            ActionContent actionContent =
                    serializationService.parseObject(action.content, FilterContent.class);
            FZResponse response = new FZResponse();
            response.status = 1;

            // This check runs first. If it flags the text, TextFilter is never consulted.
            if (SensitiveWordFilter.getInstance().containsSensitiveWord(
                    ((FilterContent)actionContent).content)) {
                response.data = new Result(0);
            } else if (TextFilter.initialized && TextFilter.check(
                    ((FilterContent)actionContent).content)) {
                response.data = new Result(0);
            } else {
                response.data = new Result(1);
            }
            invokeCallback(actionContent, serializationService.object2Json(response));
        }
    }

    public static class FilterContent extends ActionContent {
        public String content;

        private FilterContent() {}
    }

    @Override
    public void release() {}

    /**
     * Payload sent to the page: isHealth is 1 when the text passed both checks and 0 otherwise.
     */
    public static class Result implements FZBean {
        public int isHealth;

        public Result(int isHealth) {
            this.isHealth = isHealth;
        }
    }
}
