/*
 * Binds one membership grow level as a card and compares it with the user's current grow level to
 * choose badges, progress bar values, labels and a call-to-action button. The user's grow info,
 * VIP state and reactivation eligibility are captured once in the constructor and shared by every
 * bind and click. bindLevel sets a per-position text color, rebuilds the progress drawable, and
 * fills the labels differently for passed, current and future levels. Users who can neither
 * accelerate nor reactivate take an early-exit path instead. Clicks on the button, grow list and
 * certificate call presenter methods and open screens.
 */
package com.fz.module.viparea.vh;

import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.fz.module.viparea.R;
import com.fz.module.viparea.base.MyBaseViewHolder;
import com.fz.module.viparea.common.MyImageLoader;
import com.fz.module.viparea.contract.VipGradeCenterContract;
import com.fz.module.viparea.data.javabean.GradeCenterBean;
import com.fz.module.viparea.ui.UserGrowRecordActivity;
import com.fz.module.viparea.ui.VipCenterActivity;
import com.fz.module.viparea.ui.VipGradeCenterFragment;

public class VipGradeCardItemVH extends MyBaseViewHolder<GradeCenterBean.Level> implements View.OnClickListener {

    ImageView bgImage;
    TextView myLevelView;
    ImageView certificateImage;
    ProgressBar progressBar;
    TextView levelView;
    TextView nextLevelView;
    TextView growValueView;
    TextView accelerateView;
    View growListView;


    GradeCenterBean.GrowInfo growInfo;
    UserService userService;
    VipGradeCenterContract.Presenter presenter;
    boolean vip;
    boolean canReactivate;
    int levelId;

    VipGradeCenterFragment fragment;
    public VipGradeCardItemVH(VipGradeCenterFragment fragment,GradeCenterBean.GrowInfo growInfo
            , UserService userService
            , VipGradeCenterContract.Presenter presenter) {
        this.growInfo = growInfo;
        this.userService = userService;
        this.presenter = presenter;
        this.vip = userService.isVip();
        // A non-VIP with a positive expire time can reactivate. vip and canReactivate are
        // snapshots taken here and are not refreshed later.
        this.canReactivate = !vip && userService.getVipExpireTime() > 0;
        this.fragment=fragment;
    }

    @Override
    public void initView(View view) {
        bgImage = (ImageView) view.findViewById(R.id.iv_bg);
        myLevelView = (TextView) view.findViewById(R.id.tv_my_level);
        certificateImage = (ImageView) view.findViewById(R.id.iv_certificate_image);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_my_level_progress);
        levelView = (TextView) view.findViewById(R.id.tv_level);
        nextLevelView = (TextView) view.findViewById(R.id.tv_level_next);
        growValueView = (TextView) view.findViewById(R.id.tv_grow_value);
        accelerateView = (TextView) view.findViewById(R.id.tv_accelerate);
        growListView = view.findViewById(R.id.v_grow_list);

        growListView.setOnClickListener(this);
        certificateImage.setOnClickListener(this);
        accelerateView.setOnClickListener(this);
    }

    /**
     * Chosen by list position modulo 6, so the colors repeat every six cards; position 7 uses
     * index 1, "#83662C".
     */
    String[] levelColors = {"#596267","#83662C","#734C32","#3B6E7B","#3B5673","#574D98"};

    public void bindLevel(GradeCenterBean.Level level, int pos) {
        levelId = level.level_id;
        MyImageLoader.getInstance().displayRound(bgImage,level.bg_pic,FZUtils.dpToPx(context,4));

        // The certificate shows on every level the user has reached, the current one included,
        // while the my-level label shows only on the current one.
        if (level.level_id <= growInfo.grow_level){
            certificateImage.setVisibility(View.VISIBLE);
        } else {
            certificateImage.setVisibility(View.GONE);
        }

        if (growInfo.grow_level == level.level_id){
            myLevelView.setVisibility(View.VISIBLE);
        } else {
            myLevelView.setVisibility(View.GONE);
        }

        int color = Color.parseColor(levelColors[pos%6]);
        levelView.setTextColor(color);
        nextLevelView.setTextColor(color);
        growValueView.setTextColor(color);
        // The track is a fixed translucent white and the fill takes the card color.
        setProgressColors(progressBar, Color.parseColor("#66ffffff"), color);

        // Passed levels hide the button. Current and future levels show it, with text chosen from
        // the VIP state.
        if (level.level_id < growInfo.grow_level){
            accelerateView.setVisibility(View.GONE);
        } else {
            accelerateView.setVisibility(View.VISIBLE);
            if (this.vip){
                accelerateView.setText("加速升级");
            } else if (this.canReactivate) {
                accelerateView.setText("重新激活");
            } else {
                // Users who are neither VIP nor able to reactivate see an empty bar from V0 to
                // this level and skip the grow-based labels below. For example, level 2 with
                // start_grow 300 shows "V0", "V2" and "0/300".
                accelerateView.setText("开通会员");
                progressBar.setMax(level.end_grow);
                progressBar.setProgress(0);
                levelView.setText(String.format("V%s","0"));
                nextLevelView.setText(String.format("V%s",level.level_id));
                growValueView.setText(String.format("0/%s",level.start_grow));
                return;
            }
        }

        // The max is this level's end_grow and the progress is the user's total grow, so the bar
        // is full on levels the user has grown past.
        progressBar.setMax(level.end_grow);
        progressBar.setProgress(growInfo.grow);
        // Example with grow_level 3 and grow 450. Passed level 2 with start_grow 200 shows V1 to
        // V2 and that 200 is completed. Current level 3 with end_grow 599 shows V3 to V4 and
        // "450/600". Future level 5 with start_grow 1200 shows V3 to V5 and "450/1200".
        if (level.level_id < growInfo.grow_level){
            levelView.setText(String.format("V%s",level.level_id-1));
            nextLevelView.setText(String.format("V%s",level.level_id));
            growValueView.setText(String.format("成长值 %s已完成",level.start_grow));
        }else if (level.level_id == growInfo.grow_level){
            levelView.setText(String.format("V%s",level.level_id));
            nextLevelView.setText(String.format("V%s",level.level_id+1));
            growValueView.setText(String.format("%s/%s",growInfo.grow,level.end_grow+1));
        }else {
            levelView.setText(String.format("V%s",growInfo.grow_level));
            nextLevelView.setText(String.format("V%s",level.level_id));
            growValueView.setText(String.format("%s/%s",growInfo.grow,level.start_grow));
        }


    }

    @Override
    public void onBindData(GradeCenterBean.Level data, int pos) {
        bindLevel(data,pos);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_vh_vip_grade_card_item;
    }

    @Override
    public void onClick(View v) {
        // The button requires login and passes its own label to loadCertificate. VIPs also scroll
        // the fragment's scroll view down 1000 pixels. Others open the VIP center, on tab 0 if
        // they hold a general membership but not SVIP, and on tab 1 otherwise.
        if (v == accelerateView){
            if (userService.isLogin()) {
                if (this.vip) {
                    presenter.loadCertificate("加速升级");
             fragment .scrollView.scrollBy(0,1000);
                } else {
                    if (this.canReactivate) {
                        presenter.loadCertificate("重新激活");
                    } else {
                        presenter.loadCertificate("开通会员");
                    }
                    VipCenterActivity.newJump(context, userService.isGeneralVip() && !userService.isSVip() ? 0 : 1, "会员成长等级").start();
                }
            } else {
                Router.getInstance().openLogin(true);
            }
        } else if (v == growListView){
            // Opens the grow record screen with the current grow value, then reports the click to
            // the presenter.
            UserGrowRecordActivity.createJump(context,growInfo.grow).start();
            presenter.loadCertificate("成长值栏");
        } else if (v == certificateImage){
            // levelId is the level bound last, so the request matches this card.
            presenter.loadGradeLevel(levelId);
            presenter.loadCertificate("证书图标");
        }
    }

    /**
     * Builds the rounded bar with a 2dp radius. The background clip is set to the full level
     * 10000, so the whole track always shows. The fill is a left-anchored horizontal clip whose
     * level ProgressBar derives from progress divided by max.
     */
    private void setProgressColors(ProgressBar progressBar, int backgroundColor, int foregroundColor){
        float radius = FZUtils.dpToPx(context, 2);
        ClipDrawable backgroundClipDrawable;
        {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(radius);
            gradientDrawable.setColor(backgroundColor);
            backgroundClipDrawable = new ClipDrawable(gradientDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
            backgroundClipDrawable.setLevel(10000);
        }

        ClipDrawable foregroundClipDrawable;
        {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(radius);
            gradientDrawable.setColor(foregroundColor);
            foregroundClipDrawable = new ClipDrawable(gradientDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        }

        Drawable[] layers = new Drawable[3];
        layers[0] = backgroundClipDrawable;
        layers[1] = foregroundClipDrawable;
        layers[2] = foregroundClipDrawable;

        LayerDrawable layerDrawable = new LayerDrawable(layers);
        // These ids tell ProgressBar which layer is the background, which is the secondary
        // progress and which is the primary progress.
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        progressBar.setProgressDrawable(layerDrawable);
    }
}
