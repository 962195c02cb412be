/*
 * Holds a task id, its config parameter and a progress listener. toString prints param and taskId
 * and always shows status as 0.
 */
package face.verify;

public final class TaskParam {
	public int taskId;
	public ConfigParam param;
	public ProgressCallbackWrapper listener;

	@Override
	public final String toString() {
		StringBuilder sb = StrUtil.start("TaskParam{param=").append(this.param);
		sb.append(", taskId=").append(this.taskId);
		sb.append(", status=").append(0);
		sb.append('}');
		return sb.toString();
	}
}
