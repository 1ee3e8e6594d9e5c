/*
 * Checks two enum lookups. Every CharterItem.Type is found from its typeString, while other
 * strings and null give null. SafeResponse.Status.numOf maps -1, 0 and 1 to their statuses and
 * treats any other number as ERROR.
 */
package ir.telvetia.app.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ir.telvetia.app.models.CharterItem;
import ir.telvetia.app.models.SafeResponse;

import org.junit.Test;

/** CharterItem.Type.valueOfType and SafeResponse.Status.numOf. */
public class TypeLookupTest {

    @Test
    public void charterTypesAreFoundByTheirFileNameOnly() {
        for (CharterItem.Type type : CharterItem.Type.values()) {
            assertEquals(type, CharterItem.Type.valueOfType(type.typeString));
        }
        // A string that is no typeString finds nothing, even one shaped like a constant name.
        assertNull(CharterItem.Type.valueOfType("DATA_CHARTER"));
        assertNull(CharterItem.Type.valueOfType(null));
    }

    @Test
    public void statusNumbersMapAndUnknownOnesAreErrors() {
        assertEquals(SafeResponse.Status.ERROR, SafeResponse.Status.numOf(-1));
        assertEquals(SafeResponse.Status.WARNING, SafeResponse.Status.numOf(0));
        assertEquals(SafeResponse.Status.SUCCESS, SafeResponse.Status.numOf(1));
        // 2 lies outside -1..1, so numOf falls back to ERROR.
        assertEquals(SafeResponse.Status.ERROR, SafeResponse.Status.numOf(2));
    }
}
