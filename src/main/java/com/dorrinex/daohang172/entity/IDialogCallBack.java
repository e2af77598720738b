/*
 * Callback interface with a single method; each call receives one string.
 */
package com.dorrinex.daohang172.entity;

/**
 * Callback of the app's small dialogs; ok gets the dialog's text (or "1" when it has none).
 */
public interface IDialogCallBack {
    void ok(String text);
}
