/*
 * Plain holder pairing a display label with its value, both public and unvalidated.
 */
package app.util;

//key-value 对
public class LabelValue {

    public String label;
    public String value;

}
