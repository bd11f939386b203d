/*
 * Registers LoginInterceptor with ARouter under the key 8. The map is keyed by priority, so
 * another interceptor that also used 8 would collide with it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.fz.module.service.router.LoginInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$moduleservice implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(8, LoginInterceptor.class);
  }
}
