// Stand-in for the support library's EmojiCompat (com.android.support:support-emoji): the platform font draws emoji.
package android.support.text.emoji;

public class EmojiCompat {
    private static volatile EmojiCompat instance;
    private final Config config;

    private EmojiCompat(Config config) {
        this.config = config;
    }

    public static EmojiCompat init(Config config) {
        if (instance == null) {
            synchronized (EmojiCompat.class) {
                if (instance == null) {
                    // The support library's init also starts loading the emoji metadata by
                    // default. This stub only keeps the config and loads nothing.
                    instance = new EmojiCompat(config);
                }
            }
        }
        return instance;
    }

    public abstract static class Config {
    }
}
