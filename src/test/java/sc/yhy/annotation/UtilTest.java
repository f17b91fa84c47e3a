/*
 * Checks Util's type-name predicates and its conversion of request strings into values, one
 * assertion per case.
 */
package sc.yhy.annotation;

import static org.junit.Assert.*;

import org.junit.Test;

import sc.yhy.annotation.util.Util;

public class UtilTest {

    @Test
    public void typeRules() {
        assertTrue(Util.isFieldType("java.lang.Integer"));
        assertFalse(Util.isFieldType("java.util.Date"));
        // Judging by these assertions, Date is accepted only when "Date" is passed as the extra
        // name, and Long is then rejected.
        assertTrue(Util.isFieldType("java.util.Date", "Date"));
        assertFalse(Util.isFieldType("java.lang.Long", "Date"));
        assertTrue(Util.isDigital("char"));
        assertFalse(Util.isDigital("java.lang.String"));
        assertTrue(Util.isList("java.util.ArrayList"));
        assertFalse(Util.isList("java.util.Map"));
        assertTrue(Util.isString("java.lang.String"));
        assertFalse(Util.isString("long"));
    }

    @Test
    public void conversion() {
        // The primitive name "int" converts to a boxed Integer equal to 42.
        assertEquals(42, Util.conversion("int", "42"));
        assertEquals(7, Util.conversion("java.lang.Integer", "7"));
        assertEquals(true, Util.conversion("boolean", "true"));
        assertEquals(5L, Util.conversion("long", "5"));
        assertNull(Util.conversion("int", null));
        assertEquals("abc", Util.conversion("String", "abc"));
        // A Date target returns the text unchanged.
        assertEquals("2020-01-02", Util.conversion("Date", "2020-01-02"));
        // An unsupported type name converts to null.
        assertNull(Util.conversion("java.util.Map", "x"));
    }
}
