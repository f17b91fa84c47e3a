/*
 * Static helpers that classify a type name by substring search and convert request text into the
 * matching wrapper object. Every check uses indexOf, so a name passes when it merely contains a
 * keyword: "java.lang.Integer" matches "Integer" and "int[]" matches "int". conversion passes null
 * values through unparsed and returns null for type names it does not recognize.
 */
package sc.yhy.annotation.util;

/**
 * 公共方法
 */
public class Util {
    /**
     * 要求转换的数据类型判断
     */
    static public boolean isFieldType(String type) {
        // Matching is case-sensitive, which is why "Integer" needs its own test; any single hit
        // returns true, so branch order does not change the result.
        if (type.indexOf("int") != -1) {
            return true;
        } else if (type.indexOf("Integer") != -1) {
            return true;
        } else if (type.indexOf("double") != -1) {
            return true;
        } else if (type.indexOf("float") != -1) {
            return true;
        } else if (type.indexOf("long") != -1) {
            return true;
        } else if (type.indexOf("short") != -1) {
            return true;
        } else if (type.indexOf("boolean") != -1) {
            return true;
        } else if (type.indexOf("byte") != -1) {
            return true;
        } else if (type.indexOf("char") != -1) {
            return true;
        } else if (type.indexOf("String") != -1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same keyword list as isFieldType without "String", so boolean and char also return true
     * here.
     */
    static public boolean isDigital(String type) {
        if (type.indexOf("int") != -1) {
            return true;
        } else if (type.indexOf("Integer") != -1) {
            return true;
        } else if (type.indexOf("double") != -1) {
            return true;
        } else if (type.indexOf("float") != -1) {
            return true;
        } else if (type.indexOf("long") != -1) {
            return true;
        } else if (type.indexOf("short") != -1) {
            return true;
        } else if (type.indexOf("boolean") != -1) {
            return true;
        } else if (type.indexOf("byte") != -1) {
            return true;
        } else if (type.indexOf("char") != -1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True for any name containing "List", for example "java.util.ArrayList".
     */
    static public boolean isList(String type) {
        if (type.indexOf("List") != -1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Case-sensitive: "java.lang.String" matches, "string" does not.
     */
    static public boolean isString(String type) {
        if (type.indexOf("String") != -1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @param paramPack 参数的数据类型包含的字符串
     * @param classType 包含缩小判断的范围 classType
     * @return 判断包名：java.lang.Int、java.util.date、基本数据类型
     */
    static public boolean isFieldType(String paramPack, String classType) {
        // Plain substring test, e.g. paramPack "java.util.Date" with classType "Date" gives true.
        if (paramPack.indexOf(classType) != -1) {
            return true;
        }
        return false;
    }

    /**
     * 类型转换 转换为指定类型对象
     */
    static public Object conversion(String type, String value) {
        // Branch order decides the parse: "int" is tested first, so "java.lang.Integer" goes to
        // Integer.parseInt; text that is not a number throws NumberFormatException from the parse
        // call.
        if (type.indexOf("int") != -1 || type.indexOf("Integer") != -1) {
            return value != null ? Integer.parseInt(value) : value;
        } else if (type.indexOf("double") != -1) {
            return value != null ? Double.parseDouble(value) : value;
        } else if (type.indexOf("float") != -1) {
            return value != null ? Float.parseFloat(value) : value;
        } else if (type.indexOf("long") != -1) {
            return value != null ? Long.parseLong(value) : value;
        } else if (type.indexOf("short") != -1) {
            return value != null ? Short.parseShort(value) : value;
        } else if (type.indexOf("boolean") != -1) {
            // parseBoolean never throws: any text other than a case-insensitive "true" becomes
            // false.
            return value != null ? Boolean.parseBoolean(value) : value;
        } else if (type.indexOf("byte") != -1) {
            return value != null ? Byte.parseByte(value) : value;
        } else if (type.indexOf("char") != -1) {
            // Keeps only the first character; an empty value throws
            // StringIndexOutOfBoundsException.
            return value != null ? value.charAt(0) : value;
        } else if (type.indexOf("String") != -1) {
            // String and Date both return the raw text unconverted; any other type returns null.
            return value;
        } else if (type.indexOf("Date") != -1) {
            return value;
        } else {
            return null;
        }
    }

}
