/*
 * Shows the text transcription of one voice message. newInstance stores the message in the
 * arguments, onCreate takes its audio attachment, onCreateView finds the views, and
 * onActivityCreated wires the clicks and starts the request through MsgService. While the request
 * runs, the spinner and cancel button are visible; the callback hides them and shows either the
 * text or a failure notice. The cancel button's visibility doubles as the in-progress flag, both
 * when detaching and when tapping to close.
 */
package app.ui.translate;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.ysfkit.R;

import ysf.kit.core.sdk.ui.common.fragment.BaseFragment;
import sdk.service.app.core.base.util.DensityUtils;

public class AudioTranslateFragment extends BaseFragment {

    public AudioAttachment attachment;

    public TextView translatedText;

    public ProgressBar progressBar;

    public Button cancelButton;

    public AbortableFuture<String> translateFuture;

    /**
     * The message's attachment must be an AudioAttachment, since onCreate casts it.
     */
    public static AudioTranslateFragment newInstance(IMMessage message) {
        AudioTranslateFragment fragment = new AudioTranslateFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("msg", message);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            IMMessage message = (IMMessage) getArguments().getSerializable("msg");
            // A missing message leaves attachment null.
            if (message == null) {
                return;
            }
            attachment = (AudioAttachment) message.getAttachment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.ysf_fragment_translate, container, false);
        cancelButton = (Button) root.findViewById(R.id.ysf_translate_cancel_button);
        translatedText = (TextView) root.findViewById(R.id.ysf_translated_text);
        progressBar = (ProgressBar) root.findViewById(R.id.ysf_message_item_progress);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the views the callback touches already exist when the
        // request starts.
        bindClickListeners();
        startTranslation(attachment);
    }

    @Override
    public void onDetach() {
        // A visible cancel button means no result has arrived yet, so only then is the running
        // request aborted.
        if (cancelButton.getVisibility() == View.VISIBLE && translateFuture != null) {
            translateFuture.abort();
        }
        super.onDetach();
    }

    public final void bindClickListeners() {
        // Without an activity there is nothing to go back from, and no click handler is set.
        if (getActivity() == null) {
            return;
        }
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling leaves through the activity's own back handling.
                getActivity().onBackPressed();
            }
        });

        if (getView() != null) {
            getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping anywhere closes the screen only once the result or failure is shown;
                    // during loading, only the cancel button closes it.
                    if (cancelButton.getVisibility() == View.GONE) {
                        getActivity().onBackPressed();
                    }
                }
            });
        }
    }

    public final void startTranslation(AudioAttachment audioAttachment) {
        // Sends the remote url, local path and duration together; the returned future is kept so
        // onDetach can abort it.
        translateFuture = NIMClient.getService(MsgService.class).transVoiceToText(audioAttachment.getUrl(),
                audioAttachment.getPath(), audioAttachment.getDuration());
        translateFuture.setCallback(callback);
    }

    /**
     * Built when the fragment is constructed, so it exists before startTranslation registers it.
     */
    public RequestCallbackWrapper<String> callback = new RequestCallbackWrapper<String>() {

        @Override
        public void onResult(int code, String result, Throwable exception) {
            hideLoading();
            // Code 200 is success and shows the text at 22 sp; any other code shows the failure
            // notice.
            if (code == 200) {
                translatedText.setTextSize(22);
                translatedText.setText(result);
            } else {
                showTranslateFailed();
            }
        }
    };

    public final void hideLoading() {
        progressBar.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
    }

    public final void showTranslateFailed() {
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ysf_ic_failed);
        // The failure icon is drawn square, with width and height both from
        // DensityUtils.dp2px(24), left of the text and padded by dp2px(6).
        int size = DensityUtils.dp2px(24);
        drawable.setBounds(0, 0, size, size);
        translatedText.setCompoundDrawables(drawable, null, null, null);
        translatedText.setCompoundDrawablePadding(DensityUtils.dp2px(6));
        translatedText.setText(getString(R.string.ysf_audio_translate_failed));
        // Failure text uses 15 sp, against 22 sp for a result.
        translatedText.setTextSize(15);
    }
}
