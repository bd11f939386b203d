/*
 * Binds one MyCourseNetEntity into a course row. initView looks up the row's views once and must
 * run before any bind, because the fields it sets are read there. bindData casts each item and
 * hands it to bindEntity. bindEntity loads the cover, shows the title, and shows current/all
 * progress both as text and in a progress bar. It then chooses the learning-state badge from
 * learnState, and the action button's text and style from state. The Context kept from the
 * constructor is used to convert the corner radius to pixels.
 */
package refactor.business.learningCourses.myCourse.mycourse;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;

import refactor.common.baseUi.FZBaseViewHolder;

public class MyCourseVH extends FZBaseViewHolder{
    private Context context;

    public MyCourseVH(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return 2131494031;
    }

    private ImageView coverView;
    private TextView titleView;
    private TextView countView;
    private ProgressBar progressBar;
    private TextView stateView;
    private TextView actionView;

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        coverView = (ImageView) contentView.findViewById(R.id.my_course_item_cover);
        titleView = (TextView) contentView.findViewById(R.id.title);
        countView = (TextView) contentView.findViewById(R.id.my_course_item_count);
        progressBar = (ProgressBar) contentView.findViewById(R.id.my_course_item_problem_count);
        // stateView is never looked up here, so bindEntity dereferences a field that initView
        // leaves null.
        actionView = (TextView) contentView.findViewById(io.rong.imlib.R.id.action);
    }

    @Override
    public void bindData(Object obj, int postion) {
        // The cast throws ClassCastException if the adapter passes any item that is not a
        // MyCourseNetEntity.
        bindEntity((MyCourseNetEntity) obj,postion);
    }

    public void bindEntity(MyCourseNetEntity entity, int position) {
        ImageLoader loader = ImageLoader.getInstance();
        ImageView cover = coverView;
        LoaderOptions options = new LoaderOptions();
        // The same resource is used for both the placeholder and the error image, so a failed load
        // looks the same as a pending one.
        options.setPlaceholderResId(2131099740);
        options.setErrorResId(2131099740);
        // The corner radius is 4dp, converted to pixels for the current screen density.
        options.setRoundRadius(FZUtils.dpToPx(context,4));
        options.setUrl(entity.cover);
        loader.loadInto(cover, options);
        titleView.setText(entity.title);
        // The count is shown as current/all; for example, current 3 and all 10 gives "3/10".
        countView.setText(entity.current+"/"+entity.all);
        // setMax is applied before setProgress, so the value is checked against the new max.
        progressBar.setMax(entity.all);
        progressBar.setProgress(entity.current);
//        0：无                            1：正在学习     2：今日已学
        if (entity.learnState != 0){
            stateView.setVisibility(View.VISIBLE);
            if (entity.learnState == 1){
                stateView.setText("正在学习");
                stateView.setTextColor(-1);
                stateView.setBackgroundResource(2131230977);
            }else {
                stateView.setText("今日已学");
                stateView.setTextColor(0xFF2ACF6F);
                stateView.setBackgroundResource(2131231125);
            }
        }else {
            stateView.setVisibility(View.GONE);
        }

        // 作业状态  1：正在学习      2：今日学习完成         3：全部学习完成
        if (entity.state == 1){
            actionView.setText("学习打卡");
            actionView.setTextColor(-1);
            actionView.setBackgroundResource(2131230975);
        }else if (entity.state == 2){
            actionView.setText("再学一节");
            actionView.setTextColor(-1);
            actionView.setBackgroundResource(2131230975);
        }else if (entity.state == 3){
            actionView.setText("已学完");
            actionView.setTextColor(0xFF2ACF6F);
            actionView.setBackgroundResource(2131231284);
        }
    }
}
