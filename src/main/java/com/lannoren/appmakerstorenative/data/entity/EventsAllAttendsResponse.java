package com.lannoren.appmakerstorenative.data.entity;

/**
 * The guests of one event. Nothing in the app reads its fields yet.
 */
public class EventsAllAttendsResponse {
}
