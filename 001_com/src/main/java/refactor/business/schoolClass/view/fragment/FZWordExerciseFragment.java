/*
 * Plays a video clip and steps through word exercises one horizontal page at a time. The
 * constructor supplies the video and the exercise wrapper. onCreate makes the presenter and asks
 * it for subtitles and a word count. onCreateView binds the views, builds the player and the
 * paging list, and wires the adapter callbacks. When subtitles arrive, or the list scrolls,
 * seekToExercise plays the first subtitle segment that contains the current word and stops at the
 * segment's end. Uploads and vocabulary add or delete actions go to the presenter, which reports
 * back through markAdded, unmarkAdded and setWordStatus.
 */
package refactor.business.schoolClass.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fz.lib.media.FZMediaConstants;
import com.fz.lib.media.video.DefinitionSelectPopupWindow;
import com.fz.lib.media.video.FZVideoDefinition;
import com.fz.lib.media.video.FZVideoView;
import com.fz.lib.media.video.FZVideoViewListener;
import com.fz.lib.media.video.VideoListenerUtils;
import com.prilavex.peiyin.database.word.Word;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import refactor.business.dub.model.bean.FZSrt;
import refactor.business.schoolClass.contract.FZWordExerciseContract;
import refactor.business.schoolClass.model.bean.FZUploadWordExercise;
import refactor.business.schoolClass.model.bean.FZWordExercieVideo;
import refactor.business.schoolClass.model.bean.FZWordExercise;
import refactor.business.schoolClass.model.bean.FZWrapperWordExercise;
import refactor.business.schoolClass.presenter.FZWordExercisePresenter;
import refactor.business.schoolClass.view.adapter.FZWordExerciseAdapter;
import refactor.common.base.FZBaseFragment;
import refactor.common.utils.FZVideoDefinitionUtils;

/**
 * ValidFragment lint is suppressed because the only constructor takes arguments, which carry the
 * video and the exercise wrapper.
 */
@SuppressLint("ValidFragment")
public class FZWordExerciseFragment extends FZBaseFragment<FZWordExerciseContract.IPresenter> implements FZWordExerciseContract.IView, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Unbinder binding;
    private FZVideoView videoView;
    /**
     * Sent with every submitted exercise; starts as "0" and is replaced by whatever setWordStatus
     * receives.
     */
    private String wordStatus = "0";
    @BindView(2131297077)
    FrameLayout mFrameVideo;
    @BindView(2131299631)
    ProgressBar mProgressBar;
    @BindView(2131299789)
    RecyclerView mRecycler;
    private LinearLayoutManager layoutManager;
    private FZWordExerciseAdapter adapter;
    private PagerSnapHelper snapHelper;
    private FZWordExercieVideo video;
    /**
     * Null until onSrtLoaded runs; seekToExercise returns without seeking while it is null or
     * empty.
     */
    private List<FZSrt> srtList;
    /**
     * Subtitle last chosen by seekToExercise; the repeat click replays it and does nothing while
     * it is null.
     */
    private FZSrt currentSrt;
    private FZWrapperWordExercise wrapper;
    /**
     * Index of the first visible exercise, updated on each scroll and read by onSrtLoaded; starts
     * at 0.
     */
    private int currentPosition;

    /**
     * Needs video set and mFrameVideo bound, so it runs from initRecycler after ButterKnife
     * binding. It builds the player, attaches it to mFrameVideo and sets its title.
     */
    private void initVideoView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44850, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZVideoView.Builder builder = new FZVideoView.Builder().addIconMapping(FZMediaConstants.STATE_IDLE, 2131231879);
        builder.setFitsSystem(true);
        builder.setEncrypted(true);
        builder.setScreenType(FZMediaConstants.STATE_CREATED);
        builder.setDefinitionListener(new DefinitionSelectPopupWindow.DefinitionChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.fz.lib.media.video.DefinitionSelectPopupWindow.DefinitionChangedListener
            public void onDefinitionChanged(FZVideoDefinition definition, String str) {
                if (PatchProxy.proxy(new Object[]{definition, str}, this, changeQuickRedirect, false, 44866, new Class[]{FZVideoDefinition.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Hands the newly chosen definition to the shared FZVideoDefinitionUtils instance.
                FZVideoDefinitionUtils.getInstance().saveDefinition(definition);
            }
        });
        builder.setVideoListener(new FZVideoViewListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onProgress(int current, int total) {
            }

            @Override // com.fz.lib.media.video.FZVideoViewListener
            public void onError(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 44863, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                Log.e("videoview-error", message);
            }

            // Falls back to the listener's shared default handling.
            @Override // com.fz.lib.media.video.FZVideoViewListener
            public void onPause() {
                VideoListenerUtils.attachListener(this);
            }

            @Override // com.fz.lib.media.video.FZVideoViewListener
            public void onStateChanged(int i) {
            }

            @Override // com.fz.lib.media.video.FZVideoViewListener
            public void onViewClick(View view, int i) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, 44864, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // An idle-state click leaves the screen through the activity's back press; repeat
                // or list-alias clicks replay currentSrt.
                if (i == FZMediaConstants.STATE_IDLE) {
                    FZWordExerciseFragment.this.mActivity.onBackPressed();
                } else if ((i == FZMediaConstants.PLAY_MODE_REPEAT || i == FZMediaConstants.MODE_LIST_ALIAS) && FZWordExerciseFragment.this.currentSrt != null) {
                    // Replay the current subtitle segment and stop at its end.
                    FZWordExerciseFragment.this.videoView.setSeek(FZWordExerciseFragment.this.currentSrt.beginTime);
                    FZWordExerciseFragment.this.videoView.setVideoUrl(FZWordExerciseFragment.this.video.videoUrl);
                    // The stop is posted after endTime minus beginTime, e.g. a segment from 12000
                    // to 15500 stops 3500 later; postDelayed reads the delay as milliseconds.
                    new Handler().postDelayed(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // java.lang.Runnable
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44865, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            FZWordExerciseFragment.this.videoView.stop();
                        }
                    }, FZWordExerciseFragment.this.currentSrt.endTime - FZWordExerciseFragment.this.currentSrt.beginTime);
                }
            }
        });
        this.videoView = builder.build(this.mActivity);
        // The extra action and menu views keep their space but are hidden.
        this.videoView.getFZVideoActionView().rightAction1Button.setVisibility(View.INVISIBLE);
        this.videoView.getFZVideoActionView().rightAction2Button.setVisibility(View.INVISIBLE);
        // The overlay layout is added only when if_subtitle equals "1". Index 0 puts it first
        // among the action view's children, so it is drawn beneath the others.
        if (this.video.if_subtitle.equals("1")) {
            View view = LayoutInflater.from(this.mActivity).inflate(2131494065, null);
            // -1 for both sizes is MATCH_PARENT, so the overlay fills the action view.
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            this.videoView.getFZVideoActionView().addView(view, 0);
        }
        this.mFrameVideo.addView(this.videoView);
        this.videoView.setVideoTitle(this.video.videoTitle);
    }

    /**
     * Called from onCreateView after binding. It starts the player first, then sets the progress
     * range and installs the paging RecyclerView over wrapper.wordExercises.
     */
    private void initRecycler() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44847, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        initVideoView();
        // The max is the number of exercises, and the progress listener sets index + 1. With 10
        // exercises, reaching index 9 fills the bar.
        this.mProgressBar.setMax(this.wrapper.wordExercises.size());
        this.mProgressBar.setProgress(0);
        // Orientation 0 is horizontal. Because canScrollHorizontally returns false, the user's
        // drags cannot scroll this list.
        this.layoutManager = new LinearLayoutManager(getContext(), 0, false) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // androidx.recyclerview.widget.LinearLayoutManager, androidx.recyclerview.widget.RecyclerView.LayoutManager
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        this.adapter = new FZWordExerciseAdapter(this.mActivity, this.wrapper.wordExercises, this.mRecycler);
        this.mRecycler.setLayoutManager(this.layoutManager);
        // PagerSnapHelper snaps the list so that one exercise page settles in view at a time.
        this.snapHelper = new PagerSnapHelper();
        this.snapHelper.attachToRecyclerView(this.mRecycler);
        this.mRecycler.setAdapter(this.adapter);
    }

    /**
     * Returns without action for a null exercise, for a null or empty list, or when PatchProxy
     * takes the call. currentSrt stays unchanged when no subtitle matches. The match is by
     * substring, so the word "cat" also matches a subtitle containing "category".
     */
    private void seekToExercise(FZWordExercise exercise, List<FZSrt> list) {
        if (PatchProxy.proxy(new Object[]{exercise, list}, this, changeQuickRedirect, false, 44852, new Class[]{FZWordExercise.class, List.class}, Void.TYPE).isSupported || exercise == null || list == null || list.size() <= 0) {
            return;
        }
        // The loop stops at the first match: only the first subtitle containing the word seeks
        // and posts a stop, and it becomes currentSrt.
        for (FZSrt srt : list) {
            // Both the subtitle text and the word are lowercased, so matching ignores case.
            if (srt.srtBody.toLowerCase().contains(exercise.word.toLowerCase())) {
                this.currentSrt = srt;
                this.videoView.setSeek(srt.beginTime);
                this.videoView.setVideoUrl(this.video.videoUrl);
                new Handler().postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // java.lang.Runnable
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44867, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        FZWordExerciseFragment.this.videoView.stop();
                    }
                }, srt.endTime - srt.beginTime);
                break;
            }
        }
    }

    /**
     * Needs the adapter and layoutManager created in initRecycler, so onCreateView calls it after
     * that method. It connects scrolling to seeking and connects the adapter's callbacks to the
     * progress bar and the presenter.
     */
    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44848, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Object[] args = {recyclerView, new Integer(dx), new Integer(dy)};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                Class[] paramTypes = new Class[3];
                paramTypes[0] = RecyclerView.class;
                Class intType = Integer.TYPE;
                paramTypes[1] = intType;
                paramTypes[2] = intType;
                if (PatchProxy.proxy(args, this, redirect, false, 44858, paramTypes, Void.TYPE).isSupported) {
                    return;
                }
                // Each onScrolled call records the first visible position and seeks for that
                // exercise, so currentPosition tracks the page in view.
                int findFirstVisibleItemPosition = FZWordExerciseFragment.this.layoutManager.findFirstVisibleItemPosition();
                FZWordExerciseFragment.this.currentPosition = findFirstVisibleItemPosition;
                FZWordExercise exercise = FZWordExerciseFragment.this.adapter.exercises.get(findFirstVisibleItemPosition);
                FZWordExerciseFragment fragment = FZWordExerciseFragment.this;
                fragment.seekToExercise(exercise, fragment.srtList);
            }
        });
        this.adapter.setProgressChangeListener(new FZWordExerciseAdapter.OnProgressChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // refactor.business.schoolClass.view.adapter.FZWordExerciseAdapter.OnProgressChangeListener
            public void onProgressChanged(int i, int index) {
                Object[] args = {new Integer(i), new Integer(index)};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                Class[] paramTypes = new Class[2];
                Class intType = Integer.TYPE;
                paramTypes[0] = intType;
                paramTypes[1] = intType;
                if (PatchProxy.proxy(args, this, redirect, false, 44859, paramTypes, Void.TYPE).isSupported) {
                    return;
                }
                // Only index drives the bar; the first argument is not read here.
                FZWordExerciseFragment.this.mProgressBar.setProgress(index + 1);
            }
        });
        this.adapter.setUploadListener(new FZWordExerciseAdapter.OnUploadWordExerciseListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // refactor.business.schoolClass.view.adapter.FZWordExerciseAdapter.OnUploadWordExerciseListener
            public void onUpload(FZUploadWordExercise upload) {
                if (PatchProxy.proxy(new Object[]{upload}, this, changeQuickRedirect, false, 44860, new Class[]{FZUploadWordExercise.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The counts are sent as strings built by concatenation, e.g. total 10 and
                // right_num 7 become "10" and "7", together with the task and course ids and the
                // current wordStatus.
                FZWordExerciseFragment.this.mPresenter.submitExercise(FZWordExerciseFragment.this.wrapper.taskId, FZWordExerciseFragment.this.wrapper.courseId, upload.total + "", upload.right_num + "", upload.content, FZWordExerciseFragment.this.wordStatus);
            }
        });
        this.adapter.setAddOrDeleteListener(new FZWordExerciseAdapter.OnAddOrDeleteWordListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // refactor.business.schoolClass.view.adapter.FZWordExerciseAdapter.OnAddOrDeleteWordListener
            public void onWordAdded(int i, FZWordExercise exercise) {
                if (PatchProxy.proxy(new Object[]{new Integer(i), exercise}, this, changeQuickRedirect, false, 44862, new Class[]{Integer.TYPE, FZWordExercise.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZWordExerciseFragment.this.mPresenter.updateExerciseStatus(exercise.word, i);
            }

            @Override // refactor.business.schoolClass.view.adapter.FZWordExerciseAdapter.OnAddOrDeleteWordListener
            public void onWordDeleted(int i, FZWordExercise exercise) {
                if (PatchProxy.proxy(new Object[]{new Integer(i), exercise}, this, changeQuickRedirect, false, 44861, new Class[]{Integer.TYPE, FZWordExercise.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Builds a single-entry Word list from the exercise's word and meaning, then
                // submits it to the presenter with the position i.
                ArrayList arrayList = new ArrayList();
                Word word = new Word();
                word.word = exercise.word;
                word.meaning = exercise.mean;
                word.usphonetic = "";
                arrayList.add(word);
                FZWordExerciseFragment.this.mPresenter.submitWordList(arrayList, i);
            }
        });
    }

    /**
     * Stores the video and wrapper that onCreate, initVideoView, initRecycler and the listeners
     * read; neither is checked for null here.
     */
    public FZWordExerciseFragment(FZWordExercieVideo video, FZWrapperWordExercise wrapper) {
        this.video = video;
        this.wrapper = wrapper;
    }

    /**
     * The presenter is created here, before onCreateView, so the listeners bound there can call
     * mPresenter. The grade string must parse as an int, or parseInt throws NumberFormatException.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 44845, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        setPresenter(new FZWordExercisePresenter(this, this.video, this.mActivity));
        // The subtitles come back later through onSrtLoaded.
        this.mPresenter.downloadSubtitles();
        this.mPresenter.loadWordCount(Integer.parseInt(this.wrapper.grade), this.wrapper.coursrIdListStr);
    }

    /**
     * The order matters. Binding fills mFrameVideo, mProgressBar and mRecycler. initRecycler then
     * creates the adapter and layoutManager, and only after that can bindListeners attach to them.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 44846, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = layoutInflater.inflate(2131493213, viewGroup, false);
        this.binding = ButterKnife.bind(this, view);
        initRecycler();
        bindListeners();
        initHook();
        return view;
    }

    /**
     * Unbinds the views and then has the adapter release its players. Each step is skipped while
     * its field is still null, e.g. when onCreateView never ran.
     */
    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44849, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        Unbinder unbinder = this.binding;
        if (unbinder != null) {
            unbinder.unbind();
        }
        FZWordExerciseAdapter exerciseAdapter = this.adapter;
        if (exerciseAdapter != null) {
            exerciseAdapter.releasePlayers();
        }
    }

    /**
     * Stores the subtitles and seeks for the exercise at currentPosition. That index is 0 until
     * the list scrolls, so the first word's segment plays once subtitles load.
     */
    @Override // refactor.business.schoolClass.contract.FZWordExerciseContract.IView
    public void onSrtLoaded(List<FZSrt> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 44851, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.srtList = list;
        seekToExercise(this.adapter.exercises.get(this.currentPosition), this.srtList);
    }

    /**
     * Uploads made after this call send the new value.
     */
    @Override // refactor.business.schoolClass.contract.FZWordExerciseContract.IView
    public void setWordStatus(String str) {
        this.wordStatus = str;
    }

    /**
     * Flags the exercise at index i as added, then has the adapter update its vocabulary display.
     * i must be a valid index into adapter.exercises.
     */
    @Override // refactor.business.schoolClass.contract.FZWordExerciseContract.IView
    public void markAdded(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 44854, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.adapter.exercises.get(i).isAdded = true;
        this.adapter.markVocabularyAdded();
    }

    /**
     * Reverses markAdded: clears the flag at index i and has the adapter show the word as not
     * added.
     */
    @Override // refactor.business.schoolClass.contract.FZWordExerciseContract.IView
    public void unmarkAdded(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 44855, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.adapter.exercises.get(i).isAdded = false;
        this.adapter.markVocabularyNotAdded();
    }

    /**
     * The click is reported to SensorsDataAutoTrackHelper whether or not PatchProxy takes the
     * call.
     */
    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 44856, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        view.getId();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void initHook() {
    }
}
