/*
 * Shows one advertisement entry of the home hot feed: the ad picture, the title with its first
 * character in a separate head view, and a play icon when the ad is a video. bindData casts the
 * list item and passes it to bind, which stores the item and position so that later clicks can
 * report them. A tap on the play icon goes to the FZHomeHotVH listener, if one is set, together
 * with the ad frame that initView sized to FZVideoView.videoHeight.
 */
package refactor.business.main.home.view.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.R;

import refactor.business.advert.model.FZAdvertBean;
import refactor.business.main.home.model.bean.FZHomeHot;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.video.view.FZVideoView;
import refactor.thirdParty.image.FZIImageLoader;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * 首页热门广告
 */

public class FZHomeHotAdVH extends FZBaseViewHolder implements View.OnClickListener{

    @BindView(R.id.tv_head)
    TextView mTvHead;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.img_ad)
    ImageView mImgAd;
    @BindView(R.id.tv_ad_desc)
    TextView mTvAdDesc;
    @BindView(R.id.hotItem_play)
    ImageView mImgPlay;
    @BindView(R.id.layout_ad)
    FrameLayout mLayoutAd;
    private FZHomeHotVH.FZHomeHotVHListener listener;
    FZHomeHot item;
    int position;

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_home_advert;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Reads FZVideoView.videoHeight once, when the holder is created, so a later change to
        // that value does not resize holders that already exist.
        ViewGroup.LayoutParams lp = mLayoutAd.getLayoutParams();
        lp.height = FZVideoView.videoHeight;
        mLayoutAd.setLayoutParams(lp);
    }

    @Override
    public void bindData(Object o, int p) {
        bind((FZHomeHot)o,p);
    }

    public void bind(FZHomeHot item, int position) {
        FZAdvertBean bean = item.adv;
        this.item = item;
        this.position = position;
        FZImageLoadHelper.create().loadDefault(context, mImgAd, bean.pic);
        // The title width is reset to WRAP_CONTENT on every bind. The cast requires the title's
        // parent to be a LinearLayout and throws ClassCastException otherwise.
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) mTvTitle.getLayoutParams();
        p.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mTvTitle.setLayoutParams(p);
        if(!TextUtils.isEmpty(bean.title)){
            // The head gets only the first character, so a title "Summer" gives "S". The empty
            // check keeps substring from throwing on a null or empty title, and the else branch
            // clears text left from an earlier item.
            mTvHead.setText(bean.title.substring(0, 1));
            mTvTitle.setText(bean.title);
        }else{
            mTvHead.setText("");
            mTvTitle.setText("");
        }
        mImgAd.setScaleType(ImageView.ScaleType.CENTER_CROP);
        FZIImageLoader loader = FZImageLoadHelper.create();
        loader.setPlaceholder(0);
        loader.loadDefault(context, mImgAd, bean.pic);
        // The shown flag is stored on the item itself, so it stays set when the same item is bound
        // again.
        if (!item.isShowed) {// 标记为已展示
            item.isShowed = true;
        }
        // Each bind sets a new listener that replaces the previous one, so a tap anywhere on the
        // item calls onAdClicked.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAdClicked();
            }
        });

        //0图片 1视频
        if(0 == bean.media_type){
            // Only media_type 0 hides the play icon; any other value, not just 1, shows it.
            mImgPlay.setVisibility(View.GONE);
        }else{
            mImgPlay.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.hotItem_play)
    @Override
    public void onClick(View view) {
        // For the ad frame, video ads (media_type 1) skip onAdClicked. For the play icon, the
        // stored item, the frame and the position go to the listener, and nothing happens while it
        // is null.
        switch (view.getId()){
            case R.id.layout_ad:
                if(item.adv.media_type != 1){
                    onAdClicked();
                }
                break;
            case R.id.hotItem_play:// 播放视频
                if(null != listener){
                    listener.onPlay(item, mLayoutAd, position);
                }
                break;
        }
    }

    private void onAdClicked() {
    }

}
