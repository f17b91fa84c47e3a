/*
 * Servlet context listener that starts the annotation scan at web application startup by creating
 * a GetBeanClass and calling init; shutdown only prints a message.
 */
package sc.yhy.annotation.listener;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import sc.yhy.annotation.GetBeanClass;

/**
 * 容器启动时 通过GetBeanClass初始化注解扫描
 */
public class AnnotationListener implements ServletContextListener {

    @Override
    public void contextDestroyed(ServletContextEvent servletContextEvent) {
        System.out.println("contextDestroyed");
    }

    @Override
    public void contextInitialized(ServletContextEvent servletContextEvent) {
        // A fresh instance is built per context start and not kept afterwards.
        GetBeanClass beanClass = new GetBeanClass();
        beanClass.init();
    }

}
