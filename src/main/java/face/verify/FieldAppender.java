/*
 * For example, append(sb, "7", '\'', ", name='") adds 7', name=' and returns the same builder for
 * chaining.
 */
package face.verify;

/**
 * toString helper: appends a field value, its closing quote and the next field's label.
 */
public final class FieldAppender {
    public static StringBuilder append(StringBuilder sb, String value, char quote, String nextLabel) {
        return sb.append(value).append(quote).append(nextLabel);
    }
}
