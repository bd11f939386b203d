/*
 * Renders one "guess you like" cell that holds either a dubbing work or an advert, chosen on every
 * bind from the guess-show type. Unlike FZHomeShowVH, initView creates no inner holder; each
 * bindData discards the inner holder for the current type, inflates a fresh one, replaces all
 * child views of itemView with it, and binds the work or the advert. guessShow is kept so that
 * applyPadding takes the same branch as bindData. A type matching neither constant binds nothing
 * and pads nothing, leaving the previous child views in place.
 */
package refactor.business.main.home.view.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;

import refactor.business.main.home.model.bean.FZHomeDataWrapper;
import refactor.business.main.home.model.bean.FZHomeGuessShowWrapper;
import refactor.business.main.home.model.bean.FZHomeShowModuleWrapper;
import refactor.common.baseUi.FZBaseViewHolder;

/**
 * 猜你喜欢 作品 or 广告
 */

public class FZHomeShowVH2 extends FZBaseViewHolder<FZHomeDataWrapper> {
    /**
     * Only the holder matching the last bound type reflects what is on screen; the other keeps
     * whatever it held from an earlier bind.
     */
    FZBaseShowVideoVH showVideoVH;
    FZGuessShowADVH advVH;
    private FZBaseShowVideoVH.ShowVideoListener listener;
    private String tag;
    private FZHomeGuessShowWrapper guessShow;

    public FZHomeShowVH2(FZBaseShowVideoVH.ShowVideoListener listener) {
        this.listener = listener;
    }

    public FZHomeShowVH2(String tag, FZBaseShowVideoVH.ShowVideoListener listener) {
        this.tag = tag;
        this.listener = listener;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_show_video;
    }

    private void initShowVideo() {
        showVideoVH = new FZBaseShowVideoVH(false);
        showVideoVH.setListener(listener);
        // The source comes from guessShow, so guessShow must be assigned before this runs, as
        // bindData does.
        showVideoVH.setSource(guessShow.title);
        showVideoVH.guessFrom = tag;
        showVideoVH.attach(LayoutInflater.from(context)
                .inflate(showVideoVH.getLayoutId(), (ViewGroup) itemView, false));
        ((ViewGroup) itemView).removeAllViews();
        ((ViewGroup) itemView).addView(showVideoVH.getItemView());
    }

    private void initAdView() {
        advVH = new FZGuessShowADVH(false);
        advVH.attach(LayoutInflater.from(context)
                .inflate(advVH.getLayoutId(), (ViewGroup) itemView, false));
        ((ViewGroup) itemView).removeAllViews();
        ((ViewGroup) itemView).addView(advVH.getItemView());
    }

    @Override
    public void bindData(FZHomeDataWrapper wrapper, int pos) {

        // The wrapper must be a FZHomeGuessShowWrapper: the unchecked cast throws for any other
        // class, and a null wrapper throws on the next line.
        guessShow = ((FZHomeGuessShowWrapper) wrapper);

        if (guessShow.data.type
                .equals(FZHomeShowModuleWrapper.GuessShow.TYPE_SHOW)) {
            showVideoVH = null;
            initShowVideo();

            showVideoVH.bindShow(guessShow.data.show, pos);
            // Errors while reading or passing the works type are swallowed, and the show bound
            // just above stays in place.
            try {
                String mWorksType = ((FZHomeGuessShowWrapper) wrapper).mWorksType;
                showVideoVH.setWorksType(mWorksType);
            } catch (Exception e) {

            }

        } else if (guessShow.data.type
                .equals(FZHomeShowModuleWrapper.GuessShow.TYPE_ADV)) {
            advVH = null;
            initAdView();

            advVH.bindAdvert(guessShow.data.adv, pos);
        }

        // Padding has to follow the inflate, since it is set on the new inner item view, not on
        // itemView.
        applyPadding(guessShow.isLeft);


    }

    /**
     * Same layout rule as FZHomeShowVH: half the inner holder's spacing on the side facing the
     * other column and 7 dp at the bottom, applied to whichever inner holder matches the type.
     */
    public void applyPadding(boolean isLeft) {
        if (guessShow.data.type
                .equals(FZHomeShowModuleWrapper.GuessShow.TYPE_SHOW)) {
            if (isLeft) {
                showVideoVH.getItemView().setPadding(0, 0, showVideoVH.spacing / 2, FZUtils.dpToPx(context, 7));
            } else {

                showVideoVH.getItemView().setPadding(showVideoVH.spacing / 2, 0, 0, FZUtils.dpToPx(context, 7));
            }
        } else if (guessShow.data.type
                .equals(FZHomeShowModuleWrapper.GuessShow.TYPE_ADV)) {
            if (isLeft) {
                advVH.getItemView().setPadding(0, 0, advVH.spacing / 2, FZUtils.dpToPx(context, 7));
            } else {

                advVH.getItemView().setPadding(advVH.spacing / 2, 0, 0, FZUtils.dpToPx(context, 7));
            }
        }

    }
}
