/*
 * Abstract Dialog that also declares itself the cancel, show and click listener, leaving those
 * callbacks to subclasses.
 */
package app.ui.rating;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public abstract class BaseDialog extends Dialog implements DialogInterface.OnCancelListener,
        DialogInterface.OnShowListener, View.OnClickListener {

    protected BaseDialog(Context context) {
        super(context);
    }

}
