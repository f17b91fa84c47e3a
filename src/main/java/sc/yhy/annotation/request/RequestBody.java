package sc.yhy.annotation.request;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *	类：验证请求参数是否是json格式：类似SpringMVC里的@RequestBody注解
 *	注解在方法上：验证方法里所有的参数必须是json格式
 *	注解在类上：验证此类 所有方法的所有参数必须是json格式
 *
 */
@Target({ ElementType.METHOD, ElementType.TYPE })
@Retention( RetentionPolicy.RUNTIME )
@Documented
public @interface RequestBody {
	//设置请求参数为object形式 也就是json格式。json格式为 json字符串设置到bean类中 类似于springmvc里的@RequestBody注解
}
