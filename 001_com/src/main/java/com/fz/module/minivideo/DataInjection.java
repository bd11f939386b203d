/*
 * Static access points for the mini-video repository and the scheduler provider. Each method first
 * asks PatchProxy.proxy and returns that result when it is marked supported.
 */
package com.fz.module.minivideo;

import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.common.schedulers.SchedulerProvider;
import com.fz.module.minivideo.data.source.MiniVideoRepository;
import com.fz.module.minivideo.data.source.local.MiniVideoLocalDataSource;
import com.fz.module.minivideo.data.source.remote.MiniVideoRemoteDataSource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DataInjection {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Builds the repository from the remote and local data sources, each taken from its own
   * getInstance. Whether callers share one repository is decided inside
   * MiniVideoRepository.getInstance.
   */
  public static MiniVideoRepository getMiniVideoRepository() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12592, new Class[0], MiniVideoRepository.class);
    if (proxyResult.isSupported) {
      return (MiniVideoRepository) proxyResult.result;
    }    return MiniVideoRepository.getInstance(MiniVideoRemoteDataSource.getInstance(), MiniVideoLocalDataSource.getInstance());
  }

  /**
   * Returns the common SchedulerProvider typed as BaseSchedulerProvider, so callers depend only on
   * the base type.
   */
  public static BaseSchedulerProvider getSchedulerProvider() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12593, new Class[0], BaseSchedulerProvider.class);
    if (proxyResult.isSupported) {
      return (BaseSchedulerProvider) proxyResult.result;
    }    return SchedulerProvider.getInstance();
  }
}
