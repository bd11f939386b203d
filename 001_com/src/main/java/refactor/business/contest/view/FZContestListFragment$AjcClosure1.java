/*
 * An around closure that carries onCreateView's arguments into the analytics aspect. run ignores
 * its own args and calls setupEmptyView with the captured state, so slots 0 to 4 must stay in the
 * order of the array built in onCreateView.
 */
package refactor.business.contest.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FZContestListFragment$AjcClosure1 extends AroundClosure {
    public FZContestListFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return FZContestListFragment.setupEmptyView((FZContestListFragment) state[0], (LayoutInflater) state[1], (ViewGroup)
                state[2], (Bundle) state[3], (JoinPoint) state[4]);
    }
}
