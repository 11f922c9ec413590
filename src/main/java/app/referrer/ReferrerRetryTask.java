/*
 * A Runnable, posted with a delay by ReferrerStateListener, that reconnects by calling init on the
 * listener's manager with the application context.
 */
package app.referrer;

class ReferrerRetryTask implements Runnable {
  final ReferrerStateListener owner;

  ReferrerRetryTask(ReferrerStateListener owner){ this.owner = owner;}

  @Override public void run() {
    owner.manager.init(owner.context.getApplicationContext());
  }
}
