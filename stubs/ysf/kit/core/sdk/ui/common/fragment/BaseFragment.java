package ysf.kit.core.sdk.ui.common.fragment;

import androidx.fragment.app.Fragment;

/** Stand-in for the customer-service kit's fragment base. */
public class BaseFragment extends Fragment {
}
