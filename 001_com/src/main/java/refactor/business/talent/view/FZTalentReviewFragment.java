/*
 * Shows a read-only summary of a submitted talent application: name, phone and uploaded pictures.
 * onCreate builds a FZTalentPresenter for this fragment. onCreateView binds the views, asks the
 * presenter to load the review, and fills a non-deletable image grid with the presenter's picture
 * URLs. When the presenter delivers the review through showApplyReview, the labels are filled and
 * the grid's list is replaced from the comma-separated photo string. Tapping an image opens a
 * picture viewer over the non-empty URLs, and the other contract callbacks do nothing.
 */
package refactor.business.talent.view;

import com.prilavex.peiyin.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Arrays;

import refactor.business.FZIntentCreator;
import refactor.business.talent.contract.FZTalentContract;
import refactor.business.talent.model.FZTalentModel;
import refactor.business.talent.model.bean.FZAuthCodeInfo;
import refactor.business.talent.model.bean.FZTalentApplyReview;
import refactor.business.talent.presenter.FZTalentPresenter;
import refactor.common.base.FZBaseFragment;

public class FZTalentReviewFragment extends FZBaseFragment<FZTalentContract.Presenter> implements FZTalentContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZTalentImageGridAdapter imageAdapter;
    private FZIntentCreator intentCreator;
    @BindView(2131297108)
    GridView mGrideView;
    @BindView(2131302348)
    TextView mTvMobile;
    @BindView(2131302417)
    TextView mTvTrueName;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 45914, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // The presenter is not kept in a field here; onCreateView later reaches it through
        // mPresenter.
        new FZTalentPresenter(this, this, new FZTalentModel());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 45915, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View inflate = layoutInflater.inflate(R.layout.fragment_talent_apply_review, viewGroup, false);
        this.unbinder = ButterKnife.bind((Object) this, inflate);
        this.mPresenter.loadApplyReview();
        this.intentCreator = AptIntent.create(FZIntentCreator.class);
        // Passing false turns off the delete badges, and onAddPicture and onDeletePicture below
        // are empty, so the grid responds only to taps on images.
        FZTalentImageGridAdapter adapter = new FZTalentImageGridAdapter(this.mActivity, this.mPresenter.getPictureUrls(), false);
        this.imageAdapter = adapter;
        this.mGrideView.setAdapter(adapter);
        this.imageAdapter.setPictureListener(new FZTalentImageGridAdapter.ITalentPictureListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAddPicture(int i) {
            }

            @Override
            public void onDeletePicture(int i) {
            }

            @Override
            public void onPictureClick(int i) {
                if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 45918, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Empty add-slot entries are removed, so the list passed on holds only real URLs,
                // and the index skips the empty entries before the tap. For example, with
                // ["a", "", "b"] and a tap on "b", i is 2 and index is 1 in ["a", "b"].
                ArrayList<String> arrayList = new ArrayList<>();
                int index = i;
                int position = 0;
                for (String next : FZTalentReviewFragment.this.imageAdapter.getPictures()) {
                    if (!TextUtils.isEmpty(next)) {
                        arrayList.add(next);
                    } else if (position < i) {
                        index--;
                    }
                    position++;
                }
                FZTalentReviewFragment fragment = FZTalentReviewFragment.this;
                // The viewer receives the filtered list and the adjusted index, so it opens on the
                // picture that was tapped.
                fragment.startActivity(fragment.intentCreator.pictureViewActivity(FZTalentReviewFragment.this.mActivity, index, arrayList));
            }
        });
        return inflate;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45916, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Runs after super; a second unbind would throw because the binding clears its target on
        // the first.
        this.unbinder.unbind();
    }

    @Override
    public void showApplyReview(FZTalentApplyReview review) {
        if (PatchProxy.proxy(new Object[]{review}, this, changeQuickRedirect, false, 45917, new Class[]{FZTalentApplyReview.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each label is the localized prefix, a colon and a space, then the value, for example the
        // real-name label followed by ": " and review.realname.
        this.mTvTrueName.setText(getString(R.string.real_name) + ": " + review.realname);
        this.mTvMobile.setText(getString(R.string.com_tecentId) + ": " + review.mobile);
        // split drops trailing empty strings but keeps inner ones: "a,b," gives ["a","b"], "a,,b"
        // gives ["a","","b"] with the middle entry shown as an add slot, and "" gives [""], a
        // single add slot. Arrays.asList returns a fixed-size list backed by that array.
        this.imageAdapter.setPictures(Arrays.asList(review.photos.split(",")));
        this.imageAdapter.notifyDataSetChanged();
    }

    /**
     * No-op: nothing on this screen reacts to loading state.
     */
    public void hideLoading() {
    }

    public void setLoading(boolean loading) {
    }

    /**
     * These contract callbacks have no effect on this read-only screen.
     */
    @Override
    public void setProfileComplete(boolean complete) {
    }

    @Override
    public void refreshPictures() {
    }

    @Override
    public void showAuthCode(FZAuthCodeInfo authCodeInfo) {
    }
}
