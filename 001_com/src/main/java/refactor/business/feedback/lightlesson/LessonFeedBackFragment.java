/*
 * Shows the lesson feedback form: a text box with a live character count, three rating options,
 * four tag options, a recording view, a back button and a submit button. Every click lands in
 * onClick, which stores the chosen rating or tag index and repaints the options through
 * refreshOptionState. The record view reports through a listener that sets isRecording and
 * audioPath, and submit is ignored while a recording runs. On submit, a recorded clip is first
 * encoded to AAC on an io thread and then passed to the presenter with the text and both indexes;
 * without a clip the presenter is called at once. The presenter answers through
 * onFeedbackSubmitted.
 */
package refactor.business.feedback.lightlesson;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fz.lib.dub.DubService;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.widget.FeedbackRecordView;

public class LessonFeedBackFragment extends FZBaseFragment<LessonFeedBackContract$Presenter>
        implements LessonFeedBackContract$View, View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private EditText etContent;
    private TextView tvWordCount;
    private TextView tvBack;
    private TextView btnSubmit;
    private TextView tvRecordHint;
    private FeedbackRecordView recordView;

    private String courseId;
    private DubService dubService;
    private CompositeDisposable disposables;
    private TextView tvRating1;
    private TextView tvRating2;
    private TextView tvRating3;
    private TextView tvTag1;
    private TextView tvTag2;
    private TextView tvTag3;
    private TextView tvTag4;
    /**
     * Selected tag option, 1 to 4, or 0 while none has been picked. It is sent as the errorType
     * argument of submitFeedback.
     */
    private int tagIndex = 0;
    /**
     * Selected rating option, 1 to 3, or 0 while none has been picked. It is sent as the grade
     * argument of submitFeedback.
     */
    private int ratingIndex = 0;
    /**
     * Local path of the last finished recording. It is null until onRecordFinished runs and again
     * after onRecordCancelled, and a null or empty value makes submit skip encoding.
     */
    private String audioPath;
    /**
     * True from onRecordStart until onRecordFinished; while it is true, submit clicks are ignored.
     */
    private boolean isRecording;

    /**
     * Repaints all seven options. Each one is first reset by highlightOption, then only the option
     * matching ratingIndex and the one matching tagIndex get white text and the selected
     * background. Example: with ratingIndex 2 and tagIndex 0, only tvRating2 is marked and every
     * tag stays unselected. Because this also enables submit, picking any option is enough to
     * allow a submit.
     */
    private void refreshOptionState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32301, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        btnSubmit.setEnabled(true);
        btnSubmit.setBackgroundResource(2131233840);

        highlightOption(tvRating1);
        highlightOption(tvRating2);
        highlightOption(tvRating3);
        highlightOption(tvTag1);
        highlightOption(tvTag2);
        highlightOption(tvTag3);
        highlightOption(tvTag4);

        if (ratingIndex == 1) {
            tvRating1.setTextColor(Color.parseColor("#FFFFFF"));
            tvRating1.setBackgroundResource(2131231763);
        } else if (ratingIndex == 2) {
            tvRating2.setTextColor(Color.parseColor("#FFFFFF"));
            tvRating2.setBackgroundResource(2131231763);
        } else if (ratingIndex == 3) {
            tvRating3.setTextColor(Color.parseColor("#FFFFFF"));
            tvRating3.setBackgroundResource(2131231763);
        }
        if (tagIndex == 1) {
            tvTag1.setTextColor(Color.parseColor("#FFFFFF"));
            tvTag1.setBackgroundResource(2131231763);
        } else if (tagIndex == 2) {
            tvTag2.setTextColor(Color.parseColor("#FFFFFF"));
            tvTag2.setBackgroundResource(2131231763);
        } else if (tagIndex == 3) {
            tvTag3.setTextColor(Color.parseColor("#FFFFFF"));
            tvTag3.setBackgroundResource(2131231763);
        } else if (tagIndex == 4) {
            tvTag4.setTextColor(Color.parseColor("#FFFFFF"));
            tvTag4.setBackgroundResource(2131231763);
        }

    }

    @Override
    public void onFeedbackSubmitted() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32304, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32300, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (tvBack == v) {
            finish();
        } else if (btnSubmit == v) {
            if (!isRecording) {
                // Passes the typed text, which may be empty, and the current audioPath.
                uploadAudioAndSubmit(courseId, etContent.getText().toString(), audioPath);
            }
        } else if (tvRating1 == v) {
            ratingIndex = 1;
            refreshOptionState();
        } else if (tvRating2 == v) {
            ratingIndex = 2;
            refreshOptionState();
        } else if (tvRating3 == v) {
            ratingIndex = 3;
            refreshOptionState();
        } else if (tvTag1 == v) {
            tagIndex = 1;
            refreshOptionState();
        } else if (tvTag2 == v) {
            tagIndex = 2;
            refreshOptionState();
        } else if (tvTag3 == v) {
            tagIndex = 3;
            refreshOptionState();
        } else if (tvTag4 == v) {
            tagIndex = 4;
            refreshOptionState();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /********************************* base mothods ***************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 32297, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // One DubService per fragment instance. The same instance serves the record view and the
        // AAC encode in uploadAudioAndSubmit, so it must exist before onCreateView passes it to
        // setup.
        dubService = DubService.Factory.getInstance().create();
        // The disposables are shared with the record view and the encode call, and are all
        // cleared together in onDestroyView.
        disposables = new CompositeDisposable();
    }

    /**
     * Inflates the layout, binds the views and wires the listeners. Submit starts disabled with a
     * different background id. Any text change, option pick or finished recording enables it, and
     * nothing later in this view disables it again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 32298, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        View rootView = inflater.inflate(2131493399, container, false);
        etContent = rootView.findViewById(2131296946);
        tvWordCount = rootView.findViewById(2131301917);
        etContent.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{s, start, before, count}, this, changeQuickRedirect, false, 32305, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Runs on every edit, including one that deletes all the text, so submit stays
                // enabled with an empty box.
                btnSubmit.setEnabled(true);
                btnSubmit.setBackgroundResource(2131233840);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 32306, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Shows the character count through a format string. For example, 12 characters
                // typed pass 12 as the format argument.
                tvWordCount.setText(mActivity.getString(2131821502, etContent.getText().length()));
            }
        });
        tvBack = rootView.findViewById(2131301253);
        btnSubmit = rootView.findViewById(2131302277);
        tvRecordHint = rootView.findViewById(2131302082);
        recordView = rootView.findViewById(2131297016);
        tvRating1 = rootView.findViewById(2131301747);
        tvRating2 = rootView.findViewById(2131301748);
        tvRating3 = rootView.findViewById(2131301749);
        tvTag1 = rootView.findViewById(2131301438);
        tvTag2 = rootView.findViewById(2131301439);
        tvTag3 = rootView.findViewById(2131301440);
        tvTag4 = rootView.findViewById(2131301441);
        tvRating1.setOnClickListener(this);
        tvRating2.setOnClickListener(this);
        tvRating3.setOnClickListener(this);
        tvTag1.setOnClickListener(this);
        tvTag2.setOnClickListener(this);
        tvTag3.setOnClickListener(this);
        tvTag4.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        btnSubmit.setBackgroundResource(2131233843);
        btnSubmit.setEnabled(false);

        // The listener callbacks below drive isRecording, audioPath and the hint line shown with
        // the recorder.
        recordView.setup(new FeedbackRecordView.FeedbackRecordListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRecordStart() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32307, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The hint becomes visible here and is hidden again in onRecordFinished.
                isRecording = true;
                tvRecordHint.setVisibility(View.VISIBLE);
                tvRecordHint.setText(2131824226);
            }

            @Override
            public void onRecordCancelled() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32310, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Drops the clip, so a later submit sends no audio.
                audioPath = null;
            }

            @Override
            public void onRecordFinished(String audioPath) {
                if (PatchProxy.proxy(new Object[]{audioPath}, this, changeQuickRedirect, false, 32308, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                isRecording = false;
                tvRecordHint.setVisibility(View.GONE);
                // Qualified with the outer class because the parameter shadows the field.
                LessonFeedBackFragment.this.audioPath = audioPath;

                btnSubmit.setEnabled(true);
                btnSubmit.setBackgroundResource(2131233840);
            }

            @Override
            public void onVolumeChanged(boolean timeout, int volume, int time) {
                if (PatchProxy.proxy(new Object[]{Byte.valueOf(timeout ? (byte) 1 : (byte) 0), Integer.valueOf(volume), Integer.valueOf(time)}, this, changeQuickRedirect, false, 32309, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                int seconds = (60000 - time) / 1000;
                if (seconds <= 10) {
                    tvRecordHint.setText(getContext().getString(2131821046, seconds));
                } else {
                    tvRecordHint.setText(timeout ? 2131823286 : 2131824226);
                }
                // Index 1 of getCompoundDrawables is the top drawable. Its level follows the
                // volume, and it is set to 9 on timeout.
                Drawable drawable = tvRecordHint.getCompoundDrawables()[1];

                if (timeout) {
                    drawable.setLevel(9);
                    return;
                }
                drawable.setLevel(volume);
            }
        }, dubService, disposables);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32299, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Disposes both the recording work and any encode still running, so their callbacks cannot
        // touch views that are gone, and keeps the container usable for a recreated view.
        disposables.clear();
    }

    /**
     * With no recording, the presenter is called directly with the null or empty path, and no
     * progress is shown. Otherwise progress is shown, the clip is encoded on an io thread, and the
     * result is handled on the main thread. From then on, hiding the progress is left to the error
     * handler here or to the presenter.
     */
    public void uploadAudioAndSubmit(String courseId, String content, String audioPath) {
        if (PatchProxy.proxy(new Object[]{courseId, content, audioPath}, this, changeQuickRedirect, false, 32303, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.log(TAG, courseId + "\n" + content + "\n" + audioPath);
        if (FZUtils.isNullOrEmpty(audioPath)) {
            mPresenter.submitFeedback(content, audioPath, ratingIndex, tagIndex);
        } else {
            showProgress();
            // Replaces every "pcm" substring in the path, so /r/a.pcm becomes /r/a.aac, and
            // /pcm/a.pcm becomes /aac/a.aac.
            String aacPath = audioPath.replace("pcm", "aac");
            dubService.encodeToAac(audioPath, aacPath, 16000, 64000, 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSubscribe(Disposable d) {
                            if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 32311, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            disposables.add(d);

                        }

                        @Override
                        public void onNext(String aacPath) {
                            if (PatchProxy.proxy(new Object[]{aacPath}, this, changeQuickRedirect, false, 32313, new Class[]{Object.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            onUrlReceived(aacPath);
                        }

                        public void onUrlReceived(String url) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An encode failure hides the progress and shows a toast. The
                            // presenter is not called and the form stays open.
                            hideProgress();
                            showToast("上传失败");
                        }

                        @Override
                        public void onComplete() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32312, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            // Uses the aacPath worked out before encoding, not the value given to
                            // onNext. ratingIndex and tagIndex are read at completion time, not at
                            // tap time.
                            mPresenter.submitFeedback(content, aacPath, ratingIndex, tagIndex);
                        }
                    });
        }
    }

    /**
     * Applies the unselected look: the other background id and green text. refreshOptionState
     * calls it on every option and then overrides the chosen ones.
     */
    private void highlightOption(TextView textView) {
        if (PatchProxy.proxy(new Object[]{textView}, this, changeQuickRedirect, false, 32302, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        textView.setBackgroundResource(2131231764);
        textView.setTextColor(Color.parseColor("#2DC22A"));
    }

}
