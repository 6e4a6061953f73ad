/*
 * Stand-in for the Microsoft Cognitive Services Speech SDK (client-sdk 1.34.0, whose native libraries do not load
 * here): only the classes and members the translation module calls. No speech service is reached.
 */
package com.microsoft.cognitiveservices.speech.util;

import java.util.concurrent.CopyOnWriteArrayList;

/** One recognizer event: its listeners, told in the order they were added. */
public class EventHandlerImpl<T> {
    private final CopyOnWriteArrayList<EventHandler<T>> handlers = new CopyOnWriteArrayList<>();

    public void addEventListener(EventHandler<T> handler) {
        handlers.add(handler);
    }

    public void fireEvent(Object sender, T e) {
        for (EventHandler<T> handler : handlers) {
            handler.onEvent(sender, e);
        }
    }
}
