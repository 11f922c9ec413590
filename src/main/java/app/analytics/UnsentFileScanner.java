package app.analytics;

import java.io.File;

/**
 * Queues an upload for every file in the log directory whose name contains "_unsend_" after its
 * first character.
 */
class UnsentFileScanner implements Runnable {

    @Override
    public void run() {
        File log = new File(AnalyticsLogger.logDir);
        File[] files = log.listFiles();
        // listFiles returns null if the directory is missing or unreadable; then there is nothing
        // to upload.
        if (files == null) return;
        for (File file : files) {
            if (file.getName().indexOf("_unsend_") > 0) { //未发送的日志文件
                AnalyticsLogger.uploadUnsentFile(file);
            }
        }
    }

}
