/*
 * Registers CustomLearnServiceImpl with ARouter as the provider for the CustomLearnService
 * interface. It is keyed by that interface's full name, at path /serviceCustomLearn/CustomLearn in
 * group serviceCustomLearn, priority -1.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.fz.module.customlearn.CustomLearnServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$modulecustomlearn implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.fz.module.customlearn.service.CustomLearnService", RouteMeta.build(RouteType.PROVIDER, CustomLearnServiceImpl.class, "/serviceCustomLearn/CustomLearn", "serviceCustomLearn", null, -1, -2147483648));
  }
}
