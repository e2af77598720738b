package com.dorrinex.daohang172.entity;

/**
 * EventBus event: home or company was set; the route screen refreshes its shortcuts.
 */
public class HomeSetEvent {
}
