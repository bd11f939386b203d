/*
 * Registers JsonServiceImpl under the name of ARouter's own SerializationService interface, at
 * path /serviceJson/json. A request for that service by interface therefore resolves to this
 * implementation.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.fz.module.service.service.JsonServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$moduleservice implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/serviceJson/json", "serviceJson", null, -1, -2147483648));
  }
}
