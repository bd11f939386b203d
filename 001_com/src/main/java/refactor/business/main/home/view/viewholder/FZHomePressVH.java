/*
 * Shows up to three press entries in a horizontal row of the home list and opens a textbook screen
 * for the tapped one. bindData trims the wrapper's list to its first three entries and creates the
 * adapter, layout manager and click listener on the first bind only. It then hands the trimmed
 * list to the adapter. The click listener reads pressList, so it indexes the same trimmed list the
 * adapter shows. HomePressItemVH sizes each cell to a third of the screen width and fills in its
 * cover, title, padding and tag.
 */
package refactor.business.main.home.view.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

import refactor.business.FZPreferenceHelper;
import refactor.business.main.home.model.bean.FZHomePressWrapper;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.publishingHome.activity.FZPressTextbookActivity;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZHomePressVH extends FZBaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created on the first bindData and reused for every later bind.
     */
    CommonRecyclerAdapter<FZHomeWrapper.Press> adapter;
    /**
     * Holds at most three entries; when the wrapper's list was longer, this is a subList view
     * backed by that list.
     */
    List<FZHomeWrapper.Press> pressList;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @Override
    public int getLayoutId() {
        return 2131493848;
    }

    @Override
    public void bindData(Object data, int position) {
        // Returns early for null data or data that is not an FZHomePressWrapper, as well as when a
        // replacement is registered.
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 37583, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported || data == null || !(data instanceof FZHomePressWrapper)) {
            return;
        }
        // A null datas list would throw NullPointerException at the size() call just below.
        List<FZHomeWrapper.Press> list = ((FZHomePressWrapper) data).datas;
        this.pressList = list;
        // Trim example: a list of 5 entries becomes subList(0, 3), entries 0 to 2; a list of 3 or
        // fewer is used as is.
        if (list.size() > 3) {
            this.pressList = this.pressList.subList(0, 3);
        }
        if (this.adapter == null) {
            // No items are passed to the constructor; setItems at the end of bindData supplies
            // them on every bind, including the first.
            CommonRecyclerAdapter<FZHomeWrapper.Press> adapter2 = new CommonRecyclerAdapter<FZHomeWrapper.Press>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<FZHomeWrapper.Press> createItemViewHolder(int i) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 37584, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (proxy.isSupported) {
                        return (BaseViewHolder) proxy.result;
                    }
                    return new HomePressItemVH();
                }
            };
            this.adapter = adapter2;
            this.mRecyclerView.setAdapter(adapter2);
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed.
            this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
            this.adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(View view, int position) {
                    if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 37585, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Any exception while building or starting the intent, such as an index
                    // outside pressList, is caught and the tap does nothing.
                    try {
                        FZHomeWrapper.Press press = FZHomePressVH.this.pressList.get(position);
                        // Sends the press's id, name and volume along with the grade currently
                        // saved in preferences.
                        Intent intent = FZPressTextbookActivity.buildIntent(FZHomePressVH.this.context, press.id, press.name, press.volume, FZPreferenceHelper.getInstance().getPressGradeSelected());
                        // Marks where the screen was opened from, using a fixed value.
                        intent.putExtra("from", "首页推荐");
                        FZHomePressVH.this.context.startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            });
        }
        this.adapter.setItems(this.pressList);
    }

    /**
     * An inner rather than static class, so each item holder keeps a reference to its enclosing
     * FZHomePressVH.
     */
    public class HomePressItemVH extends FZBaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.img_bg)
        ImageView mImgBg;
        @BindView(R.id.tv_tag)
        TextView mTvTag;
        @BindView(R.id.text_title)
        TextView mTextTitle;

        @Override
        public int getLayoutId() {
            return 2131493849;
        }

        @Override
        public void initView(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37586, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // super.initView runs before the sizing steps, which read the layout params of mImgBg
            // and mTextTitle.
            super.initView(view);
            // three covers side by side, height follows the cover aspect ratio
            float itemWidth = (FZUtils.getScreenWidth(this.context) - FZUtils.dpToPx(this.context, 6)) / 3.0f;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.mImgBg.getLayoutParams();
            // Dividing by 0.68715084 makes the cover taller than it is wide. For example, a 1080
            // px screen with 6 dp = 18 px gives itemWidth (1080 − 18) / 3 = 354.0, a height of
            // (int) 515.17 = 515 and a width of 354.
            layoutParams.height = (int) (itemWidth / 0.68715084f);
            // The title gets the same width, so it lines up under the cover.
            int width = layoutParams.width = (int) itemWidth;
            this.mImgBg.setLayoutParams(layoutParams);
            // These casts require the title's parent to be a LinearLayout and the cover's parent
            // to be a RelativeLayout; otherwise a ClassCastException is thrown.
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) this.mTextTitle.getLayoutParams();
            layoutParams2.width = width;
            this.mTextTitle.setLayoutParams(layoutParams2);
        }

        @Override
        public void bindData(Object data, int position) {
            if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 37588, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Unchecked cast; a null press passes through, and bindPress returns early for it.
            bindPress((FZHomeWrapper.Press) data, position);
        }

        public void bindPress(FZHomeWrapper.Press press, int position) {
            if (PatchProxy.proxy(new Object[]{press, new Integer(position)}, this, changeQuickRedirect, false, 37587, new Class[]{FZHomeWrapper.Press.class, Integer.TYPE}, Void.TYPE).isSupported || press == null) {
                return;
            }
            FZImageLoadHelper.create().loadImage(this, this.mImgBg, press.getCover(), 2131100200, 2131100200);
            this.mTextTitle.setText(press.getTitle());
            // Gaps between the three cells add up to the 6 dp taken from the screen width: the
            // first gets 2 dp on the right, the middle 1 dp on each side, and any later position 2
            // dp on the left, so 2 + 1 + 1 + 2 = 6.
            if (position == 0) {
                this.itemView.setPadding(0, 0, FZUtils.dpToPx(this.context, 2), 0);
            } else if (position == 1) {
                this.itemView.setPadding(FZUtils.dpToPx(this.context, 1), 0, FZUtils.dpToPx(this.context, 1), 0);
            } else {
                this.itemView.setPadding(FZUtils.dpToPx(this.context, 2), 0, 0, 0);
            }
            // When hidden, the tag takes no space.
            if (press.isLearing()) {
                this.mTvTag.setVisibility(View.VISIBLE);
            } else {
                this.mTvTag.setVisibility(View.GONE);
            }
        }
    }
}
