/*
 * Shows the star-rule explanation page, reached through the route path on the class, with wording
 * chosen by two boolean launch flags. onCreate sets the layout and a white status bar and wires
 * the back arrow to finish. It then picks level-0, review or default wording and colors fixed
 * character ranges of four explanation texts. The flags must be filled in before the wording is
 * chosen.
 */
package com.fz.module.lightlesson.learnResult;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.lightlesson.R;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Route(path = "/lightLesson/starRule")
public class StarRuleActivity extends BaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled from the launching Intent. Both default to false, which keeps the wording already in
     * the layout.
     */
    @Autowired
    boolean isReviewLesson;

    @Autowired
    boolean isLevel0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9850, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_lightlesson_activity_star_rule);
        // The flags are read only after this call and after setContentView, so the views and any
        // injected values are in place when the wording is chosen.
        Router.getInstance().inject(this);
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0.0f);
        TextView titleView = findViewById(R.id.tv_title);
        ImageView imgBack = findViewById(R.id.img_title_left);
        titleView.setText(R.string.module_lightlesson_star_rule);
        // The back arrow only finishes the activity. The click is recorded after finish, or before
        // the early return when a patch handles it.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9852, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        Group groupReviewHide = findViewById(R.id.group_review_hide);
        TextView tvExplain = findViewById(R.id.tv_explain);
        TextView tvMainExplain = findViewById(R.id.tv_main_explain_explain);
        TextView tvConsolidationExplain = findViewById(R.id.tv_consolidation_exercise_explain);
        TextView dubExplain = findViewById(R.id.tv_dub_explain);
        TextView tvRuleOneStar = findViewById(R.id.tv_rule_one_star);
        TextView tvRuleTwoStar = findViewById(R.id.tv_rule_two_star);
        // isLevel0 wins when both flags are true, and either special case removes the
        // review-hidden group. With neither flag, the layout's own texts stay and the group stays
        // visible. The consolidation and dub texts are never replaced.
        if (isLevel0) {
            tvExplain.setText(R.string.module_lightlesson_star_rule_explain_level_0);
            tvMainExplain.setText(R.string.module_lightlesson_star_rule_complete_study);
            tvRuleTwoStar.setText(R.string.module_lightlesson_star_rule_two_star_level_0);
            tvRuleOneStar.setText(R.string.module_lightlesson_star_rule_one_star_level_0);

            groupReviewHide.setVisibility(View.GONE);
        } else if (isReviewLesson) {
            tvExplain.setText(R.string.module_lightlesson_star_rule_explain_review);
            tvMainExplain.setText(R.string.module_lightlesson_main_explain_explain_review);
            tvRuleOneStar.setText(R.string.module_lightlesson_star_rule_one_star_review);
            tvRuleTwoStar.setText(R.string.module_lightlesson_star_rule_two_star_review);

            groupReviewHide.setVisibility(View.GONE);
        }

        // Highlights sit at fixed end-exclusive offsets in whichever explanation is now shown:
        // characters 5 to 10, 12 to 17 and 19 to 24. setSpan throws IndexOutOfBoundsException when
        // an end passes the text length. Every explanation variant therefore needs at least 25
        // characters, with its highlighted words at these offsets.
        SpannableString ss = new SpannableString(tvExplain.getText());
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.c3)), 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.c3)), 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.c3)), 19, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvExplain.setText(ss);

        // The other three texts get their first six characters, indices 0 to 5, in color c3, so
        // each must be at least six characters long.
        SpannableString sss = new SpannableString(tvMainExplain.getText());
        sss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.c3)), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMainExplain.setText(sss);


        SpannableString spannableString = new SpannableString(tvConsolidationExplain.getText());
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.c3)), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvConsolidationExplain.setText(spannableString);

        SpannableString spannableString2 = new SpannableString(dubExplain.getText());
        spannableString2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.c3)), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dubExplain.setText(spannableString2);
    }

}
