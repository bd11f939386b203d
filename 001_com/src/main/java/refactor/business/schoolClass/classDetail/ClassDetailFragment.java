/*
 * Shows one class's details as the View half of a ClassDetailContract presenter. The presenter
 * pushes a FZClassBean through showClassDetail, the member list through showMembers and the join
 * switch state through setAddLimitState, and the fragment fills ButterKnife-bound views and wires
 * tap handlers. Those handlers lead back out: the invite row opens a share sheet or copies the
 * code, the members row opens ClazzMemberListActivity with the cached members, and the delete row
 * opens a confirm dialog whose OK calls the presenter's quitClass. onCreateView must run first,
 * because it binds the views and builds the empty view that the loading methods use.
 */
package refactor.business.schoolClass.classDetail;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylanix.library.R;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.view.SlipButton;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import refactor.business.schoolClass.activity.ClazzMemberListActivity;
import refactor.business.schoolClass.model.bean.FZClassBean;
import refactor.business.schoolClass.model.bean.FZClassMemberBean;
import refactor.business.schoolClass.view.viewHolder.FZClassDetailMemberVH;
import refactor.common.ToastShareCallback;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.FZIEmptyView;
import refactor.common.baseUi.FZMainDialog;
import com.fz.lib.ui.view.ShareDialog;

public class ClassDetailFragment extends FZBaseFragment<ClassDetailContract.Presenter> implements ClassDetailContract.View {

    @BindView(R.id.img_avatar)
    protected ImageView mImgAvatar;
    @BindView(R.id.img_teacher_icon)
    protected ImageView mImgTeacherIcon;
    @BindView(R.id.tv_nickname)
    protected TextView mTvNickname;
    @BindView(R.id.img_class_cover)
    protected ImageView mImgClassCover;
    @BindView(R.id.img_arrow_class_icon)
    protected ImageView mImgArrowClassIcon;
    @BindView(R.id.layout_class_cover)
    protected LinearLayout mLayoutClassCover;
    @BindView(R.id.tv_class_id)
    protected TextView mTvClassId;
    @BindView(R.id.layout_class_id)
    protected LinearLayout mLayoutClassId;
    @BindView(R.id.img_arrow_class_name)
    protected ImageView mImgArrowClassName;
    @BindView(R.id.layout_class_name)
    protected LinearLayout mLayoutClassName;
    @BindView(R.id.img_arrow_class_grade)
    protected ImageView mImgArrowClassGrade;
    @BindView(R.id.layout_class_grade)
    protected LinearLayout mLayoutClassGrade;
    @BindView(R.id.img_arrow_class_school)
    protected ImageView mImgArrowClassSchool;
    @BindView(R.id.layout_school_name)
    protected LinearLayout mLayoutSchoolName;
    @BindView(R.id.view_school_line)
    protected View mViewSchoolLine;
    @BindView(R.id.layout_my_class_name)
    protected LinearLayout mLayoutMyClassName;
    @BindView(R.id.layout_class_member)
    protected LinearLayout mLayoutClassMember;
    @BindView(R.id.rv_class_member)
    protected RecyclerView mRvClassMember;
    @BindView(R.id.layout_class_manage)
    protected LinearLayout mLayoutClassManage;
    @BindView(R.id.sb_add_limit)
    protected SlipButton mSbAddLimit;
    @BindView(R.id.layout_class_add_limit)
    protected LinearLayout mLayoutClassAddLimit;
    @BindView(R.id.tv_invite_code)
    protected TextView mTvInviteCode;
    @BindView(R.id.layout_class_invite)
    protected LinearLayout mLayoutClassInvite;
    @BindView(R.id.tv_delete_class)
    protected TextView mTvDeleteClass;
    @BindView(R.id.layout_content)
    protected View mLayoutContent;
    @BindView(R.id.layout_detail_root)
    protected ViewGroup mLayoutDetailRoot;
    @BindView(R.id.tv_class_name)
    protected TextView mTvClassName;
    @BindView(R.id.tv_class_school)
    protected TextView mTvClassSchool;
    @BindView(R.id.tv_class_grade)
    protected TextView mTvClassGrade;
    @BindView(R.id.tv_member_count)
    protected TextView mTvMemberCount;
    @BindView(R.id.tv_my_class_nickname)
    protected TextView mTvMyClassNickname;

    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it, which sets every
     * bound view field back to null.
     */
    Unbinder unbinder;
    /**
     * Overlay inside mLayoutDetailRoot that shows the loading and network-error states; it is
     * created in onCreateView, so showLoading, hideLoading and showEmpty depend on the view having
     * been created.
     */
    private FZIEmptyView emptyView;
    /**
     * Built on the first showMembers call and reused by every later call.
     */
    private CommonRecyclerAdapter<FZClassMemberBean> memberAdapter;
    /**
     * Created lazily by showDeleteDialog and kept, so the confirm dialog is built at most once per
     * fragment instance.
     */
    protected FZMainDialog deleteDialog;
    /**
     * Last bean passed to showClassDetail; it is null until then and is read by openMemberList and
     * the invite long-press handler.
     */
    protected FZClassBean classBean;
    /**
     * Fragment-owned copy of the latest member list, refilled by showMembers and handed on to the
     * member list screen.
     */
    protected ArrayList<FZClassMemberBean> members = new ArrayList<FZClassMemberBean>();

    public ClassDetailFragment(){}

    @Override
    public void setAddLimitState(boolean allowJoin) {
        // The switch is the inverse of the flag: allowJoin true leaves it unselected and false
        // selects it, so a selected switch means joining is limited.
        mSbAddLimit.setSelectState(!allowJoin);
    }

    @Override
    public void showLoading() {
        emptyView.showLoading();
    }

    @Override
    public void hideLoading() {
        emptyView.hideLoading();
    }

    @Override
    public void showEmpty() {
        // An empty result is shown with the network-error state rather than a separate empty
        // screen.
        emptyView.showNetworkError();
    }

    public void showDeleteDialog(int type) {
        // The content text is set only when the dialog is first built; later calls reuse that
        // dialog, so a different type passed afterwards has no effect.
        if (deleteDialog == null) {
            FZMainDialog.Builder builder = new FZMainDialog.Builder(mActivity);
            builder.setContentResId(type);
            builder.setButtonsVisible(true);
            builder.setLeftButton(R.string.cancel, null);
            builder.setLeftColor(ContextCompat.getColor(mActivity, R.color._999999));
            builder.setRightButton(R.string.ok, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirming hands the leave action to the presenter; the dialog does no other
                    // work.
                    mPresenter.quitClass();
                }
            });
            builder.setRightColor(ContextCompat.getColor(mActivity, R.color._0099ff));
            deleteDialog = builder.create();
        }
        deleteDialog.show();
    }

    public void openMemberList() {
        // Passes the members field, so the screen gets whatever showMembers last stored, together
        // with the bean from the latest showClassDetail.
        startActivity(ClazzMemberListActivity.createIntent(mActivity, classBean, members, false));
    }

    @Override
    public void exitPage() {
        finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_detail, container, false);
        // Binding must come before the empty view is attached, because mLayoutDetailRoot stays
        // null until ButterKnife fills it.
        unbinder = ButterKnife.bind(this, view);
        emptyView = new FZEmptyView(mActivity);
        emptyView.attachToContainer(mLayoutDetailRoot);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so presenter callbacks that touch views must
        // not arrive until onCreateView runs again.
        unbinder.unbind();
    }

    @Override
    public void showMembers(List<FZClassMemberBean> members) {
        // Clearing and then adding keeps the same list object that openMemberList passes on; the
        // caller must not pass this.members itself, since clear would empty the argument too.
        this.members.clear();
        this.members.addAll(members);
        if (memberAdapter == null) {
            memberAdapter = new CommonRecyclerAdapter<FZClassMemberBean>() {
                @Override
                public BaseViewHolder<FZClassMemberBean> createItemViewHolder(int viewType) {
                    return new FZClassDetailMemberVH();
                }
            };
        }
        // The adapter receives the caller's list, not the copy held in the field.
        memberAdapter.setItems(members);
        // A fresh horizontal layout manager and the same adapter are set again on every call.
        mRvClassMember.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mRvClassMember.setAdapter(memberAdapter);
    }

    @Override
    public void loadCover(String coverUrl) {
        // The cover is center-cropped and then rounded with a 3 dp radius, and the default class
        // image shows both while loading and on failure.
        ImageLoader.getInstance().load(mImgClassCover, new LoaderOptions()
                .setUrl(coverUrl)
                .setTransformations(LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND)
                .setRoundRadius(FZUtils.dpToPx(mActivity, 3))
                .setPlaceholderResId(R.drawable.default_class).setErrorResId(R.drawable.default_class));
    }

    private void shareClass(final FZClassBean bean) {
        final ShareEntity entity = new ShareEntity();
        entity.targetUrl = bean.share_url;
        // With no cover image, a bundled drawable is decoded into a bitmap for the share;
        // otherwise only the cover URL is shared.
        if (TextUtils.isEmpty(bean.image)) {
            entity.bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.invate_share_default);
        } else {
            entity.imageUrl = bean.image;
        }
        // The summary and title are built from the teacher nickname and the class name in the
        // bean.
        entity.summary = "Hi,我是" + bean.nick_name + "老师,这是我的口语学习班哦，期待你的加入哦～";
        entity.title = "邀请你加入(" + bean.name + ")班级";
        ShareDialog sDialog = new ShareDialog(mActivity, new ShareDialog.ShareListener() {
            @Override
            public void onItemSelected(ShareDialog.ShareItem index) {
                int shareType;
                // Maps the picked item to the share type number ShareProxy takes. For example,
                // WECHAT gives 3 and WEIBO gives 5, and any unlisted item gives 0.
                switch (index) {
                    case WEIBO:
                        shareType = 5;
                        break;
                    case QZONE:
                        shareType = 2;
                        break;
                    case QQ:
                        shareType = 1;
                        break;
                    case WECHAT:
                        shareType = 3;
                        break;
                    case FRIENDS:
                        shareType = 4;
                        break;
                    default:
                        shareType = 0;
                        break;
                }
                // A type of 0 means the item has no mapped channel, so nothing is shared.
                if (shareType > 0) {
                    ShareProxy.getInstance().share(mActivity, shareType, entity, new ToastShareCallback(mActivity));
                }
            }
        });
        // The sheet offers exactly these five targets, and each one has a nonzero mapping in the
        // switch above.
        sDialog.addItem(ShareDialog.ShareItem.WECHAT);
        sDialog.addItem(ShareDialog.ShareItem.FRIENDS);
        sDialog.addItem(ShareDialog.ShareItem.QQ);
        sDialog.addItem(ShareDialog.ShareItem.QZONE);
        sDialog.addItem(ShareDialog.ShareItem.WEIBO);
        sDialog.show();
    }

    @Override
    public void showClassDetail(final FZClassBean bean) {
        // Stored so that later handlers such as openMemberList and the long-press copy read this
        // bean.
        classBean = bean;
        // Reveals the content area once a detail is available.
        mLayoutContent.setVisibility(View.VISIBLE);
        // The teacher avatar is cropped to a circle, with the round default face shown while
        // loading or on failure.
        ImageLoader.getInstance().load(mImgAvatar, new LoaderOptions()
                .setUrl(bean.teacher_avatar).setPlaceholderResId(R.drawable.com_face_round)
                .setErrorResId(R.drawable.com_face_round).setTransformations(LoaderOptions.Transformation.CIRCLE));
        loadCover(bean.image);
        mTvNickname.setText(bean.nick_name);
        mTvClassId.setText(String.valueOf(bean.id));
        mTvClassName.setText(bean.name);

        mTvClassGrade.setText(bean.getGradeName());
        mTvClassSchool.setText(bean.school);

        // The count shown is one more than cur_num; for example, cur_num 29 displays 30.
        mTvMemberCount.setText(getString(R.string.clazz_detail_member_count, bean.cur_num + 1));

        mTvInviteCode.setText(bean.code);

        // The long-press copies the invite code and returns true. This consumes the press, so the
        // click handler below does not also open the share sheet.
        mLayoutClassInvite.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AppUtils.copyToClipboard(classBean.code);
                showToast(R.string.copy_success);
                return true;
            }
        });

        // 班级详情
        {
            // 邀请码
            mLayoutClassInvite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares the bean given to this call, while the long-press reads classBean;
                    // both refer to the same object until showClassDetail runs again and replaces
                    // both listeners.
                    shareClass(bean);
                }
            });
            // 班级成员
            mLayoutClassMember.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openMemberList();
                }
            });
            // 删除班级
            mTvDeleteClass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteDialog(0);
                }
            });
        }
    }
}
