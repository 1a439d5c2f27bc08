package n7;

import android.view.View;

import com.smart.missals.DonateActivity;

/**
 * Click handler merged by code. Code 1 is the $5 button of the donate screen, which opens its
 * payment link like the $10, $20 and $50 buttons do with theirs.
 */
public final class j_2 implements View.OnClickListener {
    public final int code;
    public final Object target;

    public j_2(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 1: {
                DonateActivity donateActivity = (DonateActivity) target;
                donateActivity.openDonationLink("https://www.paypal.com/ncp/payment/PAYMENT_LINK_ID_4");
                break;
            }
        }
    }
}
