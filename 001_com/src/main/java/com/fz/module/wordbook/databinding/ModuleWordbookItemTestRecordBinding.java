/*
 * Looks up the views of a test record row inside a ConstraintLayout root and keeps the title, time
 * and three value text views for callers to fill. bind first offers the call to PatchProxy. It
 * then looks up each expected view by id in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException that names it. The spacers and label texts are required
 * to exist but are not kept.
 */
package com.fz.module.wordbook.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.module.wordbook.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleWordbookItemTestRecordBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only five of the eleven child views looked up in bind are kept as fields; the rest are
     * checked for presence only.
     */
    @NonNull
    public final TextView bookTitleText;

    @NonNull
    public final TextView correctRateValueText;

    @NonNull
    public final TextView testCountValueText;

    @NonNull
    public final TextView testDurationValueText;

    @NonNull
    public final TextView timeText;

    /**
     * Takes every view that bind found, but stores only the title, time and three value texts.
     * rootView, the spacers and the label texts are dropped.
     */
    private ModuleWordbookItemTestRecordBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Space spaceCenter,
            @NonNull Space spaceLeft,
            @NonNull Space spaceRight,
            @NonNull TextView tvBookTitle,
            @NonNull TextView tvCorrectRate,
            @NonNull TextView tvCorrectRateValue,
            @NonNull TextView tvTestCount,
            @NonNull TextView tvTestCountValue,
            @NonNull TextView tvTestDuration,
            @NonNull TextView tvTestDurationValue,
            @NonNull TextView tvTime
    ) {
        this.bookTitleText = tvBookTitle;
        this.correctRateValueText = tvCorrectRateValue;
        this.testCountValueText = tvTestCountValue;
        this.testDurationValueText = tvTestDurationValue;
        this.timeText = tvTime;
    }

    @NonNull
    public static ModuleWordbookItemTestRecordBinding bind(@NonNull View view) {

        // When PatchProxy reports the call as supported, its result is returned in place of the
        // lookups below.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view},null, changeQuickRedirect, true, 17653, new Class[]{View.class}, ModuleWordbookItemTestRecordBinding.class);
        if (patchProxyResult.isSupported){
            return (ModuleWordbookItemTestRecordBinding) patchProxyResult.result;
        }

                // name of the view looked up last, reported when it is missing
                String idName;
        // Each lookup assigns idName before calling findViewById, so breaking out of this block
        // lands on the throw with the first missing id. For example, if tvTestCount is absent, the
        // message ends with "tvTestCount" and the later lookups never run.
        missingId: {
                idName = "spaceCenter";
                    Space spaceCenter = (Space) view.findViewById(R.id.spaceCenter);
                        if (spaceCenter == null) {
                                break missingId;
                                    }

                idName = "spaceLeft";
                    Space spaceLeft = (Space) view.findViewById(R.id.spaceLeft);
                        if (spaceLeft == null) {
                                break missingId;
                                    }

                idName = "spaceRight";
                    Space spaceRight = (Space) view.findViewById(R.id.spaceRight);
                        if (spaceRight == null) {
                                break missingId;
                                    }

                idName = "tvBookTitle";
                    TextView tvBookTitle = (TextView) view.findViewById(R.id.tvBookTitle);
                        if (tvBookTitle == null) {
                                break missingId;
                                    }

                idName = "tvCorrectRate";
                    TextView tvCorrectRate = (TextView) view.findViewById(R.id.tvCorrectRate);
                        if (tvCorrectRate == null) {
                                break missingId;
                                    }

                idName = "tvCorrectRateValue";
                    TextView tvCorrectRateValue = (TextView) view.findViewById(R.id.tvCorrectRateValue);
                        if (tvCorrectRateValue == null) {
                                break missingId;
                                    }

                idName = "tvTestCount";
                    TextView tvTestCount = (TextView) view.findViewById(R.id.tvTestCount);
                        if (tvTestCount == null) {
                                break missingId;
                                    }

                idName = "tvTestCountValue";
                    TextView tvTestCountValue = (TextView) view.findViewById(R.id.tvTestCountValue);
                        if (tvTestCountValue == null) {
                                break missingId;
                                    }

                idName = "tvTestDuration";
                    TextView tvTestDuration = (TextView) view.findViewById(R.id.tvTestDuration);
                        if (tvTestDuration == null) {
                                break missingId;
                                    }

                idName = "tvTestDurationValue";
                    TextView tvTestDurationValue = (TextView) view.findViewById(R.id.tvTestDurationValue);
                        if (tvTestDurationValue == null) {
                                break missingId;
                                    }

                idName = "tvTime";
                    TextView tvTime = (TextView) view.findViewById(R.id.tvTime);
                        if (tvTime == null) {
                                break missingId;
                                    }

                // The root itself is cast to ConstraintLayout, so a root of another type fails
                // here with ClassCastException, not with the missing-view error.
                return new ModuleWordbookItemTestRecordBinding((ConstraintLayout) view, spaceCenter,
                        spaceLeft, spaceRight, tvBookTitle, tvCorrectRate, tvCorrectRateValue,
                        tvTestCount, tvTestCountValue, tvTestDuration, tvTestDurationValue, tvTime);
                            }
                throw new NullPointerException("Missing required view with ID: ".concat(idName));
                    }
            }
