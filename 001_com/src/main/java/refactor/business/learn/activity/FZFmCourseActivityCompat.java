/*
 * Routed entry that opens the course list for type 2 with a fixed title, then finishes itself so
 * it does not stay on the back stack.
 */
package refactor.business.learn.activity;

import android.os.Bundle;

import aptintent.lib.AptIntent;

import com.alibaba.android.arouter.facade.annotation.Route;

import refactor.business.FZIntentCreator;
import refactor.common.base.FZBaseActivity;

@Route(path = "/learnCompat/moreExplainCourse")
public class FZFmCourseActivityCompat extends FZBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(AptIntent.create(FZIntentCreator.class).fmCourseActivity(this, 2, "听力"));
        activity.finish();
    }
}
