package callback;

// Callback of the mediation layer for one ad format: the general ad listener under the name the mediation code uses.
public interface AdCallback extends ads.AdListener2 {
}
