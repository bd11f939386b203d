/*
 * Adds one PROVIDER route, "/serviceEvaluation/evaluation", bound to EvaluationServiceImpl, with
 * null extras, priority -1, extra Integer.MIN_VALUE and the lower-case group "serviceevaluation".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fz.module.evaluation.EvaluationServiceImpl;

import java.util.Map;

/**
 * 路由组：serviceEvaluation
 */
public class ARouter$$Group$$serviceEvaluation implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/serviceEvaluation/evaluation", RouteMeta.build(RouteType.PROVIDER, EvaluationServiceImpl.class, "/serviceevaluation/evaluation", "serviceevaluation", null, -1, Integer.MIN_VALUE));
    }
}
