/*
 * Binds a header layout whose root is a ConstraintLayout: bind finds twenty-nine child views by ID
 * and passes them all to the private constructor, which keeps eighteen of them as public final
 * fields for callers to fill with data. A Robust patch, if one is installed in changeQuickRedirect
 * and handles bind, can return the binding before any lookup. Otherwise the lookups run one after
 * another in a labeled block, and the first absent ID ends the block and throws a
 * NullPointerException naming it. Four of the kept views are RollingTextView instances from the
 * com.yy.mobile.rollingtextview library, and each is typed as that class both in its field and in
 * its lookup.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.yy.mobile.rollingtextview.RollingTextView;

public final class VhHomeTabPlanHeaderBinding {
    /**
     * Static Robust slot shared by every instance; PatchProxy checks it at the start of bind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView closeReEvaluateImage;

    @NonNull
    public final ImageView completeStateImage;

    @NonNull
    public final ImageView learnStateImage;

    @NonNull
    public final ImageView speakCountStateImage;

    @NonNull
    public final ConstraintLayout elementWrapperLayout;

    /**
     * Filled from R.id.layout_level_level, one of the two snake-case IDs in this layout, so a
     * rename in the layout file has to follow that spelling rather than this field's name.
     */
    @NonNull
    public final ConstraintLayout levelLevelLayout;

    /**
     * Filled from R.id.layout_level_test; like levelLevelLayout, its ID uses snake case while the
     * name reported on failure is camel case.
     */
    @NonNull
    public final ConstraintLayout levelTestLayout;

    @NonNull
    public final LinearLayout reEvaluateLayout;

    /**
     * Comes from the ID progressbar, all lower case, which differs in case from this field name.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Filled from the view with ID tvCompletePlanonValue, whose lower-case "on" differs from this
     * field's spelling; the lookup casts to RollingTextView, so a plain TextView under that ID
     * would fail with ClassCastException.
     */
    @NonNull
    public final RollingTextView completePlanOnValueText;

    /**
     * Taken from the view with ID tvEvaluateStr.
     */
    @NonNull
    public final TextView evaluateText;

    /**
     * Filled from tvLearnDurationValue; one of the four rolling-number views.
     */
    @NonNull
    public final RollingTextView learnDurationValueText;

    @NonNull
    public final TextView levelLeftText;

    /**
     * Filled from tvLevelProgress, a RollingTextView placed between levelLeftText and
     * levelRightText in the constructor's argument order.
     */
    @NonNull
    public final RollingTextView levelProgressText;

    @NonNull
    public final TextView levelRightText;

    @NonNull
    public final TextView reEvaluateText;

    /**
     * Filled from tvSpeakCountValue, the last ID that bind checks.
     */
    @NonNull
    public final RollingTextView speakCountValueText;

    /**
     * Takes the views in the same order bind looks them up, but stores only eighteen of them; the
     * root and the other eleven arguments, such as imgMore, tvFiveMin and tvSpeakCountUnit, are
     * not kept, so bind still fails if any of those eleven is absent even though no field exposes
     * them.
     */
    private VhHomeTabPlanHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAvatar,
                                       @NonNull ImageView imgCloseReEvaluate, @NonNull ImageView imgCompleteState,
                                       @NonNull ImageView imgLearnState, @NonNull ImageView imgMore,
                                       @NonNull ImageView imgPlanHeaderLeft, @NonNull ImageView imgPlanHeaderMid,
                                       @NonNull ImageView imgPlanHeaderRight, @NonNull ImageView imgSpeakCountState,
                                       @NonNull ConstraintLayout layoutElementWrapper, @NonNull ConstraintLayout layoutLevelLevel,
                                       @NonNull ConstraintLayout layoutLevelTest, @NonNull LinearLayout layoutReEvaluate,
                                       @NonNull ProgressBar progressbar, @NonNull TextView tvCompletePlan,
                                       @NonNull TextView tvCompletePlanCount,
                                       @NonNull RollingTextView tvCompletePlanonValue,
                                       @NonNull TextView tvEvaluateStr, @NonNull TextView tvFiveMin,
                                       @NonNull TextView tvLearnDuration, @NonNull TextView tvLearnDurationMin,
                                       @NonNull RollingTextView tvLearnDurationValue, @NonNull TextView tvLevelLeft,
                                       @NonNull RollingTextView tvLevelProgress, @NonNull TextView tvLevelRight,
                                       @NonNull TextView tvReEvaluate, @NonNull TextView tvSpeakCount,
                                       @NonNull TextView tvSpeakCountUnit, @NonNull RollingTextView tvSpeakCountValue) {
        this.avatarImage = imgAvatar;
        this.closeReEvaluateImage = imgCloseReEvaluate;
        this.completeStateImage = imgCompleteState;
        this.learnStateImage = imgLearnState;
        this.speakCountStateImage = imgSpeakCountState;
        this.elementWrapperLayout = layoutElementWrapper;
        this.levelLevelLayout = layoutLevelLevel;
        this.levelTestLayout = layoutLevelTest;
        this.reEvaluateLayout = layoutReEvaluate;
        this.progressBar = progressbar;
        this.completePlanOnValueText = tvCompletePlanonValue;
        this.evaluateText = tvEvaluateStr;
        this.learnDurationValueText = tvLearnDurationValue;
        this.levelLeftText = tvLevelLeft;
        this.levelProgressText = tvLevelProgress;
        this.levelRightText = tvLevelRight;
        this.reEvaluateText = tvReEvaluate;
        this.speakCountValueText = tvSpeakCountValue;
    }

    @NonNull
    public static VhHomeTabPlanHeaderBinding bind(@NonNull View rootView) {
        // A supported patch result replaces the whole method, including every lookup and the
        // exception path below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23720, new Class[]{View.class}, VhHomeTabPlanHeaderBinding.class);
        if (proxy.isSupported) {
            return (VhHomeTabPlanHeaderBinding) proxy.result;
        }
        // Each lookup records the view's name so a missing view can be reported.
        String missingId;
        // A break from any check below skips the return and goes straight to the throw after the
        // block, with missingId still holding the name assigned just before the failed lookup.
        missingId: {
            missingId = "imgAvatar";
            // findViewById searches rootView and all of its descendants, so each of these views
            // can sit at any depth under the root.
            ImageView imgAvatar = rootView.findViewById(R.id.imgAvatar);
            if (imgAvatar == null) {
                break missingId;
            }

            missingId = "imgCloseReEvaluate";
            ImageView imgCloseReEvaluate = rootView.findViewById(R.id.imgCloseReEvaluate);
            if (imgCloseReEvaluate == null) {
                break missingId;
            }

            missingId = "imgCompleteState";
            ImageView imgCompleteState = rootView.findViewById(R.id.imgCompleteState);
            if (imgCompleteState == null) {
                break missingId;
            }

            missingId = "imgLearnState";
            ImageView imgLearnState = rootView.findViewById(R.id.imgLearnState);
            if (imgLearnState == null) {
                break missingId;
            }

            missingId = "imgMore";
            ImageView imgMore = rootView.findViewById(R.id.imgMore);
            if (imgMore == null) {
                break missingId;
            }

            missingId = "imgPlanHeaderLeft";
            ImageView imgPlanHeaderLeft = rootView.findViewById(R.id.imgPlanHeaderLeft);
            if (imgPlanHeaderLeft == null) {
                break missingId;
            }

            missingId = "imgPlanHeaderMid";
            ImageView imgPlanHeaderMid = rootView.findViewById(R.id.imgPlanHeaderMid);
            if (imgPlanHeaderMid == null) {
                break missingId;
            }

            missingId = "imgPlanHeaderRight";
            ImageView imgPlanHeaderRight = rootView.findViewById(R.id.imgPlanHeaderRight);
            if (imgPlanHeaderRight == null) {
                break missingId;
            }

            missingId = "imgSpeakCountState";
            ImageView imgSpeakCountState = rootView.findViewById(R.id.imgSpeakCountState);
            if (imgSpeakCountState == null) {
                break missingId;
            }

            missingId = "layoutElementWrapper";
            ConstraintLayout layoutElementWrapper = rootView.findViewById(R.id.layoutElementWrapper);
            if (layoutElementWrapper == null) {
                break missingId;
            }

            missingId = "layoutLevelLevel";
            // The resource ID is layout_level_level, but the name recorded for the error message
            // is layoutLevelLevel, so the message does not spell the ID exactly as the layout file
            // does.
            ConstraintLayout layoutLevelLevel = rootView.findViewById(R.id.layout_level_level);
            if (layoutLevelLevel == null) {
                break missingId;
            }

            missingId = "layoutLevelTest";
            // Same case mismatch as above: the error message reports layoutLevelTest for the ID
            // layout_level_test.
            ConstraintLayout layoutLevelTest = rootView.findViewById(R.id.layout_level_test);
            if (layoutLevelTest == null) {
                break missingId;
            }

            missingId = "layoutReEvaluate";
            LinearLayout layoutReEvaluate = rootView.findViewById(R.id.layoutReEvaluate);
            if (layoutReEvaluate == null) {
                break missingId;
            }

            missingId = "progressbar";
            // The recorded name and the ID agree here, both the all lower-case progressbar.
            ProgressBar progressbar = rootView.findViewById(R.id.progressbar);
            if (progressbar == null) {
                break missingId;
            }

            missingId = "tvCompletePlan";
            TextView tvCompletePlan = rootView.findViewById(R.id.tvCompletePlan);
            if (tvCompletePlan == null) {
                break missingId;
            }

            missingId = "tvCompletePlanCount";
            TextView tvCompletePlanCount = rootView.findViewById(R.id.tvCompletePlanCount);
            if (tvCompletePlanCount == null) {
                break missingId;
            }

            missingId = "tvCompletePlanonValue";
            // Assigning the result to a RollingTextView variable casts it, so this line throws
            // ClassCastException, not the NullPointerException below, when the view exists but is
            // of another type.
            RollingTextView tvCompletePlanonValue = rootView.findViewById(R.id.tvCompletePlanonValue);
            if (tvCompletePlanonValue == null) {
                break missingId;
            }

            missingId = "tvEvaluateStr";
            TextView tvEvaluateStr = rootView.findViewById(R.id.tvEvaluateStr);
            if (tvEvaluateStr == null) {
                break missingId;
            }

            missingId = "tvFiveMin";
            TextView tvFiveMin = rootView.findViewById(R.id.tvFiveMin);
            if (tvFiveMin == null) {
                break missingId;
            }

            missingId = "tvLearnDuration";
            TextView tvLearnDuration = rootView.findViewById(R.id.tvLearnDuration);
            if (tvLearnDuration == null) {
                break missingId;
            }

            missingId = "tvLearnDurationMin";
            TextView tvLearnDurationMin = rootView.findViewById(R.id.tvLearnDurationMin);
            if (tvLearnDurationMin == null) {
                break missingId;
            }

            missingId = "tvLearnDurationValue";
            RollingTextView tvLearnDurationValue = rootView.findViewById(R.id.tvLearnDurationValue);
            if (tvLearnDurationValue == null) {
                break missingId;
            }

            missingId = "tvLevelLeft";
            TextView tvLevelLeft = rootView.findViewById(R.id.tvLevelLeft);
            if (tvLevelLeft == null) {
                break missingId;
            }

            missingId = "tvLevelProgress";
            RollingTextView tvLevelProgress = rootView.findViewById(R.id.tvLevelProgress);
            if (tvLevelProgress == null) {
                break missingId;
            }

            missingId = "tvLevelRight";
            TextView tvLevelRight = rootView.findViewById(R.id.tvLevelRight);
            if (tvLevelRight == null) {
                break missingId;
            }

            missingId = "tvReEvaluate";
            TextView tvReEvaluate = rootView.findViewById(R.id.tvReEvaluate);
            if (tvReEvaluate == null) {
                break missingId;
            }

            missingId = "tvSpeakCount";
            TextView tvSpeakCount = rootView.findViewById(R.id.tvSpeakCount);
            if (tvSpeakCount == null) {
                break missingId;
            }

            missingId = "tvSpeakCountUnit";
            TextView tvSpeakCountUnit = rootView.findViewById(R.id.tvSpeakCountUnit);
            if (tvSpeakCountUnit == null) {
                break missingId;
            }

            missingId = "tvSpeakCountValue";
            // If this final lookup succeeds, every one of the twenty-nine names has passed its
            // check and the block can reach its return.
            RollingTextView tvSpeakCountValue = rootView.findViewById(R.id.tvSpeakCountValue);
            if (tvSpeakCountValue == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after every child has been found, so a
            // root of another type surfaces as ClassCastException here rather than as a
            // missing-view message.
            return new VhHomeTabPlanHeaderBinding((ConstraintLayout) rootView, imgAvatar,
                    imgCloseReEvaluate, imgCompleteState, imgLearnState, imgMore, imgPlanHeaderLeft,
                    imgPlanHeaderMid, imgPlanHeaderRight, imgSpeakCountState, layoutElementWrapper,
                    layoutLevelLevel, layoutLevelTest, layoutReEvaluate, progressbar,
                    tvCompletePlan, tvCompletePlanCount, tvCompletePlanonValue, tvEvaluateStr,
                    tvFiveMin, tvLearnDuration, tvLearnDurationMin, tvLearnDurationValue,
                    tvLevelLeft, tvLevelProgress, tvLevelRight, tvReEvaluate, tvSpeakCount,
                    tvSpeakCountUnit, tvSpeakCountValue);
        }
        // Reached only by a break; with tvLevelLeft absent, for example, the message is "Missing
        // required view with ID: tvLevelLeft" and tvLevelProgress and the later IDs are never
        // looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
