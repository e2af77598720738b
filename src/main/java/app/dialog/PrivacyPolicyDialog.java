/*
 * Non-cancellable dialog built from dialog_privacy_policy. Its two links open HttpPrivacy3Activity
 * with page 1 or page 2 and leave the dialog showing. Agree and disagree each dismiss it and then
 * call the matching PrivacyPolicyListener method. The caller should set the listener before the
 * user can tap; without one, both buttons only close the dialog.
 */
package app.dialog;

import android.content.Context;
import android.view.Window;

import androidx.annotation.NonNull;

import com.dorrinex.daohang172.ui.HttpPrivacy3Activity;
import com.jiejieliu.gaoqingdaohang.R;

/**
 * First-launch notice with links to the user agreement and the privacy policy. It cannot be
 * cancelled; agree or disagree closes it and tells the listener.
 */
public class PrivacyPolicyDialog extends BaseDialog {

    public interface PrivacyPolicyListener {
        void onAgree();

        void onDisagree();
    }

    private PrivacyPolicyListener privacyPolicyListener;

    public PrivacyPolicyDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_privacy_policy);
        // The back key and outside touches can't close it, so the dialog ends only through agree
        // or disagree.
        setCancelable(false);
        // The links leave the dialog open, so the user comes back to it after reading the page.
        findViewById(R.id.privacyAgreementLink).setOnClickListener(v -> HttpPrivacy3Activity.startIntent(context, 1));
        findViewById(R.id.privacyPolicyLink).setOnClickListener(v -> HttpPrivacy3Activity.startIntent(context, 2));
        findViewById(R.id.privacyAgree).setOnClickListener(v -> {
            // Dismiss comes before the callback, so onAgree and onDisagree run with the dialog
            // already closed.
            dismiss();
            if (privacyPolicyListener != null) {
                privacyPolicyListener.onAgree();
            }
        });
        findViewById(R.id.privacyDisagree).setOnClickListener(v -> {
            dismiss();
            if (privacyPolicyListener != null) {
                privacyPolicyListener.onDisagree();
            }
        });
    }

    public void setPrivacyPolicyListener(PrivacyPolicyListener privacyPolicyListener) {
        this.privacyPolicyListener = privacyPolicyListener;
    }
}
