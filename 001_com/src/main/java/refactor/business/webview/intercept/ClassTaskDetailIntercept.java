/*
 * Opens a class task detail for the school_task host. It picks a different entry point according
 * to the current user's school identity and passes the tyid parameter to both.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import java.util.Map;

import refactor.business.schoolClass.activity.FZClassTaskDetailActivity;
import refactor.business.schoolClass.model.bean.FZTask;
import refactor.common.login.FZLoginManager;

public class ClassTaskDetailIntercept extends EnglishTalkIntercept {
    @Override
    public String getHost() {
        return "school_task";
    }

    @Override
    public boolean intercept(Context context, String url, Map<String, String> params) {
        String schoolIdentity = FZLoginManager.getInstance().getUser().school_identity;
        String tyid = params.get("tyid");
        // Identity "2" opens the student view with the user's nickname, and identity "1" opens the
        // task view with an empty FZTask. Any other identity starts nothing but still returns
        // true.
        if (schoolIdentity.equals("2")) {
            FZClassTaskDetailActivity.startWithStudent(context, 2, tyid, "", FZLoginManager.getInstance().getUser().nickname);
        } else if (schoolIdentity.equals("1")) {
            FZClassTaskDetailActivity.startWithTask(context, 1, new FZTask(), tyid, "");
        }
        return true;
    }
}
