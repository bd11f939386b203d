/*
 * Lists a class's practice courses and turns a tap into navigation chosen by the course type.
 * setCourses copies only entries of type "1", "3", "4" and "5" into the adapter's own list, so
 * type "2" entries never reach binding, and then redraws the whole list. bindItem fills in the
 * title, cover and formatted view count. It also attaches a click handler that routes by type to
 * the main-course service, the TV detail route, the FM course screen or a WeChat mini program, and
 * then closes the owning dialog. Each overridden or public method first asks PatchProxy whether a
 * Robust patch replaces it.
 */
package refactor.business.schoolClass.view.adapter;

import com.prilavex.peiyin.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import com.fz.module.maincourse.service.MainCourseService;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import refactor.business.FZIntentCreator;
import refactor.business.schoolClass.model.bean.ClassCourse;
import refactor.business.schoolClass.view.widget.CoursePracticeDialog;
import refactor.thirdParty.image.FZImageLoadHelper;

public class CoursePracticeAdapter extends RecyclerView.Adapter {
    /**
     * Robust hook shared by the methods of this class; when PatchProxy reports a patch as
     * supported, the method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owning dialog, closed after any item tap; may be null, in which case a tap closes nothing.
     */
    private CoursePracticeDialog dialog;
    /**
     * Adapter-owned filtered copy; the caller's list is not stored, so later changes to it show
     * only after setCourses is called again.
     */
    private List<ClassCourse> courses = new ArrayList<>();
    private Context context;

    public CoursePracticeAdapter(Context context, CoursePracticeDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    public void setCourses(List<ClassCourse> courses) {
        if (PatchProxy.proxy(new Object[]{courses}, this, changeQuickRedirect, false, 44411, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null argument keeps the current rows instead of clearing them.
        if (courses == null) {
            return;
        }

        // Clearing first makes each call replace the rows rather than append to them.
        this.courses.clear();
        for (int i = 0; i < courses.size(); i++) {
            ClassCourse course = courses.get(i);
            // Types other than "1" to "5", and type "2", are dropped; getType() is compared with
            // equals, so each course must carry a non-null type.
            if (course.getType().equals("1")) {   //主课
                this.courses.add(course);
            } else if (course.getType().equals("2")) {   //不显示
            } else if (course.getType().equals("3")) {
                this.courses.add(course);
            } else if (course.getType().equals("4")) {   //FM课
                this.courses.add(course);
            } else if (course.getType().equals("5")) {   //小程序
                this.courses.add(course);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public CoursePracticeVH onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 44412, new Class[]{ViewGroup.class, Integer.TYPE}, CoursePracticeVH.class);
        if (result.isSupported) {
            return (CoursePracticeVH) result.result;
        }
        // Inflated against the parent for layout params but not attached (false), because
        // RecyclerView attaches item views itself.
        View item = LayoutInflater.from(context).inflate(R.layout.class_item_course_practice, parent, false);
        return new CoursePracticeVH(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 44415, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast holds because onCreateViewHolder only creates CoursePracticeVH.
        bindItem((CoursePracticeVH) holder, position);
    }

    public void bindItem(CoursePracticeVH holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 44413, new Class[]{CoursePracticeVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.courses == null) {
            return;
        }

        // position comes from RecyclerView and stays below getItemCount, which reads this same
        // list.
        final ClassCourse course = this.courses.get(position);
        if (course == null) {
            return;
        }

        holder.titleView.setText(course.getTitle());
        FZImageLoadHelper.create().loadImage(context, holder.coverView, course.getImage());
        // An empty or null count shows "0"; otherwise the string is parsed as a float.
        if (TextUtils.isEmpty(course.getViews())) {
            holder.viewsView.setText("0");
        } else {
            float views = Float.parseFloat(course.getViews());
            // At 10000 or more the count is divided by 10000 and shown with one decimal plus 万
            // (ten thousand), e.g. "12345" gives 1.2345, shown as "1.2万"; below that it is rounded
            // to a whole number, e.g. "987.6" gives "988".
            if (views >= 10000) {
                DecimalFormat df = new DecimalFormat("0.0");
                holder.viewsView.setText(df.format(views / 10000) + "万");
            } else {
                DecimalFormat df = new DecimalFormat("0");
                holder.viewsView.setText("" + df.format(views));
            }
        }

        // Each bind sets a new listener that replaces the old one, so a recycled row always opens
        // the course it currently shows; course is final so the anonymous class can capture it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // trackViewOnClick runs on both the patched early return and the normal end, so
                // each tap is reported once.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 44417, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                String type = course.getType();
                if (type.equals("1")) {   //主课
                    // The service is looked up by route path on every tap; if the router returns
                    // null, the tap only closes the dialog.
                    MainCourseService service = (MainCourseService) Router.getInstance().navigateByPath("/serviceMainCourse/mainCourse");
                    if (service != null) {
                        service.openCoursePurchase(course.getTyid());
                    }
                } else if (type.equals("2")) {   //不处理
                } else if (type.equals("3")) {
                    // Type "3" opens the TV detail route and passes the course's tyid under the
                    // "course_id" key.
                    Router.getInstance().buildTvDetailPostcard().withString("course_id", course.getTyid()).navigation();
                } else if (type.equals("4")) {   //FM课
                    // Type "4" opens the FM course screen with the integer 1 and the course title.
                    context.startActivity(AptIntent.create(FZIntentCreator.class).fmCourseActivity(context, 1, course.getTitle()));
                } else if (type.equals("5")) {   //小程序
                    // Type "5" builds a WeChat launch request from the course's mini_id and
                    // mini_path and sends it through a freshly created IWXAPI.
                    IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = course.getMini_id(); // 填小程序原始id
                    req.path = course.getMini_path();                  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                }
                // Runs after every branch, so the dialog also closes when the main-course service
                // was not found.
                if (dialog != null) {
                    dialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44414, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The row count is the size of the filtered list, not the size of the list passed to
        // setCourses.
        return this.courses != null ? this.courses.size() : 0;
    }

    /**
     * Holds the three views of class_item_course_practice; they are looked up once per holder, not
     * on every bind.
     */
    public class CoursePracticeVH extends RecyclerView.ViewHolder {
        ImageView coverView;
        TextView titleView;
        TextView viewsView;

        public CoursePracticeVH(View itemView) {
            super(itemView);
            coverView = (ImageView) itemView.findViewById(R.id.img_cover);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            viewsView = (TextView) itemView.findViewById(R.id.tv_views);
        }
    }
}
