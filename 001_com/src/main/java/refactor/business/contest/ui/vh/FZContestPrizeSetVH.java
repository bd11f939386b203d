/*
 * Edits one contest prize: a name, a count with plus and minus steppers, a description with a live
 * length counter, an image, and a delete action. initView finds the views and sends clicks on the
 * steppers, image, delete text and the whole row to onClick. bindPrize fills the views from an
 * IContestPrize, and getPrize reads the current fields back into a new FZContestPrize. Image and
 * delete taps go to the Callback given to the constructor. hideItem hides the row and sets visible
 * to false.
 */
package refactor.business.contest.ui.vh;

import com.prilavex.peiyin.R;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import kpswitch.util.KeyboardUtil;

import refactor.business.contest.data.javabean.FZContestPrize;
import refactor.business.contest.data.javaimpl.IContestPrize;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZToast;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZContestPrizeSetVH extends FZBaseViewHolder implements View.OnClickListener {

    public EditText prizeNameEdit;
    public ImageView minusButton;
    public EditText prizeCountEdit;
    public ImageView plusButton;
    public EditText prizeDescribeEdit;
    public TextView describeCountText;
    public ImageView prizeImageView;
    public TextView deleteText;

    /**
     * Set by bindPrize and returned by getPrize, as "" when null. getPrize reads the URL from
     * here, not from the image view.
     */
    public String imageUrl;
    /**
     * While true, tapping the image shows a toast instead of calling onImageAction. Nothing in
     * this class sets it.
     */
    public boolean imageUploading;

    /**
     * True until hideItem is called; binding does not reset it.
     */
    public boolean visible = true;
    private Callback callback;

    public FZContestPrizeSetVH(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void initView(View convertView) {
        super.initView(convertView);

        prizeNameEdit = (EditText) convertView.findViewById(R.id.edtPrizeName);
        minusButton = (ImageView) convertView.findViewById(R.id.btnPrizeCountMinus);
        minusButton.setOnClickListener(this);
        prizeCountEdit = (EditText) convertView.findViewById(R.id.edtPrizeCount);
        plusButton = (ImageView) convertView.findViewById(R.id.btnPrizeCountPlus);
        plusButton.setOnClickListener(this);
        prizeDescribeEdit = (EditText) convertView.findViewById(R.id.edtPrizeDescribe);
        describeCountText = (TextView) convertView.findViewById(R.id.text_prize_describe_count);
        prizeImageView = (ImageView) convertView.findViewById(R.id.imagePrize);
        deleteText = (TextView) convertView.findViewById(R.id.tvDelete);
        deleteText.setOnClickListener(this);
        prizeImageView.setOnClickListener(this);

        // A tap on an empty part of the row hides the keyboard (see onClick).
        itemView.setOnClickListener(this);
        prizeCountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty or non-numeric text falls back to 0, which shows the minus icon as
                // disabled. This parse does not trim, so " 5" gives 0 here but 5 in the steppers.
                int prizeCount = 0;
                try {
                    prizeCount = Integer.parseInt(prizeCountEdit.getText().toString());
                } catch (Exception e) {
                }
                // Runs after every change, including the setText calls from the steppers and
                // bindPrize, so the icons follow the field.
                updatePlusButton(prizeCount);
                updateMinusButton(prizeCount);
            }
        });
        prizeDescribeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(prizeDescribeEdit.getText().toString())) {
                    describeCountText.setVisibility(View.GONE);
                } else {
                    // Seven characters show "7/20". The 20 is only displayed and is not enforced
                    // here.
                    describeCountText.setText(prizeDescribeEdit.getText().toString().length() + "/20");
                    describeCountText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void bindData(Object object, int position) {
        IContestPrize prize = (IContestPrize) object;
        bindPrize(prize, position);
    }

    public void bindPrize(IContestPrize prize, int position) {
        imageUrl = prize.getPrizeImageUrl();
        prizeNameEdit.setText(prize.getPrizeName());
        prizeCountEdit.setText(String.valueOf(prize.getPrizeCount()));
        prizeDescribeEdit.setText(prize.getPrizeDescribe());
        // With an empty URL the image view is left alone, so it keeps any image loaded earlier.
        if (!TextUtils.isEmpty(prize.getPrizeImageUrl()))
            FZImageLoadHelper.create().loadImage(context, prizeImageView, prize.getPrizeImageUrl());
        updatePlusButton(prize.getPrizeCount());
        updateMinusButton(prize.getPrizeCount());
    }

    public void hideItem() {
        itemView.setVisibility(View.GONE);
        visible = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_layout_contest_prize_set;
    }

    public FZContestPrize getPrize() {
        FZContestPrize prize = new FZContestPrize();
        prize.prize_name = prizeNameEdit.getText().toString();
        // The count is returned as the raw field text, which may be empty or non-numeric.
        prize.prize_count = prizeCountEdit.getText().toString();
        prize.prize_describe = prizeDescribeEdit.getText().toString();
        prize.prize_url = imageUrl == null ? "" : imageUrl;
        return prize;
    }

    @Override
    public void onClick(View view) {
        // The branch is chosen by comparing view references, not ids.
        if (view == itemView) {
            KeyboardUtil.hideKeyboard(view);
        } else if (view == plusButton) {
            increasePrizeCount();
        } else if (view == minusButton) {
            decreasePrizeCount();
        } else if (view == deleteText) {
            // The holder is passed so the callback knows which prize row asked to be deleted.
            if (callback != null)
                callback.onPrizeAction(view, this);
        } else if (view == prizeImageView) {
            if (imageUploading) {
                FZToast.show(context, "图片上传中，稍后再试");
            } else if (callback != null) {
                callback.onImageAction(prizeImageView, this);
            }
        }
    }

    private void updatePlusButton(int prizeCount) {
        // At 99 or more the disabled icon is shown. Only the look changes: a tap still calls
        // increasePrizeCount, which keeps the count at 99.
        plusButton.setBackgroundResource(prizeCount >= 99 ? R.drawable.icon_score_add_disable : R.drawable.icon_score_add);
    }

    private void updateMinusButton(int prizeCount) {
        // At 1 or less the minus icon shows as disabled.
        minusButton.setBackgroundResource(prizeCount <= 1 ? R.drawable.icon_score_minus_disable : R.drawable.icon_score_minus);
    }

    /**
     * Unparsable text gives 0, which is raised to 1. The count is capped at 99. So "abc" becomes 1,
     * and "99" stays 99.
     */
    private void increasePrizeCount() {
        int prizeCount = 0;
        try {
            prizeCount = Integer.parseInt(prizeCountEdit.getText().toString().trim()) + 1;
        } catch (Exception e) {
        }
        prizeCount = Math.max(1, Math.min(99, prizeCount));
        prizeCountEdit.setText(String.valueOf(prizeCount));
    }

    /**
     * Unparsable text gives 0, which is raised to 1. "5" becomes 4, and "1" stays 1. There is no
     * upper cap, so a typed "150" becomes 149.
     */
    private void decreasePrizeCount() {
        int prizeCount = 0;
        try {
            prizeCount = Integer.parseInt(prizeCountEdit.getText().toString().trim()) - 1;
        } catch (Exception e) {
        }
        prizeCount = Math.max(1, prizeCount);
        prizeCountEdit.setText(String.valueOf(prizeCount));
    }

    /**
     * Both methods receive the holder, so the callback can read or update it, for example its
     * imageUrl or imageUploading fields.
     */
    public interface Callback {
        void onPrizeAction(View view, FZContestPrizeSetVH prizeSetVH);

        void onImageAction(ImageView imageView, FZContestPrizeSetVH prizeSetVH);
    }
}
