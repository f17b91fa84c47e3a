/*
 * Runtime-visible marker for method parameters and fields, naming the request parameter to bind
 * and, optionally, a type name used for conversion.
 */
package sc.yhy.annotation.request;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 请求参数： 按照要求组装值到http请求的参数上
 */
@Target({ ElementType.PARAMETER, ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Inherited
public @interface RequestParam {
	String value() default "";   // 设置请求参数的名称
    // Both values default to an empty string when omitted.
    String type() default "";    // 标识值数类型转换 类型为： int、Integer、字符串String、byte、long、Date、boolean
}
