/*
 * Shows a feedback dialog where the user rates three rows of five stars, types a suggestion, and
 * can record, replay and discard one voice note, then hands the result to a SubmitListener. The
 * constructor stores the collaborators. onCreate binds the views and wires the FeedbackRecordView
 * callbacks, the text counter and the dismiss cleanup, and initRatingLists builds one adapter per
 * Rating list. onClick routes cancel, submit, play and close. Submit packs the star counts, the
 * text and recordPath into a SubmitSuggest. recordPath, recordDuration and the recording flag are
 * shared by the record callbacks, the playback subscriber and the close button.
 */
package com.fz.module.maincourse.mainCourseHome;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.dub.AudioData;
import com.fz.lib.dub.DubService;
import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.DataInjection;
import com.fz.module.maincourse.R;
import com.fz.module.maincourse.common.schedulers.BaseSchedulerProvider;
import com.fz.module.maincourse.common.ui.FeedbackRecordView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class SuggestDialog extends Dialog implements View.OnClickListener {
    /**
     * Static hook passed to PatchProxy.proxy by most methods here; when the returned result
     * reports isSupported, the method returns at once, with the proxy's result where it has one,
     * and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each list holds five Ratings after initRatingLists. The selected entries always form a
     * prefix, because the click handlers select exactly indexes 0 through the clicked position.
     */
    private List<Rating> learnEffectRatings = new ArrayList<>();
    private List<Rating> teacherStyleRatings = new ArrayList<>();
    private List<Rating> featureExperienceRatings = new ArrayList<>();

    private RecyclerView learnEffectList, teacherStyleList, featureExperienceList;
    private TextView learnEffectStatus, teacherStyleStatus, featureExperienceStatus;
    private EditText suggestEdit;
    private TextView limitText;

    private TextView recordTipText;
    private FeedbackRecordView feedbackRecordView;
    private TextView recordText;
    private ImageView recordPlayButton;
    private ImageView recordCloseButton;
    private View recordPoint;
    private ProgressBar recordProgress;
    private TextView durationText;
    
    private Context context;

    private CommonRecyclerAdapter<Rating> learnEffectAdapter, teacherStyleAdapter, featureExperienceAdapter;
    /**
     * Status labels read by the click handlers, indexed by the clicked star position, 0 to 4.
     */
    private String[] ratingStatusTexts;

    /**
     * Path of the kept voice note. It is null while there is none, set only when onRecordFinished
     * accepts a recording, and cleared by the close button; submit treats an empty value as no
     * recording.
     */
    private String recordPath;
    private SubmitListener submitListener;

    /**
     * Length in milliseconds of the kept recording, used as the divisor when playback progress is
     * computed.
     */
    private int recordDuration;
    /**
     * Formats a millisecond duration as minutes and seconds, for example 75000 becomes 01:15. This
     * relies on the UTC zone set in the constructor.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss", Locale.CHINESE);

    /**
     * Collects playback subscriptions so that onDismiss can cancel them all in one call.
     */
    private CompositeDisposable disposables;
    private DubService dubService;

    /**
     * Set on a play click and cleared when the play stream completes or errors. It decides whether
     * the play button starts playback or stops it.
     */
    private boolean recording;
    /**
     * When true, onCreate hides the star group, so no star can be clicked and every row counts as
     * zero.
     */
    private boolean starsHidden;

    /**
     * Package-private constructor. The status texts are loaded here so that the array exists
     * before any star click can index it.
     */
    SuggestDialog(Context context, SubmitListener submitListener,
                  DubService dubService, boolean starsHidden) {
        super(context, R.style.module_maincourse_AdDialog);
        this.context = context;
        this.submitListener = submitListener;
        this.dubService = dubService;
        this.starsHidden = starsHidden;
        // With UTC, formatting a Date built from a duration shows the elapsed time with no local
        // zone offset added to the minutes.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        disposables = new CompositeDisposable();
        ratingStatusTexts = this.context.getResources().getStringArray(R.array.module_maincourse_rating_status);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12128, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        // Every findViewById below needs this content view, so it must be set first.
        setContentView(R.layout.module_maincourse_dialog_suggest);

        Group starGroup = findViewById(R.id.group_star);
        learnEffectList = findViewById(R.id.rv_learn_effect);
        learnEffectStatus = findViewById(R.id.tv_learn_effect_status);
        teacherStyleList = findViewById(R.id.rv_teacher_style);
        teacherStyleStatus = findViewById(R.id.tv_teacher_style_status);
        featureExperienceList = findViewById(R.id.rv_feature_experience);
        featureExperienceStatus = findViewById(R.id.tv_feature_experience_status);

        TextView cancelButton = findViewById(R.id.tv_cancel);
        TextView submitButton = findViewById(R.id.tv_submit);

        recordTipText = findViewById(R.id.tv_record_tip);
        feedbackRecordView = findViewById(R.id.bg_record);
        recordText = findViewById(R.id.tv_record);

        suggestEdit = findViewById(R.id.et_suggest);
        limitText = findViewById(R.id.tv_limit);

        recordPlayButton = findViewById(R.id.img_record_play);
        recordCloseButton = findViewById(R.id.img_record_close);
        recordPoint = findViewById(R.id.view_record_point);
        recordProgress = findViewById(R.id.pb_record);
        durationText = findViewById(R.id.tv_record_duration);

        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        recordPlayButton.setOnClickListener(this);
        recordCloseButton.setOnClickListener(this);

        // Hiding the group removes all three rating rows at once while the text and voice parts
        // stay usable.
        starGroup.setVisibility(starsHidden? View.GONE: View.VISIBLE);

        // The record view receives this listener together with dubService. Its callbacks switch
        // the tip text during recording and turn the area into playback controls once a recording
        // is kept.
        feedbackRecordView.setup(new FeedbackRecordView.FeedbackRecordListener() {
                                     public static ChangeQuickRedirect changeQuickRedirect;

                                     @Override
                                     public void onRecordStart() {
                                         if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12133, new Class[0], Void.TYPE).isSupported) {
                                             return;
                                         }
                                         // The tip stays hidden until a recording starts and is
                                         // hidden again when it finishes.
                                         recordTipText.setVisibility(View.VISIBLE);
                                         recordTipText.setText(R.string.module_maincourse_up_cancel_send);
                                         recordText.setText(R.string.module_maincourse_release_stop_record);
                                     }

                                     @Override
                                     public void onRecordFinished(String path, int duration, boolean inside) {
                                         if (PatchProxy.proxy(new Object[]{path, new Integer(duration), new Byte(inside ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12134, new Class[]{String.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
                                             return;
                                         }
                                         // The tip and the prompt are reset before the checks
                                         // below, so they return to the idle text even when the
                                         // recording is thrown away.
                                         recordTipText.setVisibility(View.GONE);
                                         recordText.setText(R.string.module_maincourse_press_record);
                                         // A recording released outside the view, or lasting 1000
                                         // ms or less, is dropped and leaves recordPath unchanged;
                                         // for example 900 ms is ignored and 1500 ms is kept.
                                         if (!inside || duration <= 1000) {
                                             return;
                                         }
                                         recordDuration = duration;
                                         recordText.setVisibility(View.GONE);
                                         recordPlayButton.setVisibility(View.VISIBLE);
                                         recordCloseButton.setVisibility(View.VISIBLE);
                                         recordPoint.setVisibility(View.VISIBLE);
                                         durationText.setVisibility(View.VISIBLE);
                                         // The playback controls replace the record prompt, and
                                         // the duration label shows the kept length in minutes and
                                         // seconds.
                                         durationText.setText(timeFormat.format(new Date(duration)));
                                         recordProgress.setVisibility(View.VISIBLE);

                                         // Disabling the record view stops a second recording from
                                         // replacing this one. Only the close button enables it
                                         // again.
                                         feedbackRecordView.setEnabled(false);
                                         recordPath = path;
                                     }

                                     @Override
                                     public void onAmplitudeChanged(boolean recordCancel, int percent, int duration) {
                                         Object[] objArr = new Object[]{new Byte(recordCancel ? (byte) 1 : (byte) 0), new Integer(percent), new Integer(duration)};
                                         ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                                         Class[] clsArr = new Class[3];
                                         clsArr[0] = Boolean.TYPE;
                                         Class intType = Integer.TYPE;
                                         clsArr[1] = intType;
                                         clsArr[2] = intType;
                                         if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 12135, clsArr, Void.TYPE).isSupported) {
                                             return;
                                         }
                                         // Recording is limited to 60 seconds; count down during the last 10
                                         int leftDuration = (60000 - duration) / 1000;
                                         // Integer division drops the fraction: at 52500 ms the
                                         // value is 7500 / 1000 = 7, so the countdown text
                                         // appears, while at 45000 ms it is 15 and the cancel hint
                                         // is shown instead.
                                         if (leftDuration <= 10) {
                                             recordTipText.setText(context.getString(R.string.module_maincourse_d_second, leftDuration));
                                         } else {
                                             recordTipText.setText(recordCancel ? R.string.module_maincourse_release_cancel_send : R.string.module_maincourse_up_cancel_send);
                                         }
                                         // Index 1 of getCompoundDrawables is the top drawable.
                                         // Its level follows the amplitude percent, or is held at
                                         // a fixed 9 while the user is in the cancel position.
                                         Drawable drawable = recordTipText.getCompoundDrawables()[1];
                                         if (recordCancel) {
                                             drawable.setLevel(9);
                                         } else {
                                             drawable.setLevel(percent);
                                         }
                                     }
                                 }, dubService
        );
        // The dialog is 0.552 of the screen width wide and the full screen height tall; on a
        // 1920-pixel-wide screen that is 1059 pixels, since the float is truncated.
        Window window = getWindow();
        if (null != window) {
            window.setLayout((int) (FZUtils.getScreenWidth(context) * 0.552F), FZUtils.getScreenHeight(context));
        }
        // This must run after the lookups above, because it attaches the adapters to the three
        // lists found there.
        initRatingLists();
        // The counter starts at zero out of 200, and the watcher rewrites it with the field length
        // after each edit. The 200 is only shown here; this code does not enforce it.
        limitText.setText(context.getString(R.string.module_maincourse_input_limit, 0, 200));
        suggestEdit.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void afterTextChanged(Editable editable) {
                if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 12140, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                limitText.setText(context.getString(R.string.module_maincourse_input_limit, suggestEdit.length(), 200));
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        // Cleanup shared by cancel and submit, since both call dismiss. It cancels any playback
        // subscription, stops the record view and stops dubService.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onDismiss(DialogInterface dialogInterface) {
                if (PatchProxy.proxy(new Object[]{dialogInterface}, this, changeQuickRedirect, false, 12141, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                    return;
                }
                disposables.dispose();
                feedbackRecordView.stop();
                dubService.stop();
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The click is reported to SensorsDataAutoTrackHelper both on this early return and after
        // the normal branches, so every click is tracked once.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12130, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            // Playback is stopped before dismissing; the dismiss listener stops dubService again.
            dubService.stop();
            dismiss();
        } else if (id == R.id.tv_submit) {
            // A row counts zero when no star in it has been clicked, which is also always the case
            // while the stars are hidden.
            boolean noRating = countSelectedRatings(learnEffectRatings) == 0
                && countSelectedRatings(teacherStyleRatings) == 0
                && countSelectedRatings(featureExperienceRatings) == 0;
            boolean noText = this.suggestEdit.length() == 0;
            boolean isRecordPathEmpty = FZUtils.isEmpty(this.recordPath);
            // Submission is refused only when all three inputs are empty. One star, one character
            // or a kept recording is enough to submit.
            if (noRating && noText && isRecordPathEmpty) {
                Toast.makeText(this.context, R.string.module_maincourse_suggest_empty, Toast.LENGTH_SHORT).show();
            } else {
                // The dialog is dismissed first, and the SubmitSuggest is then built from the
                // current star lists, the edit text and recordPath.
                dismiss();
                this.submitListener.onSubmit(createSubmitSuggest());
            }
        } else if (id == R.id.img_record_play) {
            // The flag is cleared in onComplete and onError. Stopping here relies on
            // dubService.stop() making the play stream complete.
            if (this.recording) {
                dubService.stop();
            } else {
                // The flag and the pause icon are set before subscribing, so a second tap takes
                // the stop branch even before the first data arrives.
                this.recording = true;
                this.recordPlayButton.setImageResource(R.drawable.ic_suggest_record_pause);
                BaseSchedulerProvider provider = DataInjection.provideSchedulerProvider();
                // Captured at the click; progress is measured by the wall clock from this moment,
                // not from the audio data received.
                long startTime = System.currentTimeMillis();
                // Playback is subscribed on the io scheduler and observed on the main thread, so
                // every callback below may touch views.
                dubService.play(this.recordPath, 16000, 4, 2).subscribeOn(provider.io())
                    .observeOn(provider.mainThread())
                    .subscribe(new Observer() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void onSubscribe(Disposable disposable) {
                            if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 12136, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Registering the subscription lets onDismiss cancel playback that is
                            // still running when the dialog closes.
                            disposables.add(disposable);
                        }

                        public void onNext(Object object) {
                            if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 12139, new Class[]{Object.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            updateProgress((AudioData) object);
                        }

                        public void updateProgress(AudioData audioData) {
                            if (PatchProxy.proxy(new Object[]{audioData}, this, changeQuickRedirect, false, 12137, new Class[]{AudioData.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Progress is elapsed time × 100 / recordDuration, computed in long
                            // before the cast; for example 3000 ms into a 6000 ms recording gives
                            // 50. recordDuration is above 1000, because the play button only
                            // appears after a recording is kept.
                            recordProgress.setProgress((int) ((System.currentTimeMillis() - startTime) * 100 / ((long) recordDuration)));
                        }

                        // Both error and completion restore the idle state: the flag is cleared,
                        // the play icon returns and the bar is reset to zero.
                        public void onError(Throwable th) {
                            recording = false;
                            recordPlayButton.setImageResource(R.drawable.ic_suggest_record_play);
                            recordProgress.setProgress(0);
                        }

                        public void onComplete() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12138, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            recording = false;
                            recordPlayButton.setImageResource(R.drawable.ic_suggest_record_play);
                            recordProgress.setProgress(0);
                        }
                    });
            }
        } else if (id == R.id.img_record_close) {
            // Discarding the recording stops any playback, hides the playback controls, shows the
            // record prompt again and enables recording.
            dubService.stop();
            recordCloseButton.setVisibility(View.GONE);
            recordPlayButton.setVisibility(View.GONE);
            durationText.setVisibility(View.GONE);
            recordProgress.setVisibility(View.GONE);
            recordPoint.setVisibility(View.GONE);
            recordText.setVisibility(View.VISIBLE);
            feedbackRecordView.setEnabled(true);
            // With the path cleared, submit counts no recording, and a later SubmitSuggest carries
            // null unless a new recording is kept.
            this.recordPath = null;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Fills each Rating list with five unselected entries and gives each RecyclerView an adapter
     * and a click listener. The three blocks differ only in the list, the adapter and the status
     * view they use.
     */
    private void initRatingLists() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12129, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each row has five stars, which matches the status positions 0 to 4.
        for (int i = 0; i < 5; i++) {
            this.learnEffectRatings.add(new Rating());
            this.teacherStyleRatings.add(new Rating());
            this.featureExperienceRatings.add(new Rating());
        }
        // Every view type gets a RatingVH, so each item uses the single star layout.
        this.learnEffectAdapter = new CommonRecyclerAdapter<Rating>(this.learnEffectRatings) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public BaseViewHolder<Rating> createItemViewHolder(int viewType) {
                Object[] objArr = new Object[]{new Integer(viewType)};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                Class[] clsArr = new Class[1];
                clsArr[0] = Integer.TYPE;
                PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 12142, clsArr, BaseViewHolder.class);
                if (proxy.isSupported) {
                    return (BaseViewHolder) proxy.result;
                }
                return new RatingVH();
            }
        };
        this.learnEffectAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 12143, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Clicking position 2 selects indexes 0, 1 and 2 and clears 3 and 4. Clicking a
                // lower star therefore lowers the rating.
                for (int index = 0; index < learnEffectRatings.size(); index++) {
                    learnEffectRatings.get(index).setSelected(index <= position);
                }
                // A full refresh is needed because a click can change every item in the row, not
                // only the one clicked.
                learnEffectAdapter.notifyDataSetChanged();
                learnEffectStatus.setText(ratingStatusTexts[position]);
            }
        });
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and the layout is not reversed, so the
        // stars read from left to right.
        this.learnEffectList.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
        this.learnEffectList.setAdapter(this.learnEffectAdapter);

        this.teacherStyleAdapter = new CommonRecyclerAdapter<Rating>(this.teacherStyleRatings) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public BaseViewHolder<Rating> createItemViewHolder(int viewType) {
                Object[] objArr = new Object[]{new Integer(viewType)};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                Class[] clsArr = new Class[1];
                clsArr[0] = Integer.TYPE;
                PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 12144, clsArr, BaseViewHolder.class);
                if (proxy.isSupported) {
                    return (BaseViewHolder) proxy.result;
                }
                return new RatingVH();
            }
        };
        this.teacherStyleAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 12145, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                for (int index = 0; index < teacherStyleRatings.size(); index++) {
                    teacherStyleRatings.get(index).setSelected(index <= position);
                }
                teacherStyleAdapter.notifyDataSetChanged();
                teacherStyleStatus.setText(ratingStatusTexts[position]);
            }
        });
        this.teacherStyleList.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
        this.teacherStyleList.setAdapter(this.teacherStyleAdapter);

        this.featureExperienceAdapter = new CommonRecyclerAdapter<Rating>(this.featureExperienceRatings) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public BaseViewHolder<Rating> createItemViewHolder(int viewType) {
                Object[] objArr = new Object[]{new Integer(viewType)};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                Class[] clsArr = new Class[1];
                clsArr[0] = Integer.TYPE;
                PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 12146, clsArr, BaseViewHolder.class);
                if (proxy.isSupported) {
                    return (BaseViewHolder) proxy.result;
                }
                return new RatingVH();
            }
        };
        this.featureExperienceAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 12147, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                for (int index = 0; index < featureExperienceRatings.size(); index++) {
                    featureExperienceRatings.get(index).setSelected(index <= position);
                }
                featureExperienceAdapter.notifyDataSetChanged();
                featureExperienceStatus.setText(ratingStatusTexts[position]);
            }
        });
        this.featureExperienceList.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
        this.featureExperienceList.setAdapter(this.featureExperienceAdapter);
    }

    /**
     * Combines the star count of each row, the current suggestion text and recordPath, which may
     * be null, into one result.
     */
    private SubmitSuggest createSubmitSuggest() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12131, new Class[0], SubmitSuggest.class);
        if (proxy.isSupported) {
            return (SubmitSuggest) proxy.result;
        }
        return new SubmitSuggest(countSelectedRatings(this.learnEffectRatings), countSelectedRatings(this.teacherStyleRatings), countSelectedRatings(this.featureExperienceRatings), this.suggestEdit.getText().toString(), this.recordPath);
    }

    /**
     * Returns the index of the first unselected Rating, or the list size when all are selected.
     * Because selection is always a prefix, this equals the number of stars chosen: [T, T, T, F,
     * F] gives 3, all selected gives 5, and an empty list gives 0.
     */
    private int countSelectedRatings(List<Rating> ratings) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ratings}, this, changeQuickRedirect, false, 12132, new Class[]{List.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        for (int i = 0; i < ratings.size(); i++) {
            if (!ratings.get(i).selected) {
                return i;
            }
        }
        return ratings.size();
    }

    /**
     * Called from the submit branch after dismiss(), with the packed result.
     */
    public interface SubmitListener {
        void onSubmit(SuggestDialog.SubmitSuggest submitSuggest);
    }

    /**
     * Non-static inner result holder. Each rating field holds a star count from 0 to 5, content
     * may be an empty string, and path may be null.
     */
    public class SubmitSuggest {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int featureExperience;
        private int learnEffect;
        private String path;
        private int teacherStyle;
        private String content;

        int getFeatureExperience() {
            return this.featureExperience;
        }

        int getLearnEffect() {
            return this.learnEffect;
        }

        String getPath() {
            return this.path;
        }

        String getContent() {
            return this.content;
        }

        int getTeacherStyle() {
            return this.teacherStyle;
        }

        SubmitSuggest(int learnEffect, int teacherStyle, int featureExperience, String content, String path) {
            this.learnEffect = learnEffect;
            this.teacherStyle = teacherStyle;
            this.featureExperience = featureExperience;
            this.content = content;
            this.path = path;
        }

    }

    /**
     * Selection state of a single star. The private constructor means only this dialog creates
     * instances.
     */
    public class Rating {
        public static ChangeQuickRedirect changeQuickRedirect;
        private boolean selected;

        private Rating() {}

        public boolean getSelected() {
            return this.selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

    }

    /**
     * View holder for one star. The adapter inflates getLayoutId, initView finds the image, and
     * bindData passes the Rating on to bindRating.
     */
    public class RatingVH extends BaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private ImageView ratingImage;
        private RatingVH(){}

        @Override
        public void initView(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12148, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            ratingImage = view.findViewById(R.id.img_rating);
        }

        @Override
        public void bindData(Object obj, int position) {
            if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 12150, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            bindRating((Rating) obj, position);
        }

        @Override
        public int getLayoutId() {
            return R.layout.module_maincourse_item_suggest_rating;
        }

        public void bindRating(Rating rating, int position) {
            if (PatchProxy.proxy(new Object[]{rating, new Integer(position)}, this, changeQuickRedirect, false, 12149, new Class[]{Rating.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // The image's selected state mirrors the Rating, and it is refreshed whenever
            // notifyDataSetChanged rebinds the row.
            this.ratingImage.setSelected(rating.getSelected());
        }
    }
}
