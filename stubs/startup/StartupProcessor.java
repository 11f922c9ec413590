// Stand-in for the in-house RXTrace library's startup processor plugin.
package startup;

import trace.plugin.TracePlugin;

public interface StartupProcessor extends TracePlugin {
}
