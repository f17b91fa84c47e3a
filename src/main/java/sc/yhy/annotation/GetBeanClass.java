/*
 * Scans each file-protocol root the context class loader lists, walks its directories recursively
 * and builds a class name from each .class file path. Classes carrying @Action are recorded in a
 * static map, keyed by the annotation value, which the filter reads on every request. init must
 * therefore finish before requests are matched. A repeated value overwrites the earlier class.
 */
package sc.yhy.annotation;

import java.io.File;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import sc.yhy.annotation.request.Action;

/**
 * 注解扫描：遍历web应用自己的class目录(WEB-INF/classes、target/classes等)，记录带@Action的类
 */
public class GetBeanClass {
    // @Action的值 -> 类：静态保存，监听器丢弃实例后请求仍可读取
    private static final Map<String, Class<?>> actions = new HashMap<String, Class<?>>();

    public static Map<String, Class<?>> getActions() {
        return actions;
    }

    public void init() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try {
            for (URL root : Collections.list(loader.getResources(""))) {
                // Jar roots are skipped, so only classes in directories are found.
                if ("file".equals(root.getProtocol())) {
                    scan(loader, new File(root.toURI()), "");
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("注解扫描失败", e);
        }
    }

    private void scan(ClassLoader loader, File dir, String pack) throws ClassNotFoundException {
        for (File file : dir.listFiles()) {
            String name = pack + file.getName();
            if (file.isDirectory()) {
                scan(loader, file, name + ".");
            } else if (name.endsWith(".class")) {
                // The 6 characters of ".class" are stripped, so pack "sc.yhy.annotation." plus
                // "HelloServlet.class" gives "sc.yhy.annotation.HelloServlet". Passing false loads
                // the class without running its static initializers.
                Class<?> clazz = Class.forName(name.substring(0, name.length() - 6), false, loader);
                Action action = clazz.getAnnotation(Action.class);
                if (action != null) {
                    actions.put(action.value(), clazz);
                }
            }
        }
    }
}
