// Stand-in of PolyScope's API (not PolyScope's code): the host registers objects; an event reaches those of its type.
package com.ur.util.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class EventManager {

    private final List<Object> listeners = new CopyOnWriteArrayList<>();

    public void register(Object listener) {
        listeners.add(listener);
    }

    public <L> void fireEvent(Class<L> listenerType, Consumer<L> event) {
        for (Object listener : listeners) {
            if (listenerType.isInstance(listener)) {
                event.accept(listenerType.cast(listener));
            }
        }
    }
}
