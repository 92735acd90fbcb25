package pending;

/** Holds a config action that handle runs. */
public final class ConfigHolder {
    public final Runnable action;

    public ConfigHolder(Runnable action) {
        this.action = action;
    }

    public static void handle(ConfigHolder holder) {
        holder.action.run();
    }
}
