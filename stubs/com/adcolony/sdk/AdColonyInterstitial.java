// Stand-in for the AdColony SDK, the client of an ad service that can't be reached here: no server, no network.
package com.adcolony.sdk;

import android.os.Handler;
import android.os.Looper;

public class AdColonyInterstitial {
    private static final long LIFETIME_MILLIS = 60 * 60 * 1000;

    private final String zoneId;
    private final AdColonyInterstitialListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable expire = this::expire;
    private boolean expired;

    AdColonyInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        this.zoneId = zoneId;
        this.listener = listener;
        mainHandler.postDelayed(expire, LIFETIME_MILLIS);
    }

    public boolean isExpired() {
        return expired;
    }

    /** An ad shows once: it expires as it opens. */
    public boolean show() {
        if (expired) {
            return false;
        }
        mainHandler.removeCallbacks(expire);
        listener.onOpened(this);
        expired = true;
        // Pays the reward as soon as the ad opens in this stub, while the SDK pays it only after a
        // rewarded video has played through.
        AdColony.reward(zoneId);
        return true;
    }

    private void expire() {
        expired = true;
        listener.onExpiring(this);
    }
}
