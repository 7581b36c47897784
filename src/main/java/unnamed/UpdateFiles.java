/*
 * Content provider that hands out a read-only descriptor for the APK at Updater.apk, whatever uri
 * or mode is asked for, and reports the package-archive type. It supports no queries or edits:
 * query and insert return null, and update and delete return 0.
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;

/** Serves the downloaded update APK to the system installer (content://<package>.updates/update.apk). */
public final class UpdateFiles extends ContentProvider {
    public static final String TYPE = "application/vnd.android.package-archive";

    /**
     * The authority is the app's package name plus ".updates".
     */
    public static Uri uri(android.content.Context c) { return Uri.parse("content://" + c.getPackageName() + ".updates/update.apk"); }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // ParcelFileDescriptor.open throws FileNotFoundException while no download has been saved
        // yet.
        return ParcelFileDescriptor.open(Updater.apk(getContext()), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) { return TYPE; }

    @Override
    public boolean onCreate() { return true; }

    @Override
    public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }

    @Override
    public Uri insert(Uri u, ContentValues v) { return null; }

    @Override
    public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }

    @Override
    public int delete(Uri u, String s, String[] a) { return 0; }
}
