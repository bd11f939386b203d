package com.fz.ugc.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.imageloader.With;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.ugc.R;
import com.fz.ugc.base.FZBaseFragment;
import com.fz.ugc.contract.UGCUploadContract;
import com.fz.ugc.ependenced.UGCDependence;
import com.fz.ugc.model.UGCModel;
import com.fz.ugc.model.bean.NatureListBean;
import com.fz.ugc.model.bean.UGCBoxDetailBean;
import com.fz.ugc.presenter.UGCUploadPresenter;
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

public class VideoUploadFragment2 extends FZBaseFragment<UGCUploadContract.Presenter> implements UGCUploadContract.View, View.OnClickListener, SimpleDialog.OnDialogClickListener {
    TextView tvVideoAttribute;
    RadioGroup copyrightGroup;
    EditText titleEdit, subTitleEdit, briefEdit;
    LinearLayout tagLayout, tagsLayout;
    RadioGroup crowdGroup;
    LinearLayout activityLayout;
    TextView activityNameText;
    ImageView activityDeleteView;
    LayoutInflater inflater;
    SimpleDialog submitDialog;
    SimpleDialog expiredDialog;
    OptionsPickerView naturePicker;
    /**
     * Row positions of the attribute picker; showDetail advances them while looking for the saved
     * attribute, and the picker opens on them.
     */
    int optionIndex1, optionIndex2;
    String uploadId;
    /**
     * Origin code from the intent, default 0; onCreate treats 1 as a draft and 2 as a rejected
     * record when deciding which id field receives uploadId.
     */
    int from;
    String srt;
    @Autowired(name = "/dependenceUgc/Ugc")
    UGCDependence mUGCDependence;
    String videoPath;
    String coverFilePath;
    Bitmap coverBitmap;

    /**
     * Parent and child attribute ids, set by the picker or by showDetail; checkAndSubmit refuses
     * to go on while natureId is empty.
     */
    String natureId;
    String childNatureId;
    String title;
    String subTitle;
    String brief;
    /**
     * Comma-separated tag string from VideoTagActivity or the saved record; showTags turns it into
     * one view per part.
     */
    String tags;
    String copyright;
    String crowd;
    /**
     * 草稿id
     */
    String draftId;
    /**
     * At most one of draftId and rejectedId is set, chosen by from in onCreate, and both are
     * passed to the presenter as they are.
     */
    String rejectedId;

    /**
     * 活动id
     */
    String activityId;

    ImageView coverView;
    TextView selectCoverText;
    TextView agreementText;
    LinearLayout attributeLayout;
    /**
     * 埋点
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    /**
     * Page name sent with click events; onCreate replaces it for drafts and rejected records.
     */
    String pageFrom = "剪辑视频"; //埋点字段

    /**
     * 显示标签
     */
    private void showTags() {
        // Null or empty tags clear the previously shown tag views.
        tagsLayout.removeAllViews();
        if (TextUtils.isEmpty(tags)) {
            return;
        }
        // For example "travel,food" gives two tag views; an empty segment such as in "a,,b" still
        // gets a view.
        String[] ta = tags.split(",");

        for (String t : ta) {
            TextView tagView = (TextView)inflater.inflate(R.layout.module_ugc_tag_view, tagsLayout, false);
            tagView.setText(t);
            tagsLayout.addView(tagView);
        }
    }

    /**
     * Writes the current cover to the path from FZUtils.getCoverPath, removing an existing file
     * first, and uses the empty-image resource when no bitmap exists. An IOException is only
     * printed, so callers still pass coverFilePath on afterwards.
     */
    private void saveCoverImage() {
        coverFilePath = FZUtils.getCoverPath(getContext());
        File file = new File(coverFilePath);
        if (file.exists()) {
            file.delete();
        }
        try {
            if (coverBitmap == null) {
                coverBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.module_ugc_img_empty);
            }
            com.fz.lib.utils.FZUtils.saveBitmap(coverBitmap, coverFilePath, 100);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void collectFormInput() {
        saveCoverImage();
        title = titleEdit.getText().toString();
        copyright = copyrightGroup.getCheckedRadioButtonId() == R.id.rb_made ? "1" : "2";
        subTitle = subTitleEdit.getText().toString();
        brief = briefEdit.getText().toString();
        int checkId = crowdGroup.getCheckedRadioButtonId();
        if (checkId == R.id.rb_all) {
            crowd = "0";
        } else if (checkId == R.id.rb_18) {
            crowd = "1";
        } else if (checkId == R.id.rb_preschool_children) {
            crowd = "2";
        }
    }

    public static VideoUploadFragment2 newInstance() {
        return new VideoUploadFragment2();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before trackBrowse below, which calls mTrackService.
        Router.getInstance().inject(this);
        videoPath = getActivity().getIntent().getStringExtra("path");
        uploadId = getActivity().getIntent().getStringExtra("id");
        from = getActivity().getIntent().getIntExtra("from", 0);
        srt = getActivity().getIntent().getStringExtra("srt");
        new UGCUploadPresenter(this, new UGCModel());
        submitDialog = new SimpleDialog(getContext());
        submitDialog.setMessage("该视频为配音学习内容，请严格保证内容的准确性，是否继续提交");
        submitDialog.setDialogClickListener(this);
        submitDialog.setCancelText("再检查");
        submitDialog.setConfirmText("提交");

        expiredDialog = new SimpleDialog(getContext());
        expiredDialog.setMessage("您选择的活动已过期，是否重新选择新的活动");
        // Confirming clears the chosen activity through setActivity with "0" so another can be
        // picked; cancelling keeps it.
        expiredDialog.setDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onConfirm(View v) {
                setActivity("0", "");
            }

            @Override
            public void onCancel(View v) {
            }
        });
        expiredDialog.setCancelText("否");
        expiredDialog.setConfirmText("是");
        // A from of 0 reports one browse page name; every other value, including 2, reports the
        // other.
        if (from == 0) {
            trackBrowse("编辑字幕");
        } else {
            trackBrowse("草稿箱");
        }
        if (from == 2) {
            rejectedId = uploadId;
            pageFrom = "未通过";
        } else if (from == 1) {
            draftId = uploadId;
            pageFrom = "草稿箱";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.module_ugc_fragment_video_upload2, container, false);
        coverView = root.findViewById(R.id.iv_cover);
        selectCoverText = root.findViewById(R.id.tv_select_cover);
        agreementText = root.findViewById(R.id.tv_agreement);
        attributeLayout = root.findViewById(R.id.ll_video_attribute);
        tvVideoAttribute = root.findViewById(R.id.tv_video_attribute);
        copyrightGroup = root.findViewById(R.id.rg_copyright);
        tagLayout = root.findViewById(R.id.ll_video_tag);
        tagsLayout = root.findViewById(R.id.ll_video_tags);
        titleEdit = root.findViewById(R.id.et_video_title);
        subTitleEdit = root.findViewById(R.id.et_video_sub_title);
        briefEdit = root.findViewById(R.id.et_video_brief);
        crowdGroup = root.findViewById(R.id.rg_crowd);
        activityLayout = root.findViewById(R.id.ll_activity);
        activityNameText = root.findViewById(R.id.tv_activity_name);
        activityDeleteView = root.findViewById(R.id.iv_activity_delete);
        coverView.setOnClickListener(this);
        selectCoverText.setOnClickListener(this);
        attributeLayout.setOnClickListener(this);
        tagLayout.setOnClickListener(this);
        tagsLayout.setOnClickListener(this);
        agreementText.setOnClickListener(this);
        activityLayout.setOnClickListener(this);
        activityDeleteView.setOnClickListener(this);
        this.inflater = LayoutInflater.from(mActivity);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // The path comes straight from the intent; an invalid path makes setDataSource throw.
        retriever.setDataSource(videoPath);
        // A negative time lets the retriever pick a representative frame; this stays the cover
        // until the user chooses one or showDetail loads a saved one.
        coverBitmap = retriever.getFrameAtTime(-1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        coverView.setImageBitmap(coverBitmap);
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // uploadId must be numeric, since parseInt throws on anything else.
        if (uploadId != null) {
            presenter.loadDetail(Integer.parseInt(uploadId), from);
        } else {
            // A new upload starts with the activity held in UGCJoinActivity's static fields.
            setActivity(UGCJoinActivity.resultCode, UGCJoinActivity.resultMessage);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == agreementText) {
            mUGCDependence.openAgreement(getContext());
        } else if (v == attributeLayout) {
            // The presenter answers through showNatureList, which builds or reopens the picker.
            presenter.loadNatureList();
        } else if (v == tagLayout || v == tagsLayout) {
            Intent intent = new Intent(getContext(), VideoTagActivity.class);
            intent.putExtra("tags", tags);
            // Request codes 100, 1000 and 2000 return tags, cover and activity, and
            // onActivityResult tells them apart by these numbers.
            startActivityForResult(intent, 100);
        } else if (coverView == v) {
            Intent intent = new Intent(getContext(), VPreViewActivity.class);
            intent.putExtra("path", videoPath);
            startActivity(intent);
        } else if (selectCoverText == v) {
            trackClick("修改封面");
            Intent intent = new Intent(getContext(), CoverSelectActivity.class);
            intent.putExtra("path", videoPath);
            startActivityForResult(intent, 1000);
        } else if (activityLayout == v) {
            startActivityForResult(new Intent(getContext(), UGCSelectActivity.class), 2000);
        } else if (activityDeleteView == v) {
            setActivity("0", "");
        }
        // Runs after whichever branch matched, so every click on these views is reported once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as leaving the child screen with back, leaves the form as it
        // was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                tags = data.getStringExtra("tags");
                showTags();
            } else if (requestCode == 1000) {
                //封面
                coverBitmap = BitmapFactory.decodeFile(data.getStringExtra("sPath"));
                coverView.setImageBitmap(coverBitmap);
            } else if (requestCode == 2000) {
                // The selection screen returns both id and title, so the label and activityId
                // change together.
                setActivity(data.getStringExtra("id"), data.getStringExtra("title"));
            }
        }
    }

    @Override
    public void showNatureList(final List<NatureListBean> natureList) {
        // The picker is built once, from the list of the first call; later calls only show it
        // again.
        if (naturePicker == null) {
            OptionsPickerBuilder builder = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    optionIndex1 = options1;
                    optionIndex2 = options2;
                    // natureList here is the list captured when the picker was built, matching the
                    // rows passed to setPicker.
                    NatureListBean natureBean = natureList.get(options1);
                    NatureListBean.Child childBean = natureBean.child_list.get(options2);
                    natureId = natureBean.id;
                    childNatureId = childBean.id;
                    tvVideoAttribute.setText(natureBean.title + "," + childBean.title);
                }
            });
            builder.setTitleText("选择视频属性");
            builder.setContentTextSize(0x14);
            // Opens on the rows showDetail located, or on the first rows when nothing matched.
            builder.setSelectOptions(optionIndex1, optionIndex2);
            builder.setOutSideCancelable(true);
            builder.isDialog(false);
            naturePicker = builder.build();

            // Parallel lists: entry i of secondLevel holds the child titles of entry i of
            // firstLevel, so the two picker indices map straight back into natureList.
            List<String> firstLevel = new ArrayList<>();
            List<List<String>> secondLevel = new ArrayList<>();
            for (NatureListBean bean : natureList) {
                firstLevel.add(bean.title);
                List<String> tmp = new ArrayList<>();
                for (NatureListBean.Child child : bean.child_list) {
                    tmp.add(child.title);
                }
                secondLevel.add(tmp);
            }
            naturePicker.setPicker(firstLevel, secondLevel);
        }
        naturePicker.show();
    }

    @Override
    public void showDetail(UGCBoxDetailBean detailBean, final List<NatureListBean> natureList) {
        if (!TextUtils.isEmpty(detailBean.pic)) {
            LoaderOptions options = new LoaderOptions();
            options.setPlaceholderResId(R.color.c7);
            options.setErrorResId(R.color.c7);
            options.setUrl(detailBean.pic);
            ImageLoader.getInstance().load(coverView, options);
            // The saved cover, not the video's frame, is what a save or submit writes again.
            ImageLoader.getInstance().download(new With(mActivity.getApplicationContext()), detailBean.pic,
                    file -> coverBitmap = BitmapFactory.decodeFile(file.getPath()));
        }
        String natureTx = null;
        String childTx = "";
        // Each non-matching parent adds one to optionIndex1 and each non-matching child adds one
        // to optionIndex2. Starting from zero, a parent in third place whose child is second gives
        // optionIndex1 2 and optionIndex2 1.
        for (NatureListBean bean : natureList) {
            if (bean.id.equals(detailBean.parent_nature_id)) {
                for (NatureListBean.Child child : bean.child_list) {
                    if (child.id.equals(detailBean.nature_id)) {
                        childNatureId = child.id;
                        childTx = child.title;
                        break;
                    }
                    ++optionIndex2;
                }
                // When no child id matched, the counter has reached the list size, so it returns
                // to the first child; childNatureId then keeps its earlier value.
                if (optionIndex2 >= bean.child_list.size()) {
                    optionIndex2 = 0;
                }
                natureId = bean.id;
                natureTx = bean.title;
                break;
            }
            ++optionIndex1;
        }
        // With no matching parent the label is left as it was and the picker opens at the top.
        if (natureTx != null) {
            tvVideoAttribute.setText(natureTx + "," + childTx);
        } else {
            optionIndex1 = optionIndex2 = 0;
        }
        copyrightGroup.check(detailBean.copyright == 1 ? R.id.rb_made : R.id.rb_reprint);
        titleEdit.setText(detailBean.title);
        subTitleEdit.setText(detailBean.sub_title);
        briefEdit.setText(detailBean.description);
        tags = detailBean.tag;
        showTags();
        // Any other suitable_crowd value leaves the current selection.
        if (detailBean.suitable_crowd == 0) {
            crowdGroup.check(R.id.rb_all);
        } else if (detailBean.suitable_crowd == 1) {
            crowdGroup.check(R.id.rb_18);
        } else if (detailBean.suitable_crowd == 2) {
            crowdGroup.check(R.id.rb_preschool_children);
        }
        setActivity(detailBean.ugc_activity_id, detailBean.ugc_activity_title);
    }

    @Override
    public void showActivityExpiredDialog() {
        expiredDialog.show();
    }

    /**
     * The tenth argument is always null for drafts, and the same is passed on submit.
     */
    public void saveDraft() {
        collectFormInput();
        presenter.saveDraft(videoPath, coverFilePath, title, subTitle, brief, tags, natureId, childNatureId, copyright, null, crowd, draftId, rejectedId, srt, activityId);
    }

    /**
     * Checks run in form order and each failure shows a toast and returns before the dialog, so
     * onConfirm runs only after all of them passed. Tags are tested through the field, since they
     * have no text box.
     */
    public void checkAndSubmit() {
        if (TextUtils.isEmpty(natureId)) {
            ToastUtils.show("视频属性不可为空");
            return;
        }
        title = titleEdit.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show("视频标题不可为空");
            return;
        }
        copyright = copyrightGroup.getCheckedRadioButtonId() == R.id.rb_made ? "1" : "2";
        subTitle = subTitleEdit.getText().toString();
        if (TextUtils.isEmpty(subTitle)) {
            ToastUtils.show("视频副标题不可为空");
            return;
        }
        brief = briefEdit.getText().toString();
        if (TextUtils.isEmpty(brief)) {
            ToastUtils.show("视频简介不可为空");
            return;
        }
        if (TextUtils.isEmpty(tags)) {
            ToastUtils.show("视频标签不可为空");
            return;
        }
        int checkId = crowdGroup.getCheckedRadioButtonId();
        if (checkId == R.id.rb_all) {
            crowd = "0";
        } else if (checkId == R.id.rb_18) {
            crowd = "1";
        } else if (checkId == R.id.rb_preschool_children) {
            crowd = "2";
        }
        // The submit itself happens in onConfirm once the user accepts this dialog.
        submitDialog.show();
    }

    @Override
    public void onSubmitSuccess() {
        finish();
    }

    @Override
    public void onSaveSuccess() {
        finish();
    }

    @Override
    public void onConfirm(View v) {
        // The fields sent are those checkAndSubmit stored; only the cover file is written again
        // here.
        saveCoverImage();
        presenter.submit(videoPath, coverFilePath, title, subTitle, brief, tags, natureId, childNatureId, copyright, null, crowd, draftId, rejectedId, srt, activityId);
    }

    @Override
    public void onCancel(View v) {
    }

    /**
     * An id of "0" means no activity: the label is cleared and the delete icon hidden. Any other
     * id, including null, shows the name and the icon, and activityId takes the id in both cases.
     */
    private void setActivity(String id, String name) {
        if ("0".equals(id)) {
            activityNameText.setText("");
            activityDeleteView.setVisibility(View.GONE);
            activityId = id;
        } else {
            activityNameText.setText(name);
            activityDeleteView.setVisibility(View.VISIBLE);
            activityId = id;
        }
    }

    /**
     * 点击行为上报
     */
    public void trackClick(String click_location) {
        Map<String, Object> mTrack = new HashMap<>();
        mTrack.put("page_from", pageFrom);
        mTrack.put("click_location", click_location);
        // Sends the page name of this screen together with the clicked spot.
        mTrackService.track("ugc_edit_data_clik", mTrack);
    }

    /**
     * 浏览行为上报
     *
     * @param page_from 上报页面
     */
    public void trackBrowse(String page_from) {
        Map<String, Object> mTrack = new HashMap<>();
        // Unlike trackClick, the page name comes from the caller, because onCreate reports before
        // pageFrom has been changed.
        mTrack.put("page_from", page_from);
        mTrackService.track("ugc_edit_data_browse", mTrack);
    }

    /**
     * 隐藏软键盘
     */
    @Override
    public void onResume() {
        super.onResume();
        // Posted on titleEdit with a 200 ms delay, so the keyboard is hidden after the screen is
        // laid out; the null check covers a missing input service.
        titleEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        }, 200);
    }
}
