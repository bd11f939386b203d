/*
 * Collects a report from six reason checkboxes, a note of up to 120 characters and up to 9
 * pictures shown in a four-column grid. The grid's backing list ends with an add tile while fewer
 * than 9 pictures are held. Tapping the add tile opens an album picker, and tapping a picture
 * removes it. On submit, the checked reasons are joined with commas and sent to the presenter
 * together with the picture paths and the note. A progress dialog stays up until the presenter
 * reports success, which closes the activity, or failure.
 */
package refactor.business.me.report;

import com.prilavex.peiyin.R;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.lib.utils.FZUtils;
import com.hjq.toast.ToastUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import refactor.business.me.report.pickPicture.PickAlbumPictureActivity;
import refactor.business.me.report.pickPicture.PickPictureManager;
import refactor.common.base.FZBaseFragment;
import refactor.common.utils.FZViewUtils;

//多选 图标 文本 保存接口
public class ReportFragment extends FZBaseFragment<ReportContract.Presenter> implements ReportContract.View {

    @BindView(R.id.report_insult)
    CheckBox mCbInsult;
    @BindView(R.id.report_pron)
    CheckBox mCbPron;
    @BindView(R.id.report_ad_harass)
    CheckBox mCbAdHarass;
    @BindView(R.id.report_politics)
    CheckBox mCbPolitics;
    @BindView(R.id.report_cheat)
    CheckBox mCbCheat;
    @BindView(R.id.report_other)
    CheckBox mCbOther;
    @BindView(R.id.report_et)
    EditText mEtReport;
    @BindView(R.id.report_picture_rv)
    RecyclerView mRvPicture;
    private CommonRecyclerAdapter<ReportPictureVH.ReportPicture> adapter;
    /**
     * Backs the adapter directly, so every change to this list is followed by
     * notifyDataSetChanged.
     */
    private List<ReportPictureVH.ReportPicture> pictures = new ArrayList<>();
    /**
     * The add tile has an empty path and is found by reference, never by path.
     */
    private ReportPictureVH.ReportPicture addPicture = new ReportPictureVH.ReportPicture("");
    /**
     * Holds the checkbox label texts in the order they were checked; these labels are the reason
     * values that are submitted.
     */
    private List<String> reasons = new ArrayList<>();
    Unbinder unbinder;
    private ProgressDialog progressDialog;

    public static ReportFragment newInstance(String selectPicture) {
        Bundle args = new Bundle();
        args.putString("select_picture", selectPicture);
        ReportFragment fragment = new ReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131493423, container, false);
        unbinder = ButterKnife.bind(this, view);
        // One listener serves all six boxes: checking adds the box's label, unchecking removes one
        // equal string.
        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    reasons.add(buttonView.getText().toString());
                } else {
                    reasons.remove(buttonView.getText().toString());
                }
            }
        };
        mCbAdHarass.setOnCheckedChangeListener(listener);
        mCbCheat.setOnCheckedChangeListener(listener);
        mCbInsult.setOnCheckedChangeListener(listener);
        mCbOther.setOnCheckedChangeListener(listener);
        mCbPolitics.setOnCheckedChangeListener(listener);
        mCbPron.setOnCheckedChangeListener(listener);
        // A picture passed in by the activity is placed before the add tile.
        if (getArguments() != null) {
            String selectPicture = getArguments().getString("select_picture");
            if (!FZUtils.isNullOrEmpty(selectPicture)) {
                pictures.add(new ReportPictureVH.ReportPicture(selectPicture));
            }
        }
        pictures.add(addPicture);
        adapter = new CommonRecyclerAdapter<ReportPictureVH.ReportPicture>(pictures) {
            @Override
            public BaseViewHolder<ReportPictureVH.ReportPicture> createItemViewHolder(int viewType) {
                return new ReportPictureVH();
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // For the add tile, the paths already chosen are handed to PickPictureManager as a
                // preselection, and the picker is opened with a limit of 9 under request code 1.
                if (adapter.getItem(position) == addPicture) {
                    List<String> list = new ArrayList<>();
                    for (ReportPictureVH.ReportPicture p : pictures) {
                        if (!FZUtils.isNullOrEmpty(p.getPath())) {
                            list.add(p.getPath());
                        }
                    }
                    PickPictureManager.getInstance().setSelectedPaths(list);
                    startActivityForResult(PickAlbumPictureActivity.createIntent(mActivity, 9, mPresenter.getUid()), 1);
                } else {
                    // The add tile is left out when 9 pictures are held; removing one of them
                    // leaves 8 items and no tile, so the tile is appended to make 9 items again.
                    pictures.remove(position);
                    if (pictures.size() == 8 && !pictures.contains(addPicture)) {
                        pictures.add(addPicture);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        mRvPicture.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mRvPicture.setAdapter(adapter);
        mEtReport.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cuts longer text to 120 characters and moves the cursor to the end; the setText
                // call runs this method again, but the length is then 120, so it does not repeat.
                if (s.length() > 120) {
                    ToastUtils.show(2131824107);
                    mEtReport.setText(s.subSequence(0, 120));
                    mEtReport.setSelection(mEtReport.length());
                }
            }
        });
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage(getString(2131823526));
        // It cannot be dismissed by the user; only onReportSuccess or onReportFailed dismisses it.
        progressDialog.setCancelable(false);
        return view;
    }

    @OnClick(R.id.report_commit_btn)
    public void onViewClicked() {
        // At least one reason is needed. Picture paths skip the add tile, and the trailing comma
        // is deleted, so reasons A and B are sent as "A,B".
        if (reasons.size() > 0) {
            List<String> list = new ArrayList<>();
            for (ReportPictureVH.ReportPicture p : pictures) {
                if (p != addPicture) {
                    list.add(p.getPath());
                }
            }
            StringBuilder builder = new StringBuilder();
            for (String reason : reasons) {
                builder.append(reason).append(",");
            }
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            mPresenter.submitReport(list, mEtReport.getText().toString(), builder.toString());
        } else {
            ToastUtils.show(2131823171);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's list replaces every current picture; the add tile is appended only when
        // fewer than 9 come back, so 9 returned paths give a grid with no tile.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            ArrayList<String> result = data.getStringArrayListExtra("picture_result");
            if (result != null) {
                pictures.clear();
                for (String s : result) {
                    ReportPictureVH.ReportPicture picture = new ReportPictureVH.ReportPicture(s);
                    pictures.add(picture);
                }
                if (pictures.size() < 9) {
                    pictures.add(addPicture);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showReporting() {
        progressDialog.show();
    }

    @Override
    public void onReportSuccess() {
        progressDialog.dismiss();
        ToastUtils.show(2131823315);
        // Closes the hosting activity once the report has gone through.
        mActivity.finish();
    }

    @Override
    public void onReportFailed() {
        progressDialog.dismiss();
        ToastUtils.show(2131823314);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hides the keyboard that the note field could otherwise raise when the screen opens.
        FZViewUtils.hideSoftInput((View) mEtReport);
    }
}
