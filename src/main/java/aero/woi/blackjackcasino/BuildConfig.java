package aero.woi.blackjackcasino;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
