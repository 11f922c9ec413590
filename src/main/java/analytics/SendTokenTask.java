/*
 * A Runnable that normalises a URL and stores it along with a token and a timestamp, then resets
 * and flushes the analytics engine. The three values are fixed at construction.
 */
package analytics;

import app.analytics2.DebugLog;

import text.StringDecoder;

final class SendTokenTask
    implements Runnable
{
    final long timestamp;
    final String token;
    final String url;

    SendTokenTask(long timestamp, String token, String url){

        this.timestamp = timestamp;
        this.token = token;
        this.url = url;
    }

    @Override
    public void run() {
        DebugLog.logVerbose(Analytics.TAG, StringDecoder.decode(new byte[]{}, "") + timestamp +StringDecoder.decode(new byte[]{}, "")+token + StringDecoder.decode(new byte[]{}, "")+url);

        // strip a trailing slash
        String baseUrl = url;
        // Only one trailing slash is removed, and an empty url throws here.
        if(baseUrl.charAt(baseUrl.length()-1)=='/'){
            baseUrl = baseUrl.substring(0, baseUrl.length()-1);
        }
        // Every occurrence of one decoded string is deleted. The next line then replaces every
        // occurrence of another with a third.
        baseUrl = baseUrl.replace(StringDecoder.decode(new byte[]{}, ""), "");
        baseUrl = baseUrl.replace(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));

        DebugLog.logVerbose(Analytics.TAG, StringDecoder.decode(new byte[]{}, "")+baseUrl);

        AppUtils.setString(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), baseUrl);
        // The timestamp is stored twice, as a long and as its decimal string, so 42 is also saved
        // as "42".
        AppUtils.setLong(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), timestamp);
        AppUtils.setString(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), "" + timestamp);
        AppUtils.setString(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), token);

        // The reset runs only after all four values are stored.
        Analytics.engine.resetAndFlush();
    }
}
