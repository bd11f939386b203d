/*
 * Click handler for the empty-list button shown when the presenter's isFromActivity is true: it
 * opens the contest home screen. Each click is wrapped in an AspectJ join point, so the analytics
 * click aspect is told about the click after the navigation runs.
 */
package refactor.business.contest_new.ui;

import android.content.Intent;
import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import refactor.business.contest.ui.FZContestHomeActivity;

class FZMatchSelfListFragment$1 implements View.OnClickListener {
    /**
     * Join point metadata for onClick, built once in the static initializer and shared by every
     * click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final FZMatchSelfListFragment fragment;

    static {
        initStaticParts();
    }

    FZMatchSelfListFragment$1(FZMatchSelfListFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("FZMatchSelfListFragment.java", FZMatchSelfListFragment$1.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "refactor.business.contest_new.ui.FZMatchSelfListFragment$1", "android.view.View", "v", "", "void"), 62);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            try {
                this.fragment.startActivity(new Intent(this.fragment.mActivity, FZContestHomeActivity.class));
            } finally {
                // In a finally block, so the click reaches the analytics aspect whether or not
                // starting the activity throws.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the original throwable unchanged. The return type only lets
            // this line read as a throw.
            throw sneakyThrow(throwable);
        }
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
