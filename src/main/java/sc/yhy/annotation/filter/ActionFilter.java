/*
 * Intercepts each request and compares its context-relative path with the @Action patterns from
 * GetBeanClass that end in "*". On a match it calls the public method of that class named by the
 * rest of the path; any other request goes on down the chain. Each call creates a new instance of
 * the class. Arguments are built by reflection: servlet objects, values converted from a JSON
 * body, request parameters, or a new bean whose annotated fields are filled from parameters.
 */
package sc.yhy.annotation.filter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.Arrays;
import java.util.Map;

import javax.servlet.*;
import javax.servlet.http.*;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import sc.yhy.annotation.GetBeanClass;
import sc.yhy.annotation.request.RequestBody;
import sc.yhy.annotation.request.RequestParam;
import sc.yhy.annotation.util.Util;

/**
 * action拦截：@Action值下的路径(如"/hello/*"下的"/hello/say")调用该类里*所指的方法
 */
public class ActionFilter implements Filter {

    @Override
    public void init(FilterConfig filterConfig) {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void doFilter(ServletRequest req, ServletResponse resp, FilterChain chain) throws IOException, ServletException {
        HttpServletRequest request = (HttpServletRequest) req;
        // With context "/app" and URI "/app/hello/say", path becomes "/hello/say".
        String path = request.getRequestURI().substring(request.getContextPath().length());
        for (Map.Entry<String, Class<?>> action : GetBeanClass.getActions().entrySet()) {
            String value = action.getKey();
            if (value.endsWith("*") && path.startsWith(value.substring(0, value.length() - 1))) {
                invoke(action.getValue(), path.substring(value.length() - 1), request, (HttpServletResponse) resp);
                return;
            }
        }
        chain.doFilter(req, resp);
    }

    /**
     * 调用方法，非空返回值以文本写回；没有此方法时404，@RequestBody的请求体不是该json格式时400
     */
    private void invoke(Class<?> clazz, String name, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        // getMethods includes inherited public methods. The first method with the name is used,
        // whatever its parameters.
        for (Method method : clazz.getMethods()) {
            if (method.getName().equals(name)) {
                try {
                    // The class needs a public no-argument constructor.
                    Object result = method.invoke(clazz.newInstance(), args(method, request, response));
                    if (result != null) {
                        response.setContentType("text/plain;charset=UTF-8");
                        response.getWriter().print(result);
                    }
                } catch (JsonParseException e) {
                    response.sendError(HttpServletResponse.SC_BAD_REQUEST);
                } catch (Exception e) {
                    throw new ServletException(e);
                }
                return;
            }
        }
        response.sendError(HttpServletResponse.SC_NOT_FOUND);
    }

    /**
     * 方法参数：request、response，@RequestBody时由请求体json转换，否则@RequestParam的请求参数，其余为bean
     */
    private Object[] args(Method method, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // The body is read and parsed once, when the method or its class has @RequestBody. This
        // consumes the request reader.
        JsonElement body = method.isAnnotationPresent(RequestBody.class) || method.getDeclaringClass().isAnnotationPresent(RequestBody.class)
                ? JsonParser.parseReader(request.getReader()) : null;
        Parameter[] parameters = method.getParameters();
        Object[] args = new Object[parameters.length];
        for (int i = 0; i < args.length; i++) {
            Class<?> type = parameters[i].getType();
            RequestParam param = parameters[i].getAnnotation(RequestParam.class);
            if (type == HttpServletRequest.class) {
                args[i] = request;
            } else if (type == HttpServletResponse.class) {
                args[i] = response;
            } else if (body != null) {
                // With a body, every non-servlet parameter is converted from the same whole JSON,
                // and @RequestParam is ignored.
                args[i] = new Gson().fromJson(body, type);
            } else if (param != null) {
                args[i] = value(param, type, request);
            } else {
                // Only fields declared on this type are filled. Unannotated fields keep their
                // defaults.
                args[i] = type.newInstance();
                for (Field field : type.getDeclaredFields()) {
                    if (field.isAnnotationPresent(RequestParam.class)) {
                        field.setAccessible(true);
                        // Field.set unboxes the converted value for primitive fields. A missing
                        // parameter gives null, which a primitive field cannot take, and the
                        // request fails.
                        field.set(args[i], value(field.getAnnotation(RequestParam.class), field.getType(), request));
                    }
                }
            }
        }
        return args;
    }

    /**
     * 请求参数的值：List取全部值，其余经Util按type()或自身类型转换
     */
    private Object value(RequestParam param, Class<?> type, HttpServletRequest request) {
        // The list type is decided by name through Util. tag=a&tag=b gives [a, b], and a missing
        // parameter gives null rather than an empty list.
        if (Util.isList(type.getName())) {
            String[] values = request.getParameterValues(param.value());
            return values != null ? Arrays.asList(values) : null;
        }
        // type() overrides the declared type. User.level names "long", so the conversion yields a
        // Long.
        return Util.conversion(param.type().isEmpty() ? type.getName() : param.type(), request.getParameter(param.value()));
    }
}
