package com.lannoren.appmakerstorenative.data.entity;

/**
 * Answer to a guest's refusal. Nothing in the app reads its fields yet.
 */
public class EventsRefuseAttendResponse {
}
