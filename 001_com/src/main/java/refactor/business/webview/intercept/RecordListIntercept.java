/*
 * Turns a record_list link into a launch of the record course home screen, filtered by the cateId
 * parameter parsed as an integer.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.welvonor.publicutils.StringUtil;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

import refactor.business.recordCourse.activity.FZTVsHomeActivity;

public class RecordListIntercept implements INativeIntercept{
    @Override
    public boolean intercept(Context context, String schemeUrl, Map<String, String> params) {
        // The parsed category id goes straight to the screen with no range check, so a zero value
        // is passed on too.
        int fzCategoryId = StringUtil.parseIntOrZero(params.get("cateId"));
        context.startActivity(FZTVsHomeActivity.createIntentWithCateId(context, fzCategoryId));
        return true;
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public String getHost() {
        return "record_list";
    }
}
