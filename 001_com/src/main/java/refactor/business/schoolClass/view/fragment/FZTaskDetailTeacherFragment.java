/*
 * Shows a teacher's view of one class assignment: completion and average-score rings, the most
 * frequent error words, outstanding dubbing works with their owners, the student list, and a
 * button that shares a class report to WeChat as a mini-program card. onCreateView binds the
 * views, creates the WeChat API and the presenter, and builds the adapters and listeners. Each
 * onResume asks the presenter for the task detail and the report detail, and results come back
 * through the contract's show* callbacks. Those callbacks fill taskDetail and reportParams, which
 * the star button and the share button read later, so showTaskDetail has to have run before either
 * button is used.
 */
package refactor.business.schoolClass.view.fragment;

import com.prilavex.peiyin.R;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welvonor.publicutils.ToastUtils;
import com.fz.lib.loginshare.Util;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.tankery.lib.circularseekbar.CircularSeekBar;

import refactor.business.FZAppConstants;
import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.schoolClass.contract.FZTaskDetailTeacherContract;
import refactor.business.schoolClass.model.bean.FZTaskReportDetail;
import refactor.business.schoolClass.model.bean.FZTeacherTaskDetail;
import refactor.business.schoolClass.presenter.FZTaskDetailTeacherPresenter;
import com.prilavex.peiyin.util.AppUtils;
import refactor.business.schoolClass.view.adapter.FZErrorWordsAdapter;
import refactor.business.schoolClass.view.adapter.FZStudentsTeacherAdapter;
import refactor.business.schoolClass.view.viewHolder.GreatShowOwnerVH;
import refactor.business.schoolClass.view.viewHolder.GreatShowVH;
import refactor.business.schoolClass.view.widget.FZSetClassStarDialog;
import refactor.common.base.FZBaseFragment;
import refactor.common.utils.FZAppUtils;
import refactor.service.net.FZDownloadManager;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * classId arrives only through this one-argument constructor and is not put in the fragment
 * arguments, so the lint check for a no-argument fragment constructor is suppressed.
 */
@SuppressLint("ValidFragment")
public class FZTaskDetailTeacherFragment extends FZBaseFragment<FZTaskDetailTeacherContract.IPresenter> implements FZTaskDetailTeacherContract.IView {
    /**
     * Static hook read by every PatchProxy.proxy call in this class. When a redirect reports
     * isSupported, the method skips its body and returns the redirect's result, or simply returns.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    /**
     * Completion ring whose max is the assignment's num and whose progress is finish_num. Like the
     * other bound views, it is usable only between bind and unbind.
     */
    @BindView(R.id.progress_finish)
    CircularSeekBar mProgressFinish;
    /**
     * Average ring with a fixed max of 100 and avg_score as its progress.
     */
    @BindView(R.id.progress_avarage)
    CircularSeekBar mProgressAvarage;
    @BindView(R.id.recyclerError)
    RecyclerView mRecyclerError;
    @BindView(R.id.recyclerStudent)
    RecyclerView mRecyclerStudent;
    @BindView(R.id.tvClassAverage)
    TextView mTvClassAverage;
    @BindView(R.id.tvEndTime)
    TextView mTvEndTime;
    @BindView(R.id.tvFinishNum)
    TextView mTvFinishNum;
    /**
     * Visible only when the report has five or more error words. Clicking it expands the preview
     * to the full list.
     */
    @BindView(R.id.tvErrorWordMore)
    TextView mTvErrorWordMore;
    /**
     * Visible only when more than six owners exist. Its listener is rebound on each
     * showGreatShowOwners call.
     */
    @BindView(R.id.tvGreatShowMore)
    TextView mTvGreatShowMore;
    @BindView(R.id.tvSelectClassStar)
    TextView mTvSelectClassStar;
    /**
     * Hidden when the task detail has no share_username.
     */
    @BindView(R.id.tvSendReport)
    TextView mTvSendReport;
    @BindView(R.id.rv_great_show)
    RecyclerView mRvGreatShow;
    @BindView(R.id.rv_great_show_owner)
    RecyclerView mRvGreatShowOwner;
    /**
     * Section holding the error words. It is hidden when the report has no words.
     */
    @BindView(R.id.layout_error_words)
    LinearLayout mLayoutErrorWords;


    /**
     * Shows either the first five entries of errorWords or all of them.
     */
    private FZErrorWordsAdapter errorWordsAdapter;
    /**
     * Receives the task detail and can switch into class-star selection mode.
     */
    private FZStudentsTeacherAdapter studentsAdapter;


    /**
     * Full copy of the report's words. It is cleared and refilled on each showReportDetail, so
     * repeated loads on resume don't pile up.
     */
    private List<FZTaskReportDetail.WordsBean> errorWords = new ArrayList<>();
    /**
     * Key for the presenter loads, both list adapters and the star submission. When it is empty,
     * onResume loads nothing.
     */
    private String classId;
    /**
     * Null until the first showTaskDetail. The star button and shareToWeChat dereference it.
     */
    private FZTeacherTaskDetail taskDetail;
    /**
     * Created lazily on the first showGreatShows call. Later calls only replace its items.
     */
    private CommonRecyclerAdapter<GreatShowVH.GreatShow> greatShowAdapter;
    private CommonRecyclerAdapter<GreatShowOwnerVH.GreatShowOwner> greatShowOwnerAdapter;
    /**
     * Created in onCreateView and used by every share path to send the request.
     */
    private IWXAPI wxApi;
    /**
     * Collects the analytics properties wrong_work, average_score, finish_homework and class_grade
     * from the two load callbacks. Keys are overwritten on reload, and the map is sent with the
     * send_class_report event.
     */
    private Map<String, Object> reportParams = new HashMap<>();


    public FZTaskDetailTeacherFragment(String classId) {
        this.classId = classId;
    }

    /**
     * Appends the current epoch milliseconds to the type. For example, "webpage" at 1234 ms gives
     * "webpage1234", and a null type gives just "1234".
     */
    private String createTransactionId(String type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 44822, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
        }
    }

    /**
     * Wires the three buttons once, from onCreateView. The click bodies use the adapters and
     * taskDetail at click time, not at wiring time.
     */
    private void bindClickListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44820, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mTvErrorWordMore.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // trackViewOnClick runs on both the redirected and the normal exit, so the click
                // is always reported to analytics.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 44835, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The button hides itself and the full word list replaces the five-item preview.
                FZTaskDetailTeacherFragment.this.mTvErrorWordMore.setVisibility(View.GONE);
                // errorWords is the full list, not the five-item subList passed in
                // showReportDetail.
                FZTaskDetailTeacherFragment.this.errorWordsAdapter.setWords(FZTaskDetailTeacherFragment.this.errorWords);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mTvSelectClassStar.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 44836, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The comparison needs taskDetail to be loaded. "0" puts the students list into
                // star-selection mode, "1" shows a toast saying the class star was already chosen,
                // and any other value does nothing.
                if (FZTaskDetailTeacherFragment.this.taskDetail.is_set_star.equals("0")) {
                    FZTaskDetailTeacherFragment.this.studentsAdapter.showSetStars();
                } else if (FZTaskDetailTeacherFragment.this.taskDetail.is_set_star.equals("1")) {
                    ToastUtils.show(FZTaskDetailTeacherFragment.this.getContext(), "该班级已经评选过班级之星了");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mTvSendReport.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 44837, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Checks that the WeChat package is installed before building a share. Otherwise a
                // toast asks the user to install WeChat first.
                if (AppUtils.isAppInstalled(FZTaskDetailTeacherFragment.this.mActivity, "com.tencent.mm")) {
                    FZTaskDetailTeacherFragment.this.shareToWeChat();
                } else {
                    ToastUtils.show(FZTaskDetailTeacherFragment.this.mActivity, "请先安装微信客户端");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Both lists use a LinearLayoutManager whose canScrollVertically returns false, so neither
     * list scrolls vertically on its own.
     */
    private void initRecyclerViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44819, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Built before the report arrives. showReportDetail later fills it through setWords.
        this.errorWordsAdapter = new FZErrorWordsAdapter(classId, this.mActivity);
        this.mRecyclerError.setLayoutManager(new LinearLayoutManager(getContext()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public boolean canScrollVertically() {
                return false;
            }
        });
        this.mRecyclerError.setAdapter(this.errorWordsAdapter);

        // The students adapter is handed this fragment itself along with classId.
        this.studentsAdapter = new FZStudentsTeacherAdapter(this, classId);
        this.mRecyclerStudent.setLayoutManager(new LinearLayoutManager(getContext()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public boolean canScrollVertically() {
                return false;
            }
        });
        this.mRecyclerStudent.setAdapter(this.studentsAdapter);
    }


    /**
     * Builds a mini-program message whose userName and path come from taskDetail, with share_desc
     * as both the title and the description. The thumbnail comes from a bundled resource when
     * share_pic is empty, from the downloaded file when the download succeeds, or from the same
     * resource when the download fails. Each path scales the image to 150x150, compresses it into
     * thumbData and sends it to the timeline scene.
     */
    private void shareToWeChat() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44821, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Logged before any image work, so the event is recorded even if the download or the send
        // later fails.
        FZSensorsTrack.trackEventWithPairs("send_class_report", this.reportParams);
        WXMiniProgramObject object = new WXMiniProgramObject();
        object.webpageUrl = "http://www.qq.com";
        object.userName = this.taskDetail.share_username;
        object.path = this.taskDetail.share_path;
        WXMediaMessage message = new WXMediaMessage(object);
        message.title = this.taskDetail.share_desc;
        message.description = this.taskDetail.share_desc;


        // With no share_pic the send happens synchronously, and the return keeps the download from
        // starting.
        if (TextUtils.isEmpty(this.taskDetail.share_pic)) {
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), 2131624143);
            Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
            // The source bitmap is recycled once the scaled copy has been made from it.
            thumb.recycle();
            message.thumbData = Util.compressBitmap(thumbBmp, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = createTransactionId("webpage");
            req.message = message;
            // WXSceneTimeline posts to the user's Moments timeline rather than to a single chat.
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            wxApi.sendReq(req);
            return;
        }

        // The message is captured by the callback and finished only when the download completes or
        // fails, so the share is sent asynchronously.
        FZDownloadManager.startDownload(this.taskDetail.share_pic, FZAppConstants.DOWNLOAD_DIR, false, new FZDownloadManager.DownloadCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Decodes the downloaded file at path and follows the same scale, recycle, compress
            // and send steps as the synchronous branch.
            public void onComplete(String path) {
                if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 44839, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                Bitmap thumb = BitmapFactory.decodeFile(path);
                Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
                thumb.recycle();
                message.thumbData = Util.compressBitmap(thumbBmp, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = FZTaskDetailTeacherFragment.this.createTransactionId("webpage");
                req.message = message;
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                FZTaskDetailTeacherFragment.this.wxApi.sendReq(req);
            }

            // Pause and progress events are ignored, and no progress is shown while the image
            // downloads.
            public void onPause() {
            }

            public void onProcess(long process, long total) {
            }

            // Falls back to the bundled resource, so a failed download still produces a share.
            public void onError(Throwable error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 44838, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                Bitmap thumb = BitmapFactory.decodeResource(FZTaskDetailTeacherFragment.this.getResources(), 2131624143);
                Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
                thumb.recycle();
                message.thumbData = Util.compressBitmap(thumbBmp, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = FZTaskDetailTeacherFragment.this.createTransactionId("webpage");
                req.message = message;
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                FZTaskDetailTeacherFragment.this.wxApi.sendReq(req);
            }
        });
    }

    /**
     * The first call builds the adapter, a horizontal layout with GreatShowItemDecoration, and the
     * click listener. Later calls only hand the new list to setItems. A click selects one work,
     * refreshes the row, and shows that work's owners through showGreatShowOwners.
     */
    @Override // refactor.business.schoolClass.contract.FZTaskDetailTeacherContract.IView
    public void showGreatShows(final List<GreatShowVH.GreatShow> greatShows) {
        if (PatchProxy.proxy(new Object[]{greatShows}, this, changeQuickRedirect, false, 44828, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        } else if (this.greatShowAdapter == null) {
            this.greatShowAdapter = new CommonRecyclerAdapter<GreatShowVH.GreatShow>(greatShows) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<GreatShowVH.GreatShow> createItemViewHolder(int position) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 44841, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    return result.isSupported ? (BaseViewHolder) result.result : new GreatShowVH();
                }
            };
            this.mRvGreatShow.addItemDecoration(new GreatShowItemDecoration());
            // Orientation 0 is horizontal, and the layout is not reversed.
            this.mRvGreatShow.setLayoutManager(new LinearLayoutManager(this.mActivity, 0, false));
            this.mRvGreatShow.setAdapter(this.greatShowAdapter);
            this.greatShowAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.pelbelor.commonadapter.CommonRecyclerAdapter.OnItemClickListener
                public void onItemClick(View v, int position) {
                    if (PatchProxy.proxy(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 44842, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Single selection: clicking position 2 of four items sets the flags to false,
                    // false, true, false before notifyDataSetChanged redraws them.
                    for (int i = 0; i < greatShows.size(); i++) {
                        greatShows.get(i).setSelected(i == position);
                    }
                    FZTaskDetailTeacherFragment.this.greatShowAdapter.notifyDataSetChanged();
                    GreatShowVH.GreatShow item = FZTaskDetailTeacherFragment.this.greatShowAdapter.getItem(position);
                    if (item != null) {
                        FZTaskDetailTeacherFragment.this.showGreatShowOwners(item.getList());
                        // is_browse false marks a click on a work, and the owner-row click below
                        // sends true.
                        FZSensorsTrack.trackEventWithPriceFields("outstanding_works_click", "is_browse", false);
                    }
                }
            });
        } else {
            this.greatShowAdapter.setItems(greatShows);
        }
    }

    /**
     * Shows at most six owners at first. With nine owners, the adapter starts with subList(0, 6),
     * the more button is shown, and clicking it sets all nine and hides the button. With six or
     * fewer, the button is hidden.
     */
    @Override // refactor.business.schoolClass.contract.FZTaskDetailTeacherContract.IView
    public void showGreatShowOwners(final List<GreatShowOwnerVH.GreatShowOwner> greatShowOwners) {
        if (PatchProxy.proxy(new Object[]{greatShowOwners}, this, changeQuickRedirect, false, 44829, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (greatShowOwners.size() > 6) {
            this.mTvGreatShowMore.setVisibility(View.VISIBLE);
            // Captured by this call's listener, so the more button always expands the list from
            // the latest call.
            final List<GreatShowOwnerVH.GreatShowOwner> owners = greatShowOwners;
            this.mTvGreatShowMore.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 44832, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    FZTaskDetailTeacherFragment.this.greatShowOwnerAdapter.setItems(owners);
                    FZTaskDetailTeacherFragment.this.mTvGreatShowMore.setVisibility(View.GONE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            this.mTvGreatShowMore.setVisibility(View.GONE);
        }
        // Only the first call creates the adapter, listener and layout manager, and it applies the
        // six-item cap. Later calls pass the whole list to setItems.
        if (this.greatShowOwnerAdapter == null) {
            this.greatShowOwnerAdapter = new CommonRecyclerAdapter<GreatShowOwnerVH.GreatShowOwner>(greatShowOwners.size() > 6 ? greatShowOwners.subList(0, 6) : greatShowOwners) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<GreatShowOwnerVH.GreatShowOwner> createItemViewHolder(int position) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 44833, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    return result.isSupported ? (BaseViewHolder) result.result : new GreatShowOwnerVH();
                }
            };
            this.greatShowOwnerAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.pelbelor.commonadapter.CommonRecyclerAdapter.OnItemClickListener
                public void onItemClick(View v, int position) {
                    if (PatchProxy.proxy(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 44834, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Only positions above 0 open a show, so a click on the row at index 0 does
                    // nothing.
                    if (position > 0) {
                        GreatShowOwnerVH.GreatShowOwner owner = FZTaskDetailTeacherFragment.this.greatShowOwnerAdapter.getItem(position);
                        if (owner != null) {
                            // getShowId must be a decimal integer string, or Integer.parseInt
                            // throws NumberFormatException.
                            FZTaskDetailTeacherFragment.this.startActivity(FZShowDubActivity.newIntent(Integer.parseInt(owner.getShowId())));
                            FZSensorsTrack.trackEventWithPriceFields("outstanding_works_click", "is_browse", true);
                        }
                    }
                }
            });
            this.mRvGreatShowOwner.setLayoutManager(new LinearLayoutManager(this.mActivity));
            this.mRvGreatShowOwner.setAdapter(this.greatShowOwnerAdapter);
            return;
        }
        this.greatShowOwnerAdapter.setItems(greatShowOwners);
    }

    /**
     * Gives the first horizontal item a 10dp left margin, and every item a 1dp right gap, with no
     * vertical offsets. At a density of 2, the first item gets 20px on the left and 2px on the
     * right.
     */
    public class GreatShowItemDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect changeQuickRedirect;

        private GreatShowItemDecoration() {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 44843, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                return;
            }
            // The super call is kept, but outRect.set below overwrites all four sides.
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.set(FZUtils.dpToPx(parent.getContext(), 10), 0, FZUtils.dpToPx(parent.getContext(), 1), 0);
            } else {
                outRect.set(0, 0, FZUtils.dpToPx(parent.getContext(), 1), 0);
            }
        }
    }

    /**
     * The order matters: views must be bound before initRecyclerViews and bindClickListeners use
     * them, and the presenter must be set before onResume calls mPresenter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 44818, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Inflated without attaching to container, because the framework attaches the returned
        // root.
        View root = inflater.inflate(2131493943, container, false);
        this.unbinder = ButterKnife.bind(this, root);
        this.wxApi = WXAPIFactory.createWXAPI(this.mActivity, "YOUR_WECHAT_APP_ID");
        setPresenter(new FZTaskDetailTeacherPresenter(this, this.classId));
        initRecyclerViews();
        bindClickListeners();
        return root;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44824, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Unbinding clears the ButterKnife-bound view fields, so view access is valid only before
        // this point.
        this.unbinder.unbind();
    }

    /**
     * Reloads both the task detail and the report on every resume, so returning from another
     * screen refreshes the data.
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44823, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        if (!TextUtils.isEmpty(this.classId)) {
            this.mPresenter.loadTeacherTaskDetail(this.classId);
            this.mPresenter.loadReportDetail(this.classId);
        }
    }

    /**
     * With null or empty words, the section is hidden and wrong_work is left unchanged. With eight
     * words, the first five are shown, the more button appears and wrong_work becomes "8". With
     * three words, all three are shown and the button is hidden.
     */
    @Override // refactor.business.schoolClass.contract.FZTaskDetailTeacherContract.IView
    public void showReportDetail(FZTaskReportDetail reportDetail) {
        if (PatchProxy.proxy(new Object[]{reportDetail}, this, changeQuickRedirect, false, 44825, new Class[]{FZTaskReportDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        List<FZTaskReportDetail.WordsBean> words = reportDetail.words;
        if (words == null || words.size() <= 0) {
            this.mLayoutErrorWords.setVisibility(View.GONE);
            return;
        }
        this.mLayoutErrorWords.setVisibility(View.VISIBLE);
        this.errorWords.clear();
        this.errorWords.addAll(reportDetail.words);
        // Exactly five words takes the subList branch, so the more button is visible even though
        // the preview already holds every word.
        if (this.errorWords.size() < 5) {
            this.errorWordsAdapter.setWords(this.errorWords);
            this.mTvErrorWordMore.setVisibility(View.GONE);
        } else {
            this.errorWordsAdapter.setWords(this.errorWords.subList(0, 5));
            this.mTvErrorWordMore.setVisibility(View.VISIBLE);
        }
        this.reportParams.put("wrong_work", reportDetail.words.size() + "");
    }

    /**
     * Stores the detail for later clicks, fills the end time, the counts and both rings, records
     * three analytics fields, passes the detail to the students adapter, and toggles the send
     * button.
     */
    @Override // refactor.business.schoolClass.contract.FZTaskDetailTeacherContract.IView
    public void showTaskDetail(FZTeacherTaskDetail taskDetail2) {
        if (PatchProxy.proxy(new Object[]{taskDetail2}, this, changeQuickRedirect, false, 44826, new Class[]{FZTeacherTaskDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        this.taskDetail = taskDetail2;
        // Uses a pattern with literal year, month and day characters and a 24-hour time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault());
        // finish_time goes through FZAppUtils.scaleToThirteenDigits before it is used as Date
        // milliseconds.
        Date finishDate = new Date(FZAppUtils.scaleToThirteenDigits(taskDetail2.finish_time));
        this.mTvEndTime.setText(format.format(finishDate));
        // Shown as finished over total, for example "12/30".
        this.mTvFinishNum.setText(taskDetail2.finish_num + "/" + taskDetail2.num);
        TextView textView = this.mTvClassAverage;
        StringBuilder sb = new StringBuilder();
        // A negative avg_score is displayed as "--", while any other value is shown as the plain
        // number.
        sb.append(taskDetail2.avg_score < 0 ? "--" : Integer.valueOf(taskDetail2.avg_score));
        sb.append("");
        textView.setText(sb.toString());
        this.mProgressFinish.setMax((float) taskDetail2.num);
        this.mProgressFinish.setProgress((float) taskDetail2.finish_num);
        // Both rings are disabled and not clickable, so they serve only as indicators.
        this.mProgressFinish.setEnabled(false);
        this.mProgressFinish.setClickable(false);
        this.mProgressAvarage.setMax(100.0f);
        this.mProgressAvarage.setProgress((float) taskDetail2.avg_score);
        this.mProgressAvarage.setEnabled(false);
        this.mProgressAvarage.setClickable(false);
        // Completion percent rounded by DecimalFormat("0"). For example, 12 of 30 gives 40.0 and
        // "40%", and 2 of 3 gives 66.67 and "67%".
        String progress = new DecimalFormat("0").format(((double) taskDetail2.finish_num) * 100 / ((double) taskDetail2.num)) + "%";
        this.reportParams.put("average_score", taskDetail2.avg_score + "");
        this.reportParams.put("finish_homework", progress);
        // group_id is recorded as class_grade.
        this.reportParams.put("class_grade", taskDetail2.group_id);
        this.studentsAdapter.setTaskDetail(taskDetail2);

        // The button is shown only when share_username exists, because shareToWeChat uses that
        // value as the mini program's userName.
        if (TextUtils.isEmpty(taskDetail2.share_username)) {
            this.mTvSendReport.setVisibility(View.GONE);
        } else {
            this.mTvSendReport.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the class-star dialog for one student. Confirm submits classId, the current user's uid
     * as a string and the student's uid through the presenter, then dismisses the dialog.
     */
    @Override // refactor.business.schoolClass.contract.FZTaskDetailTeacherContract.IView
    public void showStudentStarDialog(final FZTeacherTaskDetail.FZStudentInfo studentInfo) {
        if (PatchProxy.proxy(new Object[]{studentInfo}, this, changeQuickRedirect, false, 44827, new Class[]{FZTeacherTaskDetail.FZStudentInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        final FZSetClassStarDialog dialog = new FZSetClassStarDialog(this.mActivity);
        dialog.show();
        dialog.setOnConfirmListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 44840, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The uid is turned into a String by concatenation before it is passed to
                // submitTask.
                FZTaskDetailTeacherFragment.this.mPresenter.submitTask(FZTaskDetailTeacherFragment.this.classId, FZTaskDetailTeacherFragment.this.getUser().uid + "", studentInfo.uid);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
