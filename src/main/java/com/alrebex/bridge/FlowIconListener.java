/*
 * Callbacks for flow icon dismiss, click, show failure and hide, keyed by placement id.
 */
package com.alrebex.bridge;

public interface FlowIconListener {
   void onDismiss(String placementId);

   void onClick(String placementId);

   void onShowFailed(String placementId, String errorMsg);

   void onHide(String placementId);
}
