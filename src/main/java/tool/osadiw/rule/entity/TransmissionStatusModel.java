/*
 * State of one file in a send: its stage and the bytes done so far, fixed when the object is
 * constructed.
 */
package tool.osadiw.rule.entity;

public class TransmissionStatusModel {

    public enum Type {SENDING, PROGRESS, SUCCESS, FAIL}

    private Type type;
    private int progress;

    public TransmissionStatusModel(Type type, int progress) {
        this.type = type;
        this.progress = progress;
    }

    public Type getType() {
        return type;
    }

    public int getProgress() {
        return progress;
    }
}
