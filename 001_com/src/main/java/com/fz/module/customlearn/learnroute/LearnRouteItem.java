/*
 * Holds one learning route as shown in the route list, converted from a route entity of the
 * no-plan data. It carries the id, banner, title, school-age codes, two counts, a recommend flag
 * and a subtitle.
 */
package com.fz.module.customlearn.learnroute;

import com.fz.module.customlearn.data.entity.NoPlanEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LearnRouteItem
{
    public static ChangeQuickRedirect changeQuickRedirect;

    private String id;
    private String banner;
    private String title;
    /**
     * Comma-separated grade codes that LearnRouteItemVH turns into up to two grade labels.
     */
    private String schoolAge;
    private int learnNum;
    private int knowledgeNum;
    /**
     * True only when the entity's is_recommend equals 1.
     */
    private boolean recommend;
    /**
     * Not set by the constructor; stays null unless fromRouteEntity copies the entity's introduce
     * text into it.
     */
    private String subtitle;

    public LearnRouteItem(String id, String banner, String title, String schoolAge, int learnNum, int knowledgeNum, boolean recommend)
    {
        this.id = id;
        this.banner = banner;
        this.title = title;
        this.schoolAge = schoolAge;
        this.learnNum = learnNum;
        this.knowledgeNum = knowledgeNum;
        this.recommend = recommend;
    }

    public String getBanner()
    {
        return banner;
    }

    public String getId()
    {
        return id;
    }

    public int getLearnNum()
    {
        return learnNum;
    }

    public String getSchoolAge()
    {
        return schoolAge;
    }

    public String getTitle()
    {
        return title;
    }

    public int getKnowledgeNum()
    {
        return knowledgeNum;
    }

    public boolean isRecommend()
    {
        return recommend;
    }

    public String getSubtitle()
    {
        return subtitle;
    }

    public static LearnRouteItem fromRouteEntity(NoPlanEntity.RouteEntity entity)
    {
        // Robust hot-patch hook on the static factory.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, null, changeQuickRedirect, true, 3436, new Class[]{NoPlanEntity.RouteEntity.class}, LearnRouteItem.class);
        if (result.isSupported) {
            return (LearnRouteItem) result.result;
        }
        // An is_recommend of 0, 2 or any value but 1 gives a non-recommended item.
        LearnRouteItem item = new LearnRouteItem(
                entity.id,
                entity.banner,
                entity.title,
                entity.school_age,
                entity.learn_num,
                entity.knowledge_num,
                entity.is_recommend == 1);
        // Assigned after construction because the constructor has no subtitle parameter.
        item.subtitle = entity.introduce;
        return item;
    }
}
