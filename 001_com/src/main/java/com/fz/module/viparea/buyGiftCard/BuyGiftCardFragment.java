/*
 * Drives the gift-card purchase screen: showData stores a BuyGiftCardData, then the screen lists
 * the VIP or card packages for the current card type, the explanations and discount ranges keyed
 * by the selected package's id, and a quantity set with the plus and minus buttons or by typing.
 * Each change of card type, package or quantity ends in updatePrice, which recomputes totalPrice
 * and overLimit. buyGiftCard checks those two fields before passing the purchase to
 * mVipAreaDependence.showPopup. The refresh methods read giftCardData, so they need showData to
 * have run first.
 */
package com.fz.module.viparea.buyGiftCard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.viparea.R;
import com.fz.module.viparea.VipAreaDependence;
import com.fz.module.viparea.VipAreaRouter;
import com.fz.module.viparea.widget.GradientColorTextView;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.math.BigDecimal;
import java.util.List;
import java.util.regex.Pattern;

public class BuyGiftCardFragment extends MvpFragment<BuyGiftCardContract.Presenter> implements BuyGiftCardContract.View, View.OnClickListener {
    private RecyclerView packageList;
    private RecyclerView explanationList;
    private ImageView minusButton;
    private ImageView plusButton;
    private EditText countEdit;
    private TextView priceText;
    private GradientColorTextView discountText;
    private TextView payText;
    private View contentLayout;
    private PlaceHolderView placeHolder;
    private Group bottomGroup;
    private ImageView vipBg;
    private ImageView svipBg;
    private TextView vipText;
    private TextView svipText;

    private CommonRecyclerAdapter<VipPackageVH.VipPackage> packageAdapter;
    private CommonRecyclerAdapter<PreferentialExplanationVH.PreferentialExplanation> explanationAdapter;

    /**
     * Last quantity applied to the price; the buttons keep it between 1 and 100000, while an empty
     * field sets it to 0.
     */
    private int quantity;
    /**
     * Set by updatePrice when totalPrice exceeds 100000; buyGiftCard refuses to go on while it is
     * true.
     */
    private boolean overLimit;
    private float totalPrice;
    /**
     * 1 selects the VIP package list and sends false as the showPopup flag; 2 selects the card
     * package list and sends true.
     */
    private int cardType;

    private BuyGiftCardData giftCardData;

    /**
     * Nothing in this class assigns it; the autowired injector sets it from the route path, and
     * buyGiftCard calls showPopup on it.
     */
    @Autowired(name = "/dependenceVipArea/vipArea")
    VipAreaDependence mVipAreaDependence;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.getInstance().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_fragment_buy_gift_card;
    }

    @Override
    public void initView() {
        titleView.setText(R.string.module_viparea_buy_gift_card);
        rightTitleView.setVisibility(View.VISIBLE);
        rightTitleView.setText(R.string.module_viparea_my_gift_card);
        rightTitleView.setTextColor(ContextCompat.getColor(activity, R.color.c1));
        rightTitleView.setOnClickListener(this);


        packageList = rootView.findViewById(R.id.rv_package);
        explanationList = rootView.findViewById(R.id.rv_preferential_explanation);
        minusButton = rootView.findViewById(R.id.img_minus);
        plusButton = rootView.findViewById(R.id.img_plus);
        countEdit = rootView.findViewById(R.id.et_count);
        priceText = rootView.findViewById(R.id.tv_price);
        discountText = rootView.findViewById(R.id.tv_discount);
        payText = rootView.findViewById(R.id.tv_pay);
        contentLayout = rootView.findViewById(R.id.layout_content);
        vipBg = rootView.findViewById(R.id.img_bg_vip_index);
        svipBg = rootView.findViewById(R.id.img_bg_svip_index);
        vipText = rootView.findViewById(R.id.tv_vip_index);
        svipText = rootView.findViewById(R.id.tv_svip_index);

        bottomGroup = rootView.findViewById(R.id.group_bottom);
        ViewGroup rootLayout = rootView.findViewById(R.id.layout_root);

        payText.setOnClickListener(this);
        minusButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);
        vipBg.setOnClickListener(this);
        svipBg.setOnClickListener(this);

        discountText.setColors(0xFFFFB13C, 0xFFFF7426);

        // Keeps the typed count valid: empty text sets quantity 0, an integer up to 100000 is
        // applied without rewriting the field, and anything else is replaced. Each replacement
        // calls setText, which runs this watcher again with the new valid text, so the price is
        // updated on that second pass.
        countEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (FZUtils.isNullOrEmpty(s.toString())) {
                    quantity = 0;
                    updateCount(quantity, false);
                } else if (isInteger(s.toString())) {
                    try {
                        quantity = Integer.parseInt(s.toString());
                        // Values over the cap are clamped; for example, typing 250000 rewrites the
                        // field to 100000, and the second pass prices 100000.
                        if (quantity > 100000) {
                            countEdit.setText(String.valueOf(100000));
                            countEdit.setSelection(countEdit.getText().length());
                        } else {
                            updateCount(quantity, false);
                        }
                    } catch (NumberFormatException e) {
                        countEdit.setText(String.valueOf(100000));
                        countEdit.setSelection(countEdit.getText().length());
                    }
                } else {
                    // Non-numeric text such as "1a" falls back to a count of 1.
                    countEdit.setText(String.valueOf(1));
                    countEdit.setSelection(countEdit.getText().length());
                }

            }
        });

        // The placeholder is added to the root layout and stays showing until showData hides it;
        // its retry button calls presenter.subscribe again.
        placeHolder = new PlaceHolderView(activity);
        placeHolder.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.subscribe();
            }
        });

        rootLayout.addView(placeHolder.getView());

        // Both card backgrounds get the same size, scaled from the screen minus 32dp
        int bgHeight = (FZUtils.getScreenWidth(activity) - FZUtils.dpToPx(activity, 32));
        // Width is the usable width scaled by 182/345, then height is the width scaled by 35/182.
        // For example, a 1920px wide screen with 32dp at 3x density gives 1824, then 962 wide and
        // 185 tall.
        int bgWidth = bgHeight * 182 / 345;

        bgHeight = bgWidth * 35 / 182;

        // The same computed size goes to both backgrounds, so the two cards match whichever one is
        // brought to the front.
        ViewGroup.LayoutParams params = vipBg.getLayoutParams();
        params.width = bgWidth;
        params.height = bgHeight;
        vipBg.setLayoutParams(params);

        params = svipBg.getLayoutParams();
        params.width = bgWidth;
        params.height = bgHeight;
        svipBg.setLayoutParams(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result for request code 1 opens the gift-card list and finishes the host activity,
        // so going back does not return to this purchase screen.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            VipAreaRouter.navigateToMyGiftCard();
            activity.finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (payText == v) {
            buyGiftCard();
        } else if (rightTitleView == v) {
            openMyGiftCard();
        } else if (minusButton == v) {
            decreaseQuantity();
        } else if (plusButton == v) {
            increaseQuantity();
        } else if (vipBg == v) {
            // Switching type reloads packages, explanations and price for that list with the
            // current quantity; each list keeps its own selected package because the selection is
            // stored on the package objects.
            cardType = 1;
            // The label is raised after its background so that it stays drawn on top of the image.
            vipBg.bringToFront();
            vipText.bringToFront();
            refreshAll();
        } else if (svipBg == v) {
            cardType = 2;
            refreshAll();
            svipBg.bringToFront();
            svipText.bringToFront();
        }
    }

    @Override
    public void showLoading() {
        placeHolder.showLoading();
    }

    @Override
    public void hideLoading() {
        // Ends loading by switching the placeholder to its error view rather than hiding it; only
        // showData hides the placeholder.
        placeHolder.showError();
    }

    /**
     * Also writes the number into the field, which triggers the watcher; the watcher parses it
     * back and calls updateCount again without rewriting the text.
     */
    private void updateQuantity(int quantity) {
        updateCount(quantity, true);
    }

    private void refreshAll() {
        refreshPackages(cardType, giftCardData);
        refreshExplanations(cardType, giftCardData);
        updatePrice(quantity, cardType, giftCardData);
    }

    @Override
    public void showData(BuyGiftCardData data) {
        placeHolder.hide();
        contentLayout.setVisibility(View.VISIBLE);
        bottomGroup.setVisibility(View.VISIBLE);

        // Stores the data before the refreshes, which all read giftCardData, then resets to the
        // VIP list and a quantity of 1.
        this.giftCardData = data;
        cardType = 1;
        refreshPackages(cardType, data);
        refreshExplanations(cardType, data);
        quantity = 1;
        updateQuantity(quantity);
    }

    /**
     * The minus button never takes the count below 1; the plus button stops at 100000, the same
     * cap the watcher enforces.
     */
    private void decreaseQuantity() {
        if (quantity > 1) {
            quantity -= 1;
            updateQuantity(quantity);
        }
    }

    private void increaseQuantity() {
        if (quantity < 100000) {
            quantity += 1;
            updateQuantity(quantity);
        }
    }

    private void openMyGiftCard() {
        VipAreaRouter.navigateToMyGiftCard();
    }

    /**
     * Checks run in order: an empty count, then the 100000 total-price cap, each with a toast. A
     * positive total is required before showPopup gets the selected package id, whether the card
     * type is 2, the quantity, the total price and 1; a total of 0 does nothing.
     */
    private void buyGiftCard() {
        if (quantity == 0) {
            Toast.makeText(activity, "请输入购买数量", Toast.LENGTH_LONG).show();
            return;
        }
        if (overLimit) {
            Toast.makeText(activity, R.string.module_viparea_gift_card_total_price_limit, Toast.LENGTH_LONG).show();
            return;
        }
        if (totalPrice > 0) {
            VipPackageVH.VipPackage vipPackage = selectPackage(getPackages(cardType, giftCardData));
            mVipAreaDependence.showPopup(this,vipPackage.getId(), cardType== 2,quantity,totalPrice,1);

        }
    }

    /**
     * Formats a factor as tenths; for example, 0.85 becomes 8.5 and 0.5 becomes 5.
     * stripTrailingZeros drops the ".0", and toPlainString avoids the exponent form it can
     * produce. Text from the decimal point to the end is drawn at 14dp, or only the last character
     * when there is no point.
     */
    private void showDiscount(float discount) {
        BigDecimal decimal = new BigDecimal(discount * 10);
        decimal = decimal.stripTrailingZeros();
        String str = getString(R.string.module_viparea_discount, decimal.toPlainString());
        int index = str.contains(".") ? str.indexOf(".") : str.length() - 1;
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), index, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        discountText.setVisibility(View.VISIBLE);
        discountText.setText(spannableString);
    }

    /**
     * Explanations come from preferentialMap under the selected package's id. The adapter is made
     * once and later fed new items, and the list is hidden when that package has no entries.
     */
    private void refreshExplanations(int cardType, BuyGiftCardData giftCardData) {
        VipPackageVH.VipPackage selected = selectPackage(getPackages(cardType, giftCardData));
        List explanationList = giftCardData.getPreferentialMap().get(selected.getId());
        if (FZUtils.isNotEmpty(explanationList)) {
            if (explanationAdapter == null) {
                explanationAdapter = new CommonRecyclerAdapter<PreferentialExplanationVH.PreferentialExplanation>(explanationList) {
                    @Override
                    public BaseViewHolder<PreferentialExplanationVH.PreferentialExplanation> createItemViewHolder(int viewType) {
                        return new PreferentialExplanationVH();
                    }
                };

                this.explanationList.setLayoutManager(new LinearLayoutManager(activity));
                this.explanationList.setAdapter(explanationAdapter);
            } else {
                explanationAdapter.setItems(explanationList);
            }
            this.explanationList.setVisibility(View.VISIBLE);
        } else {
            this.explanationList.setVisibility(View.GONE);
        }
    }

    /**
     * The watcher passes false because setting the text from inside its own callback would run the
     * watcher again; the button paths pass true to show the new count.
     */
    private void updateCount(int quantity, boolean refreshCountView) {
        if (refreshCountView) {
            countEdit.setText(String.valueOf(quantity));
            countEdit.setSelection(countEdit.getText().length());
        }
        this.quantity = quantity;

        // Minus is disabled at 1 or below, so the buttons cannot bring the count to 0.
        minusButton.setEnabled(quantity > 1);
        updatePrice(quantity, cardType, giftCardData);
    }

    /**
     * The adapter is reused across card types, but the click listener is set again on every call
     * so that it captures this call's cardType and giftCardData. A click marks only the clicked
     * package as selected, then refreshes the explanations and reprices the current quantity.
     */
    private void refreshPackages(final int cardType, final BuyGiftCardData giftCardData) {
        final List packages = getPackages(cardType, giftCardData);
        if (packageAdapter == null) {
            packageAdapter = new CommonRecyclerAdapter<VipPackageVH.VipPackage>(packages) {
                @Override
                public BaseViewHolder<VipPackageVH.VipPackage> createItemViewHolder(int viewType) {
                    return new VipPackageVH();
                }
            };

            this.packageList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            this.packageList.setAdapter(packageAdapter);
        } else {
            packageAdapter.setItems(packages);
        }

        packageAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                for (int index = 0; index < packageAdapter.getItemCount(); index++) {
                    VipPackageVH.VipPackage item = packageAdapter.getItem(index);
                    if (item != null) {
                        item.setSelected(index == position);
                    }
                }
                packageAdapter.notifyDataSetChanged();
                refreshExplanations(cardType, giftCardData);
                updateCount(quantity, false);
            }
        });
    }

    private List<VipPackageVH.VipPackage> getPackages(int cardType, BuyGiftCardData giftCardData) {
        // Any value other than 1 gives the card package list.
        return cardType == 1 ? giftCardData.getVipPackages() : giftCardData.getCardPackages();
    }

    /**
     * Finds the selected package's discount ranges by id. If no range matches the quantity, or the
     * matching factor is exactly 1, the badge is hidden and the full price applies.
     */
    private void updatePrice(int quantity, int cardType, BuyGiftCardData giftCardData) {
        VipPackageVH.VipPackage selected = selectPackage(getPackages(cardType, giftCardData));
        List<BuyGiftCardData.DiscountRange> discountRanges = giftCardData.getDiscountMap().get(selected.getId());

        float discount = 1f;
        if (FZUtils.isNotEmpty(discountRanges)) {
            // First range containing the quantity wins; a max of -1 means no upper bound
            for (BuyGiftCardData.DiscountRange item : discountRanges) {
                boolean matchMax = item.getMax() == -1 || quantity <= item.getMax();
                if (quantity >= item.getMin() && matchMax) {
                    discount = item.getDiscount();
                    break;
                }
            }
            if (discount != 1f) {
                showDiscount(discount);
            } else {
                discountText.setVisibility(View.GONE);
            }
        } else {
            discountText.setVisibility(View.GONE);
        }

        // The total is rounded half up to two places; for example, amount 30, quantity 5 and
        // factor 0.9 give 135.0. A total above 100000 sets overLimit.
        float price = selected.getAmount() * quantity * discount;
        BigDecimal bigDecimal = new BigDecimal(price);
        price = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

        totalPrice = price;
        overLimit = totalPrice > 100000;

        // Float text keeps a decimal part, so a total of 135 shows as "¥ 135.0"; the ¥ and
        // everything from the point on are drawn at 14dp.
        String str = "¥ " + price;

        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (str.contains(".")) {
            int index = str.indexOf(".");
            spannableString.setSpan(new AbsoluteSizeSpan(14, true), index, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        priceText.setText(spannableString);
    }

    /**
     * Returns the first selected package. If none is selected, the first package is used; an
     * empty list gives a package with no id and no price.
     */
    private VipPackageVH.VipPackage selectPackage(List<VipPackageVH.VipPackage> packages) {
        for (VipPackageVH.VipPackage vipPackage : packages) {
            if (vipPackage.isSelected()) {
                return vipPackage;
            }
        }
        return packages.isEmpty() ? new VipPackageVH.VipPackage(null, null, 0, null, false) : packages.get(0);
    }

    /**
     * Accepts an optional leading sign followed by digits, so "12", "-3" and a lone "+" all match;
     * the watcher leaves the range check to parseInt.
     */
    private boolean isInteger(String str) {
        if (FZUtils.isNullOrEmpty(str)) {
            return false;
        }
        Pattern pattern = Pattern.compile("^[-+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }
}
