/*
 * Shows a dubbing explanation row with a teacher's avatar, nickname and formatted user number, and
 * forwards taps to a DubExplainListener. initView finds the views and builds one avatar
 * LoaderOptions; bind reuses it by changing only its URL and stores the item that onClick reads. A
 * tap on the avatar sends the uid unless it is "0", and a tap on the explain text sends the whole
 * item. DubExplain.fromEntity builds the item from a course detail entity.
 */
package com.fz.module.dub.originalVideo.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.dub.Injection;
import com.fz.module.dub.R;
import com.fz.module.dub.data.entity.CourseDetailEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

public class DubExplainVH<D extends DubExplainVH.DubExplain> extends BaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DubExplainListener listener;
    private ImageView avatarView;
    private TextView nicknameView;
    private TextView idView;
    private TextView explainView;
    /**
     * The item from the latest bind; onClick reads it, so taps act on the last bound row.
     */
    private D explain;
    /**
     * Created once in initView and reused for every bind, with only the URL changed.
     */
    private LoaderOptions loaderOptions;

    public DubExplainVH(DubExplainListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5490, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        loaderOptions = Injection.createAvatarOptions();
        avatarView = view.findViewById(R.id.img_avatar);
        nicknameView = view.findViewById(R.id.tv_nickname);
        idView = view.findViewById(R.id.tv_id);
        explainView = view.findViewById(R.id.tv_see_dub_explain);
        // Only the avatar and the explain text get this listener, so onClick handles just those
        // two views.
        avatarView.setOnClickListener(this);
        explainView.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_dub_item_original_video_dub_explain;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5492, new Class[]{View.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (avatarView == v) {
            // A uid equal to "0" sends no avatar callback.
            if (!"0".equals(explain.getUid())) {
                listener.onAvatarClick(explain.getUid());
            }
        } else if (explainView == v) {
            listener.onExplainClick(explain);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void bindData(Object bean, int position) {
        if (PatchProxy.proxy(new Object[]{bean, new Integer(position)}, this, changeQuickRedirect, false, 5493, new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        } else {
            // The untyped bean is cast to the item type; anything that isn't a DubExplain fails
            // the cast.
            bind((D) bean, position);
        }
    }

    public void bind(D explain, int position) {
        if (PatchProxy.proxy(new Object[]{explain, new Integer(position)}, this, changeQuickRedirect, false, 5491, new Class[]{DubExplain.class, int.class}, void.class).isSupported) {
            return;
        }
        this.explain = explain;
        ImageLoader loader = ImageLoader.getInstance();
        // Changes the shared options' URL in place before each load.
        loaderOptions.setUrl(explain.getAvatar());
        loader.load(avatarView, loaderOptions);
        nicknameView.setText(explain.getNickname());
        // The user number fills the placeholder of the module_dub_id_s format string.
        idView.setText(context.getString(R.string.module_dub_id_s, explain.getUserNumber()));
    }

    public interface DubExplainListener {
        void onExplainClick(DubExplain explain);

        void onAvatarClick(String uid);
    }

    public static class DubExplain {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String avatar;
        private String nickname;
        private String userNumber;
        private String uid;
        private String audioId;
        private String audioLessonId;

        public DubExplain(String avatar, String nickname, String userNumber, String uid, String audioId, String audioLessonId) {
            this.avatar = avatar;
            this.nickname = nickname;
            this.userNumber = userNumber;
            this.uid = uid;
            this.audioId = audioId;
            this.audioLessonId = audioLessonId;
        }

        public String getAudioId() {
            return audioId;
        }

        public String getAudioLessonId() {
            return audioLessonId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUserNumber() {
            return userNumber;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUid() {
            return uid;
        }

        /**
         * Maps the entity's tch_* fields to avatar, nickname, user number and uid; the audio ids
         * are carried for whoever receives the item in onExplainClick.
         */
        public static DubExplain fromEntity(CourseDetailEntity dubWorks) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{dubWorks}, null, changeQuickRedirect, true, 5494, new Class[]{CourseDetailEntity.class}, DubExplain.class);
            if (result.isSupported) {
                return (DubExplain) result.result;
            }
            return new DubExplain(dubWorks.tch_avatar, dubWorks.tch_name, dubWorks.tch_user_number, dubWorks.tch_uid, dubWorks.audio_id, dubWorks.audio_lesson_id);
        }
    }
}
