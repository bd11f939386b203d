/*
 * Copies the launch intent's extras into the activity's fields: the key "index" goes to mIndex,
 * "privileges" to mListData and "is_pay_back" to mIsPayBack. A missing extras bundle or a missing
 * key leaves the matching field untouched.
 */
package refactor.business.me.activity;

import android.os.Bundle;

import aptintent.lib.Binder;

import java.util.ArrayList;

public final class FZPrivilegeDetailActivity_Binder implements Binder<FZPrivilegeDetailActivity> {

    @Override
    public void bind(FZPrivilegeDetailActivity target) {
        Object object;
        Bundle bundle = target.getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("index")) {
            object = bundle.get("index");
            // The casts expect the types the caller put in; a value of another type throws
            // ClassCastException here.
            target.mIndex = (Integer)object;
        }
        if (bundle.containsKey("privileges")) {
            object = bundle.get("privileges");
            target.mListData = (ArrayList)object;
        }
        if (bundle.containsKey("is_pay_back")) {
            object = bundle.get("is_pay_back");
            target.mIsPayBack = (Boolean)object;
        }
    }
}
