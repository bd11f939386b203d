/*
 * Renders one liked item: its title, comment and like counts, formatted creation time, a tag text
 * and a cover image. initView builds two image-loading option sets once per holder, and bindPraise
 * picks one by the item's type, sets its URL and loads the cover through ImageLoader. initView
 * must run before any bind, because the option fields stay null until then. bindData only casts
 * the item to FZPraiseBean and forwards it.
 */
package refactor.business.me.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import refactor.business.me.collection.model.bean.FZPraiseBean;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZAppUtils;

/**
 * 赞
 */
public class FZPraiseVH extends FZBaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    // ========== Views (view binding) ==========
    @BindView(R.id.img_cover)
    ImageView imgCover;// 封面图
    @BindView(R.id.tv_title)
    TextView tvTitle;// 标题
    @BindView(R.id.tv_time)
    TextView tvTime;// 时间
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;// 评论条数
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;// 赞
    @BindView(R.id.tv_tag)
    TextView mTvTag;

    // =========== Others (Java) ===========
    private LoaderOptions coverOptions;// 封面图加载选项
    private LoaderOptions videoCoverOptions;// 视频封面加载选项
    /**
     * Each holder owns its own formatter, so holders do not share formatter state.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);// 时间格式

    @Override
    public void initView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 41989, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(rootView);

        // This first set, used for type 2 items, sets no rounding or transformations, uses mode 1,
        // and uses the same resource for placeholder and error.
        LoaderOptions loaderOptions = new LoaderOptions();
        loaderOptions.setPlaceholder(2131100167);
        loaderOptions.setError(2131100167);
        loaderOptions.setMode(1);

        videoCoverOptions = loaderOptions;

        // The second set, used for every other type, crops to fill and then rounds the corners
        // with a 4dp radius.
        loaderOptions = new LoaderOptions();
        loaderOptions.setRoundRadius(FZUtils.dp2px(context, 4));
        loaderOptions.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
        loaderOptions.setPlaceholder(2131100167);
        loaderOptions.setError(2131100167);

        coverOptions = loaderOptions;
    }

    public void bindPraise(FZPraiseBean praise, int pos) {
        if (PatchProxy.proxy(new Object[]{praise, new Integer(pos)}, this, changeQuickRedirect, false, 41990, new Class[]{FZPraiseBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        tvTitle.setText(praise.title);
        tvCommentCount.setText(praise.comments);
        tvLikeCount.setText(praise.supports);
        // create_time goes through scaleToThirteenDigits before reaching Date, whose constructor
        // expects milliseconds since the epoch.
        Date date = new Date(FZAppUtils.scaleToThirteenDigits(praise.create_time));
        tvTime.setText(dateFormat.format(date));
        LoaderOptions loaderOptions;
        // Only type 2 gets the video options and the 小视频 tag; any other value gets the cover
        // options and 个人作品.
        if (praise.type == 2) {
            loaderOptions = videoCoverOptions;
            mTvTag.setText("小视频");
        } else {
            loaderOptions = coverOptions;
            mTvTag.setText("个人作品");
        }
        ImageLoader loaderHelper = ImageLoader.getInstance();
        ImageView imageView = imgCover;
        // The URL is written into the holder's own option object on every bind, so it matches the
        // current item when load runs.
        loaderOptions.setUrl(praise.pic);
        loaderHelper.load(imageView, loaderOptions);
    }

    @Override
    public int getLayoutId() {
        return 2131493704;
    }

    @Override
    public void bindData(Object obj, int position) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 41991, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindPraise((FZPraiseBean) obj, position);
    }
}
