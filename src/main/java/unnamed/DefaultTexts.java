/*
 * Builds a static map from key to English text once, when the class loads, for config text lookups
 * to fall back on. put reads its arguments as a flat list of key, value, key, value. The single
 * call in the static block therefore lists each key just before its text, and the map holds
 * exactly the keys that call names.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The English text for every key the app looks up, used when the config has none. */
public final class DefaultTexts {
    /**
     * A raw HashMap filled only by the static block; a key given twice keeps its later text.
     */
    public static final Map texts = new HashMap();

    /**
     * Walks the arguments two at a time: with four of them, i takes the values 0 and 2. An odd
     * count makes pairs[i + 1] run past the end on the last key and throw
     * ArrayIndexOutOfBoundsException during class loading.
     */
    private static void put(String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) texts.put(pairs[i], pairs[i + 1]);
    }

    static {
        // Pairs must stay adjacent: one dropped value shifts every later key into a value slot.
        // account and email both map to the same label.
        put("allow", "Allow", "back", "Back", "cancel", "Cancel", "later", "Later", "not_now", "Not now", "restart", "Restart",
                "chart_title", "Activity", "home_quick_actions", "Quick actions", "home_profile_points", "Your points",
                "create_account", "Create account", "login_button", "Log in", "forgot_password", "Forgot password?",
                "resend_code", "Resend code", "logout", "Log out", "delete_button", "Delete account",
                "deletion_kept_title", "Your account will be deleted", "privacy_policy", "Privacy policy",
                "terms", "Terms and conditions", "nav_notifications", "Notifications",
                "section_security", "Security", "section_support", "Support", "section_legal", "Legal", "section_app", "App",
                "update_now", "Update now", "downloading", "Downloading", "install_permission", "Allow installs from this app to update",
                "push_channel", "Updates", "network_error", "No connection. Please try again.",
                "error_generic", "Something went wrong. Please try again.",
                "next", "Next", "finish", "Finish", "refresh", "Refresh", "load_more", "Load more", "settings", "Settings",
                "detail", "Details", "points", "Points", "help", "Help", "about", "About", "contact", "Contact us",
                "support_email", "Support email", "whatsapp", "WhatsApp", "store", "Rate the app", "account_deletion", "Account deletion",
                "maintenance", "We are doing some maintenance. Please come back soon.", "update_title", "Update available",
                "push_prompt_title", "Turn on notifications", "push_prompt_text", "Get order updates and messages as they happen.",
                "account", "E-mail", "email", "E-mail", "password", "Password", "otp", "One-time code", "code", "Code",
                "phone", "Phone (optional)", "country_id", "Country", "new_password", "New password",
                "password_confirmation", "Confirm password", "accept_terms", "I accept the terms",
                "marketing", "Send me offers", "send_code", "Send code", "save_password", "Save password",
                "confirm", "Confirm", "reset_password", "Reset password", "verify_email", "Verify your e-mail",
                "delete_confirm", "Type DELETE to confirm", "delete_reason", "Reason (optional)");
    }
}
