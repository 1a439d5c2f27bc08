package app.cross;

import com.smart.missals.cross.AssisiMainActivity;
import com.smart.missals.cross.MarianMainActivity;

import callbacks.ActivityTask;

public final class ActivityCallback implements ActivityTask {
    public final int kind;
    public final androidx.appcompat.app.e_2 target;


    public ActivityCallback(androidx.appcompat.app.e_2 activityTask, int mode) {
        this.kind = mode;
        this.target = activityTask;
    }

    @Override
    public void onComplete() {
        // Kind 0 needs an AssisiMainActivity target; any other kind needs a MarianMainActivity. A
        // mismatched pair throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((AssisiMainActivity) this.target).onTaskComplete();
                break;
            default:
                ((MarianMainActivity) this.target).onTaskComplete();
                break;
        }
    }
}
