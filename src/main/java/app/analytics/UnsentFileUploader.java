/*
 * Reads one rotated log file, one JSON object per line, and uploads all its lines in one request.
 * DeleteCallback deletes the file once the server answers "ok", so a file that fails to upload
 * stays for the next init scan.
 */
package app.analytics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.JsonHelper;
import net.HttpClient;
import com.alrebex.SdkConfig.DebugFlags;

class UnsentFileUploader implements Runnable {

    final File file;

    UnsentFileUploader(File file) {
        this.file = file;
    }

    @Override
    public void run() {
        AnalyticsLogger.readLock.lock();
        JSONArray ja = null;
        FileInputStream inputStream = null;
        BufferedReader reader = null;
        try {
            inputStream = new FileInputStream(file);
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            ja = new JSONArray();
            // A blank or malformed line throws JSONException, so nothing is sent and the file
            // stays on disk.
            while ((line = reader.readLine()) != null) {
                JSONObject jo = new JSONObject(line);
                ja.put(jo);
            }
            HttpClient.send("https://sdk-stat.example/sdk_analytics", JsonHelper.instance.toParams(ja.toString()), new DeleteCallback(this));
        } catch (IOException | JSONException e) {
            if (DebugFlags.debug) e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) inputStream.close();
                if (reader != null) reader.close();
            } catch (IOException e) {
                if (DebugFlags.debug) e.printStackTrace();
            }
            // Released in finally, so an IO or parse error cannot leave LogWriteTask blocked on
            // the write lock.
            AnalyticsLogger.readLock.unlock();
        }
    }

}
