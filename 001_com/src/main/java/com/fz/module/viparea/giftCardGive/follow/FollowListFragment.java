/*
 * Follow-list screen; it adds nothing to BaseGiveUserFragment and inherits all its behaviour.
 */
package com.fz.module.viparea.giftCardGive.follow;

import com.fz.module.viparea.giftCardGive.base.BaseGiveUserFragment;

public class FollowListFragment extends BaseGiveUserFragment {

}
