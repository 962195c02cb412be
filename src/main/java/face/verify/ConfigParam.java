/*
 * Plain mutable settings record whose numeric fields start at fixed defaults; toString prints
 * every field except label.
 */
package face.verify;

public final class ConfigParam {
    public int callbackCondition = 1;
    public int callbackType = 3;
    public String fileStorePath;
    public String label;
    public int network = 7;
    public int priority = 10;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder().append("Param{");
        sb.append("priority=").append(this.priority);
        sb.append(", network=").append(this.network);
        sb.append(", callbackCondition=").append(this.callbackCondition);
        sb.append(", callbackType=").append(this.callbackType);
        // The path is wrapped in single quotes, so a null path prints as 'null'.
        sb.append(", fileStorePath='").append(this.fileStorePath).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
