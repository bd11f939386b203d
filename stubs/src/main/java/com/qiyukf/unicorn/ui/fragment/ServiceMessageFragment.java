// Stand-in for the Qiyu customer service SDK (com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment): the chat page of
// a consultation (opened from a source), headed by its title and the caller's menu; the Qiyu service can't be reached,
// so no message shows.
package com.qiyukf.unicorn.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qiyukf.unicorn.api.ConsultSource;

public class ServiceMessageFragment extends Fragment {
    private String title;
    private ViewGroup menuContainer;

    public static ServiceMessageFragment create(String title, ConsultSource source, ViewGroup menuContainer) {
        ServiceMessageFragment fragment = new ServiceMessageFragment();
        fragment.title = title;
        fragment.menuContainer = menuContainer;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(inflater.getContext());
        TextView titleView = new TextView(inflater.getContext());
        titleView.setText(title);
        bar.addView(titleView);
        if (menuContainer != null && menuContainer.getParent() == null) {
            bar.addView(menuContainer);
        }
        page.addView(bar);
        return page;
    }
}
