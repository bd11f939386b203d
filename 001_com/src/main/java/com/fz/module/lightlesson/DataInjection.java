/*
 * Supplies the module's shared dependencies through static factories. provideRepository builds a
 * LightLessonRepository through its getInstance, passing the remote and local data sources
 * obtained from their own getInstance calls. provideSchedulerProvider returns
 * SchedulerProvider.getInstance() typed as BaseSchedulerProvider. Each factory first offers the
 * call to PatchProxy, with a null receiver because the methods are static.
 */
package com.fz.module.lightlesson;

import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.common.schedulers.SchedulerProvider;
import com.fz.module.lightlesson.data.source.LightLessonRepository;
import com.fz.module.lightlesson.data.source.local.LightLessonLocalDataSource;
import com.fz.module.lightlesson.data.source.remote.LightLessonRemoteDataSource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DataInjection {
  public static ChangeQuickRedirect changeQuickRedirect;

  public static LightLessonRepository provideRepository() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7443, new Class[0], LightLessonRepository.class);
    if (proxyResult.isSupported) {
      return (LightLessonRepository) proxyResult.result;
    }
    // Remote comes first and local second in the argument order.
    return LightLessonRepository.getInstance(LightLessonRemoteDataSource.getInstance(),
      LightLessonLocalDataSource.getInstance());
  }

  public static BaseSchedulerProvider provideSchedulerProvider() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7444, new Class[0], BaseSchedulerProvider.class);
    if (proxyResult.isSupported) {
      return (BaseSchedulerProvider) proxyResult.result;
    }
    return SchedulerProvider.getInstance();
  }
}
