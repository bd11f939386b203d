/*
 * Shows one ranked course as a list row and opens the dubbing screen from its dub button. bindData
 * casts the item to FZCourseRank and hands it to bindCourse, which saves the course and fills the
 * cover, title and formatted play and dub counts. The click handler reads the course saved by the
 * last bind, so the row must be bound before its button is tapped.
 */
package refactor.business.main.view.tab_dub.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylanix.library.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.FZIntentCreator;
import refactor.business.dub.dubbing.FZDubbingActivityExtra;
import refactor.business.main.model.bean.FZCourseRank;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZNumberUtils;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZCategoryListItemVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The last course passed to bindCourse. onDubClick reads its id, and a null argument to
     * bindCourse leaves it unchanged.
     */
    private FZCourseRank course;

    @BindView(2131297397)
    ImageView imgCover;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(2131300974)
    TextView tvRemark;
    @BindView(2131300952)
    TextView tvPlayNum;
    @BindView(2131300838)
    TextView tvDubNum;
    @BindView(2131300832)
    TextView tvDub;

    @Override
    public void bindData(Object data, int index) {
        // PatchProxy lets an installed patch take over this method; when it reports the call as
        // supported, the body below is skipped.
        if (PatchProxy.proxy(new Object[]{data, new Integer(index)}, this, changeQuickRedirect, false, 39484, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindCourse((FZCourseRank) data, index);
    }

    @Override
    public int getLayoutId() {
        return 2131493471;
    }

    @OnClick(2131300832)
    public void onDubClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 39483, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        FZDubbingActivityExtra extra = new FZDubbingActivityExtra();
        // The id is turned into text by appending an empty string, because the extra carries the
        // course id as a String.
        extra.courseId = course.id + "";
        context.startActivity(AptIntent.create(FZIntentCreator.class).dubbingActivity(context, extra));
    }

    public void bindCourse(FZCourseRank course, int index) {
        if (PatchProxy.proxy(new Object[]{course, new Integer(index)}, this, changeQuickRedirect, false, 39482, new Class[]{FZCourseRank.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null course leaves the row showing whatever was bound before, and the saved course
        // stays as it was.
        if (course == null) {
            return;
        }
        this.course = course;
        // The cover is loaded against the view's width, with a 4 dp value converted to pixels for
        // the screen density.
        FZImageLoadHelper.create().loadWithWidth(context, this.imgCover, course.pic, FZScreenUtils.dp2px(context, 4));
        this.tvTitle.setText(course.title);
        // The play count is shortened by formatCountText and then inserted into a format string
        // from resources. The dub count on the next line does the same with shows.
        this.tvPlayNum.setText(String.format(context.getResources().getString(2131823168), FZNumberUtils.formatCountText(course.views)));
        this.tvDubNum.setText(String.format(context.getResources().getString(2131821127), FZNumberUtils.formatCountText(course.shows)));
    }
}
