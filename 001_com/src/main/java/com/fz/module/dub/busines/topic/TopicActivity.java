/*
 * Screen that lists topics loaded through TopicViewModel and closes when its image view is
 * clicked. onCreate inflates the binding, gets the ViewModel from ViewModelFactory, starts the
 * fetch, installs a recycler adapter with TopicItemViewHolder rows, and then observes the
 * ViewModel's LiveData to push each loaded list into the adapter.
 */
package com.fz.module.dub.busines.topic;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fz.lib.base.activity.BaseActivity;
import com.fz.module.dub.R;
import com.fz.module.dub.ViewModelFactory;
import com.fz.module.dub.databinding.ModuleDubActivityTopicBinding;
import com.fz.module.dub.works.data.WorkTopEntity;
import com.fz.module.dub.works.viewhoder.TopicItemViewHolder;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class TopicActivity extends BaseActivity implements View.OnClickListener {

    private TopicViewModel viewModel;

    private CommonRecyclerAdapter<WorkTopEntity.TopicEntity> adapter;

    private Context context;
    private ModuleDubActivityTopicBinding binding;

    @Override
    public void onClick(View view) {
        // Views other than imageView are ignored.
        if (view == binding.imageView) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        binding = ModuleDubActivityTopicBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // The layout binding forwards its click events to onClick.
        binding.setClickListener(this);

        // Scoping to this activity's ViewModelStore keeps the same ViewModel across recreation, so
        // each onCreate calls fetchData again on it.
        viewModel = new ViewModelProvider(getViewModelStore(), ViewModelFactory.getInstance()).get(TopicViewModel.class);
        viewModel.fetchData();

        if (adapter == null) {
            adapter = new CommonRecyclerAdapter<WorkTopEntity.TopicEntity>() {
                @Override
                public BaseViewHolder<WorkTopEntity.TopicEntity> createItemViewHolder(int type) {
                    return new TopicItemViewHolder(R.layout.module_dub_acitvity_item_topic);
                }
            };
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            binding.recyclerView.setAdapter(adapter);
        }

        // Observing after fetchData still works: LiveData hands the latest value to a new
        // observer, and delivery stops when the activity is destroyed.
        viewModel.data.observe(this, entities -> adapter.setItems(entities));

    }
}
