/*
 * Forwards a click on the page's close icon to H5PageView.onClose, which notifies its listener.
 */
package com.appsflyer.ad.newbyear.icon;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final H5PageView host;

    CloseClickListener(H5PageView host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.onClose();
    }
}
