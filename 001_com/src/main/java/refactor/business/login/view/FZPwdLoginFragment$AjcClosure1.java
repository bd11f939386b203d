/*
 * Carries the arguments of onCreateView into an AspectJ around-advice and, when run, hands them to
 * inflateAndBind.
 */
package refactor.business.login.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FZPwdLoginFragment$AjcClosure1 extends AroundClosure {
  public FZPwdLoginFragment$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // The read order fragment, inflater, container, bundle, join point must match the array built
    // in onCreateView; a mismatch fails here with ClassCastException.
    Object[] state = ((Object[])this.state);
    FZPwdLoginFragment fragment = (FZPwdLoginFragment) state[0];
    LayoutInflater inflater = (LayoutInflater) state[1];
    ViewGroup container = (ViewGroup) state[2];
    Bundle savedInstanceState = (Bundle) state[3];
    JoinPoint thisJoinPoint = (JoinPoint) state[4];
    return FZPwdLoginFragment.inflateAndBind(fragment,inflater,container,savedInstanceState,thisJoinPoint);
  }
}
