// Stand-in for com.sensorsdata.analytics.android.runtime.FragmentAspectj (SensorsData's AspectJ-era SDK, not served):
// the fragment advice woven into onCreateView, onResume and setUserVisibleHint. Analytics: it records nothing;
// the around advice runs the fragment's own onCreateView.
package com.sensorsdata.analytics.android.runtime;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

public class FragmentAspectj {
    private static final FragmentAspectj INSTANCE = new FragmentAspectj();

    public static FragmentAspectj aspectOf() {
        return INSTANCE;
    }

    public Object fragmentOnCreateViewMethod(ProceedingJoinPoint joinPoint) throws Throwable {
        return joinPoint.proceed();
    }

    public void onResumeMethod(JoinPoint joinPoint) {
    }

    public void setUserVisibleHintMethod(JoinPoint joinPoint) {
    }
}
