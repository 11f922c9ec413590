/*
 * Product-detail callback created once per queryDetails call. It remembers the sku type it was
 * created for, and on success sets that type's ready and done flags back on the shared
 * BillingClientManager. It notifies the listener when no query of either type is left pending.
 */
package app.billing;

import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import strings.StringDecoder;

class QueryListener implements SkuDetailsResponseListener {
    final BillingClientManager owner;
    final String skuType;

    QueryListener(BillingClientManager owner, String skuType) {
        this.owner = owner;
        this.skuType = skuType;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> list) {
        // A null result or response code 0 counts as success; on failure the ready flag for this
        // type stays false.
        if (result == null || result.getResponseCode() == 0) {
            Log.d(StringDecoder.decode(new byte[]{}, ""),
                    StringDecoder.decode(new byte[]{}, "") + this.skuType);
            if (list != null) {
                Log.d(StringDecoder.decode(new byte[]{}, ""),
                        StringDecoder.decode(new byte[]{}, "") + list.size());
            }

            // Matches the same decoded constant that queryDetails used to pick the flag, so each
            // response restores the flag that its own query cleared.
            if (TextUtils.equals(this.skuType, StringDecoder.decode(new byte[]{}, ""))) {
                this.owner.inAppReady = true;
                this.owner.inAppDone = true;
            } else {
                this.owner.subsReady = true;
                this.owner.subsDone = true;
            }
        } else {
            Log.d(StringDecoder.decode(new byte[]{}, ""),
                    StringDecoder.decode(new byte[]{}, "") + this.skuType + StringDecoder.decode(new byte[]{}, "") +
                            result.getResponseCode() + StringDecoder.decode(new byte[]{}, "") + result.getDebugMessage());
        }

        // Runs on success and on failure. With both types queried, only the second successful
        // response fires it; if one query failed, it never fires, because that flag stays false.
        if (this.owner.inAppReady && this.owner.subsReady) {
            BillingState.listener.onBillingQueryItemDetailsFinished();
        }

    }
}
