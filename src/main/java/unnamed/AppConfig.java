/*
 * Turns a fetched JSON configuration object into typed, read-only app settings, and fills many
 * missing or blank values with fixed fallbacks. All parsing happens once in the constructor, one
 * section at a time: app identity and colour, UI texts, menu, banners, onboarding, update status,
 * maintenance, links, feature flags and push credentials. getText then reads the parsed texts map,
 * falls back to DefaultTexts and then to a label built from the key, and fills ':name'
 * placeholders.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.sequences.Sequence;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AppConfig {
   public final JSONObject raw;
   public final int refreshMinutes;
   public final JSONObject app;
   public final String appName;
   public final String tagline;
   public final String logoUrl;
   /**
    * A colour packed into a long: the six parsed hex digits ORed with a fixed constant, or a fixed
    * default when the value is refused.
    */
   public final long primaryColor;
   /**
    * Maps each text key to its string, in the key order of the JSON iterator; read it through
    * getText so that blank entries fall back.
    */
   public final Map texts;
   /**
    * Holds only MenuItem entries whose label and path are both non-blank.
    */
   public final ArrayList menuItems;
   public final ArrayList banners;
   /**
    * Holds only OnboardingPage entries with a non-blank title.
    */
   public final ArrayList onboardingPages;
   public final UpdateInfo update;
   public final boolean maintenance;
   public final String maintenanceMessage;
   public final AppLinks links;
   public final boolean signupEnabled;
   public final PushConfig pushConfig;
   /**
    * Built from an empty object, so each section takes its fallback: the default name and colour,
    * the default link paths, no update offered or forced, maintenance off and signup enabled.
    */
   public static final AppConfig DEFAULT = new AppConfig(new JSONObject());

   public AppConfig(JSONObject raw) {
      this.raw = raw;
      raw.optBoolean("ok", false);
      JsonUtils.getString(raw, "revision");
      // optInt gives 5 when the key is missing or not a number, and MathUtils.clamp then bounds
      // the value to 1..60, so for example 0 gives 1 and 240 gives 60.
      this.refreshMinutes = MathUtils.clamp(raw.optInt("refresh_minutes", 5), 1, 60);
      JSONObject appJson = raw.optJSONObject("app");
      // A missing app section is replaced by an empty object, so the lookups below fall through to
      // their defaults instead of reading from null.
      if (appJson == null) {
         appJson = new JSONObject();
      }

      this.app = appJson;
      String name = JsonUtils.getString(this.app, "name");
      String appName;
      // A blank or missing name falls back to the built-in default name.
      if (TextUtils.isBlank(name)) {
         appName = "SybeVex";
      } else {
         appName = name;
      }

      this.appName = appName;
      this.tagline = JsonUtils.getString(this.app, "tagline");
      this.logoUrl = JsonUtils.getString(this.app, "logo");
      JsonUtils.getString(this.app, "icon");
      // Surrounding whitespace is trimmed and then one leading '#' is removed, so ' #1a2B3c '
      // becomes '1a2B3c'.
      String text = TextUtils.trimmed(JsonUtils.getString(this.app, "primary")).toString();
      String colorHex = TextUtils.removePrefix(text, "#");
      long color;
      parsed: {
         notHex: {
            // Only a six-digit hex value is accepted; anything else falls back to the default colour.
            if (colorHex.length() == 6) {
               for (int index = 0; index < colorHex.length(); ++index) {
                  char c = colorHex.charAt(index);
                  if (!Character.isDigit(c)) {
                     c = Character.toLowerCase(c);
                     // A lower-cased letter must be a to f; a value such as '12345g' breaks out to
                     // the default.
                     if ('a' > c || c >= 'g') {
                        break notHex;
                     }
                  }
               }

               Checks.checkRadix(16);
               // Example: '1a2B3c' passes the check, checkRadix confirms 16 as a valid radix, and
               // parseLong gives 0x1A2B3C, which is ORed with the constant.
               color = 4278190080L | Long.parseLong(colorHex, 16);
               break parsed;
            }
         }

         // This line is reached for any length other than six and for any non-hex character, which
         // includes an empty or missing value.
         color = 4294075693L;
      }

      this.primaryColor = color;
      TextUtils.isBlank(JsonUtils.getString(this.app, "currency"));
      JSONObject textsJson = this.raw.optJSONObject("texts");
      Map texts;
      // Each key of the texts object is copied into a LinkedHashMap in iteration order; with no
      // texts object the shared Maps.EMPTY is used.
      if (textsJson != null) {
         Iterator keys = textsJson.keys();
         Sequence keySequence = Sequences.asSequence(keys);
         Map textMap = new LinkedHashMap();

         String key;
         for(Iterator keyIterator = ((SequenceIterable)keySequence).iterator(); keyIterator.hasNext(); textMap.put(key, JsonUtils.getString(textsJson, key))) {
            key = (String)keyIterator.next();
         }

         texts = textMap;
      } else {
         texts = Maps.EMPTY;
      }

      this.texts = texts;
      Iterable menuJson = JsonUtils.objects(this.raw.optJSONArray("menu"));
      // Menu entries are first mapped in full, into a list sized from the source count, and then
      // filtered in a second pass.
      ArrayList menu = new ArrayList(CollectionUtils.sizeOf(menuJson));
      Iterator menuIterator = menuJson.iterator();

      while(menuIterator.hasNext()) {
         JSONObject it = (JSONObject)menuIterator.next();
         String label = JsonUtils.getString(it, "label");
         String icon = JsonUtils.getString(it, "icon");
         String path = JsonUtils.getString(it, "path");
         String section = JsonUtils.getString(it, "section");
         boolean home = it.optBoolean("home");
         menu.add(new MenuItem(label, icon, path, section, home));
      }

      ArrayList menuItems = new ArrayList();
      Iterator menuFilter = menu.iterator();

      while(menuFilter.hasNext()) {
         Object item = menuFilter.next();
         MenuItem it = (MenuItem)item;
         // For example {label:'Home', path:''} is dropped, while an empty icon or section does not
         // drop an entry, and home defaults to false.
         if (!TextUtils.isBlank(it.label) && !TextUtils.isBlank(it.path)) {
            menuItems.add(item);
         }
      }

      this.menuItems = menuItems;
      Iterable bannersJson = JsonUtils.objects(this.raw.optJSONArray("banners"));
      ArrayList banners = new ArrayList(CollectionUtils.sizeOf(bannersJson));
      Iterator bannerIterator = bannersJson.iterator();

      while(bannerIterator.hasNext()) {
         JSONObject it = (JSONObject)bannerIterator.next();
         String title = JsonUtils.getString(it, "title");
         String bannerText = JsonUtils.getString(it, "text");
         String image = JsonUtils.getString(it, "image");
         String path = JsonUtils.getString(it, "path");
         // Banners are not filtered, so every source object becomes a Banner whatever its field
         // values.
         banners.add(new Banner(title, bannerText, image, path));
      }

      this.banners = banners;
      Iterable onboardingJson = JsonUtils.objects(this.raw.optJSONArray("onboarding"));
      ArrayList pages = new ArrayList(CollectionUtils.sizeOf(onboardingJson));
      Iterator pageIterator = onboardingJson.iterator();

      while(pageIterator.hasNext()) {
         JSONObject it = (JSONObject)pageIterator.next();
         String title = JsonUtils.getString(it, "title");
         String pageText = JsonUtils.getString(it, "text");
         String image = JsonUtils.getString(it, "image");
         pages.add(new OnboardingPage(title, pageText, image));
      }

      ArrayList onboardingPages = new ArrayList();
      Iterator pageFilter = pages.iterator();

      while(pageFilter.hasNext()) {
         Object page = pageFilter.next();
         OnboardingPage it = (OnboardingPage)page;
         // Only a blank title drops a page; text and image may be empty.
         if (!TextUtils.isBlank(it.title)) {
            onboardingPages.add(page);
         }
      }

      this.onboardingPages = onboardingPages;
      JSONObject updateJson = this.raw.optJSONObject("update");
      if (updateJson == null) {
         updateJson = new JSONObject();
      }

      // Both codes default to 1 when absent, which keeps both update flags false.
      int latestCode = updateJson.optInt("latest_code", 1);
      int minCode = updateJson.optInt("min_code", 1);
      String updateUrl = JsonUtils.getString(updateJson, "url");
      String latestName = JsonUtils.getString(updateJson, "latest_name");
      boolean hasUpdate;
      // An update is offered only when latest_code exceeds 2 and the url is non-blank: latest_code
      // 3 with a blank url gives false, and latest_code 3 with a url gives true.
      if (2 < latestCode) {
         if (!TextUtils.isBlank(updateUrl)) {
            hasUpdate = true;
         } else {
            hasUpdate = false;
         }
      } else {
         hasUpdate = false;
      }

      // Forcing depends on min_code alone and not on the url, so min_code 3 forces an update even
      // when the url is blank.
      boolean forceUpdate = 2 < minCode;
      String updateMessage = JsonUtils.getString(updateJson, "message");
      this.update = new UpdateInfo(latestCode, latestName, minCode, hasUpdate, forceUpdate, updateMessage, updateUrl);
      JSONObject maintenanceJson = this.raw.optJSONObject("maintenance");
      if (maintenanceJson == null) {
         maintenanceJson = new JSONObject();
      }

      // Maintenance stays off unless the section sets on to true.
      this.maintenance = maintenanceJson.optBoolean("on", false);
      this.maintenanceMessage = JsonUtils.getString(maintenanceJson, "message");
      JSONObject linksJson = this.raw.optJSONObject("links");
      if (linksJson == null) {
         linksJson = new JSONObject();
      }

      String privacy = JsonUtils.getString(linksJson, "privacy");
      String privacyPath;
      // Each of the six link paths falls back to a fixed site path when blank; support_email,
      // whatsapp and store are passed on as read.
      if (TextUtils.isBlank(privacy)) {
         privacyPath = "/privacy-policy";
      } else {
         privacyPath = privacy;
      }

      String terms = JsonUtils.getString(linksJson, "terms");
      String termsPath;
      if (TextUtils.isBlank(terms)) {
         termsPath = "/terms-conditions";
      } else {
         termsPath = terms;
      }

      String about = JsonUtils.getString(linksJson, "about");
      String aboutPath;
      if (TextUtils.isBlank(about)) {
         aboutPath = "/about-us";
      } else {
         aboutPath = about;
      }

      String contact = JsonUtils.getString(linksJson, "contact");
      String contactPath;
      if (TextUtils.isBlank(contact)) {
         contactPath = "/contact-us";
      } else {
         contactPath = contact;
      }

      String help = JsonUtils.getString(linksJson, "help");
      String helpPath;
      if (TextUtils.isBlank(help)) {
         helpPath = "/help-center";
      } else {
         helpPath = help;
      }

      String deleteAccount = JsonUtils.getString(linksJson, "delete_account");
      String deleteAccountPath;
      if (TextUtils.isBlank(deleteAccount)) {
         deleteAccountPath = "/account-deletion";
      } else {
         deleteAccountPath = deleteAccount;
      }

      this.links = new AppLinks(privacyPath, termsPath, aboutPath, contactPath, helpPath, deleteAccountPath, JsonUtils.getString(linksJson, "support_email"), JsonUtils.getString(linksJson, "whatsapp"), JsonUtils.getString(linksJson, "store"));
      JSONObject featuresJson = this.raw.optJSONObject("features");
      if (featuresJson == null) {
         featuresJson = new JSONObject();
      }

      // Signup stays enabled when the features section or its flag is absent.
      this.signupEnabled = featuresJson.optBoolean("signup", true);
      JSONArray blockedJson = this.raw.optJSONArray("play_blocked");
      if (blockedJson != null) {
         // The blocked entries are collected but not kept.
         IntRange range = MathUtils.range(0, blockedJson.length());
         ArrayList blocked = new ArrayList();
         Iterator rangeIterator = range.iterator();

         while(true) {
            IntRangeIterator indices = (IntRangeIterator)rangeIterator;
            if (!indices.hasNext) {
               break;
            }

            String entry = blockedJson.optString(indices.nextInt());
            if (TextUtils.isBlank(entry)) {
               entry = null;
            }

            if (entry != null) {
               blocked.add(entry);
            }
         }
      }

      JSONObject pushJson = this.raw.optJSONObject("push");
      if (pushJson == null) {
         pushJson = new JSONObject();
      }

      this.pushConfig = new PushConfig(JsonUtils.getString(pushJson, "api_key"), JsonUtils.getString(pushJson, "project_id"), JsonUtils.getString(pushJson, "sender_id"), JsonUtils.getString(pushJson, "app_id"));
   }

   /**
    * The lookup order is a non-blank entry in texts, then DefaultTexts.texts, then a label derived
    * from the key. Placeholders are applied after that.
    */
   public final String getText(String key, Placeholder... params) {
      String result = (String)this.texts.get(key);
      found: {
         if (result != null) {
            // An override that is present but blank counts as missing, so DefaultTexts can still
            // supply the text.
            if (TextUtils.isBlank(result)) {
               result = null;
            }

            if (result != null) {
               break found;
            }
         }

         result = (String)DefaultTexts.texts.get(key);
         if (result == null) {
            // Derive a readable label from the key itself.
            result = key.replace('_', ' ');
            // Example: 'order_history' becomes 'order history', and then its first character is
            // upper-cased to give 'Order history'; an empty key stays empty.
            if (result.length() > 0) {
               String first = String.valueOf(result.charAt(0));
               String upper = first.toUpperCase(Locale.ROOT);
               result = upper + result.substring(1);
            }
         }
      }

      // Placeholders are applied in the order given, each one on the result so far; text 'Hi
      // :name' with ('name', 'guest') gives 'Hi guest'.
      for(Placeholder param : params) {
         String name = (String)param.first;
         Object value = param.second;
         String token = ":" + name;
         String replacement;
         if (value != null) {
            replacement = value.toString();
         } else {
            replacement = null;
         }

         // A null value becomes an empty string, so its token is removed and 'null' is never
         // printed.
         if (replacement == null) {
            replacement = "";
         }

         result = Strings.replace(result, token, replacement);
      }

      return result;
   }
}
