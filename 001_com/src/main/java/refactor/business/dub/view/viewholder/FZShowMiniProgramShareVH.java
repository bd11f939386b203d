/*
 * Fills a share card from an FZShowMiniShareEntity: a cover image, a circular avatar, the nickname
 * with VIP styling, fan, play and like counts, and a tag whose visibility follows isShowTag.
 * initView must run before bindEntity, because it looks up the views and creates the view binding
 * that bindEntity reads. Both images load asynchronously through ImageLoader.
 * ViewDoneListener.onDone is called when the later of the two loads ends, whether it succeeded or
 * failed, so a caller can wait until the card is fully drawn.
 */
package refactor.business.dub.view.viewholder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.imageloader.DrawableRequestListener;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.imageloader.loaderOptions.CircleLoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.FzViewShowMiniProgramShareBinding;
import com.pelbelor.commonadapter.BaseViewHolder;

import pl.droidsonroids.gif.GifTextView;

import com.fz.module.dub.works.FZShowMiniShareEntity;
import refactor.business.login.model.FZUser;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZVipViewUtils;

public class FZShowMiniProgramShareVH extends BaseViewHolder {

    private ImageView cover;
    private GifTextView vipView;
    private TextView fansText, likeText;
    private ImageView avatar;
    /**
     * These flags are reset on each bind, so onDone fires only once both images of the current
     * entity have finished.
     */
    private boolean coverLoaded, avatarLoaded;
    private ViewDoneListener listener;

    public FZShowMiniProgramShareVH(ViewDoneListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindData(Object object, int position) {
        bindEntity((FZShowMiniShareEntity) object, position);
    }

    /**
     * Created in initView from the same root view; bindEntity reads only the tag text through it.
     */
    private FzViewShowMiniProgramShareBinding binding;

    @Override
    public void initView(View rootView) {
        cover = (ImageView) rootView.findViewById(R.id.img_content);
        vipView = (GifTextView) rootView.findViewById(R.id.vip_view);
        fansText = (TextView) rootView.findViewById(R.id.tv_fans);
        likeText = (TextView) rootView.findViewById(R.id.tv_play);
        avatar = (ImageView) rootView.findViewById(R.id.img_avatar);
        this.binding = FzViewShowMiniProgramShareBinding.bind(rootView);
    }

    public void bindEntity(FZShowMiniShareEntity entity, int position) {
        binding.japanTagText.setVisibility(entity.isShowTag() ? View.VISIBLE : View.GONE);
        coverLoaded = false;
        avatarLoaded = false;

        // Each outcome sets the image itself and returns true from the listener, and each counts
        // as finished for onDone.
        ImageLoader.getInstance().load(cover, new LoaderOptions().setUrl(entity.getCoverUrl()).setListener(new DrawableRequestListener() {
            @Override
            public boolean onLoadFailed(Exception e) {
                // A failed cover load falls back to a fixed drawable and still counts as loaded,
                // so a broken URL does not hold back onDone.
                FZShowMiniProgramShareVH.this.cover.setImageResource(2131099740);
                markLoaded();
                return true;
            }

            @Override
            public boolean onResourceReady(Drawable resource) {
                FZShowMiniProgramShareVH.this.cover.setImageDrawable(resource);
                markLoaded();
                return true;
            }

            // the listener is notified once both the cover and the avatar have finished loading
            private void markLoaded() {
                coverLoaded = true;
                if (avatarLoaded) listener.onDone();
            }
        }));
        // The circle loader uses one resource for both placeholder and error image, while
        // onLoadFailed below sets a different drawable directly.
        ImageLoader.getInstance().load(avatar, new CircleLoaderOptions().setPlaceholderResId(2131232557).setErrorResId(2131232557).setUrl(entity.getAvatarUrl()).setListener(new DrawableRequestListener() {
            @Override
            public boolean onLoadFailed(Exception e) {
                FZShowMiniProgramShareVH.this.avatar.setImageResource(2131232835);
                markLoaded();
                return true;
            }

            @Override
            public boolean onResourceReady(Drawable resource) {
                FZShowMiniProgramShareVH.this.avatar.setImageDrawable(resource);
                markLoaded();
                return true;
            }

            // Mirror of the cover's markLoaded: whichever load ends last sees the other flag
            // already set and makes the call. For example, if the cover is ready at 100 ms and the
            // avatar at 300 ms, this call fires onDone.
            private void markLoaded() {
                avatarLoaded = true;
                if (coverLoaded) listener.onDone();
            }
        }));
        vipView.setText(entity.nickname);
        FZUser fzUser = FZLoginManager.getInstance().getUser();
        // VIP styling comes from the logged-in user returned by FZLoginManager, not from the
        // entity being bound.
        FZVipViewUtils.setVipStyle(vipView, fzUser.isVip(), fzUser.isSVip());

        fansText.setText(entity.fansCount + "粉丝 ");
        // The play and like text is set only when both counts are non-empty; otherwise the view
        // keeps whatever text it already had.
        if (!FZUtils.isNullOrEmpty(entity.playCount) && !FZUtils.isNullOrEmpty(entity.likeCount)) {
            likeText.setText(entity.playCount + "播放  " + entity.likeCount + "点赞");
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493927;
    }

    public interface ViewDoneListener {
        void onDone();
    }
}
