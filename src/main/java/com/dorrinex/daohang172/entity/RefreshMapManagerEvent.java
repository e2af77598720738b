/*
 * Has no fields or methods, so an instance carries only its type.
 */
package com.dorrinex.daohang172.entity;

public class RefreshMapManagerEvent {
}
