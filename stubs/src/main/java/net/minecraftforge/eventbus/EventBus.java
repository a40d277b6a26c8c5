// Stand-in for the loader's event bus: a posted event goes to every registered method whose parameter type it is an instance of.
package net.minecraftforge.eventbus;

import net.minecraftforge.eventbus.api.Event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {

    private final List<Method> listeners = new ArrayList<>();

    /** Registers a static one-parameter handler. */
    public void register(Method handler) {
        listeners.add(handler);
    }

    public <T extends Event> T post(T event) {
        for (Method handler : new ArrayList<>(listeners)) {
            if (!handler.getParameterTypes()[0].isInstance(event)) continue;
            try {
                handler.invoke(null, event);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event;
    }
}
