/*
 * Describes one section of the circle tab, either as sent by the server or as built locally around
 * a group list. It also converts its items into the ad interface type used by the notification
 * banner.
 */
package refactor.business.circle.main.bean;

import java.util.ArrayList;
import java.util.List;

import refactor.business.advert.model.FZAdInterface;
import refactor.business.group.model.bean.FZGroupType;
import refactor.business.group.model.bean.FZPersonGroup;
import refactor.common.base.FZBean;
import refactor.common.utils.FZListUtils;

public class FZCircleTabInfo implements FZBean {

    public String module;
    public String title;
    public List<refactor.business.circle.main.bean.FZCircleTabItemInfo> list;
    public String is_topic_admin;
    public List<FZGroupType> tags;
    public List<FZPersonGroup.FZPersonGroupItem> groupList;
    public boolean isReverse;

    /**
     * The presenter sets this to true for the group-list sections it builds itself, which tells
     * them apart from server sections.
     */
    public boolean isGroupList = false;

    public boolean isTopicAdmin(){
        // Only the exact string "1" counts as admin.
        return is_topic_admin.equals("1");
    }

    /**
     * Copies the items into a new list typed as FZAdInterface, which FZCircleTabItemInfo
     * implements. Returns null rather than an empty list when there are no items.
     */
    public List<FZAdInterface> getNotifyADList(){
        if (!FZListUtils.isEmpty(list)) {
            List<FZAdInterface> datas = new ArrayList<>();
            for (FZAdInterface fzAdInterface : list) {
                datas.add(fzAdInterface);
            }
            return datas;
        }
        return null;
    }
}
