/*
 * Binds the Impression type to table rx_offer_interstitial, adding no members of its own.
 */
package offer;

@db.DbTable(tableName = "rx_offer_interstitial")
public final class OfferInterstitial extends Impression {}
