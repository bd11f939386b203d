package refactor.business.me.recycle;

import refactor.common.base.FZBean;

/**
 * A dub of the recycle bin as the list shows it: id, course title and cover from the
 * RecycleDubEntity, the days left before removal, the cooperation flag, plus whether it is selected in select mode.
 */
public class RecycleDub implements FZBean {
    private String id;
    private String name;
    private String cover;
    private String content;
    private boolean showDelete;
    private boolean recommend;
    private boolean selected;

    public static RecycleDub fromEntity(RecycleDubEntity entity) {
        RecycleDub dub = new RecycleDub();
        dub.id = entity.show_id;
        dub.name = entity.course_info.title;
        dub.cover = entity.course_info.pic;
        // del_day is the number of days left before the dub is removed for good.
        dub.showDelete = entity.del_day > 0;
        dub.content = entity.del_day + "天后删除";
        dub.recommend = entity.course_info.isCooperation();
        return dub;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getContent() {
        return content;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public boolean isSelect() {
        return selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
