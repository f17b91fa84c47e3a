/*
 * Sample action class for the filter tests. say takes plain parameters plus a bean filled from
 * parameters, and json takes the JSON body.
 */
package sc.yhy.annotation;

import java.util.List;

import javax.servlet.http.HttpServlet;

import sc.yhy.annotation.request.Action;
import sc.yhy.annotation.request.RequestBody;
import sc.yhy.annotation.request.RequestParam;

/**
 * 例子：Action注释里的HelloServlet，/hello/say 调用 say 方法，/hello/json 以json请求体调用 json 方法
 */
@Action("/hello/*")
public class HelloServlet extends HttpServlet {

    /**
     * user has no annotation, so it is created and its fields are set from the city and level
     * parameters.
     */
    public String say(@RequestParam("name") String name, @RequestParam("age") Integer age,
            @RequestParam("tag") List<String> tags, User user) {
        return name + " " + age + " " + tags + " " + user.city + " " + user.level;
    }

    @RequestBody
    public String json(User user) {
        return user.city + " " + user.level;
    }

    /**
     * bean：字段从同名请求参数设置
     */
    public static class User {
        @RequestParam("city")
        String city;
        @RequestParam(value = "level", type = "long")
        long level;
    }
}
