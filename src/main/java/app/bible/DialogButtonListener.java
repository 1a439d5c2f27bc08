/*
 * Closes a dialog from a button press, choosing between cancel and dismiss by the kind given at
 * construction; which button was pressed is ignored.
 */
package app.bible;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener{
    public final int kind;

    public DialogButtonListener(int kind) {
        this.kind = kind;
    }

    // Kind 0 cancels the dialog, any other kind dismisses it
    @Override
    public final void onClick(DialogInterface dialog,int which){
        switch (kind)
        {
        case 0:
        dialog.cancel();

        break;
        default:
        dialog.dismiss();

    }
    }
    }
