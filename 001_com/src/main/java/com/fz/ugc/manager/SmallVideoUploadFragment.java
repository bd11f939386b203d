/*
 * Runs the small-video publish form. It takes a frame of the video at videoPath as the cover and
 * lets the user set a title, a two-level video attribute, tags and an optional activity. It then
 * hands everything to the presenter, either as a draft or as a final submission. Starting values
 * come from the host intent extras path, id and from; an id makes onViewCreated ask the presenter
 * for the stored item, which returns through showDetail. Cover, tag and activity choices come back
 * through onActivityResult under request codes 1000, 100 and 2000. A submission passes
 * checkAndConfirm and confirmDialog, and this class's onConfirm then writes the cover and calls
 * submit.
 */
package com.fz.ugc.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.imageloader.With;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.ugc.R;
import com.fz.ugc.base.FZBaseFragment;
import com.fz.ugc.contract.UGCSmallVideoUploadContract;
import com.fz.ugc.ependenced.UGCDependence;
import com.fz.ugc.model.UGCModel;
import com.fz.ugc.model.bean.NatureListBean;
import com.fz.ugc.model.bean.UGCBoxDetailBean;
import com.fz.ugc.presenter.UGCSmallVideoUploadPresenter;
import com.fz.ugc.util.FZUtils;
import com.fz.ugc.videoselect.preview.VPreViewActivity;
import com.hjq.toast.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmallVideoUploadFragment extends FZBaseFragment<UGCSmallVideoUploadContract.Presenter>
        implements UGCSmallVideoUploadContract.View, View.OnClickListener, SimpleDialog.OnDialogClickListener {

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    /**
     * Used by the agreement click to open the agreement page. It is filled by injection during
     * onCreate.
     */
    @Autowired(name = "/dependenceUgc/Ugc")
    UGCDependence mUGCDependence;

    EditText titleEdit;
    ImageView coverView;
    TextView selectCoverView;
    TextView agreementView;

    LinearLayout natureTagLayout;
    TextView natureTagsView;
    LinearLayout videoTagLayout;
    LinearLayout videoTagsLayout;
    LinearLayout activityLayout;
    TextView activityNameView;
    ImageView activityDeleteView;
    TextView saveButton;
    TextView submitButton;

    LayoutInflater inflater;
    /**
     * The current cover: the video frame at first, later a picked or downloaded image.
     * saveCoverImage writes whatever it holds to coverPath.
     */
    Bitmap coverBitmap;
    String coverPath;
    String videoPath;
    String videoTitle;
    /**
     * One comma-separated string, as returned by the tag screen or the stored detail. It is passed
     * unchanged to both save and submit.
     */
    String tags;
    String draftId;  // 草稿id
    String unpassedId; // 未通过的id
    String activityId; // 参与活动id
    SimpleDialog confirmDialog;
    SimpleDialog expiredDialog;
    String sourceId; // 草稿id／未通过id
    /**
     * Read from the "from" extra: 1 makes sourceId the draft id, 2 makes it the unpassed id, and
     * any other value leaves both null.
     */
    int fromType;

    /**
     * Indices of the last attribute pick. Both are 0 until the first pick, so the picker first
     * opens at the first parent and child.
     */
    private int pickerOption1;
    private int pickerOption2;
    private OptionsPickerView pickerView;

    /**
     * Set only by the picker callback. childNatureId stays null when the chosen parent has no
     * children.
     */
    private String natureId;
    private String childNatureId;
    private String natureTitle;
    private String childNatureTitle;
    /**
     * Starts as the editing source. onCreate changes it for drafts and unpassed items, and
     * trackClickLocation puts it into each click's parameters.
     */
    String pageFrom = "剪辑视频";

    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // Hides the keyboard only when the input method reports an active view.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    private void showTags() {
        // Null or empty tags return early and leave any tag views already shown in place.
        if (TextUtils.isEmpty(tags)) return;
        // For example, "a,b,c" splits into three entries, and each one becomes an inflated tag
        // view. The layout is emptied first, so repeat calls never duplicate tags.
        String[] tagArray = tags.split(",");
        videoTagsLayout.removeAllViews();
        TextView textView;
        for (String tag : tagArray) {
            textView = (TextView) inflater.inflate(R.layout.module_ugc_tag_view, videoTagsLayout, false);
            textView.setText(tag);
            videoTagsLayout.addView(textView);
        }
    }

    private void saveCoverImage() {
        // An old file at the cover path is deleted first, so the bitmap is always written fresh.
        coverPath = FZUtils.getCoverPath(getContext());
        File out = new File(coverPath);
        if (out.exists()) {
            out.delete();
        }
        try {
            // With no cover at all, the empty placeholder image is written, so a file still exists
            // at coverPath.
            if(coverBitmap == null) {
                coverBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.module_ugc_img_empty);
            }
            com.fz.lib.utils.FZUtils.saveBitmap(coverBitmap, coverPath, 100);
        } catch (IOException e) {
            // A failed write is only printed. coverPath stays set, and callers pass it on
            // regardless.
            e.printStackTrace();
        }
    }


    /**
     * Used by the draft path only. The submit path reads the title in checkAndConfirm and writes
     * the cover in onConfirm instead.
     */
    private void prepareUploadData() {
        saveCoverImage();
        videoTitle = titleEdit.getText().toString();
    }

    public static SmallVideoUploadFragment newInstance() {
        return new SmallVideoUploadFragment();
    }

    private void setActivity(String id, String title) {
        // An id of "0" means no activity: the name is cleared and the delete icon hidden. Any
        // other id, null included, shows the title with a delete icon. activityId takes the id in
        // both cases and is sent with both save and submit.
        if("0".equals(id)) {
            activityNameView.setText("");
            activityDeleteView.setVisibility(View.GONE);
            activityId = id;
        }else {
            activityNameView.setText(title);
            activityDeleteView.setVisibility(View.VISIBLE);
            activityId = id;
        }
    }


    @Override
    public void onSaveSuccess() {
        finish();
    }

    @Override
    public void showActivityExpired() {
        expiredDialog.show();
    }

    public void trackClickLocation(String location) {
        Map<String, String> params = new HashMap<>();
        params.put("page_from", pageFrom);
        params.put("click_location", location);
    }

    public void trackPageFrom(String pageFrom) {
        Map<String, String> params = new HashMap<>();
        params.put("page_from", pageFrom);
    }

    @Override
    public void showNatureList(List<NatureListBean> data) {
        // The picker and its option lists are built on the first call only. Later calls show the
        // same picker with the lists and the data list captured at that first call.
        if (pickerView == null) {
            pickerView = new OptionsPickerBuilder(getContext(), (options1, options2, options3, v) -> {
                pickerOption1 = options1;
                pickerOption2 = options2;
                // options2 is used only when the parent has children; otherwise childNatureId
                // is cleared.
                NatureListBean parent = data.get(options1);
                NatureListBean.Child child = null;
                childNatureId = null;
                if (com.fz.lib.utils.FZUtils.isNotEmpty(parent.child_list)) {
                    child = parent.child_list.get(options2);
                    childNatureId = child.id;
                }
                // Example: picking parent "A" with child "B" shows "A,B". A parent without
                // children shows "A,", so the text is never empty once a pick is made, which is
                // what checkAndConfirm tests.
                natureId = parent.id;
                natureTitle = com.fz.lib.utils.FZUtils.isEmpty(parent.title) ? "" : parent.title;
                childNatureTitle = child == null || com.fz.lib.utils.FZUtils.isEmpty(child.title) ? "" : child.title;
                natureTagsView.setText(String.format("%s,%s", natureTitle, childNatureTitle));
            }).setTitleText("选择视频属性")
                    .setContentTextSize(20)
                    .setSubmitColor(Color.parseColor("#2ACF6F"))
                    .setCancelColor(Color.parseColor("#2ACF6F"))
                    .setTextColorCenter(Color.parseColor("#2ACF6F"))
                    .setSelectOptions(pickerOption1, pickerOption2)
                    .setOutSideCancelable(true)
                    .isDialog(false).build();

            // The second-level lists are added in parent order, so options2Items.get(i) lines up
            // with data.get(i) and with the callback's options1 index.
            List<String> options1Items = new ArrayList<>();
            List<List<String>> options2Items = new ArrayList<>();
            for (NatureListBean bean : data) {
                options1Items.add(bean.title);
                List<String> s = new ArrayList<>();
                for (NatureListBean.Child child : bean.child_list) {
                    s.add(child.title);
                }
                options2Items.add(s);
            }
            pickerView.setPicker(options1Items, options2Items);
            // The bottom padding equals the navigation bar height, so the picker sits above the
            // bar. It is 0 when no bar is detected.
            pickerView.getDialogContainerLayout().setPadding(0, 0, 0, getNavigationBarHeight(getActivity()));
        }

        pickerView.show();
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are read, and each branch expects the result intent to carry its
        // extras.
        if (resultCode == Activity.RESULT_OK) {
            // 100 pairs with the tag screen, 1000 with the cover picker and 2000 with the activity
            // picker, as started in onClick.
            if (requestCode == 100) {
                tags = data.getStringExtra("tags");
                showTags();
            } else if (requestCode == 1000) {
                String videoCoverPath = data.getStringExtra("sPath");
                // The picked cover replaces the bitmap that saveCoverImage later writes. If
                // decodeFile cannot decode the path it returns null, and the placeholder image is
                // written instead.
                coverBitmap = BitmapFactory.decodeFile(videoCoverPath);
                coverView.setImageBitmap(coverBitmap);
            } else if (requestCode == 2000) {
                String id = data.getStringExtra("id");
                String title = data.getStringExtra("title");
                setActivity(id, title);

            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Views are matched by identity against the fields set in onCreateView, and each click
        // takes one branch. The analytics call at the end runs for every click.
        if (v == agreementView) {
            mUGCDependence.openAgreement(getContext());
        }else if (v == natureTagLayout) {
            hideKeyboard(natureTagLayout);
            // The nature list comes back through showNatureList, which builds or shows the picker.
            presenter.loadNatureList();
        } else if (v == videoTagLayout || v == videoTagsLayout) {
            Intent intent = new Intent(getContext(), VideoTagActivity.class);
            intent.putExtra("tags", tags);
            startActivityForResult(intent, 100);
        } else if (coverView == v) { // cover
            // The preview is started without a request code, so nothing comes back from it.
            Intent intent = new Intent(getContext(), VPreViewActivity.class);
            intent.putExtra("path", videoPath);
            startActivity(intent);

        } else if (selectCoverView == v) {
            trackClickLocation("修改封面");
            Intent intent = new Intent(getContext(), CoverSelectActivity.class);
            intent.putExtra("from", 1);
            intent.putExtra("path", videoPath);
            startActivityForResult(intent, 1000);

        } else if (activityLayout == v) {
            Intent intent = new Intent(getContext(), UGCSelectActivity.class);
            intent.putExtra("creativeType", "miniCourse");
            startActivityForResult(intent, 2000);
        } else if (activityDeleteView == v) {
            // Clearing uses the "0" id that setActivity treats as no activity.
            setActivity("0", "");
        } else if (saveButton == v) {
            // The save button stores a draft without any checks. The submit button goes through
            // checkAndConfirm and the confirmation dialog.
            submitVideo();
        } else if (submitButton == v) {
            checkAndConfirm();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Writes the cover and reads the title first, then saves a draft with the current fields.
     * draftId or unpassedId links the draft to its source item, and the other parameters are
     * passed as null.
     */
    public void submitVideo() {
        prepareUploadData();
        presenter.saveDraft(videoPath, coverPath, videoTitle, null, null, tags, null, null, null, null, null, draftId, unpassedId, null, activityId);
    }

    public void checkAndConfirm() {
        // Checks run in this order and stop at the first failure with a toast: the attribute text,
        // then the title, then the tags. Only when all three pass is the confirmation shown; its
        // confirm reaches onConfirm below.
        if (com.fz.lib.utils.FZUtils.isEmpty(natureTagsView.getText().toString())) {
            ToastUtils.show("视频属性不可为空");
            return;
        }
        // The title is stored here because onConfirm submits videoTitle without reading the field
        // again.
        videoTitle = titleEdit.getText().toString();
        if (TextUtils.isEmpty(videoTitle)) {
            ToastUtils.show("视频标题不可为空");
            return;
        }

        if (TextUtils.isEmpty(tags)) {
            ToastUtils.show("视频标签不可为空");
            return;
        }
        confirmDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Router.getInstance().inject(this);

        // The host intent supplies the video path, an optional source id and a source type. A
        // missing "from" extra counts as 0.
        videoPath = getActivity().getIntent().getStringExtra("path");
        sourceId = getActivity().getIntent().getStringExtra("id");
        fromType = getActivity().getIntent().getIntExtra("from", 0);
        // The constructed presenter is not kept in this method. Later calls go through the
        // inherited presenter field.
        new UGCSmallVideoUploadPresenter(this, new UGCModel());

        confirmDialog = new SimpleDialog(getContext());
        confirmDialog.setMessage("该视频为配音学习内容，请严格保证内容的准确性，是否继续提交");
        // The fragment itself listens to this dialog, so its onConfirm and onCancel handle the
        // submit choice.
        confirmDialog.setDialogClickListener(this);
        confirmDialog.setCancelText("再检查");
        confirmDialog.setConfirmText("提交");
        expiredDialog = new SimpleDialog(getContext());
        expiredDialog.setMessage("您选择的活动已过期，是否重新选择新的活动");
        expiredDialog.setDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onConfirm(View v) {
                // Confirming clears the expired activity so another can be chosen; cancelling
                // keeps it.
                setActivity("0", "");
            }

            @Override
            public void onCancel(View v) {

            }
        });
        expiredDialog.setCancelText("否");
        expiredDialog.setConfirmText("是");

        // Every fromType other than 0, 2 included, is tracked as coming from the drafts box.
        if (fromType == 0) {
            trackPageFrom("编辑字幕");
        } else {
            trackPageFrom("草稿箱");
        }

        // Type 2 stores the id as unpassedId and type 1 as draftId. Any other type leaves both
        // null for save and submit.
        if (fromType == 2) {
            unpassedId = sourceId;
            pageFrom = "未通过";
        } else if (fromType == 1) {
            draftId = sourceId;
            pageFrom = "草稿箱";
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.module_ugc_fragment_small_video_upload, container, false);
        coverView = (ImageView) root.findViewById(R.id.iv_cover);
        selectCoverView = (TextView) root.findViewById(R.id.tv_select_cover);
        agreementView = (TextView) root.findViewById(R.id.tv_agreement);
        natureTagLayout = (LinearLayout)root.findViewById(R.id.ll_nature_tag);
        natureTagsView = (TextView)root.findViewById(R.id.tv_nature_tags);
        videoTagLayout = (LinearLayout) root.findViewById(R.id.ll_video_tag);
        videoTagsLayout = (LinearLayout) root.findViewById(R.id.ll_video_tags);
        titleEdit = (EditText)root.findViewById(R.id.et_video_title);
        activityLayout = (LinearLayout)root.findViewById(R.id.ll_activity);
        activityNameView =  (TextView)root.findViewById(R.id.tv_activity_name);
        activityDeleteView =  (ImageView)root.findViewById(R.id.iv_activity_delete);
        saveButton = (TextView)root.findViewById(R.id.tv_save);
        submitButton = (TextView) root.findViewById(R.id.tv_submit);
        
        coverView.setOnClickListener(this);
        selectCoverView.setOnClickListener(this);
        natureTagLayout.setOnClickListener(this);
        videoTagLayout.setOnClickListener(this);
        videoTagsLayout.setOnClickListener(this);
        agreementView.setOnClickListener(this);
        activityLayout.setOnClickListener(this);
        activityDeleteView.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // showTags later uses this inflater for the tag views.
        this.inflater = LayoutInflater.from(getActivity());
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard is hidden 200 ms after resuming. The null check covers the fragment being
        // detached within that time.
        titleEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if(imm != null) {
                    imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        }, 200);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            super.onViewCreated(view, savedInstanceState);
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(videoPath);
            // A negative time asks the retriever for a representative frame, taken at the nearest
            // sync frame, which becomes the first cover.
            coverBitmap = mmr.getFrameAtTime(-1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            coverView.setImageBitmap(coverBitmap);
            mmr.release();

            // With a source id, the stored item is loaded and applied in showDetail; the id must
            // be numeric for parseInt. Without one, the activity last tapped in the activity list,
            // kept in UGCJoinActivity's static fields, is preselected.
            if (sourceId != null) {
                presenter.loadDetail(Integer.parseInt(sourceId), fromType);
            } else {
                setActivity(UGCJoinActivity.resultCode, UGCJoinActivity.resultMessage);
            }
        } catch (Throwable thrown) {
            // Whatever was thrown leaves this method as the original throwable, not wrapped.
            throw sneakyThrow(thrown);
        }

    }

    @Override
    public void onSubmitSuccess() {
        finish();
    }

    public static int getNavigationBarHeight(Activity activity) {
        // Returns 0 unless the system dimension exists and a navigation bar is detected. In that
        // case it returns the dimension's pixel size.
        int navigationBarHeight = 0;
        Resources rs = activity.getResources();
        int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
        if (id > 0 && hasNavigationBar(activity)) {
            navigationBarHeight = rs.getDimensionPixelSize(id);
        }
        return navigationBarHeight;
    }

    /**
     * 检查是否存在虚拟按键栏
     */
    public static boolean hasNavigationBar(Activity activity) {
        boolean hasNaviBar = false;
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();

        // 获取整个屏幕的高度
        int realHeight = 0;
        int realWidth = 0;
        // Below API 17 the real size is never read and stays 0.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(dm);
            realHeight = dm.heightPixels;
            realWidth = dm.widthPixels;
        }

        // 获取屏幕的高度
        DisplayMetrics dmReal = new DisplayMetrics();
        display.getMetrics(dmReal);
        int showHeight = dmReal.heightPixels;
        int showWidth = dmReal.widthPixels;

        // 2个高度相同，说明屏幕底部没有按键栏
        if((realWidth - showWidth) > 0 || (realHeight - showHeight) > 0) {
            hasNaviBar = true;
        }

        return hasNaviBar;
    }

    @Override
    public void showDetail(UGCBoxDetailBean videoDetail) {
        // With no picture url, the video frame taken in onViewCreated remains the cover.
        if (!TextUtils.isEmpty(videoDetail.pic)) {
            ImageLoader loader = ImageLoader.getInstance();
            LoaderOptions options = new LoaderOptions();
            // The placeholder and the error image are given a colour resource id.
            options.setPlaceholderResId(R.color.c7);
            options.setErrorResId(R.color.c7);
            options.setUrl(videoDetail.pic);
            loader.load(coverView, options);
            // The saved cover, not the video's frame, is what a save or submit writes again.
            loader.download(new With(mActivity.getApplicationContext()), videoDetail.pic,
                    file -> coverBitmap = BitmapFactory.decodeFile(file.getPath()));
        }
        // Title, tags and activity come from the stored item, so a later save or submit sends them
        // back unless the user changes them.
        titleEdit.setText(videoDetail.title);
        tags = videoDetail.tag;
        showTags();

        setActivity(videoDetail.ugc_activity_id, videoDetail.ugc_activity_title);
    }

    @Override
    public void onConfirm(View v) {
        // The title was already read in checkAndConfirm. Here the cover is written again so
        // coverPath holds the current bitmap, and the picked attribute ids are sent along.
        saveCoverImage();
        presenter.submit(videoPath, coverPath, videoTitle, tags, null,
                draftId, unpassedId, activityId, natureId, childNatureId);
    }

    @Override
    public void onCancel(View v) {

    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
