/*
 * Shows local images in a swipeable full-screen pager where the user ticks or unticks each page
 * and then confirms or goes back. The launching intent, usually built by createIntent, picks the
 * list: the static folder list in ImageGridActivity or the static selection list in
 * PickPhotoActivity. Both are shared and changed in place here. Page changes keep currentPosition
 * and the tick icon in step, and the tick icon toggles the current image. Confirm returns
 * RESULT_OK with "cancel" false, and every finish first purges unticked entries from the shared
 * selection.
 */
package com.prilavex.peiyin.localaImageManager;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.localaImageManager.entity.ImageItem;
import com.prilavex.peiyin.localaImageManager.view.HackyViewPager;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.util.loadImageView.OnLoadImageFinishListener;
import com.prilavex.peiyin.view.CLog;

import java.util.Iterator;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

import refactor.common.baseUi.FZToast;

public class PreviewActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private HackyViewPager viewPager;

    private int maxSelectCount; //图片的最大选择数量

    /**
     * True shows a folder's images and enforces maxSelectCount on list membership; false shows the
     * selection list itself, where ticking only flips flags.
     */
    private boolean showAll;

    /**
     * This refers to another activity's static list, not a copy. In selection mode it is the same
     * list that removeUnselectedItems shrinks.
     */
    private List<ImageItem> dataList;//当前需要显示的图片的集合

    private TextView confirmText;
    private ImageView backButton2;

    private TextView pageIndexText;
    private ImageView selectIcon;
    private TextView totalCountText;

    /**
     * Starts at 0 and changes only in onPageSelected. The tick and confirm actions read it, so it
     * must match the visible page.
     */
    private int currentPosition;

    private int initialPosition;//当前点击的itemview的position

    private PhotoView photoView;

    protected LayoutInflater inflater;

    protected PagerAdapter pagerAdapter;

    public PreviewActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        hideToolbar();

        init();
        initView();
    }

    private void init() {
        Intent intent = getIntent();
        if (intent != null) {
            // Extras missing from the intent fall back to folder mode, position 0 and single
            // selection.
            showAll = intent.getBooleanExtra("is_all", true);
            initialPosition = intent.getIntExtra("position", 0);
            if (showAll) { //true:文件夹的图片集   false:选中的图片的集合
                dataList = ImageGridActivity.imageItems;
            } else {
                dataList = PickPhotoActivity.selectedItems;
            }
            maxSelectCount = intent.getIntExtra("MaxSelectImageCount", 1);
        }
        CLog.logDebug("PreviewActivity", "mDataList=" + dataList.size());
        inflater = LayoutInflater.from(this);
    }

    private void initView() {
        backButton2 = (ImageView) findViewById(R.id.backButton);
        totalCountText = (TextView) findViewById(R.id.displayTotalCount);
        pageIndexText = (TextView) findViewById(R.id.displayPagerIndex);
        selectIcon = (ImageView) findViewById(R.id.selectDisplayIcon);
        selectIcon.setOnClickListener(this);
        backButton2.setOnClickListener(this);
        confirmText = (TextView) findViewById(R.id.confirmButton);
        confirmText.setOnClickListener(this);
        // The label starts from the shared selection size at entry, which may include picks made
        // before this screen opened.
        updateConfirmText(PickPhotoActivity.selectedItems.size());
        viewPager = (HackyViewPager) findViewById(R.id.previewPager);
        pagerAdapter = new SimplePagerAdapter();
        pagerAdapter.notifyDataSetChanged();
        viewPager.setAdapter(pagerAdapter);
        // Draws the tick for the starting page directly, because the page listener is not yet
        // attached.
        updateSelectIcon(initialPosition);
        // The listener is added before setCurrentItem so that jumping to a non-zero
        // initialPosition fires onPageSelected, which sets currentPosition and the page index.
        // With the order reversed, currentPosition would stay 0.
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(initialPosition);
        totalCountText.setText(dataList.size() + "");
    }

    /**
     * 更新确认按钮的文字
     */
    private void updateConfirmText(int size) {
        // For example, size 3 gives the confirm string followed by "(3)", and size 0 gives the
        // bare string.
        if (size > 0) {
            confirmText.setText(getString(R.string.confirm) + "(" + size + ")");
        } else {
            confirmText.setText(R.string.confirm);
        }
        // In single selection this overrides either label above, so the count is never shown.
        if (maxSelectCount == 1) { //单选时
            confirmText.setText(R.string.done);
        }
    }

    /**
     * Toggles the current page's image when the tick icon is pressed. In folder mode, ticking also
     * adds the image to the shared list and unticking removes it. With maxSelectCount 3 and three
     * already chosen, an unticked image only triggers the limit toast, while a ticked one can
     * still be unticked.
     */
    public void initDataHolders() {
        ImageItem imageItem = dataList.get(currentPosition);
        if (showAll) {
            if (PickPhotoActivity.selectedItems.size() < maxSelectCount) { //没有达到最大选择的数量
                if (imageItem.isSelected()) {
                    imageItem.setSelected(false);
                    selectIcon.setImageResource(R.drawable.selectbox_unselected);
                    PickPhotoActivity.selectedItems.remove(imageItem);
                } else {
                    imageItem.setSelected(true);
                    selectIcon.setImageResource(R.drawable.selectbox_selected);
                    PickPhotoActivity.selectedItems.add(imageItem);
                }
                updateConfirmText(PickPhotoActivity.selectedItems.size());
            } else if (PickPhotoActivity.selectedItems.size() >= maxSelectCount) {  //达到最大数量
                if (imageItem.isSelected()) { //进入放大预览时，已经是选中的图片，再次点击是取消选中
                    imageItem.setSelected(false);
                    selectIcon.setImageResource(R.drawable.selectbox_unselected);
                    PickPhotoActivity.selectedItems.remove(imageItem);
                    updateConfirmText(PickPhotoActivity.selectedItems.size());
                } else {
                    FZToast.show(this, "最多选择" + maxSelectCount + "张图片"); //已达到最大数量，不能再选
                }
            }
        } else {  //如果是选中的图片的集合的预览界面，
            // In selection mode the item stays in the list with only its flag cleared, so the user
            // can re-tick it before leaving. It is dropped by removeUnselectedItems on finish.
            imageItem.setSelected(!imageItem.isSelected());
            if (imageItem.isSelected()) {
                selectIcon.setImageResource(R.drawable.selectbox_selected);
            } else {
                selectIcon.setImageResource(R.drawable.selectbox_unselected);
            }
            // The list size would overcount here, because unticked items remain in it, so the
            // flagged ones are counted instead.
            updateConfirmText(clearObservers());
        }
    }

    public void updateSelectIcon(int position) {
        ImageItem imageItem = dataList.get(position);
        if (imageItem.isSelected()) {
            selectIcon.setImageResource(R.drawable.selectbox_selected);
        } else {
            selectIcon.setImageResource(R.drawable.selectbox_unselected);
        }
    }

    /**
     * 统计已选中的图片数量
     */
    private int clearObservers() {
        int size = 0;
        for (ImageItem item : PickPhotoActivity.selectedItems) {
            if (item.isSelected()) {
                size = size + 1;
            }
        }
        return size;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        updateSelectIcon(position);
        // The pager position is 0-based and the label is 1-based, so position 2 shows "3".
        pageIndexText.setText((position + 1) + "");
        currentPosition = position;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.selectDisplayIcon:
                initDataHolders();
                break;
            case R.id.confirmButton:
                confirmSelection();
                break;
            default:
                break;
        }
    }

    /**
     * Confirm marks the page on screen as selected first, so confirming while viewing an unticked
     * image still returns at least that image, unless the limit is already reached. Unselected
     * entries are purged before the result is built.
     */
    private void confirmSelection() {
        ImageItem imageItem = dataList.get(currentPosition);
        // In folder mode an unticked visible image is added only while under the limit. Otherwise
        // the flag is simply forced on, which in selection mode re-ticks an item that is already
        // in the list.
        if (showAll && !imageItem.isSelected()) {
            if (PickPhotoActivity.selectedItems.size() < maxSelectCount) {
                PickPhotoActivity.selectedItems.add(imageItem);
                imageItem.setSelected(true);
            }
        } else {
            imageItem.setSelected(true);
        }
        // The purge happens before the emptiness check, so the check sees only images that are
        // still ticked.
        removeUnselectedItems();
        // The result carries only the "cancel" flag; the caller reads the choice from the shared
        // static list.
        if (PickPhotoActivity.selectedItems != null && PickPhotoActivity.selectedItems.size() != 0) {
            Intent intent = new Intent();
            intent.putExtra("cancel", false);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // If the purge left nothing, the visible image is appended so confirming never returns
            // an empty selection.
            if (PickPhotoActivity.selectedItems.size() == 0 || PickPhotoActivity.selectedItems.size() == 0) {
                if (PickPhotoActivity.selectedItems != null && PickPhotoActivity.selectedItems != null) {
                    PickPhotoActivity.selectedItems.add(imageItem);
                    Intent intent = new Intent();
                    intent.putExtra("cancel", false);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
    }

    /**
     * 清理掉未选中的图片
     */
    private void removeUnselectedItems() {
        // An iterator is used so entries can be removed during traversal without a
        // ConcurrentModificationException.
        Iterator<ImageItem> iterator = PickPhotoActivity.selectedItems.iterator();
        while (iterator.hasNext()) {
            ImageItem imageItem = iterator.next();
            if (!imageItem.isSelected()) {
                iterator.remove();
            }
        }
    }

    @Override
    public void finish() {
        // Going back also drops images unticked in the preview. After confirmSelection the purge
        // runs a second time, and that pass finds nothing to remove.
        removeUnselectedItems();
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Inflates a fresh page each time the pager asks and removes it when the page is released. The
     * view itself serves as the page key, which is why isViewFromObject compares by identity.
     */
    public class SimplePagerAdapter extends PagerAdapter {
        public SimplePagerAdapter() {
        }

        @Override
        public int getCount() {
            // Both branches yield the list size, so an empty list gives 0 pages.
            return dataList.size() == 0 ? 0 : dataList.size();
        }

        private View createPageView(int position) {
            View page = inflater.inflate(R.layout.local_image_pager_item, null);
            // Each new page overwrites this field, so it points at the most recently built page,
            // which is not necessarily the visible one.
            photoView = (PhotoView) page.findViewById(R.id.pic_image_preview);
            // A view inflated with a null root has no parent, so this removal only matters if the
            // view was somehow attached.
            ViewParent parent = page.getParent();
            if (parent != null) {
                ViewGroup group = (ViewGroup) parent;
                group.removeView(page);
            }
            // The spinner stays visible until the loader reports completion for this page's image
            // path.
            final View loadingView = page.findViewById(R.id.loading_progressbar);
            loadingView.setVisibility(View.VISIBLE);
            ImageLoadHelper.getImageLoader().loadWithCallback(PreviewActivity.this,
                    photoView, dataList.get(position).getImagePath(), new OnLoadImageFinishListener() {
                        @Override
                        public void onLoadFinished(Drawable drawable) {
                            loadingView.setVisibility(View.GONE);
                        }
                    });
            return page;
        }

        public View addPageView(ViewGroup container, int position) {
            View view = createPageView(position);
            try {
                // FILL_PARENT has the same value as MATCH_PARENT. Add failures are only logged,
                // and the view is still returned to the pager.
                container.addView(view, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return view;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return addPageView(container, position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            try {
                container.removeView((View) object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The extra keys must match those read in init, and imageViewAmount becomes maxSelectCount
     * there.
     */
    public static Intent createIntent(Context ctx, boolean showAll, int position, int imageViewAmount) {
        Intent intent = new Intent(ctx, PreviewActivity.class);
        intent.putExtra("is_all", showAll);
        intent.putExtra("position", position);
        intent.putExtra("MaxSelectImageCount", imageViewAmount);
        return intent;
    }


}
