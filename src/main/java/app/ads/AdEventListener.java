package app.ads;

public interface AdEventListener {
	// define interface for object for clicking an ad
	void onAdClicked(String name);
	// define interface for object for closing an ad
	void onAdClosed(String name);
	// define interface for object for failing to load an ad
	void onAdLoadFailed(String name);
	// define interface for object for loading an ad
	void onAdLoaded(String name);
	// define interface for object for giving an award
	void onAdRewarded(String name);
	// define interface for object for showing an ad
	void onAdShow(String name);
}
