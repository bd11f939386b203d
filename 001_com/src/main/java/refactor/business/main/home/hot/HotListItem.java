/*
 * Groups list cards into one row for the hot page. Each card is built by Item.fromEntity, which
 * copies the text fields, colour and type from the entity and takes the cover from its pic field.
 */
package refactor.business.main.home.hot;

import java.util.List;

/**
 * 热门页顶部的一行: 若干个榜单卡片
 */
public class HotListItem {

    private List<Item> items;

    /**
     * Keeps the given list itself, so later changes to it show through getItems.
     */
    public HotListItem(List<Item> items) {
        this.items = items;
    }

    public List<Item> getItems() {
        return items;
    }

    /**
     * 一个榜单卡片, 由接口返回的 HotListItemEntity 转换而来
     */
    public static class Item {
        private String title;
        private String subtitle;
        private String desc;
        private String cover;
        private String color;
        private String type;

        /**
         * Reads the entity with no null check, so a null entity throws NullPointerException; the
         * card then holds the same strings the entity did.
         */
        public static Item fromEntity(HotListItemEntity entity) {
            Item item = new Item();
            item.title = entity.title;
            item.subtitle = entity.subtitle;
            item.desc = entity.desc;
            item.cover = entity.pic;
            item.color = entity.color;
            item.type = entity.type;
            return item;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getDesc() {
            return desc;
        }

        public String getCover() {
            return cover;
        }

        public String getColor() {
            return color;
        }

        public String getType() {
            return type;
        }
    }
}
