// Stand-in for the AdColony SDK, the client of an ad service that can't be reached here: no server, no network.
package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps configured zones, options, reward listener and per-zone rewards in static fields; each ad
 * request posts its answer to the main looper, filled whenever configure listed the zone and not
 * filled otherwise, with no network request such as the real SDK sends.
 */
public class AdColony {
    private static Activity activity;
    private static AdColonyAppOptions appOptions;
    private static final Set<String> servedZones = new HashSet<>();
    private static final Map<String, AdColonyReward> zoneRewards = new HashMap<>();
    private static AdColonyRewardListener rewardListener;

    public static boolean configure(Activity activity, AdColonyAppOptions options, String appId, String... zoneIds) {
        AdColony.activity = activity;
        appOptions = options;
        if (appId == null || appId.isEmpty()) {
            return false;
        }
        for (String zoneId : zoneIds) {
            if (zoneId != null && !zoneId.isEmpty()) {
                servedZones.add(zoneId);
            }
        }
        return true;
    }

    public static AdColonyAppOptions getAppOptions() {
        return appOptions;
    }

    /** Takes the place of the reward that the ad service's dashboard sets for a zone. */
    public static void setZoneReward(String zoneId, String name, int amount) {
        zoneRewards.put(zoneId, new AdColonyReward(name, amount, zoneId, true));
    }

    public static void setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
    }

    public static void requestInterstitial(String zoneId, AdColonyInterstitialListener listener, AdColonyAdOptions options) {
        answer(() -> {
            if (servedZones.contains(zoneId)) {
                listener.onRequestFilled(new AdColonyInterstitial(zoneId, listener));
            } else {
                listener.onRequestNotFilled(new AdColonyZone(zoneId));
            }
        });
    }

    public static void requestAdView(String zoneId, AdColonyAdViewListener listener, AdColonyAdSize size, AdColonyAdOptions options) {
        answer(() -> {
            if (servedZones.contains(zoneId)) {
                listener.onRequestFilled(new AdColonyAdView(activity, size, listener));
            } else {
                listener.onRequestNotFilled(new AdColonyZone(zoneId));
            }
        });
    }

    /** Answers on the main looper, as the real SDK does after a round trip. */
    private static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    static void reward(String zoneId) {
        AdColonyReward reward = zoneRewards.get(zoneId);
        if (reward != null && rewardListener != null) {
            rewardListener.onReward(reward);
        }
    }
}
