/*
 * Hands a textbook link to the sync practice module service, found by router path, which opens a
 * report for the book_id and from parameters.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.module.service.router.Router;
import com.fz.module.syncpractice.service.SyncPracticeService;

import java.util.Map;

/**
 * 功能:课本同步辅导中心
 */

public class SyncPracticeBookIntercept extends EnglishTalkIntercept {
    @Override
    public boolean intercept(Context context, String schemeUrl, Map<String, String> params) {
        String bookId = params.get("book_id");
        String fromClass = params.get("from");
        SyncPracticeService moduleSyncPractice = (SyncPracticeService) Router.getInstance().navigateByPath("/serviceSyncPractice/syncPractice");
        // If the service cannot be found nothing opens, yet true is still returned, unlike
        // SecondStudyIntercept, which returns false in that case.
        if (moduleSyncPractice != null) {
            moduleSyncPractice.openReport(bookId, fromClass);
        }
        return true;
    }

    @Override
    public String getHost() {
        return "textbook";
    }
}
