package sc.yhy.annotation.request;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 	设置action拦截:格式按照自己习惯
 	例：@Action("/hello/*")
	public class HelloServlet extends HttpServlet{}	
 *
 */
@Target({ ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Action {
	// Omitting the pattern leaves an empty string.
	String value() default "";
}
