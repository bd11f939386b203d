/*
 * Runs the follow-up practice screen. showFollowUpData fills a ViewPager whose pages are built by
 * the subclass's FollowUpVH, one per item in followUps. Tapping the record view records the
 * current item and grades it against its read text. The grade is stored on the item and shows the
 * next button, which moves to the following page, or on the last page opens the complete page and
 * finishes the activity. Page changes update the title with a position counted from the batch's
 * start. Showing data uses the views that initView looks up, so initView runs first.
 */
package com.fz.module.syncpractice.followUp;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.module.service.router.Router;
import com.fz.module.syncpractice.DataInjection;
import com.fz.module.syncpractice.Injection;
import com.fz.module.syncpractice.R;
import com.fz.module.syncpractice.SyncPracticeRouter;
import com.fz.module.syncpractice.common.ui.RecordView;
import com.fz.module.syncpractice.followUp.complete.CompleteData;
import com.fz.module.syncpractice.followUp.complete.VoiceItemVH;
import com.fz.module.syncpractice.service.SyncPracticeDependence;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Follow-up practice: one page per item; the user listens, records and is graded, then goes on
 * to the next item, and after the last one to the complete page.
 */
public abstract class FollowUpFragment extends MvpFragment<FollowUpContract.Presenter> implements FollowUpContract.View<FollowUpVH.FollowUp> {
    protected TextView titleText;
    protected FollowUpData followUpData;
    private ViewPager viewPager;
    private RecordView recordView;
    private TextView nextText;
    private PlaceHolderView placeHolderView;
    /**
     * Backing list of the pager, so a page position and a list index are the same; the record,
     * next and page listeners all rely on this.
     */
    private List<FollowUpVH.FollowUp> followUps = new ArrayList<>();
    private DubService dubService;

    public abstract boolean isWordMode();

    public abstract FollowUpVH createFollowUpVH();

    public abstract VoiceItemVH.VoiceItem createVoiceItem(FollowUpVH.FollowUp item);

    @Override
    public int getLayoutId() {
        return R.layout.module_sync_practice_fragment_follow_up;
    }

    @Override
    public void initView() {
        titleText = rootView.findViewById(R.id.title_text);
        viewPager = rootView.findViewById(R.id.vp_follow_up);
        recordView = rootView.findViewById(R.id.record_view);
        nextText = rootView.findViewById(R.id.tv_next_step);
        // The placeholder is added on top of the layout and shows loading until data or the empty
        // state arrives.
        placeHolderView = Injection.providePlaceHolderView(activity, presenter);
        ((ViewGroup) rootView).addView(placeHolderView.getView());
        placeHolderView.showLoading();

        dubService = DubService.Factory.getInstance().create();
        recordView.setDubService(dubService);
        recordView.setSchedulerProvider(DataInjection.provideSchedulerProvider());
        // The grade engine comes from the dependency service registered at this router path.
        recordView.setGradeEngine(((SyncPracticeDependence) Router.getInstance().navigateByPath("/dependenceSyncPractice/syncPractice")).getGradeEngine());
        recordView.setRecordListener(new RecordView.RecordListener() {
            @Override
            public void onRecordStart() {
            }

            @Override
            public void onRecordDuration(int duration) {
            }

            @Override
            public void onResult(GradeResult result) {
                // The grade is stored on the item of the page shown when the result arrives, so
                // coming back to that page keeps the next button visible.
                followUps.get(viewPager.getCurrentItem()).setGradeResult(result);
                nextText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String error) {
                Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRecordStop() {
            }
        });
        recordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FollowUpVH.FollowUp followUp = followUps.get(viewPager.getCurrentItem());
                // Sets the item's record path before each toggle, then starts or stops recording
                // with mode-dependent settings: word mode passes 5000 and 0, sentence mode passes
                // 15000 and 1, each with the item's read text.
                recordView.setRecordPath(followUp.getText());
                recordView.toggleRecord(new RecordView.RecordInfo(isWordMode() ? 5000 : 15000, isWordMode() ? 0 : 1, followUp.getReadText(), 0));
            }
        });
        nextText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 3 items, next on page 1 goes to page 2, and next on page 2, the last one,
                // opens the complete page with an empty CompleteData and finishes the activity.
                int next = viewPager.getCurrentItem() + 1;
                if (next < followUps.size()) {
                    viewPager.setCurrentItem(next);
                } else {
                    SyncPracticeRouter.navigateFollowUpComplete(new CompleteData());
                    activity.finish();
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Next shows only when the selected item already has a grade. The title counts
                // from the batch start: start 10, position 2 and total 20 give 13/20.
                nextText.setVisibility(followUps.get(position).getGradeResult() != null ? View.VISIBLE : View.GONE);
                updateProgress(followUpData.getStart() + position + 1, followUpData.getTotal());
            }
        });
    }

    @Override
    public void showFollowUpData(FollowUpData<FollowUpVH.FollowUp> followUpData) {
        this.followUpData = followUpData;
        placeHolderView.hide();
        // Replaces any earlier items with this batch, and the new adapter rebuilds every page.
        followUps.clear();
        followUps.addAll(followUpData.getFollowUps());
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return followUps.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page gets a new holder that is not kept. Only its inflated view is
                // returned, and it serves as the page key.
                FollowUpVH followUpVH = createFollowUpVH();
                View view = activity.getLayoutInflater().inflate(followUpVH.getLayoutId(), container, false);
                followUpVH.attach(view);
                followUpVH.bindData(followUps.get(position), position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The page key is the view itself, which matches the identity check in
                // isViewFromObject.
                container.removeView((View) object);
            }
        });
        // A new batch opens ungraded on page 0, so next is hidden and the title shows start + 1.
        nextText.setVisibility(View.GONE);
        updateProgress(followUpData.getStart() + 1, followUpData.getTotal());
    }

    public void updateProgress(int completeCount, int totalCount) {
        titleText.setText(completeCount + "/" + totalCount);
    }

    @Override
    public void showEmptyView() {
        placeHolderView.showEmpty();
    }

    @Override
    public String getRecordDir() {
        // Recordings go under the app's internal files directory. mkdirs leaves an existing
        // directory unchanged.
        File dir = new File(activity.getFilesDir(), "syncPractice/followUp");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** Asks before leaving the practice; the recordings made so far are given up. */
    public void showFinishDialog() {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.module_sync_practice_finish_follow_up)
                .setPositiveButton(R.string.module_sync_practice_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .setNegativeButton(R.string.module_sync_practice_cancel, null)
                .show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the record view when the fragment's view is torn down.
        recordView.release();
    }
}
