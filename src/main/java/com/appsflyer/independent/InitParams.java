/*
 * Two-entry map, filled with fixed decoded pairs, that init(Activity, ViewGroup) logs as its init
 * event through Analytics.logMapEvent; the stored facade is never read here.
 */
package com.appsflyer.independent;

import java.util.HashMap;

import strings.StringDecoder;

class InitParams extends HashMap<String, Object> {

    final AppsFlyerLib appsFlyer;

    InitParams(AppsFlyerLib appsFlyer) {
        super();
        this.appsFlyer = appsFlyer;
        put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }

}
