/*
 * Event that carries one text string, fixed once in the constructor.
 */
package event;

import ic.t_2;

public final class TextEvent implements Event {

    public final String text;

    public TextEvent(String event) {
        t_2.f(event, "event");
        text = event;
    }

}
