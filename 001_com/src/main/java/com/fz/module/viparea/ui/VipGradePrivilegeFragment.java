/*
 * Shows the member grade privileges as swipeable pages under a sliding tab bar, and builds a
 * shareable certificate image. onCreate reads the levels and remark from the host activity's
 * intent and creates the presenter. onCreateView then wires the pager to an adapter over the
 * presenter's privilege list and starts loading. The contract's view callbacks update the pager,
 * the wait dialog and the certificate. A certificate is either shown in one of two dialogs or,
 * once setCertificateView arms a one-shot flag, drawn off-screen from a detached layout after
 * Glide loads the avatar and background, then cropped and set on the registered ImageView.
 */
package com.fz.module.viparea.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.flyco.tablayout.SlidingTabLayout;
import com.fz.lib.base.fragment.SimpleFragment;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.fz.module.viparea.R;
import com.fz.module.viparea.VipAreaDependence;
import com.fz.module.viparea.contract.VipGradePrivilegeContract;
import com.fz.module.viparea.data.javabean.CertificateBean;
import com.fz.module.viparea.data.javabean.GradePrivilegeBean;
import com.fz.module.viparea.presenter.VipGradePrivilegePresenter;
import com.fz.module.viparea.provider.ServiceProvider;
import com.fz.module.viparea.utils.TextShowUtils;
import com.fz.module.viparea.vh.VipGradePrivilegeItemVH;
import com.fz.module.viparea.widget.VipCertificateDialog;
import com.fz.module.viparea.widget.VipCertificateShareDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipGradePrivilegeFragment extends SimpleFragment<VipGradePrivilegeContract.Presenter>
        implements VipGradePrivilegeContract.View {
    /**
     * Robust hot-patch hook used by the methods here. Each one first passes its arguments to
     * PatchProxy and, when a patch reports the call as supported, returns the patch's result
     * instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private WaitDialog waitDialog;
    /**
     * Same list object the adapter holds, taken from the presenter in onCreateView; showEmptyView
     * reads each bean's title and remark from it to build the tabs.
     */
    private List<GradePrivilegeBean> gradePrivileges;
    /**
     * Last selected page. -1 means no page has been selected yet, which showEmptyView treats as
     * first display and builds the tabs.
     */
    private int currentPage = -1;

    /**
     * myLevel is handed to each page holder, level is the one requested from the presenter, and
     * remark picks the start page; all three come from the intent, with 0 or null when an extra is
     * absent.
     */
    private int myLevel;
    private int level;
    private String remark;

    private VipCertificateDialog certificateDialog;
    private VipCertificateShareDialog shareDialog;

    @Autowired(name = "/dependenceVipArea/vipArea")
    VipAreaDependence mDependence;
    /**
     * One-shot flag set by setCertificateView: the next showCertificate draws the certificate
     * off-screen instead of opening a dialog, then clears the flag.
     */
    boolean shouldRenderCertificate;
    ImageView certificateImageView;
    /**
     * Layout inflated without a parent; it is never on screen and is only measured and drawn by
     * captureCertificate.
     */
    private LinearLayout certificateLayout;
    /**
     * Latest cropped certificate image, replaced on each capture.
     */
    public Bitmap certificateBitmap;

    private UserService userService;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private GradePrivilegeAdapter adapter;

    public static VipGradePrivilegeFragment newInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 16346, new Class[0], VipGradePrivilegeFragment.class);
        if (proxyResult.isSupported) {return (VipGradePrivilegeFragment) proxyResult.result;}

        return new VipGradePrivilegeFragment();
    }

    @Override
    public void showEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16349, new Class[0], Void.TYPE).isSupported) {return;}

        // Setting the adapter again makes the pager rebuild its pages from the current list.
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Tab building and page selection run 500 ms after the adapter reset, posted on the
        // pager's message queue.
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16361, new Class[0], Void.TYPE).isSupported) {return;}

                // Until a page is selected, currentPage stays -1 and the tabs are rebuilt on every
                // call. A page whose remark equals the intent's remark becomes current, and if
                // several match, the last one wins. Example: the remark matches bean 2, so
                // setCurrentItem(2) fires onPageSelected and currentPage becomes 2.
                if (currentPage == -1) {
                    String[] tabs = new String[gradePrivileges.size()];
                    for (int i = 0; i < tabs.length; i++) {
                        GradePrivilegeBean bean = gradePrivileges.get(i);
                        tabs[i] = bean.title;
                        if (remark != null && remark.equals(bean.remark))
                            viewPager.setCurrentItem(i);
                    }
                    tabLayout.setViewPager(viewPager, tabs);
                } else {
                    // Later calls restore the page last selected, so a reload keeps the user's
                    // place.
                    viewPager.setCurrentItem(currentPage);
                }
            }
        }, 500);
    }

    /**
     * Dismisses the dialog only if it is showing, and drops the reference so the next
     * showWaitingDialog builds a new one; any exception is swallowed.
     */
    public void cancelWaitingDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16345, new Class[0], Void.TYPE).isSupported) {return;}
        try {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            waitDialog = null;
        } catch (Exception ex) {
        }
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16356, new Class[0], Void.TYPE).isSupported) {return;}
        try {
            cancelWaitingDialog();
        } catch (Exception ex) {
        }
    }

    @Override
    public void showMessage(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 16354, new Class[]{String.class}, Void.TYPE).isSupported) {return;}

        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16347, new Class[]{Bundle.class}, Void.TYPE).isSupported) {return;}

        super.onCreate(savedInstanceState);
        // Arguments come from the host activity's intent, not from fragment arguments, so the
        // fragment depends on the activity that opened it.
        Intent intent = getActivity().getIntent();
        myLevel = intent.getIntExtra("my_level", 0);
        level = intent.getIntExtra("level", 0);
        remark = intent.getStringExtra("remark");
        // This call comes before every use of mDependence, which bindCertificate reads to get the
        // QR code image.
        Router.getInstance().inject(this);
        // The new presenter is not assigned here; later code reads the inherited presenter field,
        // so that field must be set by the time onCreateView runs.
        new VipGradePrivilegePresenter(this, level, "");
        userService = ServiceProvider.getInstance().getUserService();
        LoaderOptions options = new LoaderOptions();
        options.setPlaceholderResId(R.color.c7);
        options.setErrorResId(R.color.c7);
        options.setScaleType(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 16348, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {return (View) proxyResult.result;}

        View view = inflater.inflate(R.layout.module_viparea_fragment_vip_grade_privilege, container, false);
        // Both dialogs and the detached certificate layout are created once per view and reused
        // for every certificate.
        certificateDialog = new VipCertificateDialog(getActivity(), presenter, "会员等级中心");
        shareDialog = new VipCertificateShareDialog(getActivity(), userService, "会员等级中心");
        certificateLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.module_viparea_layout_certificate, null, false);

        tabLayout = view.findViewById(R.id.topBar);
        viewPager = view.findViewById(R.id.view_pager);
        // Keeps up to four pages on each side of the current one alive, so their holders stay in
        // the adapter map instead of being destroyed.
        viewPager.setOffscreenPageLimit(4);
        // The list reference is shared with the adapter, and getCount reads its size live, so
        // changes to the list show after notifyDataSetChanged.
        gradePrivileges = presenter.getPrivileges();
        adapter = new GradePrivilegeAdapter(gradePrivileges);
        viewPager.setAdapter(adapter);
        viewPager.setPageMargin(FZUtils.dpToPx(getContext(), 10));
        // Only selection is tracked, so that showEmptyView can restore the page.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 16360, new Class[]{int.class}, Void.TYPE).isSupported) {return;}

                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Loading starts only after the pager and adapter exist, since the view callbacks use
        // them.
        presenter.loadPrivileges();
        return view;
    }

    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16355, new Class[0], Void.TYPE).isSupported) {return;}
        try {
            showWaitingDialog();
        } catch (Exception ex) {
        }
    }

    public void showWaitingDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16344, new Class[0], Void.TYPE).isSupported) {return;}
        try {
            // One dialog is reused across calls until cancelWaitingDialog drops it, and it cannot
            // be dismissed by touching outside.
            if (waitDialog == null) {
                waitDialog = new WaitDialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            }
            waitDialog.setCanceledOnTouchOutside(false);
            waitDialog.show();
        } catch (Exception ex) {
        }
    }

    /**
     * Pager adapter over the shared privilege list. Each page is a VipGradePrivilegeItemVH built
     * with this fragment, the user service, myLevel and the presenter, then bound to the bean at
     * its position.
     */
    public class GradePrivilegeAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        protected List<GradePrivilegeBean> items;
        /**
         * Holders keyed by page position. destroyItem removes the entry, so a position that comes
         * back later is inflated and bound again.
         */
        protected Map<Integer, VipGradePrivilegeItemVH> holders = new HashMap<>();

        GradePrivilegeAdapter(List<GradePrivilegeBean> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16368, new Class[0], Integer.TYPE);
            if (proxyResult.isSupported) {return (Integer) proxyResult.result;}

            return this.items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // A freshly built page returns its item view itself as the page key, so identity
            // comparison matches it.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{container, position}, this, changeQuickRedirect, false, 16369, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
            if (proxyResult.isSupported) {return proxyResult.result;}

            if (holders.containsKey(position)) return holders.get(position);
            VipGradePrivilegeItemVH holder = new VipGradePrivilegeItemVH(VipGradePrivilegeFragment.this, userService, myLevel
                    , presenter);
            View view = LayoutInflater.from(getContext())
                    .inflate(holder.getLayoutId(), container, false);
            holder.attach(view);
            holder.bindData(items.get(position), position);
            holders.put(position, holder);
            // The view is added to the container before returning, as PagerAdapter requires for
            // the pages it instantiates.
            container.addView(holder.getItemView());
            return holder.getItemView();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (PatchProxy.proxy(new Object[]{container, position, object}, this, changeQuickRedirect, false, 16370, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {return;}

            // Positions with no holder are ignored, so a repeated destroy does nothing.
            if (holders.containsKey(position)) {
                container.removeView(holders.get(position).getItemView());
                holders.remove(position);
            }
        }
    }

    @Override
    public void updateGradeState(boolean result, int level) {
        if (PatchProxy.proxy(new Object[]{new Byte(result ? (byte) 1 : (byte) 0), level}, this, changeQuickRedirect, false, 16350, new Class[]{boolean.class, int.class}, Void.TYPE).isSupported) {return;}

        // Only a successful change closes the certificate dialog and reloads the page list and
        // level data; a failure changes nothing here. The parameter level shadows the field, so
        // the reload asks for the level just passed, not the one from the intent.
        if (result) {
            certificateDialog.dismiss();
            presenter.loadPrivileges();
            presenter.loadPrivilegeLevel(level);
        }
    }

    @Override
    public void showCertificate(CertificateBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 16351, new Class[]{CertificateBean.class}, Void.TYPE).isSupported) {return;}

        // Four cases. With is_show 1, an armed render flag draws the off-screen certificate,
        // otherwise the share dialog opens. With any other is_show, an unarmed flag opens the
        // certificate dialog, and an armed one does nothing.
        if (bean.is_show == 1) {
            if (shouldRenderCertificate) {
                bindCertificate(bean);
            } else {
                shareDialog.bindCertificate(bean);
                shareDialog.show();
            }
        } else if (!shouldRenderCertificate) {
            certificateDialog.bindCertificate(bean);
            certificateDialog.show();
        }
        // Cleared on every call, so each setCertificateView arms at most one render.
        shouldRenderCertificate = false;
    }

    @SuppressLint("DefaultLocale")
    private void bindCertificate(final CertificateBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 16352, new Class[]{CertificateBean.class}, Void.TYPE).isSupported) {return;}
        final ImageView ivBg = (ImageView) certificateLayout.findViewById(R.id.iv_bg);
        final ImageView ivHead = (ImageView) certificateLayout.findViewById(R.id.iv_head);
        ImageView ivQrCode = (ImageView) certificateLayout.findViewById(R.id.iv_share_url);
        TextView tvName = (TextView) certificateLayout.findViewById(R.id.tv_name);
        TextView tvDescription1 = (TextView) certificateLayout.findViewById(R.id.tv_description1);
        TextView tvDescription2 = (TextView) certificateLayout.findViewById(R.id.tv_description2);

        tvName.setText(bean.nickname);
        // Level 1 highlights "V1" searched from index 0; every other level uses the longer text
        // with the learning statistics.
        if (bean.level == 1) {
            String levelTitle = bean.certificate_name;
            String descriptionLevel1 = "恭喜你，晋升为V1等级会员，开启会员成长之旅！获得称号";
            SpannableString style = new SpannableString(descriptionLevel1);
            tvDescription1.setText(TextShowUtils.applyTextAppearanceSpan(context, style, descriptionLevel1, "V1", 0));
            tvDescription2.setText(levelTitle);
        } else {
            // The highlight start positions below are found from the literal text just before each
            // placeholder. They only line up with the placeholders as long as this wording stays
            // unchanged.
            String descriptionOtherLevel = String.format(
                    "恭喜你晋升到会员V%d等级，累计学习%s天。晋升期间共开口配音%s句，练习%s个词汇，口语评分超过%s用户，获得称号",
                    bean.level, bean.learn_day, bean.subtitle_num, bean.word_num, bean.pass_percent + "%");
            String levelTitle = bean.certificate_name;
            SpannableString style = new SpannableString(descriptionOtherLevel);
            // Each call is passed the same SpannableString, and only the last call's return value
            // is set on the view, after all five highlights.
            TextShowUtils.applyTextAppearanceSpan(context, style, descriptionOtherLevel,
                    String.format("V%d", bean.level), 0);
            // Each label is followed by its search offset, so the value is searched only after its
            // own label. Example: the learn-day label is four characters, so indexOf plus 4 is the
            // first character of the learn_day value. With level 3 and learn_day 3, a search from
            // 0 would instead find the 3 in V3.
            TextShowUtils.applyTextAppearanceSpan(context, style, descriptionOtherLevel,
                    String.format("%s", bean.learn_day), descriptionOtherLevel.indexOf("累计学习") + 4);
            TextShowUtils.applyTextAppearanceSpan(context, style, descriptionOtherLevel,
                    String.format("%s", bean.subtitle_num), descriptionOtherLevel.indexOf("开口配音") + 4);
            TextShowUtils.applyTextAppearanceSpan(context, style, descriptionOtherLevel,
                    String.format("%s", bean.word_num), descriptionOtherLevel.indexOf("练习") + 2);
            // The percent value is matched together with its % sign, the same way it was put into
            // the text.
            tvDescription1.setText(TextShowUtils.applyTextAppearanceSpan(context, style, descriptionOtherLevel,
                    String.format("%s", bean.pass_percent+"%"), descriptionOtherLevel.indexOf("超过") + 2));
            tvDescription2.setText(levelTitle);
        }

        // mDependence draws the QR code bitmap from a fixed link, with 300 as the size argument.
        ivQrCode.setImageBitmap(mDependence.createBitmap("http://android.myapp.com/myapp/detail.htm?apkName=com.prilavex.peiyin", 300));

        // The background load starts only after the avatar has loaded. If the avatar fails,
        // the certificate is captured straight away without avatar or background.
        Glide.with(context)
                .load(userService.getHead())
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap head, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (PatchProxy.proxy(new Object[]{head, glideAnimation}, this, changeQuickRedirect, false, 16362, new Class[]{Bitmap.class, GlideAnimation.class}, Void.TYPE).isSupported) {return;}

                        ivHead.setImageBitmap(head);
                        // The inner load casts context to Activity, so the fragment must still be
                        // attached to an activity when the avatar arrives.
                        Glide.with((Activity)context)
                                .load(bean.share_image)
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                        if (PatchProxy.proxy(new Object[]{bitmap, glideAnimation}, this, changeQuickRedirect, false, 16365, new Class[]{Bitmap.class, GlideAnimation.class}, Void.TYPE).isSupported) {return;}
                                        ivBg.setImageBitmap(bitmap);
                                        captureCertificate();
                                    }

                                    @Override
                                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                        if (PatchProxy.proxy(new Object[]{e, errorDrawable}, this, changeQuickRedirect, false, 16366, new Class[]{Exception.class, Drawable.class}, Void.TYPE).isSupported) {return;}
                                        super.onLoadFailed(e, errorDrawable);
                                        // A failed background still leads to a capture, keeping
                                        // the avatar already set.
                                        captureCertificate();
                                    }
                                });
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        if (PatchProxy.proxy(new Object[]{e, errorDrawable}, this, changeQuickRedirect, false, 16363, new Class[]{Exception.class, Drawable.class}, Void.TYPE).isSupported) {return;}
                        super.onLoadFailed(e, errorDrawable);
                        captureCertificate();
                    }
                });
    }

    private void captureCertificate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16353, new Class[0], Void.TYPE).isSupported) {return;}
        // The layout is drawn at 308 by 422 dp, then trimmed by 5 dp on the left, right and
        // bottom. Example at density 2: ll is 10, w is 616 and h is 844, giving a 596 by 834 pixel
        // image starting at x 10.
        int ll = FZUtils.dpToPx(context, 5);
        int w = FZUtils.dpToPx(getContext(), 308);
        int h = FZUtils.dpToPx(getContext(), 422);
        Bitmap map = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(map);
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY);
        // Exact measuring and a manual layout are needed because the layout has no parent and
        // would otherwise have no size when drawn.
        certificateLayout.measure(measuredWidth, measuredHeight);
        certificateLayout.layout(0, 0, certificateLayout.getMeasuredWidth(), certificateLayout.getMeasuredHeight());
        certificateLayout.draw(c);
        certificateBitmap = Bitmap.createBitmap(map, ll, 0, map.getWidth()-ll*2, map.getHeight()-ll);
        // The target view is optional; without one, the result is only kept in certificateBitmap.
        if (null != certificateImageView) {
            certificateImageView.setImageBitmap(Bitmap.createBitmap(certificateBitmap));
        }
    }

    /**
     * Registers the view for the next certificate and arms the render flag before requesting the
     * level data, so the reply takes the off-screen branch in showCertificate.
     */
    public void setCertificateView(ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{imageView}, this, changeQuickRedirect, false, 16357, new Class[]{ImageView.class}, Void.TYPE).isSupported) {return;}

        certificateImageView = imageView;
        shouldRenderCertificate = true;
        presenter.loadPrivilegeLevel(level);
    }
}
