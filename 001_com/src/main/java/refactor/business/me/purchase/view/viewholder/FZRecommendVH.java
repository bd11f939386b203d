/*
 * Builds a recommendation block made of a nested RecyclerView plus an empty-state text, a button
 * and a tip. type is fixed at construction. It chooses the adapter built in bindItems and the
 * screen opened by the empty button or by an item click. emptyMode chooses the empty-state texts.
 * The expected order is: construct, call createItemView to inflate, bind and add the view to a
 * parent, then call bindItems with a non-empty list. The list is kept in the items field so that
 * onItemClick can map an adapter position back to its object.
 */
package refactor.business.me.purchase.view.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.OnClick;

import com.fz.module.dub.service.DubService;
import com.fz.module.service.router.Router;
import com.prilavex.peiyin.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import refactor.business.FZIntentCreator;
import refactor.business.main.activity.FZMainActivity;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.view.viewholder.FZCourseVideoVH;
import refactor.business.me.model.bean.FZPurchasedAlbum;
import refactor.business.recordCourse.activity.FZTVDetailActivity;
import refactor.business.recordCourse.activity.FZTVsHomeActivity;
import refactor.business.specialColumn.activity.FZSpeColDetailActivity;
import refactor.business.specialColumn.activity.FZSpecialColListActivity;
import refactor.business.specialColumn.model.bean.FZSpecialCol;
import refactor.business.specialColumn.view.viewholder.FZSpecialColListItemVH;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZResourceUtils;

/**
 * RE is the element type of the bound list. The code casts elements to FZICourseVideo for the grid
 * types, to FZSpecialCol for type 4, and checks several classes for type 3.
 */
public class FZRecommendVH<RE> extends FZBaseViewHolder implements CommonRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.text_empty)
    TextView textEmpty;
    @BindView(R.id.btn_empty)
    TextView btnEmpty;
    @BindView(R.id.text_re_tip)
    TextView textReTip;

    // list kind: 0 TV courses, 1 FM courses, 3 courses and albums, 4 special columns
    int type;
    /**
     * Set by bindItems and read by onItemClick; each adapter holds its own copy of the contents.
     */
    List<RE> items;
    // selects the empty-state texts; 101 with type 3 also hides the button
    int emptyMode = 100;

    public FZRecommendVH(int type) {
        this.type = type;
    }

    public FZRecommendVH(int type, int emptyMode) {
        this.type = type;
        this.emptyMode = emptyMode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_recommond_item;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Turns off nested scrolling so the inner list does not scroll separately from its parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    public void createItemView(ViewGroup rootView) {
        // Inflating with attachToRoot false gives layout params from the parent. attach then binds
        // the fields, and only afterwards is the root view added to rootView.
        attach(LayoutInflater.from(rootView.getContext()).inflate(getLayoutId(), rootView, false));
        rootView.addView(getItemView());
    }

    @Override
    public void bindData(Object o, int i) {
        // Unchecked cast: the item must be a List whose elements fit the class the current type
        // expects.
        bindItems((List<RE>) o, i);
    }

    private void setupSpecialColumnList() {
        // Copies items into a fresh list, so the adapter keeps the contents as they were at this
        // bind.
        List<Object> dataSource = new ArrayList<>();
        for (RE item : items) {
            dataSource.add(item);
        }
        CommonRecyclerAdapter<Object> adapter = new CommonRecyclerAdapter<Object>(dataSource) {
            @Override
            public BaseViewHolder<Object> createItemViewHolder(int type) {
                // Clicks here go through this lambda, which opens the column detail by the
                // column's id; this adapter is given no item-click listener.
                return new FZSpecialColListItemVH<>(false, true, col -> {
                    FZRecommendVH.this.context.startActivity(FZSpeColDetailActivity.getSpecialColIntent(FZRecommendVH.this.context, col.id));
                }, null);
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.notifyDataSetChanged();
    }

    /**
     * Used for type 1. It builds the same two-column FZCourseVideoVH grid as the TV and type-3
     * setups, with this holder as the item-click listener.
     */
    private void setupCourseVideoGrid() {
        List<FZICourseVideo> dataSource = new ArrayList<>();
        for (FZICourseVideo item : (List<FZICourseVideo>) items) {
            dataSource.add(item);
        }
        CommonRecyclerAdapter<FZICourseVideo> adapter = new CommonRecyclerAdapter<FZICourseVideo>(dataSource) {
            @Override
            public BaseViewHolder<FZICourseVideo> createItemViewHolder(int type) {
                return new FZCourseVideoVH();
            }
        };
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        adapter.notifyDataSetChanged();
    }

    private void setupTvGrid() {
        List<FZICourseVideo> dataSource = new ArrayList<>();
        for (FZICourseVideo item : (List<FZICourseVideo>) items) {
            dataSource.add(item);
        }
        CommonRecyclerAdapter<FZICourseVideo> adapter = new CommonRecyclerAdapter<FZICourseVideo>(dataSource) {
            @Override
            public BaseViewHolder<FZICourseVideo> createItemViewHolder(int type) {
                return new FZCourseVideoVH();
            }
        };
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        adapter.notifyDataSetChanged();
    }

    /**
     * Used for type 3. It builds the same grid and turns off nested scrolling again, repeating the
     * setting from initView.
     */
    private void setupFmCourseGrid() {
        List<FZICourseVideo> dataSource = new ArrayList<>();
        for (FZICourseVideo item : (List<FZICourseVideo>) items) {
            dataSource.add(item);
        }
        CommonRecyclerAdapter<FZICourseVideo> adapter = new CommonRecyclerAdapter<FZICourseVideo>(dataSource) {
            @Override
            public BaseViewHolder<FZICourseVideo> createItemViewHolder(int type) {
                return new FZCourseVideoVH();
            }
        };
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setNestedScrollingEnabled(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Only makes the whole block visible; the button keeps whatever visibility bindItems last gave
     * it.
     */
    public void showEmptyButton(){
        itemView.setVisibility(View.VISIBLE);
    }

    public void bindItems(List<RE> items, int index) {
        // A null or empty list returns before any view or adapter changes, so the block keeps its
        // previous state.
        if (null == items || items.size() <= 0) {
            return;
        }
        this.items = items;
        // Button visibility is decided in two steps. For example, type 0 with emptyMode 102 makes
        // it visible here, then the final else branch below hides it.
        if(type == 3 && emptyMode == 101){
            btnEmpty.setVisibility(View.GONE);
        }else {
            btnEmpty.setVisibility(View.VISIBLE);
        }
        // Mode 101 gives the new-register text and 100 the default purchased text. Any other value
        // gives the album text and the tip, and hides the button.
        if(emptyMode == 101){
            textEmpty.setText(context.getString(R.string.purchased_empty_new_register));
        }else if(emptyMode == 100){
            textEmpty.setText(context.getString(R.string.purchased_empty));
        }else{
            textEmpty.setText(context.getString(R.string.purchased_album_empty));
            btnEmpty.setVisibility(View.GONE);
            textReTip.setText(context.getString(R.string.purchased_album_empty_re));
        }
        // Type 2 or any other unlisted value builds no adapter, so the list keeps whatever it had.
        switch (type) {
            case 0:
                setupTvGrid();
                break;
            case 1:
                setupCourseVideoGrid();
                break;
            case 4:
                setupSpecialColumnList();
                break;
            case 3:
                setupFmCourseGrid();
                break;
        }
    }

    @SensorsDataInstrumented
    @OnClick(R.id.btn_empty)
    public void onClick(View view){
        if(view.getId() == R.id.btn_empty){
            // Each type opens a different screen: the TV home for 0, the FM course list with the
            // fm tag for 1, FZMainActivity with argument 0 for 3, and the special column list for
            // 4.
            switch (type){
                case 0:
                    context.startActivity(FZTVsHomeActivity.createIntent(context));
                    break;
                case 1:
                    context.startActivity(AptIntent.create(FZIntentCreator.class).fmCourseActivity(context, 1, FZResourceUtils.getString(R.string.fm_define_tag)));
                    break;
                case 3:
                    context.startActivity(FZMainActivity.createIntent(context, 0));
                    break;
                case 4:
                    context.startActivity(FZSpecialColListActivity.getStartIntent(context));
                    break;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // position comes from the adapter, whose list was copied from items in the same bind, so
        // the indices line up.
        RE item = items.get(position);
        switch (type) {
            case 0:
                context.startActivity(FZTVDetailActivity.createIntent(context, ((FZICourseVideo) item).getId()));
                break;
            case 1:
                context.startActivity(AptIntent.create(FZIntentCreator.class).fmCourseDetailActivity(context, ((FZICourseVideo) item).getId()));
                break;
            case 3:
                // A type-3 list may mix classes, and the runtime class picks the target. A course
                // opens through the DubService found at the router path, and nothing happens when
                // none is returned. Both album classes open the album screen by id. Any other
                // class is ignored.
                if (item instanceof FZHomeWrapper.Course) {
                    FZHomeWrapper.Course course = (FZHomeWrapper.Course) item;
                    DubService dubService = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
                    if (dubService != null) {
                        dubService.openDubCategory(course.getId());
                    }
                } else if (item instanceof FZHomeWrapper.Album) {
                    FZHomeWrapper.Album album = (FZHomeWrapper.Album) item;
                    context.startActivity(AptIntent.create(FZIntentCreator.class).courseAlbumActivity(context, album.getId()));
                }else if (item instanceof FZPurchasedAlbum) {
                    FZPurchasedAlbum album = (FZPurchasedAlbum) item;
                    context.startActivity(AptIntent.create(FZIntentCreator.class).courseAlbumActivity(context, album.getId()));
                }
                break;
            case 4:
                // Casts the item to FZSpecialCol and opens its detail screen by id.
                context.startActivity(FZSpeColDetailActivity.getSpecialColIntent(context, ((FZSpecialCol) item).id));
                break;
        }
    }
}
