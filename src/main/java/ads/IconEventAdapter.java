package ads;

// Hands the newbyear icon ad events on to the facade's icon listener: ready as rewarded, impression as show,
// click as click, shown as loaded.
class IconEventAdapter implements callback.AdListener2 {
    final AdManager adManager;

    IconEventAdapter(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onReady(String json) {
        if (adManager.iconAdListener != null) {
            adManager.iconAdListener.onAdRewarded(json);
        }
    }

    @Override
    public void onImpression(String json) {
        if (adManager.iconAdListener != null) {
            adManager.iconAdListener.onAdShow(json);
        }
    }

    @Override
    public void onClick(String json) {
        if (adManager.iconAdListener != null) {
            adManager.iconAdListener.onAdClicked(json);
        }
    }

    @Override
    public void onShown(String json) {
        if (adManager.iconAdListener != null) {
            adManager.iconAdListener.onAdLoaded(json);
        }
    }
}
