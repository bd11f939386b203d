package refactor.business.dub.LessonWorkDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import refactor.business.dub.model.FZDubModel;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * One lesson work, given by its id in the "work_id" extra, shown by LessonWorkDetailFragment.
 */
public class LessonWorkDetailActivity extends FZBaseFragmentActivity<LessonWorkDetailFragment> {

    public static Intent createIntent(Context context, String workId) {
        return new Intent(context, LessonWorkDetailActivity.class).putExtra("work_id", workId);
    }

    @Override
    protected LessonWorkDetailFragment createFragment() {
        return new LessonWorkDetailFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new LessonWorkPresenter(fragment, new FZDubModel(), getIntent().getStringExtra("work_id"));
    }

    @Override
    public void onBackPressed() {
        // The fragment leaves full screen first and closes the screen otherwise.
        fragment.onBackPressed();
    }
}
