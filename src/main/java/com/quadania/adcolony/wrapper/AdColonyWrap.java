/*
 * Wraps the AdColony Android SDK for B4A programs as three objects: a banner view, an interstitial
 * and a rewarded interstitial. Each object follows the same flow. Its Initialize method stores a
 * lower-cased event prefix and a zone ID, builds app options from the GDPR, COPPA and CCPA flags
 * and consent strings, configures the SDK, and creates the listener. A Request method passes that
 * listener to the SDK. Each SDK callback then raises a B4A event named prefix plus a suffix, such
 * as "_onrequestfilled", but only if the program defines that sub.
 */
package com.quadania.adcolony.wrapper;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAdSize;
import com.adcolony.sdk.AdColonyAdView;
import com.adcolony.sdk.AdColonyAdViewListener;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyZone;

/**
 * The banner's wrapped object is the AdColonyAdView that the SDK returns on a fill. It stays unset
 * until a request fills, so the view is not usable as a view before then.
 */
@BA.Author ("Author: AdColony - B4a Wrapper: Jane Doe")
@BA.ShortName("AdColonyBanner")
@BA.Version(4.60f)
public class AdColonyWrap extends ViewWrapper<AdColonyAdView> {
	
    // ------------------------------------------------ //
    // 				Interstitial Wrapper
    // ------------------------------------------------ //
    
    
    @BA.ShortName("AdColonyInterstitial")
    public static class AdColonyInterstitialWrap extends AbsObjectWrapper<AdColonyInterstitial> {
    	
    	/**
    	 * Built in InitializeInterstitial2 and reused by every RequestInterstitial call, so
    	 * Initialize must run before any request.
    	 */
    	private AdColonyInterstitialListener listener;
    	private AdColonyAdOptions adOptions;
    	/**
    	 * Holds the last filled ad. It is null until the first fill and is never cleared here.
    	 */
    	private AdColonyInterstitial adx;
    	
    	/**
    	 * Both fields are read by the listener when callbacks arrive, not when it is created, so
    	 * they must hold their values before any request.
    	 */
    	private String ZoneIDx; private String eventName;
    	
    	
    	
    	/**
    	 * Initialize AdColony Interstitial 
    	 * 
    	 * @event - Custom event
    	 * @app_id - Add App ID 
    	 * @zone_id - Placement Zone ID
    	 * 
    	 * @gdprRequired - True > Make consent required for GDPR countries 
    	 * @gdprConsent - GDPR consent string
    	 * 
    	 * @coppaRequired - True > Make consent required for kids
    	 * @coppaConsent - COPPA consent string
    	 * 
    	 * @ccpaRequired - True > Make consent required for california users
    	 * @ccpaConsent - CCPA consent string
     * 
     */
		
    	
        
        public final void InitializeInterstitial (final BA ba,
        		String event,
        		String app_id,
        		String zone_id,
        		Boolean gdprRequired, 
    			String gdprConsent,
    			Boolean coppaRequired,
    			String coppaConsent,
    			Boolean ccpaRequired,
    			String ccpaConsent
    			) {
        	// B4A looks up subs by lower-case name, so an event of "MyAd" yields lookups such as
        	// "myad_onopened". A null event fails here, before anything is configured.
        	this.eventName = event.toLowerCase(BA.cul);
        	ZoneIDx = zone_id;
        	// Runs after the fields are set, so the listener built inside already sees the final
        	// prefix and zone.
        	InitializeInterstitial2(ba, event, app_id, zone_id, gdprRequired, gdprConsent, coppaRequired, coppaConsent, ccpaRequired, ccpaConsent);
        }
        
        
        private void InitializeInterstitial2 (final BA ba,
        		String event,
        		String app_id,
        		String zone_id,
    			Boolean gdprRequired, 
    			String gdprConsent,
    			Boolean coppaRequired,
    			String coppaConsent,
    			Boolean ccpaRequired,
    			String ccpaConsent
    			) {

    		// The chained setters record, for each of the three frameworks, whether it applies and
    		// the consent string to send.
    		AdColonyAppOptions appOptions = new AdColonyAppOptions();
    		appOptions.setPrivacyFrameworkRequired(AdColonyAppOptions.GDPR, gdprRequired)
    				.setPrivacyConsentString(AdColonyAppOptions.GDPR, gdprConsent)
    				.setPrivacyFrameworkRequired(AdColonyAppOptions.COPPA, coppaRequired)
    				.setPrivacyConsentString(AdColonyAppOptions.COPPA, coppaConsent)
    				.setPrivacyFrameworkRequired(AdColonyAppOptions.CCPA, ccpaRequired)
    				.setPrivacyConsentString(AdColonyAppOptions.CCPA, ccpaConsent);


    		// Configures the SDK with the host activity and only this one zone. The same zone is
    		// the one later passed to requestInterstitial.
    		AdColony.configure( ba.activity, appOptions,  app_id, zone_id );

    		adOptions = new AdColonyAdOptions();


    		// A new listener replaces any earlier one on each Initialize. Requests already in
    		// flight keep the listener they were given.
    		listener = new AdColonyInterstitialListener() {
    			@Override
    			public void onRequestFilled(AdColonyInterstitial ad) {
    				// The filled ad becomes both the cached ad and this wrapper's object, so B4A
    				// code can reach it and Show can play it.
    				adx = ad;
    				setObject(adx);

    				// raiseEventFromDifferentThread lets an SDK callback deliver the event through
    				// the B4A message loop. The subExists check skips programs that have no
    				// handler for it.
    				if (ba.subExists(eventName +"_onrequestfilled")) {
    					ba.raiseEventFromDifferentThread(null, null, 0,  eventName +"_onrequestfilled", false, null);
    				}
    			}

    			@Override
    			public void onRequestNotFilled (AdColonyZone zone) {


    				if (ba.subExists(eventName +"_onrequestnotfilled")) {
    					ba.raiseEventFromDifferentThread(null, null, 0,  eventName +"_onrequestnotfilled", false, null);
    				}

    			}

    			@Override
    			public void onOpened (AdColonyInterstitial ad) {


    				if (ba.subExists(eventName +"_onopened")) {
    					ba.raiseEventFromDifferentThread(null, null, 0,  eventName +"_onopened", false, null);
    				}

    			}
    			@Override
    			public void onExpiring (AdColonyInterstitial ad) {


    				if (ba.subExists(eventName +"_onexpiring")) {
    					ba.raiseEventFromDifferentThread(null, null, 0,  eventName +"_onexpiring", false, null);
    				}

    			}


    	    };
    	
        }
		
        
		public void RequestInterstitial () {

			// A new request is sent only when no ad is held or the held one has expired. While a
			// filled, unexpired ad is cached, the call does nothing and raises no event.
			if (adx == null  ||  adx.isExpired()) {
				AdColony.requestInterstitial( ZoneIDx, listener, adOptions );
			}

        }
        
		public void Show() {
			// Plays the cached ad, so it relies on an earlier onRequestFilled having set adx.
			adx.show();
        }
    	
    }
    
    
    
    
    
    // Kept separately from the wrapped object so Destroy and the next fill can release the view.
    private AdColonyAdView adView;
	private AdColonyAdViewListener listener;
	// Read by the banner listener's callbacks and by RequestBannerAd, so InitializeBanner must set
	// them first.
	private String eventName; private String ZoneIDx;
	
	
    public final void InitializeBanner (final BA ba,
    		String event,
    		String app_id,
    		String zone_id,
    		Boolean gdprRequired, 
			String gdprConsent,
			Boolean coppaRequired,
			String coppaConsent,
			Boolean ccpaRequired,
			String ccpaConsent
			) {
    	// The same lower-casing as the interstitial: an event of "Top" gives handler names like
    	// "top_onclicked".
    	this.eventName = event.toLowerCase(BA.cul);
    	ZoneIDx = zone_id;
    	InitializeBanner2(ba, event, app_id, zone_id, gdprRequired, gdprConsent, coppaRequired, coppaConsent, ccpaRequired, ccpaConsent);
    }
    
    private void InitializeBanner2 (final BA ba,
    		String event,
    		String app_id,
    		String zone_id,
    		Boolean gdprRequired, 
			String gdprConsent,
			Boolean coppaRequired,
			String coppaConsent,
			Boolean ccpaRequired,
			String ccpaConsent
			) {

		// The privacy setup and SDK configuration match the interstitial path. Each Initialize
		// call configures the SDK again with its own app and zone IDs.
		AdColonyAppOptions appOptions = new AdColonyAppOptions();
		appOptions.setPrivacyFrameworkRequired(AdColonyAppOptions.GDPR, gdprRequired)
				.setPrivacyConsentString(AdColonyAppOptions.GDPR, gdprConsent)
				.setPrivacyFrameworkRequired(AdColonyAppOptions.COPPA, coppaRequired)
				.setPrivacyConsentString(AdColonyAppOptions.COPPA, coppaConsent)
				.setPrivacyFrameworkRequired(AdColonyAppOptions.CCPA, ccpaRequired)
				.setPrivacyConsentString(AdColonyAppOptions.CCPA, ccpaConsent);

		AdColony.configure( ba.activity, appOptions,  app_id, zone_id );


		// The callbacks forward to the default listener methods and then raise the matching B4A
		// event. The suffixes cover fill, no fill, opened, closed, clicked and left application.
		listener = new AdColonyAdViewListener() {

		        @Override
		        public void onRequestFilled (AdColonyAdView ad) {
		            // The wrapped view is set only when a request fills. The filled view is also
		            // kept so Destroy can release it; a view filled earlier is released first.
		            if (adView != null) {
		                adView.destroy();
		            }
		            setObject( ad );
		            adView = ad;

    				if (ba.subExists(eventName +"_onrequestfilled")) {
    					ba.raiseEventFromDifferentThread(null, null, 0,  eventName +"_onrequestfilled", false, null);
    				}
		        }
		        
		        @Override
		        public void onRequestNotFilled (AdColonyZone zone) {
		            super.onRequestNotFilled( zone );

    				if (ba.subExists(eventName +"_onrequestnotfilled")) {
    					ba.raiseEventFromDifferentThread(null, null, 0,  eventName +"_onrequestnotfilled", false, null);
    				}
		        }
		        
		        @Override
		        public void onOpened (AdColonyAdView ad) {
		            super.onOpened( ad );
		            



        				if (ba.subExists(eventName +"_onopened")) {
        					ba.raiseEventFromDifferentThread(null, null, 0,  eventName +"_onopened", false, null);
        				}
		            
		        }
		        
		        @Override
		        public void onClosed (AdColonyAdView ad) {
		            super.onClosed( ad );


        				if (ba.subExists(eventName +"_onclosed")) {
        					ba.raiseEventFromDifferentThread(null, null, 0,  eventName +"_onclosed", false, null);
        				}
		  
		            
		        }
		        
		        @Override
		        public void onClicked (AdColonyAdView ad) {
		            super.onClicked( ad );


        				if (ba.subExists(eventName +"_onclicked")) {
        					ba.raiseEventFromDifferentThread(null, null, 0,  eventName +"_onclicked", false, null);
        				}
		  
		            
		        }
		        
		        @Override
		        public void onLeftApplication (AdColonyAdView ad) {
		            super.onLeftApplication( ad );


        				if (ba.subExists(eventName +"_onleftapplication")) {
        					ba.raiseEventFromDifferentThread(null, null, 0,  eventName +"_onleftapplication", false, null);
        				}
		  
		            
		        }

	    };
	
    }

	
	
	
	// These are typed as Object so B4A code can pass them straight to RequestBannerAd, which needs
	// an AdColonyAdSize.
	public static Object AD_BANNER         = AdColonyAdSize.BANNER;
    public static Object AD_LEADERBOARD         = AdColonyAdSize.LEADERBOARD;
    public static Object AD_MEDIUM_RECTANGLE    = AdColonyAdSize.MEDIUM_RECTANGLE;
    public static Object AD_SKYSCRAPER    = AdColonyAdSize.SKYSCRAPER;


	
    // Each request uses fresh ad options and the listener from InitializeBanner. A successful fill
    // swaps the wrapped view, as the listener above shows.
    public void RequestBannerAd(AdColonyAdSize bnSize) {
    	AdColony.requestAdView(ZoneIDx, listener, bnSize, new AdColonyAdOptions());
    }
    
    
    // Releases the most recently filled view, if any. The field still refers to it afterward.
    public void Destroy () {
        if (adView != null) {
            adView.destroy();
        }
    }
    

    
    
    // ------------------------------------------------ //
    // 				Rewarded Interstitial Requirements
    // ------------------------------------------------ //
    
    
    @BA.ShortName("AdColonyRewardedInterstitial")
    public static class AdColonyRewardedInterstitialWrap extends AbsObjectWrapper<AdColonyInterstitial> {
    	
    	/**
    	 * The rewarded wrapper has the same fields and request flow as the interstitial. The one
    	 * addition is a reward listener set on the SDK in InitializeRewarded2.
    	 */
    	private AdColonyInterstitialListener listener;
    	private AdColonyAdOptions adOptions;
    	private AdColonyInterstitial adx;
    	
    	private String ZoneIDx; private String eventName;
    	
    	
    	
    	/**
    	 * Initialize AdColony Rewarded Interstitial
    	 * 
    	 * @event - Custom event
    	 * @app_id - Add App ID 
    	 * @zone_id - Placement Zone ID
    	 * 
    	 * @gdprRequired - True > Make consent required for GDPR countries 
    	 * @gdprConsent - GDPR consent string
    	 * 
    	 * @coppaRequired - True > Make consent required for kids
    	 * @coppaConsent - COPPA consent string
    	 * 
    	 * @ccpaRequired - True > Make consent required for california users
    	 * @ccpaConsent - CCPA consent string
     * 
     */
		
    	
        
        public final void InitializeRewarded (final BA ba,
        		String event,
        		String app_id,
        		String zone_id,
        		Boolean gdprRequired, 
    			String gdprConsent,
    			Boolean coppaRequired,
    			String coppaConsent,
    			Boolean ccpaRequired,
    			String ccpaConsent
    			) {
        	// The prefix is lower-cased so that, for example, "Coins" gives "coins_onreward".
        	this.eventName = event.toLowerCase(BA.cul);
        	ZoneIDx = zone_id;
        	InitializeRewarded2(ba, event, app_id, zone_id, gdprRequired, gdprConsent, coppaRequired, coppaConsent, ccpaRequired, ccpaConsent);
        }
        
        
        private void InitializeRewarded2 (final BA ba,
        		String event,
        		String app_id,
        		String zone_id,
    			Boolean gdprRequired, 
    			String gdprConsent,
    			Boolean coppaRequired,
    			String coppaConsent,
    			Boolean ccpaRequired,
    			String ccpaConsent
    			) {

    		AdColonyAppOptions appOptions = new AdColonyAppOptions();
    		appOptions.setPrivacyFrameworkRequired(AdColonyAppOptions.GDPR, gdprRequired)
    				.setPrivacyConsentString(AdColonyAppOptions.GDPR, gdprConsent)
    				.setPrivacyFrameworkRequired(AdColonyAppOptions.COPPA, coppaRequired)
    				.setPrivacyConsentString(AdColonyAppOptions.COPPA, coppaConsent)
    				.setPrivacyFrameworkRequired(AdColonyAppOptions.CCPA, ccpaRequired)
    				.setPrivacyConsentString(AdColonyAppOptions.CCPA, ccpaConsent);


    		AdColony.configure( ba.activity, appOptions,  app_id, zone_id );

    		adOptions = new AdColonyAdOptions();
    		
    		// The reward listener is registered through a static SDK call rather than on a single
    		// request. It reads eventName when a reward arrives.
    		AdColony.setRewardListener(
    		        new AdColonyRewardListener() {
    		            @Override
    		            public void onReward (AdColonyReward reward ) {
    		            	
    		            	// The reward details go into a B4A Map so the handler receives them as
    		            	// one argument.
    		            	anywheresoftware.b4a.objects.collections.Map itemEvent = new anywheresoftware.b4a.objects.collections.Map();
							itemEvent.Initialize();
							
							// The keys RewardAmount, RewardName, ZoneID and Success are what a B4A
							// handler reads. Renaming any of them breaks existing handlers.
							itemEvent.Put("RewardAmount", reward.getRewardAmount());
							itemEvent.Put("RewardName", reward.getRewardName());
							itemEvent.Put("ZoneID", reward.getZoneID());
							itemEvent.Put("Success", reward.success());

        				// The Map is passed as the only element of the argument array, so the B4A
        				// sub must take exactly one parameter.
        				if (ba.subExists(eventName +"_onreward")) {
        					ba.raiseEventFromDifferentThread(null, null, 0,  eventName +"_onreward", false, new Object[] {itemEvent});
        				}
    		            }
    		        }
    		    );


    		// The listener matches the plain interstitial's: a fill caches the ad and wraps it,
    		// and the other three callbacks only raise events.
    		listener = new AdColonyInterstitialListener() {
    			@Override
    			public void onRequestFilled(AdColonyInterstitial ad) {
    				adx = ad;
    				setObject(adx);

    				if (ba.subExists(eventName +"_onrequestfilled")) {
    					ba.raiseEventFromDifferentThread(null, null, 0,  eventName +"_onrequestfilled", false, null);
    				}
    			}

    			@Override
    			public void onRequestNotFilled (AdColonyZone zone) {


    				if (ba.subExists(eventName +"_onrequestnotfilled")) {
    					ba.raiseEventFromDifferentThread(null, null, 0,  eventName +"_onrequestnotfilled", false, null);
    				}

    			}

    			@Override
    			public void onOpened (AdColonyInterstitial ad) {


    				if (ba.subExists(eventName +"_onopened")) {
    					ba.raiseEventFromDifferentThread(null, null, 0,  eventName +"_onopened", false, null);
    				}

    			}
    			@Override
    			public void onExpiring (AdColonyInterstitial ad) {


    				if (ba.subExists(eventName +"_onexpiring")) {
    					ba.raiseEventFromDifferentThread(null, null, 0,  eventName +"_onexpiring", false, null);
    				}

    			}


    	    };
    	
        }
		
        
		public void RequestRewarded () {

			// The same guard as RequestInterstitial: no request is sent while a filled, unexpired
			// ad is held.
			if (adx == null  ||  adx.isExpired()) {
				AdColony.requestInterstitial( ZoneIDx, listener, adOptions );
			}

        }
        
		/**
		 * Plays the cached rewarded ad. Any reward for it arrives later through the listener set
		 * in InitializeRewarded2.
		 */
		public void Show() {
			adx.show();
        }
    }
	
}
