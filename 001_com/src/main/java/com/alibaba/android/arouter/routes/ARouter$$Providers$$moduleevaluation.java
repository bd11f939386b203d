/*
 * Registers EvaluationServiceImpl with ARouter as the provider for the EvaluationService
 * interface. It is keyed by that interface's full name, at path /serviceEvaluation/evaluation in
 * group serviceEvaluation, priority -1.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.fz.module.evaluation.EvaluationServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$moduleevaluation implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.fz.module.evaluation.service.EvaluationService", RouteMeta.build(RouteType.PROVIDER, EvaluationServiceImpl.class, "/serviceEvaluation/evaluation", "serviceEvaluation", null, -1, -2147483648));
  }
}
