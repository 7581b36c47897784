package unnamed;

/** Runs when the server refuses the session (variant 26): signs the user out. */
public final class ErrorHandler implements Runnable {
    public final byte variant;

    public ErrorHandler(byte variant) {
        this.variant = variant;
    }

    @Override
    public void run() {
        Session.signOut();
    }
}
