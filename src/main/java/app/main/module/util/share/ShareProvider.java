package app.main.module.util.share;

/**
 * A share target (the WeChat sender or none).
 */
public interface ShareProvider {
}
