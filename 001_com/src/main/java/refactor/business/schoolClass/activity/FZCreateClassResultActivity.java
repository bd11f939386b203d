/*
 * Shows the result of creating a class. start puts the class data into an Intent, initData copies
 * it into classBean, and createResultFragment passes it on to the fragment as an argument. The
 * right-hand title button finishes the screen.
 */
package refactor.business.schoolClass.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import refactor.business.schoolClass.model.bean.FZClassBean;
import refactor.business.schoolClass.view.fragment.FZCreateClassResultFragment;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * 创建结果
 */

public class FZCreateClassResultActivity extends FZBaseFragmentActivity {

    private FZClassBean classBean;

    /**
     * Only returns the Intent, and the caller starts it. The key must match the one initData
     * reads.
     */
    public static Intent start(Context context, FZClassBean data) {
        Intent intent = new Intent(context, FZCreateClassResultActivity.class);
        intent.putExtra("key_class_data", data);
        return intent;
    }

    @Override
    public void initData() {
        super.initData();
        // If the extra is missing, classBean stays null and the fragment gets a null argument
        // under the same key.
        classBean = (FZClassBean) getIntent().getSerializableExtra("key_class_data");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText(2131821016);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(2131820641);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public Fragment createFragment() {
        return createResultFragment();
    }

    public FZCreateClassResultFragment createResultFragment() {
        FZCreateClassResultFragment createClassResultFragment = new FZCreateClassResultFragment();
        Bundle b = new Bundle();
        // The same key is reused for the fragment arguments, so the fragment reads
        // "key_class_data" as well.
        b.putSerializable("key_class_data", classBean);
        createClassResultFragment.setArguments(b);
        return createClassResultFragment;
    }
}
