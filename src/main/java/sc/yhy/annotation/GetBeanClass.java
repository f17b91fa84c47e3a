package sc.yhy.annotation;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.stream.Stream;

import sc.yhy.annotation.request.Action;

/**
 * 注解扫描：遍历web应用自己的class目录(WEB-INF/classes、target/classes等)，记录带@Action的类
 */
public class GetBeanClass {
    // @Action的值 -> 类；静态保存，监听器丢弃实例后请求仍可读取
    private static final Map<String, Class<?>> actions = new HashMap<String, Class<?>>();

    public static Map<String, Class<?>> getActions() {
        return actions;
    }

    /**
     * 扫描class路径上的目录
     */
    public void init() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try {
            Enumeration<URL> roots = loader.getResources("");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if (!"file".equals(root.getProtocol())) {
                    continue;
                }
                Path dir = Paths.get(root.toURI());
                try (Stream<Path> paths = Files.walk(dir)) {
                    Iterator<Path> files = paths.iterator();
                    while (files.hasNext()) {
                        String name = dir.relativize(files.next()).toString();
                        if (name.endsWith(".class")) {
                            name = name.substring(0, name.length() - 6).replace(File.separatorChar, '.');
                            Class<?> clazz = Class.forName(name, false, loader);
                            Action action = clazz.getAnnotation(Action.class);
                            if (action != null) {
                                actions.put(action.value(), clazz);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("注解扫描失败", e);
        }
    }
}
