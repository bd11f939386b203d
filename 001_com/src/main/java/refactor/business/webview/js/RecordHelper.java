package refactor.business.webview.js;

import android.content.Context;

import com.fz.lib.dub.AudioData;
import com.fz.lib.dub.DubService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import refactor.business.login.model.FZUser;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZAppUtils;
import refactor.service.net.FZNetManager;
import refactor.thirdParty.FZLog;

public class RecordHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    private RecordCallback callback;
    private DubService dubService;
    private CompositeDisposable compositeDisposable;
    private FileOutputStream outputStream;
    private Disposable timerDisposable;
    private String pcmPath;
    private String aacPath;

    public static RecordHelper getInstance() {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 46045, new Class[]{}, RecordHelper.class);
        if (proxy.isSupported) {
            return (RecordHelper) proxy.result;
        }

        if (instance == null) {
            synchronized (RecordHelper.class) {
                if (instance == null) {
                    instance = new RecordHelper();
                }
            }
        }
        return instance;
    }

    private RecordHelper() {
        dubService = DubService.Factory.getInstance().create();
    }

    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 46044, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }

        compositeDisposable = new CompositeDisposable();
        pcmPath = FZAppUtils.getAppDirPath(context) + "web_record.pcm";
        aacPath = FZAppUtils.getAppDirPath(context) + "web_record.aac";
    }

    public void setCallback(RecordCallback callback) {
        this.callback = callback;
    }


    public void startRecording(int seconds) {
        if (PatchProxy.proxy(new Object[]{new Integer(seconds)}, this, changeQuickRedirect, false, 46046, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        stopRecording();

        try {
            outputStream = new FileOutputStream(pcmPath);
        } catch (FileNotFoundException e) {
            FZLog.logError(e.getMessage());
            return;
        }

        FZLog.logDebug("RecordHelper", "开始录音");
        dubService
                .startRecord(16000, 16, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AudioData>() {
                    private final FileOutputStream stream = outputStream;
                    private IOException writeError;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 46051, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(AudioData audioData) {
                        if (PatchProxy.proxy(new Object[]{audioData}, this, changeQuickRedirect, false, 46055, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        writeAudio(audioData);
                    }

                    public void writeAudio(AudioData audioData) {
                        if (PatchProxy.proxy(new Object[]{audioData}, this, changeQuickRedirect, false, 46052, new Class[]{AudioData.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        try {
                            FZLog.logDebug("size = " + audioData.getSize());
                            stream.write(audioData.getData());
                        } catch (IOException e) {
                            e.printStackTrace();
                            writeError = e;
                            dubService.stopRecord();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 46053, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        try {
                            stream.close();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 46054, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }

                        FZLog.logDebug("RecordHelper", "录音结束");
                        try {
                            stream.close();
                            if (writeError != null) {
                                callback.onError(writeError.getMessage());
                            } else if (stream == outputStream) {
                                encodeAndUpload();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

        // 到达指定秒数后自动停止录音
        Single.just(1)
                .delay(seconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Integer>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 46056, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        timerDisposable = d;
                    }

                    @Override
                    public void onSuccess(Integer integer) {
                        if (PatchProxy.proxy(new Object[]{integer}, this, changeQuickRedirect, false, 46059, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        onTimeout(integer);
                    }


                    public void onTimeout(Integer integer) {
                        if (PatchProxy.proxy(new Object[]{integer}, this, changeQuickRedirect, false, 46057, new Class[]{Integer.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        dubService.stopRecord();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 46058, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        callback.onError(e.getMessage());
                    }
                });
    }

    public void stopRecording() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 46047, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        FZLog.logDebug("RecordHelper", "停止录音");
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        dubService.stopRecord();
    }

    public void release() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 46048, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        if (dubService != null) {
            dubService.stopRecord();
        }
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }


    private void encodeAndUpload() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 46049, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        FZLog.logDebug("RecordHelper", "开始编码aac");
        FZUser user = FZLoginManager.getInstance().getUser();
        String fileName = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()) + File.separator + System.currentTimeMillis()
                + user.getStringUid() + ".aac";
        dubService
                .encodePcmToAac(pcmPath, aacPath, 16 * 1000, 64 * 1000, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 46060, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 46063, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        onEncoded(s);
                    }

                    public void onEncoded(String s) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 46061, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 46062, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }

                        FZLog.logDebug("RecordHelper", "开始上传");
                        FZNetManager.getInstance().upload(aacPath, user.upload_token, fileName, new FZNetManager.UploadCallback() {
                            @Override
                            public void onError(String error) {
                                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 46064, new Class[]{String.class}, Void.TYPE).isSupported) {
                                    return;
                                }

                                callback.onError(error);
                            }

                            @Override
                            public void onProgress(double percent) {
                            }

                            @Override
                            public void onSuccess(JSONObject jsonObject) {
                                if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 46065, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                                    return;
                                }

                                FZLog.logDebug("RecordHelper", "上传成功");
                                callback.onSuccess(fileName);
                            }
                        });
                    }
                });
    }

    public interface RecordCallback {
        void onSuccess(String path);

        void onError(String msg);
    }

    private static RecordHelper instance;
}
