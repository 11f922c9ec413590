/*
 * Routes a tap on the icon view to IconController.onIconClick, where adData.type chooses what
 * opens.
 */
package com.appsflyer.ad.newbyear.icon;

import android.view.View;

class IconClickListener implements View.OnClickListener {
    final IconController owner;

    IconClickListener(IconController host) {
        this.owner = host;
    }

    @Override
    public void onClick(View view) {
        owner.onIconClick();
    }
}
