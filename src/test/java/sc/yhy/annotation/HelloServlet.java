package sc.yhy.annotation;

import javax.servlet.http.HttpServlet;

import sc.yhy.annotation.request.Action;

/**
 * 例子：Action注释里的HelloServlet
 */
@Action("/hello/*")
public class HelloServlet extends HttpServlet {
}
