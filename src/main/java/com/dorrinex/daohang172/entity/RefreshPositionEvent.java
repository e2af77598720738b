package com.dorrinex.daohang172.entity;

/**
 * EventBus event: location permission was granted; the map refreshes its position.
 */
public class RefreshPositionEvent {
}
