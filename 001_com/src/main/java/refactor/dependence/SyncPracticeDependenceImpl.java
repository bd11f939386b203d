/*
 * Supplies the sync-practice module with app-side behaviour: it reads and updates the logged-in
 * user's free dub count, opens web, feedback, album and dubbing screens, and turns pronunciation
 * grading results into AI sound-correction prompts. init must run before anything else, because it
 * stores the context used by isPassed, showGradeResult and getGradeEngine and has the router fill
 * the two service fields. isPassed and showGradeResult share one test on a result: the
 * lowest-scored phone of the first word must have a phonetic known to AiCorrectionHelper.
 * showGradeResult then launches the correction screen for that word.
 */
package refactor.dependence;

import android.app.Activity;
import android.content.Context;

import aptintent.lib.AptIntent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradePhonogram;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeUtils;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.service.DubService;
import com.fz.module.service.router.Router;
import com.fz.module.syncpractice.service.SyncPracticeDependence;
import com.fz.module.viparea.service.VipAreaService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import refactor.business.FZIntentCreator;
import refactor.business.FZPreferenceHelper;
import refactor.business.dub.dubbing.AiCorrectionHelper;
import refactor.business.feedback.syncPractice.SyncPracticeFeedbackActivity;
import refactor.business.login.model.FZUser;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.GradeEngineHelper;

@Route(path = "/dependenceSyncPractice/syncPractice")
public class SyncPracticeDependenceImpl implements SyncPracticeDependence {

    /**
     * Set only by init. It is later read through getApplicationContext for the phonogram table and
     * passed to the grading engine factory, so those methods fail if init has not run.
     */
    private Context context;

    /**
     * Filled by Router.inject in init and used by startPractice. It stays null until init has run.
     */
    @Autowired(name="/serviceVipArea/vipArea")
    VipAreaService mVipAreaService;

    /**
     * Filled by Router.inject in init and used by openUnitList and openUnitPractice. It stays null
     * until init has run.
     */
    @Autowired(name = "/serviceDub/dub")
    DubService mDubService;

    @Override
    public void showPractice(int userType) {
        FZUser user = FZLoginManager.getInstance().getUser();
        // The free count is stored per user, keyed by the user's string uid.
        int freeDubCount = FZPreferenceHelper.getInstance().getFreeDubCount(user.getStringUid());
        // The count is decremented only while it is positive, so it never goes below zero. For
        // example, 3 is stored back as 2, and 0 is left as it is.
        if (freeDubCount > 0) {
            FZPreferenceHelper.getInstance().setFreeDubCount(user.getStringUid(), --freeDubCount);
        }
    }

    @Override
    public void openBook(Activity activity, String url) {
        FZWebViewActivity.intentForUrl(activity, url).start();
    }

    @Override
    public boolean isGradeEnabled() {
        FZUser user = FZLoginManager.getInstance().getUser();
        // Grading needs the score-change preference to be on and, in addition, either a remaining
        // free dub or VIP status. For example, with the preference on, a count of 0 and a non-VIP
        // user, the result is false.
        return FZPreferenceHelper.getInstance().isChangeScore()
                && (FZPreferenceHelper.getInstance().getFreeDubCount(user.getStringUid()) > 0 || user.isVip());
    }

    @Override
    public void openSentenceList(Activity activity, String unitId, String chapterTitle) {
        activity.startActivity(SyncPracticeFeedbackActivity.newIntent(activity, unitId, chapterTitle));
    }

    @Override
    public void init(Context context) {
        this.context = context;
        // Injection happens after the context is stored. The Autowired service fields are null
        // until this call.
        Router.getInstance().inject(this);
    }

    @Override
    public void startSyncReview(Activity activity, String albumId, String pageId, String from) {
        // The intent factory takes the page id before the album id, followed by the fixed values
        // 1000 and false.
        activity.startActivity(AptIntent.create(FZIntentCreator.class).courseAlbumActivity(activity, pageId, albumId, 1000, false));
    }

    @Override
    public void openUnitList(Activity context, String bookId) {
        mDubService.openDubbing(bookId);
    }

    @Override
    public void startPractice(Activity context, int type, String albumId) {
        mVipAreaService.openShare(albumId);
    }

    @Override
    public boolean isPassed(GradeResult gradeResult) {
        // Only the first word of the result is examined. An empty word list, or a first word with
        // no phones, yields false.
        if (FZUtils.isNotEmpty(gradeResult.getWordResultList())) {
            GradeResult.WordResult first = gradeResult.getWordResultList().get(0);
            // The phones are copied before sorting, so the result's own list keeps its order.
            List<GradeResult.WordPhoneResult> phoneResults = new ArrayList<>(first.getPhoneResults());
            if (FZUtils.isNotEmpty(phoneResults)) {
                // The sort is ascending by score with each score truncated to int, so the
                // lowest-scoring phone comes first. Collections.sort is stable, so phones whose
                // truncated scores tie, such as 72.9 and 72.1, keep their original order.
                Collections.sort(phoneResults, (wordPhoneResult, other) -> (int) wordPhoneResult.getScore() - (int) other.getScore());
                GradeResult.WordPhoneResult min = phoneResults.get(0);
                // The result is true only when AiCorrectionHelper knows a phonetic for that
                // weakest phone.
                if (AiCorrectionHelper.getInstance().getPhonetic(min.getPhone()) != null) {
                    StringBuilder builder = new StringBuilder();
                    StringBuilder builder2 = new StringBuilder();
                    Map<String, GradePhonogram> map = GradeUtils.getGradePhonograms(context.getApplicationContext());
                    for (GradeResult.WordPhoneResult phoneResult : first.getPhoneResults()) {
                        GradePhonogram gradePhonogram = map.get(phoneResult.getPhone());
                        if (gradePhonogram == null || gradePhonogram.en == null) {
                            continue;
                        }
                        builder.append(gradePhonogram.en);
                        builder2.append(gradePhonogram.us);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void showGradeResult(Activity activity, GradeResult result) {
        // The same selection as isPassed: the first word's lowest-scoring phone, and only if
        // AiCorrectionHelper knows a phonetic for it. Otherwise nothing is shown.
        if (FZUtils.isNotEmpty(result.getWordResultList())) {
            GradeResult.WordResult first = result.getWordResultList().get(0);
            List<GradeResult.WordPhoneResult> phoneResults = new ArrayList<>(first.getPhoneResults());
            if (FZUtils.isNotEmpty(phoneResults)) {
                Collections.sort(phoneResults, (wordPhoneResult, other) -> (int) wordPhoneResult.getScore() - (int) other.getScore());
                GradeResult.WordPhoneResult min = phoneResults.get(0);
                if (AiCorrectionHelper.getInstance().getPhonetic(min.getPhone()) != null) {
                    StringBuilder builder = new StringBuilder();
                    StringBuilder builder2 = new StringBuilder();
                    Map<String, GradePhonogram> map = GradeUtils.getGradePhonograms(context.getApplicationContext());
                    // This loop walks the phones in their original order, not the sorted copy, so
                    // the built strings follow the word's spelling order. Phones with no phonogram
                    // entry, or with no en value, are skipped.
                    for (GradeResult.WordPhoneResult phoneResult : first.getPhoneResults()) {
                        GradePhonogram gradePhonogram = map.get(phoneResult.getPhone());
                        if (gradePhonogram == null || gradePhonogram.en == null) {
                            continue;
                        }
                        builder.append(gradePhonogram.en);
                        builder2.append(gradePhonogram.us);
                    }
                    // The correction screen receives the word, the joined en phonograms, the
                    // joined us phonograms, the weakest phone, two fixed label strings and false.
                    AiCorrectionHelper.getInstance().startSoundRectify(activity,
                            first.getWord(),
                            builder.toString(),
                            builder2.toString(),
                            min.getPhone(),
                            "同步练习AI纠音",
                            false,
                            "ai纠音提醒");
                }
            }
        }
    }

    @Override
    public void openUnitPractice(Activity context, String unitId, String albumId) {
        mDubService.openDubComment(unitId, albumId);
    }

    @Override
    public GradeEngine getGradeEngine() {
        // The engine type comes from the stored dub grade type preference, so changing that
        // preference changes which engine later calls get.
        return GradeEngineHelper.createEngineOfType(context, FZPreferenceHelper.getInstance().getDubGradeType());
    }
}
