/*
 * Handles the click_read host by opening collationDetailActivity through FZIntentCreator with the
 * book_id and type query parameters.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import aptintent.lib.AptIntent;

import com.welvonor.publicutils.StringUtil;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

import refactor.business.FZIntentCreator;

/**
 * 点读
 */

public class ClickReadIntercept implements INativeIntercept {
    @Override
    public String getHost() {
        return "click_read";
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public boolean intercept(Context context, String url, Map<String, String> params) {
        String bookId = params.get("book_id");
        String type = params.get("type");
        // book_id is passed as the raw string, while type becomes an int through
        // StringUtil.parseIntOrZero, so type=2 arrives as 2.
        context.startActivity(AptIntent.create(FZIntentCreator.class).collationDetailActivity(context, bookId, StringUtil.parseIntOrZero(type)));
        return true;
    }
}
