/*
 * Click handler for the empty-list button shown when isFromActivity is false: it asks the host
 * activity to start creating a contest. The click is wrapped in an AspectJ join point and then
 * reported to the analytics click aspect.
 */
package refactor.business.contest_new.ui;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import refactor.business.contest.ui.FZContestHomeActivity;

class FZMatchSelfListFragment$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final FZMatchSelfListFragment fragment;

    static {
        initStaticParts();
    }

    FZMatchSelfListFragment$2(FZMatchSelfListFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("FZMatchSelfListFragment.java", FZMatchSelfListFragment$2.class);
        // Describes onClick for the aspect. It is built once per class and reused for every click.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "refactor.business.contest_new.ui.FZMatchSelfListFragment$2", "android.view.View", "v", "", "void"), 69);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            try {
                ((FZContestHomeActivity) this.fragment.mActivity).createContest();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
