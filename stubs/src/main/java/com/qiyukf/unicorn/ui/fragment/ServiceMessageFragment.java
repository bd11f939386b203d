// Stand-in for the Qiyu customer service SDK (com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment): the chat page.
package com.qiyukf.unicorn.ui.fragment;

import androidx.fragment.app.Fragment;

public class ServiceMessageFragment extends Fragment {
}
