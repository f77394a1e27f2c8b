package com.zalderen.data.model.event;

/**
 * Dummy event used as trigger of some event.
 */
public class DummyEvent {
}
