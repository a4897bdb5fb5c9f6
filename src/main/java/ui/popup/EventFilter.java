/*
 * Predicate that decides whether a given AppEvent is accepted, returning true to accept it.
 */
package ui.popup;

import model.AppEvent;

public interface EventFilter {

    boolean accept(AppEvent event);

}
