/*
 * Holds one course card in a two-column grid of tasks. initView sizes the cover from the screen
 * width once. bindTask fills the tag, cover and title, applies column padding and records the
 * adapter position. A tap on the remove icon reports that recorded position to the
 * TaskRemoveListener given at construction. bindData is the untyped entry point and casts its data
 * to D before calling bindTask.
 */
package refactor.business.classTask.addTask;

import com.prilavex.peiyin.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.classTask.IClassTask;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

public class AddTaskCourseVH<D extends IClassTask> extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_cover) ImageView mImgCover;
    @BindView(R.id.img_remove) ImageView mImgRemove;
    @BindView(R.id.tv_tag) TextView mTvTag;
    @BindView(R.id.tv_course_title) TextView mTvCourseTitle;
    @BindView(R.id.layout_cover) FrameLayout mLayoutCover;

    /**
     * Not null-checked anywhere, so a null listener only fails when the remove icon is tapped.
     */
    private TaskRemoveListener removeListener;

    /**
     * The position from the most recent bindTask call, read back by the argument-less click
     * handler. It is 0 before any bind.
     */
    private int position;

    public interface TaskRemoveListener {
        void onRemove(int position);
    }

    public AddTaskCourseVH(TaskRemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 28644, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        super.initView(itemView);
        // two items per row; the cover height keeps a 17:32 ratio to its width
        int itemW = (FZScreenUtils.getScreenWidth(context) - FZScreenUtils.dp2px(context, 45)) / 2;
        ViewGroup.LayoutParams layoutParams = mLayoutCover.getLayoutParams();
        layoutParams.width = itemW;
        // Continuing the example, 472 * 0.53125 = 250.75, and the cast truncates it to 250px.
        layoutParams.height = (int)(itemW * 0.53125f);
        mLayoutCover.setLayoutParams(layoutParams);

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_add_task_course;
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 28647,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        // D erases to IClassTask, so data that is not an IClassTask throws ClassCastException at
        // this call.
        bindTask((D)data, position);
    }

    public void bindTask(D task, int position){
        if (PatchProxy.proxy(new Object[]{task, new Integer(position)}, this, changeQuickRedirect, false, 28645,
                new Class[]{IClassTask.class, int.class}, void.class).isSupported) {
            return;
        }
        // Stored because a holder is reused across positions, and the remove click must report the
        // current one.
        this.position = position;
        // left column pads on the right, right column on the left
        itemView.setPadding((position%2 == 0) ? 0 : FZScreenUtils.dp2px(context, 5), 0, (position%2 == 0) ? FZScreenUtils.dp2px(context, 5) : 0, 0);
        // The paid tag is checked first, so a task that is both paid and VIP shows only the paid
        // tag.
        if (task.isNeedBuy()) {
            mTvTag.setVisibility(View.VISIBLE);
            mTvTag.setText(context.getResources().getString(R.string.course_pay));
            mTvTag.setBackgroundColor(context.getResources().getColor(R.color.c4));
        } else if (task.isVipCourse()) {
            mTvTag.setVisibility(View.VISIBLE);
            mTvTag.setText(context.getResources().getString(R.string.youke_free));
            mTvTag.setBackgroundColor(context.getResources().getColor(R.color.c2));
        } else {
            mTvTag.setVisibility(View.GONE);
        }
        FZImageLoadHelper.create().loadImage(context,mImgCover,task.getCover(),R.color.c8,R.color.c8);
        mTvCourseTitle.setText(task.getTitle());
    }

    @OnClick(R.id.img_remove)
    public void onViewClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28646, new Class[0], void.class).isSupported) {
            return;
        }
        // Reports the position recorded by the last bindTask, not one looked up at click time.
        removeListener.onRemove(position);
    }
}
