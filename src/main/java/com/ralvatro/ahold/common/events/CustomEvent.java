/*
 * Defines an event carrying one Boolean and one String, both public and settable.
 */
package com.ralvatro.ahold.common.events;

public class CustomEvent extends BaseEvent {
    public Boolean prop1;
    public String prop2;

    public CustomEvent(Boolean prop1, String prop2) {
        this.prop1 = prop1;
        this.prop2 = prop2;
    }
}
