/*
 * Collects events in one static list shared by all callers, appending each enqueued event at its
 * tail.
 */
package event;

import ic.t_2;

import java.util.LinkedList;

public abstract class EventQueue {

    public static final LinkedList<Event> queue = new LinkedList<>();

    public static final void enqueue(Event event) {
        t_2.f(event, "event");
        queue.addLast(event);
    }

}
