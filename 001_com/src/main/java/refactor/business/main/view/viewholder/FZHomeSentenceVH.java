/*
 * Binds a home-feed card showing one sentence course: a rounded cover image, a title and a count
 * text. bindData accepts any item; only an FZHomeSentenceWrapper fills the card, and any other
 * value hides the row. The card draws its data from the first course in the wrapper's homeWrapper.
 * A click on the cover hands that course and the homeWrapper to the listener given in the
 * constructor.
 */
package refactor.business.main.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.main.model.bean.FZHomeSentenceWrapper;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZHomeSentenceVH extends FZBaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor and called from the cover's click handler with the bound course.
     */
    private OnHomeSentenceListener listener;
    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_sentence_title)
    TextView mTvSentenceTitle;

    public interface OnHomeSentenceListener {
        void onSentenceClick(FZICourseVideo video, FZHomeWrapper homeWrapper);
    }

    public FZHomeSentenceVH(OnHomeSentenceListener onHomeSentenceListener) {
        this.listener = onHomeSentenceListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_card_sentence;
    }

    @Override
    public void bindData(Object obj, int i) {
        if (!PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 39673, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Any other object fails this test, null included, and falls through to hiding the
            // row.
            if (obj instanceof FZHomeSentenceWrapper) {
                FZHomeSentenceWrapper wrapper = (FZHomeSentenceWrapper) obj;
                // Reset to VISIBLE because a reused holder may have been hidden by an earlier bind
                // of a non-matching item.
                this.itemView.setVisibility(View.VISIBLE);
                // Only the first course is shown, and the list must hold at least one entry or
                // get(0) throws.
                FZICourseVideo video = wrapper.homeWrapper.getCourseData().get(0);
                // The 6 passed to dp2px sets the corner radius of the rounded cover.
                FZImageLoadHelper.create().setPlaceholder(R.drawable.ic_default_ai).loadRoundImage(this.context, this.mImgCover, video.getCover(), FZScreenUtils.dp2px(this.context, 6));
                this.mTvSentenceTitle.setText(video.getTitle());
                // GONE, so the title takes no space when the subtitle is switched off.
                this.mTvSentenceTitle.setVisibility(wrapper.isShowSubtitle ? View.VISIBLE : View.GONE);
                // The handler is replaced on every bind, so a reused holder reports the video and
                // wrapper captured at its latest bind.
                this.mImgCover.setOnClickListener(view -> {
                    if (!PatchProxy.proxy(new Object[]{video, wrapper, view}, this, changeQuickRedirect, false, 39674, new Class[]{FZICourseVideo.class, FZHomeSentenceWrapper.class, View.class}, Void.TYPE).isSupported) {
                        this.listener.onSentenceClick(video, wrapper.homeWrapper);
                    }
                });
                // The count text is filled, but the next line sets the view to GONE on every
                // matching bind, so this method never shows it.
                this.mTvCount.setText(video.getCount());
                this.mTvCount.setVisibility(View.GONE);
                return;
            }
            this.itemView.setVisibility(View.GONE);
        }
    }
}
