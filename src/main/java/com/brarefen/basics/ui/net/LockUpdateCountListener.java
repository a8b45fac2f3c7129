/*
 * Callback that LockActivity implements to re-read and show its lock counters.
 */
package com.brarefen.basics.ui.net;

public interface LockUpdateCountListener {
    void updateLockCount();
}
