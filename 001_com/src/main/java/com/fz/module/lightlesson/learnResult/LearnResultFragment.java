/*
 * Fragment that shows a learning result: star rating, score lines and mastered counts. It also
 * offers a share action. onCreate injects the tracking and compat services, initViews finds the
 * views and adds a placeholder for loading and error states, and showResult fills the content and
 * stores the data as a tag on the show-off button. onClick later reads that tag to build the share
 * dialog. Each share choice is tracked with its channel name and outcome.
 */
package com.fz.module.lightlesson.learnResult;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.refreshview.IPlaceHolderView;
import com.fz.lib.ui.view.ShareDialog;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.LightLessonRouter;
import com.fz.module.lightlesson.R;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

public class LearnResultFragment extends MvpFragment<LearnResultContract.Presenter>
        implements View.OnClickListener, LearnResultContract.View {

    private TextView showOffView;
    private TextView mainExplainScoreView;
    private TextView consolidationScoreView;
    private TextView dubScoreView;
    private TextView exerciseScoreView;
    private TextView pronunciationScoreView;
    private TextView masteredWordScoreView;
    private TextView masteredSentenceScoreView;
    private Group contentGroup;
    private IPlaceHolderView placeHolderView;
    /**
     * Holds the three star images in display order. showResult dims them by index against the star
     * count.
     */
    private ImageView[] starViews = new ImageView[3];
    private ImageView questionView;


    /**
     * Filled by ARouter injection from the path below, so it is only usable after onCreate has
     * injected it.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    @Autowired(name = "/serviceCompat/compat")
    CompatService mCompatService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the views are created, so click handlers and sharing can use both
        // services.
        Router.getInstance().inject(this);
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(R.string.module_lightlesson_learn_result);
        ConstraintLayout root = rootView.findViewById(R.id.layout_root);
        ImageView star1 = rootView.findViewById(R.id.img_star_1);
        ImageView star2 = rootView.findViewById(R.id.img_star_2);
        ImageView star3 = rootView.findViewById(R.id.img_star_3);
        contentGroup = rootView.findViewById(R.id.group_content);
        questionView = rootView.findViewById(R.id.img_question);
        mainExplainScoreView = rootView.findViewById(R.id.tv_main_explain_score);
        consolidationScoreView = rootView.findViewById(R.id.tv_consolidation_exercise_score);
        dubScoreView = rootView.findViewById(R.id.tv_dub_score);
        exerciseScoreView = rootView.findViewById(R.id.tv_exercise_score);
        pronunciationScoreView = rootView.findViewById(R.id.tv_pronunciation_score);
        masteredWordScoreView = rootView.findViewById(R.id.tv_mastered_word_score);
        masteredSentenceScoreView = rootView.findViewById(R.id.tv_mastered_sentence_score);
        showOffView = rootView.findViewById(R.id.tv_show_off);

        starViews[0] = star1;
        starViews[1] = star2;
        starViews[2] = star3;

        showOffView.setOnClickListener(this);
        questionView.setOnClickListener(this);

        // The placeholder is added on top of the layout root. showLoading and showResult toggle it
        // while contentGroup holds the real content.
        placeHolderView = Injection.createEmptyView(mActivity, presenter);
        root.addView(placeHolderView.getView());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_lightlesson_fragment_learn_result;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (showOffView == v) {
            mTrackService.track("LearningOutcomes_Show");
            // The tag is the LearnResultData stored by showResult. The share title, content, image
            // and link all come from it.
            LearnResultData data = (LearnResultData) v.getTag();
            showShareDialog(data.getShareTitle(), data.getShareContent(), data.getShareImageUrl(),
                    data.getShareUrl());
        } else if (questionView == v) {
            // The question icon opens the explanation screen for how results are counted.
            LightLessonRouter.showLearnResultExplain();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void showLoading() {
        placeHolderView.showLoading();
    }

    @Override
    public void hideLoading() {
        placeHolderView.hide();
    }

    @Override
    public void showResult(LearnResultData data) {
        // Hides the placeholder and reveals the content group before filling it.
        placeHolderView.hide();
        contentGroup.setVisibility(Group.VISIBLE);
        int size = starViews.length;
        for (int i = 0; i < size; i++) {
            // Stars whose index is below the count show fully, and the rest are dimmed to 0.3. For
            // example, a count of 2 gives alphas 1, 1 and 0.3. A count of 0 dims all three, and a
            // count above 3 lights all three.
            starViews[i].setAlpha(i < data.getStarCount() ? 1f : 0.3f);
        }
        setScoreText(data.getMainExplainScore(), mainExplainScoreView);
        setScoreText(data.getConsolidationExerciseScore(), consolidationScoreView);
        setScoreText(data.getDubScore(), dubScoreView);
        // The exercise score is shown as a percentage. The other scores use the score format.
        setPercentText(data.getExerciseScore(), exerciseScoreView);
        setScoreText(data.getPronunciationScore(), pronunciationScoreView);
        masteredWordScoreView.setText(String.valueOf(data.getMasteredWordCount()));
        masteredSentenceScoreView.setText(String.valueOf(data.getMasteredSentenceCount()));

        // The data is kept on the button so a later tap can share it without a field.
        showOffView.setTag(data);
    }

    private void setScoreText(int score, TextView v) {
        // Formats the score into the string resource. Only the last character is then enlarged to
        // dimen f2 and coloured c5. For example, a 4-character text gets both spans over index 3
        // to 4.
        String content = getString(R.string.module_lightlesson_d_score, score);
        SpannableString scoreSpan = new SpannableString(content);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(getResources()
                .getDimensionPixelSize(R.dimen.f2));
        scoreSpan.setSpan(sizeSpan, scoreSpan.length() - 1, scoreSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.c5));
        scoreSpan.setSpan(colorSpan, scoreSpan.length() - 1, scoreSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        v.setText(scoreSpan);
    }

    private void setPercentText(int score, TextView v) {
        // Same styling as setScoreText but with the percent format, so the last character of that
        // text is styled.
        String content = getString(R.string.module_lightlesson_d_percent, score);
        SpannableString scoreSpan = new SpannableString(content);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(getResources()
                .getDimensionPixelSize(R.dimen.f2));
        scoreSpan.setSpan(sizeSpan, scoreSpan.length() - 1, scoreSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.c5));
        scoreSpan.setSpan(colorSpan, scoreSpan.length() - 1, scoreSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        v.setText(scoreSpan);
    }

    private void showShareDialog(final String title, final String content,
                                 final String imageUrl, final String url) {
        final ShareEntity shareEntity = new ShareEntity();
        shareEntity.title = title;
        shareEntity.text = content;
        shareEntity.imageUrl = imageUrl;
        shareEntity.webUrl = url;
        ShareDialog shareDialog = new ShareDialog(mActivity, new ShareDialog.ShareListener() {
            @Override
            public void onShare(ShareDialog.ShareItem item) {
                // itemName stays empty and type stays -1 if the item matches no case. Tracking
                // then records an empty channel.
                String itemName = "";
                System.out.println("");
                int type = -1;
                // One map is shared by the callbacks below. Each outcome adds its Succeess value
                // before the same tracking event is sent.
                final Map<String, Object> params = new HashMap<>();
                switch (item){
                    case WECHAT:
                        // The numeric types are the channel codes passed to ShareProxy.share. They
                        // are 1 and 2 for QQ and QZONE, 3 and 4 for WeChat friends and moments,
                        // and 5 for Weibo.
                        type = 3;
                        itemName = "微信好友";
                        break;
                    case FRIENDS:
                        type = 4;
                        itemName = "朋友圈";
                        break;
                    case QQ:
                        type = 1;
                        itemName = "QQ";
                        break;
                    case QZONE:
                        type = 2;
                        itemName = "QQ空间";
                        break;
                    case WEIBO:
                        type = 5;
                        itemName = "微博";
                        break;

                    case GROUP:
                        // Group sharing goes through the compat service instead of ShareProxy.
                        // type stays -1, so the else branch below tracks it as successful at once.
                        mCompatService.shareToGroup(title, content, url, imageUrl);
                        itemName = "小组";
                        break;
                }
                params.put("Share_Channel", itemName);
                // Only items with a positive type go through ShareProxy. Their outcome is tracked
                // when a callback fires.
                if (type > 0){
                    ShareProxy.getInstance().share(mActivity, type, shareEntity, new ShareCallback() {
                        @Override
                        public void onCancel() {
                            params.put("Succeess", false);
                            mTrackService.track("LearningOutcomes_Sharing", params);
                        }

                        @Override
                        public void onError(String s, String s1) {
                            params.put("Succeess", false);
                            mTrackService.track("LearningOutcomes_Sharing", params);
                        }

                        @Override
                        public void onSuccess() {
                            params.put("Succeess", true);
                            mTrackService.track("LearningOutcomes_Sharing", params);
                        }
                    });
                }else {
                    params.put("Succeess", true);
                    mTrackService.track("LearningOutcomes_Sharing", params);
                }
            }
        });
        // Items are added in this order, and GROUP is added last.
        shareDialog.addItem(ShareDialog.ShareItem.WECHAT)
                .addItem(ShareDialog.ShareItem.FRIENDS)
                .addItem(ShareDialog.ShareItem.QQ)
                .addItem(ShareDialog.ShareItem.QZONE)
                .addItem(ShareDialog.ShareItem.WEIBO)
                .addItem(ShareDialog.ShareItem.GROUP);
        shareDialog.show();
    }
}
