package unnamed;

/** An onboarding page from the config. */
public final class OnboardingPage {
    public final String title, text, image;

    public OnboardingPage(String title, String text, String image) {
        this.title = title;
        this.text = text;
        this.image = image;
    }
}
