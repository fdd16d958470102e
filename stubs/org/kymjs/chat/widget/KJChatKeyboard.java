package org.kymjs.chat.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import java.util.ArrayList;
import java.util.List;
import org.kymjs.chat.OnOperationListener;

/**
 * Stand-in for the app's fork of the kymjs chat keyboard: an input box with a send button, and a
 * "+" button that shows or hides the function panel (the fragment given to setFuncFragment).
 * Send hands the typed text to the listener and clears the box. No emoji pager here.
 */
public class KJChatKeyboard extends LinearLayout {
    private final EditText editTextBox;
    private final FrameLayout funcPanel;
    private OnOperationListener listener;
    private FragmentManager fragmentManager;
    private List<String> faceData = new ArrayList<>();

    public KJChatKeyboard(Context context) {
        this(context, null);
    }

    public KJChatKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        Button more = new Button(context);
        more.setText("+");
        editTextBox = new EditText(context);
        Button send = new Button(context);
        send.setText("发送");
        bar.addView(more);
        bar.addView(editTextBox, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(send);
        addView(bar);
        funcPanel = new FrameLayout(context);
        funcPanel.setId(View.generateViewId());
        funcPanel.setVisibility(GONE);
        addView(funcPanel);
        more.setOnClickListener(v -> funcPanel.setVisibility(funcPanel.getVisibility() == VISIBLE ? GONE : VISIBLE));
        send.setOnClickListener(v -> {
            if (listener != null) {
                listener.send(editTextBox.getText().toString());
                editTextBox.setText(null);
            }
        });
    }

    /** Binds the host whose fragment manager holds the panels. */
    public void bindHost(Activity activity, FragmentManager fragmentManager, List<String> faceCategory) {
        this.fragmentManager = fragmentManager;
        setFaceData(faceCategory);
    }

    public void bindHost(FragmentActivity activity, List<String> faceCategory) {
        bindHost(activity, activity.getSupportFragmentManager(), faceCategory);
    }

    public void setFaceData(List<String> faceData) {
        this.faceData = faceData;
    }

    public void setFuncFragment(Fragment fragment) {
        fragmentManager.beginTransaction().replace(funcPanel.getId(), fragment).commitAllowingStateLoss();
    }

    public void setOnOperationListener(OnOperationListener listener) {
        this.listener = listener;
    }

    public EditText getEditTextBox() {
        return editTextBox;
    }
}
