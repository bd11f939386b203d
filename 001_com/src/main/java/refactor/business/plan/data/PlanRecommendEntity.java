/*
 * Holds one recommended plan module, whose gallery lists items whose type string is one of the
 * TYPE_ codes and says which payload field of the item applies: main course, word book, FM, album,
 * H5 or scheme. EasyBean and SchemeBean adapt a gallery item to CommonPlan through their mapper
 * methods, which return this so a new bean can be created and filled in one expression. EasyBean
 * keeps the id, reports added state from is_add and always shows the add control. SchemeBean has
 * no id, never reports added, hides the add control and hands out a delegate whose URL is the
 * item's scheme.
 */
package refactor.business.plan.data;

import com.fz.module.common.data.IKeep;

import java.util.List;

import refactor.business.learn.model.bean.FZFmCourse;
import refactor.business.me.model.bean.FZPurchasedAlbum;
import refactor.business.plan.impl.CommonPlan;
import refactor.business.plan.impl.SchemeH5Delegate;

public class PlanRecommendEntity implements IKeep{
    public String grade;
    public String module;
    public String title;
    public String position;
    public String pid;
    public String description;
    public String id;
    public String scheme;
    public List<GalleryBean> gallery;

    /**
     * The value of type is compared against the TYPE_ constants as a string, so "1" and 1 are not
     * interchangeable.
     */
    public static class GalleryBean implements IKeep {
        public static final String TYPE_Album = "1";
        public static final String TYPE_FM = "2";
        public static final String TYPE_MainCourse = "3";
        public static final String TYPE_Word = "4";
        public static final String TYPE_H5 = "5";
        public static final String TYPE_Scheme = "6";
        public static final String TYPE_Easy = "7";

        public String type;
        public String title;
        public String description;
        public String module;
        public String id;
        public String cover;

        /**是否添加 0未添加 1添加*/
        public String is_planed;
        // 主课程
        public PlanPurchasedMainCourse main;
        //体验单词
        public PlanWordData words_book;
        //体验音频FM
        public FZFmCourse fm;
        public String ty_id;

        public String h5;

        //口语评测专辑
        public FZPurchasedAlbum album;

        public String scheme;

    }

    /**
     * is_add is not filled by mapper, since the gallery item carries is_planed instead, so
     * hasAddPlan reflects only what is set on this bean directly.
     */
    public static class EasyBean implements IKeep, CommonPlan {
        public String id;
        public String title;
        public String description;
        public String cover;
        public String scheme;
        /**是否添加 0未添加 1添加*/
        public String is_add;

        @Override
        public String getSubTitle() {
            return description;
        }

        public String getId() {
            return id;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getPic() {
            return cover;
        }

        @Override
        public boolean hasAddPlan() {
            // Only the exact string "1" counts as added; null, "0" or any other value gives false.
            return "1".equals(is_add);
        }

        @Override
        public SchemeH5Delegate getSchemeH5Delegate() {
            // No scheme delegate exists for this kind, so callers get null here.
            return null;
        }

        public EasyBean mapper(GalleryBean bean) {
            this.id = bean.id;
            this.title = bean.title;
            this.description = bean.description;
            this.cover = bean.cover;
            this.scheme = bean.scheme;
            return this;
        }

        @Override
        public boolean showAddView() {
            return true;
        }
    }

    /**
     * The id is always null and the added state is always false, so this kind can only be opened
     * through its delegate, never added to a plan.
     */
    public static class SchemeBean implements IKeep, CommonPlan {
        public String title, description, cover, scheme;

        @Override
        public String getSubTitle() {
            return description;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getPic() {
            return cover;
        }

        @Override
        public boolean hasAddPlan() {
            return false;
        }

        @Override
        public SchemeH5Delegate getSchemeH5Delegate() {
            return schemeH5Delegate;
        }

        public String getId() {
            return null;
        }

        /**
         * Set only by mapper; before mapper runs, getSchemeH5Delegate returns null.
         */
        private SchemeH5Delegate schemeH5Delegate;

        public SchemeBean mapper(GalleryBean bean) {
            this.title = bean.title;
            this.description = bean.description;
            this.cover = bean.cover;
            this.scheme = bean.scheme;
            // The anonymous delegate keeps a reference to bean and reads bean.scheme on each
            // getUrl call, so a later change to the gallery item shows through here, unlike the
            // scheme field copied above.
            schemeH5Delegate = new SchemeH5Delegate() {
                @Override
                public String getUrl() {
                    return bean.scheme;
                }
            };
            return this;
        }

        @Override
        public boolean showAddView() {
            return false;
        }
    }
}
