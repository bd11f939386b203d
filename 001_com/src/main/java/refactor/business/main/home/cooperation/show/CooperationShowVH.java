/*
 * Draws one CooperationShow in a grid cell of item_show_import. initView looks up the child views
 * once, and bindData then calls bindShow for each position. bindShow sizes the cover from the
 * screen width, pads the cell by column, and loads the cover and a circular avatar through
 * ImageLoader. It then formats the play and cooperation counts, picks the need icon and finishes
 * with the shared course tag. initView must run before binding, because bindShow uses the cached
 * views.
 */
package refactor.business.main.home.cooperation.show;

import com.prilavex.peiyin.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;

import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZCourseTag;
import refactor.common.utils.FZAppUtils;
import refactor.common.utils.FZScreenUtils;

public class CooperationShowVH<D extends CooperationShow> extends FZBaseViewHolder {
    private ImageView avatarImage;
    private TextView cooperationCountText;
    private ImageView coverImage;
    private ImageView needIcon;
    private TextView nicknameText;
    private TextView playCountText;
    private TextView tagText;
    private TextView titleText;

    @Override
    public void bindData(Object o, int position) {
        // The unchecked cast works as a CooperationShow cast at runtime, so any other object type
        // throws ClassCastException.
        bindShow((D) o, position);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_show_import;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        this.coverImage = (ImageView) rootView.findViewById(R.id.iv_cover);
        this.playCountText = (TextView) rootView.findViewById(R.id.tv_play_count);
        this.cooperationCountText = (TextView) rootView.findViewById(R.id.tv_cooperation_count);
        this.titleText = (TextView) rootView.findViewById(R.id.tv_title);
        this.avatarImage = (ImageView) rootView.findViewById(R.id.iv_avatar);
        this.nicknameText = (TextView) rootView.findViewById(R.id.tv_nickname);
        this.needIcon = (ImageView) rootView.findViewById(R.id.iv_need);
        this.tagText = (TextView) rootView.findViewById(R.id.tv_tag);
    }


    public void bindShow(D show, int position) {
        // Cover fills half the screen width at a 64:34 aspect ratio
        ViewGroup.LayoutParams layoutParams = coverImage.getLayoutParams();
        // Example: a 1080 px screen at density 3 gives (1080 - 9) / 2 = 535, and the line below
        // sets the height to 535 * 34 / 64 = 284 after integer division.
        int coverWidth = (FZScreenUtils.getScreenWidth(context) - FZScreenUtils.dp2px(context, 3)) / 2;
        // Only the height is assigned; the width stays as the layout set it.
        if (coverWidth != layoutParams.width) {
            layoutParams.height = coverWidth * 34 / 64;
            coverImage.setLayoutParams(layoutParams);
        }

        // Gap between the two grid columns
        this.itemView.setPadding(position % 2 == 0 ? 0 : FZUtils.dpToPx(this.context, 1.5f), 0, position % 2 == 0 ? FZUtils.dpToPx(this.context, 1.5f) : 0, 0);
        LoaderOptions coverOptions = new LoaderOptions();
        coverOptions.setUrl(show.getCover());
        // The same resource serves as both the placeholder and the error image, so a failed load
        // looks the same as one still loading.
        coverOptions.setPlaceholder(2131099740);
        coverOptions.setError(2131099740);
        ImageLoader.getInstance().load(coverImage, coverOptions);
        LoaderOptions avatarOptions = new LoaderOptions();
        avatarOptions.setUrl(show.getAvatar());
        // The avatar is cropped to a circle, and it too uses one resource for placeholder and
        // error.
        avatarOptions.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CIRCLE});
        avatarOptions.setPlaceholder(2131232557);
        avatarOptions.setError(2131232557);
        ImageLoader.getInstance().load(avatarImage, avatarOptions);

        titleText.setText(show.getTitle());
        nicknameText.setText(show.getNickname());
        // Both counts go through the same FZAppUtils formatting helper.
        playCountText.setText(FZAppUtils.formatCountWithWanTwoDecimals(show.getPlayCount()));
        cooperationCountText.setText(FZAppUtils.formatCountWithWanTwoDecimals(show.getCooperationCount()));

        // The icon is made visible again on every bind because a recycled holder may still be
        // hidden from the else branch below.
        needIcon.setVisibility(View.VISIBLE);
        if (show.getCooperationNeed() == 1) {
            needIcon.setImageResource(R.drawable.mine_icon_shanbo);
        } else if (show.getCooperationNeed() == 2) {
            needIcon.setImageResource(R.drawable.mine_icon_nvbao);
        } else if (show.getCooperationNeed() == 0) {
            needIcon.setImageResource(R.drawable.icon_guitar);
        } else {
            needIcon.setVisibility(View.GONE);
        }

        // Visibility is reset before FZCourseTag binds, so state left by an earlier bind of a
        // recycled cell does not carry over.
        tagText.setVisibility(View.VISIBLE);
        FZCourseTag.bindTagView(show, tagText);
    }
}
