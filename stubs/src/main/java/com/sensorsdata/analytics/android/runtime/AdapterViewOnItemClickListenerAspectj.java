// Stand-in for com.sensorsdata.analytics.android.runtime.AdapterViewOnItemClickListenerAspectj (SensorsData's
// AspectJ-era SDK, not served): the advice woven into onItemClick methods. Analytics: it records nothing.
package com.sensorsdata.analytics.android.runtime;

import org.aspectj.lang.JoinPoint;

public class AdapterViewOnItemClickListenerAspectj {
    private static final AdapterViewOnItemClickListenerAspectj INSTANCE = new AdapterViewOnItemClickListenerAspectj();

    public static AdapterViewOnItemClickListenerAspectj aspectOf() {
        return INSTANCE;
    }

    public void onItemClickAOP(JoinPoint joinPoint) {
    }
}
