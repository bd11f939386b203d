/*
 * Passes an errorBook link's five parameters to the sync practice module service so it can start
 * practice for that book and lesson.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.module.service.router.Router;
import com.fz.module.syncpractice.service.SyncPracticeService;

import java.util.Map;

/**
 * 功能:课本错题
 */

public class SyncPracticeErrorBookIntercept extends EnglishTalkIntercept {
    @Override
    public boolean intercept(Context context, String schemeUrl, Map<String, String> params) {
        // These keys are camelCase (bookId, lessonId), whereas the textbook host reads book_id.
        // Any absent key is passed on as null.
        String bookId = params.get("bookId");
        String lessonId = params.get("lessonId");
        String type = params.get("type");
        String bookTitle = params.get("bookTitle");
        String lessonTitle = params.get("lessonTitle");
        SyncPracticeService moduleSyncPractice = (SyncPracticeService) Router.getInstance().navigateByPath("/serviceSyncPractice/syncPractice");
        // A missing service is skipped silently and the link still counts as handled.
        if (moduleSyncPractice != null) {
            moduleSyncPractice.startSyncPractice(bookId, lessonId, type, bookTitle, lessonTitle);
        }
        return true;
    }

    @Override
    public String getHost() {
        return "errorBook";
    }
}
