/*
 * Declares an empty base type that other event classes extend.
 */
package com.ralvatro.ahold.common.events;

public class BaseEvent {
}
