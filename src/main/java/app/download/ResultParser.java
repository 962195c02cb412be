package app.download;

public interface ResultParser {
    /**
     * Turns a response body into UpdateInfo, and may throw on input it cannot parse.
     */
    UpdateInfo parse(String s) throws Exception;
}
