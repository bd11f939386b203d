package refactor.business.dub.dub;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.fz.lib.dub.DubService;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.ExceptionType;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import refactor.business.FZAppConstants;
import refactor.business.FZPreferenceHelper;
import refactor.business.dub.dubbing.FZDubbingActivityExtra;
import refactor.business.dub.dubbing.SaveCloudDraftDialogFragment;
import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.log.ExceptionLogHelper;
import refactor.common.media.FZAudioData;
import refactor.common.media.FZMergerHelper;
import refactor.common.utils.SrtHelper;
import refactor.service.file.FZFileManager;

public class DubViewModel extends ViewModel {
    private static final String TAG;
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    public final MutableLiveData<DubError> dubError = new MutableLiveData<>();
    public final MutableLiveData<List<Srt>> srtList = new MutableLiveData<>();
    public final MutableLiveData<String> videoPath = new MutableLiveData<>();
    public final MutableLiveData<Boolean> initOk = new MutableLiveData<>();
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private boolean mIsFromDraftBox, mIsCooperation, mIsCooperationNew, mIsWithOrigin, mIsCanCooperate;
    private String mNoBgRecordDir;
    private String mSrtPath;
    private String mVideoPath;
    private String mBgAudioPath;
    private String mBgDecodedPath;
    private String mBgDecodedPathOld;
    private String mBgWavPath;
    private String mCooperationAudio;
    private String mCooperationAudioPath;
    private String mCooperationDecodedPath;
    private String mOriginAudioPath;
    private String mOriginDecodedPath;
    private String mDecodeTempDir;
    private DubService mDubService;
    private FZCourseDetail mCourse;
    private FZDubbingActivityExtra mExtra;
    private int mAudioTimeLen;
    private List<Integer> mDubCount = new ArrayList<>();

    private SaveCloudDraftDialogFragment.CloudDraft mCloudDraft;
    private String mCloudDraftDir;
    private String mCloudDraftPath;

    private void download() {
        // Every method and lambda first asks PatchProxy whether a patch replaces it. If so, the
        // patched result is returned and nothing below runs, so this check must stay first.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30657, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        //迁移旧命名的视频缓存文件
        String sourcePath = mVideoPath.replace("_mp4", ".mp4");
        // Move a cache file stored under the old name to the current path, then remove the old
        // copy, so the existence check below sees it and skips a new download.
        if (FZUtils.f(sourcePath)) {
            FZUtils.b(sourcePath, mVideoPath);
            FZUtils.b(sourcePath);
        }

        Single<DubError> videoSingle = Single.b(FZUtils.f(mVideoPath))
                .a((Function<Boolean, SingleSource<DubError>>) exist -> {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{exist}, this, changeQuickRedirect, false, 30711, new Class[]{Boolean.class}, SingleSource.class);
                    if (proxyResult.isSupported) {
                        return (SingleSource<DubError>) proxyResult.result;
                    }

                    if (exist) return Single.b(DubError.DOWNLOAD_VIDEO_SUCCESS);
                    // The primary URL is resolved through the application. The backup URL is the
                    // same path on the configured proxy host. With no proxy set, the backup equals
                    // the primary, so the fallback simply tries the same address again.
                    String videoUrl = IShowDubbingApplication.a((Context) null).a(mCourse.video_srt, false);
                    String backupUrl = videoUrl;
                    String proxyUrl = FZPreferenceHelper.K0().V();
                    if (!FZUtils.e(proxyUrl)) {
                        backupUrl = proxyUrl + Uri.parse(mCourse.video_srt).getPath();
                    }

                    FZLogger.c(FZLogger.c(TAG), "video download");
                    return rxDownload(videoUrl, mVideoPath, DubError.DOWNLOAD_VIDEO_SUCCESS, DubError.DOWNLOAD_VIDEO)
                            .a(rxDownload(backupUrl, mVideoPath, DubError.DOWNLOAD_VIDEO_SUCCESS, DubError.DOWNLOAD_VIDEO));
                });

        Single<List<Srt>> srtFileSingle = Single.b(FZUtils.f(mSrtPath)).a((Function<Boolean, SingleSource<List<Srt>>>) aBoolean -> {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false, 30710, new Class[]{Boolean.class}, SingleSource.class);
            if (proxyResult.isSupported) {
                return (SingleSource<List<Srt>>) proxyResult.result;
            }
            List<Srt> srts = new ArrayList<>();

            // With no cached subtitle file, the list stays empty and the next step downloads it.
            if (aBoolean) srts.addAll(SrtHelper.a(mSrtPath));
            return Single.b(srts);
        });

        Single<DubError> srtSingle = srtFileSingle.a((Function<List<Srt>, SingleSource<List<Srt>>>) srts -> {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{srts}, this, changeQuickRedirect, false, 30708, new Class[]{List.class}, SingleSource.class);
            if (proxyResult.isSupported) {
                return (SingleSource<List<Srt>>) proxyResult.result;
            }

            // A non-empty parsed list is used as is. Otherwise the subtitle file is fetched, first
            // from the raw course URL, then from the proxy URL.
            if (FZUtils.b(srts)) return Single.b(srts);
            String srtUrl = mCourse.getSrt();
            String proxyUrl = FZPreferenceHelper.K0().V();
            if (!FZUtils.e(proxyUrl)) {
                srtUrl = proxyUrl + Uri.parse(mCourse.getSrt()).getPath();
            }

            FZLogger.c(FZLogger.c(TAG), "srt download");
            return rxDownload(mCourse.getSrt(), mSrtPath, DubError.DOWNLOAD_SRT_SUCCESS, DubError.DOWNLOAD_SRT)
                    .a(rxDownload(srtUrl, mSrtPath, DubError.DOWNLOAD_SRT_SUCCESS, DubError.DOWNLOAD_SRT)).a((Function<DubError, SingleSource<List<Srt>>>) dubError -> {
                        //解析下载好的字幕文件
                        PatchProxyResult innerResult = PatchProxy.proxy(new Object[]{dubError}, this, changeQuickRedirect, false, 30709, new Class[]{DubError.class}, SingleSource.class);
                        if (innerResult.isSupported)
                            return (SingleSource<List<Srt>>) innerResult.result;
                        else return Single.b(SrtHelper.a(mSrtPath));
                    });
        }).a(AndroidSchedulers.a()).c(srts -> {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{srts}, this, changeQuickRedirect, false, 30707, new Class[]{List.class}, DubError.class);
            if (proxyResult.isSupported) {
                return (DubError) proxyResult.result;
            }

            if (FZUtils.b(srts)) {
                handleSrtList(srts);
                srtList.b(srts);
                return DubError.DOWNLOAD_SRT_SUCCESS;
            }
            return DubError.DOWNLOAD_SRT;
        });

        Single<DubError> bgAudioSingle = Single.b(FZUtils.f(mBgAudioPath)).a((Function<Boolean, SingleSource<DubError>>) aBoolean -> {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false, 30706, new Class[]{Boolean.class}, SingleSource.class);
            if (proxyResult.isSupported) {
                return (SingleSource<DubError>) proxyResult.result;
            }
            if (aBoolean) return Single.b(DubError.DOWNLOAD_BG_SUCCESS);

            String bgPath = IShowDubbingApplication.a((Context) null).a(mCourse.getAudio(), false);
            String backupPath = bgPath;

            String proxyUrl = FZPreferenceHelper.K0().V();
            if (!FZUtils.e(proxyUrl))
                backupPath = proxyUrl + Uri.parse(mCourse.getAudio()).getPath();

            FZLogger.c(FZLogger.c(TAG), "audio download");
            return rxDownload(bgPath, mBgAudioPath, DubError.DOWNLOAD_BG_SUCCESS, DubError.DOWNLOAD_BG)
                    .a(rxDownload(backupPath, mBgAudioPath, DubError.DOWNLOAD_BG_SUCCESS, DubError.DOWNLOAD_BG));
        }).a((Function<DubError, SingleSource<DubError>>) error -> {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 30704, new Class[]{DubError.class}, SingleSource.class);
            if (proxyResult.isSupported) {
                return (SingleSource<DubError>) proxyResult.result;
            }

            // The background length must be known before the record step, which divides by
            // mAudioTimeLen. If it cannot be read, the chain fails here.
            if (!getAudioTimeLen()) {
                FZLogger.b(FZLogger.c(TAG), "\u83b7\u53d6\u80cc\u666f\u97f3\u9891\u65f6\u957f\u51fa\u9519");
                return Single.a(new Throwable(DubError.DOWNLOAD_BG.getMsg()));
            }

            //转移旧音频文件
            if (FZFileManager.d(mBgDecodedPathOld)) {
                FZFileManager.b(mBgDecodedPathOld, mBgDecodedPath);
                FZFileManager.b(mBgDecodedPathOld);
            }

            //如果已经解码直接跳转下一步
            if (FZFileManager.d(mBgDecodedPath)) return Single.b(error);

            // After decoding, the PCM is wrapped as a WAV file. The first 44 bytes are skipped and
            // filled in by addWavHeader once the data length is known. Here that is 44100 Hz and 2
            // channels.
            return mDubService.a(mBgAudioPath, mBgDecodedPath).map(aBoolean -> {
                PatchProxyResult innerResult = PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false, 30705, new Class[]{String.class}, DubError.class);
                if (innerResult.isSupported) {
                    return (DubError) innerResult.result;
                }

                {
                    //PCM转WAV
                    RandomAccessFile fosWav = new RandomAccessFile(mBgWavPath, "rw");
                    fosWav.seek(44);

                    FileInputStream fisMp3 = new FileInputStream(mBgDecodedPath);
                    byte[] buff = new byte[5 * 1024];
                    while (fisMp3.read(buff) != -1) {
                        fosWav.write(buff);
                    }
                    fisMp3.close();
                    addWavHeader(fosWav, 44100, 2);
                    fosWav.close();
                    return DubError.DOWNLOAD_BG_SUCCESS;
                }
            }).lastElement().d();//保存完成后返回下载成功
        });

        //解码云端草稿的aac录音，并与背景音合成
        Single<DubError> recordSingle = Observable.range(0, mDubCount.size()).flatMap((Function<Integer, ObservableSource<Boolean>>) count -> {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{count}, this, changeQuickRedirect, false, 30702, new Class[]{Integer.class}, ObservableSource.class);
            if (proxyResult.isSupported) {
                return (ObservableSource<Boolean>) proxyResult.result;
            }

            //判断如果文件不存在，直接跳转下一步
            String decodeAacPath = mCloudDraftDir + String.valueOf(count) + ".aac";
            if (!FZUtils.f(decodeAacPath)) return Observable.just(true);

            //判断aac文件不完整，直接判断音频帧长度
            if (new File(decodeAacPath).length() <= 7) {
                FZUtils.b(decodeAacPath);
                return Observable.just(true);
            }

            // The draft index doubles as the subtitle index. The subtitle list must already be
            // set, and mDubCount must not have more entries than there are subtitles, or
            // get(count) throws.
            Srt srt = Objects.requireNonNull(srtList.a()).get(count);

            // Each subtitle line gets three outputs: the voice-only data, the voice mixed with
            // background, and a 16000 Hz WAV. Their paths come from the Srt.
            final FileOutputStream fosOnlyVoice = new FileOutputStream(srt.k());
            final FileOutputStream fos = new FileOutputStream(srt.r());

            // The background PCM is opened at the offset matching this line's start. For the
            // mixing, reads continue from that position.
            final RandomAccessFile rafBgPcm = new RandomAccessFile(mBgDecodedPath, "rw");
            final RandomAccessFile rafRecordWav = new RandomAccessFile(srt.o(), "rw");
            rafRecordWav.seek(44);

            //设置开始的位置偏移量
            rafBgPcm.seek(srtList.a().get(count).b() * rafBgPcm.length() / mAudioTimeLen / 16 * 16);
            String decodePcmPath = mNoBgRecordDir + String.valueOf(count) + ".pcm";
            // iOS drafts decode into a separate temp directory, which is created if absent,
            // because their PCM is resampled before use.
            if (mCloudDraft.isIos()) {
                if (!FZUtils.f(mDecodeTempDir)) FZUtils.g(mDecodeTempDir);
                decodePcmPath = mDecodeTempDir + String.valueOf(count) + ".pcm";
            }

            FZLogger.c(FZLogger.c(TAG), "\u5f00\u59cb\u89e3\u7801aac " + decodeAacPath);
            return mDubService.a(decodeAacPath, decodePcmPath).map(aBoolean -> {
                PatchProxyResult innerResult = PatchProxy.proxy(new Object[]{decodeAacPath, fosOnlyVoice, rafRecordWav, fos, rafBgPcm, aBoolean}, this, changeQuickRedirect, false, 30703, new Class[]{String.class, FileOutputStream.class, RandomAccessFile.class, FileOutputStream.class, RandomAccessFile.class, String.class}, Boolean.class);
                if (innerResult.isSupported) {
                    return (Boolean) innerResult.result;
                }

                // The source AAC is deleted once decoded. A later run then finds no file and skips
                // this index.
                FZUtils.b(decodeAacPath);
                byte[] pcm = new byte[4096];
                byte[] resampleBuffer = new byte[2048];
                FileInputStream fisPcm = new FileInputStream(aBoolean);
                int read;
                while ((read = fisPcm.read(pcm)) != -1) {

                    FZAudioData audioData = FZAudioData.obtain();
                    if (mCloudDraft.isIos()) {
                        // iOS PCM is first converted into resampleBuffer, and its returned length
                        // replaces the raw read count.
                        int bufferLen = FZMergerHelper.a(pcm, read, resampleBuffer);
                        audioData.setData(resampleBuffer);
                        audioData.setSize(bufferLen);
                    } else {
                        audioData.setData(pcm);
                        audioData.setSize(read);
                    }

                    // 插值PCM数据
                    byte[] result = FZMergerHelper.a(audioData.data, 44100, 16000);
                    if (mCloudDraft.isIos()) fosOnlyVoice.write(audioData.data);
                    rafRecordWav.write(result);
                    // 合并
                    FZMergerHelper.a(audioData.data, audioData.size, fos, rafBgPcm);
                }

                // The record WAV header is written last, at 16000 Hz, into the 44 bytes reserved
                // by the earlier seek.
                addWavHeader(rafRecordWav, 16000);
                fosOnlyVoice.close();
                fos.close();
                rafBgPcm.close();
                rafRecordWav.close();
                return true;
            });
        }).lastElement().d().c(b -> DubError.DECODE_AAC_RECORD_SUCCESS);

        Single<DubError> cooperationSingle = Single.b(FZUtils.f(mCooperationAudioPath)).a((Function<Boolean, SingleSource<DubError>>) aBoolean -> {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false, 30701, new Class[]{Boolean.class}, SingleSource.class);
            if (proxyResult.isSupported) {
                return (SingleSource<DubError>) proxyResult.result;
            }

            if (aBoolean) return Single.b(DubError.DOWNLOAD_COOPERATION_SUCCESS);

            FZLogger.c(FZLogger.c(TAG), "cooperation audio download");
            return rxDownload(mCooperationAudio, mCooperationAudioPath, DubError.DOWNLOAD_COOPERATION_SUCCESS, DubError.DOWNLOAD_COOPERATION);
        }).a((Function<DubError, SingleSource<DubError>>) error -> {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 30699, new Class[]{DubError.class}, SingleSource.class);
            if (proxyResult.isSupported) {
                return (SingleSource<DubError>) proxyResult.result;
            }

            //合作配音解码后文件已经存在
            if (FZUtils.f(mCooperationDecodedPath) && mIsFromDraftBox) {
                return Single.b(DubError.DOWNLOAD_COOPERATION_SUCCESS);
            }

            //开始解码
            return mDubService.a(mCooperationAudioPath, mCooperationDecodedPath)
                    .flatMap((Function<String, ObservableSource<String>>) aBoolean -> {
                        PatchProxyResult innerResult = PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false, 30700, new Class[]{String.class}, ObservableSource.class);
                        if (innerResult.isSupported) {
                            return (ObservableSource<String>) innerResult.result;
                        }

                        // The decoded file is encoded back into mCooperationAudioPath at 44100 Hz,
                        // 128000 bit rate, 2 channels, overwriting the download.
                        return mDubService.a(mCooperationDecodedPath, mCooperationAudioPath, 44100, 128000, 2); } ).lastElement().d().c(b -> DubError.DOWNLOAD_COOPERATION_SUCCESS);
        });

        // Cooperation is assumed possible until the original-audio step fails.
        mIsCanCooperate = true;
        Single<DubError> cooperationOriginSingle = Single.b(FZUtils.f(mOriginAudioPath)).a((Function<Boolean, SingleSource<DubError>>) aBoolean -> {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false, 30698, new Class[]{Boolean.class}, SingleSource.class);
            if (proxyResult.isSupported) {
                return (SingleSource<DubError>) proxyResult.result;
            }

            if (aBoolean) return Single.b(DubError.DOWNLOAD_COOPERATION_ORIGINAL_SUCCESS);

            FZLogger.c(FZLogger.c(TAG), "original audio download");
            return rxDownload(mCourse.original_audio, mOriginAudioPath, DubError.DOWNLOAD_COOPERATION_ORIGINAL_SUCCESS, DubError.DOWNLOAD_COOPERATION_ORIGINAL);
        }).a((Function<DubError, SingleSource<DubError>>) error -> {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 30697, new Class[]{DubError.class}, SingleSource.class);
            if (proxyResult.isSupported) {
                return (SingleSource<DubError>) proxyResult.result;
            }

            if (FZUtils.f(mOriginDecodedPath) && mIsFromDraftBox) {
                return Single.b(DubError.DOWNLOAD_COOPERATION_ORIGINAL_SUCCESS);
            }

            //开始解码
            return mDubService.a(mOriginAudioPath, mOriginDecodedPath)
                    .lastElement().d().c(b -> DubError.DOWNLOAD_COOPERATION_ORIGINAL_SUCCESS);
        }).e(b -> {
            mIsCanCooperate = false;
            return DubError.DOWNLOAD_COOPERATION_ORIGINAL;
        });

        Flowable<DubError> downloadFlowable;
        // Four steps run in sequence. Cooperation modes fetch subtitles first. The other modes
        // fetch video and background first. mIsWithOrigin or mIsCooperationNew chooses between the
        // original track and the cooperation track.
        if (mIsCooperation) {
            if (mIsWithOrigin) downloadFlowable = Single.a(srtSingle, videoSingle, bgAudioSingle, cooperationOriginSingle);
            else downloadFlowable = Single.a(srtSingle, videoSingle, bgAudioSingle, cooperationSingle);
        } else {
            if (mIsCooperationNew) downloadFlowable = Single.a(videoSingle, bgAudioSingle, srtSingle, cooperationSingle);
            else downloadFlowable = Single.a(videoSingle, bgAudioSingle, srtSingle, cooperationOriginSingle);
        }

        //云端草稿在其余文件就绪后再解码录音
        if (mCloudDraft != null) {
            // For cloud drafts, the record step is attached after the other steps. It needs the
            // subtitle list, mAudioTimeLen and the decoded background they produce.
            downloadFlowable = downloadFlowable.a()
                    .a(new DubErrorFunction(recordSingle))
                    .e();
        }

        // The work runs on the Schedulers pool and results are delivered on the main thread. The
        // disposable is kept in mCompositeDisposable.
        mCompositeDisposable.b(downloadFlowable
                .b(Schedulers.b())
                .a(AndroidSchedulers.a())
                .a(result -> {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 30696, new Class[]{DubError.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    // Each step's result is posted to dubError as it arrives.
                    dubError.b(result);
                    FZLogger.b(FZLogger.c(TAG), result.getMsg());
                }, throwable -> {
                    if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 30695, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    FZLogger.b(FZLogger.c(TAG), throwable.getMessage());
                    // On failure, dubError is cleared before ERROR is posted to loadingState, and
                    // the stack trace goes to the exception log.
                    dubError.b(null);
                    loadingState.b(LoadingState.ERROR);
                    ExceptionLogHelper.a().a(ExceptionType.MEDIA.ordinal(), "\u914d\u97f3\u9875\u4e0b\u8f7d\u5931\u8d25\uff1a" + Log.getStackTraceString(throwable));
                }, () -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30694, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }

                    // initOk is posted before videoPath, only after every step has finished.
                    initOk.b(true);
                    videoPath.b(mVideoPath);
                }));
    }

    private void downloadDraftFile() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30650, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        FZLogger.c(FZLogger.c(TAG), "downloadDraftFile");
        // The draft directory is keyed by course id, so each course has its own unzip target.
        mCloudDraftDir = FZAppConstants.f + mExtra.courseId + "_cloud" + File.separator;
        FZUtils.g(mCloudDraftDir);
        mCloudDraftPath = mCloudDraftDir + "draft.zip";

        FileDownloader.g().a(mExtra.cloudDraftFile)
                .b(mCloudDraftPath)
                .a(new FileDownloadLargeFileListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void d(BaseDownloadTask task) {
                    }

                    public void c(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                    }

                    public void b(BaseDownloadTask task) {
                        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 30760, new Class[]{BaseDownloadTask.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        FZLogger.c(FZLogger.c(TAG), "\u4e91\u7aef\u8349\u7a3f\u4e0b\u8f7d\u6210\u529f");
                        // Unzipping starts only after the archive has fully downloaded.
                        unzip();
                    }

                    public void a(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                    }

                    public void b(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                    }

                    public void a(BaseDownloadTask task, Throwable e) {
                        if (PatchProxy.proxy(new Object[]{task, e}, this, changeQuickRedirect, false, 30761, new Class[]{BaseDownloadTask.class, Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        FZLogger.b(FZLogger.c(TAG), "\u4e91\u7aef\u8349\u7a3f\u4e0b\u8f7d\u5931\u8d25 " + e.getMessage());
                        // On failure, the download starts again with the same URL and target path.
                        downloadDraftFile();
                    }
                }).start();
    }
}
