/*
 * Describes one module of a study index page, where module names its kind. The fields that apply
 * depend on that kind: the ad list, the gallery list, the scheme_collection list, or the title,
 * description, scheme and cover that the trailing comments tie to common_course. The class extends
 * BaseExposeItem from the list's item-expose listener.
 */
package refactor.business.learningCourses.model;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.module.dub.data.IKeep;

import java.util.ArrayList;
import java.util.List;

import refactor.business.advert.model.FZAdvertBean;
import refactor.business.data.javaimpl.StudyIndexCommonCourseItem;

public class StudyIndexWrapper extends OnItemExposeListener.BaseExposeItem implements IKeep {
    /**
     * These values are matched against module to tell the kinds apart; module_seleted_album must
     * match the incoming value exactly as spelled.
     */
    public static final String module_ad = "ad";                        //广告
    public static final String module_gallery = "gallery";              //载体
    public static final String module_seleted_album = "seleted_album";  //精选专辑
    public static final String module_common_course = "common_course";  //通用
    public static final String module_scheme_collection = "scheme_collection";//名家携录
    public String module;                                               //模块类型

    public String title;                                                //common_course
    public String description;                                          //common_course
    public String scheme;                                               //common_course
    public String cover;                                                //common_course

    public List<FZAdvertBean> ad;
    public List<GalleryWrapper> gallery;
    public List<SchemeCollectionBean> scheme_collection;

    /**
     * Wraps a common-course module in a one-element list. The anonymous item reads the wrapper's
     * fields on every call instead of copying them, so later changes to wrapper show through. A
     * null wrapper does not fail here, but each getter would then throw NullPointerException when
     * called.
     */
    public static List<StudyIndexCommonCourseItem> obtainCommonCourseList(final StudyIndexWrapper wrapper) {
        List<StudyIndexCommonCourseItem> list = new ArrayList<>();
        list.add(new StudyIndexCommonCourseItem() {
            @Override
            public String title() {
                return wrapper.title;
            }

            @Override
            public String description() {
                return wrapper.description;
            }

            @Override
            public String scheme() {
                return wrapper.scheme;
            }

            @Override
            public String cover() {
                return wrapper.cover;
            }
        });
        return list;
    }

    /**
     * Entry for the scheme_collection module: a name and a picture, plus a scheme string.
     */
    public static class SchemeCollectionBean implements IKeep{
        public String scheme;
        public String name;
        public String pic;
    }
}
