/*
 * Routes the ads SDK's initialization-complete callback back to one of two activities, chosen by
 * the integer kind given at construction.
 */
package app.cross;

import com.smart.missals.cross.AssisiMainActivity;
import com.smart.missals.cross.MarianMainActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class ActivityCallback implements OnInitializationCompleteListener {
    public final int kind;
    public final androidx.appcompat.app.AppCompatActivity target;


    public ActivityCallback(androidx.appcompat.app.AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        // Kind 0 expects the target to be an AssisiMainActivity, and any other value casts it to
        // MarianMainActivity, so a target that doesn't match its kind throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((AssisiMainActivity) this.target).onInitComplete();
                break;
            default:
                ((MarianMainActivity) this.target).onInitComplete();
                break;
        }
    }
}
