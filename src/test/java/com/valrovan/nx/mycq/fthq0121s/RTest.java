/*
 * Reads R's ids by reflection, compares them with compile-time constants and literals, checks the
 * build flag, and scans every nested class of R for the bit layout of its ids.
 */
package com.valrovan.nx.mycq.fthq0121s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valrovan.game.BuildConfig;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {

    /**
     * "$" forms a nested class's binary name; getInt(null) reads a static field, and unknown names
     * throw.
     */
    private static int byName(String type, String name) throws Exception {
        return Class.forName("com.valrovan.nx.mycq.fthq0121s.R$" + type).getField(name).getInt(null);
    }

    @Test
    public void idFoundByNameEqualsCompileTimeConstant() throws Exception {
        assertEquals(R.layout.ln4_login, byName("layout", "ln4_login"));
        assertEquals(0x7f030007, byName("layout", "ln4_login"));
        assertEquals(R.string.app_name, byName("string", "app_name"));
        assertEquals(0x7f080143, byName("string", "app_name"));
        assertEquals(R.anim.ln4_anim_slideup, byName("anim", "ln4_anim_slideup"));
    }

    @Test
    public void debugFlagReadsTrue() {
        assertTrue(BuildConfig.DEBUG);
    }

    @Test
    public void everyIdHasPackage7fATypeByteOfItsClassAndNoTwin() throws Exception {
        Class<?>[] types = R.class.getDeclaredClasses();
        assertEquals(11, types.length);
        Map<Integer, String> typeBytes = new HashMap<>();
        for (Class<?> type : types) {
            Set<Integer> ids = new HashSet<>();
            // The first field fixes the class's type byte, for example 0x7f030007 gives 0x03, and
            // each later field must match it.
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String where = type.getSimpleName() + "." + field.getName();
                // The unsigned shift keeps the sign bit from turning the top byte negative.
                assertEquals(where, 0x7f, id >>> 24);
                if (typeByte == null) {
                    typeByte = (id >> 16) & 0xff;
                    // put returns the class that already claimed this byte, or null.
                    String other = typeBytes.put(typeByte, type.getSimpleName());
                    assertEquals("type byte shared with " + other, null, other);
                }
                assertEquals(where, (int) typeByte, (id >> 16) & 0xff);
                // add returns false for an id already seen in this class.
                assertTrue(where + " repeats an id", ids.add(id));
            }
        }
    }
}
