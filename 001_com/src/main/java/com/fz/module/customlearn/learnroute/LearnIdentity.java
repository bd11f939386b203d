/*
 * Holds one selectable identity option, with its id, title and picture plus a selected flag, built
 * from a stage entity of the route-choice data; the fragment flips the flag so the grid can
 * highlight one option.
 */
package com.fz.module.customlearn.learnroute;

import com.fz.module.customlearn.data.entity.ChooseRouteEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LearnIdentity
{
    public static ChangeQuickRedirect changeQuickRedirect;

    private String id;
    private String title;
    private String pic;
    /**
     * Starts false for every new instance, including those from fromStageEntity; only setSelected
     * changes it.
     */
    private boolean selected;

    public LearnIdentity(String id, String title, String pic)
    {
        this.id = id;
        this.title = title;
        this.pic = pic;
    }

    public String getId()
    {
        return id;
    }

    public String getPic()
    {
        return pic;
    }

    public String getTitle()
    {
        return title;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public static LearnIdentity fromStageEntity(ChooseRouteEntity.StageEntity entity)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, null, changeQuickRedirect, true, 3413, new Class[]{ChooseRouteEntity.StageEntity.class}, LearnIdentity.class);
        if (result.isSupported) {
            return (LearnIdentity) result.result;
        }
        // A null entity throws here, since its fields are read directly.
        return new LearnIdentity(entity.id, entity.title, entity.pic);
    }
}
