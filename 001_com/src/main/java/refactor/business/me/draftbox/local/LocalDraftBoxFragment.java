/*
 * Shows locally stored dub drafts in a list with pull-to-refresh turned off, and gives each row a
 * callback that leads into uploadToCloud. An upload records a click event, stops for guests, looks
 * up the stored draft course by course id and opens a dialog that saves it to the cloud. When that
 * dialog finishes, it either tells the cloud draft list to reload or shows an "already uploaded"
 * notice. Opening a row loads the same record and starts the dubbing screen with its fields copied
 * into the launch extra; fetchData returns the delete confirmation text.
 */
package refactor.business.me.draftbox.local;

import aptintent.lib.AptIntent;

import com.fz.lib.ui.dialog.MainDialog;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.DataBaseHelper;
import com.prilavex.peiyin.database.coursedraftbox.DraftBoxCourse;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import refactor.business.FZIntentCreator;
import refactor.business.dub.dubbing.FZDubbingActivityExtra;
import refactor.business.dub.dubbing.SaveCloudDraftDialogFragment;
import refactor.business.event.FZEventUpdateCloudDraftList;
import refactor.business.me.baseMyDubList.BaseMyDubListFragment;
import refactor.business.me.baseMyDubList.DeleteItem;
import refactor.business.me.draftbox.DraftBox;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class LocalDraftBoxFragment extends BaseMyDubListFragment {

    public LocalDraftBoxFragment() {

    }

    @Override
    public void initView() {
        super.initView();
        // The list is not reloaded by a swipe here; reloads go through the presenter, for example
        // when a local-draft update event arrives.
        recyclerView.setRefreshEnable(false);
    }

    @Override
    public BaseViewHolder<DraftBox> createViewHolder() {
        // The method reference gives every view holder the same callback, so a tap on a row's
        // upload label reaches uploadToCloud with that row's draft.
        return new LocalDraftBoxVH(this::uploadToCloud);
    }

    private void uploadToCloud(DraftBox item){
        Map<String, Object> map = new HashMap<>();
        map.put("click_location", "上传云端");
        // The click is tracked before the guest check, so guests still record it even though
        // nothing else happens for them.
        FZSensorsTrack.track("my_works_click", map);

        if (FZLoginManager.getInstance().isGuest()) { /// 未登录
            return;
        }

        // If no stored course matches the id, the method ends without showing anything.
        DraftBoxCourse draftBoxCourse = DataBaseHelper.getInstance().findDraftBoxCourseByCourseId(item.getCourseId());

        if (draftBoxCourse != null) {
            SaveCloudDraftDialogFragment dialogFragment = SaveCloudDraftDialogFragment.newInstance(item.getCourseId());
            dialogFragment.setDraftBoxCourse(draftBoxCourse);
            dialogFragment.show(getChildFragmentManager(), "saveCloudDraftDialogFragment");
            dialogFragment.setOnCompleteListener(new SaveCloudDraftDialogFragment.OnCompleteListener() {
                @Override
                public void onComplete(boolean shouldDeleteCache) {
                    // The cloud draft list is told to reload only when the dialog reports that the
                    // cache should be deleted; a false value does nothing here.
                    if (shouldDeleteCache) {
                        EventBus.getDefault().post(new FZEventUpdateCloudDraftList());
                    }
                }

                @Override
                public void onNoChange() {
                    // The single OK button has a null listener, so tapping it only closes the
                    // notice.
                    MainDialog.Builder builder = new MainDialog.Builder(activity);
                    builder.setShowButtons(true);
                    builder.setContentText("配音已存在，请勿重复上传\n请前往云端草稿查看");
                    builder.setSingleButton(R.string.ok, null);
                    builder.build().show();
                }
            });
            dialogFragment.setTrackEventName("my_works_click");
        }
    }

    @Override
    public String fetchData() {
        return "确定删除草稿吗？";
    }

    @Override
    public void openItem(DeleteItem deleteItem) {
        // The cast holds because the rows come from createViewHolder, which binds DraftBox items.
        DraftBox draftBox = (DraftBox) deleteItem;
        editDraft(draftBox);
    }

    public void editDraft(DraftBox draftBox) {
        DraftBoxCourse draftCourse = DataBaseHelper.getInstance().findDraftBoxCourseByCourseId(draftBox.getCourseId());

        // If the draft record is missing, no screen is opened.
        if (null != draftCourse) {
            FZDubbingActivityExtra extra = new FZDubbingActivityExtra();
            extra.courseId = draftCourse.id;
            extra.cooperationId = draftCourse.cooperationId;
            extra.cooperationUid = draftCourse.cooperationUid;
            extra.cooperationAudio = draftCourse.cooperationAudio;
            extra.cooperationName = draftCourse.cooperationName;
            extra.cooperationSentence = draftCourse.cooperationSentence;
            extra.cooperationAvatar = draftCourse.cooperationAvatar;
            // The stored flag is an int: only 1 maps to true, and 0 or any other value maps to
            // false.
            extra.isCooperationOriginal = draftCourse.isCooperationOriginal == 1;
            extra.role = draftCourse.show_role;
            extra.contestId = draftCourse.contestId;
            extra.groupId = draftCourse.contestGroupId;
            startActivity(AptIntent.create(FZIntentCreator.class).dubbingActivity(activity, extra));
        }
    }
}
