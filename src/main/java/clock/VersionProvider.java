package clock;

/**
 * Registered in the container as a singleton; nothing looks it up yet.
 */
public final class VersionProvider {
}
