/*
 * Click listener for the retry button on the empty view when the contest list was not opened from
 * an activity. It asks the presenter to notify the home view, then reports the click to the
 * analytics aspect.
 */
package refactor.business.contest.view;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FZContestListFragment$2 implements View.OnClickListener {
    /**
     * Built once when the class loads and shared by every instance; only the target and the
     * clicked view change per click.
     */
    private static JoinPoint.StaticPart onClickPart = null;
    final FZContestListFragment fragment;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("FZContestListFragment.java", FZContestListFragment$2.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "refactor.business.contest.view.FZContestListFragment$2",
                "android.view.View", "v", "", "void"), 47);
    }

    FZContestListFragment$2(FZContestListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
            // The finally block reports the click to analytics even if notifyHomeView throws.
            try {
                this.fragment.mPresenter.notifyHomeView();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            // The exception keeps its original type, so callers see exactly the failure that
            // notifyHomeView or the aspect raised.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
