package app.download;

import update.VersionInfo;

public interface ResultParser {
    /**
     * Turns a response body into VersionInfo, and may throw on input it cannot parse.
     */
    VersionInfo parse(String response) throws Exception;
}
