/*
 * Holds the config's site paths and contact links as final strings set once by the constructor.
 * Its nine arguments are all positional strings, so two swapped arguments still compile and send a
 * link to the wrong place.
 */
package unnamed;

/** The config's site paths and contact links. */
public final class AppLinks {
    public final String privacy, terms, about, contact, help, deleteAccount, supportEmail, whatsapp, store;

    public AppLinks(String privacy, String terms, String about, String contact, String help, String deleteAccount,
                    String supportEmail, String whatsapp, String store) {
        this.privacy = privacy;
        this.terms = terms;
        this.about = about;
        this.contact = contact;
        this.help = help;
        this.deleteAccount = deleteAccount;
        this.supportEmail = supportEmail;
        this.whatsapp = whatsapp;
        this.store = store;
    }
}
