/*
 * Reads every field of each nested class of R by reflection and checks its int id: the top byte is
 * 0x7f, each type byte (bits 16–23) belongs to one nested class, and no id appears twice.
 */
package com.pritavo.books29004;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

/**
 * Checks the rule that the resource ids of R rest on.
 */
public class RTest {
    @Test
    public void idsKeepPackageAndOneTypeByteEachAndNeverRepeat() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Map<Integer, String> typeOwner = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // Reading with a null receiver needs every field to be a static int, or the test
                // throws.
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // For 0x7f020003 the type byte is 0x02; putIfAbsent returns the class that first
                // claimed 0x02, or null if none has.
                String owner = typeOwner.putIfAbsent((id >> 16) & 0xff, type.getSimpleName());
                assertTrue(name + " in the range of " + owner, owner == null || owner.equals(type.getSimpleName()));
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
    }
}
