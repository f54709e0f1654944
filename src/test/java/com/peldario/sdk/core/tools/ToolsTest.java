/*
 * Checks two helper classes under Robolectric. AndroidFile hands out one stream per name at a
 * time, and the stream stays open until close. JavaTools reads typed values from a string map,
 * with defaults for missing keys, and tells whether a class name loads.
 */
package com.peldario.sdk.core.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.DataOutputStream;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    @Test
    public void androidFileHoldsOneStreamAtATime() throws Exception {
        // AndroidFile needs a context, and an activity built by Robolectric from the plain
        // Activity class supplies one.
        AndroidFile file = new AndroidFile(Robolectric.buildActivity(Activity.class).setup().get());
        DataOutputStream out = file.openWrite("data");
        // A second openWrite while the write stream is open gives back the same object, and a read
        // of that name gives null until close.
        assertSame(out, file.openWrite("data"));
        assertNull(file.openRead("data"));
        out.writeUTF("kept");
        // Closing ends the write, so the value can then be read back.
        file.close();

        assertEquals("kept", file.openRead("data").readUTF());
        // While the read stream is open, a write of the same name is refused with null.
        assertNull(file.openWrite("data"));
        file.close();
        // A name that was never written reads as null, and an asset that does not exist loads as
        // an empty string.
        assertNull(file.openRead("missing"));
        assertEquals("", file.loadAssetsFile("bxsdk/missing"));
    }

    @Test
    public void javaToolsReadsTypedMapValuesAndChecksClasses() {
        Map<String, String> map = new HashMap<>();
        map.put("f", "1.5");
        map.put("i", "7");
        map.put("b", "true");
        map.put("B", "TRUE");
        assertEquals(1.5f, JavaTools.getMapValueToFloat(map, "f"), 0);
        assertEquals(7, JavaTools.getMapValueToInt(map, "i"));
        // Missing keys give defaults: 0 for an int and an empty string for a string.
        assertEquals(0, JavaTools.getMapValueToInt(map, "none"));
        assertEquals("", JavaTools.getMapValueToString(map, "none"));
        assertTrue(JavaTools.getMapValueToBool(map, "b"));
        // Only the lowercase "true" counts as true here, so "TRUE" reads as false.
        assertFalse(JavaTools.getMapValueToBool(map, "B"));
        assertTrue(JavaTools.isBeClass("java.lang.String"));
        assertFalse(JavaTools.isBeClass("no.such.Type"));
    }
}
