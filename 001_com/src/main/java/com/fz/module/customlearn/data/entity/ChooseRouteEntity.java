/*
 * Describes the route-picking screen: a list of school-age stages, each with an id, title and
 * picture, plus the routes to choose from.
 */
package com.fz.module.customlearn.data.entity;

import com.fz.module.common.data.IKeep;

import java.util.List;

public class ChooseRouteEntity implements IKeep{
    /**
     * 学龄阶段
     */
    public List<StageEntity> schoolAgeList;
    /**
     * Reuses NoPlanEntity's route type, so routes here carry the same fields as on the no-plan
     * screen.
     */
    public List<NoPlanEntity.RouteEntity> routeList;

    public static class StageEntity implements IKeep{
        public String id;
        public String title;
        public String pic;
    }
}
