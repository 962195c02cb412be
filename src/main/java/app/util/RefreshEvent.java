package app.util;

/**
 * Posted after a course is paid; the study screens reload on it.
 */
public class RefreshEvent {
}
