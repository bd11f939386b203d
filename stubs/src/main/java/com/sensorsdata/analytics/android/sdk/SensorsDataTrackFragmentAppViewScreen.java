// Stand-in for com.sensorsdata.analytics.android.sdk.SensorsDataTrackFragmentAppViewScreen of the older SensorsData
// SDK (not in the served 4.3.6): marks a fragment whose page views are tracked. Analytics: no effect here.
package com.sensorsdata.analytics.android.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SensorsDataTrackFragmentAppViewScreen {
}
