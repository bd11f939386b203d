/*
 * Click listener for the retry button on the contest list's empty view. It opens the contest home
 * screen, and whether or not that start succeeds, it hands an AspectJ join point for the click to
 * the analytics aspect.
 */
package refactor.business.contest.view;

import android.content.Intent;
import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import refactor.business.contest.ui.FZContestHomeActivity;

class FZContestListFragment$1 implements View.OnClickListener {
    /**
     * Static description of onClick's execution. It is built once in the static initializer and
     * reused, so each click only adds its own target and argument.
     */
    private static JoinPoint.StaticPart onClickPart = null;
    final FZContestListFragment fragment;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("FZContestListFragment.java", FZContestListFragment$1.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "refactor.business.contest.view.FZContestListFragment$1",
                "android.view.View", "v", "", "void"), 40);
    }

    FZContestListFragment$1(FZContestListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
            try {
                this.fragment.startActivity(new Intent(this.fragment.mActivity, FZContestHomeActivity.class));
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable unchanged, checked or not, without wrapping it. It never returns; the
     * throw at the call site only lets onClick end without a return value.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
