/*
 * Displays one unit of a level-lesson list as a title plus a nested vertical list of its days,
 * each drawn by UnitLessonVH. Tapping an unlocked day stores it as the chosen level and as the
 * last-learned class for this lesson, opens the lesson detail screen, and then posts
 * EventUpdateLessonMain on the default EventBus. Every row bound by one holder shares the lesson
 * id and source type given to the constructor. The user service is filled by the router injection
 * run in the constructor.
 */
package com.fz.module.lightlesson.modifyLevel.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.lightlesson.LightLessonRouter;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.event.EventUpdateLessonMain;
import com.fz.module.lightlesson.data.entity.LevelLessonEntity;
import com.fz.module.lightlesson.data.source.local.LightLessonSp;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import org.greenrobot.eventbus.EventBus;

public class LevelLessonVH extends BaseViewHolder {

    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    private int fromType;

    private TextView titleView;

    private RecyclerView lessonList;

    private String lessonId;

    private CommonRecyclerAdapter<LevelLessonEntity.DayInfoEntity> unitAdapter;

    /**
     * Injection runs here so that mUserService is set before any click handler can read it.
     */
    public LevelLessonVH(String lessonId, int fromType) {
        this.lessonId = lessonId;
        this.fromType = fromType;
        Router.getInstance().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_level_lesson;
    }

    @Override
    public void initView(View rootView) {
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        lessonList = (RecyclerView) rootView.findViewById(R.id.rv_lesson);
    }

    @Override
    public void bindData(Object item, int position) {
        // The outer adapter must pass UnitEntity items, or the cast fails.
        bindUnit((LevelLessonEntity.UnitEntity) item, position);
    }

    public void bindUnit(LevelLessonEntity.UnitEntity unit, int position) {

        titleView.setText(unit.name);

        // A new adapter is built on every bind, so a recycled holder never keeps the days of the
        // unit it showed before.
        unitAdapter = new CommonRecyclerAdapter<LevelLessonEntity.DayInfoEntity>(unit.days) {
            @Override
            public BaseViewHolder<LevelLessonEntity.DayInfoEntity> createItemViewHolder(int viewType) {
                // Each day row gets the whole day list so it can tell whether it is the last row
                // and hide its divider.
                return new UnitLessonVH(unit.days);
            }
        };
        unitAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Returns early when the position has no item, so nothing is stored, opened or
                // posted.
                if (unitAdapter.getItem(position) == null) {
                    return;
                }
                LevelLessonEntity.DayInfoEntity dayInfo = unitAdapter.getItem(position);
                // A tap on a locked day is ignored. An unlocked day first stores its level_id
                // under the current user id and this lesson id, and then opens the detail screen.
                if (dayInfo != null && !dayInfo.getIsLock()) {
                    LightLessonSp.getInstance().setLessonLevel(mUserService.getUid(), lessonId, dayInfo.level_id);
                    // An is_today of "1" is passed as true; any other value, including null, is
                    // passed as false.
                    LightLessonRouter.openLessonDetail(lessonId,
                            dayInfo.class_id, false,
                            "1".equals(dayInfo.is_today), true, fromType, "");
                    // 记录最后一次学习的课程
                    LightLessonSp.getInstance().setLastTimeLearn(lessonId, dayInfo.class_id);
                    // Posted last, after both stored values have been written.
                    EventBus.getDefault().post(new EventUpdateLessonMain());
                }
            }
        });
        lessonList.setAdapter(unitAdapter);
        // context comes from BaseViewHolder. A new LinearLayoutManager is set on every bind, along
        // with the new adapter.
        lessonList.setLayoutManager(new LinearLayoutManager(context));
    }

}
