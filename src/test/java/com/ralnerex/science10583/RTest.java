/*
 * Reflects over R's nested classes to check that every id has top byte 0x7f, that each class uses
 * one type byte no other class shares, that no id repeats within a class, and that eight type
 * bytes appear in total.
 */
package com.ralnerex.science10583;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsAreInTheAppPackageAndOneTypeByteEachType() throws Exception {
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> ids = new HashSet<>();
            int typeByte = -1;
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                // The type byte is bits 16 to 23, so 0x7f020001 gives 0x02.
                int idType = (id >> 16) & 0xff;
                assertEquals(name, 0x7f, id >>> 24);
                // The first field sets the class's type byte, and the add fails if another class
                // already took it.
                if (typeByte < 0) {
                    typeByte = idType;
                    assertTrue(name + " shares its type byte", typeBytes.add(typeByte));
                }
                assertEquals(name, typeByte, idType);
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
        assertEquals(8, typeBytes.size());
    }
}
