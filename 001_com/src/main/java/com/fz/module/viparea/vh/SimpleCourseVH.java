/*
 * A list row holder that shows one course: title, optional subtitle, show text, a rounded cover, a
 * paid or VIP tag and a price block whose content depends on the course type. A click on the row
 * picks its screen by the same type. The constructor injects the user service and VIP-area
 * dependence through ARouter, and both bindCourse and the click path read them. bindCourse writes
 * to the views that initView looks up, so initView must have run first; setWidth and setFrom only
 * take effect on the next bind or click.
 */
package com.fz.module.viparea.vh;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.service.MainCourseService;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.fz.module.viparea.R;
import com.fz.module.viparea.VipAreaDependence;
import com.fz.module.viparea.base.MyBaseViewHolder;
import com.fz.module.viparea.data.javaimpl.ISimpleCourse;
import com.fz.module.viparea.presenter.VipCenterPresenter;
import com.fz.module.viparea.provider.ServiceProvider;
import com.fz.module.viparea.ui.SvipOpenDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

public class SimpleCourseVH extends MyBaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView titleView;

    public TextView subTitleView;

    public TextView showsView;

    public ImageView coverView;
    public TextView vipTagView;

    /**
     * Zero keeps the layout's own width; any other value overrides the item view's width on every
     * bind.
     */
    public int width = 0;

    /**
     * These two fields are filled by the generated Autowired class during the constructor's inject
     * call, from the same paths.
     */
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    @Autowired(name = "/dependenceVipArea/vipArea")
    VipAreaDependence mDependence;
    /**
     * May be null; a click only notifies it when it is set.
     */
    private OnTrackItemClickListener trackListener;

    /**
     * Sent as the "from" extra when a type 0 or type 4 course opens the album home; it stays null
     * if setFrom is never called.
     */
    private String from;
    private TextView priceView;
    private TextView vipPriceView;
    private RelativeLayout priceLayout;
    private TextView buyView;

    public SimpleCourseVH(OnTrackItemClickListener listener) {
        super();
        trackListener = listener;
        // Injection runs in the constructor so mUserService and mDependence are set before any
        // bind or click; a type 1 bind and a type 2 or 3 click call methods on them.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_vh_simplecourse;
    }

    @Override
    public void onBindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16567, new Class[]{Object.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast throws ClassCastException if the list item does not implement ISimpleCourse.
        bindCourse((ISimpleCourse) data, position);
    }

    public void setFrom(String from) {
        this.from = from;
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16563, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        titleView = (TextView) view.findViewById(R.id.mTvTitle);
        subTitleView = (TextView) view.findViewById(R.id.mTvSubTitle);
        ImageView showsImageView = (ImageView) view.findViewById(R.id.mImageShows);
        showsView = (TextView) view.findViewById(R.id.mTvShows);
        coverView = (ImageView) view.findViewById(R.id.mImageCover);
        vipTagView = (TextView) view.findViewById(R.id.mTvVipTag);
        priceView = (TextView) view.findViewById(R.id.tv_price);
        vipPriceView = (TextView) view.findViewById(R.id.tv_vip_price);
        priceLayout = (RelativeLayout) view.findViewById(R.id.price_layout);
        // The original price is struck through from the start; a type 1 bind for a non-VIP user
        // clears the strike again.
        priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        buyView = (TextView) view.findViewById(R.id.tc_main_course_buy);
    }

    /**
     * Kept in a field so the click listener reads the course from the latest bind, since a reused
     * holder is bound to different items.
     */
    private ISimpleCourse course;


    /**
     * Sets every visible part of the row from data. The price block and buy label are hidden first
     * on each bind, and the course-type branches switch on what their type needs.
     */
    public void bindCourse(ISimpleCourse data, int position) {
        if (PatchProxy.proxy(new Object[]{data, position}, this, changeQuickRedirect, false, 16564, new Class[]{ISimpleCourse.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        course = data;
        // For example, after setWidth(300) every later bind sets the row's layout width to 300 px.
        if (width != 0) {
            ViewGroup.LayoutParams layoutParams = getItemView().getLayoutParams();
            layoutParams.width = width;
            getItemView().setLayoutParams(layoutParams);
        }
        titleView.setText(course.getTitle());
        if (this.course.showSubTitle()) {
            subTitleView.setVisibility(View.VISIBLE);
        } else {
            subTitleView.setVisibility(View.GONE);
        }
        // The tag is made visible again on each bind, so a reused row whose last item hid it can
        // show it for this one.
        vipTagView.setVisibility(View.VISIBLE);

        // needBuy is tested before isVipAlbum, so a course where both are true gets the payment
        // tag.
        if (data.needBuy()) {
            vipTagView.setText(R.string.module_viparea_payment_album);
            vipTagView.setBackgroundResource(R.drawable.module_viparea_bg_tag_pay);
        } else if (data.isVipAlbum()) {
            vipTagView.setText(R.string.module_viparea_vip_course_album);
            vipTagView.setBackgroundResource(R.drawable.module_viparea_bg_tag_vip);
        } else {
            vipTagView.setVisibility(View.GONE);
        }

        subTitleView.setText(data.getSubTitle());

        showsView.setText(data.getShowText());

        LoaderOptions options = new LoaderOptions();
        options.setUrl(data.getCoverUrl());
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
        // The cover is centre-cropped and rounded, with the value from dpToPx(4) passed to the
        // loader as its round radius.
        options.setRoundRadius(FZUtils.dpToPx(context, 4));
        ImageLoader.getInstance().load(coverView, options);
        // Type 4 shows both prices only when both strings are non-null and non-empty; otherwise
        // the price block stays hidden.
        priceLayout.setVisibility(View.GONE);
        // The buy label is hidden by default; only a type 3 course with isBuy true shows it.
        buyView.setVisibility(View.GONE);
        if (this.course.getCourseType() == 4) {
            // The null checks run before isEmpty, so a missing price skips the block instead of
            // throwing; for example, price "99" with an empty VIP price keeps the block hidden.
            if (data.getVipPrice() != null && data.getPrice() != null && !data.getPrice().isEmpty() && !data.getVipPrice().isEmpty()) {
                priceLayout.setVisibility(View.VISIBLE);
                vipPriceView.setVisibility(View.VISIBLE);
                // With price "99" this reads "原价：¥99"; the VIP line is built the same way.
                priceView.setText("原价：\u00A5"+ data.getPrice());
                vipPriceView.setText("会员价：\u00A5"+ data.getVipPrice());
            }
        }
        // Type 3 always shows the block with the original price only, and it hides the subtitle
        // even when showSubTitle returned true, because this runs after the subtitle visibility
        // was set.
        if (this.course.getCourseType() == 3) {
            priceLayout.setVisibility(View.VISIBLE);
            vipPriceView.setVisibility(View.GONE);
            if (this.course.isBuy()) {
                buyView.setVisibility(View.VISIBLE);
            } else {
                buyView.setVisibility(View.GONE);
            }
            priceView.setText("原价：\u00A5"+ data.getPrice());
            subTitleView.setVisibility(View.GONE);
        }
        if (this.course.getCourseType() == 1) {
            // The check is an exact string match, so only "0.00" hides the price; "0" or "0.0"
            // would still show "原价：¥0".
            if ("0.00".equals(data.getPrice())) {
                priceLayout.setVisibility(View.GONE);
            } else {
                priceLayout.setVisibility(View.VISIBLE);
                priceView.setText("原价：\u00A5"+ data.getPrice());
                // VIP users see the original price struck through; for others, AND-ing with the
                // inverted flag clears only the strike bit and keeps the other paint flags.
                if (mUserService.isVip()) {
                    priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    priceView.setPaintFlags(priceView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
            subTitleView.setVisibility(View.GONE);
            vipPriceView.setVisibility(View.GONE);
        }


        // A new listener replaces the previous one on each bind, and it reads the course field
        // when clicked rather than capturing data.
        getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Even when a patch handles the click, the click is still reported to Sensors
                // Analytics before returning.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16571, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // A null course skips both notifying and navigating, but the click is still
                // reported at the end.
                if (course != null) {
                    if (trackListener != null) {
                        // The track listener is told about the click before any navigation, with
                        // the course type as the second argument.
                        trackListener.onItemClick(course, course.getCourseType());
                    }
                    // Types 0 and 4 open the album home with album_id and from, type 1 opens
                    // course details by id, and type 2 opens the TV detail screen and then runs
                    // the same SVIP branch as type 3; other values do nothing.
                    switch (course.getCourseType()) {
                        case 0:
                            Router.getInstance().buildAlbumHomePostcard().withString("album_id", course.getId())
                                    .withString("from", from)
                                    .navigation();
                            break;
                        case 1:
                            Router.getInstance().buildCourseDetailPostcard().withString("id", course.getId()).navigation();
                            break;
                        case 2:
                            Router.getInstance().buildTvDetailPostcard().withString("course_id", course.getId()).navigation();
                            // fall through: type 2 also gets the SVIP check below
                        case 3:
                            // SVIP users or courses already bought go straight to the main-course
                            // purchase screen; everyone else gets the SVIP prompt dialog instead.
                            if (mUserService.isSVip() || course.isBuy()) {
                                MainCourseService mainCourseService = (MainCourseService) Router.getInstance().navigateByPath("/serviceMainCourse/mainCourse");
                                // navigateByPath may return null, and then the click does nothing
                                // beyond tracking.
                                if (mainCourseService != null) {
                                    mainCourseService.openCoursePurchase(course.getId());
                                }
                                break;
                            }
                            SvipOpenDialog openDialog = new SvipOpenDialog(context, new SvipOpenDialog.OpenVipListener() {
                                @Override
                                public void onOpenVip() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16572, new Class[0], Void.TYPE).isSupported) {
                                        return;
                                    }
                                    // The package id and page tag are read from
                                    // VipCenterPresenter's static fields at the moment of the
                                    // click, not when the row was bound.
                                    mDependence.startPayDialog(context, VipCenterPresenter.firstSvipPackageId, true, VipCenterPresenter.sharedPageTag, null);
                                    trackPopupClick("会员专区", "SVIP精选课提醒", "立即开通");
                                }

                                @Override
                                public void onNotOpenYet() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16573, new Class[0], Void.TYPE).isSupported) {
                                        return;
                                    }
                                    trackPopupClick("会员专区", "SVIP精选课提醒", "暂不开通");
                                }
                            });
                            openDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {

                                }
                            });
                            openDialog.show();
                            // The impression is logged once per dialog shown, right after show,
                            // with the same page and popup names used by the two button clicks.
                            trackPopupImpression("会员专区", "SVIP精选课提醒");
                            break;
                        case 4:
                            Router.getInstance().buildAlbumHomePostcard().withString("album_id", course.getId())
                                    .withString("from", from)
                                    .navigation();
                            break;
                        default:
                            break;
                    }
                }
                // Reached for every course type and for a null course, so each click is reported
                // exactly once when no patch runs.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * Builds an impression event with event_type "曝光", the page, the fixed popup type "会员弹窗" and
     * the popup name, and sends it as "app_popup_impression"; any exception is caught and printed
     * so tracking never breaks the click.
     */
    private void trackPopupImpression(String pageName, String popupName) {
        if (PatchProxy.proxy(new Object[]{pageName, popupName}, this, changeQuickRedirect, false, 16565, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            Map<String, Object> data = new HashMap<>();
            data.put("event_type", "曝光");
            data.put("page", pageName);
            data.put("popup_type", "会员弹窗");
            data.put("popup_name", popupName);
            ServiceProvider.getInstance().getTrackService().track("app_popup_impression", data);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same map as the impression plus elements_content, the button text, sent as
     * "app_popup_click"; exceptions are caught and printed here too.
     */
    private void trackPopupClick(String pageName, String popupName, String elementsContent) {
        if (PatchProxy.proxy(new Object[]{pageName, popupName, elementsContent}, this, changeQuickRedirect, false, 16566, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            Map<String, Object> data = new HashMap<>();
            data.put("event_type", "点击");
            data.put("page", pageName);
            data.put("popup_type", "会员弹窗");
            data.put("popup_name", popupName);
            data.put("elements_content", elementsContent);
            ServiceProvider.getInstance().getTrackService().track("app_popup_click", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setWidth(int wid) {
        width = wid;
    }

    /**
     * Receives the clicked course and its course type before the row navigates.
     */
    public interface OnTrackItemClickListener {
        void onItemClick(ISimpleCourse data, int type);
    }
}
