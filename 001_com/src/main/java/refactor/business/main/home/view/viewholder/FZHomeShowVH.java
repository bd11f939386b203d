/*
 * Shows one dubbing work on the home page by wrapping a FZBaseShowVideoVH inside this holder's own
 * item view. initView builds that inner holder once, handing it the listener and tag, and bindData
 * then feeds it each FZHomeShowWrapper. For two specific works types the inner holder also gets a
 * callback that exposes the wrapper's whole list. The tag must be set by the constructor before
 * initView, because initView copies it into the inner holder at that point.
 */
package refactor.business.main.home.view.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;

import java.util.ArrayList;

import refactor.business.main.home.model.bean.FZHomeDataWrapper;
import refactor.business.main.home.model.bean.FZHomeShowModuleWrapper;
import refactor.business.main.home.model.bean.FZHomeShowWrapper;
import refactor.common.baseUi.FZBaseViewHolder;

/**
 * 首页 配音作品
 */

public class FZHomeShowVH extends FZBaseViewHolder<FZHomeDataWrapper> {

    /**
     * Copied into the inner holder's guessFrom during initView; the single-argument constructor
     * leaves it null.
     */
    private String tag;
    private FZBaseShowVideoVH.ShowVideoListener listener;
    FZBaseShowVideoVH videoVH;

    public FZHomeShowVH(FZBaseShowVideoVH.ShowVideoListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        videoVH = new FZBaseShowVideoVH(false);
        videoVH.setListener(listener);
        videoVH.guessFrom = tag;
        // itemView is given as parent only for layout params and is not attached to (false); the
        // next line adds the view explicitly.
        videoVH.attach(LayoutInflater.from(context).inflate(videoVH.getLayoutId(), (ViewGroup) itemView, false));
        ((ViewGroup) itemView).addView(videoVH.getItemView());
    }
    @Override
    public int getLayoutId() {
        return R.layout.home_item_show_video;
    }

    @Override
    public void bindData(FZHomeDataWrapper wrapper, int pos) {

        // The videoVH check covers a bind that arrives before initView has built the inner holder.
        if (videoVH == null || wrapper == null || !(wrapper instanceof FZHomeShowWrapper)) {
            return;
        }
        videoVH.setSource(wrapper.title);
        // wrapper.data must hold a Show; this cast sits outside the try below.
        videoVH.bindShow(((FZHomeShowModuleWrapper.Show) wrapper.data), pos);

        String mWorksType;
        // setWorksType runs before the comparison, so a null works type is still passed on, and
        // the exception from equals then skips only the callback.
        try {
            mWorksType = ((FZHomeShowWrapper) wrapper).mWorksType;
            videoVH.setWorksType(mWorksType);

            if (mWorksType.equals("编辑精选") || mWorksType.equals("高手秀场")) {
                videoVH.setCallback(new FZBaseShowVideoVH.Callback() {

                    @Override
                    public ArrayList<FZHomeShowModuleWrapper.Show> getShowList() {
                        // The callback captures this wrapper, so it returns the datas list of the
                        // item bound at that moment, cast raw to a list of Show.
                        return (ArrayList) wrapper.datas;
                    }

                    @Override
                    public int getStart() {
                        return -1;
                    }
                });
            }
        } catch (Exception e) {

        }
        applyPadding(wrapper);
    }
    /**
     * Left column: nothing on the left and half the inner spacing on the right; right column
     * mirrors it; the bottom is 7 dp in both. With a spacing of 20 each card gets 10 on its inner
     * side, so the gap between columns adds up to 20.
     */
    public void applyPadding(FZHomeDataWrapper wrapper) {
        if (wrapper.isLeft) {
            videoVH.getItemView().setPadding(0, 0, videoVH.spacing / 2, FZUtils.dpToPx(context, 7));
        } else {

            videoVH.getItemView().setPadding(videoVH.spacing / 2, 0, 0, FZUtils.dpToPx(context, 7));
        }
    }



    /**
     * Like the single-argument constructor, but also keeps the tag that initView passes on as
     * guessFrom.
     */
    public FZHomeShowVH(String tag, FZBaseShowVideoVH.ShowVideoListener listener) {
        this.tag = tag;
        this.listener = listener;
    }

}
