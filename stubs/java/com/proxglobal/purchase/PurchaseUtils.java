// Stand-in for the maker's billing library (com.proxglobal.purchase.PurchaseUtils): nothing is ever
// bought, so it answers unpaid; only a test's own call may set the answer.
package com.proxglobal.purchase;

import androidx.annotation.VisibleForTesting;

public final class PurchaseUtils {
    private static volatile boolean removeAds = false;

    private PurchaseUtils() {
    }

    /** Whether the user bought the remove-ads product. */
    public static boolean isRemoveAds_2() {
        return removeAds;
    }

    @VisibleForTesting
    public static void setRemoveAdsForTest(boolean bought) {
        removeAds = bought;
    }
}
