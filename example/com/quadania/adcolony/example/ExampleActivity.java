/*
 * Sets up an interstitial, a rewarded and a banner ad wrapper on one BA whose module is this
 * activity, then requests one ad of each kind. Each answer arrives later in the public method
 * named by the wrapper's prefix in lower case, an underscore and the event, so a fill for the
 * "Interstitial" wrapper reaches interstitial_onrequestfilled, and that handler is where the ad
 * gets shown or placed.
 */
package com.quadania.adcolony.example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdSize;
import com.quadania.adcolony.wrapper.AdColonyWrap;

/**
 * Plays a B4A app's main module: its subs are public methods named as B4A names them.
 */
public class ExampleActivity extends Activity {
	
    private FrameLayout layout;
    private AdColonyWrap.AdColonyInterstitialWrap interstitial = new AdColonyWrap.AdColonyInterstitialWrap();
    private AdColonyWrap.AdColonyRewardedInterstitialWrap rewarded = new AdColonyWrap.AdColonyRewardedInterstitialWrap();
    private AdColonyWrap banner = new AdColonyWrap();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = new FrameLayout(this);
        setContentView(layout);
        // The activity is both the context and the module, so its public methods are the subs that
        // the wrappers' events call.
        BA ba = new BA(this, this);
        
        // In the ad service dashboard's place
        AdColony.setZoneReward("vz_rewarded", "coins", 10);
        
        // After the prefix, app id and zone come three pairs of a required flag and a consent
        // string for GDPR, COPPA and CCPA, in that order, as the wrapper test checks.
        interstitial.InitializeInterstitial(ba, "Interstitial", "app_example", "vz_interstitial", true, "1", false, "", true, "1YN-");
        rewarded.InitializeRewarded(ba, "Rewarded", "app_example", "vz_rewarded", true, "1", false, "", true, "1YN-");
        banner.InitializeBanner(ba, "Banner", "app_example", "vz_banner", true, "1", false, "", true, "1YN-");
        
        interstitial.RequestInterstitial();
        rewarded.RequestRewarded();
        banner.RequestBannerAd((AdColonyAdSize) AdColonyWrap.AD_BANNER);
    }
    
    public void interstitial_onrequestfilled() {
        System.out.println("interstitial_onrequestfilled");
        // Shown as soon as it fills; per the wrapper test, a second request made while this ad
        // waits raises nothing.
        interstitial.Show();
    }
    
    public void interstitial_onrequestnotfilled() {
        System.out.println("interstitial_onrequestnotfilled");
    }
    
    public void interstitial_onopened() {
        System.out.println("interstitial_onopened");
    }
    
    public void rewarded_onrequestfilled() {
        System.out.println("rewarded_onrequestfilled");
        rewarded.Show();
    }
    
    public void rewarded_onrequestnotfilled() {
        System.out.println("rewarded_onrequestnotfilled");
    }
    
    public void rewarded_onopened() {
        System.out.println("rewarded_onopened");
    }
    
    public void rewarded_onreward(Map reward) {
        // With the vz_rewarded reward set in onCreate, this prints a map of RewardAmount 10,
        // RewardName coins, ZoneID vz_rewarded and Success true.
        System.out.println("rewarded_onreward " + reward.getObject());
    }
    
    public void banner_onrequestfilled() {
        System.out.println("banner_onrequestfilled");
        layout.addView(banner.getObject());
        // Prints true, since addView on the line above made layout the view's parent.
        System.out.println("banner in the layout: " + (banner.getObject().getParent() == layout));
    }
    
    public void banner_onrequestnotfilled() {
        System.out.println("banner_onrequestnotfilled");
    }
}
