package callbacks;

// Told once of the install referrer when the firing package's InstallReferrerManager has stored it.
public interface ReferrerCallback extends app.referrer.ReferrerCallback {
}
