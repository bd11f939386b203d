/*
 * A header row that lets the user type a value and submit it. initView finds the input and submit
 * views and sets up the click handler. It also adds a watcher that toggles the submit button.
 * onClick passes the current text to the Callback supplied at construction. The row shows no item
 * data, so bindData does nothing.
 */
package refactor.business.contest.ui.vh;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prilavex.peiyin.R;

import refactor.common.baseUi.FZBaseViewHolder;

public class FZMatchSelfJoinVH extends FZBaseViewHolder implements View.OnClickListener{

    public EditText input;
    public TextView submitButton;
    private Callback callback;
    public FZMatchSelfJoinVH (Callback callback){
        super();
        this.callback  = callback;

    }

    @Override
    public void initView(View view) {
        super.initView(view);
        input = (EditText) view.findViewById(R.id.edit_contest_show_join);
        submitButton = (TextView)view.findViewById(R.id.tv_contest_submit);
        // The holder itself is the click listener, and onClick filters by view.
        submitButton.setOnClickListener(this);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // submit is only enabled while the input is not empty
                if(TextUtils.isEmpty(input.getText().toString())){
                  submitButton.setEnabled(false);
                  submitButton.setAlpha(0.5f);
                }else {
                  submitButton.setEnabled(true);
                  submitButton.setAlpha(1.0f);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // A null callback makes submit a no-op. The text is passed as typed with no trimming, so
        // an input of two spaces enables the button and is sent as is.
        if(view == submitButton && callback != null){
            callback.onSubmit(view, input.getText().toString());
        }
    }

    @Override
    public void bindData(Object data, int position) {
    }

    /**
     * Receives the tapped view and the raw input text.
     */
    public interface Callback {
       public void onSubmit(View view, String url);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_match_join_self;
    }
}
