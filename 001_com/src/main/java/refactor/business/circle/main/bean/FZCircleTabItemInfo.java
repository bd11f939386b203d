/*
 * Holds one item inside a circle tab section and doubles as a notification-bar ad by implementing
 * FZAdInterface, mapping its fields onto that interface's getters. The ad image comes from pic and
 * the share image from share_pic. The type is kept as a string, with a parsed integer view
 * alongside it. The presenter copies name, module, isReverse and lists from these items into the
 * group-list sections it builds.
 */
package refactor.business.circle.main.bean;

import java.util.List;

import refactor.business.advert.model.FZAdInterface;
import refactor.business.group.model.bean.FZPersonGroup;
import refactor.common.base.FZBean;

public class FZCircleTabItemInfo implements FZBean, FZAdInterface {

    public String pic;
    public String cur_num;
    public String name;
    public String taldelor_id;
    public String url;
    public String title;
    public String limit_num;
    public String content;
    public String module;
    public List<FZPersonGroup.FZPersonGroupItem> lists;
    /** 1 = hot */
    public int is_hot;
    public int liveness;
    public String show_place;
    public String weekliveness;
    public String tyid;
    public String id;
    public String scheme_url;
    public String image;
    public String info;
    public int level;
    public String uid;

    /**
     * Carried into the matching group-list section when the presenter builds group tabs.
     */
    public boolean isReverse = false;

    public String getTag() {
        return tag;
    }
    public String getTagColor() {
        return tag_color;
    }

    public String tag;
    public String tag_color;

    @Override
    public String getSchemeUrl() {
        return scheme_url;
    }

    public boolean isHot() {
        return is_hot == 1;
    }

    @Override
    public String tyid() {
        return tyid;
    }

    /**
     * A fixed site label, the same one the presenter passes when it tracks impressions of these
     * items.
     */
    public String getADSite() {
        return "圈子通知栏";
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getSharePic() {
        return share_pic;
    }

    @Override
    public String getImgUrl() {
        return pic;
    }

    @Override
    public boolean isShare() {
        // Items are never reported as shareable, even when share_pic is set.
        return false;
    }

    @Override
    public String getStringType() {
        return type;
    }

    /**
     * Parses type on each call; a null or non-numeric type throws NumberFormatException.
     */
    public int getIntType() {
        return Integer.parseInt(type);
    }

    @Override
    public int getLocalPic() {
        // Returns 0 for every item.
        return 0;
    }

    public String type;
    public String click_nature;
    public String share_pic;
    public int category_id;

    public String getClickNature() {
        return click_nature;
    }

    /**
     * Returns false for every item.
     */
    public boolean isRequested() {
        return false;
    }
}
