/*
 * Shows one course tile in a selectable list: the course title, a cover image loaded from a URL,
 * and either a selection view or a mask view, depending on the item's selected flag. GreatShow
 * carries the course id, title, picture URL, the selected flag and a list of GreatShowOwner rows,
 * which setList can replace.
 */
package refactor.business.schoolClass.view.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sylanix.library.R;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;

import java.util.List;

import refactor.common.base.FZBean;
import refactor.common.baseUi.FZBaseViewHolder;

/**
 * 最佳晒课
 */
public class GreatShowVH extends FZBaseViewHolder<GreatShowVH.GreatShow> {

    @BindView(R.id.view_select)
    View mViewSelect;
    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.tv_course_title)
    TextView mTvCourseTitle;
    @BindView(R.id.img_mask)
    View mImgMask;

    @Override
    public int getLayoutId() {
        return 2131493476;
    }

    @Override
    public void bindData(GreatShow show, int position) {
        // The two visibilities are always opposite: a selected item shows mViewSelect and hides
        // mImgMask, and an unselected item does the reverse.
        mViewSelect.setVisibility(show.isSelected() ? View.VISIBLE : View.GONE);
        mImgMask.setVisibility(show.isSelected() ? View.GONE : View.VISIBLE);
        mTvCourseTitle.setText(show.getTitle());
        // A new LoaderOptions is built on every bind with show.getPic() as its URL and passed to
        // the shared loader instance for mImgCover.
        ImageLoader loader = ImageLoader.getInstance();
        LoaderOptions options = new LoaderOptions();
        // The same resource id is passed as placeholder and error image.
        options.setPlaceholderResId(2131099740);
        options.setErrorResId(2131099740);
        options.setUrl(show.getPic());
        loader.load(mImgCover, options);
    }

    public static class GreatShow implements FZBean{
        private String id;
        private String title;
        private String pic;
        private List<GreatShowOwnerVH.GreatShowOwner> list;
        /**
         * Set through setSelected and false on a new object; bindData reads it to pick which
         * overlay view is shown.
         */
        private boolean isSelected;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public List<GreatShowOwnerVH.GreatShowOwner> getList() {
            return list;
        }

        public void setList(List<GreatShowOwnerVH.GreatShowOwner> list) {
            this.list = list;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
