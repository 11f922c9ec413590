// Stand-in for the in-house RXTrace library's sender scheduler plugin.
package scheduler;

import trace.plugin.TracePlugin;

public interface SenderScheduler extends TracePlugin {
}
