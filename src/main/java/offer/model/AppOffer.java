/*
 * Abstract description of an app offer: ids, package name, availability, creative type and icon
 * URL, with no state of its own.
 */
package offer.model;

public abstract class AppOffer {

    public abstract String getOfferId();
    public abstract String getPackageName();
    public abstract String getUniqueId();
    public abstract boolean isAvailable();
    public abstract int getCreativeType();
    public abstract String getIconUrl();
}
