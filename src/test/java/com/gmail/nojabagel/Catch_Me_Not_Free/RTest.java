/*
 * Checks, under Robolectric, that each drawable and raw resource id in the generated R classes
 * maps back to its own name in the app package and loads, and that the application's icon and
 * banner are the expected drawables.
 */
package com.gmail.nojabagel.Catch_Me_Not_Free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    /**
     * Reads the static int through reflection with a null target, then requires the id-to-name and
     * name-to-id lookups to agree before the caller loads it.
     */
    private int resolve(Field field, String type) throws Exception {
        int id = field.getInt(null);
        String name = field.getName();
        assertEquals(app.getPackageName() + ":" + type + "/" + name, res.getResourceName(id));
        assertEquals(id, res.getIdentifier(name, type, app.getPackageName()));
        return id;
    }

    @Test
    public void everyDrawableLoads() throws Exception {
        for (Field field : R.drawable.class.getFields()) {
            assertNotNull(res.getDrawable(resolve(field, "drawable"), null));
        }
        // The application info's icon and banner must point at these drawables.
        assertEquals(R.drawable.icon, app.getApplicationInfo().icon);
        assertEquals(R.drawable.banner, app.getApplicationInfo().banner);
    }

    @Test
    public void everyRawOpens() throws Exception {
        for (Field field : R.raw.class.getFields()) {
            try (InputStream in = res.openRawResource(resolve(field, "raw"))) {
                // read() returns -1 at end of stream, so an empty raw file fails.
                assertNotEquals(-1, in.read());
            }
        }
    }
}
