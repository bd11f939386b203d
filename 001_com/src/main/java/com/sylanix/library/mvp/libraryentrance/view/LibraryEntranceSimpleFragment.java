/*
 * Hosts the library shelf. It asks BookListPresenter for all books, builds the level list from the
 * saved level map, picks a starting level and embeds a NestingNineFragment for that level. The
 * child pulls its books back through getBooksByLevel and reports taps to onBookClick, which opens
 * a buy or exchange prompt chosen by the configured buy_type. Level changes from the popup go
 * through selectLevel, which keeps the child, title, background and remaining days in step.
 * Payment or exchange results reload the user, and ReadRecordManager notifications reach the child
 * as book refreshes.
 */
package com.sylanix.library.mvp.libraryentrance.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.sylanix.api.PaymentJump;
import com.sylanix.businesslib.base.MvpFragment;
import com.sylanix.businesslib.data.AppPrefs;
import com.sylanix.businesslib.data.ConfigResponse;
import com.sylanix.businesslib.data.UserEntity;
import com.sylanix.businesslib.dialog.OptionDialog;
import com.sylanix.businesslib.dialog.VipPromptDialog;
import com.sylanix.businesslib.statistics.StatisticsDispatcher;
import com.sylanix.lib.widget.toast.ToastUtils;
import com.sylanix.lib_common.base.baseadapter.MultiItemTypeAdapter;
import com.sylanix.lib_common.net.rx.exception.ApiException;
import com.sylanix.lib_common.utils.display.DensityUtils;
import com.sylanix.lib_common.utils.typeface.TypefaceUtils;
import com.sylanix.library.R;
import com.sylanix.library.mvp.ReadRecordManager;
import com.sylanix.library.mvp.libraryentrance.BookDataSource;
import com.sylanix.library.mvp.libraryentrance.LevelBackgroundResolver;
import com.sylanix.library.mvp.libraryentrance.LevelSelectView;
import com.sylanix.library.mvp.libraryentrance.ReadingDrawableCache;
import com.sylanix.library.mvp.libraryentrance.contract.LibraryEntranceContract;
import com.sylanix.library.mvp.libraryentrance.data.BookData;
import com.sylanix.library.mvp.libraryentrance.presenter.BookListPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 书架主页面（嵌套带section的单级列表）
 */
public class LibraryEntranceSimpleFragment extends MvpFragment
        implements LibraryEntranceContract.Presenter, BookDataSource, BookListView.BookClickListener, Observer {

    //容纳level背景的父容器，方便根据选择level切换背景图
    private View libraryContainer;

    //level title
    private TextView levelTitleView;

    //选择层级区
    private RelativeLayout levelLayout;

    //剩余使用天数
    private TextView spareUseView;

    //总绘本数量
    private TextView bookCountView;

    //书架
    private BookListView levelFragment;

    //层级集合
    private List<List<String>> levelList;

    //选中的level的index
    private int selectedIndex = 0;

    //当前选择的level key
    private String currentLevel;

    //本地书籍数据
    private Map<String, Map<String, List<BookData>>> bookMap;

    /**
     * Looks the level id up in the saved id-to-name map and shows it as "Level <name>"; when no
     * map is saved the title is left as it was.
     */
    private void showLevelTitle(String levelId) {
        Map<String, String> levelMap = AppPrefs.getLevelIdMap();
        if (levelMap != null) {
            String name = levelMap.get(levelId);
            name = String.format("Level %s", name);
            setTitleText(name);
        }
    }


    /**
     * (更新）剩余使用天数
     * 可能包含以下场景：
     * 1.剩余天数为0，不显示
     * 2.剩余天数大于0，显示
     */
    private void updateSpareDays(String levelId) {
        // Walks the user's levels in order. A matching level with spareDate above zero shows the
        // styled count and ends the walk, and each entry passed before a match hides the view.
        // With no user or no level list the view is hidden; with an empty level list its
        // visibility stays as it was.
        UserEntity user = AppPrefs.getUserEntity();
        if (user != null && user.levelList != null) {
            for (UserEntity.LevelListBean levelBean : user.levelList) {
                // The id is compared as text, so an int id 5 matches the level key "5".
                if (TextUtils.equals(String.valueOf(levelBean.id), levelId) && levelBean.spareDate > 0) {
                    spareUseView.setVisibility(View.VISIBLE);
                    SpannableString spareUsedDays = buildSpareText(String.valueOf(levelBean.spareDate));
                    spareUseView.setText(spareUsedDays);
                    return;//find，and return
                } else {
                    spareUseView.setVisibility(View.GONE);
                }
            }
        } else {
            spareUseView.setVisibility(View.GONE);
        }
    }


    /**
     * Takes no arguments, because levels and books are loaded later in initViews.
     */
    public static LibraryEntranceSimpleFragment initDialog() {
        return new LibraryEntranceSimpleFragment();
    }

    @Override
    protected BookListPresenter createPresenter() {
        return new BookListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.abc_reading_fragment_library_entrance_simple;
    }

    @Override
    protected void initViews() {
        // Until the book load succeeds and selectLevel runs, currentLevel is null, so the buy and
        // exchange buttons would pass a null level id.
        libraryContainer = findView(R.id.fragment_library);//容纳全部用户元素的父容器，方便切换背景
        //总绘本数量
        bookCountView = (TextView) findView(R.id.tv_book_count);

        levelTitleView = (TextView) findView(R.id.tv_title_level);
        TypefaceUtils.applyTypefaceToAll("fzruisyjw_da", levelTitleView);

        //等级切换
        levelLayout = (RelativeLayout) findView(R.id.ll_level);
        spareUseView = (TextView) findView(R.id.tv_use_spare);
        TypefaceUtils.applyTypefaceToAll("fzruisyjw_da", levelTitleView, bookCountView);
        // The popup reads levelList, which stays null until the book load succeeds.
        levelLayout.setOnClickListener(v -> showLevelPopup());
        //点击购买
        findView(R.id.btn_buy).setOnClickListener(view -> {
            // Without a saved map the name stays empty; a level the map lacks gives a null name.
            Map<String, String> levelMap = AppPrefs.getLevelIdMap();
            String levelName = "";
            if (levelMap != null) {
                levelName = levelMap.get(currentLevel);
            }
            StatisticsDispatcher.onEvent("home_buy_click", "");
            startPayment(currentLevel, levelName);
        });
        //点击兑换
        findView(R.id.btn_exchange).setOnClickListener(view -> {
            Map<String, String> levelMap = AppPrefs.getLevelIdMap();
            String levelName = "";
            if (levelMap != null) {
                levelName = levelMap.get(currentLevel);
            }
            StatisticsDispatcher.onEvent("home_exchange_click", "");
            startExchange(currentLevel, levelName);
        });

        View payLayout = findView(R.id.fl_pay);
        View exchangeLayout = findView(R.id.fl_exchange);
        // buy_type picks the purchase entries: 0 none, 1 pay, 2 exchange, 3 both. A null config or
        // any other value leaves both layouts as the layout file sets them. The book list is then
        // loaded and its result arrives in onSuccess with type 100.
        ConfigResponse config = AppPrefs.getConfig();
        if (config != null) {
            switch (config.buy_type) {
                case 0: {
                    //都不显示
                    payLayout.setVisibility(View.GONE);
                    exchangeLayout.setVisibility(View.GONE);
                    break;
                }
                case 1: {
                    //显示支付
                    payLayout.setVisibility(View.VISIBLE);
                    exchangeLayout.setVisibility(View.GONE);
                    break;
                }
                case 2: {
                    //显示兑换
                    payLayout.setVisibility(View.GONE);
                    exchangeLayout.setVisibility(View.VISIBLE);
                    break;
                }
                case 3: {
                    //都显示
                    payLayout.setVisibility(View.VISIBLE);
                    exchangeLayout.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
        //加载书籍数据
        ((BookListPresenter) presenter).loadBookList();
        //预加载图片资源
        loadLevelData();

        //ReadRecordManager
        ReadRecordManager.getInstance().addObserver(this);
    }

    /**
     * 预加载图片资源
     */
    private void loadLevelData() {
        // Fills ReadingDrawableCache for this context ahead of use; dispatchFinish releases it.
        ReadingDrawableCache.loadDrawables(context);
    }

    /**
     * 将层级映射转换为前端需要的简单list结构，每项只包含level和对应的显示名称
     */
    private List<List<String>> buildLevelList() {
        // Each inner list is [level id, display name], in the map's iteration order. Index 0 of an
        // entry is the id read by selectInitialLevel, selectLevel and the child fragment, and list
        // positions match the popup's item positions. Returns null when no map is saved, which
        // stops the shelf setup in onSuccess.
        Map<String, String> map = AppPrefs.getLevelIdMap();
        if (map == null) {
            return null;
        }
        List<List<String>> levelList = new ArrayList<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            List<String> level = new ArrayList<>();
            level.add(entry.getKey());//级别id
            level.add(entry.getValue());//对应显示的层级标题
            levelList.add(level);
        }
        return levelList;
    }

    /**
     * 选择初始化的level级别
     */
    private void selectInitialLevel() {
        // Chooses selectedIndex for the first load. With no user nothing changes, and a user
        // holding level "0" keeps the index where it is (0 at first). Otherwise the first
        // levelList entry the user owns wins; for example, user levels {"3"} against entries "2",
        // "3" and "5" select index 1. With no match the index is unchanged. levelList is already
        // non-null here, as onSuccess checks.
        UserEntity user = AppPrefs.getUserEntity();
        if (user == null || user.levelList == null) {
            return;
        }
        int index = 0;
        List<String> userLevelIds = buildLevelIds(user);
        if (userLevelIds.contains("0")) {
            return;
        }
        for (List<String> level : levelList) {
            if (userLevelIds.contains(level.get(0))) {
                selectedIndex = index;
                return;
            }
            index++;
        }
    }

    /**
     * 选择层级level
     */
    private void showLevelPopup() {
        // Shows the chooser 5dp below the level bar with the current level's name selected; a
        // tapped position is passed to selectLevel as an index into levelList.
        Map<String, String> levelMap = AppPrefs.getLevelIdMap();
        String levelString = "";
        if (levelMap != null) {
            levelString = levelMap.get(currentLevel);
        }
        new LevelSelectView(context)
                .setSelectedLevel(levelString)
                .setLevels(levelList)
                .setItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
                        if (adapter != null) {
                            selectLevel(position);
                        }
                    }
                })
                .setLayoutId(R.layout.abc_reading_pop_library_level_select_layout)
                .setWidth(DensityUtils.dp2px(context, 200.0F))
                .setHeight(DensityUtils.dp2px(context, 240.0F))
                .setOutsideTouchable(true)
                .build()
                .showAsDropDown(levelLayout, 0, DensityUtils.dp2px(context, 5.0F));
    }

    /**
     * 切换选中的层级
     */
    private void selectLevel(int position) {
        // selectedIndex is set first, but currentLevel only moves, and the child only reloads,
        // once the child fragment exists. Title, background and remaining days all use
        // currentLevel.
        selectedIndex = position;
        if (levelFragment != null) {
            currentLevel = levelList.get(position).get(0);
            levelFragment.selectLevel(currentLevel, selectedIndex);
        }
        //切换显示的title的level
        showLevelTitle(currentLevel);
        //切换选择的层级更换背景图
        setLevelBackground(currentLevel);
        updateSpareDays(currentLevel);
    }

    /**
     * 切换选中层级时更改背景图
     */
    private void setLevelBackground(String levelId) {
        // The resolver maps the level id to a drawable resource that replaces the whole
        // container's background.
        int resId = LevelBackgroundResolver.getLevelBackground(levelId);
        libraryContainer.setBackgroundResource(resId);
    }

    private void setTitleText(String title) {
        levelTitleView.setText(title);
    }

    /**
     * 剩余使用天数
     */
    private SpannableString buildSpareText(String days) {
        // "剩余 " is three characters, so the count spans [3, length+3) and only it is recoloured
        // and set to 16dp. For days "12" the text is "剩余 12 天" and the spans cover indices 3 to 5.
        String useDays = String.format("剩余 %s 天", days);
        SpannableString spanString = new SpannableString(useDays);
        int paId = days.length() + 3;
        spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.clr_fffdca)), 3, paId, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanString.setSpan(new AbsoluteSizeSpan(16, true), 3, paId, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spanString;
    }

    /**
     * 快速构建当前用户的层级列表
     */
    private List<String> buildLevelIds(UserEntity user) {
        // Ids become strings so they compare with the level map's keys, e.g. id 3 gives "3".
        List<String> userLevelIds = new ArrayList<>();
        for (UserEntity.LevelListBean bean : user.levelList) {
            userLevelIds.add(String.valueOf(bean.id));
        }
        return userLevelIds;
    }

    @Override
    public void onSuccess(int type, Object data) {
        // Type 100 carries the full book map and sets up the shelf; type 1001 carries a refreshed
        // user. Other types are ignored.
        switch (type) {
            case 100://load books数据
                hideLoading();
                // The outer key is the level id the child later passes to getBooksByLevel.
                bookMap = (Map<String, Map<String, List<BookData>>>) data;
                levelList = buildLevelList();
                if (levelList == null){
                    return;
                }
                selectInitialLevel();

                // The child gets the chosen level id and index as arguments. The commit is
                // scheduled rather than run at once, and it is allowed even after state is saved.
                // Because the child's views are not built yet, the listener set right after still
                // reaches its adapter, and the child's selectLevel returns early. The first list
                // therefore comes from these arguments, while title, background and days are set
                // here.
                levelFragment = NestingNineFragment.newInstance(levelList.get(selectedIndex).get(0), selectedIndex);
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.fragment_library, (Fragment) levelFragment);
                transaction.commitAllowingStateLoss();

                levelFragment.setBookClickListener(this);
                selectLevel(selectedIndex);
                break;
            case 1001://更新用户数据
                UserEntity user = (UserEntity) data;
                // The user is saved first because updateSpareDays reads it back from AppPrefs
                // rather than from this object.
                AppPrefs.saveUser(user);
                //更新用户数据
                if (levelFragment != null) {
                    levelFragment.updateUser(user);
                }
                //更新剩余天数
                updateSpareDays(currentLevel);
                break;

        }
    }

    @Override
    public void onError(int type, ApiException exception) {
        // Only a failed book load is reported: the loading view is hidden and a toast shown,
        // leaving the shelf without a child list.
        if (type == 100) {
            hideLoading();
            ToastUtils.show(context, "加载书架信息失败！");
        }
    }

    @Override
    protected void dispatchFinish() {
        // Releases the drawable cache and resets ReadRecordManager. It also empties the book and
        // level lists and drops the child reference, so later observer calls skip the refresh.
        super.dispatchFinish();
        ReadingDrawableCache.getInstance().release();
        ReadRecordManager.reset();
        if (bookMap != null) {
            bookMap.clear();
        }
        levelFragment = null;
        if (levelList != null) {
            levelList.clear();
        }
    }

    @Override
    public Map<String, List<BookData>> getBooksByLevel(String level) {
        // Serves BookDataSource for the child: returns one level's section map, or null before the
        // books load or for an unknown id.
        if (bookMap != null) {
            return bookMap.get(level);
        }
        return null;
    }

    @Override
    public void update(Observable o, Object arg) {
        // Called by ReadRecordManager. Only a String argument is used; it is taken as a book id
        // and passed to the child to redraw.
        if (arg != null && arg instanceof String) {
            String bookId = (String) arg;
            if (levelFragment != null) {
                levelFragment.refresh(bookId);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 200 is acted on. Request 10201 is handled as payment and 10202 as
        // exchange, and both ask the presenter for a fresh user and show a toast. Nothing happens
        // while presenter is null.
        if (200 == resultCode) {
            //表示支付成功
            if (requestCode == 10201) {
                if (presenter != null) {
                    ((BookListPresenter) presenter).loadDefaultUser();//更新支付数据
                    ToastUtils.show(context, "开通成功");
                }
            } else if (requestCode == 10202) {
                //表示兑换成功
                if (presenter != null) {
                    ((BookListPresenter) presenter).loadDefaultUser();//更新兑换数据
                    ToastUtils.show(context, "兑换成功");
                }
            }
        }
    }

    /**
     * 开通支付
     */
    public void startPayment(String levelId, String levelName) {
        // Bundles the uid with the level id and name and hands them, with this fragment, to
        // PaymentJump. startExchange builds the same bundle for the exchange flow.
        Bundle bundle = new Bundle();
        bundle.putString("uid", AppPrefs.getUid());
        bundle.putString("levelId", levelId);
        bundle.putString("levelName", levelName);
        PaymentJump.startPayment(this, bundle);
    }

    /**
     * 开通兑换
     */
    public void startExchange(String levelId, String levelName) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", AppPrefs.getUid());
        bundle.putString("levelId", levelId);
        bundle.putString("levelName", levelName);
        PaymentJump.startExchange(this, bundle);
    }

    @Override
    public void onBookClick(BookData bookData) {
        // A book tap opens a prompt chosen by buy_type, as in initViews: 0 shows a notice, 1 a buy
        // button, 2 an exchange button and 3 both. No config or another value shows nothing.
        // alertType is recorded now and clickType is added when a button is pressed, so one params
        // map per tap carries both into home_alert_click. The book's cid and cat_name serve as the
        // level id and name for payment or exchange.
        ConfigResponse config = AppPrefs.getConfig();
        Map<String, String> params = new HashMap<>();
        if (config != null) {
            params.put("alertType", String.valueOf(config.buy_type));
            switch (config.buy_type) {
                case 0: {
                    //都不可以
                    new OptionDialog().attach(context,
                            "即将开售，敬请期待～",
                            R.mipmap.abc_reading_ic_btn_confirm, null).show();
                    break;
                }
                case 1: {
                    //支付
                    new VipPromptDialog().attach(context, bookData.cat_name, "立即购买", (View.OnClickListener) view -> {
                        params.put("clickType", "buy");
                        StatisticsDispatcher.onEvent("home_alert_click", params);
                        startPayment(bookData.cid, bookData.cat_name);
                    }).show();
                    break;
                }
                case 2: {
                    //兑换
                    new VipPromptDialog().attach(context, bookData.cat_name, "立即兑换", (View.OnClickListener) view -> {
                        params.put("clickType", "exchange");
                        StatisticsDispatcher.onEvent("home_alert_click", params);
                        startExchange(bookData.cid, bookData.cat_name);
                    }).show();
                    break;
                }
                // One dialog offers both choices, with exchange passed first and buy second; each
                // logs its own clickType.
                case 3: {
                    //都可以
                    new VipPromptDialog().attach(context, bookData.cat_name, "立即兑换", (View.OnClickListener) view -> {
                        params.put("clickType", "exchange");
                        StatisticsDispatcher.onEvent("home_alert_click", params);
                        startExchange(bookData.cid, bookData.cat_name);
                    }, "立即购买", (View.OnClickListener) view -> {
                        params.put("clickType", "buy");
                        StatisticsDispatcher.onEvent("home_alert_click", params);
                        startPayment(bookData.cid, bookData.cat_name);
                    }).show();
                    break;
                }
            }
        }
    }
}
