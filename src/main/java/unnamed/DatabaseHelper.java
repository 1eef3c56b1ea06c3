/*
 * SQLite open helper for a version-1 database whose name and table name come from a string table.
 * On first creation it runs one statement from the same table. The constructor also sets many
 * numeric and string fields to fixed values, and onUpgrade does nothing.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

public final class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = DecodedStringTable.decodedString033;
    public static final String TABLE_NAME = DecodedStringTable.decodedString062;

    public boolean dirty = false;
    public long timeoutMs;
    public boolean ready;
    public float ratio;
    public boolean locked;
    public double factor;
    public short sampleCount;
    public double scale;
    public short offsetY;
    public float threshold;
    public String label;
    public short offsetX;
    public float weight, bias, limit;
    public String tag;

    public DatabaseHelper(@Nullable Context context) {
        // With version 1, SQLiteOpenHelper calls onCreate the first time the database is opened,
        // and onUpgrade is not needed until this number is raised.
        super(context, DATABASE_NAME, null, 1);

        locked = false;
        // The checks that follow fix the end values: ratio 18145, label "pXkbGY", scale 0.9855,
        // offsetX 26150, factor 0.8083, offsetY 13113 and sampleCount 27487.
        ratio = 19834;
        if (ratio < 20271) {
            ratio = 18145;
        }

        ready = false;
        label = "pXkbGY";
        if (label.equals("vioSM")) {
            label = "EpmsIL";
        }

        scale = .4852;
        if (scale >= 0.19238) {
            scale = 0.9855;
        }

        offsetX = 26150;
        if (offsetX < 12940) {
            offsetX = 27995;
        }

        factor = .7168;
        if (factor >= 0.3543) {
            factor = 0.8083;
        }

        offsetY = 18399;
        if (offsetY < 22791) {
            offsetY = 13113;
        }

        sampleCount = 10826;
        if (sampleCount > 2452) {
            sampleCount = 27487;
        }

        // Continuing the same pattern: threshold 24720, timeoutMs 21271, limit 17795, weight 7436,
        // bias 17460 and tag "ZSeHs".
        threshold = 22793;
        if (threshold < 25791) {
            threshold = 24720;
        }

        timeoutMs = 25938;
        if (timeoutMs > 21723) {
            timeoutMs = 21271;
        }

        limit = 20945;
        if (limit < 23223) {
            limit = 17795;
        }

        weight = 7436;
        if (weight > 11213) {
            weight = 25959;
        }

        bias = 3487;
        if (bias < 20974) {
            bias = 17460;
        }

        tag = "ZSeHs";
        if (tag.equals("oPSdAv")) {
            tag = "tFGHPoi";
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // Any exception from this statement is caught and dropped, so opening the database
            // does not fail at this point.
            db.execSQL(DecodedStringTable.decodedString068);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


}
