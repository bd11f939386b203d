/*
 * Declares an empty list fragment that inherits all its behavior from FZBaseRecyclerFragment.
 */
package refactor.business.main.study.view;

import refactor.common.base.FZBaseRecyclerFragment;

public class FZTeacherListFragment extends FZBaseRecyclerFragment {
}
