/*
 * Binds an already inflated dub preview view tree to typed view references, and fails fast if any
 * expected child is absent. The static bind method runs every lookup in a fixed order and stops at
 * the first id that yields null, throwing a NullPointerException that names that view. Only when
 * all views are found does it cast the root to FrameLayout and call the private constructor. The
 * constructor receives each found view but keeps only a subset as public final fields, so the rest
 * are checked for presence yet are not reachable through the binding. Before any lookup, bind lets
 * PatchProxy.proxy supply a replacement result.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.dub.dubPreview.AudioTimeBar;

/**
 * Instances come only from bind, because the constructor is private. The fields are final and set
 * once, so a binding reflects the view tree at bind time and must be rebuilt if those views are
 * replaced.
 */
public final class FzFragmentDubPreviewBinding {
    /**
     * Static hook handed to PatchProxy.proxy in bind. Nothing in this class assigns it, so it
     * keeps its default null unless other code sets it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final AudioTimeBar audioTimeBar;

    @NonNull
    public final EditText editDesc;

    @NonNull
    public final ImageView imgAudioChangeLeft;

    @NonNull
    public final ImageView imgAudioChangeRight;
    /**
     * Filled from R.id.img_score_bg, which bind also requires, so it is non-null once constructed
     * even without the annotation the other fields carry.
     */
    public final ImageView imgScoreBg;

    @NonNull
    public final ImageView imgVolumeArrow;

    @NonNull
    public final ConstraintLayout layoutChangeAudioTime;

    @NonNull
    public final ConstraintLayout layoutChangeVolume;

    @NonNull
    public final ConstraintLayout layoutScore;

    @NonNull
    public final ConstraintLayout layoutVolumeExpand;

    @NonNull
    public final ProgressBar pbAccuracy;

    @NonNull
    public final ProgressBar pbFluency;

    @NonNull
    public final ProgressBar pbIntegrity;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final SeekBar sbBgVolume;

    @NonNull
    public final SeekBar sbVoiceVolume;

    @NonNull
    public final ScrollView svContent;

    @NonNull
    public final TextView tvAccuracyScore;

    @NonNull
    public final TextView tvAudioChangeTime;

    @NonNull
    public final TextView tvFluencyScore;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvIntegrityScore;

    @NonNull
    public final TextView tvOpenVipSeeReport;

    @NonNull
    public final TextView tvScore;

    /**
     * Comes from R.id.share_title, an id that does not follow the field name, so a missing
     * share_title is reported under the name tvShareTitle.
     */
    @NonNull
    public final TextView tvShareTitle;

    @NonNull
    public final TextView tvUseVolumeRecommend;

    /**
     * Arguments are positional and bind passes them in exactly this order. Several neighbours
     * share a type: four ImageViews, four ConstraintLayouts, three ProgressBars, two SeekBars and
     * seventeen TextViews. A swap among them would compile yet wire the wrong view. rootView, both
     * CheckBoxes, gvShare, layoutBottom, layoutSave, layoutScoreVisible, layoutShowVisible and
     * TextViews such as tvAccuracy, tvPublishShare and tvVolume are accepted but not stored.
     */
    private FzFragmentDubPreviewBinding(@NonNull FrameLayout rootView, @NonNull AudioTimeBar audioTimeBar, @NonNull CheckBox cbShowVisible, @NonNull EditText editDesc, @NonNull RecyclerView gvShare, @NonNull ImageView imgAudioChangeLeft, @NonNull ImageView imgAudioChangeRight, @NonNull ImageView imgScoreBg, @NonNull ImageView imgVolumeArrow, @NonNull LinearLayout layoutBottom, @NonNull ConstraintLayout layoutChangeAudioTime, @NonNull ConstraintLayout layoutChangeVolume, @NonNull RelativeLayout layoutSave, @NonNull ConstraintLayout layoutScore, @NonNull RelativeLayout layoutScoreVisible, @NonNull RelativeLayout layoutShowVisible, @NonNull ConstraintLayout layoutVolumeExpand, @NonNull ProgressBar pbAccuracy, @NonNull ProgressBar pbFluency, @NonNull ProgressBar pbIntegrity, @NonNull PlayerView playerView, @NonNull SeekBar sbBgVolume, @NonNull SeekBar sbVoiceVolume, @NonNull CheckBox scoreVisibleCheckbox, @NonNull ScrollView svContent, @NonNull TextView tvAccuracy, @NonNull TextView tvAccuracyScore, @NonNull TextView tvAudioChangeTime, @NonNull TextView tvAudioTimeTitle, @NonNull TextView tvBgVolume, @NonNull TextView tvFluency, @NonNull TextView tvFluencyScore, @NonNull TextView tvInfo, @NonNull TextView tvIntegrity, @NonNull TextView tvIntegrityScore, @NonNull TextView tvOpenVipSeeReport, @NonNull TextView tvPublishShare, @NonNull TextView tvScore, @NonNull TextView tvShareTitle, @NonNull TextView tvUseVolumeRecommend, @NonNull TextView tvVoiceVolume, @NonNull TextView tvVolume) {
        // Only these assignments make views reachable. To expose another looked-up view, add a
        // field and an assignment here; its argument already arrives.
        this.audioTimeBar = audioTimeBar;
        this.editDesc = editDesc;
        this.imgAudioChangeLeft = imgAudioChangeLeft;
        this.imgAudioChangeRight = imgAudioChangeRight;
        this.imgScoreBg = imgScoreBg;
        this.imgVolumeArrow = imgVolumeArrow;
        this.layoutChangeAudioTime = layoutChangeAudioTime;
        this.layoutChangeVolume = layoutChangeVolume;
        this.layoutScore = layoutScore;
        this.layoutVolumeExpand = layoutVolumeExpand;
        this.pbAccuracy = pbAccuracy;
        this.pbFluency = pbFluency;
        this.pbIntegrity = pbIntegrity;
        this.playerView = playerView;
        this.sbBgVolume = sbBgVolume;
        this.sbVoiceVolume = sbVoiceVolume;
        this.svContent = svContent;
        this.tvAccuracyScore = tvAccuracyScore;
        this.tvAudioChangeTime = tvAudioChangeTime;
        this.tvFluencyScore = tvFluencyScore;
        this.tvInfo = tvInfo;
        this.tvIntegrityScore = tvIntegrityScore;
        this.tvOpenVipSeeReport = tvOpenVipSeeReport;
        this.tvScore = tvScore;
        this.tvShareTitle = tvShareTitle;
        this.tvUseVolumeRecommend = tvUseVolumeRecommend;
    }

    /**
     * Expects view to be the root of the inflated dub preview layout, and that root must be a
     * FrameLayout because it is cast to one on success. Each child is found with findViewById on
     * that root, which searches the root and its descendants. Every call builds a new binding, and
     * nothing is cached.
     */
    public static FzFragmentDubPreviewBinding bind(@NonNull View view) {
        // Holds the field name of the first missing view. Every null branch assigns it before
        // falling through to the single throw at the end, so it needs no initial value.
        String str;
        // Hotfix hook: a loaded patch may replace this method's result
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 20583, new Class[]{View.class}, FzFragmentDubPreviewBinding.class);
        // When a patch handles the call, its result is returned unchecked, and none of the lookups
        // or null checks below run.
        if (result.isSupported) {
            return (FzFragmentDubPreviewBinding) result.result;
        }
        // Each cast below throws ClassCastException, not the NullPointerException at the end, if a
        // view exists under the id but has another type. The lookups follow the alphabetical order
        // of the constructor's parameter names, from audioTimeBar through tvVolume.
        AudioTimeBar audioTimeBar = (AudioTimeBar) view.findViewById(R.id.audio_time_bar);
        // Lookups run strictly in nesting order. Once one is null, the later ids are never
        // searched, so the message names only the first gap even if several views are absent.
        if (audioTimeBar == null) {
            str = "audioTimeBar";
        } else {
            // cbShowVisible must be present for bind to succeed, even though the constructor does
            // not keep it as a field.
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_show_visible);
            if (checkBox == null) {
                str = "cbShowVisible";
            } else {
                EditText editText = (EditText) view.findViewById(R.id.edit_desc);
                if (editText == null) {
                    str = "editDesc";
                } else {
                    // Resolved from R.id.rv_share but reported as gvShare. Search crash messages
                    // for the field name and the layout for rv_share.
                    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_share);
                    if (recyclerView == null) {
                        str = "gvShare";
                    } else {
                        // imageView through imageView4 are numbered in lookup order, and the
                        // constructor call relies on that numbering to route each one to its
                        // field.
                        ImageView imageView = (ImageView) view.findViewById(R.id.img_audio_change_left);
                        if (imageView == null) {
                            str = "imgAudioChangeLeft";
                        } else {
                            ImageView imageView2 = (ImageView) view.findViewById(R.id.img_audio_change_right);
                            if (imageView2 == null) {
                                str = "imgAudioChangeRight";
                            } else {
                                ImageView imageView3 = (ImageView) view.findViewById(R.id.img_score_bg);
                                if (imageView3 == null) {
                                    str = "imgScoreBg";
                                } else {
                                    ImageView imageView4 = (ImageView) view.findViewById(R.id.img_volume_arrow);
                                    if (imageView4 == null) {
                                        str = "imgVolumeArrow";
                                    } else {
                                        // layout_bottom, layout_save, layout_score_visible and
                                        // layout_show_visible are all required by the chain, yet
                                        // none of them becomes a public field.
                                        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.layout_bottom);
                                        if (linearLayout == null) {
                                            str = "layoutBottom";
                                        } else {
                                            // The four ConstraintLayout lookups are interleaved
                                            // with the RelativeLayout ones because the chain is
                                            // sorted by parameter name, not by view type.
                                            ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.layout_change_audio_time);
                                            if (constraintLayout == null) {
                                                str = "layoutChangeAudioTime";
                                            } else {
                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) view.findViewById(R.id.layout_change_volume);
                                                if (constraintLayout2 == null) {
                                                    str = "layoutChangeVolume";
                                                } else {
                                                    RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.layout_save);
                                                    if (relativeLayout == null) {
                                                        str = "layoutSave";
                                                    } else {
                                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) view.findViewById(R.id.layout_score);
                                                        if (constraintLayout3 == null) {
                                                            str = "layoutScore";
                                                        } else {
                                                            RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(R.id.layout_score_visible);
                                                            if (relativeLayout2 == null) {
                                                                str = "layoutScoreVisible";
                                                            } else {
                                                                RelativeLayout relativeLayout3 = (RelativeLayout) view.findViewById(R.id.layout_show_visible);
                                                                if (relativeLayout3 == null) {
                                                                    str = "layoutShowVisible";
                                                                } else {
                                                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) view.findViewById(R.id.layout_volume_expand);
                                                                    if (constraintLayout4 == null) {
                                                                        str = "layoutVolumeExpand";
                                                                    } else {
                                                                        // The three ProgressBars share one type, so the
                                                                        // casts cannot detect a mix-up between pb_accuracy,
                                                                        // pb_fluency and pb_integrity; only the ids keep
                                                                        // them apart.
                                                                        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.pb_accuracy);
                                                                        if (progressBar == null) {
                                                                            str = "pbAccuracy";
                                                                        } else {
                                                                            ProgressBar progressBar2 = (ProgressBar) view.findViewById(R.id.pb_fluency);
                                                                            if (progressBar2 == null) {
                                                                                str = "pbFluency";
                                                                            } else {
                                                                                ProgressBar progressBar3 = (ProgressBar) view.findViewById(R.id.pb_integrity);
                                                                                if (progressBar3 == null) {
                                                                                    str = "pbIntegrity";
                                                                                } else {
                                                                                    // PlayerView comes from the ExoPlayer UI library. If
                                                                                    // the layout holds a different view class under
                                                                                    // player_view, this cast fails before the null check
                                                                                    // is reached.
                                                                                    PlayerView playerView = (PlayerView) view.findViewById(R.id.player_view);
                                                                                    if (playerView == null) {
                                                                                        str = "playerView";
                                                                                    } else {
                                                                                        // sb_bg_volume and sb_voice_volume are both
                                                                                        // SeekBars, so swapping their ids in the layout
                                                                                        // would pass here unnoticed and only surface where
                                                                                        // sbBgVolume and sbVoiceVolume are used.
                                                                                        SeekBar seekBar = (SeekBar) view.findViewById(R.id.sb_bg_volume);
                                                                                        if (seekBar == null) {
                                                                                            str = "sbBgVolume";
                                                                                        } else {
                                                                                            SeekBar seekBar2 = (SeekBar) view.findViewById(R.id.sb_voice_volume);
                                                                                            if (seekBar2 == null) {
                                                                                                str = "sbVoiceVolume";
                                                                                            } else {
                                                                                                // score_visible_checkbox is the second CheckBox that
                                                                                                // bind requires without storing.
                                                                                                CheckBox checkBox2 = (CheckBox) view.findViewById(R.id.score_visible_checkbox);
                                                                                                if (checkBox2 == null) {
                                                                                                    str = "scoreVisibleCheckbox";
                                                                                                } else {
                                                                                                    ScrollView scrollView = (ScrollView) view.findViewById(R.id.sv_content);
                                                                                                    if (scrollView == null) {
                                                                                                        str = "svContent";
                                                                                                    } else {
                                                                                                        // tv_accuracy and tv_accuracy_score are separate
                                                                                                        // required views, and only the score view is kept,
                                                                                                        // as tvAccuracyScore. The same pairing repeats for
                                                                                                        // fluency and integrity.
                                                                                                        TextView textView = (TextView) view.findViewById(R.id.tv_accuracy);
                                                                                                        if (textView == null) {
                                                                                                            str = "tvAccuracy";
                                                                                                        } else {
                                                                                                            TextView textView2 = (TextView) view.findViewById(R.id.tv_accuracy_score);
                                                                                                            if (textView2 == null) {
                                                                                                                str = "tvAccuracyScore";
                                                                                                            } else {
                                                                                                                // tv_audio_change_time is kept as tvAudioChangeTime,
                                                                                                                // while tv_audio_time_title, checked next, is
                                                                                                                // required but not stored.
                                                                                                                TextView textView3 = (TextView) view.findViewById(R.id.tv_audio_change_time);
                                                                                                                if (textView3 == null) {
                                                                                                                    str = "tvAudioChangeTime";
                                                                                                                } else {
                                                                                                                    TextView textView4 = (TextView) view.findViewById(R.id.tv_audio_time_title);
                                                                                                                    if (textView4 == null) {
                                                                                                                        str = "tvAudioTimeTitle";
                                                                                                                    } else {
                                                                                                                        TextView textView5 = (TextView) view.findViewById(R.id.tv_bg_volume);
                                                                                                                        if (textView5 == null) {
                                                                                                                            str = "tvBgVolume";
                                                                                                                        } else {
                                                                                                                            TextView textView6 = (TextView) view.findViewById(R.id.tv_fluency);
                                                                                                                            if (textView6 == null) {
                                                                                                                                str = "tvFluency";
                                                                                                                            } else {
                                                                                                                                TextView textView7 = (TextView) view.findViewById(R.id.tv_fluency_score);
                                                                                                                                if (textView7 == null) {
                                                                                                                                    str = "tvFluencyScore";
                                                                                                                                } else {
                                                                                                                                    TextView textView8 = (TextView) view.findViewById(R.id.tv_info);
                                                                                                                                    if (textView8 == null) {
                                                                                                                                        str = "tvInfo";
                                                                                                                                    } else {
                                                                                                                                        TextView textView9 = (TextView) view.findViewById(R.id.tv_integrity);
                                                                                                                                        if (textView9 == null) {
                                                                                                                                            str = "tvIntegrity";
                                                                                                                                        } else {
                                                                                                                                            TextView textView10 = (TextView) view.findViewById(R.id.tv_integrity_score);
                                                                                                                                            if (textView10 == null) {
                                                                                                                                                str = "tvIntegrityScore";
                                                                                                                                            } else {
                                                                                                                                                TextView textView11 = (TextView) view.findViewById(R.id.tv_open_vip_see_report);
                                                                                                                                                if (textView11 == null) {
                                                                                                                                                    str = "tvOpenVipSeeReport";
                                                                                                                                                } else {
                                                                                                                                                    TextView textView12 = (TextView) view.findViewById(R.id.tv_publish_share);
                                                                                                                                                    if (textView12 == null) {
                                                                                                                                                        str = "tvPublishShare";
                                                                                                                                                    } else {
                                                                                                                                                        TextView textView13 = (TextView) view.findViewById(R.id.tv_score);
                                                                                                                                                        if (textView13 == null) {
                                                                                                                                                            str = "tvScore";
                                                                                                                                                        } else {
                                                                                                                                                            // Like rv_share above, share_title is reported under
                                                                                                                                                            // a name that differs from its id: tvShareTitle.
                                                                                                                                                            TextView textView14 = (TextView) view.findViewById(R.id.share_title);
                                                                                                                                                            if (textView14 == null) {
                                                                                                                                                                str = "tvShareTitle";
                                                                                                                                                            } else {
                                                                                                                                                                TextView textView15 = (TextView) view.findViewById(R.id.tv_use_volume_recommend);
                                                                                                                                                                if (textView15 == null) {
                                                                                                                                                                    str = "tvUseVolumeRecommend";
                                                                                                                                                                } else {
                                                                                                                                                                    TextView textView16 = (TextView) view.findViewById(R.id.tv_voice_volume);
                                                                                                                                                                    if (textView16 == null) {
                                                                                                                                                                        str = "tvVoiceVolume";
                                                                                                                                                                    } else {
                                                                                                                                                                        // Last lookup in the chain; reaching it means every
                                                                                                                                                                        // earlier view was found.
                                                                                                                                                                        TextView textView17 = (TextView) view.findViewById(R.id.tv_volume);
                                                                                                                                                                        // The test is inverted here, so success returns
                                                                                                                                                                        // directly and only the null case falls through to
                                                                                                                                                                        // set str and leave the chain.
                                                                                                                                                                        if (textView17 != null) {
                                                                                                                                                                            // The root is cast to FrameLayout only at this
                                                                                                                                                                            // point, after all children are found, so a wrong
                                                                                                                                                                            // root type shows up as ClassCastException only for
                                                                                                                                                                            // an otherwise complete tree. Argument order matches
                                                                                                                                                                            // the constructor exactly; for example, imageView
                                                                                                                                                                            // through imageView4 become imgAudioChangeLeft,
                                                                                                                                                                            // imgAudioChangeRight, imgScoreBg and
                                                                                                                                                                            // imgVolumeArrow.
                                                                                                                                                                            return new FzFragmentDubPreviewBinding((FrameLayout) view, audioTimeBar, checkBox, editText, recyclerView, imageView, imageView2, imageView3, imageView4, linearLayout, constraintLayout, constraintLayout2, relativeLayout, constraintLayout3, relativeLayout2, relativeLayout3, constraintLayout4, progressBar, progressBar2, progressBar3, playerView, seekBar, seekBar2, checkBox2, scrollView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17);
                                                                                                                                                                        }
                                                                                                                                                                        // Reached only when tv_volume alone is missing,
                                                                                                                                                                        // because any earlier null would already have left
                                                                                                                                                                        // the chain.
                                                                                                                                                                        str = "tvVolume";
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failure path ends here. For example, if edit_desc and tv_volume are both absent,
        // edit_desc is checked first, so the message reads "Missing required view with ID:
        // editDesc" and tv_volume is never looked up. The message carries the field name, not the
        // resource id.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
