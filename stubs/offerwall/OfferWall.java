// Stand-in for the offer-wall SDKs (ironSource, Fyber, Tapjoy offer walls) behind offerwall.OfferWall: no offer
// wall service here, so it starts, loads no offers, shows nothing and finds no rewards.
package offerwall;

import android.app.Activity;

public class OfferWall {
    public final Activity activity;
    public boolean started;
    public int loadRequests;
    public int showRequests;
    public int rewardChecks;

    public OfferWall(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        started = true;
    }

    public void loadOffers() {
        loadRequests++;
    }

    public void showOffers() {
        showRequests++;
    }

    public void checkRewards() {
        rewardChecks++;
    }
}
