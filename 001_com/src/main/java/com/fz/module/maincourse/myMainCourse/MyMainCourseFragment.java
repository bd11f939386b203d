/*
 * Lists the user's purchased main courses, lets them pick up to three, and returns the picks to
 * the calling activity. Tapping a row toggles that model's selected flag and keeps selectedCourses
 * and selectedCount in step. The confirm button in the title bar shows the count and is enabled
 * only while at least one course is chosen. Confirming puts the selected list into the result
 * intent under key_my_main_course and finishes the activity. Rows are drawn by MyMainCourseVH, and
 * data reaches the list from the presenter through the list base class.
 */
package com.fz.module.maincourse.myMainCourse;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.fz.lib.base.mvp.ListDataFragment;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.module.maincourse.Injection;
import com.fz.module.maincourse.R;
import com.fz.module.maincourse.service.IMyMainCourse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyMainCourseFragment extends ListDataFragment<MyMainCourseContract.Presenter,MyMainCourse> implements MyMainCourseContract.View{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Always equals selectedCourses.size(), because both change together in onItemClick.
     */
    private int selectedCount;
    private List<IMyMainCourse> selectedCourses = new ArrayList<>();
    @Override
    public void initView() {
        if (!PatchProxy.proxy(new Object[0],this,MyMainCourseFragment.changeQuickRedirect,false,12272,new Class[0],Void.TYPE).isSupported){
            super.initView();
            this.titleView.setText(R.string.module_maincourse_my_course);
            this.rightTitleView.setVisibility(View.VISIBLE);
            this.rightTitleView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // When a patch redirect is supported, only the click tracking runs.
                    if (PatchProxy.proxy(new Object[]{view},this,changeQuickRedirect,false,12277,new Class[]{View.class},Void.TYPE).isSupported){
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }else {
                        Intent intent = new Intent();
                        // The list itself is sent as the extra, so the receiver reads it back as a
                        // Serializable. The result code -1 is Activity.RESULT_OK.
                        intent.putExtra("key_my_main_course", (Serializable) MyMainCourseFragment.this.selectedCourses);
                        MyMainCourseFragment.this.activity.setResult(-1, intent);
                        MyMainCourseFragment.this.activity.finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                }
            });
            // The count starts at 0, so the confirm button begins disabled.
            updateSureButton(selectedCount);
            this.recyclerView.setMoreViewHolder(new VerticalMoreViewHolder());
            this.recyclerView.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(activity, R.color.c1));
            this.recyclerView.setPlaceHolderView(Injection.createPlaceHolderView(activity, this.presenter));
        }
    }

    @Override
    public BaseViewHolder<MyMainCourse> createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this,MyMainCourseFragment.changeQuickRedirect,false,12273,new Class[0],BaseViewHolder.class);
        if (result.isSupported){
            return (BaseViewHolder)result.result;
        }else {
            return new MyMainCourseVH();
        }
    }

    @Override
    public boolean onItemLongClick(View view, int i) {
        return false;
    }

    @Override
    public void onItemClick(View view, int i) {
        if (PatchProxy.proxy(new Object[]{view,i},this,MyMainCourseFragment.changeQuickRedirect,false,12274,new Class[]{View.class,int.class},Void.TYPE).isSupported){
            return;
        }
        // getItem may return null for the position. Nothing is toggled then, but the row and the
        // button are still refreshed.
        MyMainCourse model = this.adapter.getItem(i);
        if (model != null) {
            if (model.isSelected()) {
                model.setSelected(false);
                // MyMainCourse does not override equals, so remove finds the exact instance that
                // was added when it was selected.
                this.selectedCourses.remove(model);
                --this.selectedCount;
            } else if (this.selectedCount >= 3) {
                this.showSelectMaxToast();
            } else {
                model.setSelected(true);
                this.selectedCourses.add(model);
                ++this.selectedCount;
            }
        }
        // Re-renders the row so its selected state is redrawn, then refreshes the button label.
        this.adapter.notifyItemChanged(i);
        updateSureButton(selectedCount);
    }
    private void updateSureButton(int count){
        if (PatchProxy.proxy(new Object[]{new Integer(count)},this,MyMainCourseFragment.changeQuickRedirect,false,12276,new Class[]{Integer.TYPE},Void.TYPE).isSupported){
            return;
        }
        // A count of zero or less shows the plain label in c6 and disables the button. Any
        // positive count shows the count in the label in c1 and enables the button.
        if (count <= 0) {
            rightTitleView.setText(R.string.module_maincourse_sure);
            rightTitleView.setTextColor(ContextCompat.getColor(activity,R.color.c6));
            rightTitleView.setEnabled(false);
        }else {
            rightTitleView.setText(getString(R.string.module_maincourse_sure_count,count));
            rightTitleView.setTextColor(ContextCompat.getColor(activity, R.color.c1));
            rightTitleView.setEnabled(true);
        }
    }
    private void showSelectMaxToast(){
        if (PatchProxy.proxy(new Object[0],this,MyMainCourseFragment.changeQuickRedirect,false,12275,new Class[0],Void.TYPE).isSupported){
            return;
        }
        // The 3 passed into the message matches the limit checked in onItemClick, so the two must
        // change together.
        Toast.makeText(activity,this.getString(R.string.module_maincourse_select_max,3),Toast.LENGTH_SHORT).show();
    }
}
