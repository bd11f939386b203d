/*
 * Holds one purchased main course for display and selection, built from server entities by the
 * static transform. transform maps pic to cover, description to subtitle, id to the course id,
 * unit_num to lessonCount and joined_nums to purchaseCount, making one model per entity in the
 * same order. equals is not overridden, so two models are equal only if they are the same
 * instance.
 */
package com.fz.module.maincourse.myMainCourse;

import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.data.entity.MyMainCourseEntity;
import com.fz.module.maincourse.service.IMyMainCourse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class MyMainCourse implements IMyMainCourse {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String cover;
    private String title;
    private String subTitle;
    private String mainCourseId;
    private int lessonCount;
    private int purchaseCount;
    /**
     * Not set by the constructor and starts false. Only setSelected changes it, so a fresh
     * transform yields models with nothing selected.
     */
    private boolean isSelected;

    @Override
    public String getCover() {
        return cover;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubtitle() {
        return subTitle;
    }

    public MyMainCourse(String cover, String title, String subTitle, String mainCourseId, int lessonCount, int purchaseCount) {
        this.cover = cover;
        this.title = title;
        this.subTitle = subTitle;
        this.mainCourseId = mainCourseId;
        this.lessonCount = lessonCount;
        this.purchaseCount = purchaseCount;
    }

    public static List<MyMainCourse> transform(List<MyMainCourseEntity> entities){
        // When a patch redirect is installed and reports the call as supported, its result
        // replaces the mapping below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entities},null,MyMainCourse.changeQuickRedirect,true,12268,new Class[]{List.class},List.class);
        if (result.isSupported){
            return (List)result.result;
        }else {
            ArrayList<MyMainCourse> models = new ArrayList<>();
            // When FZUtils.isEmpty reports the input empty, an empty list is returned rather than
            // null, so callers can hand the result straight to the list.
            if (!FZUtils.isEmpty(entities)){
                for (MyMainCourseEntity entity : entities){
                    models.add(new MyMainCourse(entity.pic,entity.title,entity.description,entity.id,entity.unit_num,entity.joined_nums));
                }
            }
            return models;
        }
    }

    @Override
    public String getMainCourseId() {
        return mainCourseId;
    }

    public int getLessonCount() {
        return lessonCount;
    }

    public int getPurchaseCount() {
        return purchaseCount;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
