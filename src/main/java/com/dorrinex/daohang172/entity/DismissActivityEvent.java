package com.dorrinex.daohang172.entity;

/**
 * EventBus event: the search screen asks the route screen to close before opening POI details.
 */
public class DismissActivityEvent {
}
