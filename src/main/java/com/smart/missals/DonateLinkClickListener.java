/*
 * Click handler that picks its action by code and casts target to match. Only code 1 is handled:
 * it passes a fixed payment URL to DonateActivity.openDonationLink.
 */
package com.smart.missals;

import android.view.View;

/**
 * Click handler merged by code. Code 1 is the $5 button of the donate screen, which opens its
 * payment link like the $10, $20 and $50 buttons do with theirs.
 */
public final class DonateLinkClickListener implements View.OnClickListener {
    public final int code;
    public final Object target;

    public DonateLinkClickListener(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Other codes do nothing. Code 1 needs a DonateActivity target, or the cast throws.
        switch (code) {
            case 1: {
                DonateActivity donateActivity = (DonateActivity) target;
                donateActivity.openDonationLink("https://www.paypal.com/ncp/payment/PAYMENT_LINK_ID_4");
                break;
            }
        }
    }
}
