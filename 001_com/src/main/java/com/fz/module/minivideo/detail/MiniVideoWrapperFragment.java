package com.fz.module.minivideo.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fz.lib.base.fragment.BaseFragment;
import com.fz.module.minivideo.databinding.ModuleMinivideoFragmentMiniVideoWrapperBinding;

/**
 * One page of the detail screen's pager: hosts the detail page of the mini video with the given
 * id in the wrapper layout's sideways pager.
 */
public class MiniVideoWrapperFragment extends BaseFragment {

    private static final String KEY_ID = "id";
    private static final String KEY_COMMENT_ID = "commentId";
    private static final String KEY_ROW = "row";
    private static final String KEY_POSITION = "position";

    private ModuleMinivideoFragmentMiniVideoWrapperBinding binding;

    /**
     * id: the mini video; commentId/row: the comment the screen was opened at (may be null);
     * position: the page's position in the detail screen.
     */
    public static MiniVideoWrapperFragment newInstance(String id, String commentId, int row, int position) {
        MiniVideoWrapperFragment fragment = new MiniVideoWrapperFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ID, id);
        args.putString(KEY_COMMENT_ID, commentId);
        args.putInt(KEY_ROW, row);
        args.putInt(KEY_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ModuleMinivideoFragmentMiniVideoWrapperBinding.inflate(inflater, container, false);
        String id = requireArguments().getString(KEY_ID);
        binding.vpVideo.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return 1;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return MiniVideoDetailFragment.newInstance(id);
            }
        });
        return binding.getRoot();
    }
}
