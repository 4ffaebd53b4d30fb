// Stand-in for the AdColony SDK, the client of an ad service that can't be reached here: no server, no network.
package com.adcolony.sdk;

public class AdColonyReward {
    private final String name;
    private final int amount;
    private final String zoneId;
    private final boolean success;

    AdColonyReward(String name, int amount, String zoneId, boolean success) {
        this.name = name;
        this.amount = amount;
        this.zoneId = zoneId;
        this.success = success;
    }

    public int getRewardAmount() {
        return amount;
    }

    public String getRewardName() {
        return name;
    }

    public String getZoneID() {
        return zoneId;
    }

    public boolean success() {
        return success;
    }
}
