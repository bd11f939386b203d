/*
 * Collects a feedback report made of typed text, up to three picked photos and an optional voice
 * recording, uploads the media, and then hands the text and the upload keys to the presenter.
 * photoPaths keeps an "add" entry at its end, which the grid shows as the add button, so real
 * photos sit before it and photo counts subtract one. On submit, a recording is first encoded from
 * PCM to AAC and uploaded, then the photos are uploaded one after another, and only then is
 * submitFeedback called; without a recording the chain starts at the photo step. The fields
 * lastKey and uploadedKeys carry the upload results from the Rx steps to that final submit.
 * onCreate must run before onCreateView, because the recorder setup receives the DubService and
 * CompositeDisposable created there.
 */
package refactor.business.feedback.lightmain;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.dub.DubService;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.upload.IUploadListener;
import com.fz.lib.trans.upload.QiNiuUploadTask;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.Constants;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.qiniu.android.http.ResponseInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import refactor.business.feedback.lightmain.vh.FZPhotoNewVH;
import refactor.business.login.model.FZUser;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZToast;
import refactor.common.baseUi.widget.FeedbackRecordView;
import refactor.common.dialog.photopicker.FZPhotoPickerDialog;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZFileUtils;

/**
 * Acts as the view side of the feedback contract, with mPresenter and mActivity supplied by
 * FZBaseFragment. Every method first asks PatchProxy whether a redirect replaces it, and returns
 * early with the redirect's result when it does.
 */
public class LessonMainFeedBackFragment extends FZBaseFragment<LessonMainFeedBackContract$Presenter> implements LessonMainFeedBackContract$View, View.OnClickListener {

    /**
     * Shared by every PatchProxy check in this class and in its anonymous inner classes.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected EditText inputEdit;
    private RecyclerView recyclerView;
    private CommonRecyclerAdapter<String> adapter;
    private FZPhotoNewVH addPhotoHolder;
    private FZPhotoPickerDialog photoPickerDialog;
    /**
     * Picked image paths followed by the trailing "add" entry added in initViews. The adapter
     * renders this same list, so each change is followed by notifyDataSetChanged.
     */
    private List<String> photoPaths = new ArrayList<>();
    /**
     * Comma-joined photo keys built by uploadPhotos, for example "k1,k2". It is emptied again at
     * each photo upload subscription.
     */
    private String uploadedKeys = "";
    private FZUser user;
    /**
     * Key of the uploaded recording, set by the success callback in createUploadObservable. It
     * keeps its previous value if that upload fails.
     */
    private String lastKey = "";
    private FeedbackRecordView recordView;
    private TextView timeView;
    private TextView submitButton;
    private TextView countText;
    private DubService dubService;
    private CompositeDisposable disposables;
    /**
     * True from onRecordStart until onRecordFinished; submit clicks are ignored while it is set.
     */
    private boolean isRecording;
    /**
     * Path of the last finished raw recording. It is null after a cancellation, and it decides
     * which path onClick takes.
     */
    private String recordFilePath;


    /**
     * Returns true when s holds at least one character in the CJK unified ideographs range U+4E00
     * to U+9FA5, for example a path with a Chinese folder name. find() matches anywhere in the
     * string, so a single such character is enough. The pattern is compiled again on every call.
     */
    public static boolean containsChinese(String s) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{s}, null, changeQuickRedirect, true, 32335, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        Matcher m = Pattern.compile("[\u4e00-\u9fa5]").matcher(s);
        if (m.find()) {
            return true;
        }
        return false;
    }

    /**
     * 上传音频文件
     */
    @SuppressLint("CheckResult")
    private void uploadRecording(final String path) {
        // Runs only after AAC encoding has finished. The recording upload is tried twice through
        // retry(1), and any error still left becomes the fallback text. The photos are then
        // uploaded the same way, and the subscriber submits whatever lastKey and uploadedKeys
        // hold. Neither step's emitted value is checked, so submission follows even after a failed
        // upload.
        if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 32333, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (FZUtils.isEmpty(path))
            return;

        // The remote name is a day folder, a separator, then the current millisecond count and the
        // user's uid joined with no separator, then ".aac". For example, millis 1000 and uid 42
        // give "100042.aac" inside that folder.
        final String pre = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        final String fileName = pre + File.separator + System.currentTimeMillis() + user.uid + ".aac";
        // Observable.just(true) only starts the chain. The two flatMaps run in order, so the
        // photos upload only after the recording step has emitted.
        Observable.just(true).flatMap(new Function<Boolean, ObservableSource<? extends String>>() {
            @Override
            public ObservableSource<? extends String> apply(@NonNull Boolean aBoolean) throws Exception {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false, 32348, new Class[]{Boolean.class}, ObservableSource.class);
                if (result.isSupported) {
                    return (ObservableSource) result.result;
                }
                try {
                    if (!TextUtils.isEmpty(path)) {
                        // The token comes from the user cached in initPhotoPicker. If building the
                        // observable throws synchronously, the step also maps to the fallback
                        // text.
                        return createUploadObservable(path, fileName, user.upload_token).retry(1).onErrorResumeNext(Observable.just("上传失败"));
                    }
                    return Observable.just("");
                } catch (Exception e) {
                    return Observable.just("上传失败");
                }
            }
        }).flatMap(new Function<String, ObservableSource<? extends String>>() {
            @Override
            public ObservableSource<? extends String> apply(@NonNull String s) throws Exception {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 32346, new Class[]{String.class}, ObservableSource.class);
                if (result.isSupported) {
                    return (ObservableSource) result.result;
                }
                try {
                    // A size above one means at least one real photo sits before the "add" entry.
                    // The incoming value s is not used.
                    if (photoPaths.size() > 1) {
                        return createPhotoUploadObservable().retry(1).onErrorResumeNext(Observable.just("上传失败"));
                    }
                    return Observable.just("");
                } catch (Exception e) {
                    return Observable.just("上传失败");
                }
            }
        }).subscribe(new Consumer<String>() {
            @Override
            public void accept(@NonNull String s) throws Exception {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 32375, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The text is trimmed here. lastKey holds the recording key and uploadedKeys holds
                // the photo keys gathered before any failure.
                mPresenter.submitFeedback(inputEdit.getText().toString().trim(), lastKey, uploadedKeys);
            }
        });
    }

    private void initPhotoPicker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32328, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The user is read here, before any upload can start, because both upload paths read its
        // tokens and its uid.
        user = FZLoginManager.getInstance().getUser();
        photoPickerDialog = new FZPhotoPickerDialog(mActivity, new FZPhotoPickerDialog.OnPhotoPickListener() {
            @Override
            public void onPhotoPicked(File imageFile) {
                if (PatchProxy.proxy(new Object[]{imageFile}, this, changeQuickRedirect, false, 32344, new Class[]{File.class}, Void.TYPE).isSupported) {
                    return;
                }
                String photoPath = imageFile.getPath();
                // Inserting at size - 1 keeps the "add" entry last. For example, ["p1", "add"]
                // plus a new p2 gives ["p1", "p2", "add"].
                photoPaths.add(photoPaths.size() - 1, photoPath);
                // The count passed to the holder includes the "add" entry.
                addPhotoHolder.setTotalCount(photoPaths.size());
                adapter.notifyDataSetChanged();
                submitButton.setEnabled(true);
                submitButton.setBackgroundResource(R.drawable.bg_btn_red_2);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(String error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 32345, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZToast.show(getContext(), error);
            }
        });
    }

    private void convertAndUpload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32332, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Every "pcm" in the path becomes "aac", so the encoded file is written beside the raw
        // recording.
        final String aacPath = recordFilePath.replace("pcm", "aac");
        // Encoding runs on an io thread and its callbacks arrive on the main thread. Only
        // onComplete starts the upload; the path passed to onNext goes to an empty hook.
        dubService.encodePcmToAac(recordFilePath, aacPath, 16000, 64000, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 32371, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Registered here so that onDestroyView can cancel an encoding that is
                        // still running.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 32374, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        onConverted(s);
                    }

                    public void onConverted(String path) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 32372, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // A failed conversion is logged. Nothing is uploaded or submitted, the
                        // progress shown at submit is hidden and the user is told.
                        FZLogger.d(e.toString());
                        hideProgress();
                        showToast("上传失败");
                    }

                    @Override
                    public void onComplete() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32373, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // The upload uses aacPath, not the value received in onNext.
                        uploadRecording(aacPath);
                    }
                });
    }

    /**
     * Wraps the sequential photo upload in an Observable so that retry(1) can run it again. Each
     * subscription restarts from the first photo.
     */
    private Observable<String> createPhotoUploadObservable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32334, new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return Observable.unsafeCreate(new ObservableSource<String>() {
            @Override
            public void subscribe(Observer<? super String> observer) {
                if (PatchProxy.proxy(new Object[]{observer}, this, changeQuickRedirect, false, 32350, new Class[]{Observer.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (photoPaths.size() < 1) {
                    return;
                }
                // Reset the shared cursor and collected keys on every subscription, so a retry
                // starts again from the first photo.
                uploadIndex = 0;
                uploadedKeys = "";
                uploadPhotos(observer);
            }
        });
    }

    /**
     * Index into photoPaths of the photo currently uploading. It is shared across the recursive
     * uploadPhotos calls and reset by createPhotoUploadObservable.
     */
    int uploadIndex = 0;

    /**
     * Uploads photoPaths[uploadIndex] and, on success, calls itself for the next photo, so uploads
     * run one at a time in list order. With ["p1", "p2", "add"], the guard allows indexes 0 and 1.
     * Key k1 makes uploadedKeys "k1," and the index 1; key k2 then makes it "k1,k2" and emits.
     * Only the last photo emits a value, and no onComplete is sent.
     */
    private void uploadPhotos(final Observer<? super String> observer) {
        if (PatchProxy.proxy(new Object[]{observer}, this, changeQuickRedirect, false, 32336, new Class[]{Observer.class}, Void.TYPE).isSupported) {
            return;
        }
        // The - 1 leaves out the trailing "add" entry.
        if (uploadIndex < photoPaths.size() - 1) {
            String path = photoPaths.get(uploadIndex);
            //路径含中文时先复制到固定路径再上传
            if (containsChinese(path)) {
                // Every such photo reuses the same fixed file. The next copy happens only after
                // the previous upload has reported success.
                FZFileUtils.copyFile(Constants.imageDir + ".png", path);
                path = Constants.imageDir + ".png";
            }
            QiNiuUploadTask<String> uploadTask = FZTransManager.getInstance().createUploadTask(path,
                    FZFileUtils.getFileName(path), user.upload_pictoken);
            uploadTask.setListener(new IUploadListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onProgress(int percent) {
                    if (PatchProxy.proxy(new Object[]{percent}, this, changeQuickRedirect, false, 32352, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    FZLogger.d(percent + "");
                }

                @Override
                public void onSuccess(String s, ResponseInfo info, JSONObject response) {
                    if (PatchProxy.proxy(new Object[]{s, info, response}, this, changeQuickRedirect, false, 32353, new Class[]{String.class, ResponseInfo.class, JSONObject.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    //最后一张图片（列表末尾为添加项）
                    if (uploadIndex == photoPaths.size() - 2) {
                        uploadedKeys += s;
                        // onNext carries only the last key; the subscriber reads the full list
                        // from uploadedKeys.
                        observer.onNext(s);
                    } else {
                        uploadIndex++;
                        uploadedKeys += (s + ",");
                        uploadPhotos(observer);
                    }
                }

                @Override
                public void onError(ResponseInfo error) {
                    if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 32351, new Class[]{ResponseInfo.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // A null ResponseInfo still produces an error, using the fixed fallback
                    // message. The error ends this run, and retry(1) restarts it from the first
                    // photo.
                    String message = error != null ? error.error : "七牛数据上传失败!";
                    observer.onError(new Throwable(message));
                }

                @Override
                public void onCancel() {

                }
            });
            uploadTask.start();
        }
    }

    @Override
    public void onSubmitSuccess() {
        // Called by the presenter after submitFeedback succeeds. It hides the progress shown in
        // onClick and then calls finish().
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32339, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showToast(R.string.success);
        hideProgress();
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 32330, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so that the picker dialog receives the camera or gallery results of the
        // request it started.
        if (photoPickerDialog != null) {
            photoPickerDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    @SuppressLint("CheckResult")
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // The tracking call also runs on the redirect path, so every click is recorded either way.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32331, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Clicks made while recording, and clicks on any other view, are only tracked.
        if (v.getId() == R.id.tv_submit && !isRecording) {
            // The progress is hidden again in onSubmitSuccess or when encoding fails.
            showProgress();
            // A finished recording takes the encode-then-upload path. Otherwise only photos, if
            // any, are uploaded before submitting.
            if (!FZUtils.isEmpty(recordFilePath)) {
                convertAndUpload();

            } else {

                // Same photo step as in uploadRecording, but the submit passes null as the
                // recording key.
                Observable.just("").flatMap(new Function<String, ObservableSource<? extends String>>() {
                    @Override
                    public ObservableSource<? extends String> apply(@NonNull String s) throws Exception {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 32369, new Class[]{String.class}, ObservableSource.class);
                        if (result.isSupported) {
                            return (ObservableSource) result.result;
                        }
                        try {
                            if (photoPaths.size() > 1) {
                                return createPhotoUploadObservable().retry(1).onErrorResumeNext(Observable.just("上传失败"));
                            }
                            return Observable.just("");
                        } catch (Exception e) {
                            return Observable.just("上传失败");
                        }
                    }
                }).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 32367, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        mPresenter.submitFeedback(inputEdit.getText().toString().trim(), null, uploadedKeys);
                    }
                });

            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 32326, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Created here, before onCreateView, because initViews passes both to the recorder view.
        dubService = DubService.Factory.getInstance().create();
        disposables = new CompositeDisposable();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 32327, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.fragment_feedback_lightmain, container, false);
        // initPhotoPicker runs before initViews, so the user and the dialog exist before any click
        // can reach them.
        initPhotoPicker();
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32338, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Clearing stops the conversion and recorder subscriptions and keeps the container usable
        // for a recreated view.
        disposables.clear();
    }

    /**
     * Uploads one file under the given name and token, stores the returned key in lastKey and
     * emits it. A null path makes the subscription return without uploading.
     */
    private Observable<String> createUploadObservable(final String path, final String fileName, final String token) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path, fileName, token}, this, changeQuickRedirect, false, 32337, new Class[]{String.class, String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return Observable.unsafeCreate(new ObservableSource<String>() {
            @Override
            public void subscribe(final Observer<? super String> observer) {
                if (PatchProxy.proxy(new Object[]{observer}, this, changeQuickRedirect, false, 32354, new Class[]{Observer.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (path == null)
                    return;
                QiNiuUploadTask<String> uploadTask = FZTransManager.getInstance().createUploadTask(path, fileName, token);
                uploadTask.setListener(new IUploadListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onProgress(int percent) {
                        if (PatchProxy.proxy(new Object[]{percent}, this, changeQuickRedirect, false, 32356, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        FZLogger.d(percent + "");
                    }

                    @Override
                    public void onSuccess(String s, ResponseInfo responseInfo, JSONObject response) {
                        if (PatchProxy.proxy(new Object[]{s, responseInfo, response}, this, changeQuickRedirect, false, 32357, new Class[]{String.class, ResponseInfo.class, JSONObject.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The final submit reads this field rather than the value emitted here.
                        lastKey = s;
                        FZLogger.d(s + "key");
                        observer.onNext(s);
                    }

                    @Override
                    public void onError(ResponseInfo error) {
                        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 32355, new Class[]{ResponseInfo.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        FZLogger.d(String.valueOf(error));
                        String message = error != null ? error.error : "七牛数据上传失败!";
                        observer.onError(new Throwable(message));
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                uploadTask.start();
            }
        });
    }

    public void initViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32329, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        //列表末尾的添加项
        photoPaths.add("add");
        recordView = view.findViewById(R.id.record_view);
        countText = view.findViewById(R.id.tv_count);
        timeView = view.findViewById(R.id.tv_time);
        inputEdit = view.findViewById(R.id.et_input);
        submitButton = (TextView) view.findViewById(R.id.tv_submit);
        submitButton.setOnClickListener(this);
        // Submit starts disabled. Typing text, picking a photo or finishing a recording enables
        // it.
        submitButton.setBackgroundResource(R.drawable.bg_btn_red_disenable);
        submitButton.setEnabled(false);

        recyclerView = (RecyclerView) view.findViewById(R.id.rv_photo);
        // Three columns match the limit of three photos; the add entry wraps to the next row when
        // the limit is reached.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        addPhotoHolder = new FZPhotoNewVH();

        // Every view type gets the single addPhotoHolder instance.
        adapter = new CommonRecyclerAdapter<String>(photoPaths) {
            @Override
            public BaseViewHolder createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 32358, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return addPhotoHolder;
            }
        };
        // The starting count is 1, because the list holds only the "add" entry at this point.
        addPhotoHolder.setTotalCount(photoPaths.size());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 32359, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Only a tap on the last item, the "add" entry, can open the picker. With ["p1",
                // "p2", "p3", "add"] the size is 4, so a fourth photo is refused.
                if (position + 1 == photoPaths.size()) {
                    if (photoPaths.size() >= 4) {
                        showToast("最多只能选择三张图片哦！");
                    } else {
                        // Both the camera and the storage permission are requested. The dialog
                        // opens only when they are granted, and a denial does nothing.
                        ArrayList<FZPermissionItem> items = new ArrayList<>();
                        FZPermissionItem item1 = new FZPermissionItem(Manifest.permission.CAMERA);
                        FZPermissionItem item2 = new FZPermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        items.add(item1);
                        items.add(item2);
                        FZPermissionUtils.getInstance().requestPermissions(mActivity, items, new FZSimplePermissionListener() {
                            @Override
                            public void onGranted() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32360, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                photoPickerDialog.show();
                            }

                            @Override
                            public void onDenied() {
                            }
                        });
                    }
                }
            }
        });

        recordView.setup(new FeedbackRecordView.FeedbackRecordListener() {
            @Override
            public void onRecordStart() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32361, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                isRecording = true;
                timeView.setVisibility(View.VISIBLE);
                timeView.setText(R.string.recording);
            }

            @Override
            public void onVolumeChanged(boolean isTimeout, int level, int currentTime) {
                if (PatchProxy.proxy(new Object[]{new Byte(isTimeout ? (byte) 1 : (byte) 0), new Integer(level), new Integer(currentTime)}, this, changeQuickRedirect, false, 32363, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Whole seconds left of a 60000 ms limit, truncated. A currentTime of 49500 gives
                // 10 and shows the countdown; 49000 gives 11 and shows the plain status.
                int remain = (60000 - currentTime) / 1000;
                if (remain <= 10) {
                    timeView.setText(getContext().getString(R.string.remain_time, remain));
                } else {
                    timeView.setText(isTimeout ? R.string.recording_timeout : R.string.recording);
                }
                // Index 1 is the top compound drawable. Its level follows the volume, and a
                // timeout pins it to 9.
                Drawable drawable = timeView.getCompoundDrawables()[1];
                if (isTimeout) {
                    drawable.setLevel(9);
                } else {
                    drawable.setLevel(level);
                }
            }

            @Override
            public void onRecordFinished(String filePath) {
                if (PatchProxy.proxy(new Object[]{filePath}, this, changeQuickRedirect, false, 32362, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                isRecording = false;
                timeView.setVisibility(View.GONE);
                // Storing the path here makes the next submit take the encode path.
                recordFilePath = filePath;
                submitButton.setEnabled(true);
                submitButton.setBackgroundResource(R.drawable.bg_btn_red_2);
            }

            @Override
            public void onRecordCancelled() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32364, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // A cancelled recording clears the path so that submit skips the audio step. The
                // button state is left as it is.
                recordFilePath = null;
            }
        }, dubService, disposables);

        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 32365, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Any edit enables submit, even one that deletes all the text.
                submitButton.setEnabled(true);
                submitButton.setBackgroundResource(R.drawable.bg_btn_red_2);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 32366, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The counter shows the raw length, including whitespace that the submit later
                // trims.
                countText.setText(mActivity.getString(R.string.text_feedback_input_count, inputEdit.getText().length()));
            }
        });
    }
}
