/*
 * A Runnable that saves a URL and a name to app storage, resets and flushes the analytics engine,
 * and then reports the URL to ErrorReporter. The steps run in that order on each run.
 */
package analytics;

import app.analytics2.DebugLog;

import text.StringDecoder;

import reporting.ErrorReporter;

final class SaveUrlTask
    implements Runnable
{
    final String name;
    final String url;


    SaveUrlTask(String name, String url){
        this.name = name;
        this.url = url;
    }

    @Override
    public void run() {
        DebugLog.logVerbose(Analytics.TAG, StringDecoder.decode(new byte[]{}, "") + name +StringDecoder.decode(new byte[]{}, "")+url);

        // strip a trailing slash
        String baseUrl = url;
        // Only one trailing slash is removed, so "a//" becomes "a/". An empty url makes charAt(-1)
        // throw.
        if(baseUrl.charAt(baseUrl.length()-1)=='/'){
            baseUrl = baseUrl.substring(0, baseUrl.length()-1);
        }

        // The stored URL is the stripped one, while the log line below and the report use the raw
        // url.
        AppUtils.setString(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), baseUrl);
        DebugLog.logVerbose(Analytics.TAG, StringDecoder.decode(new byte[]{}, "")+url);
        AppUtils.setString(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), name);
        
        // This runs only after both values are stored.
        Analytics.engine.resetAndFlush();

        try {
            // A reporting failure is printed and not rethrown.
            ErrorReporter.onEvent(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
