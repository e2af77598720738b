package com.dorrinex.daohang172.entity;

/**
 * EventBus event: a settings dialog or screen closed; map screens re-apply SettingConfig.
 */
public class DismissDialogEventBus {
}
