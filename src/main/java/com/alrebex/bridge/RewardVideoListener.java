package com.alrebex.bridge;

public interface RewardVideoListener {
   void onReward(String placementId);

   void onAdClose(String placementId);

   void onAdShowFailed(String placementId, String errorMsg);

   /**
    * 广告被点击时回调
    *
    * @param placementId 广告位ID
    */
   void onAdClick(String placementId);

   /**
    * 广告展示时回调
    *
    * @param placementId 广告位ID
    */
   void onAdShow(String placementId);
}
