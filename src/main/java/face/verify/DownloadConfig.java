/*
 * Both fields start non-null: a new ConfigParam and an empty item list.
 */
package face.verify;

import java.util.ArrayList;

/**
 * One download request: its settings and the files to fetch.
 */
public final class DownloadConfig {
    public ConfigParam param = new ConfigParam();
    public ArrayList<DownloadItem> items = new ArrayList<>();
}
