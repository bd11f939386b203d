/*
 * Holds one ranking tab: its display title and the nature id used to load that tab's list, built
 * from the data-layer entity by fromEntity.
 */
package com.fz.module.dub.rank;

import com.fz.module.dub.data.entity.RankCategoryEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RankCategory {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String title;
    /**
     * Compared with the routed categoryId to choose which tab is selected first.
     */
    private String natureId;

    public RankCategory(String title, String natureId) {
        this.title = title;
        this.natureId = natureId;
    }

    public String getNatureId() {
        return natureId;
    }

    public String getTitle() {
        return title;
    }

    public static RankCategory fromEntity(RankCategoryEntity entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, null, changeQuickRedirect, true, 5566, new Class[]{RankCategoryEntity.class}, RankCategory.class);
        if (result.isSupported) {
            return (RankCategory) result.result;
        }
        // Copies title and nature_id unchanged, with no validation.
        return new RankCategory(entity.title, entity.nature_id);
    }
}
