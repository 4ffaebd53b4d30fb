// Stand-in for the AdColony SDK, the client of an ad service that can't be reached here: no server, no network.
package com.adcolony.sdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** A blank view of the banner's size; a click goes through to the advertiser. */
public class AdColonyAdView extends View {
    AdColonyAdView(Context context, AdColonyAdSize size, AdColonyAdViewListener listener) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(Math.round(size.width * density), Math.round(size.height * density)));
        setOnClickListener(view -> {
            listener.onClicked(this);
            listener.onOpened(this);
            listener.onLeftApplication(this);
            listener.onClosed(this);
        });
    }

    public void destroy() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
