package com.qiyukf.unicorn.ysfkit.uikit.common.activity;

import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import com.qiyukf.unicorn.ysfkit.R;

/**
 * Stand-in for the customer-service kit's fragment-hosting activity: title-bar views go into the
 * layout's ysf_title_bar_actions_layout, fragments into the given container.
 */
public class BaseFragmentActivity extends BaseActivity {
    public void addTitleBarView(View view) {
        ((ViewGroup) findViewById(R.id.ysf_title_bar_actions_layout)).addView(view);
    }

    public void addFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }
}
