// Stand-in for the AdColony SDK, the client of an ad service that can't be reached here: no server, no network.
package com.adcolony.sdk;

import java.util.HashMap;
import java.util.Map;

public class AdColonyAppOptions {
    public static final String GDPR = "GDPR";
    public static final String COPPA = "COPPA";
    public static final String CCPA = "CCPA";

    private final Map<String, Boolean> required = new HashMap<>();
    private final Map<String, String> consent = new HashMap<>();

    public AdColonyAppOptions setPrivacyFrameworkRequired(String framework, boolean isRequired) {
        required.put(framework, isRequired);
        return this;
    }

    public AdColonyAppOptions setPrivacyConsentString(String framework, String consentString) {
        consent.put(framework, consentString);
        return this;
    }

    public boolean getPrivacyFrameworkRequired(String framework) {
        return required.getOrDefault(framework, false);
    }

    public String getPrivacyConsentString(String framework) {
        return consent.get(framework);
    }
}
