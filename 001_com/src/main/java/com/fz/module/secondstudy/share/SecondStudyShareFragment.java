/*
 * Shows a share screen for one clip: a looping video with an optional separate audio track,
 * subtitle text, and a horizontal list of share targets. The presenter hands data in through
 * showShareExtra, which sets the video and audio sources, loads the covers, fills the target list
 * and fills an offscreen 750x1334 poster layout. Tapping a target does one of three things:
 * DOWNLOAD merges and saves the video; picture mode renders the poster with a QR code to a JPEG
 * once and then shares it; link mode shares the URL directly. shareContent builds the text,
 * records a tracking event and hands off to ShareProxy. videoPrepared and seekPosition link the
 * prepare listeners to onPause and onResume.
 */
package com.fz.module.secondstudy.share;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.dub.DubService;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.lib.utils.FZUtils;
import com.fz.module.secondstudy.R;
import com.fz.module.secondstudy.show.SecondStudyShareItem;
import com.fz.module.secondstudy.utils.QRCodeUtil;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.AppConstantsService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分享
 */
public class SecondStudyShareFragment extends MvpFragment<SecondStudyShareContract.Presenter> implements SecondStudyShareContract.View {

    /**
     * Views for the on-screen preview: blurred cover, video, subtitle overlay, share-mode switches
     * and the target list.
     */
    @BindView(R.id.img_cover)ImageView mImgCover;
    @BindView(R.id.video_view)VideoView mVideoView;
    @BindView(R.id.layout_srt)View mLayoutSrt;
    @BindView(R.id.tv_srt_en)TextView mTvSrtEn;
    @BindView(R.id.tv_srt_zh)TextView mTvSrtZh;
    @BindView(R.id.layout_share_pic)View mLayoutSharePic;
    @BindView(R.id.layout_share_url)View mLayoutShareUrl;
    @BindView(R.id.rv_share)RecyclerView mRvShare;

    /**
     * Views of the poster layout that createSharePicture draws into a bitmap; they are filled in
     * showShareExtra and the QR image is set just before drawing.
     */
    @BindView(R.id.layout_create_share_root)View mLayoutCreateShareRoot;
    @BindView(R.id.img_create_share_cover)ImageView mImgCreateShareCover;
    @BindView(R.id.img_create_share_qcode)ImageView mImgCreateShareQcode;
    @BindView(R.id.tv_create_share_title)TextView mTvCreateShareTitle;
    @BindView(R.id.tv_create_share_srt_en)TextView mTvCreateShareSrtEn;
    @BindView(R.id.tv_create_share_srt_zh)TextView mTvCreateShareSrtZh;

    Unbinder unbinder;

    /**
     * Filled in onCreate through Router injection, using the same paths as the generated injector.
     */
    @Autowired(name = "/serviceConstants/constants")
    AppConstantsService mAppConstantsService;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    /**
     * Holds the poster and video-save subscriptions; it is cleared in onDestroyView so their
     * callbacks stop touching views after unbinding.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Becomes true only once the video and, if present, the audio are both prepared; until then
     * onPause and onResume leave the players alone.
     */
    private boolean videoPrepared;
    /**
     * Video position saved in onPause and restored in onResume.
     */
    private int seekPosition;

    /**
     * Set after the first successful poster render; later picture shares reuse sharePicPath
     * without drawing again.
     */
    private boolean sharePicCreated;
    /**
     * Starts true to match the picture switch that initView marks as selected.
     */
    private boolean shareByPic = true;
    private MediaPlayer audioPlayer;
    /**
     * Set on each item tap and read later by shareContent and its async callbacks.
     */
    private SecondStudyShareItem selectedShareItem;

    private SecondStudyShareExtra shareExtra;
    private String sharePicPath;

    private ProgressDialog progressDialog;
    /**
     * Course clips keep the video's own sound; other clips mute the video and play audioPlayer
     * instead.
     */
    private boolean isCourse;

    @Override public int getLayoutId() {
        return R.layout.module_secondstudy_fragment_share;
    }

    @Override public void initView() {
        // Binding must happen before any @BindView field is used below.
        unbinder = ButterKnife.bind(this, rootView);
        hideToolbar();
        SystemBarHelper.immersiveStatusBar(mActivity, 0);
        mLayoutSharePic.setSelected(true);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override public void onPrepared(final MediaPlayer mediaPlayer) {
                // Looping and muting are applied on every prepare call, while the guarded block
                // below runs only until videoPrepared is set.
                mediaPlayer.setLooping(true);
                if (!isCourse) {
                    setPlayerMuted(mediaPlayer, true);
                }
                if (!videoPrepared) {
                    // Sizes the video to two thirds of the screen width, at a 255:445
                    // width-to-height ratio; for a 1080 px screen, height is (int)(1080*0.667)=720
                    // and width is 720*255/445=412.
                    int mediaHeight = (int) (FZUtils.getScreenWidth(mActivity) * 0.667f);
                    ViewGroup.LayoutParams layoutParams = mVideoView.getLayoutParams();
                    layoutParams.height = mediaHeight;
                    layoutParams.width = mediaHeight * 255 / 445;
                    mVideoView.setLayoutParams(layoutParams);
                    // Gives the subtitle overlay the same size as the video so it covers it
                    // exactly.
                    ViewGroup.LayoutParams layoutParams1 = mLayoutSrt.getLayoutParams();
                    layoutParams1.height = layoutParams.height;
                    layoutParams1.width = layoutParams.width;
                    mLayoutSrt.setLayoutParams(layoutParams1);

                    // 配音音频就绪后再同时开始播放
                    if (audioPlayer != null) {
                        // The audio is only prepared here so that both players start together in
                        // resumePlayback, and videoPrepared stays false until the audio is ready.
                        audioPlayer.prepareAsync();
                        audioPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override public void onPrepared(MediaPlayer mediaPlayer) {
                                mediaPlayer.setLooping(true);
                                videoPrepared = true;
                                resumePlayback();
                            }
                        });
                    } else {
                        // With no audio player (a course clip, or a failed audio source), the
                        // video starts at once.
                        videoPrepared = true;
                        resumePlayback();
                    }
                }
            }
        });
        mVideoView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Tapping the video closes the screen.
                mActivity.finish();
            }
        });

        // A single dialog is shared by poster creation and video saving; each path sets its own
        // message.
        progressDialog = new ProgressDialog(mActivity);
        ViewGroup.LayoutParams layoutParams = mLayoutCreateShareRoot.getLayoutParams();
        // Fixed pixel size that matches the 750x1334 bitmap drawn in createSharePicture, so the
        // layout fills the image exactly.
        layoutParams.width = 750;
        layoutParams.height = 1334;
        mLayoutCreateShareRoot.setLayoutParams(layoutParams);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Autowired services before the view is built and before any share call needs
        // mTrackService.
        Router.getInstance().inject(this);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Stops both players and releases the audio. Disposables are cleared before unbinding so
        // that pending poster or save callbacks do not reach unbound views.
        mVideoView.stopPlayback();
        if (audioPlayer != null) {
            audioPlayer.stop();
            audioPlayer.release();
            audioPlayer = null;
        }
        disposables.clear();
        unbinder.unbind();
        ShareProxy.getInstance().detach();
    }

    @Override public void onPause() {
        super.onPause();
        if (videoPrepared) {
            // The position is saved before pausing so that onResume can seek the video back; the
            // audio player resumes from its own paused position.
            seekPosition = mVideoView.getCurrentPosition();
            pausePlayback();
        }
    }

    @Override public void onResume() {
        super.onResume();
        if (videoPrepared) {
            mVideoView.seekTo(seekPosition);
            resumePlayback();
        }
    }

    @OnClick({R.id.layout_share_pic, R.id.layout_share_url, R.id.img_back}) public void onViewClicked(View view) {
        // The mode switches only set shareByPic and the selection state; nothing is shared until a
        // target is tapped.
        if (view.getId() == R.id.layout_share_pic) {
            shareByPic = true;
            mLayoutSharePic.setSelected(true);
            mLayoutShareUrl.setSelected(false);
        } else if (view.getId() == R.id.layout_share_url) {
            shareByPic = false;
            mLayoutSharePic.setSelected(false);
            mLayoutShareUrl.setSelected(true);
        } else if (view.getId() == R.id.img_back) {
            mActivity.finish();
        }
    }

    private void pausePlayback() {
        mVideoView.pause();
        if (audioPlayer != null) {
            audioPlayer.pause();
        }
    }

    private void resumePlayback() {
        mVideoView.start();
        if (audioPlayer != null) {
            audioPlayer.start();
        }
    }

    @Override public void showShareExtra(SecondStudyShareExtra extra) {
        // Kept for the later share, save and tracking calls.
        shareExtra = extra;
        isCourse = extra.isCourse;
        if (!isCourse) {
            // Courses get no separate audio, so audioPlayer stays null and the video starts alone
            // once prepared.
            loadAudio(extra.audioUrl);
        }
        // Setting the path starts video preparation, which leads to the onPrepared listener set in
        // initView.
        mVideoView.setVideoPath(extra.videoUrl);

        // The poster cover is loaded plain, while the background cover is center-cropped and
        // blurred.
        LoaderOptions createShareCoverOptions = new LoaderOptions();
        createShareCoverOptions.setUrl(extra.coverUrl);
        ImageLoader.getInstance().load(mImgCreateShareCover, createShareCoverOptions);
        LoaderOptions coverOptions = new LoaderOptions();
        coverOptions.setUrl(extra.coverUrl);
        coverOptions.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
            LoaderOptions.Transformation.BLUR});
        ImageLoader.getInstance().load(mImgCover, coverOptions);

        // The enum values are copied into an ArrayList because the list from Arrays.asList is
        // fixed-size, and remove on it would throw.
        final List<SecondStudyShareItem> data = new ArrayList<>(Arrays.asList(SecondStudyShareItem.values()));
        // DOWNLOAD is offered only when isMyDub is set.
        if (!shareExtra.isMyDub) {
            data.remove(SecondStudyShareItem.DOWNLOAD);
        }
        final CommonRecyclerAdapter<SecondStudyShareItem> adapter =
            new CommonRecyclerAdapter<SecondStudyShareItem>(data) {

                @Override public BaseViewHolder<SecondStudyShareItem> createItemViewHolder(int viewType) {
                    return new SecondStudyShareItemVH();
                }
            };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override public void onItemClick(View v, int position) {
                // DOWNLOAD goes straight to saveVideo; any other target shares either the poster
                // or the link, depending on shareByPic.
                selectedShareItem = adapter.getItem(position);
                if (selectedShareItem != null) {
                    if (selectedShareItem == SecondStudyShareItem.DOWNLOAD) {
                        saveVideo();
                    } else {
                        if (shareByPic) {
                            createSharePicture();
                        } else {
                            shareContent();
                        }
                    }
                }
            }
        });
        mRvShare.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mRvShare.setAdapter(adapter);

        // An empty subtitle leaves both the preview and poster text views as the layout defines
        // them.
        if (!TextUtils.isEmpty(extra.srtEn)) {
            mTvSrtEn.setText(extra.srtEn);
            mTvCreateShareSrtEn.setText(extra.srtEn);
        }
        if (!TextUtils.isEmpty(extra.srtZh)) {
            mTvSrtZh.setText(extra.srtZh);
            mTvCreateShareSrtZh.setText(extra.srtZh);
        }
        mTvCreateShareTitle.setText(extra.posterTitle);
        // VISIBLE keeps the poster laid out at its fixed size so it can be drawn later; alpha 0
        // hides it until then.
        mLayoutCreateShareRoot.setVisibility(View.VISIBLE);
        mLayoutCreateShareRoot.setAlpha(0);
    }

    /**
     * Only sets the source. Preparing waits until the video is ready. If setting the source
     * throws, the exception is printed and the audio player is released.
     */
    private void loadAudio(String url) {
        audioPlayer = new MediaPlayer();
        try {
            audioPlayer.setDataSource(url);
        } catch (IOException e) {
            e.printStackTrace();
            // After a failed source, audioPlayer is null, so onPrepared takes the video-only
            // branch.
            audioPlayer.release();
            audioPlayer = null;
        }
    }

    /**
     * Sets both channels to 0 when mute is true and to 1 otherwise. A player in an invalid state
     * throws IllegalStateException, which is logged instead of thrown on.
     */
    public void setPlayerMuted(MediaPlayer mediaPlayer, boolean mute) {
        try {
            if (mediaPlayer != null) {
                if (mute) {
                    mediaPlayer.setVolume(0f, 0f);
                } else {
                    mediaPlayer.setVolume(1f, 1f);
                }
            }
        } catch (IllegalStateException e) {
            FZLogger.error(e.toString());
        }
    }

    private void createSharePicture() {
        // After the first success the saved poster is reused directly.
        if (sharePicCreated) {
            shareContent();
        } else {
            // The poster layout is shown opaque while it is being rendered; both onSuccess and
            // onError set it to GONE afterwards.
            mLayoutCreateShareRoot.setAlpha(1);
            progressDialog.setMessage(getString(R.string.module_secondstudy_creating_picture));
            progressDialog.show();
            Single.create(new SingleOnSubscribe<Bitmap>() {
                @Override public void subscribe(SingleEmitter<Bitmap> emitter) throws Exception {
                    // subscribeOn places only this QR generation (for shareUrl, size 160) on a
                    // computation thread. The observeOn before the first flatMap moves setting the
                    // image, drawing and saving onto the main thread, which view access needs.
                    emitter.onSuccess(QRCodeUtil.createQRCode(shareExtra.shareUrl, 160));
                }
            }).observeOn(AndroidSchedulers.mainThread()).flatMap(new Function<Bitmap, SingleSource<Boolean>>() {
                @Override public SingleSource<Boolean> apply(Bitmap bitmap) {
                    // The QR image must be in place before the layout is drawn so that the poster
                    // includes it.
                    mImgCreateShareQcode.setImageBitmap(bitmap);
                    return Single.just(true);
                }
            }).flatMap(new Function<Boolean, SingleSource<Boolean>>() {
                @Override public SingleSource<Boolean> apply(Boolean aBoolean) throws Exception {
                    // 将分享布局绘制成图片并保存
                    Bitmap bitmap = Bitmap.createBitmap(750, 1334, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    mLayoutCreateShareRoot.draw(canvas);
                    // The poster is written to a fixed file name in the app's external files
                    // directory at quality 100, so each render replaces the previous one.
                    sharePicPath = new File(mActivity.getExternalFilesDir(null), "share_pic.jpg").getAbsolutePath();
                    FZUtils.saveBitmap(bitmap, sharePicPath, 100);
                    return Single.just(true);
                }
            }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Boolean>() {
                @Override public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override public void onSuccess(Boolean aBoolean) {
                    progressDialog.dismiss();
                    sharePicCreated = true;
                    mLayoutCreateShareRoot.setVisibility(View.GONE);
                    shareContent();
                }

                // sharePicCreated stays false on error, so the next tap tries to render again.
                @Override public void onError(Throwable e) {
                    e.printStackTrace();
                    mLayoutCreateShareRoot.setVisibility(View.GONE);
                    progressDialog.dismiss();
                }
            });
        }
    }

    private void saveVideo() {
        // The output file is named after dubId with an .mp4 extension, and the same path is shown
        // in the success toast.
        final String videoPath = new File(mActivity.getExternalFilesDir(null), shareExtra.dubId + ".mp4").getAbsolutePath();
        progressDialog.setMessage("正在保存视频...");
        progressDialog.show();
        // The video and audio URLs are merged on an io thread. onNext values are ignored; only
        // onComplete or onError close the dialog.
        DubService.Factory.getInstance()
            .getService()
            .mergeMp4Audio(shareExtra.videoUrl, shareExtra.audioUrl, videoPath)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<String>() {
                @Override public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override public void onNext(String s) {
                }

                @Override public void onError(Throwable e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                }

                @Override public void onComplete() {
                    progressDialog.dismiss();
                    Toast.makeText(mActivity, getString(R.string.module_secondstudy_save_video_success, videoPath), Toast.LENGTH_LONG)
                        .show();
                }
            });
    }

    private void shareContent() {
        ShareEntity shareEntity = new ShareEntity();
        // Moments (FRIENDS) gets only a summary, so its title stays null, and the share_title
        // tracked below is then null as well. Every other target sets both title and summary,
        // chosen by course, own dub or another user's dub.
        if (selectedShareItem == SecondStudyShareItem.FRIENDS) {
            if (isCourse) {
                shareEntity.summary = getString(R.string.module_secondstudy_share_course_wechat_circle_text, shareExtra.title);
            } else {
                if (shareExtra.isMyDub) {
                    shareEntity.summary = getString(R.string.module_secondstudy_share_my_dub_wechat_circle_text, shareExtra.score, shareExtra.title);
                } else {
                    shareEntity.summary = getString(R.string.module_secondstudy_share_other_dub_wechat_circle_text, shareExtra.nickname, shareExtra.title);
                }
            }
        } else {
            if (isCourse) {
                shareEntity.summary = getString(R.string.module_secondstudy_share_course_text, shareExtra.title);
                shareEntity.title = getString(R.string.module_secondstudy_share_course_title);
            } else {
                if (shareExtra.isMyDub) {
                    shareEntity.title = getString(R.string.module_secondstudy_share_my_dub_title, shareExtra.score);
                    shareEntity.summary = getString(R.string.module_secondstudy_share_my_dub_text, shareExtra.title);
                } else {
                    shareEntity.title = getString(R.string.module_secondstudy_share_other_dub_title, shareExtra.nickname);
                    shareEntity.summary = getString(R.string.module_secondstudy_share_other_dub_text, shareExtra.title);
                }
            }
        }
        // Picture shares point at the local poster file (type 1); link shares use the remote cover
        // (type 0). Both carry shareUrl as the target.
        if (shareByPic) {
            shareEntity.imageLocalUrl = sharePicPath;
            shareEntity.type = 1;
        } else {
            shareEntity.type = 0;
            shareEntity.imageUrl = shareExtra.coverUrl;
        }
        shareEntity.targetUrl = shareExtra.shareUrl;

        // -1 means no platform. Each share target maps to a fixed code, for example WECHAT to 3,
        // and DOWNLOAD saves instead and leaves -1, which skips tracking and sharing.
        int sharePlatform = -1;
        switch (selectedShareItem) {
            case QQ:
                sharePlatform = 1;
                break;
            case QZONE:
                sharePlatform = 2;
                break;
            case WECHAT:
                sharePlatform = 3;
                break;
            case FRIENDS:
                sharePlatform = 4;
                break;
            case WEIBO:
                sharePlatform = 5;
                break;
            case DOWNLOAD:
                saveVideo();
                break;
        }

        // The tracking event is sent before the share is launched, so it is recorded even if the
        // user cancels.
        if (sharePlatform >= 0) {
            Map<String, Object> sensorParams = new HashMap<>();
            sensorParams.put("is_seconds", true);
            sensorParams.put("video_classify", shareExtra.videoClassify);
            sensorParams.put("event_attribute", shareExtra.eventAttribute);
            sensorParams.put("video_difficulty", shareExtra.videoDifficulty);
            sensorParams.put("video_title", shareExtra.title);
            sensorParams.put("share_title", shareEntity.title);
            sensorParams.put("share_manner", getString(selectedShareItem.mTitle));
            // Courses are tracked by courseId. Dubs are tracked by dubId and classed by isOwnWork,
            // which is separate from the isMyDub flag used for the text.
            if (shareExtra.isCourse) {
                sensorParams.put("share_id", shareExtra.courseId);
                sensorParams.put("share_classify", "原视频");
            } else {
                if (shareExtra.isOwnWork) {
                    sensorParams.put("share_classify", "自己作品");
                } else {
                    sensorParams.put("share_classify", "他人作品");
                }
                sensorParams.put("share_id", shareExtra.dubId);
            }
            mTrackService.track("share", sensorParams);

            ShareProxy.getInstance().share(mActivity, sharePlatform, shareEntity, new ShareCallback() {
                @Override public void onSuccess() {
                    Toast.makeText(mActivity, R.string.module_secondstudy_share_success, Toast.LENGTH_SHORT).show();
                    if (!shareExtra.isCourse) {
                        // Reports the ordinal of selectedShareItem as it is when the callback
                        // runs, so reordering the SecondStudyShareItem constants changes the value
                        // sent. Courses are never reported.
                        presenter.requestShare(selectedShareItem.ordinal());
                    }
                }

                @Override public void onCancel() {
                    Toast.makeText(mActivity, R.string.module_secondstudy_share_cancel, Toast.LENGTH_SHORT).show();
                }

                @Override public void onError(String platformName, String message) {
                    Toast.makeText(mActivity, R.string.module_secondstudy_share_fail, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
