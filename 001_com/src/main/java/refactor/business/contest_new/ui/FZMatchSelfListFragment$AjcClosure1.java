/*
 * Closure through which the fragment aspect proceeds into the real onCreateView body.
 */
package refactor.business.contest_new.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FZMatchSelfListFragment$AjcClosure1 extends AroundClosure {
    public FZMatchSelfListFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The order of the state array is fixed by onCreateView: fragment, inflater, container,
        // saved state, join point. Changing one side alone breaks these casts.
        return FZMatchSelfListFragment.onCreateViewBody((FZMatchSelfListFragment) state[0], (LayoutInflater) state[1], (ViewGroup) state[2], (Bundle) state[3], (JoinPoint) state[4]);
    }
}
