/*
 * Routes a seleted_album link to one of two publishing screens, depending on whether the link
 * names a press through publish_id.
 */
package refactor.business.webview.intercept;

import android.content.Context;
import android.text.TextUtils;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

import refactor.business.FZPreferenceHelper;
import refactor.business.main.publishingHome.activity.FZPressListActivity;
import refactor.business.main.publishingHome.activity.FZPressTextbookActivity;

public class SelectedAlbumIntercept implements INativeIntercept {
    @Override
    public boolean intercept(Context context, String schemeUrl, Map<String, String> args) {
        String pressId = args.get("publish_id");
        String from = args.get("from");
        // With publish_id missing or empty, the press list opens, tagged with the from value.
        // Otherwise that press's textbook screen opens using the grade stored in preferences, and
        // from goes unused.
        if (TextUtils.isEmpty(pressId)) {
            FZPressListActivity.buildJumpFrom(context, from).start();
        } else {
            context.startActivity(FZPressTextbookActivity.buildIntent(context, pressId, "", "", FZPreferenceHelper.getInstance().getPressGradeSelected()));
        }
        return true;
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public String getHost() {
        return "seleted_album";
    }
}
