package sc.yhy.annotation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import sc.yhy.annotation.listener.AnnotationListener;

public class AnnotationListenerTest {

    @Test
    public void startFindsActions() {
        new AnnotationListener().contextInitialized(null);
        assertEquals(HelloServlet.class, GetBeanClass.getActions().get("/hello/*"));
    }
}
