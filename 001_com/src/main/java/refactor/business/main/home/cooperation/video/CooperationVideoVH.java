/*
 * Binds a CooperationVideo to a grid cell: cover image, title, subtitle, formatted play count and
 * tag. bindData sizes the cover from the screen width on each bind. It also pads the cell
 * according to whether the position is even or odd, so the two grid columns share a 3dp gap.
 */
package refactor.business.main.home.cooperation.video;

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

/**
 * Generic over CooperationVideo subtypes so it can be reused for richer items.
 */
public class CooperationVideoVH<D extends CooperationVideo> extends FZBaseViewHolder<D> {

    private ImageView coverView;
    private TextView playCountView;
    private TextView titleView;
    private TextView subtitleView;
    private TextView tagView;

    @Override
    public void initView(View itemView) {
        super.initView(itemView);
        coverView = itemView.findViewById(R.id.iv_cover);
        playCountView = itemView.findViewById(R.id.tv_play_count);
        titleView = itemView.findViewById(R.id.tv_title);
        subtitleView = itemView.findViewById(R.id.tv_subtitle);
        tagView = itemView.findViewById(R.id.tv_adv_tag);
    }

    @Override
    public void bindData(D video, int position) {
        ViewGroup.LayoutParams params = coverView.getLayoutParams();
        // Half the screen width minus a 3dp gap. For example, 1080px at density 3 gives (1080 - 9)
        // / 2 = 535.
        int width = (FZScreenUtils.getScreenWidth(context)-FZScreenUtils.dp2px(context,3))/2;
        if(width!=params.width){
            // Keeps a 64:34 shape with integer division: 535 * 34 / 64 = 18190 / 64 = 284.
            params.height = width*34/64;
            coverView.setLayoutParams(params);
        }


        // Even positions (left column) get 1.5dp on the right, odd positions get 1.5dp on the
        // left; together they make the 3dp subtracted above.
        itemView.setPadding(position%2 == 0?0:FZUtils.dpToPx(context,1.5f),0,
                position%2 == 0?FZUtils.dpToPx(context,1.5f):0,0);
        // The same resource is used for the placeholder and the error image.
        ImageLoader.getInstance().load(coverView, new LoaderOptions().setUrl(video.getCover())
                .setPlaceholderResId(R.dimen.x2)
                .setErrorResId(R.dimen.x2));
        titleView.setText(video.getTitle());
        subtitleView.setText(video.getSubtitle());
        playCountView.setText(FZAppUtils.formatCountWithWanTwoDecimals(video.getPlayCount()));
        // Made visible before bindTagView runs, so any hiding is left to that helper.
        tagView.setVisibility(View.VISIBLE);
        FZCourseTag.bindTagView(video,tagView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cooperation_video_vh;
    }
}
