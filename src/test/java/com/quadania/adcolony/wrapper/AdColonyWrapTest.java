/*
 * Drives the three wrappers through the stub AdColony SDK and the stub BA, whose module is a
 * Module that logs each sub it receives. A request only posts work to the main looper, so every
 * check goes through answered(), which runs that work and returns the events raised since the last
 * check. The prefix "Ad" routes events to Module's ad_ methods.
 */
package com.quadania.adcolony.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdSize;
import com.adcolony.sdk.AdColonyAppOptions;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Each test calls the wrapper as a B4A app does, with a module that records the subs it gets.
@RunWith(RobolectricTestRunner.class)
public class AdColonyWrapTest {

    /**
     * Its subs must be public, because BA finds them with getMethods and compares their lowercased
     * names with the event.
     */
    public static class Module {
        final List<String> events = new ArrayList<>();
        Map reward;

        public void ad_onrequestfilled() { events.add("onrequestfilled"); }
        public void ad_onrequestnotfilled() { events.add("onrequestnotfilled"); }
        public void ad_onopened() { events.add("onopened"); }
        public void ad_onexpiring() { events.add("onexpiring"); }
        public void ad_onclicked() { events.add("onclicked"); }
        public void ad_onleftapplication() { events.add("onleftapplication"); }
        public void ad_onclosed() { events.add("onclosed"); }
        public void ad_onreward(Map reward) { events.add("onreward"); this.reward = reward; }
    }

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Module module = new Module();
    private final BA ba = new BA(activity, module);

    /**
     * idle runs every task now due on the main looper, including the sub call BA posts from the
     * SDK's answer; clearing the log makes the next call see only newer events.
     */
    private List<String> answered() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> events = new ArrayList<>(module.events);
        module.events.clear();
        return events;
    }

    @Test
    public void interstitialFillsOpensAndExpires() {
        AdColonyWrap.AdColonyInterstitialWrap ad = new AdColonyWrap.AdColonyInterstitialWrap();
        ad.InitializeInterstitial(ba, "Ad", "app", "zone-i", true, "g", false, "c", true, "k");
        List<String> options = new ArrayList<>();
        for (String framework : new String[] {AdColonyAppOptions.GDPR, AdColonyAppOptions.COPPA, AdColonyAppOptions.CCPA}) {
            options.add(AdColony.getAppOptions().getPrivacyFrameworkRequired(framework) + " "
                    + AdColony.getAppOptions().getPrivacyConsentString(framework));
        }
        // COPPA reads "false c": the consent string is stored even when the framework is not
        // required.
        assertEquals(Arrays.asList("true g", "false c", "true k"), options);

        ad.RequestInterstitial();
        assertEquals(Arrays.asList("onrequestfilled"), answered());
        // A second request made while the filled ad is still unshown raises no event at all.
        ad.RequestInterstitial();
        assertEquals(Arrays.asList(), answered());
        ad.Show();
        assertEquals(Arrays.asList("onopened"), answered());

        ad.RequestInterstitial();
        answered();
        // One hour equals the stub interstitial's lifetime of 60 * 60 * 1000 ms. Only the fresh
        // fill from the request above expires, because show cancelled the first ad's expiry, so
        // onexpiring comes once, and a new request then fills again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        assertEquals(Arrays.asList("onexpiring"), answered());
        ad.RequestInterstitial();
        assertEquals(Arrays.asList("onrequestfilled"), answered());
    }

    @Test
    public void rewardedShowRaisesReward() {
        // Must come before Show, since the stub pays a reward only for zones that have one set.
        AdColony.setZoneReward("zone-r", "coins", 5);
        AdColonyWrap.AdColonyRewardedInterstitialWrap ad = new AdColonyWrap.AdColonyRewardedInterstitialWrap();
        ad.InitializeRewarded(ba, "Ad", "app", "zone-r", false, "", false, "", false, "");
        ad.RequestRewarded();
        assertEquals(Arrays.asList("onrequestfilled"), answered());
        ad.Show();
        // onreward follows onopened because the stub's show opens the ad first and then pays the
        // zone reward.
        assertEquals(Arrays.asList("onopened", "onreward"), answered());

        assertEquals(java.util.Map.of("RewardAmount", 5, "RewardName", "coins", "ZoneID", "zone-r", "Success", true),
                module.reward.getObject());
    }

    @Test
    public void bannerFillsIsClickedAndDestroyed() {
        AdColonyWrap banner = new AdColonyWrap();
        banner.InitializeBanner(ba, "Ad", "app", "zone-b", false, "", false, "", false, "");
        banner.RequestBannerAd((AdColonyAdSize) AdColonyWrap.AD_MEDIUM_RECTANGLE);
        assertEquals(Arrays.asList("onrequestfilled"), answered());

        View view = banner.getObject();
        float density = activity.getResources().getDisplayMetrics().density;
        // Each size is dp times the display density, rounded; at density 2 the 300 by 250
        // rectangle would be 600 by 500 pixels.
        assertEquals(Math.round(300 * density), view.getLayoutParams().width);
        assertEquals(Math.round(250 * density), view.getLayoutParams().height);

        FrameLayout layout = new FrameLayout(activity);
        layout.addView(view);
        view.performClick();
        // In the stub, one click raises all four events in this fixed order.
        assertEquals(Arrays.asList("onclicked", "onopened", "onleftapplication", "onclosed"), answered());
        banner.Destroy();
        assertNull(view.getParent());
    }

    @Test
    public void destroyBeforeFillDoesNothing() {
        AdColonyWrap banner = new AdColonyWrap();
        banner.InitializeBanner(ba, "Ad", "app", "zone-d", false, "", false, "", false, "");
        banner.Destroy();
        assertNull(banner.getObject());
    }

    @Test
    public void emptyZoneOrAppIdIsNotFilled() {
        AdColonyWrap.AdColonyInterstitialWrap noZone = new AdColonyWrap.AdColonyInterstitialWrap();
        // The stub's configure never registers an empty zone id, so this request comes back not
        // filled.
        noZone.InitializeInterstitial(ba, "Ad", "app", "", false, "", false, "", false, "");
        noZone.RequestInterstitial();
        assertEquals(Arrays.asList("onrequestnotfilled"), answered());

        AdColonyWrap banner = new AdColonyWrap();
        // With an empty app id, configure returns false before it registers any zone, so zone-n is
        // not served.
        banner.InitializeBanner(ba, "Ad", "", "zone-n", false, "", false, "", false, "");
        banner.RequestBannerAd((AdColonyAdSize) AdColonyWrap.AD_BANNER);
        assertEquals(Arrays.asList("onrequestnotfilled"), answered());
    }

    @Test
    public void eventWithoutSubIsSkipped() {
        AdColonyWrap.AdColonyInterstitialWrap ad = new AdColonyWrap.AdColonyInterstitialWrap();
        ad.InitializeInterstitial(ba, "Other", "app", "zone-o", false, "", false, "", false, "");
        ad.RequestInterstitial();
        // No Module method is named for the prefix Other, so BA drops these events, yet the
        // wrapper still keeps the filled ad.
        assertEquals(Arrays.asList(), answered());
        assertNotNull(ad.getObject());
    }
}
