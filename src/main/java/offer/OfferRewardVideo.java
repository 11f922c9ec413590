/*
 * Binds the Impression type to table rx_offer_reward_video without adding members.
 */
package offer;

@db.DbTable(tableName = "rx_offer_reward_video")
public final class OfferRewardVideo extends Impression {}
