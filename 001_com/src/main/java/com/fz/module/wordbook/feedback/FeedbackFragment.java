/*
 * Shows the ways a word can be wrong as a three-column grid of toggleable items, together with a
 * note field and a submit button, and mirrors the state of a FeedbackViewModel shared with the
 * host activity. initView builds the binding, adapter, grid spacing, wait dialog and a placeholder
 * whose retry reloads the list. onViewCreated then gets the view model, observes its loading
 * state, item list and submit result, and starts the first fetch. Tapping an item flips its
 * selected flag, and submit sends the selected items together with the note text.
 */
package com.fz.module.wordbook.feedback;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.base.fragment.ToolbarFragment;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.wordbook.Injection;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.common.ViewModelFactory;
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentWordFeedbackBinding;
import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class FeedbackFragment extends ToolbarFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ModuleWordbookFragmentWordFeedbackBinding binding;
    private CommonRecyclerAdapter<WrongPart> adapter;
    private WaitDialog waitDialog;
    private PlaceHolderView placeHolderView;
    private FeedbackViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.module_wordbook_fragment_word_feedback;
    }

    @Override
    public void initView() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,17765,new Class[0],Void.TYPE).isSupported){
            return;
        }
        titleView.setText(R.string.module_wordbook_word_feedback);
        // Binds to the layoutRoot subview rather than the fragment's whole root. Clicks on bound
        // views are routed to this fragment's onClick.
        binding = ModuleWordbookFragmentWordFeedbackBinding.bind(rootView.findViewById(R.id.layoutRoot));
        binding.setClickListener(this);
        waitDialog = new WaitDialog(mActivity);
        // Every item uses the same WrongPartVH holder, whatever the viewType.
        adapter = new CommonRecyclerAdapter<WrongPart>() {
            @Override
            public BaseViewHolder<WrongPart> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{viewType},this,changeQuickRedirect,false,17773,new Class[]{Integer.TYPE},BaseViewHolder.class);
                if(result.isSupported){
                    return (BaseViewHolder<WrongPart>) result.result;
                }
               return new WrongPartVH();
            }
        };
        adapter.setOnItemClickListener((itemView, position) ->{
            if(PatchProxy.proxy(new Object[]{itemView,position},this,changeQuickRedirect,false,17772,new Class[]{View.class,Integer.TYPE},Void.TYPE).isSupported){
                return;
            }
            // Selection is stored on the WrongPart object itself; a null item is skipped, and
            // notifyItemChanged redraws only that cell.
            WrongPart item = adapter.getItem(position);
            if (null != item) {
                item.setSelected(!item.isSelected());
            }
            adapter.notifyItemChanged(position);
        });
        // bottom spacing below each item of the first row
        binding.rvWrongPart.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view,
                                       RecyclerView parent,
                                       RecyclerView.State state) {
                if(PatchProxy.proxy(new Object[]{outRect,view,parent,state},this,changeQuickRedirect,false,17774,new Class[]{Rect.class,View.class,RecyclerView.class,RecyclerView.State.class},Void.TYPE).isSupported){
                    return;
                }
                // With three columns, positions 0 to 2 form the first row, so only they get 16dp
                // of bottom space: position 2 gets 16dp, position 3 gets 0. A view with no adapter
                // position reports -1, which is also below 3.
                int position = parent.getChildAdapterPosition(view);
                int space = position < 3 ? FZUtils.dpToPx(mActivity, 16) : 0;
                outRect.set(0, 0, 0, space);
            }
        });
        binding.rvWrongPart.setLayoutManager(new GridLayoutManager(mActivity, 3));
        binding.rvWrongPart.setAdapter(adapter);
        // The retry click reads viewModel when it fires, not here, so it depends on onViewCreated
        // having assigned it.
        placeHolderView = Injection.createPlaceHolderView(mActivity, v -> {
            if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,17771,new Class[]{View.class},Void.TYPE).isSupported){
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            viewModel.fetchData();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Added to rootLayout so that the loading-state observer's show and hide calls control
        // what covers the content.
        binding.rootLayout.addView(placeHolderView.getView());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,17767,new Class[]{View.class},Void.TYPE).isSupported){
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the submit button sends a report; clicks from any other view are only tracked.
        if (binding.submitButton == v) {
            viewModel.feedback(binding.etNote.getText().toString());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[]{view,savedInstanceState},this,changeQuickRedirect,false,17766,new Class[]{View.class,Bundle.class},Void.TYPE).isSupported){
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity's store, so this is the same instance the activity gave wordId
        // and bookId to.
        viewModel = new ViewModelProvider(requireActivity().getViewModelStore(), ViewModelFactory.getInstance()).get(FeedbackViewModel.class);

        viewModel.loadingState.observe(getViewLifecycleOwner(), state -> {
            if(PatchProxy.proxy(new Object[]{state},this,changeQuickRedirect,false,17770,new Class[]{LoadingState.class},Void.TYPE).isSupported){
                return;
            }
            // MODAL_LOADING and MODAL_DISMISS come from submitting and drive the wait dialog;
            // LOADING, ERROR and SHOW_CONTENT come from fetching and drive the placeholder.
            // groupContent becomes visible only on SHOW_CONTENT, and no later state hides it
            // again.
            switch (state) {
                case MODAL_LOADING:
                    waitDialog.show();
                    break;
                case MODAL_DISMISS:
                    waitDialog.dismiss();
                    break;
                case LOADING:
                    placeHolderView.showLoading();
                    break;
                case ERROR:
                    placeHolderView.showError();
                    break;
                case SHOW_CONTENT:
                    placeHolderView.hide();
                    binding.groupContent.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        });

        viewModel.dataList.observe(getViewLifecycleOwner(), wrongParts -> {
            if(PatchProxy.proxy(new Object[]{wrongParts},this,changeQuickRedirect,false,17769,new Class[]{List.class},Void.TYPE).isSupported){
                return;
            }
            adapter.setItems(wrongParts);
        });

        viewModel.feedbackSuccess.observe(getViewLifecycleOwner(), feedbackResponse -> {
            if(PatchProxy.proxy(new Object[]{feedbackResponse},this,changeQuickRedirect,false,17768,new Class[]{Boolean.class},Void.TYPE).isSupported){
                return;
            }
            // A true result shows the success toast and closes the activity; false shows the
            // failure toast and leaves the screen open.
            if (feedbackResponse) {
                ToastUtils.show(R.string.module_wordbook_feedback_success);
                mActivity.finish();
            } else {
                ToastUtils.show(R.string.module_wordbook_feedback_fail);
            }
        });
        // Starts the first load once all three observers are registered.
        viewModel.fetchData();
    }

}
