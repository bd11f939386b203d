/*
 * Lists a class's members, with managers first, then the others grouped by the first letter of
 * their nickname. In edit mode, selected members can be deleted. In assign mode, a member can be
 * promoted to manager. onCreate binds the views, reads the class and member list from the intent
 * and builds the list in setupViews. setupViews moves level 1 and 2 members aside, sorts the rest
 * by header and puts the managers back in front. Adapter selection changes drive the delete
 * button. A finished delete task updates the list and count, and a finished promotion closes the
 * screen with RESULT_OK.
 */
package refactor.business.schoolClass.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylanix.library.R;
import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.HanziToPinyin;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.group.groupEdit.ClassMemberDeleteTask;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import refactor.business.schoolClass.model.FZSchoolClassModel;
import refactor.business.schoolClass.model.bean.FZClassBean;
import refactor.business.schoolClass.model.bean.FZClassMemberBean;
import refactor.business.schoolClass.view.adapter.ClazzMemberAdapter2;
import refactor.business.schoolClass.view.widget.ActionBarViewHelper;
import refactor.business.schoolClass.view.widget.ClassSidebar;
import refactor.business.schoolClass.view.widget.FZSimpleDialog;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

public class ClazzMemberListActivity extends BaseActivity
        implements ActionBarViewHelper.OnActionBarButtonClick, View.OnClickListener, OnLoadFinishListener,
        ClazzMemberAdapter2.OnItemSelectedChangedListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.lv_member)
    ListView mlvMember;

    @BindView(R.id.btn_delete)
    Button mbtnDelete;

    @BindView(R.id.tv_clazz_info)
    TextView mtvClazzInfo;

    @BindView(R.id.tv_header)
    TextView mtvHeader;

    @BindView(R.id.sidebar)
    ClassSidebar sidebar;

    private ClazzMemberAdapter2 memberAdapter;
    /**
     * Members taken from the intent. After setupViews they are ordered as managers, then letter
     * headers, then "#".
     */
    private List<FZClassMemberBean> memberList;
    /**
     * Level 1 and 2 members that clearObservers moves out of memberList, each with the header "管",
     * so they can be put back at the front after sorting.
     */
    private List<FZClassMemberBean> managerList = new ArrayList<>();
    /**
     * Read from "is_assign". When true, rows become clickable for promotion, and the subtitle edit
     * toggle is not offered.
     */
    private boolean assignMode;
    private FZClassBean classBean;

    /**
     * Holds the network subscriptions started from the promote dialog. onDestroy unsubscribes them
     * so no response is delivered after the activity is gone.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    private void initDataHolders() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43872, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // Prepends the managers. This must run after sortMembersByHeader, because the comparator
        // rewrites every non-letter header, "管" included, to "#". For example, managers [M1, M2]
        // and sorted [Amy, Bo, 3x] become [M1, M2, Amy, Bo, 3x].
        memberList.addAll(0, managerList);
    }

    private void clearObservers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43873, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // The explicit iterator allows removing members while walking the list; removing inside a
        // for-each loop would throw ConcurrentModificationException.
        Iterator<FZClassMemberBean> ite = memberList.iterator();
        FZClassMemberBean temp;
        while (ite.hasNext()) {
            temp = ite.next();
            if (temp.level == 2 || temp.level == 1) {
                temp.header = "管";
                managerList.add(temp);
                ite.remove();
            }
        }
    }

    private void setupViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 43871, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The edit toggle appears only for a class level of 1 or 2 and only outside assign mode.
        // Tapping the subtitle behaves exactly like the action bar's right button.
        if ((classBean.level == 1 || classBean.level == 2) && !assignMode) {
            subtitleView.setText(2131821132);
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect,
                            false, 43881, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    onRightButtonClick();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        mbtnDelete.setOnClickListener(this);

        // With a null or empty list, no adapter is created and memberAdapter stays null;
        // onRightButtonClick checks for that.
        if (memberList == null || memberList.size() == 0) {
            // do nothing
        } else {
            memberAdapter = new ClazzMemberAdapter2(this);
            memberAdapter.setFilterType(classBean.level);
            // The order matters: pull the managers out, sort the remaining members, then put the
            // managers back in front.
            clearObservers();
            sortMembersByHeader();
            initDataHolders();
            memberAdapter.addAll(memberList);
            memberAdapter.setOnItemSelectedChangedListener(this);
            // Member clicks are enabled only in assign mode, which is the only way to reach the
            // promote dialog below.
            memberAdapter.setMemberClickEnabled(assignMode);
            memberAdapter.setOnMemberClickListener(new ClazzMemberAdapter2.OnMemberClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onMemberClick(FZClassMemberBean member) {
                    if (PatchProxy.proxy(new Object[]{member}, this, changeQuickRedirect, false, 43882,
                            new Class[]{FZClassMemberBean.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Members with level 1 get no dialog. Any other member gets a confirmation,
                    // and confirming requests addClassManager with the class id and the member uid
                    // as strings.
                    if (member.level != 1) {
                        new FZSimpleDialog(ClazzMemberListActivity.this,
                                ClazzMemberListActivity.this.getString(2131824015), getString(2131824007),
                                getString(R.string.cancel),
                                getString(2131823537), new FZSimpleDialog.onButtonClick() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onConfirm() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43883,
                                        new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                subscriptions.add(FZNetBaseSubscription.subscribe(new FZSchoolClassModel()
                                                .addClassManager(classBean.id + "", member.uid + ""),
                                        new FZNetBaseSubscriber<FZResponse>() {
                                            public static ChangeQuickRedirect changeQuickRedirect;

                                            @Override
                                            public void showMiniToastDialog(FZResponse response) {
                                                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect,
                                                        false, 43884, new Class[]{FZResponse.class}, Void.TYPE)
                                                        .isSupported) {
                                                    return;
                                                }
                                                // After the base handling of the response, the
                                                // screen closes with RESULT_OK for whoever started
                                                // it for a result.
                                                super.showMiniToastDialog(response);
                                                ClazzMemberListActivity.this.setResult(RESULT_OK);
                                                ClazzMemberListActivity.this.finish();
                                            }
                                        }));
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).show();
                    }

                }
            });
            mlvMember.setAdapter(memberAdapter);
            sidebar.setHeader(mtvHeader);
            sidebar.setListView(mlvMember);

            updateStudentCount();
        }
        // Starts the delete button in the same color that onSelectedCountChanged uses when nothing
        // is selected.
        mbtnDelete.setTextColor(getResources().getColor(2131099740));
        // The section order matches the list order built above: "管" for managers, then the
        // letters, then "#" for headers that are not letters.
        sidebar.setSections(new String[]{"管", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
                "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"});
    }

    private void updateStudentCount() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43879,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Students are all members minus those with level 1 or 2. For example, 30 members with 2
        // managers gives the class name followed by "(28名学生)".
        if (memberList != null) {
            int size = memberList.size();
            for (FZClassMemberBean member : memberList) {
                if (member.level == 1 || member.level == 2) {
                    size--;
                }
            }
            mtvClazzInfo.setText(classBean.name + "(" + size + "名学生)");
        }
    }

    private void sortMembersByHeader() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43874, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        HanziToPinyin hanziToPinyin = HanziToPinyin.getInstance();
        for (FZClassMemberBean member : memberList) {
            // The header is the first character of the first token, upper-cased. Type 2 tokens
            // take it from target and all other tokens from source. For example, a nickname "anna"
            // with a non-type-2 token gives "A".
            ArrayList<HanziToPinyin.Token> tokens = hanziToPinyin.get(member.nickname);
            if (tokens == null || tokens.size() == 0) {
                // no tokens, header becomes "#"
                member.setHeader("#");
            } else {
                // the first letter of the first token becomes the header
                HanziToPinyin.Token token = tokens.get(0);
                String pinyin = null;
                if (token != null) {
                    if (2 == token.type) {
                        if (!TextUtils.isEmpty(token.target)) {
                            pinyin = token.target.substring(0, 1);
                        }
                    } else {
                        if (!TextUtils.isEmpty(token.source)) {
                            pinyin = token.source.substring(0, 1);
                        }
                    }
                }
                member.setHeader(pinyin.toUpperCase());
            }
        }
        // Letter headers compare with String.compareTo. A non-letter header is rewritten to "#"
        // and sorts after every letter, and two non-letter headers compare equal, as does any pair
        // with a null header. For example, "B" against "3" turns "3" into "#" and returns -1, so B
        // comes first.
        Collections.sort(memberList, new Comparator<FZClassMemberBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int compare(FZClassMemberBean lhs, FZClassMemberBean rhs) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{lhs, rhs}, this, changeQuickRedirect,
                        false, 43885, new Class[]{FZClassMemberBean.class, FZClassMemberBean.class}, Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                if (lhs.header == null
                        || rhs.header == null) {
                    return 0;
                } else if (!lhs.header.matches("^[A-Za-z]+$")) {
                    lhs.header = "#";
                    if (!rhs.header.matches("^[A-Za-z]+$")) {
                        rhs.header = "#";
                        return 0;
                    }
                    return 1;
                } else if (!rhs.header.matches("^[A-Za-z]+$")) {
                    rhs.header = "#";
                    return -1;
                }
                return lhs.header.compareTo(rhs.header);
            }
        });
    }

    @Override
    public void onSelectedCountChanged(int count) {
        if (PatchProxy.proxy(new Object[]{count}, this, changeQuickRedirect, false, 43878, new Class[]{int.class},
                Void.TYPE).isSupported) {
            return;
        }
        // The button is enabled only when something is selected. For example, a count of 3 shows
        // the base label plus "(3)", and a count of 0 shows the bare label in the zero-selection
        // color.
        mbtnDelete.setEnabled(count != 0);
        if (count == 0) {
            mbtnDelete.setTextColor(getResources().getColor(2131099740));
        } else {
            mbtnDelete.setTextColor(getResources().getColor(2131099715));
        }
        mbtnDelete.setText(getString(2131821074) + (count != 0 ? "(" + count + ")" : ""));
    }

    private void initParams() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43870, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            // All three extras use the keys written by createIntent. A missing list leaves
            // memberList null, which setupViews treats as empty.
            memberList = (List<FZClassMemberBean>) intent.getSerializableExtra("clazz_member_list");
            assignMode = intent.getBooleanExtra("is_assign", false);
            classBean = (FZClassBean) intent.getSerializableExtra("class_detail");
        }
        if (classBean == null) {
            finish();
        }
    }


    @Override
    public void onLeftButtonClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                43875, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false,
                43877, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // An empty id string means nothing is selected. In that case a toast is shown and no
        // delete task starts.
        if (TextUtils.isEmpty(memberAdapter.getSelectedIds())) {
            ToastUtils.show(this, 2131823028);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The class id and the selected id string go to the task. The activity, which is an
        // OnLoadFinishListener, is passed as both the context and the second argument.
        new ClassMemberDeleteTask(ClazzMemberListActivity.this, this, classBean.id +
                "", memberAdapter.getSelectedIds(), 1).execute();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState},
                this, changeQuickRedirect, false, 43868, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(2131492961);
        // Binding must follow setContentView, which creates the views, and precede setupViews,
        // which uses them.
        ButterKnife.bind(this);
        initParams();
        titleView.setText(2131821285);
        setupViews();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43869, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        super.onDestroy();
        subscriptions.unsubscribe();
    }

    @Override
    public void onRightButtonClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43876, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        if (memberAdapter == null) {
            return;
        }
        // Toggles edit mode. While editing, the subtitle reads cancel and the delete button is
        // shown; otherwise the button is hidden.
        memberAdapter.setEditMode(!memberAdapter.isEditMode());
        subtitleView.setText(memberAdapter.isEditMode() ? R.string.cancel : 2131821132);
        mbtnDelete.setVisibility(memberAdapter.isEditMode() ? View.VISIBLE : View.GONE);
    }

    /**
     * Copies memberList into an ArrayList so it can be stored as a Serializable extra. memberList
     * must not be null, since the ArrayList copy constructor throws on null.
     */
    public static Intent createIntent(Context context, FZClassBean classDetail,
                                      List<FZClassMemberBean> memberList, boolean assign) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, classDetail, memberList,
                new Byte(assign ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 43866,
                new Class[]{Context.class, FZClassBean.class, List.class, boolean.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, ClazzMemberListActivity.class);
        ArrayList<FZClassMemberBean> memList = new ArrayList<>(memberList);
        intent.putExtra("clazz_member_list", memList);
        intent.putExtra("class_detail", classDetail);
        intent.putExtra("is_assign", assign);
        return intent;
    }

    public static Intent createIntent(Context context, FZClassBean classDetail, List<FZClassMemberBean> memberList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, classDetail,
                memberList}, null, changeQuickRedirect, true, 43867, new Class[]{Context.class, FZClassBean.class,
                List.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // Unlike the four-argument form, this one always opens the screen in assign mode.
        Intent intent = new Intent(context, ClazzMemberListActivity.class);
        ArrayList<FZClassMemberBean> memList = new ArrayList<>(memberList);
        intent.putExtra("clazz_member_list", memList);
        intent.putExtra("class_detail", classDetail);
        intent.putExtra("is_assign", true);
        return intent;
    }

    @Override
    public void onLoadFinished(String key, Object val) {
        if (PatchProxy.proxy(new Object[]{key, val}, this, changeQuickRedirect, false, 43880,
                new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only a non-null key and value count as a finished delete; anything else leaves the
        // screen unchanged.
        if (key != null) {
            if (val != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("clazz_id", classBean.id);
                // The selected ids are read for the broadcast before removeSelected runs.
                bundle.putString("clazz_member_ids", memberAdapter.getSelectedIds());
                BroadCastReceiverUtil.sendBroadcast(this, "com.prilavex.peiyin.intent.action.DELETE_CLAZZ_MEMBER",
                        bundle);
                memberAdapter.removeSelected();
                mbtnDelete.setEnabled(false);
                mbtnDelete.setText(2131821074);
                ToastUtils.show(this, 2131821072);
                // The delete button is visible only in edit mode, so this toggle leaves edit mode
                // and hides the button again.
                onRightButtonClick();
                updateStudentCount();
            }
        }
    }

}
