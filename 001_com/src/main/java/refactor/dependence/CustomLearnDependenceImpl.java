/*
 * Routed bridge that the custom-learn module calls for grading, a review setting and starting an
 * intensive word review. init must run first, because getGradeEngine builds its engine from the
 * stored context.
 */
package refactor.dependence;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.module.customlearn.CustomLearnDependence;
import com.fz.module.customlearn.intensifyreview.IntensifyWordItem;

import java.util.ArrayList;

import refactor.business.FZPreferenceHelper;
import refactor.business.nwords.WordsLearnActivity;
import refactor.common.utils.GradeEngineHelper;

@Route(path = "/dependenceCustomLearn/customLearn")
public class CustomLearnDependenceImpl implements CustomLearnDependence {

    /**
     * Set by init and null until then.
     */
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public GradeEngine getGradeEngine() {
        // Builds a new engine on each call instead of caching one.
        return GradeEngineHelper.createEngine(context);

    }

    @Override
    public boolean isReviewEnabled() {
        return FZPreferenceHelper.getInstance().isChangeScore();
    }

    @Override
    public void startIntensifyReview(Activity activity, int requestCode, String sessionId, ArrayList<IntensifyWordItem> wordList) {
        // requestCode is packed into the intent but the activity is started with startActivity, so
        // no result returns through onActivityResult.
        activity.startActivity(WordsLearnActivity.createTypedWordsIntent(activity, sessionId, requestCode, wordList));
    }
}
