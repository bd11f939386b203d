/*
 * Renders a list row showing a dubbed-people count, a grade count, a VIP prompt and a horizontal
 * strip of avatars. The adapter calls initView to look up child views and set the VIP prompt from
 * the router's user service. It then calls bindData, which casts the item and forwards it to
 * bindDubbedPeople. That method builds a nested CommonRecyclerAdapter of PeopleVH rows on its
 * first run and refills it on every bind. The VIP prompt reports clicks through onClick, and the
 * avatar strip reports taps through the nested adapter's item listener, both to
 * DubbedPeopleListener.
 */
package com.fz.module.dub.originalVideo.vh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.ui.widget.AvatarView;
import com.fz.module.dub.R;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

/**
 * D lets callers bind a subclass of DubbedPeople; bindData's cast to D checks only against
 * DubbedPeople, so any other item type throws ClassCastException.
 */
public class DubbedPeopleVH<D extends DubbedPeopleVH.DubbedPeople> extends BaseViewHolder
        implements View.OnClickListener {
    /**
     * Redirect handle passed to each PatchProxy.proxy call in this class; when a proxy result
     * reports isSupported, the method returns early and its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView dubbedCountView;
    private TextView openVipView;
    private TextView gradeCountView;
    private TextView vipGradeView;
    private RecyclerView dubbedPeopleRecycler;
    /**
     * Receives both VIP-prompt clicks and avatar taps and is called without a null check, so the
     * constructor needs a non-null listener.
     */
    private DubbedPeopleListener listener;
    /**
     * Created on the first bindDubbedPeople call and kept afterwards, so the nested RecyclerView
     * gets its layout manager and adapter only once per holder.
     */
    private CommonRecyclerAdapter<People> peopleAdapter;

    public interface DubbedPeopleListener {
        void onPeopleClick(People people);
        void onOpenVipClick();
    }

    public DubbedPeopleVH(DubbedPeopleListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_dub_item_original_video_dubbed_people;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // When the proxy handles the call, the click is still passed to the tracking helper before
        // returning, so tracking runs on both paths.
        if (PatchProxy.proxy(new Object[]{view}, this,
                changeQuickRedirect, false, 5497,
                new Class[]{View.class},
                Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // initView registers this listener only on the VIP prompt, so any other view reaching here
        // is only tracked.
        if (openVipView == view) {
            listener.onOpenVipClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void bindData(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this,
                changeQuickRedirect, false, 5498,
                new Class[]{Object.class, Integer.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        bindDubbedPeople((D) o, position);
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this,
                changeQuickRedirect, false, 5495,
                new Class[]{View.class},
                Void.TYPE).isSupported) {
            return;
        }
        dubbedCountView = view.findViewById(R.id.tv_dubbed_count);
        openVipView = view.findViewById(R.id.tv_open_vip);
        gradeCountView = view.findViewById(R.id.tv_grade_count);
        dubbedPeopleRecycler = view.findViewById(R.id.rv_dubbed_people);
        vipGradeView = view.findViewById(R.id.tv_vip_grade);

        openVipView.setOnClickListener(this);

        // The user service is looked up by route path; if the router returns null, the prompt
        // keeps the visibility set by the layout.
        UserService service = (UserService) Router.getInstance().navigateByPath("/serviceUser/user");

        if (service!=null){
            if (service.isVip()){
                openVipView.setVisibility(View.GONE);
            }else {
                openVipView.setVisibility(View.VISIBLE);
            }
        }

    }

    public void bindDubbedPeople(D bindEntity, int position) {
        if (PatchProxy.proxy(new Object[]{bindEntity, new Integer(position)}, this,
                changeQuickRedirect, false, 5496,
                new Class[]{DubbedPeople.class, Integer.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        if (peopleAdapter == null) {
            peopleAdapter = new CommonRecyclerAdapter<People>() {
                @Override
                public BaseViewHolder<People> createItemViewHolder(int position) {
                    // Unless the proxy supplies a holder, each nested row gets a new PeopleVH
                    // whatever its position.
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this,
                            changeQuickRedirect, false, 5499,
                            new Class[]{int.class},
                            BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder) result.result;
                    }
                    return new PeopleVH();
                }
            };
            // A horizontal, non-reversed layout makes the avatars scroll sideways; context is the
            // field inherited from BaseViewHolder.
            dubbedPeopleRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            dubbedPeopleRecycler.setAdapter(peopleAdapter);
            peopleAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this,
                            changeQuickRedirect, false, 5500,
                            new Class[]{View.class, int.class},
                            Void.TYPE).isSupported) {
                        return;
                    }
                    // The person is fetched by position when the tap happens, so it reflects the
                    // latest list given to setItems; a null item is ignored.
                    People people = peopleAdapter.getItem(position);
                    if (people != null) {
                        listener.onPeopleClick(people);
                    }
                }
            });
        }
        // Runs on every bind and replaces the nested list, so a recycled row does not keep the
        // previous entity's avatars.
        peopleAdapter.setItems(bindEntity.getPeopleList());
        String dubbedCount = String.valueOf(bindEntity.getDubbedCount());
        // Counts above 99 are capped for display: 120 becomes "99+", while 99 stays "99"; the
        // grade count follows the same rule.
        dubbedCount = bindEntity.getDubbedCount() > 99 ? "99+" : dubbedCount;
        String gradeCount = String.valueOf(bindEntity.getGradeCount());
        gradeCount = bindEntity.getGradeCount() > 99 ? "99+" : gradeCount;
        // The dubbed count is formatted into a string resource, while the grade count is shown as
        // the bare number or "99+".
        dubbedCountView.setText(context.getString(R.string.module_dub_people_dubbed_count, dubbedCount));
        gradeCountView.setText(gradeCount);

        if (!bindEntity.isVip()) {
            gradeCountView.setVisibility(View.GONE);
            openVipView.setVisibility(View.GONE);
            vipGradeView.setVisibility(View.GONE);
        } else {
            gradeCountView.setVisibility(View.VISIBLE);
            openVipView.setVisibility(View.VISIBLE);
            vipGradeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Exposes getters only; nothing in this class sets the fields, and peopleList goes straight to
     * the nested adapter's setItems.
     */
    public static class DubbedPeople {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int dubbedCount;
        private int gradeCount;
        private boolean vip;
        private List<People> peopleList;


        public int getDubbedCount() {
            return dubbedCount;
        }

        public int getGradeCount() {
            return gradeCount;
        }

        public List<People> getPeopleList() {
            return peopleList;
        }

        public boolean isVip() {
            return vip;
        }
    }

    public static class People {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String nickname;
        private String avatarUrl;
        private String badgeUrl;
        private String avatarFrameUrl;
        private String uid;
        /**
         * Defaults to true, so a People whose valid flag is never set is bound with its avatar,
         * frame and nickname.
         */
        private boolean valid=true;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getAvatarFrameUrl() {
            return avatarFrameUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getBadgeUrl() {
            return badgeUrl;
        }

        public String getUid() {
            return uid;
        }

        public boolean isValid() {
            return valid;
        }
    }

    /**
     * Holder for one avatar in the strip; its constructor is private, so only code inside
     * DubbedPeopleVH, here the nested adapter's factory, can create it.
     */
    public static class PeopleVH extends BaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        private AvatarView avatarView;
        private TextView nicknameView;

        private PeopleVH() {
        }

        @Override
        public void bindData(Object o, int position) {
            if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this,
                    changeQuickRedirect, false, 5503,
                    new Class[]{Object.class, Integer.TYPE},
                    Void.TYPE).isSupported) {
                return;
            }
            // The cast assumes the nested adapter holds only People items, which its People type
            // parameter ensures.
            bindPeople((People) o, position);
        }

        @Override
        public void initView(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this,
                    changeQuickRedirect, false, 5501,
                    new Class[]{View.class},
                    Void.TYPE).isSupported) {
                return;
            }
            avatarView=view.findViewById(R.id.img_avatar);
            nicknameView=view.findViewById(R.id.tv_nickname);

        }

        @Override
        public int getLayoutId() {
            return R.layout.module_dub_item_original_video_dubbed_people_item;
        }

        public void bindPeople(People bindEntity, int position){
            if (PatchProxy.proxy(new Object[]{bindEntity, new Integer(position)}, this,
                    changeQuickRedirect, false, 5502,
                    new Class[]{People.class, Integer.TYPE},
                    Void.TYPE).isSupported) {
                return;
            }
            // The nickname is set only in the else branch, so a recycled holder keeps its previous
            // text when isValid is false.
            if (!bindEntity.isValid()){
                avatarView.loadImages(null,null);
            }else {
                // Only the avatar, frame and nickname are bound; the badge URL and uid are not
                // read here.
                avatarView.loadImages(bindEntity.getAvatarUrl(), bindEntity.getAvatarFrameUrl());
                nicknameView.setText(bindEntity.getNickname());
            }
        }
    }
}
