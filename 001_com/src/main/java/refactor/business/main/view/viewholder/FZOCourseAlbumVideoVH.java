/*
 * Declares the four views of a course album video row for FZCourse data;
 * FZOCourseAlbumVideoVH_ViewBinding fills them by resource id.
 */
package refactor.business.main.view.viewholder;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.business.main.model.bean.FZCourse;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZOCourseAlbumVideoVH extends FZBaseViewHolder<FZCourse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These annotations carry raw numeric ids, while the binding class looks the views up through
     * named R.id constants.
     */
    @BindView(2131297909)
    TextView imgVipTip;
    @BindView(2131299896)
    RelativeLayout rlVideo;
    @BindView(2131301395)
    TextView tvCourseTitle;
    @BindView(2131302618)
    TextView videoPosition;
}
