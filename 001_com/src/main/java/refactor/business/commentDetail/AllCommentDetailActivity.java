package refactor.business.commentDetail;

import android.graphics.Color;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.minivideo.common.ViewModelFactory;
import com.fz.module.minivideo.detail.comment.MiniVideoComment;
import com.fz.module.minivideo.detail.comment.detail.CommentDetailFragment;
import com.fz.module.minivideo.detail.comment.detail.CommentDetailViewModel;
import com.fz.module.service.router.Router;

import org.greenrobot.eventbus.EventBus;

/**
 * Comment detail of the app's own comment lists (shows, columns, TV, topics, audio): the mini-video
 * comment page, fed by AllCommentDetailViewModel. pid is the id of the commented item.
 */
@Route(path = "/AppRouter/commentDetail")
public class AllCommentDetailActivity extends SingleFragmentActivity<AllCommentDetailActivity.AllCommentDetailFragment> {

    @Autowired
    MiniVideoComment miniVideoComment;

    @Autowired
    String pid;

    @Autowired
    String reportUrl;

    @Autowired
    String authorId;

    @Autowired
    CommentType commentType;

    @Autowired
    String fmId;

    AllCommentDetailViewModel viewModel;

    @Override
    public AllCommentDetailFragment createFragment() {
        return new AllCommentDetailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.getInstance().inject(this);
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0.0F);
        SystemBarHelper.setStatusBarLightMode(this);

        viewModel = new ViewModelProvider(this.getViewModelStore(), ViewModelFactory.getInstance()).get(AllCommentDetailViewModel.class);
        viewModel.setMiniVideoComment(miniVideoComment);
        viewModel.setCourseId(pid);
        viewModel.setReportUrl(reportUrl);
        viewModel.setAuthorId(authorId);
        viewModel.setCommentType(commentType);
        viewModel.setFmId(fmId);
    }

    /**
     * Tells the comment list behind this page to reload when a comment was added, deleted or liked here.
     */
    @Override
    public void finish() {
        if (viewModel != null && viewModel.isNeedRefresh()) {
            EventBus.getDefault().post(new EventRefreshComment());
        }
        super.finish();
    }

    /**
     * The mini-video comment page, working on this activity's AllCommentDetailViewModel.
     */
    public static class AllCommentDetailFragment extends CommentDetailFragment {

        @Override
        public CommentDetailViewModel getViewModel() {
            return new ViewModelProvider(requireActivity().getViewModelStore(), ViewModelFactory.getInstance()).get(AllCommentDetailViewModel.class);
        }
    }
}
