/*
 * Shows four ranking rules as rows and returns the chosen one to the caller as an activity result.
 * On launch the extras binder may overwrite type, and the matching row's image is marked selected.
 * Tapping a row returns that row's number (1 to 4) and its key label text and closes at once.
 * Pressing back returns the type the screen opened with, also as RESULT_OK.
 */
package refactor.business.contest_new.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.peiyin.R;

import refactor.common.base.FZBaseActivity;
import refactor.common.baseBean.jump.FZOriginJump;

public class FZContestRuleActivity extends FZBaseActivity{

    @BindView(R.id.mLayoutHot)
    ViewGroup mLayoutHot;
    @BindView(R.id.mTvHotKey)
    TextView mTvHotKey;
    @BindView(R.id.mImageHot)
    ImageView mImageHot;

    @BindView(R.id.mLayoutZan)
    ViewGroup mLayoutZan;
    @BindView(R.id.mTvZanKey)
    TextView mTvZanKey;
    @BindView(R.id.mImageZan)
    ImageView mImageZan;

    @BindView(R.id.mLayoutShare)
    ViewGroup mLayoutShare;
    @BindView(R.id.mTvShareKey)
    TextView mTvShareKey;
    @BindView(R.id.mImageShare)
    ImageView mImageShare;

    @BindView(R.id.mLayoutScore)
    ViewGroup mLayoutScore;
    @BindView(R.id.mTvScoreKey)
    TextView mTvScoreKey;
    @BindView(R.id.mImageScore)
    ImageView mImageScore;

    /**
     * Builds a jump targeting this activity; callers add extras such as KEY_TYPE to preselect a
     * row.
     */
    public static FZOriginJump createJump(Context ctx) {
        return new FZOriginJump(ctx, FZContestRuleActivity.class);
    }

    /**
     * Defaults to 1; replaced by the KEY_TYPE extra during AptIntent.bind, and a value of 0 is
     * changed back to 1 in onCreate.
     */
    int type = 1;
    String scale;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fz_activity_contest_rule);
        // The layout must be set before view binding, and the extras must be bound before
        // selectTab so the row chosen by the caller is the one marked.
        ButterKnife.bind(this);
        AptIntent.bind(this);
        mTvTitle.setText(R.string.contest_detail_rule);
        if(type==0){
            type=1;
        }
        selectTab(type);
    }

    /**
     * Tapping a row neither changes type nor calls selectTab; it returns the result straight away,
     * e.g. the share row gives KEY_TYPE 3 and the text of mTvShareKey.
     */
    @OnClick({R.id.mLayoutHot, R.id.mLayoutZan, R.id.mLayoutShare, R.id.mLayoutScore})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.mLayoutHot:
                intent.putExtra("KEY_TYPE",1);
                intent.putExtra("KEY_STRING_1",mTvHotKey.getText().toString());
                setResult(RESULT_OK,intent);
                finish();
                break;

            case R.id.mLayoutZan:
                intent.putExtra("KEY_TYPE",2);
                intent.putExtra("KEY_STRING_1",mTvZanKey.getText().toString());
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.mLayoutShare:
                intent.putExtra("KEY_TYPE",3);
                intent.putExtra("KEY_STRING_1",mTvShareKey.getText().toString());
                setResult(RESULT_OK,intent);
                finish();

                break;
            case R.id.mLayoutScore:
                intent.putExtra("KEY_TYPE",4);
                intent.putExtra("KEY_STRING_1",mTvScoreKey.getText().toString());
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    /**
     * Resets all four images to unselected, then marks one; a type outside 1 to 4 leaves every row
     * unmarked.
     */
    private void selectTab(int type) {

        mImageHot.setBackgroundResource(R.drawable.ic_loacal_album_no_select);
        mImageZan.setBackgroundResource(R.drawable.ic_loacal_album_no_select);
        mImageShare.setBackgroundResource(R.drawable.ic_loacal_album_no_select);
        mImageScore.setBackgroundResource(R.drawable.ic_loacal_album_no_select);
        switch (type) {
            case 1:
                mImageHot.setBackgroundResource(R.drawable.ic_loacal_album_selected);
                break;
            case 2:
                mImageZan.setBackgroundResource(R.drawable.ic_loacal_album_selected);
                break;
            case 3:
                mImageShare.setBackgroundResource(R.drawable.ic_loacal_album_selected);
                break;
            case 4:
                mImageScore.setBackgroundResource(R.drawable.ic_loacal_album_selected);
                break;
        }
    }

    /**
     * Back sends the launch type as a result rather than cancelling, e.g. opened with type 2 it
     * returns 2 and the like row's label; for a type outside 1 to 4 only KEY_TYPE is set.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE",type);
        switch (type){
            case 1:
                intent.putExtra("KEY_STRING_1",mTvHotKey.getText().toString());
                break;
            case 2:
                intent.putExtra("KEY_STRING_1",mTvZanKey.getText().toString());
                break;
            case 3:
                intent.putExtra("KEY_STRING_1",mTvShareKey.getText().toString());
                break;
            case 4:
                intent.putExtra("KEY_STRING_1",mTvScoreKey.getText().toString());
                break;
        }
        setResult(RESULT_OK,intent);
        finish();
    }
}
