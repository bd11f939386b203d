/*
 * Shows one person who has dubbed the course as an avatar and nickname in a small item layout.
 */
package refactor.business.dub.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.image.ImageLoader;

import refactor.business.dub.model.bean.FZCourseDubPeopleBean;
import refactor.common.baseUi.BaseViewHolder;

public class FZOCourseFinishedVH extends BaseViewHolder<FZCourseDubPeopleBean> {

    @Bind(R.id.imgAvatar)
    public ImageView imgAvatar;
    @Bind(R.id.textName)
    public TextView textName;

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_course_finished_item;
    }

    @Override
    public void bindView(FZCourseDubPeopleBean item, int position) {
        // A null item leaves the row untouched, so a reused holder keeps its last avatar and name.
        if (item == null || !(item instanceof FZCourseDubPeopleBean))
            return;
        ImageLoader.getInstance().loadImage(this, imgAvatar, item.avatar, R.drawable.img_default_avatar, R.drawable.img_default_avatar);
        textName.setText(item.nickname);
    }

}
