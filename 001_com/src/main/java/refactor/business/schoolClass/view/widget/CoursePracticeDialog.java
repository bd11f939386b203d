/*
 * Builds a dialog whose whole content is a vertical RecyclerView made in code, with no layout
 * file, and fills it through setCourses after construction.
 */
package refactor.business.schoolClass.view.widget;

import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavex.peiyin.R;

import java.util.List;

import refactor.business.login.model.FZUser;
import refactor.business.schoolClass.model.bean.ClassCourse;
import refactor.business.schoolClass.view.adapter.CoursePracticeAdapter;

/**
 * 课后练习课程列表弹窗; 点击课程后由适配器关闭
 */
public class CoursePracticeDialog extends Dialog {

    private CoursePracticeAdapter adapter;

    public CoursePracticeDialog(Context context, FZUser user) {
        super(context, R.style.smallDialog);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives this dialog, not only the context.
        adapter = new CoursePracticeAdapter(context, this);
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
        setCanceledOnTouchOutside(true);
    }

    /**
     * The constructor adds no courses, so the list stays empty until this is called.
     */
    public void setCourses(List<ClassCourse> courses) {
        adapter.setCourses(courses);
    }
}
