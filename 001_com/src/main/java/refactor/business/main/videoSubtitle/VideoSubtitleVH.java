/*
 * Binds one subtitle search result into a list row: the course title, the English line and its
 * translation with the searched word colored, and the cover image in two places. It also sets up
 * clicks that open the dub detail for the row's position. initView sizes the cover and video areas
 * from the screen width and tags the row view with this holder. bindData casts each item and hands
 * it to bindSubtitle, which ends by asking the fragment to load that item's subtitle. The video
 * frame and the open-detail button are hidden again on every bind.
 */
package refactor.business.main.videoSubtitle;

import com.prilavex.peiyin.R;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Formatter;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.image.FZImageLoadHelper;

import videocontroller.component.PrepareView;

public class VideoSubtitleVH<D extends VideoSubtitle> extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These fields are filled by VideoSubtitleVH_ViewBinding and set to null again by its unbind.
     */
    @BindView(2131297614)
    ImageView mImgCover;
    @BindView(2131301395)
    TextView mTvCourseTitle;
    @BindView(2131298438)
    RelativeLayout mLayoutCover;
    @BindView(2131302235)
    TextView mTvSrt;
    @BindView(2131302416)
    TextView mTvTranslate;
    @BindView(2131298694)
    LinearLayout mLayoutSrt;
    @BindView(2131302794)
    View mViewLine;
    @BindView(2131297044)
    FrameLayout mVideoView;
    @BindView(2131299612)
    PrepareView mPrepareView;
    @BindView(2131301925)
    TextView tvOpenDetail;
    @BindView(2131298877)
    LinearLayout llNeedBuy;
    @BindView(2131302145)
    TextView tvSeeDetail;
    /**
     * Receives row clicks through openDubDetail and subtitle loads through loadSubtitle.
     */
    VideoSubtitleFragment fragment;
    /**
     * The last item passed to bindSubtitle, replaced on each rebind.
     */
    D item;

    private StringBuilder formatBuilder;

    public VideoSubtitleVH(VideoSubtitleFragment fragment) {
        this.fragment = fragment;
        formatBuilder = new StringBuilder();
        new Formatter(formatBuilder, Locale.getDefault());
    }


    /**
     * Sets the height to the screen width minus 29 dp, divided by a fixed factor. Example: a width
     * of 1080 px with 29 dp = 87 px gives 993 / 1.7875648 ≈ 555.5, truncated to 555. The view's
     * layout params must be LinearLayout params, or the cast fails.
     */
    private void adjustCoverHeight(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 38887, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int height = (int) ((((float) (FZUtils.getScreenWidth(context) - FZUtils.dp2px(context, 29))) * 1.0f) / 1.7875648f);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        lp.height = height;
        view.setLayoutParams(lp);
    }

    /**
     * Same rule with 30 dp and another divisor: 1080 px with 30 dp = 90 px gives 990 / 1.7783505 ≈
     * 556.7, truncated to 556. Needs RelativeLayout params.
     */
    private void adjustVideoHeight(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 38888, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int height = (int) ((((float) (FZUtils.getScreenWidth(context) - FZUtils.dp2px(context, 30))) * 1.0f) / 1.7783505f);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        lp.height = height;
        view.setLayoutParams(lp);
    }

    /**
     * obj must be a VideoSubtitle, or the cast fails here.
     */
    @Override
    public void bindData(Object obj, int i) {
        if (!PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 38892, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            bindSubtitle((D) obj, i);
        }
    }

    @Override
    public void initView(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 38886, new Class[]{View.class}, Void.TYPE).isSupported) {
            super.initView(view);
            // Tagging the row view with this holder lets code that holds only the view reach it.
            view.setTag(this);
            adjustVideoHeight(mVideoView);
            adjustCoverHeight(mLayoutCover);
            // This listener only reports the click to the tracking helper.
            llNeedBuy.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * item.srt must be non-null; its include may be null, which hides both text lines.
     */
    public void bindSubtitle(final D item, final int position) {
        if (!PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 38889, new Class[]{VideoSubtitle.class, Integer.TYPE}, Void.TYPE).isSupported) {
            this.item = item;
            String courseTitle = item.getTitle();
            VideoSubtitle.Srt.Include include = item.srt.include;
            mTvCourseTitle.setText(courseTitle);
            if (include == null) {
                mTvSrt.setVisibility(View.GONE);
                mTvTranslate.setVisibility(View.GONE);
            } else {
                mTvSrt.setVisibility(View.VISIBLE);
                mTvTranslate.setVisibility(View.VISIBLE);
                // The same word is highlighted in both lines; a line that does not contain it is
                // shown without color.
                highlightMatch(this.context, mTvSrt, include.en, item.matchWord, 2131099864);
                highlightMatch(this.context, mTvTranslate, include.cn, item.matchWord, 2131099864);
            }
            // The thumbnail inside PrepareView is looked up on each bind and gets the same cover
            // as mImgCover.
            ImageView thumbImg = mPrepareView.getView().findViewById(R.id.iv_thumb);
            FZImageLoadHelper.create().loadImage(this.context, mImgCover, item.getCover(), 2131099742, 2131099742);
            FZImageLoadHelper.create().loadImage(this.context, thumbImg, item.getCover(), 2131099742, 2131099742);
            // One listener serves the clickable parts and opens the detail for the position
            // captured at bind time.
            View.OnClickListener listener = new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 38893, new Class[]{View.class}, Void.TYPE).isSupported) {
                        VideoSubtitleVH.this.fragment.openDubDetail(position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            };
            // Only items that need buying show the overlay and wire tvSeeDetail.
            if (item.isNeedBuy()) {
                llNeedBuy.setVisibility(View.VISIBLE);
                tvSeeDetail.setOnClickListener(listener);
            } else {
                llNeedBuy.setVisibility(View.GONE);
            }
            tvOpenDetail.setOnClickListener(listener);
            mLayoutSrt.setOnClickListener(listener);
            // Reset on every bind, so a recycled row does not keep a visible player or button from
            // an earlier item.
            tvOpenDetail.setVisibility(View.GONE);
            mVideoView.setVisibility(View.GONE);
            // Called last, after the row has been fully set up.
            fragment.loadSubtitle(item);
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493654;
    }

    // Colors every occurrence of the matched word (plural "s" included) in the sentence
    private void highlightMatch(Context context, TextView tv, String sentence, String match, int color) {
        // An empty sentence clears the text, and an empty match shows the sentence unstyled.
        // Matching runs on lowercased copies with the match quoted, so regex characters in it are
        // literal, and the match offsets are used as span positions on the original text. Example:
        // "cat" in "Cats chase a cat." colors 0–4 and 13–16; "category" is skipped because a word
        // boundary must follow.
        if (!PatchProxy.proxy(new Object[]{context, tv, sentence, match, new Integer(color)}, this, changeQuickRedirect, false, 38890, new Class[]{Context.class, TextView.class, String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            if (TextUtils.isEmpty(sentence)) {
                tv.setText("");
                return;
            }
            if (TextUtils.isEmpty(match)) {
                tv.setText(sentence);
                return;
            }
            SpannableString ss = new SpannableString(sentence);
            Pattern p = Pattern.compile("\\b" + Pattern.quote(match.toLowerCase()) + "s*\\b");
            Matcher matcher = p.matcher(sentence.toLowerCase());
            while (matcher.find()) {
                ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), matcher.start(), matcher.end(), 33);
            }
            tv.setText(ss);
        }
    }
}
